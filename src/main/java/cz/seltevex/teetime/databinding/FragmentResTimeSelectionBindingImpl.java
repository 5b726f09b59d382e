/*
 * Binds the reservation time-selection layout to a TimeSelectionViewModel. It maps the view tree
 * into a slot array and keeps the included no-data layout as a child binding. On each rebind it
 * copies the view model's device note, no-data flag and no-data message into the views. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, re-reads and re-registers only the LiveData whose bits are set,
 * and then writes the matching views. The child binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentResTimeSelectionBindingImpl extends FragmentResTimeSelectionBinding {

    /**
     * Describes the nodata_layout include at slot 5 under the root at slot 0; mapBindings uses it
     * to store a NodataLayoutBinding in that slot instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the size of the bindings array, so slots 0 to 6 read by the constructor must all
        // fall inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
        new String[]{"nodata_layout"},
            new int[]{5},
            new int[]{R.layout.nodata_layout});
        // These views are found by id rather than by binding tag: the day selector at slot 4 and
        // the legacy list at slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector, 4);
        sViewsWithIds.put(R.id.legacy_recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding nodataLayout;
    /**
     * Container that hideForNull shows or hides according to whether the device note value is
     * null.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Shows the label-plus-note text built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentResTimeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and returns the slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResTimeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, ids 0 to 2, shared by
        // updateLiveDataRegistration and onFieldChange. Slot 4 becomes a ResDaySelectorBinding
        // only when that view was found; otherwise the field is null.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , bindings[4] != null ? cz.seltevex.teetime.databinding.ResDaySelectorBinding.bind((android.view.View) bindings[4]) : null
            );
        // Tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.header.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nodataLayout = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.nodataLayout);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so that lookups from the view return it.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each of the masks 0x31, 0x32 and 0x34, so the next pass
                // re-reads every LiveData. For example, 0x20 & 0x32 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, because its dirty state is kept separately from this one.
        nodataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nodataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 23 goes to setIsLegacy and id 61 goes to setViewModel; any other id returns false,
        // which tells the caller the variable is not in this layout.
        boolean variableSet = true;
        if (23 == variableId) {
            setIsLegacy((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLegacy(@Nullable java.lang.Boolean IsLegacy) {
        this.mIsLegacy = IsLegacy;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel ViewModel) {
        // 0x10 is part of all three read masks, so replacing the view model re-reads and
        // re-registers all three LiveData on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 61 before scheduling the rebind.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nodataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceNote, int fieldId) {
        // Only fieldId 0 sets the device note bit; any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNoteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceNote = null;
        java.lang.String ninesCombinationLabel = null;
        java.lang.String deviceNoteText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.Boolean viewModelNoDataGetValue = null;
        java.lang.Boolean viewModelNoDataVmNoData = null;
        boolean viewModelNoDataBox = false;
        cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;

        // 0x37 is the union of the three read masks; when none of their bits are set, no LiveData
        // is read.
        if ((dirtyFlags & 0x37L) != 0) {


                // 0x31 combines the device note bit 0x1 with the view model bit 0x10 and the
                // full-invalidate bit 0x20.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceNote
                            viewModelDeviceNote = viewModel.getDeviceNote();
                        }
                        // Registration runs even with a null view model, so slot 0 moves to the
                        // new LiveData, or to null, in place of the old one.
                        updateLiveDataRegistration(0, viewModelDeviceNote);


                    // With no view model or no LiveData the note stays null; the text then becomes
                    // the label plus ": null", while hideForNull receives null.
                    if (viewModelDeviceNote != null) {
                        // read viewModel.deviceNote.getValue()
                        viewModelDeviceNoteGetValue = viewModelDeviceNote.getValue();
                    }


                    // read @java.lang.String/NINES_COMBINATION
                    ninesCombinationLabel = mboundView3.getResources().getString(R.string.NINES_COMBINATION);


                    // read @java.lang.String/NINES_COMBINATION + ": " + viewModel.deviceNote.getValue()
                    deviceNoteText = ninesCombinationLabel + ": " + viewModelDeviceNoteGetValue;
                }
                // 0x32 covers the no-data bit 0x2 together with 0x10 and 0x20.
                if ((dirtyFlags & 0x32L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        updateLiveDataRegistration(1, viewModelNoData);


                        // safeUnbox turns a null Boolean into false, so a missing view model or
                        // value passes false to isVisible.
                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGetValue = viewModelNoData.getValue();
                        }


                        // read vmNoData
                        viewModelNoDataVmNoData = viewModelNoDataGetValue;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmNoData)
                        viewModelNoDataBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataVmNoData);
                }
                // 0x34 covers the message bit 0x4 together with 0x10 and 0x20; a null view model
                // leaves the message null.
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        updateLiveDataRegistration(2, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                        }
                }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // whose source did not change is left alone.
        if ((dirtyFlags & 0x32L) != 0) {

            // Both no-data adapters act on the included layout's root view, not on views of this
            // layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), viewModelNoDataBox);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // hideForNull receives the raw note value, while the text view receives the combined
            // label text.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView2, viewModelDeviceNoteGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceNoteText);
        }
        // Runs the included binding's pending work in the same pass so that both layouts update
        // together.
        executeBindingsOn(nodataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceNote
        flag 1 (0x2L): viewModel.noData
        flag 2 (0x4L): viewModel.noDataMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
