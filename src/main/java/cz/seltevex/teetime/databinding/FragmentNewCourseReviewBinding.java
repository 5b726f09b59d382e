/*
 * Holds direct references to the course review form's views: an EditText, three ImageButtons, six
 * ImageViews, five RatingBars, a second EditText and a Button, all under a ScrollView root.
 * inflate builds the layout and hands its root to bind. bind looks up every view by ID and builds
 * the holder only if all of them are found; otherwise it throws, naming the first missing ID.
 * Nothing here sets values or listeners on the views.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.seltevex.teetime.R;

public final class FragmentNewCourseReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is set once in the constructor and is non-null, because bind only
   * constructs after every lookup succeeded.
   */
  @NonNull
  public final EditText dateField;

  @NonNull
  public final ImageButton deleteButton1;

  @NonNull
  public final ImageButton deleteButton2;

  @NonNull
  public final ImageButton deleteButton3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView pickerView1;

  @NonNull
  public final ImageView pickerView2;

  @NonNull
  public final ImageView pickerView3;

  @NonNull
  public final RatingBar ratingBarConditions;

  @NonNull
  public final RatingBar ratingBarLayout;

  @NonNull
  public final RatingBar ratingBarOthers;

  @NonNull
  public final RatingBar ratingBarPriceQuality;

  @NonNull
  public final RatingBar ratingBarServices;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final Button submitButton;

  /**
   * Private so that instances come only from bind, after all seventeen views were found.
   */
  private FragmentNewCourseReviewBinding(@NonNull ScrollView rootView, @NonNull EditText dateField,
      @NonNull ImageButton deleteButton1, @NonNull ImageButton deleteButton2,
      @NonNull ImageButton deleteButton3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView pickerView1,
      @NonNull ImageView pickerView2, @NonNull ImageView pickerView3,
      @NonNull RatingBar ratingBarConditions, @NonNull RatingBar ratingBarLayout,
      @NonNull RatingBar ratingBarOthers, @NonNull RatingBar ratingBarPriceQuality,
      @NonNull RatingBar ratingBarServices, @NonNull EditText reviewEditText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.dateField = dateField;
    this.deleteButton1 = deleteButton1;
    this.deleteButton2 = deleteButton2;
    this.deleteButton3 = deleteButton3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.pickerView3 = pickerView3;
    this.ratingBarConditions = ratingBarConditions;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingBarOthers = ratingBarOthers;
    this.ratingBarPriceQuality = ratingBarPriceQuality;
    this.ratingBarServices = ratingBarServices;
    this.reviewEditText = reviewEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent is used to build the root's layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the returned View is the layout root itself rather
    // than the parent. The parent still serves to build layout params, and the root is added to it
    // by hand only when requested.
    View root = inflater.inflate(R.layout.fragment_new_course_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order. The first null breaks out of the labelled block with id still
   * holding that view's ID, so only the first missing view is reported even if several are absent.
   */
  @NonNull
  public static FragmentNewCourseReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateField;
      EditText dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.deleteButton1;
      ImageButton deleteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton1 == null) {
        break missingId;
      }

      id = R.id.deleteButton2;
      ImageButton deleteButton2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton2 == null) {
        break missingId;
      }

      id = R.id.deleteButton3;
      ImageButton deleteButton3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.pickerView1;
      ImageView pickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView1 == null) {
        break missingId;
      }

      id = R.id.pickerView2;
      ImageView pickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView2 == null) {
        break missingId;
      }

      id = R.id.pickerView3;
      ImageView pickerView3 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView3 == null) {
        break missingId;
      }

      id = R.id.ratingBarConditions;
      RatingBar ratingBarConditions = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarConditions == null) {
        break missingId;
      }

      id = R.id.ratingBarLayout;
      RatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.ratingBarOthers;
      RatingBar ratingBarOthers = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOthers == null) {
        break missingId;
      }

      id = R.id.ratingBarPriceQuality;
      RatingBar ratingBarPriceQuality = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarPriceQuality == null) {
        break missingId;
      }

      id = R.id.ratingBarServices;
      RatingBar ratingBarServices = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarServices == null) {
        break missingId;
      }

      id = R.id.reviewEditText;
      EditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new FragmentNewCourseReviewBinding((ScrollView) rootView, dateField, deleteButton1,
          deleteButton2, deleteButton3, imageView1, imageView2, imageView3, pickerView1, pickerView2,
          pickerView3, ratingBarConditions, ratingBarLayout, ratingBarOthers, ratingBarPriceQuality,
          ratingBarServices, reviewEditText, submitButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Throwing here
    // means a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
