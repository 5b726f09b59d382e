/*
 * Holds typed references to the map screen's root LinearLayout, four radio buttons, their
 * RadioGroup and the MapView, each looked up once by id. inflate always inflates without attaching
 * and then adds the root to the parent itself, after which bind looks up each required view in a
 * fixed order and either builds the binding or throws. Beyond these final references the class
 * keeps no state.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import cz.seltevex.teetime.R;

/**
 * View binding for fragment_map: the course-type switch above the map.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final RadioButton coursesButton;

  @NonNull
  public final RadioButton drivingsButton;

  @NonNull
  public final RadioButton indoorsButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioGroup segmentedControl;

  private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull RadioButton allButton, @NonNull RadioButton coursesButton, @NonNull RadioButton drivingsButton, @NonNull RadioButton indoorsButton, @NonNull MapView mapView, @NonNull RadioGroup segmentedControl) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.coursesButton = coursesButton;
    this.drivingsButton = drivingsButton;
    this.indoorsButton = indoorsButton;
    this.mapView = mapView;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent still supplies layout parameters, and
    // attachment happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed. Example: if the four radio buttons are found but mapView is not,
    // id equals R.id.mapView at the break and the exception message ends with that id's resource
    // name.
    missingId: {
      id = R.id.allButton;
      // findChildViewById searches the root's descendants and returns null when the view is absent
      // from the inflated layout.
      RadioButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.coursesButton;
      RadioButton coursesButton = ViewBindings.findChildViewById(rootView, id);
      if (coursesButton == null) {
        break missingId;
      }

      id = R.id.drivingsButton;
      RadioButton drivingsButton = ViewBindings.findChildViewById(rootView, id);
      if (drivingsButton == null) {
        break missingId;
      }

      id = R.id.indoorsButton;
      RadioButton indoorsButton = ViewBindings.findChildViewById(rootView, id);
      if (indoorsButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      RadioGroup segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with another root type throws
      // ClassCastException here.
      return new FragmentMapBinding((LinearLayout) rootView, allButton, coursesButton, drivingsButton, indoorsButton, mapView, segmentedControl);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message;
    // lookups stop at the first missing view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
