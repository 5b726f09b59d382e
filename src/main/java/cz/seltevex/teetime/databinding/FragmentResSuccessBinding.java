/*
 * View binding for the reservation-success layout, holding its LinearLayout root, an offline
 * warning TextView and a RecyclerView. inflate creates the view tree and hands it to bind. bind
 * looks up both children and throws if either is absent.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

public final class FragmentResSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offlineWarningTextview;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentResSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offlineWarningTextview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.offlineWarningTextview = offlineWarningTextview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent; it is added
    // to the parent by hand only when requested.
    View root = inflater.inflate(R.layout.fragment_res_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; when the recycler view is the one missing, the message names recycler_view.
    missingId: {
      id = R.id.offline_warning_textview;
      TextView offlineWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (offlineWarningTextview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentResSuccessBinding((LinearLayout) rootView, offlineWarningTextview,
          recyclerView);
    }
    // The resource name turns the numeric id into a readable entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
