/*
 * Describes a selectable golfer row through two bindable inputs: the golfer shown and whether the
 * row is checked. The getters are here, and the setters are left to the subclass, which pushes the
 * values into the views. Callers first inflate or bind through the static factories, which all
 * resolve to R.layout.rv_golfer_selectable_item. They then call setModel and setSelected, and the
 * views change on the next rebind, not inside the setter.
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
import cz.seltevex.teetime.model.IGolfer;

/**
 * Data-binding base for rv_golfer_selectable_item: a golfer row with a check showing whether it is selected.
 */
public abstract class RvGolferSelectableItemBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null; the concrete binding unboxes it with safeUnbox, which reads null as
   * unchecked.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Source of the photo, full name and hcp; null leaves all three inputs null.
   */
  @Bindable
  protected IGolfer mModel;

  /**
   * No observable fields are tracked; the subclass passes 0 for the count.
   */
  protected RvGolferSelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The value lands in mSelected at once and getSelected returns it immediately, while the check
   * box changes only when bindings execute.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Stored in mModel before the rebind is scheduled, so getModel returns the new golfer even while
   * the views still show the old one.
   */
  public abstract void setModel(@Nullable IGolfer model);

  @Nullable
  public IGolfer getModel() {
    return mModel;
  }

  /**
   * Pass the RecyclerView as root with attachToRoot false, so the row gets the parent's layout
   * params without being added to it.
   */
  @NonNull
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvGolferSelectableItemBinding>inflateInternal(inflater, R.layout.rv_golfer_selectable_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvGolferSelectableItemBinding>inflateInternal(inflater, R.layout.rv_golfer_selectable_item, null, false, component);
  }

  /**
   * Attaches to a row view that was already inflated from rv_golfer_selectable_item.
   */
  @NonNull
  public static RvGolferSelectableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvGolferSelectableItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvGolferSelectableItemBinding)bind(component, view, R.layout.rv_golfer_selectable_item);
  }
}
