/*
 * Pushes a GameProduct and a selection flag into an add-on row that has no image. Each setter
 * stores its value, ORs its bit (0x1 model, 0x2 selected) into mDirtyFlags under the lock and
 * requests a rebind. executeBindings clears the bits in one locked step. On the model bit or the
 * invalidate-all bit 0x4, it sets the name, the value and the info button's visibility from the
 * note. On the selected bit or 0x4, it sets the tick image.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds an add-on without picture: name, price, the info button when it has a note, and the tick.
 */
public class RvResAddonNoimageItemBindingImpl extends RvResAddonNoimageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    public RvResAddonNoimageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: slot 0 is the root layout, 1 and 2 are the name and value
        // texts, 3 is the action image and 4 is the info button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvResAddonNoimageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags are cleared after mapBindings has read them, so each view's tag is free.
        this.actionView.setTag(null);
        this.infoButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores the binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 in place of the all-ones start value. Both masks 0x5 and 0x6
                // contain it, so the first pass rebinds every view.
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
        // Id 28 routes to setModel and id 45 to setSelected, as in the setters' notify calls.
        // Other ids return false. A value of the wrong type throws ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.GameProduct) variable);
        }
        else if (45 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.GameProduct Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // A null value is stored as is; safeUnbox later maps it to false.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags in the same locked step as reading them means a setter that runs
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelValue = null;
        java.lang.String modelNote = null;
        int modelNoteVisibility = 0;
        cz.seltevex.teetime.model.GameProduct model = mModel;
        java.lang.Boolean selected = mSelected;
        boolean selectedBox = false;
        int selectedIcon = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // When the model is null, modelNote stays null as well, so the info button
                // resolves to GONE and the texts receive null. Example: a product with a non-null
                // note gives VISIBLE.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.value
                    modelValue = model.getValue();
                    // read model.note
                    modelNote = model.getNote();
                }
                // read model.note != null ? View.VISIBLE : View.GONE
                modelNoteVisibility = (modelNote != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: setSelected(true) sets the flags to 0x2, which selects the checked drawable.
        // 0x2 & 0x5 is 0, so the info button and texts are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedBox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                // read selected ? @drawable/ic_checkbox_checked : @drawable/ic_checkbox_unchecked
                selectedIcon = selectedBox ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.infoButton.setVisibility(modelNoteVisibility);
            // The name goes to mboundView1 and the value to mboundView2, unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.actionView.setImageResource(selectedIcon);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
