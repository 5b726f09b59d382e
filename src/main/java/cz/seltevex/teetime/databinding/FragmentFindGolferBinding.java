/*
 * Gives the golfer search screen typed access to its views. The fields hold the results list, the
 * search field and a slot for the view model. inflate builds a new tree from fragment_find_golfer,
 * and bind wraps a tree that already exists. Both return the concrete subclass, which implements
 * setViewModel and keeps the search field in step with the view model.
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
 * Golfer search: the search field (two-way bound to viewModel.searchText) and the results.
 */
public abstract class FragmentFindGolferBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.EditText searchField;

  /**
   * getViewModel returns this field, and it is written by the subclass's setViewModel. It is null
   * until a view model is set.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel mViewModel;

  /**
   * The subclass has resolved both views before this runs, and each field is assigned once.
   */
  protected FragmentFindGolferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.EditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller still has to add getRoot()
    // to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the concrete class that inflateInternal builds, which makes the
    // returned type hold.
    return ViewDataBinding.<FragmentFindGolferBinding>inflateInternal(inflater, R.layout.fragment_find_golfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFindGolferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root has no parent layout params until it
    // is placed.
    return ViewDataBinding.<FragmentFindGolferBinding>inflateInternal(inflater, R.layout.fragment_find_golfer, null, false, component);
  }

  @NonNull
  public static FragmentFindGolferBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_find_golfer tree for the returned binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFindGolferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides the binding type, and that is why the cast holds.
    return (FragmentFindGolferBinding)bind(component, view, R.layout.fragment_find_golfer);
  }
}
