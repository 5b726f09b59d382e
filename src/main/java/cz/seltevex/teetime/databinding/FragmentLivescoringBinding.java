/*
 * Exposes the fragment_livescoring layout as a FrameLayout root plus the ViewPager with id
 * viewPager. Both inflate overloads route into bind, which looks the pager up once.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;

import cz.seltevex.teetime.R;

/**
 * View binding for fragment_livescoring.
 */
@SuppressWarnings("all")
public final class FragmentLivescoringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLivescoringBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivescoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivescoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters, then adds the view
    // itself when asked. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_livescoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivescoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        // Breaking out of the labelled block skips the constructor and reaches the error path,
        // which names the missing id in the NullPointerException.
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new FragmentLivescoringBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
