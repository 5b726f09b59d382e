/*
 * Holds the four views of the rv_flight_member_item row and two bindable values, a
 * ReservationFlight and a FlightMember, that a subclass writes into those views. An instance comes
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view already
 * inflated from it. Each shorter overload forwards to a longer one, adding DataBindingUtil's
 * default component. The setters are abstract, so the subclass does the binding, while the getters
 * here only return the stored fields.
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
import cz.seltevex.teetime.model.FlightMember;
import cz.seltevex.teetime.model.ReservationFlight;

/**
 * Data-binding base for rv_flight_member_item: one place of a flight with its icon and prices.
 */
public abstract class RvFlightMemberItemBinding extends ViewDataBinding {
  /**
   * Image view of the row, handed in by the constructor and fixed for the life of the binding.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Text views for the place's price, title and the user's price, all assigned once in the
   * constructor.
   */
  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userPriceView;

  /**
   * Flight last given to setFlight; getFlight returns it, and it stays null until a setter runs.
   */
  @Bindable
  protected ReservationFlight mFlight;

  /**
   * Member last given to setPlayer; getPlayer returns it, and it is null until set.
   */
  @Bindable
  protected FlightMember mPlayer;

  /**
   * Takes views already looked up in the inflated layout, so the public view fields are filled
   * before any binding pass runs.
   */
  protected RvFlightMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView priceView, TextView titleView, TextView userPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.priceView = priceView;
    this.titleView = titleView;
    this.userPriceView = userPriceView;
  }

  /**
   * Abstract: the subclass stores the flight and schedules the views to be refreshed.
   */
  public abstract void setFlight(@Nullable ReservationFlight flight);

  @Nullable
  public ReservationFlight getFlight() {
    return mFlight;
  }

  public abstract void setPlayer(@Nullable FlightMember player);

  @Nullable
  public FlightMember getPlayer() {
    return mPlayer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_flight_member_item through ViewDataBinding, which returns the binding created
    // for that layout.
    return ViewDataBinding.<RvFlightMemberItemBinding>inflateInternal(inflater, R.layout.rv_flight_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFlightMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<RvFlightMemberItemBinding>inflateInternal(inflater, R.layout.rv_flight_member_item, null, false, component);
  }

  public static RvFlightMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFlightMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rv_flight_member_item, because the result is cast to this type.
    return (RvFlightMemberItemBinding)bind(component, view, R.layout.rv_flight_member_item);
  }
}
