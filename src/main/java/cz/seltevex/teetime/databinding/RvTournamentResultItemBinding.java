/*
 * Abstract binding type for the rv_tournament_result_item layout, holding one nullable
 * TournamentResult model whose setter a concrete subclass supplies. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * siblings.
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

public abstract class RvTournamentResultItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter, so getModel returns null until a model has been set for
   * the row.
   */
  @Bindable
  protected cz.seltevex.teetime.model.TournamentResult mModel;

  protected RvTournamentResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the text views change
   * later rather than inside this call.
   */
  public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentResult model);

  @Nullable
  public cz.seltevex.teetime.model.TournamentResult getModel() {
    return mModel;
  }

  @NonNull
  public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<RvTournamentResultItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvTournamentResultItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_result_item, null, false, component);
  }

  public static RvTournamentResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTournamentResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTournamentResultItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_result_item);
  }
}
