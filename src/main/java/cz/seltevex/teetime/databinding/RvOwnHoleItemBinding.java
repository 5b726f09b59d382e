/*
 * Base type for the own-game hole row. It exposes the minus and plus buttons and the score
 * EditText as public fields and holds the OwnGameHoleViewModel passed to setModel. The static
 * inflate and bind overloads end in inflateInternal or bind with R.layout.rv_own_hole_item, using
 * DataBindingUtil's default component when none is passed.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel;

public abstract class RvOwnHoleItemBinding extends ViewDataBinding {
  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final EditText scoreTextView;

  /**
   * Set by the implementation's setModel and returned unchanged by getModel; null until a model is
   * set.
   */
  @Bindable
  protected OwnGameHoleViewModel mModel;

  /**
   * The three view fields are assigned once here from the views the subclass mapped, so they never
   * change for this binding.
   */
  protected RvOwnHoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button minusButton, Button plusButton, EditText scoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.scoreTextView = scoreTextView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind rather than updating
   * views at once.
   */
  public abstract void setModel(@Nullable OwnGameHoleViewModel model);

  @Nullable
  public OwnGameHoleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvOwnHoleItemBinding>inflateInternal(inflater, R.layout.rv_own_hole_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvOwnHoleItemBinding>inflateInternal(inflater, R.layout.rv_own_hole_item, null, false, component);
  }

  public static RvOwnHoleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOwnHoleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvOwnHoleItemBinding)bind(component, view, R.layout.rv_own_hole_item);
  }
}
