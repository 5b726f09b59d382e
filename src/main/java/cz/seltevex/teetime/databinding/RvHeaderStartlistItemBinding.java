/*
 * Declares the typed binding for the startlist header row layout. It holds the edit button and
 * title TextViews and a TournamentFlight model, leaves setModel to a subclass, and offers static
 * inflate and bind helpers. The plain inflate and bind overloads pass the default binding
 * component to the deprecated overloads, which inflate or bind rv_header_startlist_item and cast
 * the result.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.TournamentFlight;

public abstract class RvHeaderStartlistItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected TournamentFlight mModel;

    /**
     * Only stores the two views passed in by the subclass; _localFieldCount gives the number of
     * observables that subclass tracks.
     */
    protected RvHeaderStartlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView editButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.titleView = titleView;
    }

    /**
     * Returns the model last stored in mModel, which is null until one is set.
     */
    public TournamentFlight getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable TournamentFlight Model);
    @NonNull
    public static RvHeaderStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RvHeaderStartlistItemBinding)inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_header_startlist_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the root.
     */
    @NonNull
    public static RvHeaderStartlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RvHeaderStartlistItemBinding)inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_header_startlist_item, null, false, bindingComponent);
    }
    /**
     * The view should be the root of a layout inflated from rv_header_startlist_item.
     */
    @NonNull
    public static RvHeaderStartlistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHeaderStartlistItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvHeaderStartlistItemBinding)bind(bindingComponent, view, cz.seltevex.teetime.R.layout.rv_header_startlist_item);
    }
}
