package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * A wallet card in the benefits list: its picture and name; fake marks the placeholder of a
 * card kind the user has not paired yet.
 */
public abstract class RvWalletCardBinding extends ViewDataBinding {
  @Bindable
  protected cz.seltevex.teetime.model.WalletCard mModel;

  @Bindable
  protected java.lang.Boolean mFake;

  protected RvWalletCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.WalletCard model);

  @Nullable
  public cz.seltevex.teetime.model.WalletCard getModel() {
    return mModel;
  }

  public abstract void setFake(@Nullable java.lang.Boolean fake);

  @Nullable
  public java.lang.Boolean getFake() {
    return mFake;
  }

  @NonNull
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvWalletCardBinding>inflateInternal(inflater, R.layout.rv_wallet_card, root, attachToRoot, component);
  }

  @NonNull
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvWalletCardBinding>inflateInternal(inflater, R.layout.rv_wallet_card, null, false, component);
  }

  @NonNull
  public static RvWalletCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvWalletCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvWalletCardBinding)bind(component, view, R.layout.rv_wallet_card);
  }
}
