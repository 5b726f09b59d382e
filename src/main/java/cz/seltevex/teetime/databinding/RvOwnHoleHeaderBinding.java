/*
 * Entry points for creating or attaching the binding of rv_own_hole_header, a layout that declares
 * no variables. The overloads without a component pass DataBindingUtil's default component to the
 * ones that take one. Those inflate R.layout.rv_own_hole_header through inflateInternal, or wrap
 * an already inflated view through bind.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvOwnHoleHeaderBinding extends ViewDataBinding {
  protected RvOwnHoleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvOwnHoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<RvOwnHoleHeaderBinding>inflateInternal(inflater, R.layout.rv_own_hole_header, root, attachToRoot, component);
  }

  @NonNull
  public static RvOwnHoleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOwnHoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<RvOwnHoleHeaderBinding>inflateInternal(inflater, R.layout.rv_own_hole_header, null, false, component);
  }

  public static RvOwnHoleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOwnHoleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_own_hole_header.
    return (RvOwnHoleHeaderBinding)bind(component, view, R.layout.rv_own_hole_header);
  }
}
