/*
 * Abstract data-binding base for the rv_form_segmented_item layout: it exposes that layout's
 * RadioGroup as segmetedControl and holds a nullable SegmentedControlItem in mModel, which
 * subclasses set through setModel. Every static inflate and bind factory passes this same layout
 * resource to ViewDataBinding, so callers get a concrete subclass without naming it. The overloads
 * without a component argument pass DataBindingUtil's default component.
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
 * Base binding for rv_form_segmented_item: a segmented control whose segments the view holder adds.
 */
public abstract class RvFormSegmentedItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps, and final, so it stays the same
     * RadioGroup for the whole life of the binding.
     */
    @NonNull
    public final android.widget.RadioGroup segmetedControl;

    @Bindable
    protected cz.seltevex.teetime.utils.formitems.SegmentedControlItem mModel;

    protected RvFormSegmentedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup segmetedControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segmetedControl = segmetedControl;
    }

    /**
     * Implementations store the model and schedule a rebind; getModel returns what was stored, so
     * it gives null until a model is set.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.utils.formitems.SegmentedControlItem Model);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.SegmentedControlItem getModel() {
        return mModel;
    }

    @NonNull
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates rv_form_segmented_item; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvFormSegmentedItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_segmented_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the returned root has no layout parameters taken from one.
     */
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvFormSegmentedItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_segmented_item, null, false, component);
    }
    @NonNull
    public static RvFormSegmentedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind; it expects the root view of an
     * rv_form_segmented_item layout.
     */
    @NonNull
    @Deprecated
    public static RvFormSegmentedItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvFormSegmentedItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_segmented_item);
    }
}
