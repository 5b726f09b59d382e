/*
 * Abstract binding base for the rv_leaderboard_item layout, carrying one nullable LeaderboardRow
 * that a subclass writes into the row's views. It exposes no view fields, so callers reach the
 * views only through getRoot. Static inflate and bind methods build an instance for that layout or
 * attach one to it.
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

public abstract class RvLeaderboardItemBinding extends ViewDataBinding {
  /**
   * Backing field for getModel, which returns null until a model has been set.
   */
  @Bindable
  protected cz.seltevex.teetime.model.LeaderboardRow mModel;

  protected RvLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.LeaderboardRow model);

  @Nullable
  public cz.seltevex.teetime.model.LeaderboardRow getModel() {
    return mModel;
  }

  @NonNull
  public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves rv_leaderboard_item and returns the binding built for it. The binding is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_leaderboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_leaderboard_item, null, false, component);
  }

  public static RvLeaderboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLeaderboardItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_leaderboard_item);
  }
}
