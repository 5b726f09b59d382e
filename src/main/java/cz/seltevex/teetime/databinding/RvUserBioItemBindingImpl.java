/*
 * Fills a golfer header row from an IGolfer: the image goes to the ImageView through
 * BindingAdapterKt.profileImageData, and four strings go to text views. setModel sets dirty bit
 * 0x1, and the constructor's invalidateAll sets 0x2. executeBindings clears the bits under the
 * lock and, if either is set, reads every value from the model at once. The handicap is shown with
 * a prefix only when it is present. With a null model, every value stays null and is still passed
 * to its view.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds an IGolfer: photo through profileImageData, name, club, HCP and member number as
 * text.
 */
public class RvUserBioItemBindingImpl extends RvUserBioItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvUserBioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views: the root at 0, the image at 1, and the text views at 2 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvUserBioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes the public profilePicture field through the base constructor, so the
        // assignments below start at index 0 and skip it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.profilePicture.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Ensures the first pass runs before any golfer is set, and replaces the all-ones
                // starting flags with 0x2.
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
        // Only id 28 is accepted, and the value is cast to IGolfer before setModel stores it.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.IGolfer model = mModel;

        // Mask 0x3 means either a new model (0x1) or a full invalidation (0x2). Either one
        // recomputes and writes all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            cz.seltevex.teetime.ui.ImageData modelImage = null;
            java.lang.String modelFullNameReversed = null;
            java.lang.String modelClubName = null;
            java.lang.String modelHcp = null;
            java.lang.String modelMemberNumber = null;
            java.lang.String modelHcpText = null;
            // All locals start as null, so a null model leads to null for the image and for every
            // text view.
            if (model != null) {
                // read model.image
                modelImage = model.getImage();
                // read model.fullNameReversed
                modelFullNameReversed = model.getFullNameReversed();
                // read model.clubName
                modelClubName = model.getClubName();
                // read model.hcp
                modelHcp = model.getHcp();
                // read model.memberNumber
                modelMemberNumber = model.getMemberNumber();
            }
            // read model.hcp != null ? ("HCP " + model.hcp) : null
            modelHcpText = ((modelHcp) != (null)) ? (("HCP ") + (modelHcp)) : (null);
            // The image reaches the view through the project's profileImageData adapter, even when
            // it is null.
            cz.seltevex.teetime.ui.BindingAdapterKt.profileImageData(this.profilePicture, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFullNameReversed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelClubName);
            // Shows the prefixed value built above. For example, hcp "12.4" gives "HCP 12.4", and
            // a null hcp leaves null rather than "HCP null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelHcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelMemberNumber);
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
