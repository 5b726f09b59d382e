/*
 * Shows a HomeRow.Messages row: its text goes into the first text view, and its count, as a
 * string, into the second, whose visibility follows the count. setModel stores the row, marks bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings puts both bits
 * through the same 0x3 test, so either one leads to a full refresh of both views. The flags are
 * shared between the setters and the pass and change only inside synchronized blocks.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds HomeRow.Messages: the text and the unread count, which shows only when above zero.
 * Dirty bits: 0x1 model, 0x2 full invalidation.
 */
public class RvHomeMessagesItemBindingImpl extends RvHomeMessagesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. The root and both text views are mapped by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvHomeMessagesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvHomeMessagesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each mapped view has its binding tag cleared once stored, since the tags served only to
        // locate it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on root for later bind lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags. 0x2 passes the 0x3 test, so the next pass rewrites both
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The one id this layout accepts; any other id returns false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.ui.home.HomeRow.Messages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.ui.home.HomeRow.Messages Model) {
        // The row is stored before the flag is set, and even an unchanged row triggers a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told under the id setVariable accepts, and then a pass is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a setModel during the pass sets bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.home.HomeRow.Messages model = mModel;
        java.lang.String modelText = null;
        int modelCount = 0;
        java.lang.String modelCountString = null;
        boolean modelCountInt0 = false;

        // With a null model the text stays null and the count stays 0. The second view then gets
        // "0" with visibility false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.getText
                    modelText = model.getText();
                    // read model.getCount
                    modelCount = model.getCount();
                }
                // read java.lang.String.valueOf(modelCount)
                modelCountString = java.lang.String.valueOf(modelCount);
                // read modelCount > 0
                modelCountInt0 = modelCount > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCountString);
            // Example: a count of 3 writes "3" and passes true, and 0 still writes "0" but passes
            // false. A negative count such as -2 writes "-2" and passes false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, modelCountInt0);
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
