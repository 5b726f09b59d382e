/*
 * Declares the binding type for fragment_tournament_results. It exposes the included category
 * view, the next button, the list and the swipe container as fields, and holds a bindable
 * BasicViewModel. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * creates the concrete subclass. Overloads without a component use DataBindingUtil's default
 * component.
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
import cz.seltevex.teetime.ui.BasicViewModel;

public abstract class FragmentTournamentResultsBinding extends ViewDataBinding {
  @NonNull
  public final CategoryRadioItemBinding categoryView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as it is, which may
   * be null.
   */
  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData observer slots the subclass uses; the views arrive
   * already resolved from the subclass constructor.
   */
  protected FragmentTournamentResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryRadioItemBinding categoryView, Button nextButton,
      RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentTournamentResultsBinding>inflateInternal(inflater, R.layout.fragment_tournament_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTournamentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<FragmentTournamentResultsBinding>inflateInternal(inflater, R.layout.fragment_tournament_results, null, false, component);
  }

  @NonNull
  public static FragmentTournamentResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTournamentResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the cast
    // narrows the result to this type.
    return (FragmentTournamentResultsBinding)bind(component, view, R.layout.fragment_tournament_results);
  }
}
