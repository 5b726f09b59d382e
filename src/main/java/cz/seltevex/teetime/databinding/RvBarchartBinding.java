package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * A bar chart row of the personal page; the adapter puts one bar per value into chart.
 */
public abstract class RvBarchartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout chart;

  protected RvBarchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  @NonNull
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvBarchartBinding>inflateInternal(inflater, R.layout.rv_barchart, root, attachToRoot, component);
  }

  @NonNull
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvBarchartBinding>inflateInternal(inflater, R.layout.rv_barchart, null, false, component);
  }

  @NonNull
  public static RvBarchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvBarchartBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvBarchartBinding)bind(component, view, R.layout.rv_barchart);
  }
}
