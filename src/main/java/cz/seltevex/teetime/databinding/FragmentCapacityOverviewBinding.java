/*
 * Exposes the capacity overview layout as a typed binding. Four views reachable by id are public
 * fields, one of them wrapped in its own CategoryRadioItemBinding, and there is one bindable view
 * model slot whose abstract setter the subclass implements. The constructor only stores the views
 * the subclass has already located. The static factories inflate
 * R.layout.fragment_capacity_overview or bind to an existing root, and fall back to the default
 * DataBindingUtil component when none is given.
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

import cz.seltevex.teetime.R;

/**
 * Capacities overview: the club card picker, the week with arrows and the courses of the week.
 */
public abstract class FragmentCapacityOverviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowLeft;

  @NonNull
  public final android.widget.ImageView arrowRight;

  @NonNull
  public final cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel mViewModel;

  protected FragmentCapacityOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowLeft,
      android.widget.ImageView arrowRight,
      cz.seltevex.teetime.databinding.CategoryRadioItemBinding categoryView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount sizes the base class table of observed values; the subclass passes 1 for
    // the week LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.categoryView = categoryView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCapacityOverviewBinding>inflateInternal(inflater, R.layout.fragment_capacity_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCapacityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCapacityOverviewBinding>inflateInternal(inflater, R.layout.fragment_capacity_overview, null, false, component);
  }

  @NonNull
  public static FragmentCapacityOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCapacityOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the layout id picks the binding type that the cast
    // relies on.
    return (FragmentCapacityOverviewBinding)bind(component, view, R.layout.fragment_capacity_overview);
  }
}
