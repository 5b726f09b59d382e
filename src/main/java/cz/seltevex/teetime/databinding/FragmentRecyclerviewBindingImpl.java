/*
 * Binds the list layout, which includes nodata_layout, to BasicViewModel. The noData and
 * noDataMessage LiveData fields are observed and passed to the included layout's root, and
 * supportsPullToRefresh enables or disables swipeContainer. Changes set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits, re-registers the observers,
 * applies the values and then runs the included binding's own pending work. Invalidation,
 * pending-state checks and the lifecycle owner are passed on to the included binding, so it stays
 * in step with this one.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a list screen to its view model: pull to refresh follows supportsPullToRefresh, and the no-data
 * message (noDataMessage) shows while noData is true.
 */
public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the size of the bindings array; nodata_layout is included inside slot 0, the root,
        // and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {2},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view is found by id and put into slot 3.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root FrameLayout, 1 swipeContainer, 2 the included layout's binding and
        // 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is noData and 1 is noDataMessage.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeContainer.setTag(null);
        this.mboundView2 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set, and the included binding is invalidated
                // too before this rebind is requested.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending while the included layout still has bindings of its own to run.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x4 marks the view model as replaced, which makes executeBindings read all three
            // values again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding uses the same lifecycle owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration calls: 0 is noData and 1 is
        // noDataMessage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // LiveData changes arrive with BR._all; other ids schedule nothing.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for noData, using bit 0x2.
     */
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == cz.seltevex.teetime.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        cz.seltevex.teetime.ui.BasicViewModel viewModel = mViewModel;
        boolean viewModelNoDataGetValue = false;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        // 0xf covers every bit, so any change reads all three values again.
        if ((dirtyFlags & 0xfL) != 0) {

                // supportsPullToRefresh is a plain getter and is not observed. It is read on each
                // rebind, so a new value reaches swipeContainer only when something else triggers
                // one.
                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                }
                updateLiveDataRegistration(0, viewModelNoData);
                updateLiveDataRegistration(1, viewModelNoDataMessage);

                // safeUnbox turns a null Boolean into false, and a missing LiveData also leaves
                // false.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                }
                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.getValue()
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2.getRoot(), viewModelNoDataGetValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView2.getRoot(), viewModelNoDataMessageGetValue);
            // With no view model, pull to refresh is disabled because the flag stays false.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs after this binding has pushed values into the included root, so the included
        // layout's own bindings run last.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
