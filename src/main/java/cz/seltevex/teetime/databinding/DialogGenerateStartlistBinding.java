/*
 * Declares the data-binding type for the dialog_generate_startlist layout: an abstract
 * ViewDataBinding holding a TimePicker, a RadioGroup, four RadioButtons and two Buttons as public
 * final fields. Every static inflate and bind method passes this layout id to ViewDataBinding's
 * inflateInternal or bind, and the returned binding is exposed as this type. The overloads that
 * take no component fill in DataBindingUtil's default component.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class DialogGenerateStartlistBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton count1;

  @NonNull
  public final RadioButton count2;

  @NonNull
  public final RadioButton count3;

  @NonNull
  public final RadioButton count4;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Only subclasses call this; the view arguments arrive already resolved, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected DialogGenerateStartlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, RadioButton count1, RadioButton count2, RadioButton count3,
      RadioButton count4, RadioGroup segmentedControl, Button submitButton,
      TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.segmentedControl = segmentedControl;
    this.submitButton = submitButton;
    this.timePicker = timePicker;
  }

  @NonNull
  public static DialogGenerateStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form and supplies the default component, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenerateStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenerateStartlistBinding>inflateInternal(inflater, R.layout.dialog_generate_startlist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenerateStartlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenerateStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<DialogGenerateStartlistBinding>inflateInternal(inflater, R.layout.dialog_generate_startlist, null, false, component);
  }

  @NonNull
  public static DialogGenerateStartlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenerateStartlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for dialog_generate_startlist being of this type.
    return (DialogGenerateStartlistBinding)bind(component, view, R.layout.dialog_generate_startlist);
  }
}
