/*
 * Declares the two text views and the DateItem slot shared by the rv_date_item binding, plus
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the rv_date_item layout id, so the binding library
 * picks the concrete subclass. Overloads without a component argument pass DataBindingUtil's
 * default component.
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
 * Base binding for rv_date_item: what is asked for and the picked value, which opens the picker.
 */
public abstract class RvDateItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateField;
    @NonNull
    public final android.widget.TextView labelView;

    /**
     * The item is stored here so getItem works from the base type. Only the subclass's setItem
     * writes it, and that method also schedules the rebind.
     */
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.DateItem mItem;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The concrete date binding passes 1, for the item's date LiveData.
     */
    protected RvDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateField, android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateField = dateField;
        this.labelView = labelView;
    }

    public abstract void setItem(@Nullable cz.seltevex.teetime.utils.formitems.DateItem Item);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.DateItem getItem() {
        return mItem;
    }

    @NonNull
    public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. In that case no parent layout params are applied, and attachToRoot has
        // no effect.
        return ViewDataBinding.<RvDateItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_date_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so the caller has to add the
        // returned root view itself.
        return ViewDataBinding.<RvDateItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_date_item, null, false, component);
    }
    @NonNull
    public static RvDateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvDateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws a ClassCastException if the library returns a binding for a layout other
        // than rv_date_item.
        return (RvDateItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_date_item);
    }
}
