/*
 * Holds direct references to the views of the fragment_about layout, built from either a
 * LayoutInflater or an existing root view. Both inflate overloads end in bind. bind looks up each
 * of the six required child views by ID and, at the first one missing, throws a
 * NullPointerException that names that ID's resource.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fbButton;

  @NonNull
  public final TextView hotlineLabel;

  @NonNull
  public final ImageView igButton;

  @NonNull
  public final ImageView linkedinButton;

  @NonNull
  public final Button partnerButton;

  @NonNull
  public final TextView versionLabel;

  private FragmentAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView fbButton,
      @NonNull TextView hotlineLabel, @NonNull ImageView igButton,
      @NonNull ImageView linkedinButton, @NonNull Button partnerButton,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.fbButton = fbButton;
    this.hotlineLabel = hotlineLabel;
    this.igButton = igButton;
    this.linkedinButton = linkedinButton;
    this.partnerButton = partnerButton;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout take its layout params from
    // parent. The view is then added by hand when asked, which requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the ID of the
    // last lookup tried, so the message names the view that was missing.
    missingId: {
      id = R.id.fb_button;
      ImageView fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.hotlineLabel;
      TextView hotlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotlineLabel == null) {
        break missingId;
      }

      id = R.id.ig_button;
      ImageView igButton = ViewBindings.findChildViewById(rootView, id);
      if (igButton == null) {
        break missingId;
      }

      id = R.id.linkedin_button;
      ImageView linkedinButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedinButton == null) {
        break missingId;
      }

      id = R.id.partner_button;
      Button partnerButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerButton == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind needs the layout's root to be a FrameLayout, or
      // the cast throws ClassCastException.
      return new FragmentAboutBinding((FrameLayout) rootView, fbButton, hotlineLabel, igButton,
          linkedinButton, partnerButton, versionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
