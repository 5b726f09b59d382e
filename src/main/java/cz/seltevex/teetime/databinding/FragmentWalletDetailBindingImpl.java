/*
 * Binds a wallet card view model one way onto five views. executeBindings reads viewModel.card
 * and, from its current WalletCard value, pushes the logo and art images, the holder text and the
 * barcode into the views. Dirty flags 0x1 (card LiveData changed), 0x2 (view model replaced) and
 * 0x4 (initial bind) are set under synchronized(this) by onFieldChange, setViewModel and
 * invalidateAll, and each is followed by a rebind request. Every one of these flags leads to the
 * same full refresh, because one mask, 0x7, covers all three.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWalletDetailBindingImpl extends FragmentWalletDetailBinding  {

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
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ImageView artworkView;
    @NonNull
    private final android.widget.TextView barcodeView;
    @NonNull
    private final android.widget.ImageView eanView;
    @NonNull
    private final android.widget.TextView holderView;
    @NonNull
    private final android.widget.ImageView logoView;

    public FragmentWalletDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sViewsWithIds is null, mapBindings fills all six slots without an id map: 0 is
        // the root and 1 to 5 are the bound views. The casts in the private constructor must match
        // these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWalletDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, which is used for viewModel.card.
        super(bindingComponent, root, 1
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.artworkView = (android.widget.ImageView) bindings[2];
        this.artworkView.setTag(null);
        this.barcodeView = (android.widget.TextView) bindings[5];
        this.barcodeView.setTag(null);
        this.eanView = (android.widget.ImageView) bindings[4];
        this.eanView.setTag(null);
        this.holderView = (android.widget.TextView) bindings[3];
        this.holderView.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with flag 0x4, which falls under mask 0x7 and so selects the
                // full refresh.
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
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 leads to the same full refresh as a card change, and re-registers slot 0 on
            // the new view model's card LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard> ViewModelCard, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true to trigger a rebind. Other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so changes that arrive
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardArtworkUrl = null;
        cz.seltevex.teetime.ui.ImageData viewModelCardArtImage = null;
        java.lang.String viewModelCardBarcode = null;
        cz.seltevex.teetime.model.WalletCard viewModelCardValue = null;
        java.lang.String viewModelCardHolder = null;
        cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard> viewModelCard = null;
        cz.seltevex.teetime.ui.ImageData viewModelCardLogoImage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.card
                    viewModelCard = viewModel.getCard();
                }
                // Moves the observer in slot 0 to the current card LiveData, or removes it when
                // viewModel or card is null.
                updateLiveDataRegistration(0, viewModelCard);


                if (viewModelCard != null) {
                    // read viewModel.card.getValue()
                    viewModelCardValue = viewModelCard.getValue();
                }


                // A null card value leaves every extracted field null. The block below still runs
                // and passes those nulls to each adapter and to setText.
                if (viewModelCardValue != null) {
                    // read viewModel.card.value.artworkUrl
                    viewModelCardArtworkUrl = viewModelCardValue.getArtworkUrl();
                    // read viewModel.card.value.artImage
                    viewModelCardArtImage = viewModelCardValue.getArtImage();
                    // read viewModel.card.value.barcode
                    viewModelCardBarcode = viewModelCardValue.getBarcode();
                    // read viewModel.card.value.logoImage
                    viewModelCardLogoImage = viewModelCardValue.getLogoImage();
                    // read viewModel.card.value.holder
                    viewModelCardHolder = viewModelCardValue.getHolder();
                }
        }
        // Uses the same mask as the read block, so the views are updated exactly when the values
        // were read again. The barcode feeds both eanView and barcodeView, and artworkView gets
        // hideForNull with artworkUrl before imageData with artImage.
        if ((dirtyFlags & 0x7L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.logoView, viewModelCardLogoImage);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.artworkView, viewModelCardArtworkUrl);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.artworkView, viewModelCardArtImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderView, viewModelCardHolder);
            cz.seltevex.teetime.ui.BindingAdapterKt.eanValue(this.eanView, viewModelCardBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeView, viewModelCardBarcode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.card
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
