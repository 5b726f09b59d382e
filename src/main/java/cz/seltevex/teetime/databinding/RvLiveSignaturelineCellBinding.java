/*
 * Declares the typed binding for the rv_live_signatureline_cell layout, exposing four image views,
 * one per golfer slot, along with a bindable view model and four golfer references. Subclasses
 * implement the abstract setters and store into the protected fields that the getters return. The
 * static inflate and bind factories pass the layout id to ViewDataBinding, which supplies the
 * concrete instance.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLiveSignaturelineCellBinding extends ViewDataBinding {
  /**
   * Image views for slots one to four, resolved once in the constructor and public so callers can
   * reach them without a view lookup.
   */
  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  /**
   * Each variable is nullable and stays null until its setter runs; the getters only return the
   * stored reference.
   */
  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  @Bindable
  protected ScoringGolfer mGolfer4;

  /**
   * Takes the four image views already resolved from the inflated layout and passes the observable
   * local-field count to ViewDataBinding.
   */
  protected RvLiveSignaturelineCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button1, ImageView button2, ImageView button3,
      ImageView button4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setGolfer1(@Nullable ScoringGolfer golfer1);

  @Nullable
  public ScoringGolfer getGolfer1() {
    return mGolfer1;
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

  public abstract void setGolfer4(@Nullable ScoringGolfer golfer4);

  @Nullable
  public ScoringGolfer getGolfer4() {
    return mGolfer4;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the view is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLiveSignaturelineCellBinding>inflateInternal(inflater, R.layout.rv_live_signatureline_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLiveSignaturelineCellBinding>inflateInternal(inflater, R.layout.rv_live_signatureline_cell, null, false, component);
  }

  /**
   * Binds an existing view inflated from rv_live_signatureline_cell and casts the result to this
   * type, so the view must come from that layout.
   */
  public static RvLiveSignaturelineCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveSignaturelineCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLiveSignaturelineCellBinding)bind(component, view, R.layout.rv_live_signatureline_cell);
  }
}
