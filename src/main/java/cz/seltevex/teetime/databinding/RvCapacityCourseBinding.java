/*
 * Gives typed access to the rv_capacity_course layout: seven TextViews, day1 to day7, and a
 * CapacityCourseOverview model variable. The static inflate and bind factories forward to
 * inflateInternal or bind with R.layout.rv_capacity_course. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). A subclass passes in the seven views and
 * implements setModel, which the model getter reads back through mModel.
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
 * One course of the capacities overview: its name and the free capacity of the seven days of
 * the week, day1 (Monday) to day7 (Sunday).
 */
public abstract class RvCapacityCourseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView day1;

  @NonNull
  public final android.widget.TextView day2;

  @NonNull
  public final android.widget.TextView day3;

  @NonNull
  public final android.widget.TextView day4;

  @NonNull
  public final android.widget.TextView day5;

  @NonNull
  public final android.widget.TextView day6;

  @NonNull
  public final android.widget.TextView day7;

  /**
   * Null until setModel assigns it, and getModel returns it unchanged, so row code must handle
   * null.
   */
  @Bindable
  protected cz.seltevex.teetime.model.CapacityCourseOverview mModel;

  /**
   * All seven parameters are TextViews, so their order alone decides which field gets which view.
   * A swapped argument compiles but shows a day's value in the wrong column.
   */
  protected RvCapacityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView day1,
      android.widget.TextView day2,
      android.widget.TextView day3,
      android.widget.TextView day4,
      android.widget.TextView day5,
      android.widget.TextView day6,
      android.widget.TextView day7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  /**
   * getModel returns mModel, so an implementation must assign that field for the getter to see the
   * model.
   */
  public abstract void setModel(@Nullable cz.seltevex.teetime.model.CapacityCourseOverview model);

  @Nullable
  public cz.seltevex.teetime.model.CapacityCourseOverview getModel() {
    return mModel;
  }

  @NonNull
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always R.layout.rv_capacity_course, whatever component is passed.
    return ViewDataBinding.<RvCapacityCourseBinding>inflateInternal(inflater, R.layout.rv_capacity_course, root, attachToRoot, component);
  }

  @NonNull
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvCapacityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCapacityCourseBinding>inflateInternal(inflater, R.layout.rv_capacity_course, null, false, component);
  }

  @NonNull
  public static RvCapacityCourseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from rv_capacity_course instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvCapacityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching rv_capacity_course.
    return (RvCapacityCourseBinding)bind(component, view, R.layout.rv_capacity_course);
  }
}
