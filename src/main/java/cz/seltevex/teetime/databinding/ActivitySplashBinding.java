/*
 * Binds the activity_splash layout: its ConstraintLayout root becomes both rootView and container,
 * and bind requires one child guideline, topThirdGuide. If that guideline is missing, binding
 * stops with a NullPointerException carrying its resource name.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

@SuppressWarnings("all")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline topThirdGuide;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline topThirdGuide) {
    this.rootView = rootView;
    this.container = container;
    this.topThirdGuide = topThirdGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    // This is the only lookup, so no labelled block is used; both the check and the error use
    // R.id.topThirdGuide directly.
    Guideline topThirdGuide = ViewBindings.findChildViewById(rootView, R.id.topThirdGuide);
    if (topThirdGuide == null) {
      String missingId = rootView.getResources().getResourceName(R.id.topThirdGuide);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root goes in as both rootView and container.
    return new ActivitySplashBinding(container, container, topThirdGuide);
  }
}
