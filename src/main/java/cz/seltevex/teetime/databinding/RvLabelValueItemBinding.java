/*
 * Abstract data-binding base for the rv_label_value_item layout. It holds the layout's three text
 * views and the three nullable strings bound to them, and leaves the setters to a subclass that
 * records which string changed and schedules a rebind. Instances come from the static inflate or
 * bind methods. These resolve the layout resource and use the default binding component when none
 * is passed.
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
 * Base binding for rv_label_value_item: a label with an optional second line, and a value on the right.
 */
public abstract class RvLabelValueItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView secondLineView;
    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Backing fields for the getters below. Each getter returns whatever was last set, or null
     * before any set.
     */
    @Bindable
    protected java.lang.String mLabel;

    @Bindable
    protected java.lang.String mSecondLine;

    @Bindable
    protected java.lang.String mValue;

    /**
     * Receives the views that the subclass has already looked up. The subclass passes 0 for
     * _localFieldCount, as it tracks no observable fields.
     */
    protected RvLabelValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView labelView, android.widget.TextView secondLineView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.secondLineView = secondLineView;
        this.valueView = valueView;
    }

    public abstract void setLabel(@Nullable java.lang.String Label);

    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }

    public abstract void setSecondLine(@Nullable java.lang.String SecondLine);

    @Nullable
    public java.lang.String getSecondLine() {
        return mSecondLine;
    }

    public abstract void setValue(@Nullable java.lang.String Value);

    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }

    @NonNull
    public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is only a reference for the inflated row, and the row is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvLabelValueItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_label_value_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLabelValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // wherever it belongs.
        return ViewDataBinding.<RvLabelValueItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_label_value_item, null, false, component);
    }
    @NonNull
    public static RvLabelValueItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLabelValueItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an rv_label_value_item layout.
        return (RvLabelValueItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_label_value_item);
    }
}
