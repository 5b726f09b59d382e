/*
 * Gives typed access to the views of the fragment_tournaments layout and holds its
 * TournamentsViewModel variable. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tournaments. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take an Object component. A subclass receives the views it has already located through the
 * constructor and implements setViewModel, while getViewModel reads back mViewModel.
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

public abstract class FragmentTournamentsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton allTournamentsButton;

  @NonNull
  public final android.widget.RadioButton myReservationsButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RadioGroup segmentedControl;

  @NonNull
  public final android.widget.FrameLayout segmentedControlContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged, so callers
   * must handle null.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentsViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its bindings array. _localFieldCount tells the
   * base class how many observable slots the subclass may register listeners in.
   */
  protected FragmentTournamentsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton allTournamentsButton, android.widget.RadioButton myReservationsButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RadioGroup segmentedControl, android.widget.FrameLayout segmentedControlContainer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTournamentsButton = allTournamentsButton;
    this.myReservationsButton = myReservationsButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.segmentedControlContainer = segmentedControlContainer;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentsViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTournamentsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournaments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTournamentsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournaments, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from fragment_tournaments instead of
   * inflating a new one.
   */
  public static FragmentTournamentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTournamentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really comes from fragment_tournaments, because the layout id is
    // passed along for the lookup.
    return (FragmentTournamentsBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_tournaments);
  }
}
