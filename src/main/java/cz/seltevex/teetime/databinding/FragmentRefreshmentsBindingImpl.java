/*
 * Binds the refreshments fragment layout to a BasicViewModel. The pull-to-refresh container is
 * enabled from supportsPullToRefresh, and an included no-data layout takes its visibility from the
 * noData LiveData and its text from noDataMessage. Changes arrive through setViewModel or through
 * the two LiveData observers, and each ORs a bit into mDirtyFlags. executeBindings later takes and
 * clears those bits under the lock and reruns only the expressions whose mask they hit. The
 * included NodataLayoutBinding is invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRefreshmentsBindingImpl extends FragmentRefreshmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total; slot 0, the root FrameLayout, includes nodata_layout,
        // whose binding is placed at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {2},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views found by id, mapped to their slots 3 to 6; slot 1, the swipe container, has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.segmentedControl, 3);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.offersButton, 4);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.ordersButton, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;

    // Dirty flags
    private  long mDirtyFlags = -1L;

    public FragmentRefreshmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated tree using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRefreshmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 observes noData and slot 1 observes
        // noDataMessage, as onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending bits with the full-invalidation bit,
                // which every mask in executeBindings contains.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so it rebinds alongside this one.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding still reports pending work while the included binding has some.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the only variable id accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks of executeBindings, so a new view model rereads every
            // expression and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1 and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // Same rule for the message LiveData, setting 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNoDataGetValue = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean viewModelNoDataGetValueUnboxed = false;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is view model (0x4) plus full (0x8): supportsPullToRefresh is a plain getter,
            // reread only when the model itself changes.
            if (((dirtyFlags & 0xcL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
            }
            // 0xd adds the noData bit. If only noData changed, the flags are 0x1: 0x1 & 0xd is
            // nonzero, so visibility is rebound, while 0x1 & 0xe and 0x1 & 0xc are zero, so the
            // message and swipe state are skipped.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Re-registers slot 0 even with null, so the observer follows the current model's
                // LiveData and drops the previous one.
                updateLiveDataRegistration(0, viewModelNoData);


                // A null model, LiveData or value leaves the Boolean null, which safeUnbox turns
                // into false, hiding the no-data view.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                viewModelNoDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                // Slot 1 is re-registered the same way for the message LiveData.
                updateLiveDataRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValueUnboxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model the value stays false, which disables pull-to-refresh.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included layout's pending bindings after its attributes have been set above.
        executeBindingsOn(mboundView01);
    }
}
