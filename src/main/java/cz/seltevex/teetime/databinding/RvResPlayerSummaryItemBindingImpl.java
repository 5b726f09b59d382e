/*
 * Fills a player row from a PlaymateViewModel: the first text shows the golfer's name or the
 * anonymous-player string, the second the selected discount's name, hidden when none is chosen,
 * and the third the formatted total price. setModel, directly or through setVariable, stores the
 * model and sets dirty bit 0x1, while invalidateAll sets 0x2, and each schedules a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites all three texts when
 * either bit is set. Fields inside the model are not observed, so changes there appear only after
 * setModel or invalidateAll runs again.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds a player of the flight: name (or anonymous), chosen discount and total price.
 */
public class RvResPlayerSummaryItemBindingImpl extends RvResPlayerSummaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvResPlayerSummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3: the root LinearLayout and its three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvResPlayerSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet executeBindings tests the mask 0x3, so this alone is
                // enough to reread every model property.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the model untouched; a value of another type under
        // this id throws ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel Model) {
        // Stored before the flag is raised, so the scheduled pass reads the new model; null is
        // accepted.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding, using the same id that setVariable
        // maps to setModel.
        notifyPropertyChanged(28);
        // Schedules executeBindings rather than running it; executePendingBindings forces it at
        // once.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.IGolfer modelGolfer = null;
        java.lang.String modelGolferName = null;
        java.lang.String modelName = null;
        cz.seltevex.teetime.model.GameDiscount modelSelectedDiscount = null;
        java.lang.String modelSelectedDiscountName = null;
        int modelSelectedDiscountVisibility = 0;
        java.lang.String modelFormattedTotalPrice = null;
        // Reads the field once so the whole pass works on one model even if setModel runs
        // meanwhile.
        cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel model = mModel;

        // Both bits lead to the same full refresh: after invalidateAll dirtyFlags is 0x2, and 0x2
        // & 0x3 = 0x2 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, golfer, discount and price stay null, giving the anonymous
                // name, a GONE discount view and no price text.
                if (model != null) {
                    // read model.golfer
                    modelGolfer = model.getGolfer();
                    // read model.selectedDiscount
                    modelSelectedDiscount = model.getSelectedDiscount();
                    // read model.getFormattedTotalPrice()
                    modelFormattedTotalPrice = model.getFormattedTotalPrice();
                }
                // A golfer whose name is null still counts as named; the anonymous string is used
                // only when the golfer itself is null.
                if (modelGolfer != null) {
                    // read model.golfer.name
                    modelGolferName = modelGolfer.getName();
                }
                // read model.golfer != null ? model.golfer.name : @string/ANONYMOUS_PLAYER
                modelName = (modelGolfer != null) ? modelGolferName : mboundView1.getResources().getString(R.string.ANONYMOUS_PLAYER);
                // The discount drives two outputs of the same view: its text and its visibility.
                if (modelSelectedDiscount != null) {
                    // read model.selectedDiscount.name
                    modelSelectedDiscountName = modelSelectedDiscount.getName();
                }
                // read model.selectedDiscount != null ? View.VISIBLE : View.GONE
                modelSelectedDiscountVisibility = (modelSelectedDiscount != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, avoiding a
            // needless update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSelectedDiscountName);
            // GONE rather than INVISIBLE, so the row gives up the space when no discount is
            // chosen.
            this.mboundView2.setVisibility(modelSelectedDiscountVisibility);
            // The price arrives already formatted by the model; this binding applies no formatting
            // of its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFormattedTotalPrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
