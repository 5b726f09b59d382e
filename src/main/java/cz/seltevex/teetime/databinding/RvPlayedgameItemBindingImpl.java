/*
 * Shows a PlayedGame in five text views: the formatted date, name, course, formatted score and
 * formatted hcp, each read through a getter. setModel marks bit 0x1 and invalidateAll marks bit
 * 0x2. executeBindings swaps the flags out under the lock and, if either bit is set, reads all
 * five values and sets them in one step. No field of the game is observed, so a changed game shows
 * only after setModel is called again or the binding is invalidated.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds a PlayedGame: date, name, course, formatted score and HCP change.
 */
public class RvPlayedgameItemBindingImpl extends RvPlayedgameItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvPlayedgameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views: the root at index 0 and the five text views at 1 to 5, with no
        // includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvPlayedgameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since the game is read only through plain getters.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Each binding tag is cleared once the view is held in a field.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted; a value of another type fails the cast with ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.PlayedGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the game (null allowed), ORs in 0x1, notifies listeners of id 28 and schedules a
     * rebind.
     */
    public void setModel(@Nullable cz.seltevex.teetime.model.PlayedGame Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to react to and the answer is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside one lock keeps a setModel made during the pass from
            // being lost; it sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.PlayedGame model = mModel;

        // For example, a fresh setModel leaves 0x1 and a full invalidation 0x2; both give nonzero
        // with 0x3, while a zero value skips every view.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String modelDateFormatted = null;
            java.lang.String modelName = null;
            java.lang.String modelCourse = null;
            java.lang.String modelScoreFormatted = null;
            java.lang.String modelHcpFormatted = null;
            // With a null game all five values stay null and each view shows empty text.
            if (model != null) {
                // read model.dateFormatted
                modelDateFormatted = model.getDateFormatted();
                // read model.name
                modelName = model.getName();
                // read model.course
                modelCourse = model.getCourse();
                // read model.scoreFormatted
                modelScoreFormatted = model.getScoreFormatted();
                // read model.hcpFormatted
                modelHcpFormatted = model.getHcpFormatted();
            }
            // All five texts are set together whichever bit fired, since there is one bit for the
            // whole game.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelScoreFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelHcpFormatted);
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
