/*
 * Binds a DateItem to a label view and a value view, and keeps the value current while the item's
 * date LiveData changes. setItem sets bit 0x2 and schedules a pass. executeBindings reads the date
 * LiveData and the placeholder, registers the LiveData in observable slot 0, then reads the title
 * and writes both views. When that LiveData emits, onFieldChange sets 0x1 and the base class
 * schedules another pass. Such updates arrive only while a lifecycle owner is set on the binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a DateItem: its placeholder as the label and the formatted value, followed as the picker changes
 * item.date.
 */
public class RvDateItemBindingImpl extends RvDateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone; both text views come from tagged binding expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 labelView and 2 dateField,
        // matching the order the superclass constructor takes them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that executeBindings uses for the item's date.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.dateField.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 passes the 0x7 mask, so both views are rewritten on the next
                // pass.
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
        // Only the id that setItem announces is accepted; any other id returns false.
        if (24 == variableId) {
            setItem((cz.seltevex.teetime.utils.formitems.DateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cz.seltevex.teetime.utils.formitems.DateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new item. The next pass re-reads the date and re-registers its
            // observer, so the row follows the new item's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field and always holds the item's date LiveData.
                // Other slot numbers fall through and return false.
                return onChangeItemDate((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDate(androidx.lifecycle.MutableLiveData ItemDate, int fieldId) {
        // Only the field id compared here marks the date dirty and returns true, which lets the
        // base class schedule a rebind. Any other id returns false and changes nothing.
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
            // The flags are copied and cleared under the lock. A date change that arrives during
            // the pass sets 0x1 again and leads to one more pass.
            mDirtyFlags = 0;
        }

        cz.seltevex.teetime.utils.formitems.DateItem item = mItem;
        androidx.lifecycle.MutableLiveData itemDate = null;
        java.lang.String itemPlaceholder = null;
        java.lang.String itemTitle = null;

        // Any of the three bits re-reads all values, so a date change also rewrites the
        // placeholder label.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                }
                // This runs even when item is null. Passing null drops the observer from any
                // earlier LiveData, so a reused row stops following the old item's date. Passing
                // the same LiveData again keeps the existing registration.
                updateLiveDataRegistration(0, itemDate);

                // The title is read after registration. With a null item, both the label and the
                // value view get null text.
                if (item != null) {
                    // read item.title (formats item.date.getValue())
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateField, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.date
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
