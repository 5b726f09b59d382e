/*
 * Declares the typed handle for the fragment_offer_detail layout: actionButton as its only view
 * field, a nullable OfferDetailViewModel slot and static factories. The inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 * FragmentOfferDetailBindingImpl fills in setViewModel and the bindings and writes mViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.messages.OfferDetailViewModel;

/**
 * Partner offer detail: image, title, text and the button that opens the offer link.
 */
public abstract class FragmentOfferDetailBinding extends ViewDataBinding {
  /**
   * The one view with a public field; the subclass drives its visibility from the offer's link.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Written by FragmentOfferDetailBindingImpl.setViewModel; null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected OfferDetailViewModel mViewModel;

  protected FragmentOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable OfferDetailViewModel viewModel);

  @Nullable
  public OfferDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferDetailBinding>inflateInternal(inflater, R.layout.fragment_offer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferDetailBinding>inflateInternal(inflater, R.layout.fragment_offer_detail, null, false, component);
  }

  @NonNull
  public static FragmentOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_offer_detail; the base bind result is cast
    // to this type.
    return (FragmentOfferDetailBinding)bind(component, view, R.layout.fragment_offer_detail);
  }
}
