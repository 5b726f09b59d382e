/*
 * Binds one ImageData to the profilePicture ImageView inside a FrameLayout row. setImage, or
 * setVariable with id 17, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits and passes the image to profileImageData.
 * Setters may run on any thread while a bind pass runs, so every read or write of mDirtyFlags
 * happens under the object's lock.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvCommunityLogoItemBindingImpl extends RvCommunityLogoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RvCommunityLogoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the 2-slot array receives the root FrameLayout, and slot 1 receives the
        // ImageView that the parent exposes as profilePicture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvCommunityLogoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePicture.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first bind pass calls profileImageData even if setImage
        // is never called; in that case the image is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning it, rather than OR-ing it in, drops any
                // pending 0x1 bit, but 0x2 alone already passes the 0x3 test in executeBindings.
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
        // Only id 17, the id that setImage reports through notifyPropertyChanged, is handled; any
        // other id returns false to tell the caller the variable is not part of this layout.
        if (17 == variableId) {
            setImage((cz.seltevex.teetime.ui.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable cz.seltevex.teetime.ui.ImageData Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        cz.seltevex.teetime.ui.ImageData image = mImage;

        if ((dirtyFlags & 0x3L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.profileImageData(this.profilePicture, image);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
