package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the {@code fragment_webview.xml} layout.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final WebView webView;

  /**
   * Private, so instances come only from inflate or bind, after every required view has been
   * found.
   */
  private FragmentWebviewBinding(@NotNull ConstraintLayout rootView,
      @NotNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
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
  public static FragmentWebviewBinding inflate(@NotNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view is never attached.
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
  public static FragmentWebviewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so root is the layout root
    // that bind needs. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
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
  public static FragmentWebviewBinding bind(@NotNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only by a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
