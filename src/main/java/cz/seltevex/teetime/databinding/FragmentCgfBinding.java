/*
 * Presents the federation card layout as a typed binding with eleven views as public final fields
 * and one bindable CgfViewModel slot. The subclass finds the views, passes them to the constructor
 * in its parameter order, and implements setViewModel so that setting the model triggers a rebind.
 * The static inflate and bind methods build the binding from R.layout.fragment_cgf, either
 * inflating a new tree or attaching to an existing root. They use the default DataBindingUtil
 * component when none is given.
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
 * Federation member card. First side: background, federation logo, name, HCP, the selected
 * club with member number, validity and QR code, the member note. Second side: all clubs.
 */
public abstract class FragmentCgfBinding extends ViewDataBinding {
  /**
   * The subclass pushes the card image into this view on every rebind, so a drawable set here by
   * hand lasts only until the next pass.
   */
  @NonNull
  public final android.widget.ImageView background;

  @NonNull
  public final android.widget.LinearLayout firstSide;

  @NonNull
  public final android.widget.FrameLayout firstSideCard;

  /**
   * Also written on every rebind with the selected club's note, so text set directly is replaced
   * by the next pass.
   */
  @NonNull
  public final android.widget.TextView memberNote;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout secondSide;

  @NonNull
  public final android.widget.ImageView secondSideFederation;

  @NonNull
  public final android.widget.ImageView side1federation;

  @NonNull
  public final android.widget.ImageView sponsorImage;

  /**
   * Neither switch button gets a listener in the binding; nothing here reacts to a tap on them.
   */
  @NonNull
  public final android.widget.Button switchFirstButton;

  @NonNull
  public final android.widget.Button switchSecondButton;

  @Bindable
  protected cz.seltevex.teetime.ui.cgf.CgfViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount for the three LiveData values it observes. The view
   * arguments must follow this order, which is alphabetical by field name, not by slot.
   */
  protected FragmentCgfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView background,
      android.widget.LinearLayout firstSide,
      android.widget.FrameLayout firstSideCard,
      android.widget.TextView memberNote,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout secondSide,
      android.widget.ImageView secondSideFederation,
      android.widget.ImageView side1federation,
      android.widget.ImageView sponsorImage,
      android.widget.Button switchFirstButton,
      android.widget.Button switchSecondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.firstSide = firstSide;
    this.firstSideCard = firstSideCard;
    this.memberNote = memberNote;
    this.recyclerView = recyclerView;
    this.secondSide = secondSide;
    this.secondSideFederation = secondSideFederation;
    this.side1federation = side1federation;
    this.sponsorImage = sponsorImage;
    this.switchFirstButton = switchFirstButton;
    this.switchSecondButton = switchSecondButton;
  }

  public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.cgf.CgfViewModel viewModel);

  @Nullable
  public cz.seltevex.teetime.ui.cgf.CgfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added under root at once; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, null, false, component);
  }

  @NonNull
  public static FragmentCgfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCgfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cgf tree; the layout id picks the binding type that
    // the cast expects.
    return (FragmentCgfBinding)bind(component, view, R.layout.fragment_cgf);
  }
}
