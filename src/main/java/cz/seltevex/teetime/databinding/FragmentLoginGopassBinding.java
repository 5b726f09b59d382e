/*
 * Declares the typed handle for the fragment_login_gopass layout: three view fields fixed at
 * construction, a nullable view-model slot, and static factories. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout resource,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies setViewModel and the binding logic and stores the model in
 * mViewModel, which getViewModel returns.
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
 * GOPASS login: user name and password, two-way bound to the view model, and the login button.
 */
public abstract class FragmentLoginGopassBinding extends ViewDataBinding {
  /**
   * The three views are final and assigned once in the constructor from views the subclass has
   * already located, so they do not change for the binding's lifetime.
   */
  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.EditText passwordField;

  @NonNull
  public final android.widget.EditText usernameField;

  /**
   * Protected so the subclass's setViewModel can store it; it stays null until a view model is
   * set, and getViewModel returns whatever is there, null included.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel mViewModel;

  protected FragmentLoginGopassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button loginButton,
      android.widget.EditText passwordField,
      android.widget.EditText usernameField) {
    // _localFieldCount tells the base class how many observable slots to reserve; the subclass
    // passes 2, one per LiveData field it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.passwordField = passwordField;
    this.usernameField = usernameField;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginGopassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginGopassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the explicit type argument fixes the result as this abstract
    // type.
    return ViewDataBinding.<FragmentLoginGopassBinding>inflateInternal(inflater, R.layout.fragment_login_gopass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginGopassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginGopassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no parent layout parameters until
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentLoginGopassBinding>inflateInternal(inflater, R.layout.fragment_login_gopass, null, false, component);
  }

  @NonNull
  public static FragmentLoginGopassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginGopassBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_login_gopass; the base bind result is cast
    // to this type.
    return (FragmentLoginGopassBinding)bind(component, view, R.layout.fragment_login_gopass);
  }
}
