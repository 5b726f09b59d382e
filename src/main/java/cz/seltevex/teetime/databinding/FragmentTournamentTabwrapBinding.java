/*
 * Holds typed references to the tab strip and the frame that wraps the pager in
 * fragment_tournament_tabwrap, with no data binding. Both inflate paths end in bind. bind looks
 * each view up by id under the root and fails at once, naming the missing id's resource.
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
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

import cz.seltevex.teetime.R;

/**
 * View binding for fragment_tournament_tabwrap.
 */
@SuppressWarnings("all")
public final class FragmentTournamentTabwrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout viewPagerWrap;

  private FragmentTournamentTabwrapBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull FrameLayout viewPagerWrap) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerWrap = viewPagerWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentTabwrapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTabwrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply.
    // Attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournament_tabwrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentTabwrapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the one that was
    // missing.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerWrap;
      FrameLayout viewPagerWrap = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWrap == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new FragmentTournamentTabwrapBinding((LinearLayout) rootView, tabLayout, viewPagerWrap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
