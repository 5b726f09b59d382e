/*
 * Drives the capacity overview's week label from the view model's weekString LiveData.
 * setViewModel marks bit 0x2, a change in the LiveData marks 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Any of the three makes executeBindings read weekString again, move the
 * single LiveData observer onto the current instance and write its value into the unnamed
 * TextView. The other views are only located and handed to the base class, which keeps them as
 * public fields.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * The week label follows viewModel.weekString; the card row is bound as CategoryRadioItemBinding.
 */
public class FragmentCapacityOverviewBindingImpl extends FragmentCapacityOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot
        // 3, the week label, has no id and is reached only through mboundView3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryView, 1);
        sViewsWithIds.put(R.id.arrowLeft, 2);
        sViewsWithIds.put(R.id.arrowRight, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCapacityOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four views with ids and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCapacityOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 gives a single observer slot, index 0, used for weekString. The views follow
        // the base constructor's parameter order, not their slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , bindings[1] != null ? cz.seltevex.teetime.databinding.CategoryRadioItemBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        // The only accepted id; setViewModel sends the same number to notifyPropertyChanged.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index given to updateLiveDataRegistration, so 0 is
                // weekString; any other index reports no change.
                return onChangeViewModelWeekString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeekString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeekString, int fieldId) {
        // Only the whole-value notification marks the label dirty. Returning true lets the base
        // class schedule the rebind.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel viewModel = mViewModel;

        // Mask 0x7 covers every bit, so a new view model, a new week value or a full refresh all
        // rerun this block.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeekString = null;
            java.lang.String viewModelWeekStringGetValue = null;
            if (viewModel != null) {
                // read viewModel.weekString
                viewModelWeekString = viewModel.getWeekString();
            }
            // Registering on every pass swaps the observer when the view model or its LiveData
            // instance changes. With no view model, null is passed and the earlier observer is
            // dropped.
            updateLiveDataRegistration(0, viewModelWeekString);
            if (viewModelWeekString != null) {
                // read viewModel.weekString.getValue()
                viewModelWeekStringGetValue = viewModelWeekString.getValue();
            }
            // With no view model, or a LiveData holding no value, the label is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWeekStringGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelWeekString
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
