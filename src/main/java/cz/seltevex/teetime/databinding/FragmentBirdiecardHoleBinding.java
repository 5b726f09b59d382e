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
 * Base binding for fragment_birdiecard_hole, a layout the app registers but no screen of this version inflates.
 */
public abstract class FragmentBirdiecardHoleBinding extends ViewDataBinding {

    protected FragmentBirdiecardHoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_birdiecard_hole, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_birdiecard_hole, null, false, component);
    }
    @NonNull
    public static FragmentBirdiecardHoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBirdiecardHoleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBirdiecardHoleBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_birdiecard_hole);
    }
}
