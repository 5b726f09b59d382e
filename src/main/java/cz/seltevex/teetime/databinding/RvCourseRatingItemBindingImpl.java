/*
 * Fills one course rating row from a CourseRating and an expanded flag. setItem and setExpanded
 * each store their value, OR in a dirty bit under the object's lock (0x1 for the item, 0x2 for
 * expanded) and request a rebind; invalidateAll sets 0x4. executeBindings takes and clears those
 * bits in one step. It reads the item only when the item or everything is dirty, and reads the
 * flag only when the flag or everything is dirty. As a result, toggling expanded does not rewrite
 * the rating texts and bars.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseRating;

public class RvCourseRatingItemBindingImpl extends RvCourseRatingItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The total-rating container has an id but no expression, so it is given slot 15 of the
    // binding array; slots 0 to 14 hold the views that have expressions.
    sViewsWithIds.put(R.id.totalRatingWrap, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.RatingBar mboundView10;

  @NonNull
  private final android.widget.TextView mboundView11;

  @NonNull
  private final android.widget.RatingBar mboundView12;

  @NonNull
  private final android.widget.TextView mboundView13;

  @NonNull
  private final android.widget.RatingBar mboundView14;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.RatingBar mboundView6;

  @NonNull
  private final android.widget.TextView mboundView7;

  @NonNull
  private final android.widget.RatingBar mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  public RvCourseRatingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots, indices 0 to 15, which matches the highest index the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private RvCourseRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots 3, 2 and 15 become the parent's actionView, ratingBar and totalRatingWrap; the
    // remaining slots are kept in private fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RatingBar) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        );
    this.actionView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.RatingBar) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.RatingBar) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.RatingBar) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.RatingBar) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.RatingBar) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.ratingBar.setTag(null);
    setRootTag(root);
    // Forces the first pass to write every view. A row bound before any setter runs gets null
    // texts and zero ratings, an icon turned 180 degrees, and false passed to isVisible for the
    // detail container.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; it falls inside both the 0x5 and the 0x6 masks, so both
      // branches of executeBindings run.
      mDirtyFlags = 0x4L;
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
    // Id 24 is the one setItem reports and id 7 the one setExpanded reports. An unknown id leaves
    // both values untouched and returns false.
    if (24 == variableId) {
      setItem((cz.seltevex.teetime.model.CourseRating) variable);
    }
    else if (7 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CourseRating Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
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
    // Copying and zeroing the flags in one locked block means a setter that runs during this pass
    // sets a fresh bit, which then drives its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cz.seltevex.teetime.model.CourseRating item = mItem;
    java.lang.Boolean expanded = mExpanded;
    float apiItemPriceQuality = 0.0f;
    java.lang.String apiItemRatingRounded = null;
    float apiItemOthers = 0.0f;
    float apiItemBaseRating = 0.0f;
    float apiItemServices = 0.0f;
    java.lang.String apiItemLayoutRounded = null;
    java.lang.String apiItemServicesRounded = null;
    float apiItemCondition = 0.0f;
    float apiItemLayout = 0.0f;
    java.lang.String apiItemConditionRounded = null;
    java.lang.String apiItemOthersRounded = null;
    java.lang.String apiItemPriceQualityRounded = null;
    boolean apiExpandedRotate = false;
    int apiExpandedRotateApiExpandedRotate180180 = 0;

    // The item getters are read only after an item change or a full change. With a null item every
    // value keeps its default, so the texts get null and every RatingBar gets 0.0.
    if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
      apiItemPriceQuality = item.getPriceQuality();
      apiItemOthers = item.getOthers();
      apiItemBaseRating = item.getBaseRating();
      apiItemServices = item.getServices();
      apiItemRatingRounded = item.getRatingRounded();
      apiItemLayoutRounded = item.getLayoutRounded();
      apiItemCondition = item.getCondition();
      apiItemLayout = item.getLayout();
      apiItemConditionRounded = item.getConditionRounded();
      apiItemServicesRounded = item.getServicesRounded();
      apiItemPriceQualityRounded = item.getPriceQualityRounded();
      apiItemOthersRounded = item.getOthersRounded();
    }
    // Runs when expanded changed (0x2) or everything is dirty (0x4). safeUnbox turns a null
    // expanded into false, so an unset flag gives the collapsed look.
    if ((dirtyFlags & 0x6L) != 0) {

      // read expanded
      apiExpandedRotate = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
      if((dirtyFlags & 0x6L) != 0) {
        if(apiExpandedRotate) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

      // the action icon is turned by 180 degrees while collapsed
      apiExpandedRotateApiExpandedRotate180180 = (apiExpandedRotate ? 0 : 180);
    }

    // Example: after setExpanded(true) alone the flags are 0x2, so only this block runs. The icon
    // rotation becomes 0 and true goes to isVisible, while 0x2 & 0x5 is zero and the texts and
    // ratings are left as they are.
    if ((dirtyFlags & 0x6L) != 0) {
      // setRotation is called only when getBuildSdkInt reports 11 or higher; below that the icon
      // keeps its current rotation.
      if(getBuildSdkInt() >= 11) {
        this.actionView.setRotation(apiExpandedRotateApiExpandedRotate180180);
      }
      cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, apiExpandedRotate);
    }
    // Each TextView shows a rounded string and the RatingBar after it shows the matching float.
    // Condition goes to 5 and 6, layout to 7 and 8, services to 9 and 10, others to 11 and 12, and
    // price quality to 13 and 14. The overall rounded value goes to mboundView1 and the base
    // rating to ratingBar.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, apiItemRatingRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView10, apiItemServices);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, apiItemOthersRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView12, apiItemOthers);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, apiItemPriceQualityRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView14, apiItemPriceQuality);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, apiItemConditionRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, apiItemCondition);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, apiItemLayoutRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView8, apiItemLayout);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, apiItemServicesRounded);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, apiItemBaseRating);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
