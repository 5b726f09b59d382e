/*
 * Declares the data-binding type for the dialog_livescore_entry layout. It exposes three Buttons
 * and a WheelPicker as public final fields and holds six bindable values: a
 * LiveScoringHoleViewModel, an Integer skins multiplication and four ScoringGolfer slots. The
 * getters return the stored fields, while every setter is abstract, so a concrete subclass decides
 * how each value is stored and rebound. The static inflate and bind overloads pass this layout id
 * to ViewDataBinding and fill in DataBindingUtil's default component where none is given.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

import io.itimetraveler.widget.picker.WheelPicker;

public abstract class DialogLivescoreEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button skinsMultiplyButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * This field is protected so the subclass that implements setViewModel can store into it; it
   * stays null until assigned.
   */
  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  /**
   * The value is boxed, so it can be null as well as zero; callers that unbox the getter's result
   * must check for null.
   */
  @Bindable
  protected Integer mSkinsMultiplication;

  /**
   * The four golfer slots are independent of one another, and each may be null.
   */
  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  @Bindable
  protected ScoringGolfer mGolfer4;

  /**
   * Only subclasses call this; _localFieldCount goes straight to ViewDataBinding, and the four
   * views arrive already resolved.
   */
  protected DialogLivescoreEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button skinsMultiplyButton, Button submitButton,
      WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.skinsMultiplyButton = skinsMultiplyButton;
    this.submitButton = submitButton;
    this.wheelPicker = wheelPicker;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSkinsMultiplication(@Nullable Integer skinsMultiplication);

  @Nullable
  public Integer getSkinsMultiplication() {
    return mSkinsMultiplication;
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

  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type, so the result needs no
    // cast.
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a container.
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, null, false, component);
  }

  @NonNull
  public static DialogLivescoreEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivescoreEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for dialog_livescore_entry being of this type.
    return (DialogLivescoreEntryBinding)bind(component, view, R.layout.dialog_livescore_entry);
  }
}
