/*
 * Declares the typed binding for rv_tourn_tee_item: five exposed views (two images and three
 * texts) and two bindable inputs, a Boolean clickable flag and a TournamentTee model. The setters
 * are abstract so the subclass can record which input changed before redrawing, and the getters
 * return the stored fields. The static inflate and bind helpers load or attach that layout and
 * return the binding, using the default DataBindingComponent when none is passed.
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
 * Base binding for rv_tourn_tee_item: tee colour with the handicap, age and sex range it is for.
 */
public abstract class RvTournTeeItemBinding extends ViewDataBinding {
    /**
     * The subclass constructor fills these from its mapped view array. The constructor parameters
     * are in alphabetical order (action, age, color, hcp, sex), not in array-index order, so both
     * sides must be changed together.
     */
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.TextView ageView;
    @NonNull
    public final android.widget.ImageView colorView;
    @NonNull
    public final android.widget.TextView hcpView;
    @NonNull
    public final android.widget.TextView sexView;

    /**
     * A boxed Boolean, so it may be null; the subclass unboxes it with safeUnbox, which turns null
     * into false.
     */
    @Bindable
    protected java.lang.Boolean mClickable;

    /**
     * Nullable. It holds the tee rule whose image and range strings fill the views on rebind.
     */
    @Bindable
    protected cz.seltevex.teetime.model.TournamentTee mModel;

    protected RvTournTeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionView, android.widget.TextView ageView, android.widget.ImageView colorView, android.widget.TextView hcpView, android.widget.TextView sexView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.ageView = ageView;
        this.colorView = colorView;
        this.hcpView = hcpView;
        this.sexView = sexView;
    }

    public abstract void setClickable(@Nullable java.lang.Boolean Clickable);

    @Nullable
    public java.lang.Boolean getClickable() {
        return mClickable;
    }

    public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentTee Model);

    @Nullable
    public cz.seltevex.teetime.model.TournamentTee getModel() {
        return mModel;
    }

    @NonNull
    public static RvTournTeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournTeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvTournTeeItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tourn_tee_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTournTeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournTeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvTournTeeItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tourn_tee_item, null, false, component);
    }
    @NonNull
    public static RvTournTeeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournTeeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvTournTeeItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tourn_tee_item);
    }
}
