/*
 * Abstract binding for rv_res_player_summary_item that holds one bindable PlaymateViewModel and
 * offers static inflate and bind factories for the layout. Callers obtain an instance through
 * these factories and then call setModel. The subclass stores the model in mModel and rebinds the
 * row's texts from it, while getModel only returns that field.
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
import cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel;

/**
 * Data-binding base for rv_res_player_summary_item: a player of the flight with discount and price.
 */
public abstract class RvResPlayerSummaryItemBinding extends ViewDataBinding {
  @Bindable
  protected PlaymateViewModel mModel;

  protected RvResPlayerSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted: the row then shows the anonymous-player text, no discount and no price.
   */
  public abstract void setModel(@Nullable PlaymateViewModel model);

  @Nullable
  public PlaymateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false root only supplies
    // layout params.
    return ViewDataBinding.<RvResPlayerSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_player_summary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params.
    return ViewDataBinding.<RvResPlayerSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_player_summary_item, null, false, component);
  }

  /**
   * Reuses an existing view instead of creating one.
   */
  public static RvResPlayerSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResPlayerSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view was inflated from rv_res_player_summary_item.
    return (RvResPlayerSummaryItemBinding)bind(component, view, R.layout.rv_res_player_summary_item);
  }
}
