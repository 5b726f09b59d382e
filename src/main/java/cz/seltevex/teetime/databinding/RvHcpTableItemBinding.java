/*
 * Abstract data binding for the rv_hcp_table_item layout, holding the three radio views found in
 * it and the two bindable values nine and holeData. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout id. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). Values go in through setNine and setHoleData, whose
 * bodies belong to a subclass, and the getters return whatever those setters last stored.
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
 * Hole table of the playing-HCP calculator: a selector of the first or second nine and the
 * holes of the chosen nine (holeData).
 */
public abstract class RvHcpTableItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton first9Button;

  @NonNull
  public final android.widget.RadioGroup nineSelector;

  @NonNull
  public final android.widget.RadioButton second9Button;

  /**
   * Returned by getNine. Nothing in this class assigns it, so it reads null until a subclass
   * setter stores a value.
   */
  @Bindable
  protected java.lang.Integer mNine;

  /**
   * Returned by getHoleData. Like mNine, it stays null until a subclass setter fills it.
   */
  @Bindable
  protected java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> mHoleData;

  /**
   * The views arrive already located in the inflated hierarchy. The first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected RvHcpTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton first9Button,
      android.widget.RadioGroup nineSelector,
      android.widget.RadioButton second9Button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first9Button = first9Button;
    this.nineSelector = nineSelector;
    this.second9Button = second9Button;
  }

  public abstract void setNine(@Nullable java.lang.Integer nine);

  @Nullable
  public java.lang.Integer getNine() {
    return mNine;
  }

  public abstract void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> holeData);

  @Nullable
  public java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> getHoleData() {
    return mHoleData;
  }

  @NonNull
  public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends
    // layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<RvHcpTableItemBinding>inflateInternal(inflater, R.layout.rv_hcp_table_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached, with no parent layout parameters until
    // a caller adds it.
    return ViewDataBinding.<RvHcpTableItemBinding>inflateInternal(inflater, R.layout.rv_hcp_table_item, null, false, component);
  }

  @NonNull
  public static RvHcpTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (RvHcpTableItemBinding)bind(component, view, R.layout.rv_hcp_table_item);
  }
}
