/*
 * Concrete binding for rv_label_value_item. Each setter stores its string, sets one bit in a
 * shared dirty mask under the object's lock, notifies observers and requests a rebind.
 * executeBindings later copies the three strings to their views, writing only the views whose bit
 * or the full-refresh bit is set. The constructor looks up the four views by binding index, clears
 * their tags and calls invalidateAll, so the first pass writes every view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds label, value and the optional second line, which is hidden while null.
 */
public class RvLabelValueItemBindingImpl extends RvLabelValueItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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

    public RvLabelValueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped. Index 0 is the root layout, and 1 to 3 are the label,
        // second-line and value views, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvLabelValueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.secondLineView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with the full-refresh bit
                // 0x8. Every mask in executeBindings includes that bit, so no view is skipped.
                mDirtyFlags = 0x8L;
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
        // An unknown ID returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        if (26 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setSecondLine((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // setVariable maps this same ID to setLabel, and the setter passes it to observers here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setSecondLine(@Nullable java.lang.String SecondLine) {
        this.mSecondLine = SecondLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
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
            // The mask is copied and cleared under the lock. A setter that runs during the pass
            // sets its bit again and gets its own rebind, so its change is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String label = mLabel;
        java.lang.String secondLine = mSecondLine;
        java.lang.String value = mValue;

        // 0x9 is the label bit 0x1 plus the full-refresh bit 0x8. For example, after only setValue
        // the mask is 0x4, so this block and the next are skipped and only the value view is
        // written.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both calls receive the same string, so the view's visibility follows the same value
            // as its text in every pass.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.secondLineView, secondLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineView, secondLine);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): secondLine
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
