/*
 * Concrete binding for rv_gallery_item that passes the items list to the CarouselView through
 * BindingAdapterKt.galleryItems. setItems stores the list, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes the bits and clears them, and if
 * either was set and the list is not null it calls the adapter. A null list leaves the carousel as
 * it was.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hands the photo URLs to the carousel. Dirty bits: 0x1 items, 0x2 full invalidation.
 */
public class RvGalleryItemBindingImpl extends RvGalleryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both views carry binding tags, so the bindings array has
        // only slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The carousel in slot 1 is private, so code outside this class reaches it only through the
     * items variable.
     */
    @NonNull
    private final com.synnapps.carouselview.CarouselView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the carousel at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.synnapps.carouselview.CarouselView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the full-invalidation bit alone, so the first pass binds whatever
                // list has been set by then.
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
        // Only id 25 is routed, to setItems; any other id returns false.
        if (25 == variableId) {
            setItems((java.util.List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItems(@Nullable java.util.List<String> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Example: after construction the word is 0x2; setItems makes it 0x3, and both bits
            // pass the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 25 hear about the new list before the scheduled rebind runs.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setItems during the pass leaves
            // bit 0x1 set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and the adapter call see the same list.
        java.util.List<String> items = mItems;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (items != null) {
                // Skipped for a null list, so setting items to null does not clear the carousel;
                // an empty list is still passed to the adapter.
                cz.seltevex.teetime.ui.BindingAdapterKt.galleryItems(this.mboundView1, items);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
