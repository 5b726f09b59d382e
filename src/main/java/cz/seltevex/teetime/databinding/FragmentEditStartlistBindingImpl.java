/*
 * Concrete start-list binding that drives an included no-data layout and the swipe container from
 * the view model. The model's noData and noDataMessage LiveData are observed as local fields 0 and
 * 1. Their callbacks and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the mask, reads only the inputs whose bits are set, updates the
 * no-data visibility, the message and the swipe enabled state, and then runs the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into the included
 * NodataLayoutBinding so the two stay in step.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentEditStartlistBindingImpl extends FragmentEditStartlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The nodata_layout include is declared under slot 0, the root
        // FrameLayout, and its binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {R.layout.nodata_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3, 5 and 6; slots 1 and 2 hold tagged views found without ids.
        sViewsWithIds.put(R.id.roundView, 3);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditStartlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditStartlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the noData and noDataMessage LiveData registrations. roundView is
        // wrapped only if its view exists, and slot 2 is the swipe container.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[3] != null) ? cz.seltevex.teetime.databinding.RoundRadioItemBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[4];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The swipe container was found by its layout tag, which is cleared like the other tagged
        // views.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask used in executeBindings (0xd, 0xc, 0xe), so a full
                // invalidate rebinds all three targets.
                mDirtyFlags = 0x8L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included layout counts as well, even when this binding's own mask is
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the variable id this binding answers to, also passed to notifyPropertyChanged
        // below; any other id returns false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd, 0xc and 0xe, so a new model re-reads noData, supportsPullToRefresh
            // and noDataMessage.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on ties the included binding's LiveData observation to the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the noData LiveData and slot 1 the noDataMessage LiveData, matching
                // the updateLiveDataRegistration calls in executeBindings.
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only fieldId 0, a value change, marks the field dirty; true asks the base class for a
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so bits set during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        java.lang.String viewModelNoDataMessageGet = null;
        cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel viewModel = mViewModel;
        boolean viewModelNoDataGetValue = false;
        boolean viewModelSupportsPullToRefresh = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means noData (0x1), the model (0x4) or a full refresh (0x8). For example, a
            // message-only change (0x2) skips this block and leaves visibility untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Registering null when no model is set drops the observer on any earlier noData
                // LiveData.
                updateLiveDataRegistration(0, viewModelNoData);


                // safeUnbox turns a null Boolean into false, so a missing value hides the no-data
                // view.
                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                }
            }
            // supportsPullToRefresh is a plain getter, not observed, so it is re-read only when
            // the model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
                // Kept in slot 1, apart from noData, so each LiveData change marks only its own
                // bit.
                updateLiveDataRegistration(1, viewModelNoDataMessage);


                    if (viewModelNoDataMessage != null) {
                        // read viewModel.noDataMessage.getValue()
                        viewModelNoDataMessageGet = viewModelNoDataMessage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is applied to the included layout's root view, not to a view of this
            // layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // False when no model is set, which turns pull-to-refresh off.
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included binding last, after this one's adapters have set its root's visibility
        // and message.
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
