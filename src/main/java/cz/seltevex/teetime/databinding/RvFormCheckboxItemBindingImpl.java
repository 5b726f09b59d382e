/*
 * Binds a CheckBoxItem to a checkbox form row. setModel stores the item, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then copies the item's selected state, image and title into
 * the checkbox, icon and title views. Every view is found by its tag, so the bindings array holds
 * root, icon, title and checkbox in slots 0 to 3, and each tag is cleared after construction.
 * Flags are snapshotted and cleared under the instance lock, and 0x2 is the all-invalid bit set by
 * invalidateAll.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.utils.formitems.CheckBoxItem;

public class RvFormCheckboxItemBindingImpl extends RvFormCheckboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view is found through its tag and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public RvFormCheckboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFormCheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the checkbox is slot 3 but is the first view
        // passed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The 0x2 bit set here makes the first pass bind all four expressions.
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
        // Accepts only the id that setModel notifies. Any other id returns false.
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
        // The base class was given a local field count of 0, so there are no cases to match.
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
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelTitle = null;
        cz.seltevex.teetime.utils.formitems.CheckBoxItem model = mModel;
        // These defaults apply when the model is null: the box is unchecked and the icon gets no
        // image.
        boolean modelSelected = false;
        boolean modelImageNotNull = false;

        // The image test sits outside the model check, so a null model still yields false.
        // Example: a model with image null, title "Tee" and selected true gives a checked box,
        // isVisible with false and the text "Tee".
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.selected
                    modelSelected = model.getSelected();
                }

                // read (model.image) != null
                modelImageNotNull = (modelImage != null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written on every pass that gets through the mask, even if only
            // one model property changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionView, modelSelected);
            // Visibility is set before the image data, and both come from the same snapshot of the
            // model.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.iconView, modelImageNotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImage);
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
