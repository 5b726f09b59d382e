/*
 * Declares the typed handle for the rv_radio_selector_item layout: five non-null view fields, two
 * bindable variables read through getters and written through abstract setters, and static
 * factories. Each factory either inflates the layout or binds a view that is already inflated. The
 * overloads without a component forward to the deprecated overloads with the default binding
 * component, so every path ends at the same layout id.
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
 * Base binding for rv_radio_selector_item: one pickable item with icon, name, second line, value and an action icon.
 */
public abstract class RvRadioSelectorItemBinding extends ViewDataBinding {
    /**
     * The five views are assigned once in the constructor and never replaced; a subclass passes
     * them in the order of the constructor's parameters.
     */
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView secondLineView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Backing field for setModel. The subclass setter writes it before marking the model dirty, so
     * getModel returns the newest value even before the views are rebound.
     */
    @Bindable
    protected cz.seltevex.teetime.model.IBasicItem mModel;

    @Bindable
    protected java.lang.String mSecondLine;

    /**
     * The views arrive already located, so this constructor only stores them. _localFieldCount is
     * handed to the superclass unchanged.
     */
    protected RvRadioSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView, android.widget.ImageView iconView, android.widget.TextView secondLineView, android.widget.TextView titleView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.secondLineView = secondLineView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setModel(@Nullable cz.seltevex.teetime.model.IBasicItem Model);

    @Nullable
    public cz.seltevex.teetime.model.IBasicItem getModel() {
        return mModel;
    }

    public abstract void setSecondLine(@Nullable java.lang.String SecondLine);

    @Nullable
    public java.lang.String getSecondLine() {
        return mSecondLine;
    }

    @NonNull
    public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root is used only for layout parameters, and the
        // returned binding's root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvRadioSelectorItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_radio_selector_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
        // parameters and the caller must place it in a container.
        return ViewDataBinding.<RvRadioSelectorItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_radio_selector_item, null, false, component);
    }
    @NonNull
    public static RvRadioSelectorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvRadioSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an rv_radio_selector_item layout.
        return (RvRadioSelectorItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_radio_selector_item);
    }
}
