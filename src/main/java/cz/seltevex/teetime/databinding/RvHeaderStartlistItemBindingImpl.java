/*
 * Fills the title of a start-list flight row from a TournamentFlight. setModel stores the flight,
 * marks bit 0x1 dirty and asks for a rebind. executeBindings later reads the flight's start time
 * and start hole and writes the joined text to titleView. invalidateAll marks bit 0x2 instead, and
 * both bits pass the same 0x3 test, so either one triggers the whole update. mModel and the dirty
 * flags are shared between the setter and the binding pass, and the flags change only inside
 * synchronized blocks.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;

/**
 * Binds a flight header: start time and start hole, with an edit button the holder wires.
 */
public class RvHeaderStartlistItemBindingImpl extends RvHeaderStartlistItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id editButton is found by id and put in slot 2. The root and the text view
        // take slots 0 and 1 through their layout tags.
        sViewsWithIds.put(R.id.editButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvHeaderStartlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the three views this layout contributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvHeaderStartlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags that were only needed to locate these views. The editButton view is left
        // alone because no expression writes to it.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on root so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone satisfies the 0x3 test, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is routed to setModel. Any other id returns false, telling the caller the
        // layout has no such variable.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.TournamentFlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.TournamentFlight Model) {
        // The model is written before the flag, so the pass that sees bit 0x1 also sees the new
        // value. Passing the same flight again still triggers a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change under the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setModel arriving mid-pass sets bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.TournamentFlight model = mModel;
        java.lang.String modelStartTimeFormatted = null;
        java.lang.String modelStartHole = null;
        boolean modelStartHoleJavaLangObjectNull = false;
        java.lang.String titleText = null;

        // Example: start time "08:30" with start hole "10" gives "08:30 | 10", and a null start
        // hole gives just "08:30". A null model leaves both parts null, so the null-hole branch
        // yields null and titleView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.startTimeFormatted
                    modelStartTimeFormatted = model.getStartTimeFormatted();
                    // read model.startHole
                    modelStartHole = model.getStartHole();
                }


                // read (model.startHole) == null
                modelStartHoleJavaLangObjectNull = (modelStartHole) == null;
                // read (model.startHole) == null ? model.startTimeFormatted : model.startTimeFormatted + " | " + model.startHole
                titleText = ((modelStartHoleJavaLangObjectNull) ? (modelStartTimeFormatted) : ((modelStartTimeFormatted) + (" | ")) + (modelStartHole));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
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
