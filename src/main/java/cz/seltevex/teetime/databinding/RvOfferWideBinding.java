/*
 * Base binding for a wide partner offer row, holding a bindable PartnerOffer that only a
 * subclass's setModel writes and getModel returns. Its static inflate and bind helpers all end in
 * ViewDataBinding's inflateInternal or bind with the rv_offer_wide layout id. The ones without a
 * component use DataBindingUtil's default.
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
 * Wide partner offer row: image, title and text.
 */
public abstract class RvOfferWideBinding extends ViewDataBinding {
  /**
   * Null before any setModel call or after a null model is set.
   */
  @Bindable
  protected PartnerOffer mModel;

  protected RvOfferWideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, root and observed-field count reach the parent, since this row exposes
    // no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PartnerOffer model);

  @Nullable
  public PartnerOffer getModel() {
    return mModel;
  }

  @NonNull
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<RvOfferWideBinding>inflateInternal(inflater, R.layout.rv_offer_wide, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOfferWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvOfferWideBinding>inflateInternal(inflater, R.layout.rv_offer_wide, null, false, component);
  }

  @NonNull
  public static RvOfferWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOfferWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from rv_offer_wide.
    return (RvOfferWideBinding)bind(component, view, R.layout.rv_offer_wide);
  }
}
