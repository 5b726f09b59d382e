/*
 * Links the home reservation and self-check tile row to its layout and keeps a lock-guarded record
 * of pending rebinds. The public constructor finds views by id through mapBindings, passes the two
 * buttons up to the parent, and ends with invalidateAll, so a first rebind is pending from
 * construction on. setModel, called directly or through setVariable, marks bit 0x1 and requests a
 * rebind. executeBindings then consumes the bits and reads the model without writing to any view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The model has no bound values; the tiles carry fixed texts. Dirty bits: 0x1 model, 0x2 full
 * invalidation.
 */
public class RvNewHomeResScItemBindingImpl extends RvNewHomeResScItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views are located by id here: reservationButton fills slot 1 and scButton slot 2 of the
        // array mapBindings returns, which is the order in which the private constructor casts
        // them.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.reservationButton, 1);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.scButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvNewHomeResScItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvNewHomeResScItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, so the all-ones start value of mDirtyFlags is replaced
                // by bit 0x2 alone.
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
        // Only id 28 is taken as the model; any other id returns false without touching the
        // binding.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.ui.home.HomeRow.NewReservationSelfCheck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.ui.home.HomeRow.NewReservationSelfCheck Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Reading and zeroing the flags under one lock means a setModel that lands during this
            // pass sets a new bit and schedules another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.home.HomeRow.NewReservationSelfCheck model = mModel;
        // batch finished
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
