/*
 * Fills the member card views from three LiveData values of the view model: the card, the selected
 * club and the QR mode flag. Each change marks its own bit in mDirtyFlags (0x1, 0x2, 0x4); a new
 * view model marks 0x8 and invalidateAll sets 0x10. executeBindings tests all five bits at once,
 * so any change re-reads every value and rewrites every bound view. That pass also renews the
 * three observer registrations, so swapping the view model or one of its LiveData objects moves
 * observation to the new instances. Views without bound values are only located and passed to the
 * base class.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Card texts follow viewModel.card, club texts and QR code viewModel.selectedClub; the QR code
 * shows only in viewModel.qrMode.
 */
public class FragmentCgfBindingImpl extends FragmentCgfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views reached by id. background and memberNote are not listed, yet the
        // constructor still reads them from slots 3 and 12, alongside the unnamed slots 5 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstSide, 1);
        sViewsWithIds.put(R.id.firstSideCard, 2);
        sViewsWithIds.put(R.id.side1federation, 4);
        sViewsWithIds.put(R.id.sponsorImage, 11);
        sViewsWithIds.put(R.id.switchSecondButton, 13);
        sViewsWithIds.put(R.id.secondSide, 14);
        sViewsWithIds.put(R.id.secondSideFederation, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.switchFirstButton, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCgfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, from the root at 0 to switchFirstButton at 17; the constructor reads
        // every index in that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCgfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for card, 1 for selectedClub and 2 for qrMode, matching the
        // indices used in onFieldChange and executeBindings. The views follow the base
        // constructor's order, so the slot numbers jump around.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[13]
            );
        // Tags are cleared on the root and on each view that executeBindings writes to.
        this.background.setTag(null);
        this.memberNote.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because the 0x1f mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // The only accepted id; it is the same number setViewModel sends to notifyPropertyChanged.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.cgf.CgfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.cgf.CgfViewModel ViewModel) {
        // This does not register any observer itself. The rebind it requests does that when it
        // reads card, selectedClub and qrMode from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot passed to updateLiveDataRegistration: 0 for card, 1
        // for selectedClub, 2 for qrMode. Other values report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedClub((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub>) object, fieldId);
            case 2 :
                return onChangeViewModelQrMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard> ViewModelCard, int fieldId) {
        // Only the whole-value notification counts. Returning true lets the base class schedule
        // the rebind, and the same pattern holds for the two handlers below.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedClub(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub> ViewModelSelectedClub, int fieldId) {
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelQrMode, int fieldId) {
        // A qrMode change marks only 0x4, but the 0x1f rebind mask means the card and club texts
        // are rewritten as well.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // Read once after the flags are taken, so every value below comes from the same view model
        // even if setViewModel runs meanwhile.
        cz.seltevex.teetime.ui.cgf.CgfViewModel viewModel = mViewModel;

        // Mask 0x1f covers all five bits. A lone qrMode toggle gives flags 0x4, and 0x4 & 0x1f is
        // 4, so the whole block runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard> viewModelCard = null;
            cz.seltevex.teetime.model.CgfCard viewModelCardGetValue = null;
            if (viewModel != null) {
                // read viewModel.card
                viewModelCard = viewModel.getCard();
            }
            // Registration runs even with no view model, passing null and dropping any earlier
            // card observer; slots 1 and 2 below behave the same.
            updateLiveDataRegistration(0, viewModelCard);
            if (viewModelCard != null) {
                // read viewModel.card.getValue()
                viewModelCardGetValue = viewModelCard.getValue();
            }
            androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub> viewModelSelectedClub = null;
            cz.seltevex.teetime.model.CgfCardClub viewModelSelectedClubGetValue = null;
            if (viewModel != null) {
                // read viewModel.selectedClub
                viewModelSelectedClub = viewModel.getSelectedClub();
            }
            updateLiveDataRegistration(1, viewModelSelectedClub);
            if (viewModelSelectedClub != null) {
                // read viewModel.selectedClub.getValue()
                viewModelSelectedClubGetValue = viewModelSelectedClub.getValue();
            }
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelQrMode = null;
            java.lang.Boolean viewModelQrModeGetValue = null;
            if (viewModel != null) {
                // read viewModel.qrMode
                viewModelQrMode = viewModel.getQrMode();
            }
            updateLiveDataRegistration(2, viewModelQrMode);
            if (viewModelQrMode != null) {
                // read viewModel.qrMode.getValue()
                viewModelQrModeGetValue = viewModelQrMode.getValue();
            }
            // These start as null, so a missing view model, an empty LiveData or a null card or
            // club sends null to the matching views rather than skipping them.
            cz.seltevex.teetime.ui.ImageData viewModelCardImage = null;
            java.lang.String viewModelCardFullName = null;
            java.lang.String viewModelCardHcpString = null;
            java.lang.String viewModelSelectedClubClubName = null;
            java.lang.String viewModelSelectedClubMemberNumber = null;
            java.lang.String viewModelSelectedClubFormattedValidity = null;
            java.lang.String viewModelSelectedClubQrText = null;
            java.lang.CharSequence viewModelSelectedClubMemberCardNoteHtml = null;
            if (viewModelCardGetValue != null) {
                // read viewModel.card.value.image
                viewModelCardImage = viewModelCardGetValue.getImage();
                // read viewModel.card.value.fullName
                viewModelCardFullName = viewModelCardGetValue.getFullName();
                // read viewModel.card.value.hcpString
                viewModelCardHcpString = viewModelCardGetValue.getHcpString();
            }
            if (viewModelSelectedClubGetValue != null) {
                // read viewModel.selectedClub.value.clubName
                viewModelSelectedClubClubName = viewModelSelectedClubGetValue.getClubName();
                // read viewModel.selectedClub.value.memberNumber
                viewModelSelectedClubMemberNumber = viewModelSelectedClubGetValue.getMemberNumber();
                // read viewModel.selectedClub.value.formattedValidity
                viewModelSelectedClubFormattedValidity = viewModelSelectedClubGetValue.getFormattedValidity();
                // read viewModel.selectedClub.value.qrText
                viewModelSelectedClubQrText = viewModelSelectedClubGetValue.getQrText();
                // read viewModel.selectedClub.value.getMemberCardNoteHtml()
                viewModelSelectedClubMemberCardNoteHtml = viewModelSelectedClubGetValue.getMemberCardNoteHtml();
            }
            // read safeUnbox(viewModel.qrMode.getValue()) && viewModel.selectedClub.value.qrText != null
            boolean qrVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQrModeGetValue) && ((viewModelSelectedClubQrText) != (null));
            // The background comes from the card, not the club, so changing the selected club
            // rewrites it with the same card image.
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.background, viewModelCardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCardFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCardHcpString);
            // These club texts come from selectedClub; changing the selection updates them and the
            // QR view, while name and HCP are rewritten unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSelectedClubClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSelectedClubMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSelectedClubFormattedValidity);
            // qrVisible needs both a true qrMode and a QR text. A null qrMode unboxes to false
            // through safeUnbox, and a true qrMode with no selected club yields a null qrText, so
            // isVisible receives false in both cases.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView10, qrVisible);
            // The QR value is passed even when isVisible gets false, so the image content follows
            // the selected club either way.
            cz.seltevex.teetime.ui.BindingAdapterKt.qrValue(this.mboundView10, viewModelSelectedClubQrText);
            // Unlike the other texts, the note is a CharSequence, which
            // TextViewBindingAdapter.setText hands to the view without converting it to a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNote, viewModelSelectedClubMemberCardNoteHtml);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelCard
        flag 1 (0x2L): viewModelSelectedClub
        flag 2 (0x4L): viewModelQrMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
