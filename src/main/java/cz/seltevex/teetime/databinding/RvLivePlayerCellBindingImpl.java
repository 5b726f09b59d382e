/*
 * Binds up to four golfers into one row: each setter stores its value, sets that variable's bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later takes a locked snapshot of the
 * bits, clears them and recomputes only the groups whose bits are set. Each golfer group reads
 * name, handicap, image, editable flag and skins balance, builds the display strings and balance
 * colour, then pushes them into that slot's views. The skins-mode group switches between the
 * balance and handicap text views in every slot. Bit 0x40 is part of every mask, so invalidateAll
 * makes every group run.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public class RvLivePlayerCellBindingImpl extends RvLivePlayerCellBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views are named by their index in the mapped array: slot one uses 2 to 5, slot two 7 to 10,
     * slot three 12 to 15 and slot four 17 to 20, in the order image, name, handicap, balance;
     * index 0 is the root.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Pending-change bits, one per variable as listed in the flag mapping at the end, read and
     * written under this object's lock. The all-ones start value is replaced by 0x40 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvLivePlayerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 21 views, indices 0 to 20, from the inflated hierarchy before delegating to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RvLivePlayerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; indices 1, 6, 11 and 16 are the four golfer wraps handed
        // to the base class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.golfer1Wrap.setTag(null);
        this.golfer2Wrap.setTag(null);
        this.golfer3Wrap.setTag(null);
        this.golfer4Wrap.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the root, then
        // schedules the first full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the shared bit 0x40, which every group mask (0x41, 0x42, 0x44, 0x48, 0x60)
        // contains, so the next executeBindings recomputes all five groups; other pending bits can
        // be dropped because every group runs anyway.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 11, 12, 13 and 14 are golfers one to four, 47 is skins mode
        // and 61 the view model. An unknown id returns false and changes nothing; a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (11 == variableId) {
            setGolfer1((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (47 == variableId) {
            setSkinsMode((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setGolfer4((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (12 == variableId) {
            setGolfer2((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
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
    public void setGolfer1(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer1) {
        // Stores the value first, then marks bit 0x1 under the lock, notifies observers of
        // property 11 and schedules a rebind; the other golfer and skins setters follow the same
        // sequence with their own bit and id.
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSkinsMode(@Nullable java.lang.Boolean SkinsMode) {
        this.mSkinsMode = SkinsMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setGolfer4(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGolfer2(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer2) {
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setGolfer3(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            // Golfer3 owns bit 0x20 (flag 5), so its group mask is 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs after this point sets a fresh
            // bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every group in this pass works from the same
        // values even if a setter replaces a field meanwhile.
        cz.seltevex.teetime.model.ScoringGolfer golfer1 = mGolfer1;
        java.lang.Boolean skinsMode = mSkinsMode;
        cz.seltevex.teetime.model.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.model.ScoringGolfer golfer2 = mGolfer2;
        cz.seltevex.teetime.model.ScoringGolfer golfer3 = mGolfer3;

        // Defaults that stand when golfer1 is null: no name, no image, not editable, balance 0.
        boolean golfer1NotNull = false;
        java.lang.String golfer1SkinsBalanceText = null;
        java.lang.String golfer1HcpText = null;
        int golfer1SkinsBalanceColor = 0;
        cz.seltevex.teetime.ui.ImageData golfer1Image = null;
        java.lang.String golfer1FirstName = null;
        boolean golfer1Editable = false;

        // Runs when golfer1 changed or everything was invalidated. Example: a balance of -3 gives
        // -3 followed by the COIN_EMOJI string in red, and 5 gives 5 plus the coin string in
        // colorAccent. A null golfer leaves the balance at 0, and the handicap text becomes HCP
        // null because Java concatenates null as the word null.
        if ((dirtyFlags & 0x41L) != 0) {
                int golfer1SkinsBalance = 0;
                java.lang.String golfer1Hcp = null;
                if (golfer1 != null) {
                    golfer1Image = golfer1.getImage();
                    golfer1SkinsBalance = golfer1.getSkinsBalance();
                    golfer1Hcp = golfer1.getHcp();
                    golfer1FirstName = golfer1.getFirstName();
                    golfer1Editable = golfer1.getEditable();
                }
                golfer1NotNull = golfer1 != null;
                boolean golfer1SkinsBalanceNegative = golfer1SkinsBalance < 0;
                golfer1SkinsBalanceText = golfer1SkinsBalance + mboundView5.getResources().getString(R.string.COIN_EMOJI);
                golfer1HcpText = "HCP " + golfer1Hcp;
            // Records the colour choice in the local copy of the flags; bits 0x80 to 0x4000 exist
            // only in this local value, since mDirtyFlags was already cleared.
            if((dirtyFlags & 0x41L) != 0) {
                if(golfer1SkinsBalanceNegative) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // negative balance is shown in red, otherwise in the accent colour
                golfer1SkinsBalanceColor = (golfer1SkinsBalanceNegative) ? (getColorFromResource(mboundView5, R.color.red)) : (getColorFromResource(mboundView5, R.color.colorAccent));
        }

        boolean skinsModeValue = false;
        boolean notSkinsMode = false;
        if ((dirtyFlags & 0x42L) != 0) {
                // safeUnbox turns a null skins mode into false, so with no value set the cell
                // shows handicaps rather than balances.
                skinsModeValue = ViewDataBinding.safeUnbox(skinsMode);
                notSkinsMode = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!skinsModeValue));
        }

        boolean golfer4NotNull = false;
        java.lang.String golfer4SkinsBalanceText = null;
        java.lang.String golfer4HcpText = null;
        int golfer4SkinsBalanceColor = 0;
        cz.seltevex.teetime.ui.ImageData golfer4Image = null;
        java.lang.String golfer4FirstName = null;
        boolean golfer4Editable = false;

        // Same derivation as golfer1 for the fourth slot, using mboundView20 for the string
        // resource and the colour.
        if ((dirtyFlags & 0x44L) != 0) {
                int golfer4SkinsBalance = 0;
                java.lang.String golfer4Hcp = null;
                if (golfer4 != null) {
                    golfer4SkinsBalance = golfer4.getSkinsBalance();
                    golfer4Editable = golfer4.getEditable();
                    golfer4Image = golfer4.getImage();
                    golfer4FirstName = golfer4.getFirstName();
                    golfer4Hcp = golfer4.getHcp();
                }
                golfer4NotNull = golfer4 != null;
                boolean golfer4SkinsBalanceNegative = golfer4SkinsBalance < 0;
                golfer4SkinsBalanceText = golfer4SkinsBalance + mboundView20.getResources().getString(R.string.COIN_EMOJI);
                golfer4HcpText = "HCP " + golfer4Hcp;
            if((dirtyFlags & 0x44L) != 0) {
                if(golfer4SkinsBalanceNegative) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Picks the colour resource first and resolves it once, giving the same result as
                // the golfer1 form.
                golfer4SkinsBalanceColor = getColorFromResource(mboundView20, (golfer4SkinsBalanceNegative) ? (R.color.red) : (R.color.colorAccent));
        }

        boolean golfer2NotNull = false;
        java.lang.String golfer2SkinsBalanceText = null;
        java.lang.String golfer2HcpText = null;
        int golfer2SkinsBalanceColor = 0;
        cz.seltevex.teetime.ui.ImageData golfer2Image = null;
        java.lang.String golfer2FirstName = null;
        boolean golfer2Editable = false;

        // Second slot, driven by bit 0x8; its balance view is mboundView10.
        if ((dirtyFlags & 0x48L) != 0) {
                int golfer2SkinsBalance = 0;
                java.lang.String golfer2Hcp = null;
                if (golfer2 != null) {
                    golfer2Hcp = golfer2.getHcp();
                    golfer2FirstName = golfer2.getFirstName();
                    golfer2Image = golfer2.getImage();
                    golfer2SkinsBalance = golfer2.getSkinsBalance();
                    golfer2Editable = golfer2.getEditable();
                }
                golfer2NotNull = golfer2 != null;
                golfer2HcpText = "HCP " + golfer2Hcp;
                golfer2SkinsBalanceText = golfer2SkinsBalance + mboundView10.getResources().getString(R.string.COIN_EMOJI);
                boolean golfer2SkinsBalanceNegative = golfer2SkinsBalance < 0;
            if((dirtyFlags & 0x48L) != 0) {
                if(golfer2SkinsBalanceNegative) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                golfer2SkinsBalanceColor = getColorFromResource(mboundView10, (golfer2SkinsBalanceNegative) ? (R.color.red) : (R.color.colorAccent));
        }

        boolean golfer3NotNull = false;
        java.lang.String golfer3SkinsBalanceText = null;
        java.lang.String golfer3HcpText = null;
        int golfer3SkinsBalanceColor = 0;
        cz.seltevex.teetime.ui.ImageData golfer3Image = null;
        java.lang.String golfer3FirstName = null;
        boolean golfer3Editable = false;

        // Third slot, driven by bit 0x20, with the same null handling and colour rule as the other
        // slots.
        if ((dirtyFlags & 0x60L) != 0) {
                golfer3NotNull = golfer3 != null;
                int golfer3SkinsBalance = 0;
                java.lang.String golfer3Hcp = null;
                if (golfer3 != null) {
                    golfer3FirstName = golfer3.getFirstName();
                    golfer3Hcp = golfer3.getHcp();
                    golfer3Editable = golfer3.getEditable();
                    golfer3Image = golfer3.getImage();
                    golfer3SkinsBalance = golfer3.getSkinsBalance();
                }
                golfer3HcpText = "HCP " + golfer3Hcp;
                boolean golfer3SkinsBalanceNegative = golfer3SkinsBalance < 0;
                golfer3SkinsBalanceText = golfer3SkinsBalance + mboundView15.getResources().getString(R.string.COIN_EMOJI);
            if((dirtyFlags & 0x60L) != 0) {
                if(golfer3SkinsBalanceNegative) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                golfer3SkinsBalanceColor = getColorFromResource(mboundView15, (golfer3SkinsBalanceNegative) ? (R.color.red) : (R.color.colorAccent));
        }

        // Each group is applied only when its mask is set. The golfer groups set content and
        // colour while the skins-mode group sets visibility of the same text views, so the order
        // of these blocks does not change the result.
        if ((dirtyFlags & 0x41L) != 0) {
            // Slot visibility follows whether a golfer is set; the image goes through
            // roundImageData and the editable flag goes to isBold on the name view before its text
            // is set.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.golfer1Wrap, golfer1NotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView2, golfer1Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView3, golfer1Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, golfer1FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, golfer1HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, golfer1SkinsBalanceText);
            this.mboundView5.setTextColor(golfer1SkinsBalanceColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.golfer2Wrap, golfer2NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, golfer2SkinsBalanceText);
            this.mboundView10.setTextColor(golfer2SkinsBalanceColor);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView7, golfer2Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView8, golfer2Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, golfer2FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, golfer2HcpText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.golfer3Wrap, golfer3NotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView12, golfer3Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView13, golfer3Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, golfer3FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, golfer3HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, golfer3SkinsBalanceText);
            this.mboundView15.setTextColor(golfer3SkinsBalanceColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.golfer4Wrap, golfer4NotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView17, golfer4Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView18, golfer4Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, golfer4FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, golfer4HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, golfer4SkinsBalanceText);
            this.mboundView20.setTextColor(golfer4SkinsBalanceColor);
        }
        // Runs when skins mode changed or on full invalidation. Each slot gets complementary
        // values: with skins mode true, views 5, 10, 15 and 20 get true and views 4, 9, 14 and 19
        // get false.
        if ((dirtyFlags & 0x42L) != 0) {
            // skins mode shows the coin balances, otherwise the handicaps
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView10, skinsModeValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView14, notSkinsMode);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView15, skinsModeValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView19, notSkinsMode);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView20, skinsModeValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, notSkinsMode);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView5, skinsModeValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView9, notSkinsMode);
        }
    }
    /* flag mapping
        flag 0: golfer1
        flag 1: skinsMode
        flag 2: golfer4
        flag 3: golfer2
        flag 4: viewModel
        flag 5: golfer3
        flag 6: null
    flag mapping end*/
}
