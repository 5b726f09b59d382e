/*
 * Holds the four views of rv_form_radio_item, an icon, a title, a value and an action image, plus
 * a bindable FormItem that a subclass writes into them. inflate builds the row from the layout,
 * and bind wraps a row already inflated from it. Shorter overloads forward to longer ones with
 * DataBindingUtil's default component. getModel only returns the stored field, while setModel is
 * abstract.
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
 * Base binding for rv_form_radio_item: icon, title, value and an action arrow of one form row.
 */
public abstract class RvFormRadioItemBinding extends ViewDataBinding {
    /**
     * Image at the row's end that the subclass shows or hides from the model's showAction.
     */
    @NonNull
    public final android.widget.ImageView actionView;
    /**
     * Leading image that the subclass fills from the model's image.
     */
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Text views for the row title and for the value, which the subclass fills from the
     * description.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * FormItem last given to setModel; null until set.
     */
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.FormItem mModel;

    /**
     * Takes the four views already found in the inflated layout, so all fields are set before
     * binding.
     */
    protected RvFormRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Abstract: the subclass keeps the model and schedules the row to be rebound.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.utils.formitems.FormItem Model);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.FormItem getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root only gives layout parameters and the caller must add the view.
     */
    @NonNull
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rv_form_radio_item through ViewDataBinding, which creates the matching binding.
        return ViewDataBinding.<RvFormRadioItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_radio_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<RvFormRadioItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_radio_item, null, false, component);
    }
    @NonNull
    public static RvFormRadioItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs a view inflated from rv_form_radio_item.
        return (RvFormRadioItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_radio_item);
    }
}
