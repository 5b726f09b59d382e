/*
 * Holds direct references to the wheel flight item views: a discount label, four golfer images and
 * a time label inside a frame. The inflate methods create the layout and hand it to bind. bind
 * looks up every child by id and fails fast with the missing id's resource name when any child is
 * absent.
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

public final class WheelFlightItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountNameView;

  @NonNull
  public final ImageView golfer1;

  @NonNull
  public final ImageView golfer2;

  @NonNull
  public final ImageView golfer3;

  @NonNull
  public final ImageView golfer4;

  @NonNull
  public final TextView timeView;

  private WheelFlightItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountNameView, @NonNull ImageView golfer1, @NonNull ImageView golfer2,
      @NonNull ImageView golfer3, @NonNull ImageView golfer4, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.discountNameView = discountNameView;
    this.golfer1 = golfer1;
    this.golfer2 = golfer2;
    this.golfer3 = golfer3;
    this.golfer4 = golfer4;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout parameters. Attaching by hand
    // afterwards keeps the returned view as the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.wheel_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelFlightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing, the break leaves id
    // holding exactly that id. For example, a layout without golfer2 exits here with id =
    // R.id.golfer2.
    missingId: {
      id = R.id.discountNameView;
      TextView discountNameView = ViewBindings.findChildViewById(rootView, id);
      if (discountNameView == null) {
        break missingId;
      }

      id = R.id.golfer1;
      ImageView golfer1 = ViewBindings.findChildViewById(rootView, id);
      if (golfer1 == null) {
        break missingId;
      }

      id = R.id.golfer2;
      ImageView golfer2 = ViewBindings.findChildViewById(rootView, id);
      if (golfer2 == null) {
        break missingId;
      }

      id = R.id.golfer3;
      ImageView golfer3 = ViewBindings.findChildViewById(rootView, id);
      if (golfer3 == null) {
        break missingId;
      }

      id = R.id.golfer4;
      ImageView golfer4 = ViewBindings.findChildViewById(rootView, id);
      if (golfer4 == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new WheelFlightItemBinding((FrameLayout) rootView, discountNameView, golfer1, golfer2,
          golfer3, golfer4, timeView);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
