/*
 * Base type for a popup text input row. It exposes a title view and a value view as public fields
 * and holds the PopupTextInputItem passed to setItem. The static inflate and bind overloads end in
 * inflateInternal or bind with rv_popup_text_input_item, using DataBindingUtil's default component
 * when none is given.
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
 * Base binding for rv_popup_text_input_item: what is asked for and the current text.
 */
public abstract class RvPopupTextInputItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass mapped, and never reassigned.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Written by the implementation's setItem and returned by getItem; null until an item is set.
     */
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.PopupTextInputItem mItem;

    /**
     * The subclass passes 0 local fields, so nothing inside the item is observed.
     */
    protected RvPopupTextInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Implementations store the item and schedule a rebind instead of writing the views directly.
     */
    public abstract void setItem(@Nullable cz.seltevex.teetime.utils.formitems.PopupTextInputItem Item);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.PopupTextInputItem getItem() {
        return mItem;
    }

    @NonNull
    public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<RvPopupTextInputItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_popup_text_input_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated detached.
        return ViewDataBinding.<RvPopupTextInputItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_popup_text_input_item, null, false, component);
    }
    @NonNull
    public static RvPopupTextInputItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvPopupTextInputItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from rv_popup_text_input_item.
        return (RvPopupTextInputItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_popup_text_input_item);
    }
}
