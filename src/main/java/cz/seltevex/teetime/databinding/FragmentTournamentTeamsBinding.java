/*
 * Declares the views and view-model slot for fragment_tournament_teams, bound to a TeamsViewModel.
 * The screen has a nested category binding, a next button, a list and a swipe-refresh container.
 * The concrete subclass implements setViewModel and the binding. The static inflate and bind
 * methods pass this layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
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

/**
 * The class is abstract, so callers obtain instances through inflate or bind.
 */
public abstract class FragmentTournamentTeamsBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the category layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It may be null.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel mViewModel;

  /**
   * Fields are assigned in the order given. _localFieldCount tells the base class how many
   * observed slots to reserve.
   */
  protected FragmentTournamentTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView, android.widget.Button nextButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for this layout id, typed as this class.
    return ViewDataBinding.<FragmentTournamentTeamsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournament_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: a null parent and no attaching.
    return ViewDataBinding.<FragmentTournamentTeamsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournament_teams, null, false, component);
  }

  public static FragmentTournamentTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTournamentTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind for this view and layout id.
    return (FragmentTournamentTeamsBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_tournament_teams);
  }
}
