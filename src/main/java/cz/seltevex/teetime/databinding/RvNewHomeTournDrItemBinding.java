/*
 * Declares the shape of the binding for the home tournaments and driving-range row: two button
 * handles fixed at construction and a bindable model that only a subclass's setModel writes. The
 * static inflate and bind helpers all reach ViewDataBinding's inflateInternal or bind with the
 * rv_new_home_tourn_dr_item layout id. The overloads without a component fill in DataBindingUtil's
 * default one.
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
 * Home tiles "tournaments" and "driving range".
 */
public abstract class RvNewHomeTournDrItemBinding extends ViewDataBinding {
  @NonNull
  public final Button drivingsButton;

  @NonNull
  public final Button tournamentsButton;

  /**
   * Stays null until setModel runs, and getModel returns it as is.
   */
  @Bindable
  protected HomeRow.NewTournamentDR mModel;

  protected RvNewHomeTournDrItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button drivingsButton, Button tournamentsButton) {
    // _localFieldCount sizes the parent's table of observed fields; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingsButton = drivingsButton;
    this.tournamentsButton = tournamentsButton;
  }

  public abstract void setModel(@Nullable HomeRow.NewTournamentDR model);

  @Nullable
  public HomeRow.NewTournamentDR getModel() {
    return mModel;
  }

  @NonNull
  public static RvNewHomeTournDrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeTournDrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeTournDrItemBinding>inflateInternal(inflater, R.layout.rv_new_home_tourn_dr_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvNewHomeTournDrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvNewHomeTournDrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvNewHomeTournDrItemBinding>inflateInternal(inflater, R.layout.rv_new_home_tourn_dr_item, null, false, component);
  }

  @NonNull
  public static RvNewHomeTournDrItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvNewHomeTournDrItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view carrying this row's layout; the parent bind is given that layout id
    // to build the binding.
    return (RvNewHomeTournDrItemBinding)bind(component, view, R.layout.rv_new_home_tourn_dr_item);
  }
}
