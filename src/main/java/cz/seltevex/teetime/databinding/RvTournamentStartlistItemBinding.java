/*
 * Abstract binding type for the rv_tournament_startlist_item layout, carrying one nullable
 * TournamentFlight model whose setter the concrete subclass provides. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When
 * the caller gives no component, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class RvTournamentStartlistItemBinding extends ViewDataBinding {
  /**
   * Holds the last flight passed to setModel, or null before the first one. The views are
   * refreshed from it only during a binding pass.
   */
  @Bindable
  protected cz.seltevex.teetime.model.TournamentFlight mModel;

  protected RvTournamentStartlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A call stores the flight and schedules a rebind, so the views show the new values after the
   * next pass, not at once.
   */
  public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentFlight model);

  @Nullable
  public cz.seltevex.teetime.model.TournamentFlight getModel() {
    return mModel;
  }

  @NonNull
  public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvTournamentStartlistItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload inflates with no parent and attachToRoot false, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<RvTournamentStartlistItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item, null, false, component);
  }

  public static RvTournamentStartlistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTournamentStartlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTournamentStartlistItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item);
  }
}
