/*
 * Binds the round_radio_item layout: a FrameLayout root with an ImageView and a TextView, both
 * found by id. Inflation goes through the inflate overloads into bind. bind checks the image view
 * first and then the title, and fails on the first one that is absent.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

public final class RoundRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView roundActionView;

  @NonNull
  public final TextView roundTitleView;

  private RoundRadioItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView roundActionView, @NonNull TextView roundTitleView) {
    this.rootView = rootView;
    this.roundActionView = roundActionView;
    this.roundTitleView = roundTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and the view is attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.round_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundRadioItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report the first missing view
    int id;
    // Breaking out of this block leaves id set to the view that was not found. For example, it
    // holds R.id.roundTitleView when only the image is present. The code after the block turns
    // that id into a resource name for the NullPointerException.
    missingId: {
      id = R.id.roundActionView;
      ImageView roundActionView = ViewBindings.findChildViewById(rootView, id);
      if (roundActionView == null) {
        break missingId;
      }

      id = R.id.roundTitleView;
      TextView roundTitleView = ViewBindings.findChildViewById(rootView, id);
      if (roundTitleView == null) {
        break missingId;
      }

      return new RoundRadioItemBinding((FrameLayout) rootView, roundActionView, roundTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
