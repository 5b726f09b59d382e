/*
 * Declares the typed handle for the fragment_password_reset layout: resetButton and userNameField
 * fixed at construction, a nullable PasswordResetViewModel slot and static factories. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout resource, passing DataBindingUtil.getDefaultComponent() when no component is
 * supplied. A concrete subclass implements setViewModel and the field binding and stores the model
 * in mViewModel, which getViewModel returns.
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
 * Password reset: the user-name (e-mail) field, two-way bound to viewModel.userName, and the
 * reset button.
 */
public abstract class FragmentPasswordResetBinding extends ViewDataBinding {
  /**
   * Both views are final and assigned once from the constructor arguments, so they do not change
   * for the binding's lifetime.
   */
  @NonNull
  public final android.widget.Button resetButton;

  @NonNull
  public final android.widget.EditText userNameField;

  /**
   * Null until the subclass's setViewModel stores a model, so getViewModel may return null.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel mViewModel;

  protected FragmentPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button resetButton,
      android.widget.EditText userNameField) {
    // _localFieldCount is passed through unchanged for the base class to size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.userNameField = userNameField;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters; with true, the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic inflateInternal result as this type.
    return ViewDataBinding.<FragmentPasswordResetBinding>inflateInternal(inflater, R.layout.fragment_password_reset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentPasswordResetBinding>inflateInternal(inflater, R.layout.fragment_password_reset, null, false, component);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type; the view passed in must come from
    // fragment_password_reset.
    return (FragmentPasswordResetBinding)bind(component, view, R.layout.fragment_password_reset);
  }
}
