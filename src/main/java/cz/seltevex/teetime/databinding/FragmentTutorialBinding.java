/*
 * Gives typed access to the views of fragment_tutorial and holds a LoginViewModel variable. These
 * views are the username and password fields, the login, registration, password and no-login
 * buttons, a Facebook LoginButton and a Google SignInButton with their containers, and the buttons
 * fbMuleButton and googleMuleButton. Each static factory ends in inflateInternal or bind with
 * R.layout.fragment_tutorial. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). A subclass passes in the views it has located and
 * implements setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel;

/**
 * Abstract binding for fragment_tutorial: the login form of the tutorial, with the "continue without
 * login" button. The concrete subclass binds userName and password two-way.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LoginFrame;

  @NonNull
  public final LoginButton fbButton;

  @NonNull
  public final FrameLayout fbContainer;

  @NonNull
  public final Button fbMuleButton;

  @NonNull
  public final FrameLayout googleButtonWrap;

  @NonNull
  public final Button googleMuleButton;

  @NonNull
  public final SignInButton googleSignin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button noLoginButton;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final EditText usernameField;

  /**
   * Null until a view model is set, and returned unchanged by getViewModel.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameters must arrive in exactly this order. Several share the Button, FrameLayout or
   * EditText type, so a swapped argument still compiles but wires a field to the wrong view.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LoginFrame,
      LoginButton fbButton,
      FrameLayout fbContainer,
      Button fbMuleButton,
      FrameLayout googleButtonWrap,
      Button googleMuleButton,
      SignInButton googleSignin,
      Button loginButton,
      Button noLoginButton,
      Button passwordButton,
      EditText passwordField,
      Button registrationButton,
      EditText usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LoginFrame = LoginFrame;
    this.fbButton = fbButton;
    this.fbContainer = fbContainer;
    this.fbMuleButton = fbMuleButton;
    this.googleButtonWrap = googleButtonWrap;
    this.googleMuleButton = googleMuleButton;
    this.googleSignin = googleSignin;
    this.loginButton = loginButton;
    this.noLoginButton = noLoginButton;
    this.passwordButton = passwordButton;
    this.passwordField = passwordField;
    this.registrationButton = registrationButton;
    this.usernameField = usernameField;
  }

  /**
   * getViewModel returns mViewModel, so an implementation that does not assign that field leaves
   * getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is always tied to R.layout.fragment_tutorial, whatever the caller passes.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_tutorial hierarchy instead of creating a new one.
   */
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_tutorial, because that layout id selects the
    // binding.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
