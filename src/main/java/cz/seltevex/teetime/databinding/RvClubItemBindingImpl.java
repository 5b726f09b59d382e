/*
 * Shows a CgfCardClub in the rv_club_item layout: club name, member number, formatted validity,
 * and three status icons whose visibility follows the valid and blocked flags. sViewsWithIds puts
 * actionView at slot 7 of the eight-slot array from mapBindings. That view goes to the superclass,
 * while slots 0 to 6 are kept here. setModel and invalidateAll set dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, derives the visibility flags
 * and writes all six views.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class RvClubItemBindingImpl extends RvClubItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // actionView is found by its id instead of by a binding slot; it is never written in
        // executeBindings, but the superclass still receives the reference.
        sViewsWithIds.put(R.id.actionView, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public RvClubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the FrameLayout root, 1 the club name, 2 the member number,
        // 3 to 5 the three status ImageViews, 6 the validity text and 7 actionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvClubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id for model, matching the id setModel notifies with; any other id
        // returns false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.CgfCardClub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.CgfCardClub Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.CgfCardClub model = mModel;
        java.lang.String modelClubName = null;
        boolean modelValidNotBlocked = false;
        java.lang.String modelFormattedValidity = null;
        boolean modelValidInverse = false;
        boolean modelValid = false;
        boolean modelBlocked = false;
        java.lang.String modelMemberNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null and both booleans false. That gives
                // valid-not-blocked false, not-valid true and blocked false, so of the three icons
                // only mboundView4 is shown.
                if (model != null) {
                    // read model.clubName
                    modelClubName = model.getClubName();
                    // read model.valid
                    modelValid = model.getValid();
                    // read model.formattedValidity
                    modelFormattedValidity = model.getFormattedValidity();
                    // read model.blocked
                    modelBlocked = model.getBlocked();
                    // read model.memberNumber
                    modelMemberNumber = model.getMemberNumber();
                }
                if ((dirtyFlags & 0x4L) != 0) {
                    if(modelValid) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelBlocked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read !model.valid
                modelValidInverse = !modelValid;
        }

        // Blocked takes precedence. Valid and blocked together give false, hiding mboundView3,
        // while valid and not blocked give true, showing it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.blocked ? false : model.valid
                modelValidNotBlocked = ((modelBlocked) ? (false) : (modelValid));
        }
        // mboundView3 is shown when the card is valid and not blocked, mboundView4 when it is not
        // valid, and mboundView5 when it is blocked. Because 4 and 5 follow separate flags, a card
        // that is both invalid and blocked shows both icons.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMemberNumber);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, modelValidNotBlocked);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, modelValidInverse);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView5, modelBlocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelFormattedValidity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
