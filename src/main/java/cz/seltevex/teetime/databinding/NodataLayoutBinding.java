/*
 * Gives a binding type for the nodata_layout layout that has no variables and exposes no view
 * fields. Its static factories only inflate or wrap that layout. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.nodata_layout.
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
 * Base binding for nodata_layout: the message shown instead of an empty list.
 */
public abstract class NodataLayoutBinding extends ViewDataBinding {

    /**
     * Receives no views, because nothing in the layout is exposed as a field.
     */
    protected NodataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NodataLayoutBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.nodata_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NodataLayoutBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.nodata_layout, null, false, component);
    }
    @NonNull
    public static NodataLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NodataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is nodata_layout.
        return (NodataLayoutBinding)bind(component, view, cz.seltevex.teetime.R.layout.nodata_layout);
    }
}
