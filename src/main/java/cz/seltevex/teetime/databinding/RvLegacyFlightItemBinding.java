/*
 * Abstract binding base for rv_legacy_flight_item, exposing the row's ten views as public fields
 * plus one nullable ReservationFlight variable. The subclass passes the views in through the
 * constructor and implements setFlight. The static inflate and bind methods create an instance for
 * that layout or attach one to it, using the default binding component when none is given.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.ReservationFlight;

/**
 * Data-binding base for rv_legacy_flight_item: one tee time with its places, discount and prices.
 */
public abstract class RvLegacyFlightItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountNameView;

  @NonNull
  public final TextView discountPctView;

  /**
   * Four golfer image views, held as public fields so code outside the binding can fill them. The
   * setFlight binding does not write to them.
   */
  @NonNull
  public final ImageView golfer1;

  @NonNull
  public final ImageView golfer2;

  @NonNull
  public final ImageView golfer3;

  @NonNull
  public final ImageView golfer4;

  @NonNull
  public final TextView hcpLabel;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView userPriceView;

  /**
   * Backing field for getFlight. It stays null until setFlight is called.
   */
  @Bindable
  protected ReservationFlight mFlight;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must pass each view
   * in the matching slot: all of them are TextView or ImageView, so a swap would still compile.
   */
  protected RvLegacyFlightItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountNameView, TextView discountPctView, ImageView golfer1, ImageView golfer2, ImageView golfer3, ImageView golfer4, TextView hcpLabel, TextView priceView, TextView timeView, TextView userPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountNameView = discountNameView;
    this.discountPctView = discountPctView;
    this.golfer1 = golfer1;
    this.golfer2 = golfer2;
    this.golfer3 = golfer3;
    this.golfer4 = golfer4;
    this.hcpLabel = hcpLabel;
    this.priceView = priceView;
    this.timeView = timeView;
    this.userPriceView = userPriceView;
  }

  public abstract void setFlight(@Nullable ReservationFlight flight);

  @Nullable
  public ReservationFlight getFlight() {
    return mFlight;
  }

  @NonNull
  public static RvLegacyFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLegacyFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves rv_legacy_flight_item and returns the binding the data-binding library creates for
    // it.
    return ViewDataBinding.<RvLegacyFlightItemBinding>inflateInternal(inflater, R.layout.rv_legacy_flight_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLegacyFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLegacyFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLegacyFlightItemBinding>inflateInternal(inflater, R.layout.rv_legacy_flight_item, null, false, component);
  }

  /**
   * The view must be the root of an rv_legacy_flight_item layout for the cast in the overload
   * below to hold.
   */
  public static RvLegacyFlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLegacyFlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLegacyFlightItemBinding)bind(component, view, R.layout.rv_legacy_flight_item);
  }
}
