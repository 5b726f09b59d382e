/*
 * Wraps the inflated alert_spinner_hcp layout, whose root is a LinearLayout, and exposes its two
 * TextSingleWheelPicker views as final fields. The constructor is private, so bind is the only way
 * to build an instance, and both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each picker by id and throws if either one is not found.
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

public final class AlertSpinnerHcpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSingleWheelPicker spinnerDecimal;

  @NonNull
  public final TextSingleWheelPicker spinnerInt;

  private AlertSpinnerHcpBinding(@NonNull LinearLayout rootView,
      @NonNull TextSingleWheelPicker spinnerDecimal, @NonNull TextSingleWheelPicker spinnerInt) {
    this.rootView = rootView;
    this.spinnerDecimal = spinnerDecimal;
    this.spinnerInt = spinnerInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSpinnerHcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSpinnerHcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; the addView
    // below does the attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_spinner_hcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSpinnerHcpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.spinnerDecimal;
      TextSingleWheelPicker spinnerDecimal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDecimal == null) {
        break missingId;
      }

      id = R.id.spinnerInt;
      TextSingleWheelPicker spinnerInt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AlertSpinnerHcpBinding((LinearLayout) rootView, spinnerDecimal, spinnerInt);
    }
    // Example: if spinnerDecimal is found but spinnerInt is not, id still holds R.id.spinnerInt
    // here, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
