/*
 * Declares the typed view fields and the view model slot of the tournament start-list layout, plus
 * static factories that inflate or bind that layout. The fields are final and set once by the
 * constructor from the views a concrete subclass found in the tree. setViewModel is abstract, so
 * the subclass decides how a new model marks dirty state and triggers a rebind. Overloads without
 * a component pass DataBindingUtil's default component to the overloads that take one, and those
 * hand off to ViewDataBinding with the start-list layout id.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel;

public abstract class FragmentTournamentStartlistBinding extends ViewDataBinding {
    @NonNull
    public final CategoryRadioItemBinding categoryView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioButton round1Button;
    @NonNull
    public final RadioButton round2Button;
    @NonNull
    public final RadioButton round3Button;
    @NonNull
    public final RadioButton round4Button;
    @NonNull
    public final RadioGroup roundSelector;
    @NonNull
    public final RoundRadioItemBinding roundView;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * getViewModel returns this field, and the subclass's setViewModel writes it.
     */
    @Bindable
    protected StartlistViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks, and it goes straight
     * to the base class. categoryView and roundView may arrive as null if their views were not
     * found, despite the annotations.
     */
    protected FragmentTournamentStartlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CategoryRadioItemBinding categoryView, Button nextButton, RecyclerView recyclerView,
        RadioButton round1Button, RadioButton round2Button, RadioButton round3Button,
        RadioButton round4Button, RadioGroup roundSelector, RoundRadioItemBinding roundView,
        SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.round1Button = round1Button;
        this.round2Button = round2Button;
        this.round3Button = round3Button;
        this.round4Button = round4Button;
        this.roundSelector = roundSelector;
        this.roundView = roundView;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setViewModel(@Nullable StartlistViewModel viewModel);

    @Nullable
    public StartlistViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_tournament_startlist under the given parent. The layout is attached to
        // that parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentTournamentStartlistBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournament_startlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless overload passes the default component to the deprecated form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attach is false, so the returned root view is not attached to any
        // parent.
        return ViewDataBinding.<FragmentTournamentStartlistBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_tournament_startlist, null, false, component);
    }

    @NonNull
    public static FragmentTournamentStartlistBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the view was inflated from the start-list layout, whose id is
        // passed here.
        return (FragmentTournamentStartlistBinding)bind(component, view, cz.seltevex.teetime.R.layout.fragment_tournament_startlist);
    }
}
