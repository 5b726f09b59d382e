/*
 * Abstract binding for rv_special_note that exposes the note's icon and title views and holds one
 * bindable SpecialNote model. Callers create it with the static inflate or bind factories and then
 * call setModel. A subclass implements that setter to store mModel and refresh the views, while
 * getModel returns whatever model was last stored.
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
 * Base binding for rv_special_note: a note with its icon.
 */
public abstract class RvSpecialNoteBinding extends ViewDataBinding {
    /**
     * Both views are public final, assigned once from the views the subclass mapped.
     */
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Written only by the subclass's setModel; null until it is set.
     */
    @Bindable
    protected cz.seltevex.teetime.model.SpecialNote mModel;

    protected RvSpecialNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * The signature accepts null, so implementations must handle a missing note.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.SpecialNote Model);

    @Nullable
    public cz.seltevex.teetime.model.SpecialNote getModel() {
        return mModel;
    }

    @NonNull
    public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return ViewDataBinding.<RvSpecialNoteBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_special_note, root, attachToRoot, component);
    }
    @NonNull
    public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root view gets no container layout params.
        return ViewDataBinding.<RvSpecialNoteBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_special_note, null, false, component);
    }
    @NonNull
    public static RvSpecialNoteBinding bind(@NonNull View view) {
        // Binds a view already inflated from rv_special_note instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvSpecialNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view of this layout.
        return (RvSpecialNoteBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_special_note);
    }
}
