/*
 * Declares the typed binding for the rv_text_item layout: one TextView and two bindable inputs, a
 * Spannable and a String. The setters are abstract, so a subclass can record what changed and
 * redraw; the getters return the stored fields. The static inflate and bind helpers load or attach
 * that layout and return the binding. Overloads without a component use the default
 * DataBindingComponent.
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
 * Base binding for rv_text_item: one block of text.
 */
public abstract class RvTextItemBinding extends ViewDataBinding {
    /**
     * The subclass constructor fills this from the view array it maps out of the inflated layout.
     * Being final, it stays the same view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Set by setSpannable and returned by the getter; null is allowed and is passed on as-is when
     * the view is rebound.
     */
    @Bindable
    protected android.text.Spannable mSpannable;

    /**
     * Plain-text counterpart of mSpannable, and both end up on the same textView. On a full pass
     * the subclass applies this value first and the spannable after it.
     */
    @Bindable
    protected java.lang.String mValue;

    protected RvTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setSpannable(@Nullable android.text.Spannable Spannable);

    @Nullable
    public android.text.Spannable getSpannable() {
        return mSpannable;
    }

    public abstract void setValue(@Nullable java.lang.String Value);

    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }

    @NonNull
    public static RvTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvTextItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_text_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvTextItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_text_item, null, false, component);
    }
    @NonNull
    public static RvTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvTextItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_text_item);
    }
}
