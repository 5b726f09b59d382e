/*
 * Declares the binding for rv_startlist_reg_item: the actionView reference, two bindable values (a
 * golfer model and a discount-selection Boolean) and static factories. The inflate overloads
 * without a component use the default from DataBindingUtil and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal with this layout id and cast the returned
 * binding to this type. bind attaches to an already inflated view instead of creating a new one.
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
import cz.seltevex.teetime.model.IGolfer;

public abstract class RvStartlistRegItemBinding extends ViewDataBinding {
  /**
   * Image view exposed to callers. Its behaviour, such as any click handling, is set outside this
   * binding.
   */
  @NonNull
  public final ImageView actionView;

  /**
   * Written by the subclass setter. The getter returns it as stored, which may be null.
   */
  @Bindable
  protected Boolean mSelectedDiscount;

  /**
   * The golfer shown in the row. Subclasses read it when binding views.
   */
  @Bindable
  protected IGolfer mModel;

  protected RvStartlistRegItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setSelectedDiscount(@Nullable Boolean selectedDiscount);

  @Nullable
  public Boolean getSelectedDiscount() {
    return mSelectedDiscount;
  }

  public abstract void setModel(@Nullable IGolfer model);

  @Nullable
  public IGolfer getModel() {
    return mModel;
  }

  @NonNull
  public static RvStartlistRegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvStartlistRegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. root may be null, in which
    // case it cannot be attached.
    return (RvStartlistRegItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_startlist_reg_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvStartlistRegItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvStartlistRegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the row is inflated standalone.
    return (RvStartlistRegItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_startlist_reg_item, null, false, component);
  }

  @NonNull
  public static RvStartlistRegItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvStartlistRegItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout rather than inflating one, and casts the result to
    // this type.
    return (RvStartlistRegItemBinding)bind(component, view, R.layout.rv_startlist_reg_item);
  }
}
