/*
 * Abstract data binding for the second time-selection layout, exposing a RecyclerView, a Button
 * and a bindable TimeSelection2ndViewModel. The static inflate and bind overloads fill in the
 * default DataBindingComponent when none is given. All of them reach ViewDataBinding with this
 * layout's resource id, which returns the concrete binding. Subclasses implement setViewModel.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel;

public abstract class FragmentResTimeSelection2ndBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView legacyRecyclerView;

  @NonNull
  public final Button secondNineButton;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it stays null until set.
   */
  @Bindable
  protected TimeSelection2ndViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks.
   */
  protected FragmentResTimeSelection2ndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView legacyRecyclerView, Button secondNineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legacyRecyclerView = legacyRecyclerView;
    this.secondNineButton = secondNineButton;
  }

  public abstract void setViewModel(@Nullable TimeSelection2ndViewModel viewModel);

  @Nullable
  public TimeSelection2ndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentResTimeSelection2ndBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection2nd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResTimeSelection2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the returned root is unattached.
    return ViewDataBinding.<FragmentResTimeSelection2ndBinding>inflateInternal(inflater, R.layout.fragment_res_time_selection2nd, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentResTimeSelection2ndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResTimeSelection2ndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast assumes the view was inflated from
    // this layout.
    return (FragmentResTimeSelection2ndBinding)bind(component, view, R.layout.fragment_res_time_selection2nd);
  }
}
