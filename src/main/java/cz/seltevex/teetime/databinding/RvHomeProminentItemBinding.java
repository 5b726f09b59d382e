/*
 * Declares the typed binding for the rv_home_prominent_item layout. It holds the HomeRow model and
 * offers static inflate and bind entry points, all of which end in ViewDataBinding.inflateInternal
 * or bind with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, so both routes build the same
 * binding. Storing the model and updating the views are left to the subclass.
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
import cz.seltevex.teetime.ui.home.HomeRow;

/**
 * Home tile row: icon, formatted title and beta badge of a HomeRow.
 */
public abstract class RvHomeProminentItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setModel; getModel just reads it back, so it is null until a
   * model has been set.
   */
  @Bindable
  protected HomeRow mModel;

  protected RvHomeProminentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * RvHomeProminentItemBindingImpl implements this by storing the model, setting the model dirty
   * bit and requesting a rebind.
   */
  public abstract void setModel(@Nullable HomeRow model);

  @Nullable
  public HomeRow getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvHomeProminentItemBinding>inflateInternal(inflater, R.layout.rv_home_prominent_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeProminentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<RvHomeProminentItemBinding>inflateInternal(inflater, R.layout.rv_home_prominent_item, null, false, component);
  }

  @NonNull
  public static RvHomeProminentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeProminentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rv_home_prominent_item, since the result is cast to this type.
    return (RvHomeProminentItemBinding)bind(component, view, R.layout.rv_home_prominent_item);
  }
}
