/*
 * Binds a CheckBoxItem to a labeled checkbox row. It works like the plain checkbox row, but also
 * shows the item's label in a fifth view and sets that view's visibility from whether the label is
 * present. setModel stores the item, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * snapshots and clears the flags under the instance lock and, when bit 0x1 or the all-invalid bit
 * 0x2 is set, writes the selected state, icon, label and title. Every view is located by tag, so
 * all five have their tags cleared after mapping.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.utils.formitems.CheckBoxItem;

public class RvFormCheckboxLabeledItemBindingImpl extends RvFormCheckboxLabeledItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all five views carry tags and none is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView labelView;

    public RvFormCheckboxLabeledItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, icon 1, title 2, label 3 and checkbox 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvFormCheckboxLabeledItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the checkbox from slot 4, the icon from slot 1 and the title from
        // slot 2. The label in slot 3 stays here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[3];
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all six view properties even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setModel notifies is accepted. Any other id returns false.
        if (28 == variableId) {
            setModel((CheckBoxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CheckBoxItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so there are no cases to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        boolean modelLabelNotNull = false;
        java.lang.String modelTitle = null;
        cz.seltevex.teetime.utils.formitems.CheckBoxItem model = mModel;
        // With a null model the box is unchecked, and the image and label tests both yield false.
        boolean modelSelected = false;
        boolean modelImageNotNull = false;

        // Mask 0x3 covers the model bit and the all-invalid bit. Both null tests run outside the
        // model check, so a null model gives false for each.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.selected
                    modelSelected = model.getSelected();
                }

                // read (model.image) != null
                modelImageNotNull = (modelImage != null);
                // read (model.label) != null
                modelLabelNotNull = (modelLabel != null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six properties are rewritten on each pass that gets through the mask, even when
            // only one model value changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionView, modelSelected);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.iconView, modelImageNotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImage);
            // The label's visibility is set before its text, matching the icon, where visibility
            // comes before the image data.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.labelView, modelLabelNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
