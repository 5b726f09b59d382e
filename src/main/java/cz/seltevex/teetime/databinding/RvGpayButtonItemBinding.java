/*
 * Gives typed access to the Google Pay row layout, whose only exposed member is the binding of an
 * included button layout. The static factories inflate R.layout.rv_gpay_button_item, or attach to
 * an existing view, through the ViewDataBinding helpers. When none is passed, they use the default
 * component. The subclass builds the nested binding and hands it to the constructor, and callers
 * work with googlePayButton directly because the row declares no variables.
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
 * Base binding for rv_gpay_button_item: the Google Pay button row.
 */
public abstract class RvGpayButtonItemBinding extends ViewDataBinding {
    /**
     * Nested binding for the included button, set once in the constructor; reach the button's
     * views through it rather than by searching the row.
     */
    @NonNull
    public final cz.seltevex.teetime.databinding.BuyWithGooglepayButtonBinding googlePayButton;

    /**
     * The nested binding arrives already built, so its views are mapped before this constructor
     * runs.
     */
    protected RvGpayButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.seltevex.teetime.databinding.BuyWithGooglepayButtonBinding googlePayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.googlePayButton = googlePayButton;
    }

    /**
     * Pass the parent with attachToRoot false inside an adapter, so the row gets layout params
     * without being added.
     */
    @NonNull
    public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvGpayButtonItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_gpay_button_item, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so parent-dependent layout params are not resolved.
     */
    @NonNull
    public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvGpayButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvGpayButtonItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_gpay_button_item, null, false, component);
    }
    /**
     * Attaches to a row view already inflated from rv_gpay_button_item.
     */
    @NonNull
    public static RvGpayButtonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvGpayButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvGpayButtonItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_gpay_button_item);
    }
}
