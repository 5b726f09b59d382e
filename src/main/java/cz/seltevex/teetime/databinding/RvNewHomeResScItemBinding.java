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
 * Home tiles "new reservation" and "self check-in"; both are found by id and carry fixed texts.
 */
public abstract class RvNewHomeResScItemBinding extends ViewDataBinding {
  @NonNull
  public final Button reservationButton;

  @NonNull
  public final Button scButton;

  @Bindable
  protected HomeRow.NewReservationSelfCheck mModel;

  protected RvNewHomeResScItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button reservationButton, Button scButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationButton = reservationButton;
    this.scButton = scButton;
  }

  public abstract void setModel(@Nullable HomeRow.NewReservationSelfCheck model);

  @Nullable
  public HomeRow.NewReservationSelfCheck getModel() {
    return mModel;
  }

  @NonNull
  public static RvNewHomeResScItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeResScItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeResScItemBinding>inflateInternal(inflater, R.layout.rv_new_home_res_sc_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewHomeResScItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeResScItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeResScItemBinding>inflateInternal(inflater, R.layout.rv_new_home_res_sc_item, null, false, component);
  }

  @NonNull
  public static RvNewHomeResScItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvNewHomeResScItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvNewHomeResScItemBinding)bind(component, view, R.layout.rv_new_home_res_sc_item);
  }
}
