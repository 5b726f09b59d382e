/*
 * Declares typed handles to the views of the fragment_benefits layout, a slot for its
 * BenefitsViewModel, and static factories that inflate or bind that layout. Every factory overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_benefits, which returns
 * the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent. The five view handles are final and set once by the
 * constructor.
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

import cz.seltevex.teetime.R;

/**
 * Benefits: segments cards / credit / vouchers above the list; a text when there is nothing.
 */
public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  /**
   * Handle to the radio button that picks the cards segment; the click handling lives with whoever
   * holds this binding.
   */
  @NonNull
  public final android.widget.RadioButton cardsButton;

  @NonNull
  public final android.widget.RadioButton creditButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Group that holds the cards, credit and vouchers buttons.
   */
  @NonNull
  public final android.widget.RadioGroup segmentedControl;

  @NonNull
  public final android.widget.RadioButton vouchersButton;

  /**
   * Read back by getViewModel; the subclass's setViewModel stores it here and schedules a rebind.
   */
  @Bindable
  protected cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass watches. The view references
   * arrive already resolved from the inflated layout.
   */
  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton cardsButton,
      android.widget.RadioButton creditButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RadioGroup segmentedControl,
      android.widget.RadioButton vouchersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsButton = cardsButton;
    this.creditButton = creditButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.vouchersButton = vouchersButton;
  }

  /**
   * Setting a new model re-reads its observable fields on the next rebind.
   */
  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, root, attachToRoot, component);
  }

  /**
   * No parent is given, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_benefits; it yields a binding for that view
   * instead of inflating a new one.
   */
  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the benefits binding class.
    return (FragmentBenefitsBinding)bind(component, view, R.layout.fragment_benefits);
  }
}
