/*
 * Gives typed access to an HCP history row. It exposes four id-mapped views (actionView,
 * basicView, detailView and toggleView), which the holder drives directly, and one bindable
 * HcpHistoryRecord. The record can be read back through getModel, and its setter is abstract. The
 * factories inflate R.layout.rv_hcp_history_item, or attach to a view already inflated from it,
 * using the default component when none is passed. A holder keeps the binding, sets the record for
 * each position and works with the four views, for example to attach listeners.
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
 * Base binding for rv_hcp_history_item: one handicap record with an expandable detail.
 */
public abstract class RvHcpHistoryItemBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so these remain the same view objects for the life of
     * the binding and listeners can be attached once.
     */
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.LinearLayout basicView;
    @NonNull
    public final android.widget.LinearLayout detailView;
    @NonNull
    public final android.widget.FrameLayout toggleView;

    /**
     * Holds the last record stored; getModel returns it directly.
     */
    @Bindable
    protected cz.seltevex.teetime.model.HcpHistoryRecord mModel;

    /**
     * The four views arrive already looked up and cast, in the order actionView, basicView,
     * detailView, toggleView, and are stored before any binding runs.
     */
    protected RvHcpHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView, android.widget.LinearLayout basicView, android.widget.LinearLayout detailView, android.widget.FrameLayout toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.basicView = basicView;
        this.detailView = detailView;
        this.toggleView = toggleView;
    }

    /**
     * Abstract: the concrete binding decides how a new record reaches the views.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.HcpHistoryRecord Model);

    @Nullable
    public cz.seltevex.teetime.model.HcpHistoryRecord getModel() {
        return mModel;
    }

    /**
     * Pass the RecyclerView as root with attachToRoot false, so the row gets layout params without
     * being added.
     */
    @NonNull
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvHcpHistoryItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_hcp_history_item, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so parent-dependent layout params are not resolved.
     */
    @NonNull
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvHcpHistoryItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_hcp_history_item, null, false, component);
    }
    /**
     * Attaches to a view already inflated from rv_hcp_history_item, such as an existing item view.
     */
    @NonNull
    public static RvHcpHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvHcpHistoryItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_hcp_history_item);
    }
}
