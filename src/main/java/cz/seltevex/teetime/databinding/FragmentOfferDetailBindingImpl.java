/*
 * Drives the offer detail screen from one observed LiveData, viewModel.offer. setViewModel and the
 * LiveData callback set dirty bits under a lock on this and request a rebind; executeBindings then
 * takes the bits, re-registers the LiveData in slot 0, reads the current offer and hands its
 * fields to the image, text and visibility adapters. Every bit lies in the 0x7 mask, so any change
 * redoes the whole screen.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the partner offer held by OfferDetailViewModel.offer to the image, title and text; the
 * action button shows only when the offer has a link. Dirty bits: 0x1 viewModel.offer, 0x2
 * viewModel, 0x4 full invalidation.
 */
public class FragmentOfferDetailBindingImpl extends FragmentOfferDetailBinding  {

    /**
     * No included layouts and no id table, so mapBindings places all five views without an
     * id-to-slot map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The image and the two text views have no public fields; only executeBindings writes to them.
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

    public FragmentOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: bindings[0] the ScrollView root, 1 the image, 2 the title text, 3 the body
        // text and 4 actionButton, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: viewModel.offer.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            );
        // Each captured view has its tag reset once it has been read out of the bindings array.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
                // Replaces any pending bits with 0x4, which lies inside the 0x7 mask and forces a
                // full pass.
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
        boolean variableSet = true;
        // Only id 61 is accepted; other ids return false with no change, and an object of another
        // type for id 61 throws ClassCastException.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.messages.OfferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.messages.OfferDetailViewModel ViewModel) {
        // Null is allowed: the next pass drops the slot 0 registration, treats the offer as null,
        // passes null image, title and text to the views and false to isVisible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a callback for any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffer((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffer(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer> ViewModelOffer, int fieldId) {
        // Only a BR._all notification sets 0x1 and returns true to trigger a rebind; other
        // fieldIds are ignored.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so changes arriving during this pass queue
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.messages.OfferDetailViewModel viewModel = mViewModel;
        // The locals start as null or false, so when the view model, the LiveData or its value is
        // null, every adapter below receives null and the button gets false.
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer> viewModelOffer = null;
        cz.seltevex.teetime.model.PartnerOffer viewModelOfferGetValue = null;
        cz.seltevex.teetime.ui.ImageData viewModelOfferImageData = null;
        java.lang.String viewModelOfferTitle = null;
        java.lang.String viewModelOfferText = null;
        java.lang.String viewModelOfferLinkUrl = null;
        boolean viewModelOfferLinkUrlJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.offer
                    viewModelOffer = viewModel.getOffer();
                }
                // Registering even a null LiveData drops the previous observation, so a replaced
                // view model's offer no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelOffer);

                if (viewModelOffer != null) {
                    // read viewModel.offer.getValue()
                    viewModelOfferGetValue = viewModelOffer.getValue();
                }

                // Example: an offer with a title, text and a null linkUrl gives false for
                // actionButton's visibility while the title and text still bind; any non-null
                // linkUrl, even an empty one, gives true.
                if (viewModelOfferGetValue != null) {
                    // read viewModel.offer.getValue().imageData
                    viewModelOfferImageData = viewModelOfferGetValue.getImageData();
                    // read viewModel.offer.getValue().title
                    viewModelOfferTitle = viewModelOfferGetValue.getTitle();
                    // read viewModel.offer.getValue().text
                    viewModelOfferText = viewModelOfferGetValue.getText();
                    // read viewModel.offer.getValue().linkUrl
                    viewModelOfferLinkUrl = viewModelOfferGetValue.getLinkUrl();
                }
                // read viewModel.offer.getValue().linkUrl != null
                viewModelOfferLinkUrlJavaLangObjectNull = (viewModelOfferLinkUrl) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.actionButton, viewModelOfferLinkUrlJavaLangObjectNull);
            // All four views are rewritten on each pass, since every bit falls in the same 0x7
            // mask.
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView1, viewModelOfferImageData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOfferTitle);
            // The body text goes through the htmlText adapter, while the title above uses plain
            // setText.
            cz.seltevex.teetime.ui.BindingAdapterKt.htmlText(this.mboundView3, viewModelOfferText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
