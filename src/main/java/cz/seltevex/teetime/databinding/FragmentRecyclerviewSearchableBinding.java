/*
 * Declares the views and the view-model slot shared by bindings of
 * fragment_recyclerview_searchable, plus the static entry points that inflate that layout or
 * attach to it. The inflate and bind overloads without a component delegate to the ones that take
 * DataBindingUtil's default component. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel;

/**
 * Data-binding base for fragment_recyclerview_searchable: a search field shown in search mode above a list.
 */
public abstract class FragmentRecyclerviewSearchableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  /**
   * Written by the subclass's setViewModel and only read back by getViewModel. It may be null.
   */
  @Bindable
  protected CourseSelectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the concrete binding will register. The two
   * views are stored as given.
   */
  protected FragmentRecyclerviewSearchableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, EditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  public abstract void setViewModel(@Nullable CourseSelectionViewModel viewModel);

  @Nullable
  public CourseSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecyclerviewSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever ViewDataBinding builds for this layout id, typed as this base class.
    return ViewDataBinding.<FragmentRecyclerviewSearchableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_searchable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecyclerviewSearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false builds the view tree detached.
    return ViewDataBinding.<FragmentRecyclerviewSearchableBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_searchable, null, false, component);
  }

  public static FragmentRecyclerviewSearchableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerviewSearchableBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (FragmentRecyclerviewSearchableBinding)bind(component, view, R.layout.fragment_recyclerview_searchable);
  }
}
