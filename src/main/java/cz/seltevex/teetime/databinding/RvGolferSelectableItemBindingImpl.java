/*
 * Feeds the row's two inputs into five views: the root, the photo, the name, the HCP line and the
 * check box. Each setter records one dirty bit, notifies observers and asks for a rebind.
 * executeBindings later snapshots and clears the bits under the lock and updates only the views
 * whose input changed. The model bit drives the photo, name and HCP, and the selected bit drives
 * the check box. The bit set by invalidateAll is tested with both, so a full refresh touches every
 * view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a selectable golfer row: photo, name, HCP and the selection check.
 */
public class RvGolferSelectableItemBindingImpl extends RvGolferSelectableItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped: all five views are found by their binding tags and land in
        // bindings[0] to bindings[4].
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
    private final android.widget.CheckBox mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvGolferSelectableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root LinearLayout, ImageView, two TextViews and the CheckBox, read back by
        // index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvGolferSelectableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the view type at that index, and each view's tag is cleared once
        // the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x4 is tested together with each input bit, as 0x6 and 0x5, so a full invalidate refreshes
     * every view. Assigning instead of OR-ing drops pending input bits, which the full pass covers
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit, whether input or full, means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 45 to setSelected and id 28 to setModel after a cast, so a value of another type
     * throws ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.IGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the snapshot executeBindings takes under the
     * same lock sees the new value; the pass itself runs later through requestRebind.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings maps to the photo, name and HCP views only.
     */
    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.IGolfer Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: a setModel after the first pass leaves flags at 0x2; 0x2 & 0x6 is nonzero and 0x2 &
     * 0x5 is zero, so the photo, name and HCP update while the check box is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so both update blocks use the same values even if a
        // setter runs during the pass.
        java.lang.Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        cz.seltevex.teetime.model.IGolfer model = mModel;
        java.lang.String modelFullName = null;
        java.lang.String modelHcp = null;
        java.lang.String hcpText = null;
        boolean modelHcpJavaLangObjectNull = false;
        cz.seltevex.teetime.ui.ImageData modelImage = null;

        // With a null model, image, name and hcp stay null, and the null hcp makes the HCP line's
        // visibility flag false.
        if ((dirtyFlags & 0x6L) != 0) {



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

        // safeUnbox turns a null Boolean into false, so an unset selection shows as unchecked.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView1, modelImage);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayout on rebinds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFullName);
            // The visibility flag and the text come from the same single hcp read, so they cannot
            // disagree within a pass.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, modelHcpJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hcpText);
        }
        // Only the selected bit or a full invalidate reaches the check box, so a model change
        // alone keeps its checked state.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
