/*
 * Binds the category_radio_item layout, a FrameLayout root holding an ImageView and a TextView
 * that callers reach through public final fields. The inflate overloads inflate the layout and
 * pass it to bind. bind resolves categoryActionView before categoryTitleView and builds the
 * instance only when both are found; otherwise it throws with the resource name of the first id
 * that is missing.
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

public final class CategoryRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryActionView;

  @NonNull
  public final TextView categoryTitleView;

  private CategoryRadioItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryActionView, @NonNull TextView categoryTitleView) {
    this.rootView = rootView;
    this.categoryActionView = categoryActionView;
    this.categoryTitleView = categoryTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attaching lets the inflater size the root from parent's layout
    // params; the later addView attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.category_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRadioItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.categoryActionView;
      ImageView categoryActionView = ViewBindings.findChildViewById(rootView, id);
      if (categoryActionView == null) {
        break missingId;
      }

      // This is reached only after the image view was found, so a failure from here on reports
      // categoryTitleView.
      id = R.id.categoryTitleView;
      TextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleView == null) {
        break missingId;
      }

      return new CategoryRadioItemBinding((FrameLayout) rootView, categoryActionView,
          categoryTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
