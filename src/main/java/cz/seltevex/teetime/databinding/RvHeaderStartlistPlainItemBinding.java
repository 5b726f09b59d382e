/*
 * Abstract data binding for rv_header_startlist_plain_item with one view field, titleView, and no
 * bindable variables. The static inflate and bind overloads all reach ViewDataBinding with this
 * layout id. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Data-binding base for rv_header_startlist_plain_item: a section header whose title the holder sets.
 */
public abstract class RvHeaderStartlistPlainItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * The subclass passes titleView after locating it in the inflated hierarchy.
   */
  protected RvHeaderStartlistPlainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static RvHeaderStartlistPlainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true, and otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHeaderStartlistPlainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller-supplied component goes straight to inflateInternal together with the layout id.
    return ViewDataBinding.<RvHeaderStartlistPlainItemBinding>inflateInternal(inflater, R.layout.rv_header_startlist_plain_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHeaderStartlistPlainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHeaderStartlistPlainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is free for the caller to add.
    return ViewDataBinding.<RvHeaderStartlistPlainItemBinding>inflateInternal(inflater, R.layout.rv_header_startlist_plain_item, null, false, component);
  }

  @NonNull
  public static RvHeaderStartlistPlainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHeaderStartlistPlainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding builds the binding registered for this layout id on view, and the cast
    // narrows it to this type.
    return (RvHeaderStartlistPlainItemBinding)bind(component, view, R.layout.rv_header_startlist_plain_item);
  }
}
