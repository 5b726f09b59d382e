/*
 * Binds the res_day_selector layout: a LinearLayout root holding a RadioGroup and three
 * RadioButtons, looked up by id and exposed as public final fields. Both inflate overloads end in
 * bind, and bind can also be given a view inflated elsewhere. bind checks each view in a fixed
 * order and stops at the first one missing, turning its id into a resource name for the exception
 * message.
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

import cz.seltevex.teetime.R;

public final class ResDaySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dateButton;

  @NonNull
  public final RadioGroup daySelector;

  @NonNull
  public final RadioButton todayButton;

  @NonNull
  public final RadioButton tomorrowButton;

  private ResDaySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dateButton, @NonNull RadioGroup daySelector,
      @NonNull RadioButton todayButton, @NonNull RadioButton tomorrowButton) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.daySelector = daySelector;
    this.todayButton = todayButton;
    this.tomorrowButton = tomorrowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.res_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResDaySelectorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report the first missing view
    int id;
    // Each failed lookup breaks straight to the error code after this block, and reaching the
    // return means all four views were found. For example, if dateButton exists but daySelector
    // does not, id still holds R.id.daySelector, and the message names that id.
    missingId: {
      id = R.id.dateButton;
      RadioButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.daySelector;
      RadioGroup daySelector = ViewBindings.findChildViewById(rootView, id);
      if (daySelector == null) {
        break missingId;
      }

      id = R.id.todayButton;
      RadioButton todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.tomorrowButton;
      RadioButton tomorrowButton = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even when all four children exist.
      return new ResDaySelectorBinding((LinearLayout) rootView, dateButton, daySelector,
          todayButton, tomorrowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
