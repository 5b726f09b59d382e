/*
 * Keeps an EditText and a TextInputItem in step in both directions. executeBindings pushes the
 * item's placeholder and input type into the hint and keyboard type and the current value of
 * item.text into the field, then registers item.text as observed field 0. Once a LifecycleOwner is
 * set on the binding, changes to that LiveData raise dirty bit 0x1 and schedule a rebind. In the
 * other direction, a text watcher installed on the first pass calls
 * editTextandroidTextAttrChanged, which writes the field's text back into item.text.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a TextInputItem both ways: the field shows item.text and every edit is written back to it; the
 * placeholder is the hint and inputType sets the keyboard.
 */
public class RvTextInputItemBindingImpl extends RvTextInputItemBinding  {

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
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit once the watcher is attached; with a null item or a null item.text the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of item.text.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // Reads the current item at edit time, so after setItem the edits go to the new item.
            cz.seltevex.teetime.utils.formitems.TextInputItem item = mItem;
            if (item != null) {
                androidx.lifecycle.MutableLiveData itemText = item.getText();
                if (itemText != null) {
                    // Writing the value raises bit 0x1 and a rebind, whose setText sees identical
                    // text and returns early, so the round trip stops there.
                    itemText.setValue(callbackArg_0);
                }
            }
        }
    };

    public RvTextInputItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout, index 1 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvTextInputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for observing item.text.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but the masks 0x7, 0x6 and 0x4 all match it, so this pass sets
                // hint, type and text and installs the watcher.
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
        // Only the id that setItem reports is accepted; any other returns false.
        if (24 == variableId) {
            setItem((cz.seltevex.teetime.utils.formitems.TextInputItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cz.seltevex.teetime.utils.formitems.TextInputItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches the hint and type block (0x6) and the text block (0x7) but not the
            // watcher block (0x4), so replacing the item keeps the installed watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item.text LiveData registered in executeBindings.
                return onChangeItemText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(androidx.lifecycle.MutableLiveData ItemText, int fieldId) {
        // LiveData changes arrive with BR._all, so any new value raises bit 0x1; returning true
        // makes ViewDataBinding schedule a rebind.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a flag raised during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }

        // Reads mItem once so the whole pass works on one item.
        cz.seltevex.teetime.utils.formitems.TextInputItem item = mItem;
        androidx.lifecycle.MutableLiveData itemText = null;
        java.lang.String itemTextGetValue = null;
        java.lang.String itemPlaceholder = null;
        int itemInputType = 0;

        // Worked case: a text change gives 0x1; 0x1 & 0x7 is nonzero, so item.text is reread,
        // while 0x1 & 0x6 is zero, leaving hint and input type alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null item, itemText stays null and the registration below drops any
                // earlier observer.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.inputType
                    itemInputType = item.getInputType();
                }
                // Re-registering on every pass moves the observer to the current item's LiveData
                // after setItem swaps items.
                updateLiveDataRegistration(0, itemText);

                // The cast requires item.text to hold a String.
                if (itemText != null) {
                    // read item.text.getValue()
                    itemTextGetValue = (java.lang.String) itemText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null placeholder clears the hint; with a null item the input type is set to 0.
            this.editText.setHint(itemPlaceholder);
            this.editText.setInputType(itemInputType);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText returns early on unchanged text, so echoing the user's own edit does not
            // reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the full-invalidation pass; the adapter's watcher calls
            // editTextandroidTextAttrChanged as the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.text
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
