/*
 * Gives the course selection gateway typed access to its views. The fields hold the radio group
 * with its all, courses and indoor buttons, the list of ways to choose a course, and the view
 * model. The static inflate methods build fragment_course_selection_gateway, and bind wraps a tree
 * that already exists. Both return the concrete subclass that implements setViewModel. Callers use
 * these fields instead of searching the view tree by id.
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
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionGatewayViewModel;

/**
 * Data-binding base for fragment_course_selection_gateway: all/courses/indoor switch above the list of ways to choose a course.
 */
public abstract class FragmentCourseSelectionGatewayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final RadioButton coursesButton;

  @NonNull
  public final RadioButton indoorsButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  /**
   * Holds the view model for getViewModel. Only the subclass's setViewModel assigns it, and it is
   * null until then.
   */
  @Bindable
  protected CourseSelectionGatewayViewModel mViewModel;

  /**
   * The subclass resolves the views in one pass and hands them in here. Each field is assigned
   * once and stays fixed.
   */
  protected FragmentCourseSelectionGatewayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton allButton, RadioButton coursesButton, RadioButton indoorsButton, RecyclerView recyclerView, RadioGroup segmentedControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.coursesButton = coursesButton;
    this.indoorsButton = indoorsButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
  }

  public abstract void setViewModel(@Nullable CourseSelectionGatewayViewModel viewModel);

  @Nullable
  public CourseSelectionGatewayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseSelectionGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, the caller must add getRoot() to
    // its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseSelectionGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to create, so the typed result is
    // always this class or a subclass of it.
    return ViewDataBinding.<FragmentCourseSelectionGatewayBinding>inflateInternal(inflater, R.layout.fragment_course_selection_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseSelectionGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseSelectionGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root carries no parent layout params until
    // it is added.
    return ViewDataBinding.<FragmentCourseSelectionGatewayBinding>inflateInternal(inflater, R.layout.fragment_course_selection_gateway, null, false, component);
  }

  public static FragmentCourseSelectionGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseSelectionGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a fragment_course_selection_gateway tree, because the layout id
    // passed here selects the binding type.
    return (FragmentCourseSelectionGatewayBinding)bind(component, view, R.layout.fragment_course_selection_gateway);
  }
}
