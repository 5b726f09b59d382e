/*
 * Gives typed access to the rv_golfer_item_startlist_dummy layout: it exposes the single TextView
 * the layout holds and offers factories that either inflate the layout or attach to a view already
 * inflated from it. Every overload ends in the ViewDataBinding helpers with
 * R.layout.rv_golfer_item_startlist_dummy. When no component is given, the default one from
 * DataBindingUtil is passed. The subclass finds the views and passes the text view in.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Data-binding base for rv_golfer_item_startlist_dummy: a free slot or drop target whose text the holder sets.
 */
public abstract class RvGolferItemStartlistDummyBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once by the subclass constructor from the view mapped to
   * R.id.textView; callers write the slot text straight to it.
   */
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected RvGolferItemStartlistDummyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds the row to root at once, which a
   * RecyclerView adapter must not do for item views.
   */
  @NonNull
  public static RvGolferItemStartlistDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferItemStartlistDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvGolferItemStartlistDummyBinding>inflateInternal(inflater, R.layout.rv_golfer_item_startlist_dummy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params that depend on a parent are not resolved for the
   * root.
   */
  @NonNull
  public static RvGolferItemStartlistDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvGolferItemStartlistDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvGolferItemStartlistDummyBinding>inflateInternal(inflater, R.layout.rv_golfer_item_startlist_dummy, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an item view passed to a holder.
   */
  @NonNull
  public static RvGolferItemStartlistDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvGolferItemStartlistDummyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvGolferItemStartlistDummyBinding)bind(component, view, R.layout.rv_golfer_item_startlist_dummy);
  }
}
