/*
 * Binds one exclusive card offer row to a PartnerOffer. The constructor takes three tagged views,
 * keeps the root, image and title, and schedules the first binding. setModel or setVariable then
 * flags the model and requests a rebind. executeBindings consumes the flags under the instance
 * lock and, when either bit is set, sends the model's image data to the imageData adapter and its
 * title to setText.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a PartnerOffer to its image and title. Dirty bits: 0x1 model, 0x2 full invalidation.
 */
public class RvOfferCardBindingImpl extends RvOfferCardBinding  {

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
    /**
     * Slot 1 is the image and slot 2 the title, the pair that executeBindings writes.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvOfferCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and its two bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvOfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so even the all-ones start value ends as bit
                // 0x2 alone.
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
        // Only id 28 sets the model; any other id returns false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.PartnerOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.PartnerOffer Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 28 hear of the change before the rebind is requested.
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock keeps a concurrent setModel from being
            // lost, because its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.PartnerOffer model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImageData = null;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves image data and title null, and those nulls are passed on to
                // the adapters.
                if (model != null) {
                    // read model.getImageData
                    modelImageData = model.getImageData();
                    // read model.getTitle
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView1, modelImageData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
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
