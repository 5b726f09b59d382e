/*
 * Declares the list views and the BasicViewModel reference of the fragment_recyclerview layout,
 * plus the static inflate and bind entry points for it. Overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call ViewDataBinding
 * to inflate or bind the layout, and the subclass does the binding work.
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
 * Base binding for fragment_recyclerview: a pull-to-refresh list with a no-data message.
 */
public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected cz.seltevex.teetime.ui.BasicViewModel mViewModel;

    /**
     * Views arrive already looked up by the subclass; _localFieldCount is the number of LiveData
     * fields the subclass observes.
     */
    protected FragmentRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel);

    @Nullable
    public cz.seltevex.teetime.ui.BasicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated hierarchy is added to root.
        return ViewDataBinding.<FragmentRecyclerviewBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_recyclerview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the root view.
        return ViewDataBinding.<FragmentRecyclerviewBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_recyclerview, null, false, component);
    }
    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated elsewhere; the cast assumes it came from fragment_recyclerview.
        return (FragmentRecyclerviewBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_recyclerview);
    }
}
