/*
 * Abstract binding base for rv_live_subtotal_cell, carrying five nullable strings, a name and four
 * results, with no view fields exposed. Each string has a getter that returns its backing field
 * and an abstract setter left to a subclass. The static inflate and bind methods create an
 * instance of the layout or attach one to it, using the default binding component unless one is
 * passed.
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

public abstract class RvLiveSubtotalCellBinding extends ViewDataBinding {
  /**
   * Backing fields for the getters below. Each stays null until its setter has been called.
   */
  @Bindable
  protected java.lang.String mResult1;

  @Bindable
  protected java.lang.String mName;

  @Bindable
  protected java.lang.String mResult2;

  @Bindable
  protected java.lang.String mResult3;

  @Bindable
  protected java.lang.String mResult4;

  /**
   * No views are passed in, so the cell's views can be reached only through getRoot or from within
   * the subclass.
   */
  protected RvLiveSubtotalCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult1(@Nullable java.lang.String result1);

  @Nullable
  public java.lang.String getResult1() {
    return mResult1;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  public abstract void setResult2(@Nullable java.lang.String result2);

  @Nullable
  public java.lang.String getResult2() {
    return mResult2;
  }

  public abstract void setResult3(@Nullable java.lang.String result3);

  @Nullable
  public java.lang.String getResult3() {
    return mResult3;
  }

  public abstract void setResult4(@Nullable java.lang.String result4);

  @Nullable
  public java.lang.String getResult4() {
    return mResult4;
  }

  @NonNull
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves rv_live_subtotal_cell and returns the binding the data-binding library creates for
    // it. The binding is added to root only when attachToRoot is true.
    return ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_live_subtotal_cell, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSubtotalCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_live_subtotal_cell, null, false, component);
  }

  /**
   * The view must be the root of an rv_live_subtotal_cell layout for the cast in the overload
   * below to hold.
   */
  public static RvLiveSubtotalCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveSubtotalCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLiveSubtotalCellBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_live_subtotal_cell);
  }
}
