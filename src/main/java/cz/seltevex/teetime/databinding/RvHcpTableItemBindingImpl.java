/*
 * Binds one handicap table row. The only bound data is a list of StipRoundHoleData, handed to the
 * hcpData adapter for the holeDataView container whenever setHoleData or invalidateAll has marked
 * the binding dirty. The nine value is stored but plays no part in the binding pass, and no
 * observables are registered, so rebinding happens only through these calls.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvHcpTableItemBindingImpl extends RvHcpTableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three selector views have ids but no expressions. They take slots 2 to 4, and the
        // superclass receives them in the order 3, 2, 4.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.nineSelector, 2);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.first9Button, 3);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.second9Button, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout holeDataView;

    public RvHcpTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RvHcpTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.RadioButton) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.holeDataView = (android.widget.LinearLayout) bindings[1];
        this.holeDataView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind. setHoleData uses 0x2, and executeBindings tests for either
            // one with the mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 goes to setNine and id 16 goes to setHoleData; any other id returns false.
        if (33 == variableId) {
            setNine((java.lang.Integer) variable);
        } else if (16 == variableId) {
            setHoleData((java.util.List<cz.seltevex.teetime.model.StipRoundHoleData>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mNine.
     */
    @Override
    public void setNine(@Nullable java.lang.Integer Nine) {
        this.mNine = Nine;
    }

    @Override
    public void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> HoleData) {
        this.mHoleData = HoleData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since nothing is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cz.seltevex.teetime.model.StipRoundHoleData> holeData = mHoleData;
        // A null list is passed to hcpData unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hcpData(this.holeDataView, holeData);
        }
    }
}
