/*
 * Binds a CourseLocation to a featured-course row: setModel stores the model, sets a dirty bit and
 * schedules a rebind, and executeBindings later copies the model's name and formatted distance
 * into two text views. The constructor maps the inflated layout into a bindings array and keeps
 * the root, name and distance views. It then calls invalidateAll, so the first binding pass runs
 * even if no model is ever set. mDirtyFlags is shared between the setters and executeBindings and
 * is read or written only under the instance lock. Bit 0x1 means the model changed, and bit 0x2
 * means every view is invalid.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.CourseLocation;

public class RvFeaturedCourseItemBindingImpl extends RvFeaturedCourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // actionView has an id but no binding expression, so mapBindings finds it by id and puts
        // it in slot 3. Slots 0 to 2 hold the root, name and distance views.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.actionView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView distanceView;

    public RvFeaturedCourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the name view, the distance view and the id-only actionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFeaturedCourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout placed on the view for mapBindings to find it, which leaves
        // the tag free for other code.
        this.rootView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[2];
        this.distanceView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first executeBindings pass fills both texts even when setModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the all-invalid bit alone already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. A new binding therefore reports pending work from construction
            // until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same id that setModel passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (28 == variableId) {
            setModel((CourseLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CourseLocation Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first. The views themselves change only when the scheduled
        // executeBindings runs later.
        notifyPropertyChanged(28);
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
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // rest of this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormattedDistance = null;
        cz.seltevex.teetime.model.CourseLocation model = mModel;
        java.lang.String modelName = null;

        // Mask 0x3 covers both bits. Example: after construction and one setModel the flags are
        // 0x2 | 0x1 = 0x3, so both getters are read once. With a null model both strings stay
        // null, and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                        // read model.formattedDistance
                        modelFormattedDistance = model.getFormattedDistance();
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, modelFormattedDistance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
