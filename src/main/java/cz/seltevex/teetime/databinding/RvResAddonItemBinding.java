/*
 * Declares the typed handle for the rv_res_addon_item layout: two image views, a GameProduct model
 * and a Boolean selection flag with getters and abstract setters, and static factories. The
 * inflate and bind overloads without a component forward to their deprecated twins with the
 * default binding component, so all of them resolve the same layout id.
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
import cz.seltevex.teetime.model.GameProduct;

/**
 * Data-binding base for rv_res_addon_item: an add-on with its icon, name, price and tick.
 */
public abstract class RvResAddonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected GameProduct mModel;

  /**
   * This is a boxed Boolean, so it may be null. The subclass reads null as not selected.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Only the two image views are exposed. The name and value text views stay private to the
   * subclass.
   */
  protected RvResAddonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
  }

  public abstract void setModel(@Nullable GameProduct model);

  @Nullable
  public GameProduct getModel() {
    return mModel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<RvResAddonItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the view in a container is left to
    // the caller.
    return ViewDataBinding.<RvResAddonItemBinding>inflateInternal(inflater, R.layout.rv_res_addon_item, null, false, component);
  }

  public static RvResAddonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResAddonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an rv_res_addon_item layout.
    return (RvResAddonItemBinding)bind(component, view, R.layout.rv_res_addon_item);
  }
}
