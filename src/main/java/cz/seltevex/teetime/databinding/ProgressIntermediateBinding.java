/*
 * Wraps a layout whose root view is itself a ProgressBar, so one view serves as both the root and
 * toolbarProgressBar. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view inflated elsewhere.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.seltevex.teetime.R;

public final class ProgressIntermediateBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  private ProgressIntermediateBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar toolbarProgressBar) {
    this.rootView = rootView;
    this.toolbarProgressBar = toolbarProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIntermediateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressIntermediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters and attaching is always false here;
    // the view is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_intermediate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIntermediateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the progress bar; a root that is not a
    // ProgressBar fails this cast with ClassCastException.
    ProgressBar toolbarProgressBar = (ProgressBar) rootView;

    return new ProgressIntermediateBinding((ProgressBar) rootView, toolbarProgressBar);
  }
}
