/*
 * Declares the typed binding for the rv_live_player_cell layout: four public container layouts,
 * one per golfer slot, plus a bindable view model, a skins-mode flag and four golfer references.
 * Subclasses implement the abstract setters and store into the protected fields that the getters
 * return. The static inflate and bind factories hand the layout id to ViewDataBinding, which
 * builds the concrete binding, so callers get a typed instance without naming the implementing
 * class.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLivePlayerCellBinding extends ViewDataBinding {
  /**
   * Container for the first golfer slot; the three wraps below cover slots two to four, and in the
   * implementation each wrap's visibility follows whether the matching golfer is set.
   */
  @NonNull
  public final LinearLayout golfer1Wrap;

  @NonNull
  public final LinearLayout golfer2Wrap;

  @NonNull
  public final LinearLayout golfer3Wrap;

  @NonNull
  public final LinearLayout golfer4Wrap;

  /**
   * Nullable binding variables that stay null until their setter runs; each getter returns the
   * reference last stored by the matching setter.
   */
  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  /**
   * Boxed so it can be null; the binding unboxes null as false.
   */
  @Bindable
  protected Boolean mSkinsMode;

  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer4;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  /**
   * Receives the four container views already resolved by the subclass from the mapped view array,
   * and passes the observable local-field count on to ViewDataBinding.
   */
  protected RvLivePlayerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout golfer1Wrap, LinearLayout golfer2Wrap, LinearLayout golfer3Wrap,
      LinearLayout golfer4Wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.golfer1Wrap = golfer1Wrap;
    this.golfer2Wrap = golfer2Wrap;
    this.golfer3Wrap = golfer3Wrap;
    this.golfer4Wrap = golfer4Wrap;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSkinsMode(@Nullable Boolean skinsMode);

  @Nullable
  public Boolean getSkinsMode() {
    return mSkinsMode;
  }

  public abstract void setGolfer1(@Nullable ScoringGolfer golfer1);

  @Nullable
  public ScoringGolfer getGolfer1() {
    return mGolfer1;
  }

  public abstract void setGolfer4(@Nullable ScoringGolfer golfer4);

  @Nullable
  public ScoringGolfer getGolfer4() {
    return mGolfer4;
  }

  public abstract void setGolfer2(@Nullable ScoringGolfer golfer2);

  @Nullable
  public ScoringGolfer getGolfer2() {
    return mGolfer2;
  }

  public abstract void setGolfer3(@Nullable ScoringGolfer golfer3);

  @Nullable
  public ScoringGolfer getGolfer3() {
    return mGolfer3;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, R.layout.rv_live_player_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, R.layout.rv_live_player_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from rv_live_player_cell and casts the result to this type, so
   * the view must come from that layout.
   */
  public static RvLivePlayerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLivePlayerCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLivePlayerCellBinding)bind(component, view, R.layout.rv_live_player_cell);
  }
}
