/*
 * Binds the alert_spinner layout, a LinearLayout root holding a TextSingleWheelPicker with id
 * spinner. inflate creates the views, and bind checks for the picker. If the picker is absent,
 * bind throws a NullPointerException with its resource name.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

import io.itimetraveler.widget.pickerselector.TextSingleWheelPicker;

@SuppressWarnings("all")
public final class AlertSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSingleWheelPicker spinner;

  private AlertSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextSingleWheelPicker spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attachment below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSpinnerBinding bind(@NonNull View rootView) {
    // Null when the layout holds no view with this id, which leads to the error below.
    TextSingleWheelPicker spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
    if (spinner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the picker is found; a root that is not a LinearLayout throws
    // ClassCastException.
    return new AlertSpinnerBinding((LinearLayout) rootView, spinner);
  }
}
