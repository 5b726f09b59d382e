/*
 * Abstract binding type for rv_two_buttons_item, exposing both Button views directly and keeping
 * two nullable label strings. Each label has its own abstract setter, implemented by the concrete
 * subclass, and a plain getter. The static factories route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. They default the component to
 * DataBindingUtil.getDefaultComponent() when none is passed.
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

/**
 * Data-binding base for rv_two_buttons_item: two buttons side by side (accept / refuse).
 */
public abstract class RvTwoButtonsItemBinding extends ViewDataBinding {
  /**
   * Public, so callers can attach click listeners directly. The binding itself only sets its text.
   */
  @NonNull
  public final Button accept;

  @NonNull
  public final Button refuse;

  /**
   * Last label passed to setTextAccept. It reaches the button only on the next binding pass, and
   * null is passed through as it is.
   */
  @Bindable
  protected String mTextAccept;

  @Bindable
  protected String mTextRefuse;

  protected RvTwoButtonsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept,
      Button refuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.refuse = refuse;
  }

  /**
   * The two setters are independent. Changing one label marks only that button for the next pass.
   */
  public abstract void setTextAccept(@Nullable String textAccept);

  @Nullable
  public String getTextAccept() {
    return mTextAccept;
  }

  public abstract void setTextRefuse(@Nullable String textRefuse);

  @Nullable
  public String getTextRefuse() {
    return mTextRefuse;
  }

  @NonNull
  public static RvTwoButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTwoButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal gives this layout id to the data-binding machinery, which returns the
    // concrete binding typed as this base class.
    return ViewDataBinding.<RvTwoButtonsItemBinding>inflateInternal(inflater, R.layout.rv_two_buttons_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTwoButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTwoButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvTwoButtonsItemBinding>inflateInternal(inflater, R.layout.rv_two_buttons_item, null, false, component);
  }

  @NonNull
  public static RvTwoButtonsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTwoButtonsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from rv_two_buttons_item.
    return (RvTwoButtonsItemBinding)bind(component, view, R.layout.rv_two_buttons_item);
  }
}
