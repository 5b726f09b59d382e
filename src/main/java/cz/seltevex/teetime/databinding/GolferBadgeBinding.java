package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the {@code golfer_badge.xml} layout.
 */
public final class GolferBadgeBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final ImageView golferImage;

  @NotNull
  public final TextView golferMonogram;

  /**
   * Private, so a badge binding always holds both golferImage and golferMonogram.
   */
  private GolferBadgeBinding(@NotNull FrameLayout rootView, @NotNull ImageView golferImage,
      @NotNull TextView golferMonogram) {
    this.rootView = rootView;
    this.golferImage = golferImage;
    this.golferMonogram = golferMonogram;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this class using its layout resource file and the given
   * {@link LayoutInflater}.
   * <p>The layout will not be attached to a parent.</p>
   *
   * @param inflater The layout inflater to be used.
   * @return A new instance of this class.
   */
  @NotNull
  public static GolferBadgeBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class using its layout resource file and the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The parent of the inflated layout.
   * @param attachToParent If true, the inflated layout will be attached to parent.
   * @return A new instance of this class.
   */
  @NotNull
  public static GolferBadgeBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root itself. attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.golfer_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView The view to be bound, not null.
   * @return A new instance of this class.
   */
  @NotNull
  public static GolferBadgeBinding bind(@NotNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // golferImage is checked before golferMonogram. When both are missing, only golferImage's ID
      // is reported.
      id = R.id.golferImage;
      ImageView golferImage = ViewBindings.findChildViewById(rootView, id);
      if (golferImage == null) {
        break missingId;
      }

      id = R.id.golferMonogram;
      TextView golferMonogram = ViewBindings.findChildViewById(rootView, id);
      if (golferMonogram == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout, otherwise ClassCastException.
      return new GolferBadgeBinding((FrameLayout) rootView, golferImage, golferMonogram);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
