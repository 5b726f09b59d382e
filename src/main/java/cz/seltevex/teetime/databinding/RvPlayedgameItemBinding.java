/*
 * Base type for a played game list row. It holds the PlayedGame passed to setModel and offers
 * static inflate and bind overloads for R.layout.rv_playedgame_item. The overloads without a
 * component call the ones that take one, with DataBindingUtil.getDefaultComponent(), and those
 * call inflateInternal or bind. No view fields are exposed, so callers reach the row's views only
 * through getRoot().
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
 * A played game: date, name, course, score (brutto/stableford) and HCP before/after.
 */
public abstract class RvPlayedgameItemBinding extends ViewDataBinding {
  /**
   * Written by the implementation's setModel and returned by getModel; null until a game is set.
   */
  @Bindable
  protected cz.seltevex.teetime.model.PlayedGame mModel;

  /**
   * The local field count comes from the subclass, which passes 0 because the game is not
   * observed.
   */
  protected RvPlayedgameItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the game and schedule a rebind instead of setting views at once.
   */
  public abstract void setModel(@Nullable cz.seltevex.teetime.model.PlayedGame model);

  @Nullable
  public cz.seltevex.teetime.model.PlayedGame getModel() {
    return mModel;
  }

  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvPlayedgameItemBinding>inflateInternal(inflater, R.layout.rv_playedgame_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached.
    return ViewDataBinding.<RvPlayedgameItemBinding>inflateInternal(inflater, R.layout.rv_playedgame_item, null, false, component);
  }

  @NonNull
  public static RvPlayedgameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvPlayedgameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_playedgame_item.
    return (RvPlayedgameItemBinding)bind(component, view, R.layout.rv_playedgame_item);
  }
}
