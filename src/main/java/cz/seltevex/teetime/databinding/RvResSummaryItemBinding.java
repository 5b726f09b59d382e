/*
 * Abstract binding for rv_res_summary_item that exposes the row's icon ImageView directly and
 * holds one bindable text string. Callers get it from the static inflate or bind factories and
 * then call setText. A subclass implements setText to store mText and refresh the view, and
 * getText returns the stored value.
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

/**
 * Data-binding base for rv_res_summary_item: the reservation summary text with its icon.
 */
public abstract class RvResSummaryItemBinding extends ViewDataBinding {
  /**
   * Public, so callers set the icon themselves; no bindable property here drives it.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Written only by the subclass's setText and may be null.
   */
  @Bindable
  protected String mText;

  protected RvResSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The icon view is handed in by the subclass from its mapped views, not looked up here.
    this.iconView = iconView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, the one used when the app installs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the row.
    return ViewDataBinding.<RvResSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_summary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view has no container layout params until something adds it.
    return ViewDataBinding.<RvResSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_summary_item, null, false, component);
  }

  public static RvResSummaryItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from rv_res_summary_item.
    return (RvResSummaryItemBinding)bind(component, view, R.layout.rv_res_summary_item);
  }
}
