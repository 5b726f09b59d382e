/*
 * Declares the typed handle for the rv_course_review_full_item layout. It exposes the rating bar,
 * the review text view and the total-rating container, and holds one bindable CourseReview.
 * Subclasses implement setItem to store the review and schedule a rebind. The static inflate and
 * bind helpers create a binding from this layout resource or attach one to a view that is already
 * inflated.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseReview;

public abstract class RvCourseReviewFullItemBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout totalRatingWrap;

  /**
   * Returned unchanged by getItem. It may be null, in which case the subclass binds null texts and
   * a zero rating.
   */
  @Bindable
  protected CourseReview mItem;

  protected RvCourseReviewFullItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratingBar, TextView text, LinearLayout totalRatingWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.text = text;
    this.totalRatingWrap = totalRatingWrap;
  }

  public abstract void setItem(@Nullable CourseReview item);

  @Nullable
  public CourseReview getItem() {
    return mItem;
  }

  /**
   * Passes the default DataBindingComponent; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static RvCourseReviewFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseReviewFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvCourseReviewFullItemBinding>inflateInternal(inflater, R.layout.rv_course_review_full_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static RvCourseReviewFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCourseReviewFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCourseReviewFullItemBinding>inflateInternal(inflater, R.layout.rv_course_review_full_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static RvCourseReviewFullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCourseReviewFullItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvCourseReviewFullItemBinding)bind(component, view, R.layout.rv_course_review_full_item);
  }
}
