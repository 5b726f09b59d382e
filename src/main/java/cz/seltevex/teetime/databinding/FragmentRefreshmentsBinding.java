/*
 * Declares the views and view-model slot for fragment_refreshments: a radio group with two radio
 * buttons, a list and a swipe-refresh container, bound to a BasicViewModel. A subclass supplies
 * setViewModel and does the binding. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default one.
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
 * The class is abstract, so instances are obtained through inflate or bind rather than built
 * directly.
 */
public abstract class FragmentRefreshmentsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton offersButton;

  @NonNull
  public final android.widget.RadioButton ordersButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RadioGroup segmentedControl;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It may be null.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.BasicViewModel mViewModel;

  /**
   * Each view argument is stored as given in a final field. _localFieldCount tells the base class
   * how many observed slots the subclass uses.
   */
  protected FragmentRefreshmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton offersButton, android.widget.RadioButton ordersButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RadioGroup segmentedControl, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersButton = offersButton;
    this.ordersButton = ordersButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for this layout id, typed as this class.
    return ViewDataBinding.<FragmentRefreshmentsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_refreshments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRefreshmentsBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_refreshments, null, false, component);
  }

  public static FragmentRefreshmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and layout.
    return (FragmentRefreshmentsBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_refreshments);
  }
}
