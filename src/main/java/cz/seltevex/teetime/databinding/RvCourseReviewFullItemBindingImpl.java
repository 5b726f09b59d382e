/*
 * Shows one full course review. setItem stores the CourseReview, ORs in dirty bit 0x1 under the
 * lock and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits and reads the title, text, rounded rating and rating object from the item. It then writes
 * them to the two private TextViews, the text view and the rating bar.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseReview;

public class RvCourseReviewFullItemBindingImpl extends RvCourseReviewFullItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The total-rating container has an id but no expression, so it takes slot 5, the last of the
    // 6 slots that mapBindings fills.
    sViewsWithIds.put(R.id.totalRatingWrap, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public RvCourseReviewFullItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RvCourseReviewFullItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots 3, 4 and 5 become the parent's ratingBar, text and totalRatingWrap; slots 0 to 2 stay
    // in private fields.
    super(bindingComponent, root, 0
        , (android.widget.RatingBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.ratingBar.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and falls inside the 0x3 mask, so the first pass writes every
      // view even before setItem is called.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 24, the id setItem reports, is accepted; any other id returns false.
    if (24 == variableId) {
      setItem((cz.seltevex.teetime.model.CourseReview) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CourseReview Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  // This layout observes no LiveData or observable fields, so no field change needs a rebind.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cz.seltevex.teetime.model.CourseReview item = mItem;
    float itemAsRatingBaseRating = 0.0f;
    java.lang.String itemTitleFormatted = null;
    cz.seltevex.teetime.model.CourseRating itemAsRating = null;
    java.lang.String itemText = null;
    java.lang.String itemRatingRounded = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item every getter is skipped and all four values stay null, so setText
      // receives null for all three texts.
      if (item != null) {
        itemTitleFormatted = item.getTitleFormatted();
        itemAsRating = item.getAsRating();
        itemText = item.getText();
        itemRatingRounded = item.getRatingRounded();
      }

      // If the item is null or getAsRating returns null, the rating falls back to 0.0f, so the
      // rating bar shows zero stars instead of dereferencing null.
      itemAsRatingBaseRating = ((itemAsRating != null) ? (itemAsRating.getBaseRating()) : (0.0f));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRatingRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemAsRatingBaseRating);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
