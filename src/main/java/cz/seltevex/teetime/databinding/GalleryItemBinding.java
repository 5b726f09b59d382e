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
 * A view binding class for the {@code gallery_item.xml} layout.
 */
public final class GalleryItemBinding implements ViewBinding {
  /**
   * The root FrameLayout. The four fields below are required children found by ID.
   */
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final FrameLayout flShadowContainer;

  @NotNull
  public final ImageView ivAutoImageSlider;

  @NotNull
  public final ImageView ivGifContainer;

  @NotNull
  public final TextView tvAutoImageSlider;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private GalleryItemBinding(@NotNull FrameLayout rootView,
      @NotNull FrameLayout flShadowContainer, @NotNull ImageView ivAutoImageSlider,
      @NotNull ImageView ivGifContainer, @NotNull TextView tvAutoImageSlider) {
    this.rootView = rootView;
    this.flShadowContainer = flShadowContainer;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
    this.tvAutoImageSlider = tvAutoImageSlider;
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
  public static GalleryItemBinding inflate(@NotNull LayoutInflater inflater) {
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
  public static GalleryItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Manual attaching needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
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
  public static GalleryItemBinding bind(@NotNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. Only that view's ID appears
      // in the exception, even if later ones are also missing.
      id = R.id.fl_shadow_container;
      FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShadowContainer == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_image_slider;
      TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoImageSlider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so changing the layout's root type breaks this with
      // ClassCastException.
      return new GalleryItemBinding((FrameLayout) rootView, flShadowContainer, ivAutoImageSlider,
          ivGifContainer, tvAutoImageSlider);
    }
    // Every break leaves id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
