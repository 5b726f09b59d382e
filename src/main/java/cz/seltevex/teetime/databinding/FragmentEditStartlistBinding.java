/*
 * Abstract data binding for the fragment_edit_startlist layout. It exposes the next button, the
 * list, the swipe container and an optional round selector, and keeps a
 * CommunityTournamentStartlistViewModel for a subclass to apply. roundView is a nested
 * RoundRadioItemBinding rather than a plain view and may be null, so callers must check it before
 * use. The static inflate and bind overloads all forward to the library with this layout id, and
 * the deprecated ones take an explicit component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel;

public abstract class FragmentEditStartlistBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null when the inflated layout has no view with the roundView id, since the subclass wraps that
   * view only when it exists.
   */
  @Nullable
  public final RoundRadioItemBinding roundView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected CommunityTournamentStartlistViewModel mViewModel;

  protected FragmentEditStartlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, RecyclerView recyclerView,
      RoundRadioItemBinding roundView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.roundView = roundView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so the no-data
   * view and the swipe container update on the next pass.
   */
  public abstract void setViewModel(@Nullable CommunityTournamentStartlistViewModel viewModel);

  @Nullable
  public CommunityTournamentStartlistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root.
    return ViewDataBinding.<FragmentEditStartlistBinding>inflateInternal(inflater, R.layout.fragment_edit_startlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditStartlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentEditStartlistBinding>inflateInternal(inflater, R.layout.fragment_edit_startlist, null, false, component);
  }

  public static FragmentEditStartlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditStartlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_edit_startlist layout.
    return (FragmentEditStartlistBinding)bind(component, view, R.layout.fragment_edit_startlist);
  }
}
