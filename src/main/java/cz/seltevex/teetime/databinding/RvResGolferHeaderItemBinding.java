/*
 * Declares the typed handle for the rv_res_golfer_header_item layout: three bindable strings
 * (currency, price, title), each with a getter and an abstract setter, plus static factories. No
 * views are exposed. The factories without a component forward to the deprecated overloads with
 * the default binding component, so all paths use the same layout id.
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
 * Data-binding base for rv_res_golfer_header_item: a player heading with an optional price.
 */
public abstract class RvResGolferHeaderItemBinding extends ViewDataBinding {
  /**
   * The three strings are plain fields. In the subclass, each setter writes one of them and marks
   * only its own dirty bit.
   */
  @Bindable
  protected String mCurrency;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mTitle;

  /**
   * No view references are passed up, so every view in this layout stays private to the subclass.
   */
  protected RvResGolferHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<RvResGolferHeaderItemBinding>inflateInternal(inflater, R.layout.rv_res_golfer_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResGolferHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<RvResGolferHeaderItemBinding>inflateInternal(inflater, R.layout.rv_res_golfer_header_item, null, false, component);
  }

  public static RvResGolferHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResGolferHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an rv_res_golfer_header_item layout.
    return (RvResGolferHeaderItemBinding)bind(component, view, R.layout.rv_res_golfer_header_item);
  }
}
