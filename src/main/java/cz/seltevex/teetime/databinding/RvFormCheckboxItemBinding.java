/*
 * Declares the binding type for the checkbox form row. It holds the checkbox, icon and title views
 * as public final fields and keeps a CheckBoxItem model, but leaves to a subclass how the model
 * reaches the views. Its static inflate and bind methods create an instance for the
 * rv_form_checkbox_item layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work.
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

public abstract class RvFormCheckboxItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox actionView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Marked Bindable so that changes can be announced through notifyPropertyChanged. Subclasses
     * assign it in their setModel.
     */
    @Bindable
    protected CheckBoxItem mModel;

    /**
     * The views arrive already found in the inflated layout. _localFieldCount is the number of
     * observable fields the subclass tracks and is passed straight to ViewDataBinding.
     */
    protected RvFormCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.CheckBox actionView, android.widget.ImageView iconView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * A subclass must store the model and arrange for the views to be rebound.
     */
    public abstract void setModel(@Nullable CheckBoxItem Model);

    @Nullable
    public CheckBoxItem getModel() {
        // Returns whatever a subclass last stored in mModel, or null if nothing was stored.
        return mModel;
    }

    @NonNull
    public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root supplies only layout params to the inflated
        // view, and the view is not added to it.
        return ViewDataBinding.<RvFormCheckboxItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_checkbox_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root gets no parent layout params and is attached
        // nowhere.
        return ViewDataBinding.<RvFormCheckboxItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_checkbox_item, null, false, component);
    }
    @NonNull
    public static RvFormCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        // The cast narrows the generic result.
        return (RvFormCheckboxItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_checkbox_item);
    }
}
