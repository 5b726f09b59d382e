/*
 * Gives the communities screen typed access to its views. The fields hold the segment radio group,
 * its two buttons, the swipe-refresh container and the list, along with a slot for the view model.
 * The static inflate methods build the view tree from fragment_communities and return the concrete
 * binding. bind wraps a tree that already exists. Subclasses supply setViewModel, and callers read
 * the fields after inflation instead of looking views up by id.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel;

/**
 * Data-binding base for fragment_communities: the tournaments/communities segments above a refreshable list.
 */
public abstract class FragmentCommunitiesBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton communitiesButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RadioButton tournamentsButton;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel. It stays null until
   * a view model is set.
   */
  @Bindable
  protected CommunitiesViewModel mViewModel;

  /**
   * The subclass resolves the views before calling this constructor, so each final field is set
   * once here and never changes.
   */
  protected FragmentCommunitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton communitiesButton,
      RecyclerView recyclerView,
      RadioGroup segmentedControl,
      SwipeRefreshLayout swipeContainer,
      RadioButton tournamentsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communitiesButton = communitiesButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.swipeContainer = swipeContainer;
    this.tournamentsButton = tournamentsButton;
  }

  public abstract void setViewModel(@Nullable CommunitiesViewModel viewModel);

  @Nullable
  public CommunitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the caller still has to add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds, and that is why the
    // generic result can be typed as this class.
    return ViewDataBinding.<FragmentCommunitiesBinding>inflateInternal(inflater, R.layout.fragment_communities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params until
    // something attaches it.
    return ViewDataBinding.<FragmentCommunitiesBinding>inflateInternal(inflater, R.layout.fragment_communities, null, false, component);
  }

  @NonNull
  public static FragmentCommunitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_communities tree, because the cast relies on the
    // layout id choosing this binding type.
    return (FragmentCommunitiesBinding)bind(component, view, R.layout.fragment_communities);
  }
}
