/*
 * Abstract binding for rv_scorecard_item that exposes seventeen views of the row and twelve
 * bindable values. The views are two radio groups with their buttons plus a set of sub and total
 * text views; the values are the round selection (round, rounds, nine), the hole results, and
 * their subtotals and totals. Each value sits in a protected field that only a subclass setter
 * writes, and a plain getter returns it, while the views are handed in by the subclass constructor
 * once the layout is mapped. Callers get an instance from the static inflate or bind factories and
 * then call the setters; the strokes totals are Strings, the other totals Integers.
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

public abstract class RvScorecardItemBinding extends ViewDataBinding {
  /**
   * Public final view references, each assigned once in the constructor.
   */
  @NonNull
  public final android.widget.RadioButton first9Button;

  @NonNull
  public final android.widget.RadioGroup nineSelector;

  @NonNull
  public final android.widget.RadioButton round1Button;

  @NonNull
  public final android.widget.RadioButton round2Button;

  @NonNull
  public final android.widget.RadioButton round3Button;

  @NonNull
  public final android.widget.RadioButton round4Button;

  @NonNull
  public final android.widget.RadioGroup roundSelector;

  @NonNull
  public final android.widget.RadioButton second9Button;

  @NonNull
  public final android.widget.TextView subOsPar;

  @NonNull
  public final android.widget.TextView subPar;

  @NonNull
  public final android.widget.TextView subStb;

  @NonNull
  public final android.widget.TextView subStrokes;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView totalOsPar;

  @NonNull
  public final android.widget.TextView totalPar;

  @NonNull
  public final android.widget.TextView totalStb;

  @NonNull
  public final android.widget.TextView totalStrokes;

  /**
   * All twelve bindable values are boxed or reference types, so each may be null until its setter
   * runs.
   */
  @Bindable
  protected java.lang.Integer mRounds;

  @Bindable
  protected java.lang.Integer mNine;

  @Bindable
  protected java.lang.Integer mStableSubTotal;

  @Bindable
  protected java.lang.Integer mStableTotal;

  /**
   * A plain List rather than an observable one, so edits inside it raise no change event on their
   * own; only a new setHoleData call does.
   */
  @Bindable
  protected java.util.List<cz.seltevex.teetime.model.HoleResult> mHoleData;

  @Bindable
  protected java.lang.Integer mMyParTotal;

  /**
   * A String, unlike the Integer totals beside it, so the caller formats it before setting.
   */
  @Bindable
  protected java.lang.String mStrokesTotal;

  @Bindable
  protected java.lang.Integer mMyParSubTotal;

  @Bindable
  protected java.lang.String mStrokesSubTotal;

  @Bindable
  protected java.lang.Integer mParSubTotal;

  @Bindable
  protected java.lang.Integer mParTotal;

  @Bindable
  protected java.lang.Integer mRound;

  /**
   * The views arrive in this parameter order, which the subclass must match when passing its
   * mapped views.
   */
  protected RvScorecardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton first9Button, android.widget.RadioGroup nineSelector, android.widget.RadioButton round1Button, android.widget.RadioButton round2Button, android.widget.RadioButton round3Button, android.widget.RadioButton round4Button, android.widget.RadioGroup roundSelector, android.widget.RadioButton second9Button, android.widget.TextView subOsPar, android.widget.TextView subPar, android.widget.TextView subStb, android.widget.TextView subStrokes, android.widget.TextView subTitle, android.widget.TextView totalOsPar, android.widget.TextView totalPar, android.widget.TextView totalStb, android.widget.TextView totalStrokes) {
    // The local field count tells ViewDataBinding how many observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.first9Button = first9Button;
    this.nineSelector = nineSelector;
    this.round1Button = round1Button;
    this.round2Button = round2Button;
    this.round3Button = round3Button;
    this.round4Button = round4Button;
    this.roundSelector = roundSelector;
    this.second9Button = second9Button;
    this.subOsPar = subOsPar;
    this.subPar = subPar;
    this.subStb = subStb;
    this.subStrokes = subStrokes;
    this.subTitle = subTitle;
    this.totalOsPar = totalOsPar;
    this.totalPar = totalPar;
    this.totalStb = totalStb;
    this.totalStrokes = totalStrokes;
  }

  /**
   * Each setter is abstract: the field is written and the views are refreshed only by a subclass
   * implementation.
   */
  public abstract void setRounds(@Nullable java.lang.Integer rounds);

  /**
   * Getters only read the stored field; they neither observe nor trigger any binding.
   */
  @Nullable
  public java.lang.Integer getRounds() {
    return mRounds;
  }

  public abstract void setNine(@Nullable java.lang.Integer nine);

  @Nullable
  public java.lang.Integer getNine() {
    return mNine;
  }

  public abstract void setStableSubTotal(@Nullable java.lang.Integer stableSubTotal);

  @Nullable
  public java.lang.Integer getStableSubTotal() {
    return mStableSubTotal;
  }

  public abstract void setStableTotal(@Nullable java.lang.Integer stableTotal);

  @Nullable
  public java.lang.Integer getStableTotal() {
    return mStableTotal;
  }

  public abstract void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.HoleResult> holeData);

  @Nullable
  public java.util.List<cz.seltevex.teetime.model.HoleResult> getHoleData() {
    return mHoleData;
  }

  public abstract void setMyParTotal(@Nullable java.lang.Integer myParTotal);

  @Nullable
  public java.lang.Integer getMyParTotal() {
    return mMyParTotal;
  }

  public abstract void setStrokesTotal(@Nullable java.lang.String strokesTotal);

  @Nullable
  public java.lang.String getStrokesTotal() {
    return mStrokesTotal;
  }

  public abstract void setMyParSubTotal(@Nullable java.lang.Integer myParSubTotal);

  @Nullable
  public java.lang.Integer getMyParSubTotal() {
    return mMyParSubTotal;
  }

  public abstract void setStrokesSubTotal(@Nullable java.lang.String strokesSubTotal);

  @Nullable
  public java.lang.String getStrokesSubTotal() {
    return mStrokesSubTotal;
  }

  public abstract void setParSubTotal(@Nullable java.lang.Integer parSubTotal);

  @Nullable
  public java.lang.Integer getParSubTotal() {
    return mParSubTotal;
  }

  public abstract void setParTotal(@Nullable java.lang.Integer parTotal);

  @Nullable
  public java.lang.Integer getParTotal() {
    return mParTotal;
  }

  public abstract void setRound(@Nullable java.lang.Integer round);

  @Nullable
  public java.lang.Integer getRound() {
    return mRound;
  }

  @NonNull
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its R id; ViewDataBinding returns the binding registered for that
    // layout.
    return ViewDataBinding.<RvScorecardItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_scorecard_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no layout params come from a container.
    return ViewDataBinding.<RvScorecardItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_scorecard_item, null, false, component);
  }

  public static RvScorecardItemBinding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvScorecardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view comes from rv_scorecard_item.
    return (RvScorecardItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_scorecard_item);
  }
}
