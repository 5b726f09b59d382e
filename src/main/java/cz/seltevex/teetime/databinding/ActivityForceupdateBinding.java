/*
 * Binds the activity_forceupdate layout to typed fields: inflate turns the layout into views, and
 * bind looks up each required child by id and wraps them all in one object. The root view also
 * serves as splashScreenContainer, so the layout root must be a RelativeLayout. Lookups run in a
 * fixed order and stop at the first absent view, whose resource name is reported in a
 * NullPointerException. A caller therefore gets either every field set or no binding at all.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

@SuppressWarnings("all")
public final class ActivityForceupdateBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as splashScreenContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guidelineBanner;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout mainContentFrame;

  @NonNull
  public final RelativeLayout splashScreenContainer;

  @NonNull
  public final ImageView splashScreenSmall;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateButton;

  private ActivityForceupdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guidelineBanner, @NonNull Guideline guidelineButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull FrameLayout mainContentFrame, @NonNull RelativeLayout splashScreenContainer,
      @NonNull ImageView splashScreenSmall, @NonNull TextView text, @NonNull TextView title,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.guidelineBanner = guidelineBanner;
    this.guidelineButton = guidelineButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainContentFrame = mainContentFrame;
    this.splashScreenContainer = splashScreenContainer;
    this.splashScreenSmall = splashScreenSmall;
    this.text = text;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityForceupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // then added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forceupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceupdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the last lookup, so after a break it names exactly the view that
    // was missing.
    missingId: {
      id = R.id.guidelineBanner;
      Guideline guidelineBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBanner == null) {
        break missingId;
      }

      id = R.id.guidelineButton;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.main_content_frame;
      FrameLayout mainContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFrame == null) {
        break missingId;
      }

      // A cast rather than a lookup: the root itself is this container, so no id is checked for
      // it, and a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout splashScreenContainer = (RelativeLayout) rootView;

      id = R.id.splash_screen_small;
      ImageView splashScreenSmall = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenSmall == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as splashScreenContainer.
      return new ActivityForceupdateBinding(splashScreenContainer, guidelineBanner,
          guidelineButton, guidelineLeft, guidelineRight, mainContentFrame, splashScreenContainer,
          splashScreenSmall, text, title, updateButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
