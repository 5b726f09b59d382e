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
 * A club on the back of the federation card: name, member number, validity and its state
 * (valid, not valid, blocked).
 */
public abstract class RvClubItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionView;

  @Bindable
  protected cz.seltevex.teetime.model.CgfCardClub mModel;

  protected RvClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.CgfCardClub model);

  @Nullable
  public cz.seltevex.teetime.model.CgfCardClub getModel() {
    return mModel;
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, null, false, component);
  }

  @NonNull
  public static RvClubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvClubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvClubItemBinding)bind(component, view, R.layout.rv_club_item);
  }
}
