/*
 * Concrete binding that fills a start-list golfer cell from an IGolfer. The image goes to the
 * roundImageData adapter, the full name into the first TextView, and the handicap with the prefix
 * "HCP " into the second TextView. isVisible receives whether getHcp returned non-null. setModel
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and executeBindings reads the model only when
 * either bit is set.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one golfer cell: photo, full name and "HCP x" (hidden without a handicap).
 */
public class RvGolferItemStartlistBindingImpl extends RvGolferItemStartlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are needed: the root and its three children all carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private view fields; because the base exposes no views, only this class writes into them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvGolferItemStartlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, image 1, name 2, handicap 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvGolferItemStartlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single full-invalidation bit; when the constructor calls this it replaces the
                // all-ones value the field starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings takes the flags and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is routed, to setModel; other ids report false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.IGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.IGolfer Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing 0x1 keeps any pending 0x2, so after construction and a first setModel the
            // word is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 28 is the one that setVariable handles.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so an edit inside the golfer shows only after a new
        // setModel or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock; a setModel that runs during
            // the pass sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so every getter works on the same golfer.
        cz.seltevex.teetime.model.IGolfer model = mModel;
        java.lang.String modelFullName = null;
        java.lang.String modelHcp = null;
        java.lang.String hcpText = null;
        // Starts false, so with no model the flag passed to isVisible is false.
        boolean modelHcpJavaLangObjectNull = false;
        cz.seltevex.teetime.ui.ImageData modelImage = null;

        // Mask 0x3 covers both the model bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model the image, name and hcp stay null, and the flag and text are
                // still computed from that null hcp.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.fullName
                    modelFullName = model.getFullName();
                    // read model.hcp
                    modelHcp = model.getHcp();
                }


                // read (model.hcp) != null
                modelHcpJavaLangObjectNull = (modelHcp) != null;
                // read ("HCP ") + (model.hcp)
                hcpText = ("HCP ") + (modelHcp);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView1, modelImage);
            // The name comes from getFullName; a null name empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFullName);
            // Example: an hcp of "12.4" passes true; a null hcp passes false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, modelHcpJavaLangObjectNull);
            // String concatenation turns "12.4" into "HCP 12.4" and a null hcp into "HCP null", so
            // the text only carries a real value when the flag above is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hcpText);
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
