/*
 * Base binding for a course offer row, carrying a bindable PartnerOffer that the subclass's
 * setModel writes and getModel returns. Its static helpers inflate or bind the rv_offer_course
 * layout, each ending in ViewDataBinding's inflateInternal or bind. The forms without a component
 * pass DataBindingUtil's default.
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
import cz.seltevex.teetime.model.PartnerOffer;

/**
 * Course offer row: image, title and text.
 */
public abstract class RvOfferCourseBinding extends ViewDataBinding {
  /**
   * Null until a model is set; the subclass reads its image, title and text.
   */
  @Bindable
  protected PartnerOffer mModel;

  protected RvOfferCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PartnerOffer model);

  @Nullable
  public PartnerOffer getModel() {
    return mModel;
  }

  @NonNull
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the row stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvOfferCourseBinding>inflateInternal(inflater, R.layout.rv_offer_course, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the row is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<RvOfferCourseBinding>inflateInternal(inflater, R.layout.rv_offer_course, null, false, component);
  }

  @NonNull
  public static RvOfferCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOfferCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from rv_offer_course.
    return (RvOfferCourseBinding)bind(component, view, R.layout.rv_offer_course);
  }
}
