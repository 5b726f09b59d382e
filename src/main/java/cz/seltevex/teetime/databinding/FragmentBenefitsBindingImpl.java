/*
 * Keeps the no-data TextView of the benefits layout in step with the view model. A change to
 * viewModel or to either of its two LiveData fields sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads the current values and pushes them to the view. Every read
 * and write of mDirtyFlags happens under synchronized(this); executeBindings takes a snapshot and
 * clears it before touching views, so a change that arrives during a pass schedules another pass.
 * The two LiveData fields are observed through registration slots 0 and 1, which route their
 * changes back into onFieldChange.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * The no-data text follows viewModel.noData and viewModel.noDataMessage.
 */
public class FragmentBenefitsBindingImpl extends FragmentBenefitsBinding  {

    /**
     * null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; these numbers must match the indexes cast
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentedControl, 1);
        sViewsWithIds.put(R.id.cardsButton, 2);
        sViewsWithIds.put(R.id.creditButton, 3);
        sViewsWithIds.put(R.id.vouchersButton, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, 1 to 5 are the views with ids, and 6 is the no-data text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, the slots 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view's tag is cleared once it has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8, the refresh-everything bit; it falls inside the 0xf
                // mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself as changed.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own variable 61 know it changed.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is noData, 1 is
        // noDataMessage. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only a BR._all notification dirties the binding; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling as for noData, but for flag 0x2.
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
            // Snapshot and reset happen together under the lock, so a flag set right after this is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel viewModel = mViewModel;

        // Any of the four bits triggers the same full refresh, since the text view depends on
        // every one of them.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
            java.lang.Boolean viewModelNoDataGetValue = null;
            if (viewModel != null) {
                // read viewModel.noData
                viewModelNoData = viewModel.getNoData();
            }
            // Also called when the value is null, which clears slot 0, so a replaced view model's
            // LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelNoData);
            if (viewModelNoData != null) {
                // read viewModel.noData.getValue()
                viewModelNoDataGetValue = viewModelNoData.getValue();
            }
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
            java.lang.String viewModelNoDataMessageGetValue = null;
            if (viewModel != null) {
                // read viewModel.noDataMessage
                viewModelNoDataMessage = viewModel.getNoDataMessage();
            }
            // Same re-registration for slot 1; without it, text changes would not reach the view.
            updateLiveDataRegistration(1, viewModelNoDataMessage);
            if (viewModelNoDataMessage != null) {
                // read viewModel.noDataMessage.getValue()
                viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
            }
            // read safeUnbox(viewModel.noData.getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
            // safeUnbox turns a null value into false, so with no view model or no value yet
            // isVisible receives false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue);
            // The text is null when there is no view model or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelNoDataMessageGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelNoData
        flag 1 (0x2L): viewModelNoDataMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
