/*
 * Abstract binding base for rv_golfer_item_startlist that holds a nullable IGolfer in mModel and
 * exposes none of the layout's views. Only the subclass writes into the views, through its own
 * private fields. The inflate overloads create the layout through ViewDataBinding with an optional
 * parent, and the bind overloads wrap a view that is already inflated. Both fall back to
 * DataBindingUtil's default component when none is given.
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
 * Data-binding base for rv_golfer_item_startlist: one golfer cell of a flight (photo, name, HCP).
 */
public abstract class RvGolferItemStartlistBinding extends ViewDataBinding {
  /**
   * Stays null until setModel; getModel returns whatever was last stored, null included.
   */
  @Bindable
  protected IGolfer mModel;

  /**
   * Takes no views: the subclass keeps its own references, so code outside cannot reach the photo
   * or text views through this type.
   */
  protected RvGolferItemStartlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the golfer, mark it dirty and request a rebind; a null golfer is
   * allowed.
   */
  public abstract void setModel(@Nullable IGolfer model);

  @Nullable
  public IGolfer getModel() {
    return mModel;
  }

  @NonNull
  public static RvGolferItemStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static RvGolferItemStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvGolferItemStartlistBinding>inflateInternal(inflater, R.layout.rv_golfer_item_startlist, root, attachToRoot, component);
  }

  @NonNull
  public static RvGolferItemStartlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters come from one.
   */
  @NonNull
  @Deprecated
  public static RvGolferItemStartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvGolferItemStartlistBinding>inflateInternal(inflater, R.layout.rv_golfer_item_startlist, null, false, component);
  }

  @NonNull
  public static RvGolferItemStartlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding for a view that is the root of rv_golfer_item_startlist.
   */
  @Deprecated
  public static RvGolferItemStartlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvGolferItemStartlistBinding)bind(component, view, R.layout.rv_golfer_item_startlist);
  }
}
