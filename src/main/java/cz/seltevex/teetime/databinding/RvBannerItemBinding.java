/*
 * Abstract data-binding type for rv_banner_item that holds the bindable Banner variable and the
 * ImageView. Storing the variable and writing it into views is left to a subclass such as
 * RvBannerItemBindingImpl. The static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * one.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.Banner;

public abstract class RvBannerItemBinding extends ViewDataBinding {
  /**
   * getBanner returns whatever a subclass last stored here, and null before any banner has been
   * set.
   */
  @Bindable
  protected Banner mBanner;

  @NonNull
  public final ImageView imageView;

  protected RvBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static RvBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvBannerItemBinding>inflateInternal(inflater, R.layout.rv_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvBannerItemBinding>inflateInternal(inflater, R.layout.rv_banner_item, null, false, component);
  }

  @NonNull
  public static RvBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the view against the rv_banner_item layout id, and the cast
    // gives the result this abstract type.
    return (RvBannerItemBinding)bind(component, view, R.layout.rv_banner_item);
  }
}
