/*
 * Binds a row of five FrameLayouts, where the four inner cells are each toggled by whether a
 * matching ScoringGolfer is set, and hands four ImageView buttons to the base class. Each golfer
 * setter stores its value, ORs its own bit into mDirtyFlags, notifies and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and touches only the cells whose
 * bits are set. invalidateAll sets a bit that every mask in executeBindings includes, so one call
 * refreshes all four cells. The view model is stored but no binding here reads it.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BindingAdapterKt;

public class RvLiveSignaturelineCellBindingImpl extends RvLiveSignaturelineCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding tag to slots in the bindings array: the four button
     * ids go to slots 5 to 8, after the tagged FrameLayouts in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button1, 5);
        sViewsWithIds.put(R.id.button2, 6);
        sViewsWithIds.put(R.id.button3, 7);
        sViewsWithIds.put(R.id.button4, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    /**
     * Bit layout: 0x1 golfer2, 0x2 golfer1, 0x8 golfer4, 0x10 golfer3, 0x20 full refresh. It
     * starts as -1L (every bit) until the constructor's invalidateAll narrows it to 0x20, and it
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RvLiveSignaturelineCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array, one slot per tagged view or per id
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvLiveSignaturelineCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Slots 5 to 8 are the
        // button ImageViews, which the base class exposes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag each captured view carried, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first pass, which must update every cell.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x20 already matches
                // every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a setter or invalidateAll has set a bit since the last executeBindings
        // cleared them.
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
        if (12 == variableId) {
            setGolfer2((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (11 == variableId) {
            setGolfer1((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
        }
        else if (14 == variableId) {
            setGolfer4((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (13 == variableId) {
            setGolfer3((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGolfer2(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer2) {
        // Every golfer setter runs the same steps: store the value, set its bit under the lock,
        // notify with the same id setVariable uses, and request a rebind. Setting the same golfer
        // twice still marks it dirty.
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setGolfer1(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer1) {
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        // Only stores the reference: no bit, no notification and no rebind, because
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setGolfer4(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGolfer3(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered (the count passed to super is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.ScoringGolfer golfer2 = mGolfer2;
        cz.seltevex.teetime.model.ScoringGolfer golfer1 = mGolfer1;
        cz.seltevex.teetime.model.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.model.ScoringGolfer golfer3 = mGolfer3;

        // These false defaults only matter when the matching bit is clear, and in that case the
        // visibility call below is skipped as well.
        boolean golfer2NotNull = false;
        boolean golfer1NotNull = false;
        boolean golfer4NotNull = false;
        boolean golfer3NotNull = false;

        // Mask 0x21 is golfer2's bit plus the full-refresh bit. Example: after setGolfer3 alone
        // the flags are 0x10, so only the 0x30 checks match and only mboundView3 is recomputed.
        if ((dirtyFlags & 0x21L) != 0) {
                // read golfer2 != null
                golfer2NotNull = (golfer2) != (null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read golfer1 != null
                golfer1NotNull = (golfer1) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read golfer4 != null
                golfer4NotNull = (golfer4) != (null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read golfer3 != null
                golfer3NotNull = (golfer3) != (null);
        }

        // each cell is shown only when its golfer is set
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView1 through mboundView4 follow golfer1 to golfer4 in order. The root
            // mboundView0 is never changed here.
            BindingAdapterKt.isVisible(this.mboundView1, golfer1NotNull);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView2, golfer2NotNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView3, golfer3NotNull);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView4, golfer4NotNull);
        }
    }
}
