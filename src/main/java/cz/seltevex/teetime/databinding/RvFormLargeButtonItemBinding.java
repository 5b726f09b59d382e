/*
 * Holds the Button of rv_form_large_button_item and its bindable label, which a subclass writes
 * into the button. inflate creates the view from the layout, and bind wraps one already inflated
 * from it. Short overloads forward to the long ones with DataBindingUtil's default component.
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
 * Base binding for rv_form_large_button_item: a large button that is the whole row.
 */
public abstract class RvFormLargeButtonItemBinding extends ViewDataBinding {
    /**
     * The large button, assigned once by the constructor.
     */
    @NonNull
    public final android.widget.Button button;

    /**
     * Label last given to setText; null until a setter runs.
     */
    @Bindable
    protected java.lang.String mText;

    /**
     * Takes the button already found in the inflated layout, so the field is set before binding.
     */
    protected RvFormLargeButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Abstract: the subclass stores the label and schedules a refresh.
     */
    public abstract void setText(@Nullable java.lang.String Text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    /**
     * With attachToRoot false, root only gives layout parameters and the caller must add the view.
     */
    @NonNull
    public static RvFormLargeButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormLargeButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rv_form_large_button_item through ViewDataBinding, which makes the matching
        // binding.
        return ViewDataBinding.<RvFormLargeButtonItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_large_button_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormLargeButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormLargeButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is not attached and gets no parent layout parameters.
        return ViewDataBinding.<RvFormLargeButtonItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_large_button_item, null, false, component);
    }
    @NonNull
    public static RvFormLargeButtonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormLargeButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs a view inflated from rv_form_large_button_item.
        return (RvFormLargeButtonItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_large_button_item);
    }
}
