/*
 * Gives access to the fragment_wallet_detail layout through its WalletDetailViewModel variable
 * only. It exposes no view fields, so all view updates must come from a subclass's bindings. The
 * inflate and bind factories follow the usual pattern: the overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-component overloads, which call
 * inflateInternal or bind with R.layout.fragment_wallet_detail.
 */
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
 * Full-screen wallet card: logo, artwork, holder and the card number as EAN barcode and text.
 */
public abstract class FragmentWalletDetailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs in a subclass. getViewModel returns it unchanged.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel mViewModel;

  /**
   * Takes no view arguments, because no view in this layout is exposed as a field.
   */
  protected FragmentWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_detail, null, false, component);
  }

  @NonNull
  public static FragmentWalletDetailBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy inflated from fragment_wallet_detail instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from fragment_wallet_detail, the layout id passed
    // for the lookup.
    return (FragmentWalletDetailBinding)bind(component, view, R.layout.fragment_wallet_detail);
  }
}
