/*
 * Declares the views of fragment_recyclerview_continuable (a next button, the list and its swipe
 * container) with the BasicViewModel reference, plus static inflate and bind entry points.
 * Overloads without a component hand DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding to inflate or bind this layout, and a subclass supplies
 * setViewModel and the actual binding.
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
 * Base binding for fragment_recyclerview_continuable: a pull-to-refresh list with a no-data message and a next button.
 */
public abstract class FragmentRecyclerviewContinuableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected cz.seltevex.teetime.ui.BasicViewModel mViewModel;

    /**
     * The views are passed in already found; _localFieldCount is the number of observed fields the
     * subclass registers.
     */
    protected FragmentRecyclerviewContinuableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button nextButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Abstract: the concrete binding decides how a new model is applied to the views.
     */
    public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel);

    @Nullable
    public cz.seltevex.teetime.ui.BasicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecyclerviewContinuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewContinuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new hierarchy is added to root.
        return ViewDataBinding.<FragmentRecyclerviewContinuableBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_recyclerview_continuable, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecyclerviewContinuableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewContinuableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the root view.
        return ViewDataBinding.<FragmentRecyclerviewContinuableBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_recyclerview_continuable, null, false, component);
    }
    @NonNull
    public static FragmentRecyclerviewContinuableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewContinuableBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view was inflated from
        // fragment_recyclerview_continuable.
        return (FragmentRecyclerviewContinuableBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_recyclerview_continuable);
    }
}
