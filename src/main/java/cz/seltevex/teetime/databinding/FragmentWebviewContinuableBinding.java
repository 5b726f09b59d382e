package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the {@code fragment_webview_continuable.xml} layout.
 */
public final class FragmentWebviewContinuableBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final Button actionButton;

  @NotNull
  public final WebView webView;

  /**
   * Private, so a binding exists only after both required views were found.
   */
  private FragmentWebviewContinuableBinding(@NotNull LinearLayout rootView,
      @NotNull Button actionButton, @NotNull WebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.webView = webView;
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
  public static FragmentWebviewContinuableBinding inflate(@NotNull LayoutInflater inflater) {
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
  public static FragmentWebviewContinuableBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually, so root is the layout root. Passing a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webview_continuable, parent, false);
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
  public static FragmentWebviewContinuableBinding bind(@NotNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // actionButton is checked first. If both views are missing, only its ID is reported.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout. Another root type throws
      // ClassCastException.
      return new FragmentWebviewContinuableBinding((LinearLayout) rootView, actionButton, webView);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
