/*
 * Pushes an IBasicItem and an optional second-line string into one item row. Each setter stores
 * its value, sets its bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears all the bits in one step and updates only the views whose
 * inputs are dirty. The model bit refreshes the icon, title and value. The second-line bit
 * refreshes the second line, and bit 0x4 from invalidateAll refreshes both groups.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an IBasicItem: its image, name and value, plus an optional second line hidden while null.
 */
public class RvRadioSelectorItemBindingImpl extends RvRadioSelectorItemBinding  {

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

    public RvRadioSelectorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views, slots 0 through 5 of the bindings array. No views are listed
        // separately by id, and no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvRadioSelectorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed over in the base constructor's parameter order: actionView gets
        // slot 5, iconView 1, secondLineView 3, titleView 2 and valueView 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared after mapBindings has read them, which leaves each view's tag free
        // for other code.
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.secondLineView.setTag(null);
        this.valueView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. The field starts as all
                // ones, and this leaves only bit 0x4. Both masks in executeBindings, 0x5 and 0x6,
                // contain that bit, so the first pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter set after the last pass, means some view is
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type for a known id fails the
        // cast with ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.IBasicItem) variable);
        }
        else if (44 == variableId) {
            setSecondLine((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.IBasicItem Model) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads this
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means that a setter running during this
            // pass sets a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cz.seltevex.teetime.model.IBasicItem model = mModel;
        java.lang.String secondLine = mSecondLine;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelName = null;
        java.lang.String modelValue = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, the image, name and value stay null and are still pushed to
                // the views, so the views do not keep the previous item's data.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.name
                    modelName = model.getName();
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
            // valueView gets the same modelValue twice, once through hideForNull and once as text,
            // so both calls always see the same string.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
        // Example: after only setSecondLine, the flags are 0x2. 0x2 & 0x5 is 0, so the icon, title
        // and value are skipped. 0x2 & 0x6 is 0x2, so only the second line is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.secondLineView, secondLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineView, secondLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): secondLine
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
