/*
 * Declares the data binding type for fragment_live_leaderboard, with the swipe container, the
 * recycler list and the included category radio layout as fields and a view model slot that a
 * concrete subclass fills. Every inflate and bind overload passes this layout's id to the
 * ViewDataBinding helpers, which create that subclass. Callers then hand over the view model
 * through setViewModel.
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

public abstract class FragmentLiveLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

  /**
   * Holds the view model that binding expressions read. Only a subclass writes it and getViewModel
   * reads it back, so it stays null until setViewModel is called.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable values this binding can watch,
   * and the concrete subclass passes it along with the views it mapped.
   */
  protected FragmentLiveLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_live_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_live_leaderboard, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating, and that view must come from
   * fragment_live_leaderboard because that layout id drives the lookup.
   */
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveLeaderboardBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_live_leaderboard);
  }
}
