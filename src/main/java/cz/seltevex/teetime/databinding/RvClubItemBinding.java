/*
 * Gives typed access to the rv_club_item layout: one ImageView named actionView and a CgfCardClub
 * model variable. The static factories inflate or wrap R.layout.rv_club_item, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component versions. A subclass passes in actionView and implements setModel, and getModel
 * reads back mModel.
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
 * Base binding for rv_club_item: one club of the federation card with its validity.
 */
public abstract class RvClubItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actionView;

    /**
     * Null until setModel assigns it. getModel returns it as is.
     */
    @Bindable
    protected cz.seltevex.teetime.model.CgfCardClub mModel;

    /**
     * actionView comes from the subclass already cast, and _localFieldCount sizes the observable
     * slots the subclass may use.
     */
    protected RvClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
    }

    /**
     * getModel reads mModel, so an implementation must store the argument there for the getter to
     * return it.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.CgfCardClub Model);

    @Nullable
    public cz.seltevex.teetime.model.CgfCardClub getModel() {
        return mModel;
    }

    @NonNull
    public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is attached to root; otherwise root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_club_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_club_item, null, false, component);
    }
    @NonNull
    public static RvClubItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from rv_club_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvClubItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is rv_club_item.
        return (RvClubItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_club_item);
    }
}
