/*
 * Plain view binding for the reservation-failure layout; it has no child references and only
 * inflates or wraps the root, exposing it as a LinearLayout.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.seltevex.teetime.R;

public final class FragmentResFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentResFailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and the view is attached by hand, so attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_res_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResFailBinding bind(@NonNull View rootView) {
    // An explicit check for callers that ignore @NonNull; the cast below throws if the root is not
    // a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentResFailBinding((LinearLayout) rootView);
  }
}
