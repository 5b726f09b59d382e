/*
 * Concrete binding that copies an IGolfer into the row: it reads the image, full name, club name,
 * handicap text and favourite status from the model and hands them to binding adapters. setModel
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings reads the model only when
 * one of these bits is set. With a null model every value read stays null and the adapters are
 * still called with those nulls, so the text views are emptied rather than keeping a previous
 * golfer's text.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an IGolfer: round photo, full name, club (hidden when unknown), handicap and the favourite icon.
 */
public class RvGolferItemBindingImpl extends RvGolferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five child views carry binding tags, so none of them is mapped by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvGolferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvGolferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the image, name, club, handicap and favourite views; the super
        // constructor takes them in field-name order, which is why the indexes are not in
        // sequence.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child's binding tag is cleared once the view has been mapped.
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.clubView.setTag(null);
        this.hcpView.setTag(null);
        this.favoriteView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; a setModel before the first pass adds 0x1
                // and gives 0x3.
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
        // Id 28 is the only variable here; the cast expects an IGolfer or null.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.IGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.IGolfer Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full invalidation; only executeBindings clears the bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id 28 that setVariable routes here, then schedules the pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the IGolfer do not rebind the
        // row; only a new setModel call or invalidateAll does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setModel that runs during this pass
            // sets 0x1 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so all five getters work on the same model even if setModel runs meanwhile.
        cz.seltevex.teetime.model.IGolfer model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelFullName = null;
        java.lang.String modelClubName = null;
        java.lang.String modelHcp = null;
        cz.seltevex.teetime.model.FavoriteStatus modelFavoriteStatus = null;

        // Mask 0x3 covers both bits: 0x1 from setModel and 0x2 from invalidateAll each give a
        // nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the five locals stay null and are still bound below.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.fullName
                    modelFullName = model.getFullName();
                    // read model.clubName
                    modelClubName = model.getClubName();
                    // read model.hcp
                    modelHcp = model.getHcp();
                    // read model.favoriteStatus
                    modelFavoriteStatus = model.getFavoriteStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each adapter call runs on every pass that gets past the mask, even when only some of
            // the values changed.
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.imageView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelFullName);
            // hideForNull gets the club name first, and setText then gets the same value, so both
            // are driven by one read of getClubName.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.clubView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelHcp);
            // favoriteIcon gets the raw FavoriteStatus, which is null when there is no model.
            cz.seltevex.teetime.ui.BindingAdapterKt.favoriteIcon(this.favoriteView, modelFavoriteStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
