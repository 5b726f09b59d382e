/*
 * Binds one scorecard row: a round selector with up to four round buttons, a front/back nine
 * selector, subtotal and total rows for par, strokes, stableford and par difference, and an inner
 * LinearLayout that receives the per-hole list. Eleven setters each store a value, OR their own
 * bit from 0x1 to 0x400 into mDirtyFlags, notify and request a rebind. setRound is the exception
 * and only stores its value. executeBindings snapshots and clears the flags, first converts only
 * the values whose bit or the full-refresh bit 0x1000 is set, and then pushes each result to its
 * views under the same mask. Integers become their decimal strings and null stays null; the round
 * count controls which round buttons are visible.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class RvScorecardItemBindingImpl extends RvScorecardItemBinding  {


    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The nine selector and its two buttons are located by id into slots 16 to 18. Every other
        // bound view is located by its binding tag into slots 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nineSelector, 16);
        sViewsWithIds.put(R.id.first9Button, 17);
        sViewsWithIds.put(R.id.second9Button, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public RvScorecardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, one more than the highest index 18 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvScorecardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor declares its parameters,
        // not in slot order. A change to the superclass parameters must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Only tag-located views need their tag cleared. The id-located views in slots 16 to 18
        // are not touched.
        this.round1Button.setTag(null);
        this.round2Button.setTag(null);
        this.round3Button.setTag(null);
        this.round4Button.setTag(null);
        this.roundSelector.setTag(null);
        this.subOsPar.setTag(null);
        this.subPar.setTag(null);
        this.subStb.setTag(null);
        this.subStrokes.setTag(null);
        this.subTitle.setTag(null);
        this.totalOsPar.setTag(null);
        this.totalPar.setTag(null);
        this.totalStb.setTag(null);
        this.totalStrokes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is the full-refresh bit. Every apply mask in executeBindings includes
                // it, so this one value redraws every view.
                mDirtyFlags = 0x1000L;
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
        // Each id here is the same id its setter passes to notifyPropertyChanged. The exception is
        // 42, whose setter notifies nothing. An unknown id returns false.
        if (43 == variableId) {
            setRounds((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setNine((java.lang.Integer) variable);
        }
        else if (50 == variableId) {
            setStableSubTotal((java.lang.Integer) variable);
        }
        else if (51 == variableId) {
            setStableTotal((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            // The cast is unchecked, so a list holding other element types passes this point
            // unnoticed.
            setHoleData((java.util.List<cz.seltevex.teetime.model.HoleResult>) variable);
        }
        else if (30 == variableId) {
            setMyParTotal((java.lang.Integer) variable);
        }
        else if (53 == variableId) {
            setStrokesTotal((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setMyParSubTotal((java.lang.Integer) variable);
        }
        else if (52 == variableId) {
            setStrokesSubTotal((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setParSubTotal((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setParTotal((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setRound((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRounds(@Nullable java.lang.Integer Rounds) {
        this.mRounds = Rounds;
        synchronized(this) {
            // Each setter owns one bit, following the flag mapping: rounds 0x1, nine 0x2, and so
            // on up to parTotal 0x400.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setNine(@Nullable java.lang.Integer Nine) {
        this.mNine = Nine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setStableSubTotal(@Nullable java.lang.Integer StableSubTotal) {
        this.mStableSubTotal = StableSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setStableTotal(@Nullable java.lang.Integer StableTotal) {
        this.mStableTotal = StableTotal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setHoleData(@Nullable java.util.List<cz.seltevex.teetime.model.HoleResult> HoleData) {
        this.mHoleData = HoleData;
        synchronized(this) {
            // Only reassigning the list sets this bit. Changing the contents of the same list
            // through other code does not mark it dirty.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMyParTotal(@Nullable java.lang.Integer MyParTotal) {
        this.mMyParTotal = MyParTotal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setStrokesTotal(@Nullable java.lang.String StrokesTotal) {
        this.mStrokesTotal = StrokesTotal;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setMyParSubTotal(@Nullable java.lang.Integer MyParSubTotal) {
        this.mMyParSubTotal = MyParSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setStrokesSubTotal(@Nullable java.lang.String StrokesSubTotal) {
        this.mStrokesSubTotal = StrokesSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setParSubTotal(@Nullable java.lang.Integer ParSubTotal) {
        this.mParSubTotal = ParSubTotal;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setParTotal(@Nullable java.lang.Integer ParTotal) {
        this.mParTotal = ParTotal;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Only stores the value. There is no dirty bit, notification or rebind, and executeBindings
     * never reads mRound, so calling this changes no view.
     */
    @Override
    public void setRound(@Nullable java.lang.Integer Round) {
        this.mRound = Round;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter called while this pass
            // runs is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer rounds = mRounds;
        java.lang.Integer nine = mNine;
        java.lang.Integer stableSubTotal = mStableSubTotal;
        java.lang.Integer stableTotal = mStableTotal;
        java.util.List<cz.seltevex.teetime.model.HoleResult> holeData = mHoleData;
        java.lang.Integer myParTotal = mMyParTotal;
        java.lang.String strokesTotal = mStrokesTotal;
        java.lang.Integer myParSubTotal = mMyParSubTotal;
        java.lang.String strokesSubTotal = mStrokesSubTotal;
        java.lang.Integer parSubTotal = mParSubTotal;
        java.lang.Integer parTotal = mParTotal;
        // Each local starts as null or false. A conversion skipped because its bit is clear is
        // also never applied, because the apply step uses the same mask.
        java.lang.String nineNotNullString = null;
        java.lang.String nineString = null;
        java.lang.String stableSubTotalNotNullString = null;
        java.lang.String stableSubTotalToString = null;
        java.lang.String stableTotalNotNullString = null;
        java.lang.String stableTotalToString = null;
        java.lang.String myParTotalToString = null;
        java.lang.String myParSubTotalToString = null;
        java.lang.String parSubTotalToString = null;
        java.lang.String parTotalToString = null;
        boolean roundsBigger1 = false;
        boolean roundsBigger2 = false;
        boolean roundsBigger3 = false;

        // Mask 0x1001 is the rounds bit or full refresh. With rounds 3, >1 and >2 are true and >3
        // is false, so buttons 2 and 3 show and button 4 hides. Null rounds leaves all three false
        // and hides buttons 2 to 4 and the selector.
        if ((dirtyFlags & 0x1001L) != 0) {

                if (rounds != null) {
                    // read rounds > 3
                    roundsBigger3 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 3;
                    // read rounds > 1
                    roundsBigger1 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 1;
                    // read rounds > 2
                    roundsBigger2 = androidx.databinding.ViewDataBinding.safeUnbox(rounds) > 2;
                }
        }
        // nine becomes the subTitle text as its decimal string; for example, 9 gives "9". Null
        // gives null text.
        if ((dirtyFlags & 0x1002L) != 0) {

                if (nine != null) {
                    // read nine.toString()
                    nineString = nine.toString();
                }


                // read (nine) != null ? (nine.toString()) : (null)
                nineNotNullString = (nine) != null ? (nineString) : (null);
        }
        // The stableford subtotal and total follow the same null-or-decimal-string pattern as
        // nine.
        if ((dirtyFlags & 0x1004L) != 0) {

                if (stableSubTotal != null) {
                    // read stableSubTotal.toString()
                    stableSubTotalToString = stableSubTotal.toString();
                }


                // read (stableSubTotal) != null ? (stableSubTotal.toString()) : (null)
                stableSubTotalNotNullString = (stableSubTotal) != null ? (stableSubTotalToString) : (null);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

                if (stableTotal != null) {
                    // read stableTotal.toString()
                    stableTotalToString = stableTotal.toString();
                }


                // read (stableTotal) != null ? (stableTotal.toString()) : (null)
                stableTotalNotNullString = (stableTotal) != null ? (stableTotalToString) : (null);
        }
        // The four par-related totals are converted only when non-null. Otherwise their views
        // receive null.
        if ((dirtyFlags & 0x1020L) != 0) {

                if (myParTotal != null) {
                    // read (myParTotal) != null ? (myParTotal.toString()) : (null)
                    myParTotalToString = myParTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1080L) != 0) {

                if (myParSubTotal != null) {
                    // read (myParSubTotal) != null ? (myParSubTotal.toString()) : (null)
                    myParSubTotalToString = myParSubTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                if (parSubTotal != null) {
                    // read (parSubTotal) != null ? (parSubTotal.toString()) : (null)
                    parSubTotalToString = parSubTotal.toString();
                }
        }
        if ((dirtyFlags & 0x1400L) != 0) {

                if (parTotal != null) {
                    // read (parTotal) != null ? (parTotal.toString()) : (null)
                    parTotalToString = parTotal.toString();
                }
        }
        // roundSelector uses the same rounds > 1 condition as round2Button, so a single round, or
        // a null count, hides the whole selector.
        if ((dirtyFlags & 0x1001L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round2Button, roundsBigger1);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round3Button, roundsBigger2);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round4Button, roundsBigger3);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.roundSelector, roundsBigger1);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPar, parTotalToString);
        }
        // The strokes totals are already strings and go to their views unchanged, null included.
        if ((dirtyFlags & 0x1100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subStrokes, strokesSubTotal);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStrokes, strokesTotal);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subOsPar, myParSubTotalToString);
        }
        // The round labels depend on no variable, so they are written only on a full refresh, that
        // is, from the constructor's invalidateAll or a later invalidateAll. Each label is its
        // number prefix followed by the ROUND string resource.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round1Button, "1. " + this.round1Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round2Button, "2. " + this.round2Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round3Button, "3. " + this.round3Button.getResources().getString(R.string.ROUND));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round4Button, "4. " + this.round4Button.getResources().getString(R.string.ROUND));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subPar, parSubTotalToString);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, nineNotNullString);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalStb, stableTotalNotNullString);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOsPar, myParTotalToString);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subStb, stableSubTotalNotNullString);
        }
        // The whole list goes to scorecardData for the inner LinearLayout in slot 6. A null list
        // is passed through as null.
        if ((dirtyFlags & 0x1010L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.scorecardData(this.mboundView6, holeData);
        }
    }

    /**
     * Returns false because the superclass was given zero local observable fields, so no field
     * listener ever reports a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rounds
        flag 1 (0x2L): nine
        flag 2 (0x4L): stableSubTotal
        flag 3 (0x8L): stableTotal
        flag 4 (0x10L): holeData
        flag 5 (0x20L): myParTotal
        flag 6 (0x40L): strokesTotal
        flag 7 (0x80L): myParSubTotal
        flag 8 (0x100L): strokesSubTotal
        flag 9 (0x200L): parSubTotal
        flag 10 (0x400L): parTotal
        flag 12 (0x1000L): null
    flag mapping end*/
}
