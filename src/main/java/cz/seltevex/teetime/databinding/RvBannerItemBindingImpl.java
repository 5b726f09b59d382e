/*
 * Shows a Banner's image in the rv_banner_item layout. The constructor takes the CardView root and
 * the ImageView from mapBindings, clears their tags and marks everything dirty. setBanner and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and hands the banner's ImageData to the imageData
 * adapter.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvBannerItemBindingImpl extends RvBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: index 0 is the CardView root and index 1 the
        // ImageView. Because sIncludes and sViewsWithIds are both null, no included layouts or
        // id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping, 0x1 is banner and 0x2 is a full refresh. executeBindings
                // tests 0x3, so either bit rebinds the image.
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
        // 2 is the variable id for banner, the same id setBanner passes to notifyPropertyChanged;
        // any other id returns false.
        if (2 == variableId) {
            setBanner((cz.seltevex.teetime.model.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable cz.seltevex.teetime.model.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        cz.seltevex.teetime.model.Banner banner = mBanner;
        cz.seltevex.teetime.ui.ImageData imageDataBanner = null;

        // After setBanner dirtyFlags holds 0x1, and after invalidateAll it holds 0x2; either way
        // (dirtyFlags & 0x3) is non-zero and the image is rebound. A null banner leaves
        // imageDataBanner null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.imageData
                    imageDataBanner = banner.getImageData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.imageView, imageDataBanner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
