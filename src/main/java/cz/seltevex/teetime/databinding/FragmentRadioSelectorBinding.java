/*
 * Declares the views and the view model of the fragment_radio_selector layout, plus the static
 * entry points that create a binding for it. Each inflate or bind overload without a component
 * passes DataBindingUtil's default component to the overload that takes one. Those overloads call
 * ViewDataBinding to inflate or bind the layout, and the concrete subclass does the wiring through
 * setViewModel.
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
 * Base binding for fragment_radio_selector: a titled, searchable list to pick one item from.
 */
public abstract class FragmentRadioSelectorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected cz.seltevex.teetime.ui.RadioSelectorViewModel mViewModel;

    /**
     * The subclass passes in views it has already looked up; _localFieldCount tells the base class
     * how many observed fields the subclass tracks.
     */
    protected FragmentRadioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText searchView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleView = titleView;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.RadioSelectorViewModel ViewModel);

    @Nullable
    public cz.seltevex.teetime.ui.RadioSelectorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot decide whether the new view hierarchy is added to root.
        return ViewDataBinding.<FragmentRadioSelectorBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_radio_selector, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentRadioSelectorBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_radio_selector, null, false, component);
    }
    @NonNull
    public static FragmentRadioSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRadioSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_radio_selector.
        return (FragmentRadioSelectorBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_radio_selector);
    }
}
