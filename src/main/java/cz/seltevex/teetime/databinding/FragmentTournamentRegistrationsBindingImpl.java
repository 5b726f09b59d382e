/*
 * Binds the tournament registrations layout to a RegistrationsViewModel. It maps the view tree
 * into an eight-slot array and keeps the included no-data layout as a child binding. On each
 * rebind it pushes the no-data flag, the no-data message, a registered-player count and the
 * pull-to-refresh setting into the views. setViewModel and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, reads and
 * re-registers only the affected LiveData, and then updates the matching views. The child binding
 * is invalidated, given the lifecycle owner and executed with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentTournamentRegistrationsBindingImpl extends FragmentTournamentRegistrationsBinding {

    /**
     * Describes the nodata_layout include at slot 5 under the root at slot 0; mapBindings stores a
     * NodataLayoutBinding there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the size of the bindings array, covering slots 0 to 7 read by the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
        new String[]{"nodata_layout"},
            new int[]{5},
            new int[]{R.layout.nodata_layout});
        // These views are found by id: the category view at slot 4, the list at slot 6 and the
        // next button at slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categoryView, 4);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding nodataLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the registered-players label with the current list size.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentTournamentRegistrationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentRegistrationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, ids 0 to 2. Slot 4 becomes a
        // CategoryRadioItemBinding only when that view was found; otherwise the field is null.
        super(bindingComponent, root, 3
            , bindings[4] != null ? cz.seltevex.teetime.databinding.CategoryRadioItemBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nodataLayout = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.nodataLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeContainer.setTag(null);
        // Attaches this binding to the root view so that lookups from the view return it.
        setRootTag(root);
        // Schedules the first full bind so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask used in executeBindings (0x18, 0x19, 0x1a,
                // 0x1c), so the next pass reads everything. For example, 0x10 & 0x19 = 0x10.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because its dirty state is kept separately.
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
        boolean variableSet = true;
        // Only id 61 is accepted; any other id returns false, which tells the caller the variable
        // is not in this layout.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four masks, so a new view model re-reads every value and moves every
            // LiveData registration to the new model.
            mDirtyFlags |= 0x8L;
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
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>>) object, fieldId);
            case 2 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>> ViewModelData, int fieldId) {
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
            // this pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.Boolean viewModelNoDataGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration> viewModelDataGetValue = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        java.lang.String javaLangStringRegisteredPlayersViewViewModelDataGetValueSize = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.util.List<cz.seltevex.teetime.services.internet.dto.TournamentRegistration>> viewModelData = null;
        boolean viewModelNoDataGetValueBox = false;
        int sizeResult = 0;
        java.lang.Boolean viewModelNoDataVmNoData = null;
        boolean supportsPullToRefresh = false;

        // supportsPullToRefresh is a plain property with no observer slot, so it is read only when
        // the view model is replaced (0x8) or everything is invalidated (0x10); a null view model
        // gives false.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read vm.supportsPullToRefresh
                    supportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
        }
        // 0x19 covers the no-data bit 0x1 together with 0x8 and 0x10.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read vm.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Registration runs even with a null view model, so slot 0 moves to the new
                // LiveData, or to null, in place of the old one.
                updateLiveDataRegistration(0, viewModelNoData);


                if (viewModelNoData != null) {
                    // read vm.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read vmNoData
                viewModelNoDataVmNoData = viewModelNoDataGetValue;


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmNoData)
                viewModelNoDataGetValueBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataVmNoData);
        }
        // 0x1c covers the message bit 0x4 together with 0x8 and 0x10; a null view model leaves the
        // message null.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read vm.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateLiveDataRegistration(2, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read vm.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
        }
        // 0x1a covers the list bit 0x2 together with 0x8 and 0x10; the list LiveData is registered
        // in slot 1.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read vm.data
                    viewModelData = viewModel.getData_2();
                }
                updateLiveDataRegistration(1, viewModelData);
        }
        // This uses the same mask as the previous block, so the LiveData fetched there is always
        // set, or is null, before its value is read here.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModelData != null) {
                    // read vm.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                // read (vm.data.getValue() != null) ? vm.data.getValue().size() : 0
                sizeResult = (viewModelDataGetValue != null) ? viewModelDataGetValue.size() : 0;


                // read @java.lang.String/REGISTERED_PLAYERS
                javaLangStringRegisteredPlayersViewViewModelDataGetValueSize = this.mboundView2.getResources().getString(R.string.REGISTERED_PLAYERS) + ": " + sizeResult;
        }
        // Views are written only after all reads, each under the same mask as its read, so
        // unchanged sources leave their views alone.
        if ((dirtyFlags & 0x19L) != 0) {

            // Both no-data adapters act on the included layout's root view, not on views of this
            // layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.nodataLayout.getRoot(), viewModelNoDataGetValueBox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.nodataLayout.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringRegisteredPlayersViewViewModelDataGetValueSize);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Turns the swipe gesture on or off to match the view model's flag.
            this.swipeContainer.setEnabled(supportsPullToRefresh);
        }
        // Runs the included binding's pending work in the same pass so that both layouts update
        // together.
        executeBindingsOn(nodataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noData
        flag 1 (0x2L): vm.data
        flag 2 (0x4L): vm.noDataMessage
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
