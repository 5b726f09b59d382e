/*
 * Declares the typed handle for the rv_course_rating_item layout. It exposes the three views the
 * layout gives ids to and holds two bindable values, a CourseRating item and an expanded flag.
 * Subclasses supply setItem and setExpanded, which store the value and schedule a rebind. The
 * static inflate and bind helpers either create a binding from this layout resource or attach one
 * to a view that is already inflated.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseRating;

public abstract class RvCourseRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout totalRatingWrap;

  /**
   * Nullable holder of the expanded state; the subclass treats null the same as false when it
   * binds.
   */
  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected CourseRating mItem;

  protected RvCourseRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, RatingBar ratingBar, LinearLayout totalRatingWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.ratingBar = ratingBar;
    this.totalRatingWrap = totalRatingWrap;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setItem(@Nullable CourseRating item);

  @Nullable
  public CourseRating getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent. The new view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static RvCourseRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvCourseRatingItemBinding>inflateInternal(inflater, R.layout.rv_course_rating_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static RvCourseRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCourseRatingItemBinding>inflateInternal(inflater, R.layout.rv_course_rating_item, null, false, component);
  }

  @NonNull
  public static RvCourseRatingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view already inflated from this layout and casts it to
   * this type.
   */
  @Deprecated
  public static RvCourseRatingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvCourseRatingItemBinding)bind(component, view, R.layout.rv_course_rating_item);
  }
}
