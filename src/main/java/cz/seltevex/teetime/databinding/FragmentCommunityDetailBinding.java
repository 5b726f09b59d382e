/*
 * Gives the community detail screen typed access to its views. The fields hold the segment radio
 * group with its tournaments and members buttons, the list, and the view model. inflate builds a
 * new tree from fragment_community_detail, and bind wraps a tree that already exists. Both paths
 * return the concrete subclass, which supplies setViewModel.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel;

/**
 * Data-binding base for fragment_community_detail: the tournaments/members segments above the list.
 */
public abstract class FragmentCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton membersButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final RadioButton tournamentsButton;

  /**
   * getViewModel returns this field, and it is assigned only by the subclass's setViewModel. It is
   * null until then.
   */
  @Bindable
  protected CommunityDetailViewModel mViewModel;

  protected FragmentCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton membersButton,
      RecyclerView recyclerView,
      RadioGroup segmentedControl,
      RadioButton tournamentsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membersButton = membersButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.tournamentsButton = tournamentsButton;
  }

  public abstract void setViewModel(@Nullable CommunityDetailViewModel viewModel);

  @Nullable
  public CommunityDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the root is not added to the parent,
    // and the caller must add it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete class that inflateInternal creates, which is what makes
    // the cast to this type hold.
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // it is placed somewhere.
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, null, false, component);
  }

  @NonNull
  public static FragmentCommunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of a fragment_community_detail tree, because the layout id passed
    // here determines the binding type.
    return (FragmentCommunityDetailBinding)bind(component, view, R.layout.fragment_community_detail);
  }
}
