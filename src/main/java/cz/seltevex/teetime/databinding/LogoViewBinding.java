package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the {@code logo_view.xml} layout.
 */
public final class LogoViewBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ImageView logo;

  @NotNull
  public final TextView messagesLabel;

  @NotNull
  public final LinearLayout messagesWrap;

  @NotNull
  public final TextView tCoinBalanceLabel;

  @NotNull
  public final LinearLayout tCoinBalanceWrap;

  @NotNull
  public final TextView trailsBalanceLabel;

  @NotNull
  public final LinearLayout trailsBalanceWrap;

  /**
   * Private, so every instance has all seven required views present.
   */
  private LogoViewBinding(@NotNull LinearLayout rootView, @NotNull ImageView logo,
      @NotNull TextView messagesLabel, @NotNull LinearLayout messagesWrap,
      @NotNull TextView tCoinBalanceLabel, @NotNull LinearLayout tCoinBalanceWrap,
      @NotNull TextView trailsBalanceLabel, @NotNull LinearLayout trailsBalanceWrap) {
    this.rootView = rootView;
    this.logo = logo;
    this.messagesLabel = messagesLabel;
    this.messagesWrap = messagesWrap;
    this.tCoinBalanceLabel = tCoinBalanceLabel;
    this.tCoinBalanceWrap = tCoinBalanceWrap;
    this.trailsBalanceLabel = trailsBalanceLabel;
    this.trailsBalanceWrap = trailsBalanceWrap;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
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
  public static LogoViewBinding inflate(@NotNull LayoutInflater inflater) {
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
  public static LogoViewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and then attached by hand, so root is the layout
    // root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.logo_view, parent, false);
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
  public static LogoViewBinding bind(@NotNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Seven required lookups, in declaration order. The first missing view aborts the whole
      // bind, and later views are never checked.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.messagesLabel;
      TextView messagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabel == null) {
        break missingId;
      }

      id = R.id.messagesWrap;
      LinearLayout messagesWrap = ViewBindings.findChildViewById(rootView, id);
      if (messagesWrap == null) {
        break missingId;
      }

      id = R.id.tCoinBalanceLabel;
      TextView tCoinBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tCoinBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tCoinBalanceWrap;
      LinearLayout tCoinBalanceWrap = ViewBindings.findChildViewById(rootView, id);
      if (tCoinBalanceWrap == null) {
        break missingId;
      }

      id = R.id.trailsBalanceLabel;
      TextView trailsBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (trailsBalanceLabel == null) {
        break missingId;
      }

      id = R.id.trailsBalanceWrap;
      LinearLayout trailsBalanceWrap = ViewBindings.findChildViewById(rootView, id);
      if (trailsBalanceWrap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Changing the layout's root type makes this throw
      // ClassCastException.
      return new LogoViewBinding((LinearLayout) rootView, logo, messagesLabel, messagesWrap,
          tCoinBalanceLabel, tCoinBalanceWrap, trailsBalanceLabel, trailsBalanceWrap);
    }
    // id holds the ID of the first missing view, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
