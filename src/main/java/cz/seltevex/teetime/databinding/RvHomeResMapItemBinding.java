/*
 * Declares the typed binding for rv_home_res_map_item. It holds three final button fields, a
 * HomeRow.ReservationMap model and the static inflate and bind entry points for that layout. The
 * subclass finds the buttons and passes them into the constructor, and because they are public,
 * callers can reach them directly. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.home.HomeRow;

/**
 * Home row with the new-reservation and map buttons; courseButton is found by id only.
 */
public abstract class RvHomeResMapItemBinding extends ViewDataBinding {
  /**
   * Not tied to the model: executeBindings never writes its text, so it keeps whatever the layout
   * gives it.
   */
  @NonNull
  public final Button courseButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button reservationButton;

  /**
   * Set only through setModel in the subclass, and null until then.
   */
  @Bindable
  protected HomeRow.ReservationMap mModel;

  /**
   * The buttons arrive in the order course, map, reservation; the subclass takes them from binding
   * slots 3, 2 and 1.
   */
  protected RvHomeResMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button courseButton, Button mapButton, Button reservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseButton = courseButton;
    this.mapButton = mapButton;
    this.reservationButton = reservationButton;
  }

  public abstract void setModel(@Nullable HomeRow.ReservationMap model);

  @Nullable
  public HomeRow.ReservationMap getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached, which the caller must add to a parent.
    return ViewDataBinding.<RvHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_map_item, null, false, component);
  }

  @NonNull
  public static RvHomeResMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeResMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rv_home_res_map_item, since the result is cast to this type.
    return (RvHomeResMapItemBinding)bind(component, view, R.layout.rv_home_res_map_item);
  }
}
