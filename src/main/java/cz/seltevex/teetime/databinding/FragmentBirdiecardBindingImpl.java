/*
 * Passes true to isVisible on the tab strip only when the view model's course LiveData holds a
 * non-null value, and false otherwise. A change to the view model or to the course LiveData sets a
 * bit in mDirtyFlags under synchronized(this) and requests a rebind. executeBindings snapshots and
 * clears those flags, re-registers the course observer in slot 0, and pushes that single boolean
 * to the tab strip. The pager is exposed only as a handle and is not bound here.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Tab strip over a pager of birdie card pages. The tab strip is shown once the card has arrived.
 */
public class FragmentBirdiecardBindingImpl extends FragmentBirdiecardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id; the tab strip takes slot 1 and has its tag cleared once
        // it is mapped.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBirdiecardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the tab strip and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBirdiecardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the course LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-everything bit and lies inside the 0x7 mask used in
                // executeBindings.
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
        // Only variable id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.birdie.BirdieCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.birdie.BirdieCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourse((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourse(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardResponse> ViewModelCourse, int fieldId) {
        // Only fieldId 0 marks the course as changed; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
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
        cz.seltevex.teetime.services.internet.dto.BirdieCardResponse viewModelCourseGetValue = null;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardResponse> viewModelCourse = null;
        cz.seltevex.teetime.ui.birdie.BirdieCardViewModel viewModel = mViewModel;
        boolean viewModelCourseBooleanGet = false;

        // Any of the three bits recomputes the visibility, since it depends on both the model and
        // its course.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourse = viewModel.getCourse();
                }
                // Also called with null, which clears slot 0 so a replaced model's course stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelCourse);


                if (viewModelCourse != null) {
                    // read viewModel.course.getValue()
                    viewModelCourseGetValue = viewModelCourse.getValue();
                }


                // read viewModel.course.getValue() != null
                viewModelCourseBooleanGet = (viewModelCourseGetValue) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no course yet, isVisible receives false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.tabLayout, viewModelCourseBooleanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.course
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
