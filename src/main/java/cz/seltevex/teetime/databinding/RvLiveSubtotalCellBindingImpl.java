/*
 * Binds a FrameLayout row holding a name TextView and four result TextViews. The name is written
 * whenever it changes, and each result view gets its string and a visibility driven by whether
 * that string is non-null. Setters store a value, set its bit in mDirtyFlags, notify and request a
 * rebind. executeBindings snapshots and clears the flags under the lock and updates only the views
 * whose bits are set. invalidateAll sets a bit found in every mask, so it refreshes all five text
 * views.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.ui.BindingAdapterKt;

public class RvLiveSubtotalCellBindingImpl extends RvLiveSubtotalCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, because all six views are tagged in the layout and map
        // straight to slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Bit layout: 0x1 result1, 0x2 name, 0x4 result2, 0x8 result3, 0x10 result4, 0x20 full
     * refresh. It starts at -1L until the constructor's invalidateAll sets it to 0x20, and it is
     * accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RvLiveSubtotalCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot array from the tagged views under root. Slot 0 is the root FrameLayout,
        // slot 1 the name and slots 2 to 5 the results.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvLiveSubtotalCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields and no public view fields are passed to the base class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each captured view's layout tag now that a field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root, so bind on the same view can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here, because 0x20 is part of every mask that
                // executeBindings checks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the initial 0x20.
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
        if (38 == variableId) {
            setResult1((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setResult2((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setResult3((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setResult4((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult1(@Nullable java.lang.String Result1) {
        // Each setter stores the string, sets its own bit under the lock, notifies with the id
        // setVariable dispatches on, and requests a rebind. This happens even if the value is
        // unchanged.
        this.mResult1 = Result1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setResult2(@Nullable java.lang.String Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setResult3(@Nullable java.lang.String Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setResult4(@Nullable java.lang.String Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a setter called mid-pass from being
            // lost, because its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String result1 = mResult1;
        java.lang.String name = mName;
        java.lang.String result2 = mResult2;
        java.lang.String result3 = mResult3;
        java.lang.String result4 = mResult4;

        // Each false default is used only when its bit is clear, and then the matching view update
        // is skipped too.
        boolean result1NotNull = false;
        boolean result2NotNull = false;
        boolean result3NotNull = false;
        boolean result4NotNull = false;

        // Example: setResult2("x") leaves the flags at 0x4. Only the 0x24 checks match, so
        // result2NotNull becomes true and only mboundView3 is updated.
        if ((dirtyFlags & 0x21L) != 0) {
                // read result1 != null
                result1NotNull = (result1) != (null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read result2 != null
                result2NotNull = (result2) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read result3 != null
                result3NotNull = (result3) != (null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read result4 != null
                result4NotNull = (result4) != (null);
        }

        // each result cell is shown only when its result is set
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView2, result1NotNull);
            // A null result is still passed to setText after its visibility is set from
            // result1NotNull being false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The name has no visibility toggle: mboundView1 only receives the text, including
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView3, result2NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView4, result3NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, result3);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView5, result4NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, result4);
        }
    }
}
