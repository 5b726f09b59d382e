/*
 * Concrete binding for the course gateway layout. It resolves the root LinearLayout and five id'd
 * views in one walk of the tree and passes them to the base class. It tracks two dirty flags: flag
 * 0 for a changed view model and flag 1 for a full refresh. setViewModel raises flag 0, notifies
 * listeners and schedules a rebind. executeBindings then consumes the flags without touching any
 * view.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Concrete binding for the course gateway; it stores the view model and writes nothing to its views.
 */
public class FragmentCourseSelectionGatewayBindingImpl extends FragmentCourseSelectionGatewayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots, with slot 0 taken by the root. Five ids plus the root
        // explain the six slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentedControl, 1);
        sViewsWithIds.put(R.id.allButton, 2);
        sViewsWithIds.put(R.id.coursesButton, 3);
        sViewsWithIds.put(R.id.indoorsButton, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCourseSelectionGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots in one walk of the tree. The three buttons land in slots 2,
        // 3 and 4, matching the base constructor's order of all, courses and indoors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCourseSelectionGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker, then setRootTag stores this binding on the root so that
        // bind() returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the full-refresh flag. requestRebind then runs executeBindings
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true before the first pass, because mDirtyFlags starts with all 64 bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 is the same id setViewModel notifies with. Any other id returns false and is not
        // applied.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionGatewayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionGatewayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises flag 0. If a full refresh is already pending, the flags become 0x3 until
            // executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the view-model variable changed.
        // requestRebind then schedules the pass.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change event ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set by another thread
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the view model drives no view of this layout: the list is set from its formItems
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
