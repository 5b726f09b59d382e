/*
 * Abstract binding for rv_text_input_item that exposes its EditText and holds one bindable
 * TextInputItem. Callers get it from the static inflate or bind factories and then call setItem.
 * The subclass implementation stores mItem and drives the field from it, and getItem returns the
 * stored item.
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
 * Base binding for rv_text_input_item: one editable text field.
 */
public abstract class RvTextInputItemBinding extends ViewDataBinding {
    /**
     * Public, so callers can reach the field directly; the subclass passes it in from its mapped
     * views.
     */
    @NonNull
    public final android.widget.EditText editText;

    /**
     * Set only through the subclass's setItem; null leaves the field without a source item.
     */
    @Bindable
    protected cz.seltevex.teetime.utils.formitems.TextInputItem mItem;

    protected RvTextInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The EditText arrives already cast by the subclass; this constructor only stores it.
        this.editText = editText;
    }

    /**
     * Abstract, so storing the item and rebinding happen only in the subclass.
     */
    public abstract void setItem(@Nullable cz.seltevex.teetime.utils.formitems.TextInputItem Item);

    @Nullable
    public cz.seltevex.teetime.utils.formitems.TextInputItem getItem() {
        return mItem;
    }

    @NonNull
    public static RvTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return ViewDataBinding.<RvTextInputItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_text_input_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTextInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root view gets no container layout params.
        return ViewDataBinding.<RvTextInputItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_text_input_item, null, false, component);
    }
    @NonNull
    public static RvTextInputItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from rv_text_input_item instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextInputItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view of this layout.
        return (RvTextInputItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_text_input_item);
    }
}
