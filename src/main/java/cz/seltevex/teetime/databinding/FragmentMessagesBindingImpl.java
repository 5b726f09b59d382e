/*
 * Keeps the messages screen's views in step with a MessagesViewModel. Each LiveData the view model
 * exposes is observed in a numbered slot, and a change in slot N sets that slot's dirty bit. The
 * next executeBindings pass then recomputes only the view properties that depend on the dirty
 * bits. Setting the view model marks every dependent property dirty at once. The included no-data
 * layout has its own binding, which is invalidated, given the lifecycle owner, checked for pending
 * work and executed together with this one. The dirty flags are only read or changed under this
 * object's lock.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.BR;
import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.PushNotification;
import cz.seltevex.teetime.ui.BindingAdapterKt;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;
import cz.seltevex.teetime.ui.messages.MessagesViewModel;

import java.util.List;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all. Slot 0, the root FrameLayout, includes nodata_layout, and
        // that layout's binding fills slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {8},
            new int[] {R.layout.nodata_layout});
        // Views reached only by ID and not bound to data take slots 9 to 12. The constructor casts
        // them by these slot numbers to RadioGroup (9), RadioButton (10, 11) and RecyclerView
        // (12).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentedControl, 9);
        sViewsWithIds.put(R.id.messagesButton, 10);
        sViewsWithIds.put(R.id.offersButton, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final NodataLayoutBinding mboundView01;
    /**
     * Shown when edit mode is off, while mboundView3 is shown when it is on: executeBindings
     * passes isVisible opposite values for the two containers.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView3;

    // Dirty bits: 0x1 isMessageEditMode, 0x2 messages, 0x4 selectedMessages,
    // 0x8 noData, 0x10 noDataMessage, 0x20 viewModel, 0x40 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated view tree into 13 slots using the include and ID tables above, before the
     * private constructor reads them.
     */
    public FragmentMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange.
        // The views passed on are picked by the same slot numbers used in sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 5
            , (Button) bindings[7]
            , (Button) bindings[5]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (Button) bindings[4]
            , (RecyclerView) bindings[12]
            , (RadioGroup) bindings[9]
            , (SwipeRefreshLayout) bindings[2]
            , (Button) bindings[6]
            );
        this.deleteButton.setTag(null);
        this.markAllButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NodataLayoutBinding) bindings[8];
        // Registers the included no-data binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.readButton.setTag(null);
        this.swipeContainer.setTag(null);
        this.unmarkAllButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even while the view model is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own dirty bit is set or if the included no-data binding
        // reports pending work of its own.
        synchronized(this) {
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
        // Only variable id 61 is accepted, and it goes to setViewModel. Any other id returns false
        // and changes nothing, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessagesViewModel ViewModel) {
        // Bit 0x20 makes every property that reads through the view model recompute, because each
        // mask in executeBindings includes it. The id 61 is the same one accepted by setVariable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout's LiveData observers follow the same owner as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0 edit
        // mode, 1 messages, 2 selected count, 3 no-data flag, 4 no-data message. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMessageEditMode((MutableLiveDataNonnull<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessages((MutableLiveData<List<PushNotification>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMessages((MutableLiveDataNonnull<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNoData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNoDataMessage((MutableLiveDataNonnull<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit; any other field id returns false and
     * leaves the flags unchanged. The four handlers below follow the same rule for bits 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeViewModelIsMessageEditMode(MutableLiveDataNonnull<Boolean> ViewModelIsMessageEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessages(MutableLiveData<List<PushNotification>> ViewModelMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMessages(MutableLiveDataNonnull<Integer> ViewModelSelectedMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(MutableLiveData<Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(MutableLiveDataNonnull<String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step. A change arriving during this pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNoDataMessageGetValue = null;
        boolean viewModelIsMessageEditModeGetValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMessageEditModeGetValue = false;
        boolean viewModelSelectedMessagesNotAll = false;
        boolean viewModelSelectedMessagesAll = false;
        boolean viewModelSelectedMessagesNone = false;
        boolean viewModelSupportsPullToRefresh = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        Boolean viewModelIsMessageEditModeGetValue = null;
        Boolean viewModelNoDataGetValue = null;
        Integer viewModelSelectedMessagesValue = null;
        List<PushNotification> viewModelMessagesValue = null;
        MutableLiveDataNonnull<Boolean> viewModelIsMessageEditMode = null;
        MutableLiveData<List<PushNotification>> viewModelMessages = null;
        MutableLiveDataNonnull<Integer> viewModelSelectedMessages = null;
        MutableLiveData<Boolean> viewModelNoData = null;
        MutableLiveDataNonnull<String> viewModelNoDataMessage1 = null;
        MessagesViewModel viewModel = mViewModel;

        // 0x7f covers all seven flag bits; with none set, nothing is read from the view model and
        // no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means everything, viewModel or edit mode. A null view model or null LiveData
            // leaves the value null, and safeUnbox turns null into false, so the normal container
            // is shown and the edit-mode container hidden.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMessageEditMode
                        viewModelIsMessageEditMode = viewModel.isMessageEditMode();
                    }
                    // Re-registering on every pass keeps slot 0 observing whichever LiveData the
                    // current view model returns.
                    updateLiveDataRegistration(0, viewModelIsMessageEditMode);


                    if (viewModelIsMessageEditMode != null) {
                        // read viewModel.isMessageEditMode.getValue()
                        viewModelIsMessageEditModeGetValue = viewModelIsMessageEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMessageEditMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMessageEditModeGetValue = ViewDataBinding.safeUnbox(viewModelIsMessageEditModeGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMessageEditMode.getValue())
                    viewModelIsMessageEditModeGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsMessageEditModeGetValue;
            }
            // 0x66 means everything, viewModel, messages or selected count; both values are needed
            // because the mark and unmark buttons compare them. Example: with 3 of 5 selected,
            // notAll is true and all is false, so mark-all is shown and unmark-all hidden. A null
            // count unboxes to 0, and a null list counts as size 0.
            if ((dirtyFlags & 0x66L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messages
                        viewModelMessages = viewModel.getMessages();
                        // read viewModel.selectedMessages
                        viewModelSelectedMessages = viewModel.getSelectedMessages();
                    }
                    updateLiveDataRegistration(1, viewModelMessages);
                    updateLiveDataRegistration(2, viewModelSelectedMessages);


                    if (viewModelMessages != null) {
                        // read viewModel.messages.getValue()
                        viewModelMessagesValue = viewModelMessages.getValue();
                    }
                    if (viewModelSelectedMessages != null) {
                        // read viewModel.selectedMessages.getValue()
                        viewModelSelectedMessagesValue = viewModelSelectedMessages.getValue();
                    }

                    // read viewModel.messages.getValue().size(), 0 when there is no list
                    int viewModelMessagesGetValueSize = 0;
                    if (viewModelMessagesValue != null) {
                        viewModelMessagesGetValueSize = viewModelMessagesValue.size();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedMessages.getValue())
                    int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedMessagesGetValue = ViewDataBinding.safeUnbox(viewModelSelectedMessagesValue);
                    viewModelSelectedMessagesNotAll = androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedMessagesGetValue != viewModelMessagesGetValueSize;
                    viewModelSelectedMessagesAll = androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedMessagesGetValue == viewModelMessagesGetValueSize;
                    // nothing selected: delete and read buttons look disabled
                    if ((dirtyFlags & 0x64L) != 0) {
                        viewModelSelectedMessagesNone = androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedMessagesGetValue == 0;
                    }
            }
            // Not LiveData, so it has no registration slot; it is re-read only when the whole
            // binding or the view model is dirty.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel.supportsPullToRefresh
                    viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
            }
            // 0x68 means everything, viewModel or noData. A null value unboxes to false, which
            // hides the included no-data layout.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    updateLiveDataRegistration(3, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read viewModel.noData.getValue()
                        viewModelNoDataGetValue = viewModelNoData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            }
            // 0x70 means everything, viewModel or noDataMessage. The message stays null when the
            // view model or its LiveData is null, and is passed on as null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage1 = viewModel.getNoDataMessage();
                    }
                    updateLiveDataRegistration(4, viewModelNoDataMessage1);


                    if (viewModelNoDataMessage1 != null) {
                        // read viewModel.noDataMessage.getValue()
                        viewModelNoDataMessageGetValue = viewModelNoDataMessage1.getValue();
                    }
            }
        }
        // Each block below applies values only under the same mask that computed them, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapterKt.isVisuallyDisabled(this.deleteButton, viewModelSelectedMessagesNone);
            BindingAdapterKt.isVisuallyDisabled(this.readButton, viewModelSelectedMessagesNone);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            BindingAdapterKt.isVisible(this.markAllButton, viewModelSelectedMessagesNotAll);
            BindingAdapterKt.isVisible(this.unmarkAllButton, viewModelSelectedMessagesAll);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView01.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView1, viewModelIsMessageEditModeGetValueNot);
            BindingAdapterKt.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMessageEditModeGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // Runs the included no-data binding's own pending work after this pass has set its
        // visibility and message.
        executeBindingsOn(mboundView01);
    }
}
