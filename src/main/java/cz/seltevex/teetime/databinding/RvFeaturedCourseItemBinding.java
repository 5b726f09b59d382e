/*
 * Declares the actionView reference and the CourseLocation model slot for rv_featured_course_item,
 * with static factories that inflate or bind that layout. setModel is implemented by the subclass,
 * which stores the model and schedules the rebind. getModel returns the last stored model, or null
 * before any has been set. Every factory passes the layout id to ViewDataBinding, and a default
 * component is filled in when none is given.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseLocation;

/**
 * Nearest-course row on the home screen; the subclass binds the CourseLocation.
 */
public abstract class RvFeaturedCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  /**
   * Only the subclass's setModel writes this field; reading it through getModel does not trigger a
   * rebind.
   */
  @Bindable
  protected CourseLocation mModel;

  /**
   * actionView comes from the subclass's bindings array, and _localFieldCount is passed straight
   * on to the base class.
   */
  protected RvFeaturedCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setModel(@Nullable CourseLocation model);

  @Nullable
  public CourseLocation getModel() {
    return mModel;
  }

  @NonNull
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<RvFeaturedCourseItemBinding>inflateInternal(inflater, R.layout.rv_featured_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFeaturedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<RvFeaturedCourseItemBinding>inflateInternal(inflater, R.layout.rv_featured_course_item, null, false, component);
  }

  @NonNull
  public static RvFeaturedCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFeaturedCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws a ClassCastException if the binding returned for view is not for
    // rv_featured_course_item.
    return (RvFeaturedCourseItemBinding)bind(component, view, R.layout.rv_featured_course_item);
  }
}
