/*
 * Fills a popup text input row from a PopupTextInputItem: the item's placeholder goes into
 * titleView and its text into valueView. setItem marks bit 0x1 and invalidateAll bit 0x2, and each
 * requests a rebind. executeBindings swaps the flags out under the lock and rewrites both views
 * when either bit is set. Nothing in the item is observed, so new text shows only after setItem or
 * invalidateAll.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a PopupTextInputItem: its placeholder as the label and its text as the value.
 */
public class RvPopupTextInputItemBindingImpl extends RvPopupTextInputItemBinding  {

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

    public RvPopupTextInputItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, titleView at 1 and valueView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvPopupTextInputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the two TextViews from slots 1 and 2 become the base class's public
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 tests in executeBindings accept.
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
        // Only id 24 is handled, the id setItem announces; other ids return false.
        if (24 == variableId) {
            setItem((cz.seltevex.teetime.utils.formitems.PopupTextInputItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item (null allowed), ORs in 0x1, notifies listeners of id 24 and schedules a
     * rebind.
     */
    public void setItem(@Nullable cz.seltevex.teetime.utils.formitems.PopupTextInputItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock lets a concurrent setItem set new bits for the
            // next pass rather than be erased.
            mDirtyFlags = 0;
        }

        cz.seltevex.teetime.utils.formitems.PopupTextInputItem item = mItem;
        java.lang.String itemPlaceholder = null;
        java.lang.String itemText = null;

        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, makes the result nonzero; a null
        // item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.text
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder serves as the label, and null values show as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
