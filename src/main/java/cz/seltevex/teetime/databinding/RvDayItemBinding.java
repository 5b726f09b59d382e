/*
 * Exposes the binding of the included day selector for rv_day_item, plus the static factories that
 * inflate or bind that layout by its id. There is no bindable variable, so callers work with the
 * selector's views through daySelector. Factories without a component argument pass
 * DataBindingUtil's default component.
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

/**
 * Base binding for rv_day_item: the today / tomorrow / other date selector.
 */
public abstract class RvDayItemBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a plain view. The subclass constructor
     * creates it from the root view of the include.
     */
    @NonNull
    public final cz.seltevex.teetime.databinding.ResDaySelectorBinding daySelector;

    /**
     * The concrete subclass passes 0 as _localFieldCount, since it tracks nothing observable.
     */
    protected RvDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.seltevex.teetime.databinding.ResDaySelectorBinding daySelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daySelector = daySelector;
    }

    @NonNull
    public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root at once; false only uses root for layout params.
        return ViewDataBinding.<RvDayItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_day_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and is left detached for the caller to add.
        return ViewDataBinding.<RvDayItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_day_item, null, false, component);
    }
    @NonNull
    public static RvDayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDayItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the returned binding is not for rv_day_item.
        return (RvDayItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_day_item);
    }
}
