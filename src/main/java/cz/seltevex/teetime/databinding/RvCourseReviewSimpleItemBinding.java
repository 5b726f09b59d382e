/*
 * Declares the typed handle for the rv_course_review_simple_item layout. It exposes the action
 * icon, the score view and the text view, and holds one bindable CourseReview. Subclasses
 * implement setItem to store the review and schedule a rebind. The static inflate and bind helpers
 * either inflate this layout resource into a new binding or wrap a view already inflated from it.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseReview;

public abstract class RvCourseReviewSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView text;

  /**
   * Returned unchanged by getItem; the setter's annotation allows null.
   */
  @Bindable
  protected CourseReview mItem;

  protected RvCourseReviewSimpleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionView, TextView score, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.score = score;
    this.text = text;
  }

  public abstract void setItem(@Nullable CourseReview item);

  @Nullable
  public CourseReview getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static RvCourseReviewSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseReviewSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvCourseReviewSimpleItemBinding>inflateInternal(inflater, R.layout.rv_course_review_simple_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned view to a
   * hierarchy.
   */
  @NonNull
  public static RvCourseReviewSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseReviewSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCourseReviewSimpleItemBinding>inflateInternal(inflater, R.layout.rv_course_review_simple_item, null, false, component);
  }

  @NonNull
  public static RvCourseReviewSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component and casts the looked-up binding to this type.
   */
  @Deprecated
  public static RvCourseReviewSimpleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvCourseReviewSimpleItemBinding)bind(component, view, R.layout.rv_course_review_simple_item);
  }
}
