/*
 * Declares typed handles to the tab strip and pager of the fragment_birdiecard layout, a slot for
 * its BirdieCardViewModel, and static factories that inflate or bind that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent. All of them reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_birdiecard, which yields the
 * concrete subclass.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.birdie.BirdieCardViewModel;

/**
 * Shared base for the birdie card binding; the subclass reacts to the view model's course value.
 */
public abstract class FragmentBirdiecardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read back by getViewModel and stored by the subclass's setViewModel.
   */
  @Bindable
  protected BirdieCardViewModel mViewModel;

  /**
   * Both view handles are final and set once, from views resolved out of the inflated layout.
   */
  protected FragmentBirdiecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Setting a new model makes the next rebind observe that model's course.
   */
  public abstract void setViewModel(@Nullable BirdieCardViewModel viewModel);

  @Nullable
  public BirdieCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return ViewDataBinding.<FragmentBirdiecardBinding>inflateInternal(inflater, R.layout.fragment_birdiecard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<FragmentBirdiecardBinding>inflateInternal(inflater, R.layout.fragment_birdiecard, null, false, component);
  }

  public static FragmentBirdiecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirdiecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the birdie card binding class.
    return (FragmentBirdiecardBinding)bind(component, view, R.layout.fragment_birdiecard);
  }
}
