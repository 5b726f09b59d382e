/*
 * Binds the tournament results layout to a BasicViewModel, showing or hiding an included no-data
 * panel and enabling pull-to-refresh. The constructor maps the inflated view tree into an indexed
 * array, passes the named views to the base class and schedules a full first rebind. Setting the
 * view model, or a change in one of its two observed LiveData values, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock
 * and updates only the views that depend on them. The included no-data binding is invalidated,
 * given the lifecycle owner, checked for pending work and executed together with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTournamentResultsBindingImpl extends FragmentTournamentResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven is the total slot count, the same number the constructor passes to mapBindings.
        // The root at slot 0 includes nodata_layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views that have ids but carry no expressions get fixed slots: the category view at 3,
        // the list at 5 and the button at 6. Slots 1 and 2 hold the tagged LinearLayout and swipe
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 5);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.nextButton, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTournamentResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array whose indices must match sIncludes and sViewsWithIds,
        // because the private constructor reads the views by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, which are 0 and 1 in onFieldChange.
        // categoryView is bound only when slot 3 was found, and it is null otherwise.
        super(bindingComponent, root, 2
            , bindings[3] != null ? cz.seltevex.teetime.databinding.CategoryRadioItemBinding.bind((View) bindings[3]) : null
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The view is now held in a field, so its layout tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // The first executeBindings pass applies every expression because all its masks include
        // the flag that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It works because flag 0x8 lies inside every
                // mask (0xc, 0xd, 0xe, 0xf), so all blocks still run.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the included layout has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 61 is the only one accepted, and setViewModel reports the same id. Any other
        // id returns false to tell the caller the variable is not on this layout.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel) {
        // Flag 0x4 lies in masks 0xc, 0xd and 0xe, so a new model re-reads every value and moves
        // the LiveData observers onto its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for noData and 1 for
        // noDataMessage. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Returning true makes the base class request a rebind, which then finds bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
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
        // Taking and clearing the flags under the lock means that changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoDataMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean viewModelNoDataGetValue = false;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // supportsPullToRefresh is a plain getter with no observer, so it is re-read only
                // when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                        }
                }
                // Mask 0xd is noData, the model, or a full invalidate. For example, a change only
                // to noDataMessage (0x2) gives 0x2 & 0xd = 0, so this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        // This call runs even when the value is null, so slot 0 stops observing a
                        // LiveData that belonged to an earlier model.
                        updateLiveDataRegistration(0, viewModelNoData);


                        // safeUnbox turns a null Boolean into false, so a LiveData with no value
                        // passes false to isVisible.
                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        updateLiveDataRegistration(1, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both adapters act on the root view of the included no-data layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the flag stays at its default of false, so refreshing is disabled.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Pending work in the included layout runs after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
