/*
 * Keeps each button's label in step with its bindable string, using a separate dirty bit for each.
 * setTextAccept sets 0x1, setTextRefuse sets 0x2, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock, then updates only the buttons whose mask matches.
 * Variable ids 55 and 56 reach the two setters through setVariable.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the two button texts.
 */
public class RvTwoButtonsItemBindingImpl extends RvTwoButtonsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvTwoButtonsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields three views: the root LinearLayout at index 0, and the two buttons at
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvTwoButtonsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 and 2 become the public accept and refuse fields through the base constructor,
        // before their tags are cleared below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accept.setTag(null);
        this.refuse.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, so a full invalidation
                // relabels both buttons at once.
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
        // Id 55 maps to the accept label and 56 to the refuse label. Any other id is reported as
        // not set.
        if (55 == variableId) {
            setTextAccept((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setTextRefuse((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextAccept(@Nullable java.lang.String TextAccept) {
        this.mTextAccept = TextAccept;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setTextRefuse(@Nullable java.lang.String TextRefuse) {
        this.mTextRefuse = TextRefuse;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
            // Clearing under the lock keeps a label set during the pass as a new pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings are read on every pass, but each is written only when its own mask matches.
        java.lang.String textAccept = mTextAccept;
        java.lang.String textRefuse = mTextRefuse;

        if ((dirtyFlags & 0x5L) != 0) {
        }
        if ((dirtyFlags & 0x6L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accept, textAccept);
        }
        // Mask 0x6 matches the refuse bit or the full-invalidate bit. For example, after only
        // setTextRefuse the flags are 0x2, so 0x2 & 0x5 = 0 leaves accept alone, while 0x2 & 0x6 =
        // 0x2 relabels refuse.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refuse, textRefuse);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textAccept
        flag 1 (0x2L): textRefuse
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
