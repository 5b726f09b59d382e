/*
 * Declares the binding type for the labeled checkbox form row. It exposes the checkbox, icon and
 * title views and keeps a CheckBoxItem model, leaving the binding of that model to a subclass's
 * setModel. It exposes no label view; the shown subclass keeps its own private one. Its static
 * inflate and bind methods create instances for the rv_form_checkbox_labeled_item layout, and the
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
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

import cz.seltevex.teetime.utils.formitems.CheckBoxItem;

public abstract class RvFormCheckboxLabeledItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox actionView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Bindable, so changes can be reported through notifyPropertyChanged. It is assigned in the
     * subclass's setModel.
     */
    @Bindable
    protected CheckBoxItem mModel;

    /**
     * The views come already located in the inflated layout. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected RvFormCheckboxLabeledItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.CheckBox actionView, android.widget.ImageView iconView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the model and schedule the rebind that pushes it into the views.
     */
    public abstract void setModel(@Nullable CheckBoxItem Model);

    @Nullable
    public CheckBoxItem getModel() {
        // Returns the model a subclass last stored, or null if none has been stored.
        return mModel;
    }

    @NonNull
    public static RvFormCheckboxLabeledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxLabeledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params to the inflated view.
        return ViewDataBinding.<RvFormCheckboxLabeledItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_checkbox_labeled_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormCheckboxLabeledItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxLabeledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no parent layout params and is
        // attached nowhere.
        return ViewDataBinding.<RvFormCheckboxLabeledItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_checkbox_labeled_item, null, false, component);
    }
    @NonNull
    public static RvFormCheckboxLabeledItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxLabeledItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one. The cast
        // narrows the generic result.
        return (RvFormCheckboxLabeledItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_checkbox_labeled_item);
    }
}
