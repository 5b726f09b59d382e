/*
 * Concrete barcode-screen binding that writes the view model's course name into a TextView and its
 * barcode string into an ImageView, showing the image only when a barcode exists. setViewModel and
 * the barcode LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears the mask, reads only the inputs whose bits are set and updates only
 * the affected views. The barcode LiveData is registered as local field 0, so its changes come
 * back through onFieldChange.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class FragmentDrivingBarcodeBindingImpl extends FragmentDrivingBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array is where mapBindings puts the card found by this id; the
        // private constructor passes it to the superclass.
        sViewsWithIds.put(R.id.firstSideCard, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentDrivingBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 4 slots: 0 to 2 are the tagged bound views
        // and 3 is the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDrivingBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, used for the
        // barcode LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tags used to locate these views are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside both the 0x7 and 0x6 masks in
                // executeBindings, so every view is rebound.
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
        // 61 is the variable id this binding answers to, the same one passed to
        // notifyPropertyChanged below; any other id returns false and changes nothing.
        if (61 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((cz.seltevex.teetime.ui.driving.DrivingBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.driving.DrivingBarcodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks of executeBindings, so a new model re-reads the course name as
            // well as the barcode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the barcode LiveData registered in executeBindings; any other
                // id reports no change.
                return onChangeViewModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcode, int fieldId) {
        // Only fieldId 0, a LiveData value change, marks the barcode dirty; returning true tells
        // the base class a rebind is needed.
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
            // The mask is copied and cleared under the lock, so bits set by a setter during
            // binding survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBarcodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBarcode = null;
        cz.seltevex.teetime.ui.driving.DrivingBarcodeViewModel viewModel = mViewModel;
        boolean viewModelBarcodeBooleanGet = false;
        java.lang.String viewModelCourseName = null;
        cz.seltevex.teetime.model.Course viewModelCourse = null;

        // 0x7 matches any bit. For example, a barcode-only change (0x1) enters here but fails the
        // 0x6 test below, so the course is neither read nor written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.barcode
                    viewModelBarcode = viewModel.getBarcode();
                }
                // Registering even a null value drops the observer on any earlier LiveData, so a
                // replaced or cleared model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelBarcode);


                if (viewModelBarcode != null) {
                    // read viewModel.barcode.getValue()
                    viewModelBarcodeGet = viewModelBarcode.getValue();
                }


                // read viewModel.barcode.getValue() != null
                viewModelBarcodeBooleanGet = (viewModelBarcodeGet) != (null);
            // The course is a plain getter, not observed, so it is read again only when the model
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.course
                        viewModelCourse = viewModel.getCourse();
                    }


                    if (viewModelCourse != null) {
                        // read viewModel.course.name
                        viewModelCourseName = viewModelCourse.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // When the model or course is null the name stays null, so the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCourseName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // eanValue receives the string read above even when it is null.
            cz.seltevex.teetime.ui.BindingAdapterKt.eanValue(this.mboundView2, viewModelBarcodeGet);
            // A null model, LiveData or value all give false, so the image is hidden whenever no
            // barcode is set.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, viewModelBarcodeBooleanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.barcode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
