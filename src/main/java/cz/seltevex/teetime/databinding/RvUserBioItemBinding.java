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
 * Header of a golfer (user tab, personal page): photo, name, club, HCP and member number.
 */
public abstract class RvUserBioItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView profilePicture;

  @Bindable
  protected cz.seltevex.teetime.model.IGolfer mModel;

  protected RvUserBioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePicture = profilePicture;
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.IGolfer model);

  @Nullable
  public cz.seltevex.teetime.model.IGolfer getModel() {
    return mModel;
  }

  @NonNull
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvUserBioItemBinding>inflateInternal(inflater, R.layout.rv_user_bio_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvUserBioItemBinding>inflateInternal(inflater, R.layout.rv_user_bio_item, null, false, component);
  }

  @NonNull
  public static RvUserBioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvUserBioItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvUserBioItemBinding)bind(component, view, R.layout.rv_user_bio_item);
  }
}
