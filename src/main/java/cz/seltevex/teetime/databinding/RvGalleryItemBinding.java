/*
 * Abstract binding base for rv_gallery_item that holds a nullable list of strings in mItems, which
 * a subclass pushes into its views. It exposes no view fields, and its constructor only passes its
 * arguments on to ViewDataBinding. The inflate and bind factories resolve the layout resource and
 * fall back to DataBindingUtil's default component when none is given.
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
import java.util.List;

/**
 * Photo gallery row of a course or review.
 */
public abstract class RvGalleryItemBinding extends ViewDataBinding {
  /**
   * Read back by getItems; it stays null until setItems is called.
   */
  @Bindable
  protected List<String> mItems;

  /**
   * Takes no views: the subclass keeps its own private reference to the carousel.
   */
  protected RvGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the list and schedule a rebind; null is accepted.
   */
  public abstract void setItems(@Nullable List<String> items);

  @Nullable
  public List<String> getItems() {
    return mItems;
  }

  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates rv_gallery_item into root when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvGalleryItemBinding>inflateInternal(inflater, R.layout.rv_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters come from one.
   */
  @NonNull
  @Deprecated
  public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvGalleryItemBinding>inflateInternal(inflater, R.layout.rv_gallery_item, null, false, component);
  }

  @NonNull
  public static RvGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for a view that is the root of
   * rv_gallery_item.
   */
  @Deprecated
  public static RvGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvGalleryItemBinding)bind(component, view, R.layout.rv_gallery_item);
  }
}
