/*
 * Abstract data binding for the fragment_driving_success layout, exposing its RecyclerView and
 * withdraw Button as public fields. It declares no bindable variable, so nothing is pushed into
 * these views by binding expressions here. The concrete class comes from the data binding library
 * through inflateInternal and bind with this layout id. The overloads without a component fill in
 * the library default; those that take one are marked deprecated.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;

public abstract class FragmentDrivingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button withdrawButton;

  protected FragmentDrivingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Button withdrawButton) {
    // The local field count sizes the base class's observable slots; the subclass that calls this
    // supplies the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.withdrawButton = withdrawButton;
  }

  @NonNull
  public static FragmentDrivingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component so callers need only the inflater and parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrivingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the library returns the binding
    // for this layout.
    return ViewDataBinding.<FragmentDrivingSuccessBinding>inflateInternal(inflater, R.layout.fragment_driving_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrivingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrivingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached for the caller to place.
    return ViewDataBinding.<FragmentDrivingSuccessBinding>inflateInternal(inflater, R.layout.fragment_driving_success, null, false, component);
  }

  public static FragmentDrivingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrivingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so view must be the root of an inflated
    // fragment_driving_success layout.
    return (FragmentDrivingSuccessBinding)bind(component, view, R.layout.fragment_driving_success);
  }
}
