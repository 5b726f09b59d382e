/*
 * Keeps a review row's title, score and text views in step with a CourseReview. setItem, or
 * setVariable with the matching id, stores the item, sets dirty bit 0x1 and calls requestRebind.
 * The pass that follows, executeBindings, reads the item's formatted title, rounded rating and
 * text and writes them into the views. mDirtyFlags is the only state the setters and that pass
 * share, and every access to it is synchronized on this. The constructor ends with invalidateAll,
 * so the views are filled once even if no item is ever set.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a CourseReview to the title line, the rounded score and the text. actionView is found
 * by id only. Dirty bits: 0x1 item, 0x2 full invalidation.
 */
public class RvCourseReviewSimpleItemBindingImpl extends RvCourseReviewSimpleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // actionView has no binding expression, so it is found by id and assigned slot 4 of the
        // bindings array, which is where the private constructor reads it.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.actionView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvCourseReviewSimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root LinearLayout, 1 the title TextView, 2 and 3 the
        // score and text views, and 4 actionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvCourseReviewSimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These calls clear the tags mapBindings matched on. setRootTag then stores this binding
        // on the root, so a later bind() on that view can return this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.score.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. The single bit 0x2 already passes the 0x3 mask
                // in executeBindings, so all three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones start value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setItem also announces is accepted. Any other id makes the method
        // return false, which tells the caller the variable does not belong to this layout.
        if (24 == variableId) {
            setItem((cz.seltevex.teetime.model.CourseReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cz.seltevex.teetime.model.CourseReview Item) {
        // The field is written outside the lock. executeBindings reads mItem only after it has
        // taken the flags, so it sees this item or a newer one.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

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
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets fresh bits and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CourseReview item = mItem;
        java.lang.String itemTitleFormatted = null;
        java.lang.String itemRatingRounded = null;
        java.lang.String itemText = null;

        // Either a new item (0x1) or a full invalidation (0x2) triggers a refresh. With a null
        // item, for example after setItem(null), all three strings stay null and every view is
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getTitleFormatted
                    itemTitleFormatted = item.getTitleFormatted();
                    // read item.getRatingRounded
                    itemRatingRounded = item.getRatingRounded();
                    // read item.getText
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, itemRatingRounded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
