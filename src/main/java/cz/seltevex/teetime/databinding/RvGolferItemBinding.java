/*
 * Abstract binding base for rv_golfer_item that exposes the row's five child views, two ImageViews
 * and three TextViews, as public final fields and holds the IGolfer model a subclass binds into
 * them. The constructor only stores the views it is handed, so the argument order the subclass
 * uses decides which view lands in which field. The inflate and bind factories all resolve
 * rv_golfer_item and use DataBindingUtil's default component when none is given.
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
 * Base binding for rv_golfer_item: photo, name, club, handicap and favourite mark of a golfer.
 */
public abstract class RvGolferItemBinding extends ViewDataBinding {
    /**
     * Public so that holders can reach the views directly, but text set here is replaced by the
     * next binding pass that gets past the dirty mask.
     */
    @NonNull
    public final android.widget.TextView clubView;
    @NonNull
    public final android.widget.ImageView favoriteView;
    @NonNull
    public final android.widget.TextView hcpView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView nameView;

    /**
     * Null until setModel is called; the implementation reads the image, name, club, handicap and
     * favourite status from it.
     */
    @Bindable
    protected cz.seltevex.teetime.model.IGolfer mModel;

    /**
     * The view parameters are in alphabetical order of field name; the subclass passes bindings
     * slots 3, 5, 4, 1 and 2 to them.
     */
    protected RvGolferItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView clubView, android.widget.ImageView favoriteView, android.widget.TextView hcpView, android.widget.ImageView imageView, android.widget.TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clubView = clubView;
        this.favoriteView = favoriteView;
        this.hcpView = hcpView;
        this.imageView = imageView;
        this.nameView = nameView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.IGolfer Model);

    @Nullable
    public cz.seltevex.teetime.model.IGolfer getModel() {
        return mModel;
    }

    @NonNull
    public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates rv_golfer_item; attachToRoot decides whether the root is added to root or only
     * takes layout parameters from it.
     */
    @NonNull
    @Deprecated
    public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvGolferItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_golfer_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, for callers that attach the view later.
     */
    @NonNull
    @Deprecated
    public static RvGolferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvGolferItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_golfer_item, null, false, component);
    }
    @NonNull
    public static RvGolferItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects view to be the root of an rv_golfer_item layout.
     */
    @NonNull
    @Deprecated
    public static RvGolferItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvGolferItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_golfer_item);
    }
}
