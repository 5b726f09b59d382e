/*
 * Keeps a tee row in step with two inputs. The TournamentTee model drives the colour image and the
 * handicap, age and sex texts, and the clickable flag drives the visibility of the action view.
 * Each setter stores its value, sets its own bit in mDirtyFlags (0x1 clickable, 0x2 model) and
 * requests a rebind. executeBindings snapshots and clears the bits under the object lock, reads
 * each model value once, and writes only the views whose mask matches. Bit 0x4 comes from
 * invalidateAll, which the constructor calls, so the first pass writes everything.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a TournamentTee rule: tee colour, handicap interval, ages and sex; the arrow shows when clickable.
 */
public class RvTournTeeItemBindingImpl extends RvTournTeeItemBinding  {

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

    public RvTournTeeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 6 slots: 0 the LinearLayout root, 1 colour, 2 handicap, 3 age, 4
        // sex and 5 action.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvTournTeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order (action, age, color, hcp,
        // sex), not in index order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once mapBindings has found the views; setRootTag then links the root
        // view to this binding.
        this.colorView.setTag(null);
        this.hcpView.setTag(null);
        this.ageView.setTag(null);
        this.sexView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Maps the clickable and model ids, the ones the setters report through
        // notifyPropertyChanged, to their setters. Other ids return false, and a mistyped value
        // fails the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickable((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.TournamentTee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickable(@Nullable java.lang.Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.TournamentTee Model) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean clickable = mClickable;
        cz.seltevex.teetime.model.TournamentTee model = mModel;
        // These locals start as null, so a null model writes null into every model-driven view and
        // a reused row does not keep the previous tee's values.
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelHcpInterval = null;
        java.lang.String modelAgeStr = null;
        java.lang.String modelSexStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxClickable = false;

        // Mask 0x6 is true when the model changed or after invalidateAll. Changing only clickable
        // (0x1) skips these four getter calls.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.getImage()
                    modelImage = model.getImage();
                    // read model.getHcpInterval()
                    modelHcpInterval = model.getHcpInterval();
                    // read model.getAgeStr()
                    modelAgeStr = model.getAgeStr();
                    // read model.getSexStr()
                    modelSexStr = model.getSexStr();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(clickable)
                androidxDatabindingViewDataBindingSafeUnboxClickable = androidx.databinding.ViewDataBinding.safeUnbox(clickable);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.colorView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelHcpInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, modelAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexView, modelSexStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the value unboxed above, so the Boolean field is read only once per pass.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.actionView, androidxDatabindingViewDataBindingSafeUnboxClickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickable
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
