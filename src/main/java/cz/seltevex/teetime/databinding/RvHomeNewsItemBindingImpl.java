/*
 * Shows one CourseNews item. The image view gets the item's image data through the imageData
 * adapter, and two text views get the title and the date. The last text view gets the perex
 * through the htmlText adapter. setModel stores the item, marks bit 0x1 and requests a rebind,
 * while invalidateAll marks 0x2. executeBindings reads all four values when either bit is set and
 * writes all four views together, and the flags change only under the lock.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a CourseNews to its image, title, date and perex. Dirty bits: 0x1 model, 0x2 full
 * invalidation.
 */
public class RvHomeNewsItemBindingImpl extends RvHomeNewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. The root and its four children are mapped by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvHomeNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image view and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvHomeNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each stored view has its binding tag cleared, as the tag served only to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers this binding on root so a later bind on it can find this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags. 0x2 passes the 0x3 test, so the next pass rewrites all four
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
        // Only this id maps to setModel; any other id returns false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.CourseNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.CourseNews Model) {
        // The item is stored before the flag. Passing the same item again still marks the binding
        // dirty and rebinds.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change under the id setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one lock keeps a setModel made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CourseNews model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImageData = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDate = null;
        java.lang.String modelPerex = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all four values null. Each is still passed on, so the views
                // are overwritten rather than left showing an older item.
                if (model != null) {
                    // read model.getImageData
                    modelImageData = model.getImageData();
                    // read model.getTitle
                    modelTitle = model.getTitle();
                    // read model.getDate
                    modelDate = model.getDate();
                    // read model.getPerex
                    modelPerex = model.getPerex();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView1, modelImageData);
            // The title and date go in as plain text; only the perex below is handed to htmlText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDate);
            cz.seltevex.teetime.ui.BindingAdapterKt.htmlText(this.mboundView4, modelPerex);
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
