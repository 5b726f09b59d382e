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
 * Home tiles "new reservation" and "map"; both are found by id and carry fixed texts.
 */
public abstract class RvNewHomeResMapItemBinding extends ViewDataBinding {
  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button reservationButton;

  @Bindable
  protected HomeRow.NewReservationMap mModel;

  protected RvNewHomeResMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mapButton, Button reservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapButton = mapButton;
    this.reservationButton = reservationButton;
  }

  public abstract void setModel(@Nullable HomeRow.NewReservationMap model);

  @Nullable
  public HomeRow.NewReservationMap getModel() {
    return mModel;
  }

  @NonNull
  public static RvNewHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_new_home_res_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeResMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeResMapItemBinding>inflateInternal(inflater, R.layout.rv_new_home_res_map_item, null, false, component);
  }

  @NonNull
  public static RvNewHomeResMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvNewHomeResMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvNewHomeResMapItemBinding)bind(component, view, R.layout.rv_new_home_res_map_item);
  }
}
