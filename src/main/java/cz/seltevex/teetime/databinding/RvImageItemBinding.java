/*
 * Declares the binding type for rv_image_item, which has no model variable, so it offers only the
 * static inflate and bind entry points. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent() as
 * the component.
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
 * Base binding for rv_image_item, a layout the app registers but no screen of this version inflates.
 */
public abstract class RvImageItemBinding extends ViewDataBinding {

    /**
     * The local field count is passed straight through; the subclass passes 0, as nothing
     * observable is bound.
     */
    protected RvImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvImageItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root itself.
        return ViewDataBinding.<RvImageItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_image_item, null, false, component);
    }
    @NonNull
    public static RvImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from rv_image_item for the cast to hold.
        return (RvImageItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_image_item);
    }
}
