/*
 * Copies the three title strings of a HomeRow.ReservationSelfcheckMap onto the reservation, self
 * check-in and map buttons of a LinearLayout row. setModel and invalidateAll only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * bits, reads all three titles once and writes them together. courseButton is found by id and
 * receives nothing. With a null model, all three buttons get null text.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds HomeRow.ReservationSelfcheckMap titles to its three buttons. Dirty bits: 0x1 model, 0x2
 * full invalidation.
 */
public class RvHomeResScMapItemBindingImpl extends RvHomeResScMapItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // courseButton alone is found by id and goes to the last slot, 4.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.courseButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvHomeResScMapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 reservation, 2 self check-in, 3 map and 4 course.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvHomeResScMapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mapButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three buttons that receive text, plus the root, have their tags reset.
        this.reservationButton.setTag(null);
        this.selfcheckButton.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation replaces the flags with 0x2, which still passes the 0x3 mask
                // in executeBindings.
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
        // Accepts only id 28 and returns false for any other id without touching the model.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing preserves a pending 0x2, so one pass covers both reasons: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is tracked and no change can arrive
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and clear happen in one locked step, so a model set during the updates
            // below starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.home.HomeRow.ReservationSelfcheckMap model = mModel;
        java.lang.String modelTitleRes = null;
        java.lang.String modelTitleSelfcheck = null;
        java.lang.String modelTitleMap = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model skips the three reads and leaves every title null.
                if (model != null) {
                    // read model.getTitleRes
                    modelTitleRes = model.getTitleRes();
                    // read model.getTitleSelfcheck
                    modelTitleSelfcheck = model.getTitleSelfcheck();
                    // read model.getTitleMap
                    modelTitleMap = model.getTitleMap();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservationButton, modelTitleRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfcheckButton, modelTitleSelfcheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapButton, modelTitleMap);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
