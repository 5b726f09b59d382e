/*
 * Keeps the leaderboard screen in step with a LiveScoringLeaderboardViewModel: a message text view
 * gets its visibility from the no-data flag and its text from the no-data message, and pull to
 * refresh is enabled from the view model. setViewModel, onFieldChange and invalidateAll record
 * changes as bits in mDirtyFlags and schedule a rebind. executeBindings then consumes the bits and
 * updates only the views whose inputs changed.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLiveLeaderboardBindingImpl extends FragmentLiveLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the category view and the recycler list are found by id, in slots 3 and 4. Slots 0
        // to 2 hold the root, the swipe container and the message text, which are matched by their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.categoryView, 3);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentLiveLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLiveLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched local fields, matching registration ids 0 and 1 in
        // executeBindings. If slot 3 is empty, no included binding is created and categoryView is
        // null.
        super(bindingComponent, root, 2
            , bindings[3] != null ? cz.seltevex.teetime.databinding.CategoryRadioItemBinding.bind((View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks in executeBindings (0xd, 0xe, 0xc), so a full
                // bind refreshes every view.
                mDirtyFlags = 0x8L;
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
        // 61 is the id that selects viewModel. Any other id leaves state unchanged and returns
        // false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xd, 0xe and 0xc, so a new view model re-reads both LiveData values
            // and the pull-to-refresh setting.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is noData and fieldId 0 means its value changed. Returning true tells the
                // base class that a rebind is needed.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean viewModelNoDataGetValue = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        java.lang.String viewModelNoDataMessageGetValue = null;
        // 0xd is 0x1 | 0x4 | 0x8. Registration also runs with null, which drops the observer on an
        // earlier view model's LiveData.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNoData()
                    viewModelNoData = viewModel.getNoData();
                }
                updateLiveDataRegistration(0, viewModelNoData);
                if (viewModelNoData != null) {
                    viewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNoDataMessage()
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateLiveDataRegistration(1, viewModelNoDataMessage);
                if (viewModelNoDataMessage != null) {
                    viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, if only noData changed, dirtyFlags is 0x1, so this call runs while the
            // text and the swipe setting below are left alone.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This value is read once and not observed, so it is refreshed only when the view
            // model is replaced or a full bind runs, since mask 0xc is 0x4 | 0x8.
            this.swipeContainer.setEnabled(viewModel != null && viewModel.getSupportsPullToRefresh());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelNoData
        flag 1 (0x2L): viewModelNoDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
