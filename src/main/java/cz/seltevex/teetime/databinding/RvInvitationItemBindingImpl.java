/*
 * Shows a FriendInvitation's e-mail, creation date and state in three TextViews of a LinearLayout
 * row. setModel and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, reads email, createdAt and status from the model, then derives the
 * date text with tinyDate and the state text from the status value. Each derivation has its own
 * null check, so a null model, createdAt or status yields null text for the affected view instead
 * of an exception.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds a FriendInvitation: e-mail, creation date (tinyDate) and the state value.
 */
public class RvInvitationItemBindingImpl extends RvInvitationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so the four views are found by slot alone, with no included layouts.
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

    public RvInvitationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, then the e-mail, date and state TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvInvitationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Full invalidation replaces the flags with 0x2 and discards the all-ones start
                // value.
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
        // Only id 28 is accepted; any other id returns false and leaves the model unchanged.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.FriendInvitation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.FriendInvitation Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending 0x2, so construction followed by setModel gives 0x3, which one
            // pass handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside a FriendInvitation is observed, so changing one in place does not refresh
        // the row; calling setModel again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a model set during the updates
            // below requests another pass.
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.FriendInvitation model = mModel;

        // The locals are scoped to this block because no view is written unless a bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String modelEmail = null;
            org.threeten.bp.LocalDate modelCreatedAt = null;
            java.lang.String modelCreatedAtTinyDate = null;
            cz.seltevex.teetime.model.InviteStatus modelStatus = null;
            java.lang.String modelStatusValue = null;
            if (model != null) {
                // read model.email
                modelEmail = model.getEmail();
                // read model.createdAt
                modelCreatedAt = model.getCreatedAt();
                // read model.status
                modelStatus = model.getStatus();
            }
            // tinyDate runs only on a non-null date. For example, a model with a null createdAt
            // gets null date text while the e-mail and state still show.
            if (modelCreatedAt != null) {
                // read model.createdAt.tinyDate()
                modelCreatedAtTinyDate = cz.seltevex.teetime.utils.ExtensionsKt.tinyDate(modelCreatedAt);
            }
            // The status is checked on its own, so a missing status clears only the state text.
            if (modelStatus != null) {
                // read model.status.value
                modelStatusValue = modelStatus.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCreatedAtTinyDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStatusValue);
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
