/*
 * Holds the title view and the two image buttons of rv_form_header_item, plus a bindable
 * HeaderItem that a subclass turns into view content. inflate builds the row from the layout, and
 * bind wraps a row already inflated from it. Short overloads forward to long ones with
 * DataBindingUtil's default component. getModel only returns the stored field, while setModel is
 * abstract and left to the subclass.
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
 * Base binding for rv_form_header_item: a section title with two optional action buttons.
 */
public abstract class RvFormHeaderItemBinding extends ViewDataBinding {
    /**
     * Image button that the subclass ties to the model's second action.
     */
    @NonNull
    public final android.widget.ImageView deleteButton;
    /**
     * Image button that the subclass ties to the model's first action and its icon.
     */
    @NonNull
    public final android.widget.ImageView editButton;
    /**
     * Text view for the section title.
     */
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * HeaderItem last given to setModel; null until set.
     */
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.HeaderItem mModel;

    /**
     * Takes views already found in the inflated layout, so all three fields are filled before the
     * first binding pass.
     */
    protected RvFormHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView deleteButton, android.widget.ImageView editButton, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.titleView = titleView;
    }

    /**
     * Abstract: the subclass keeps the model and schedules the row to be rebound.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.utils.formitems.HeaderItem Model);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.HeaderItem getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root only gives layout parameters and the caller must add the view.
     */
    @NonNull
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rv_form_header_item through ViewDataBinding, which creates the matching
        // binding.
        return ViewDataBinding.<RvFormHeaderItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_header_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<RvFormHeaderItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_form_header_item, null, false, component);
    }
    @NonNull
    public static RvFormHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs a view inflated from rv_form_header_item.
        return (RvFormHeaderItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_form_header_item);
    }
}
