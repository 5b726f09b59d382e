/*
 * Declares the typed binding for rv_home_res_sc_map_item. It holds four final button fields, a
 * HomeRow.ReservationSelfcheckMap model and the static inflate and bind entry points for that
 * layout. The subclass finds the buttons and passes them into the constructor, so each field
 * refers to a view inside the inflated root. The overloads without a component forward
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
 * Home row with the new-reservation, self check-in and map buttons; courseButton is found by
 * id only.
 */
public abstract class RvHomeResScMapItemBinding extends ViewDataBinding {
  /**
   * Not bound to the model: no text is ever written to it by executeBindings.
   */
  @NonNull
  public final Button courseButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button reservationButton;

  @NonNull
  public final Button selfcheckButton;

  /**
   * Assigned only by the subclass setModel; getModel returns null until then.
   */
  @Bindable
  protected HomeRow.ReservationSelfcheckMap mModel;

  /**
   * The buttons arrive in the order course, map, reservation, self check-in; the subclass takes
   * them from slots 4, 3, 1 and 2.
   */
  protected RvHomeResScMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button courseButton, Button mapButton, Button reservationButton, Button selfcheckButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseButton = courseButton;
    this.mapButton = mapButton;
    this.reservationButton = reservationButton;
    this.selfcheckButton = selfcheckButton;
  }

  public abstract void setModel(@Nullable HomeRow.ReservationSelfcheckMap model);

  @Nullable
  public HomeRow.ReservationSelfcheckMap getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeResScMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResScMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvHomeResScMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_sc_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeResScMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeResScMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the root with no parent and attachToRoot false, so the caller attaches it.
    return ViewDataBinding.<RvHomeResScMapItemBinding>inflateInternal(inflater, R.layout.rv_home_res_sc_map_item, null, false, component);
  }

  @NonNull
  public static RvHomeResScMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeResScMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_home_res_sc_map_item.
    return (RvHomeResScMapItemBinding)bind(component, view, R.layout.rv_home_res_sc_map_item);
  }
}
