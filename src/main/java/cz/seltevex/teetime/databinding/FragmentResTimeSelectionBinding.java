/*
 * Abstract data binding for the time-selection layout, exposing a header LinearLayout, a legacy
 * RecyclerView and the binding of an included day selector. It holds two bindable variables,
 * isLegacy and the TimeSelectionViewModel. Subclasses implement their setters, and the getters
 * return whatever was last stored. The inflate and bind overloads supply the default
 * DataBindingComponent and resolve the binding from this layout's resource id through
 * ViewDataBinding.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel;

public abstract class FragmentResTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView legacyRecyclerView;

  /**
   * A child binding for the included day-selector layout rather than a view; its views are reached
   * through it, starting from getRoot.
   */
  @NonNull
  public final ResDaySelectorBinding selector;

  /**
   * Boxed, so it reads as null until setIsLegacy stores a value.
   */
  @Bindable
  protected Boolean mIsLegacy;

  @Bindable
  protected TimeSelectionViewModel mViewModel;

  protected FragmentResTimeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout header, RecyclerView legacyRecyclerView,
      ResDaySelectorBinding selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.legacyRecyclerView = legacyRecyclerView;
    this.selector = selector;
  }

  public abstract void setViewModel(@Nullable TimeSelectionViewModel viewModel);

  @Nullable
  public TimeSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsLegacy(@Nullable Boolean isLegacy);

  @Nullable
  public Boolean getIsLegacy() {
    return mIsLegacy;
  }

  @NonNull
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to inflateInternal; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentResTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<FragmentResTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection, null, false, component);
  }

  public static FragmentResTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResTimeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding of an already inflated view by this layout's id; the cast assumes the
    // view came from this layout.
    return (FragmentResTimeSelectionBinding)bind(component, view, R.layout.fragment_res_time_selection);
  }
}
