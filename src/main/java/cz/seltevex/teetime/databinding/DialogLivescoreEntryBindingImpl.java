/*
 * Binds a live-scoring dialog's views to up to four ScoringGolfer values, a skins multiplier and a
 * LiveScoringHoleViewModel. Each setter stores its value, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and, for each bit group, recomputes
 * only the matching derived values (row visibility, disabled state, name, "HCP " label, image,
 * hole heading, multiplier text) and pushes them to that group's views. Each golfer fills a fixed
 * row of four views: a container, an image, a name and a handicap label. mDirtyFlags is the state
 * shared between the setters and executeBindings, and every access to it is synchronized on this.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.R;

public class DialogLivescoreEntryBindingImpl extends DialogLivescoreEntryBinding  {

    /**
     * Null tells mapBindings that there are no included layouts with bindings of their own to set
     * up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs wheel_picker, cancelButton and submitButton to binding slots 20, 21 and 22,
        // so mapBindings finds these three by ID; slots 0 to 19 are filled from the tagged views
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wheel_picker, 20);
        sViewsWithIds.put(R.id.cancelButton, 21);
        sViewsWithIds.put(R.id.submitButton, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 4, 8, 12 and 16 hold the row containers for golfers 1 to 4, and each container is
     * followed by that golfer's image, name and handicap label in the next three slots. Slot 1
     * shows the hole heading and slot 2 is the container shown only in skins mode.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks root and fills an array of 23 slots, indices 0 to 22, with one entry per
     * bound view; the private constructor then unpacks it.
     */
    public DialogLivescoreEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogLivescoreEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the three buttons and the WheelPicker it exposes. The 0 is the
        // number of observable fields this binding tracks, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[22]
            , (io.itimetraveler.widget.picker.WheelPicker) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view had its tag cleared after lookup, which removes the marker mapBindings
        // used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // skinsMultiplyButton is assigned by the superclass, so only its tag is cleared here;
        // executeBindings sets its text to the skins multiplier.
        this.skinsMultiplyButton.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass binds every group from whatever values are set before
        // it executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is a bit no setter uses, and every mask tested in executeBindings (0x41 to
                // 0x60) includes it, so this single bit forces all six groups to rebind. Plain
                // assignment is enough because 0x40 already covers every group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including between construction and the first
            // executeBindings, because the constructor's invalidateAll leaves 0x40 behind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setGolfer1((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (48 == variableId) {
            setSkinsMultiplication((java.lang.Integer) variable);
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

    /**
     * Each setter follows one pattern. It stores the value first and then sets its own dirty bit
     * under the lock, so an executeBindings that sees the bit also sees the new value. It then
     * notifies listeners with the same ID that setVariable uses and requests a rebind. The bits
     * are golfer1 0x1, skins 0x2, golfer4 0x4, golfer2 0x8, view model 0x10 and golfer3 0x20.
     */
    @Override
    public void setGolfer1(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer1) {
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSkinsMultiplication(@Nullable java.lang.Integer SkinsMultiplication) {
        this.mSkinsMultiplication = SkinsMultiplication;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setGolfer3(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs while the views are
        // being updated sets its bit again, so its change is handled on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every derived value in this pass comes from the
        // same inputs.
        cz.seltevex.teetime.model.ScoringGolfer golfer1 = mGolfer1;
        java.lang.Integer skinsMultiplication = mSkinsMultiplication;
        cz.seltevex.teetime.model.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.model.ScoringGolfer golfer2 = mGolfer2;
        cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel viewModel = mViewModel;
        cz.seltevex.teetime.model.ScoringGolfer golfer3 = mGolfer3;

        java.lang.String golfer1Hcp = null;
        boolean golfer1NotEditable = false;
        java.lang.String golfer2MboundView11androidStringHcpGolfer2Hcp = null;
        cz.seltevex.teetime.ui.ImageData golfer2Image = null;
        cz.seltevex.teetime.ui.ImageData golfer1Image = null;
        boolean golfer3Editable = false;
        boolean golfer2Visible = false;
        java.lang.String golfer2Hcp = null;
        java.lang.String golfer4Hcp = null;
        java.lang.String golfer4FirstName = null;
        java.lang.String skinsMultiplicationItoStringX = null;
        boolean golfer4NotEditable = false;
        boolean golfer3Visible = false;
        java.lang.String golfer1FirstName = null;
        boolean golfer2NotEditable = false;
        boolean golfer1Visible = false;
        java.lang.String golfer3Hcp = null;
        java.lang.String golfer1MboundView7androidStringHcpGolfer1Hcp = null;
        java.lang.String golfer4MboundView19androidStringHcpGolfer4Hcp = null;
        cz.seltevex.teetime.ui.ImageData golfer3Image = null;
        java.lang.String golfer2FirstName = null;
        cz.seltevex.teetime.ui.ImageData golfer4Image = null;
        boolean golfer4Visible = false;
        java.lang.String golfer3FirstName = null;
        boolean viewModelSkinsMode = false;
        boolean golfer3NotEditable = false;
        boolean golfer1Editable = false;
        java.lang.String holeText = null;
        java.lang.String golfer3MboundView15androidStringHcpGolfer3Hcp = null;
        boolean golfer4Editable = false;
        boolean golfer2Editable = false;

        // Each flag pairs one variable's bit with the 0x40 full-rebind bit. For example, after
        // only setGolfer2, dirtyFlags is 0x8. 0x8 & 0x48 is nonzero, so data_5384 is true, while
        // the other five masks give zero, so only golfer 2's row is recomputed and rewritten.
        boolean data_5240 = (dirtyFlags & 0x41L) != 0;
        boolean data_5336 = (dirtyFlags & 0x42L) != 0;
        boolean data_5360 = (dirtyFlags & 0x44L) != 0;
        boolean data_5384 = (dirtyFlags & 0x48L) != 0;
        boolean data_5432 = (dirtyFlags & 0x50L) != 0;
        boolean data_5480 = (dirtyFlags & 0x60L) != 0;
        if (data_5240) {
            // read golfer1 != null
            boolean golfer1JavaLangObjectNull = (golfer1) != (null);
            // A null golfer hides its row. Its name and image stay null and editable stays false,
            // so the disabled flag passed on is true.
            golfer1Visible = (golfer1JavaLangObjectNull) ? (true) : (false);
            if (golfer1JavaLangObjectNull) {
                // read golfer1.hcp
                golfer1Hcp = golfer1.getHcp();
                // read golfer1.image
                golfer1Image = golfer1.getImage();
                // read golfer1.firstName
                golfer1FirstName = golfer1.getFirstName();
                // read golfer1.editable
                golfer1Editable = golfer1.getEditable();
            }
            // read ("HCP ") + (golfer1.hcp)
            golfer1MboundView7androidStringHcpGolfer1Hcp = ("HCP ") + (golfer1Hcp);
            // read !golfer1.editable
            golfer1NotEditable = !golfer1Editable;
        }
        // The Integer is turned into text with an x suffix, so 3 becomes "3x".
        if (data_5336) {
                // read ("") + (skinsMultiplication)
                skinsMultiplicationItoStringX = ("") + (skinsMultiplication);
                // read ("") + (skinsMultiplication) + ("x")
                skinsMultiplicationItoStringX = skinsMultiplicationItoStringX + ("x");
        }
        if (data_5360) {
            // read golfer4 != null
            boolean golfer4JavaLangObjectNull = (golfer4) != (null);
            if (golfer4JavaLangObjectNull) {
                // read golfer4.editable
                golfer4Editable = golfer4.getEditable();
                // read golfer4.image
                golfer4Image = golfer4.getImage();
                // read golfer4.firstName
                golfer4FirstName = golfer4.getFirstName();
                // read golfer4.hcp
                golfer4Hcp = golfer4.getHcp();
            }
            // Same row logic as golfer 1, applied to golfer 4's row in slots 16 to 19.
            golfer4Visible = (golfer4JavaLangObjectNull) ? (true) : (false);
            // read !golfer4.editable
            golfer4NotEditable = !golfer4Editable;
            // read ("HCP ") + (golfer4.hcp)
            golfer4MboundView19androidStringHcpGolfer4Hcp = ("HCP ") + (golfer4Hcp);
        }
        if (data_5384) {
            // read golfer2 != null
            boolean golfer2JavaLangObjectNull = (golfer2) != (null);
            if (golfer2JavaLangObjectNull) {
                // read golfer2.hcp
                golfer2Hcp = golfer2.getHcp();
                // read golfer2.firstName
                golfer2FirstName = golfer2.getFirstName();
                // read golfer2.image
                golfer2Image = golfer2.getImage();
                // read golfer2.editable
                golfer2Editable = golfer2.getEditable();
            }
            golfer2Visible = (golfer2JavaLangObjectNull) ? (true) : (false);
            // read ("HCP ") + (golfer2.hcp)
            golfer2MboundView11androidStringHcpGolfer2Hcp = ("HCP ") + (golfer2Hcp);
            // read !golfer2.editable
            golfer2NotEditable = !golfer2Editable;
        }
        // The heading uses only the first player result. The view model, its list and that first
        // entry may each be null, and any null along the way leaves hole number and par at 0. A
        // non-null list must hold at least one entry for get(0).
        if (data_5432) {
            java.util.List<cz.seltevex.teetime.model.GolferLiveHoleScore> viewModelPlayerResults = null;
            if ((viewModel) != (null)) {
                // read viewModel.skinsMode
                viewModelSkinsMode = viewModel.getSkinsMode();
                // read viewModel.playerResults
                viewModelPlayerResults = viewModel.getPlayerResults();
            }
            // read viewModel.playerResults.get(0)
            cz.seltevex.teetime.model.GolferLiveHoleScore viewModelPlayerResultsGet0 = null;
            if ((viewModelPlayerResults) != (null)) {
                viewModelPlayerResultsGet0 = viewModelPlayerResults.get(0);
            }
            int viewModelPlayerResultsGet0HoleNumber = 0;
            int viewModelPlayerResultsGet0Par = 0;
            if ((viewModelPlayerResultsGet0) != (null)) {
                // read viewModel.playerResults.get(0).holeNumber
                viewModelPlayerResultsGet0HoleNumber = viewModelPlayerResultsGet0.getHoleNumber();
                // read viewModel.playerResults.get(0).par
                viewModelPlayerResultsGet0Par = viewModelPlayerResultsGet0.getPar();
            }
            // "HOLE <number> (PAR <par>)"
            java.lang.String androidStringHole = mboundView1.getResources().getString(R.string.HOLE);
            // For hole 7 with par 4 this gives the R.string.HOLE text followed by " 7 (PAR 4)";
            // with no view model the same text ends in " 0 (PAR 0)".
            holeText = androidStringHole + " " + viewModelPlayerResultsGet0HoleNumber + " (PAR " + viewModelPlayerResultsGet0Par + ")";
        }
        if (data_5480) {
            // read golfer3 != null
            boolean golfer3JavaLangObjectNull = (golfer3) != (null);
            golfer3Visible = (golfer3JavaLangObjectNull) ? (true) : (false);
            if (golfer3JavaLangObjectNull) {
                // read golfer3.firstName
                golfer3FirstName = golfer3.getFirstName();
                // read golfer3.hcp
                golfer3Hcp = golfer3.getHcp();
                // read golfer3.editable
                golfer3Editable = golfer3.getEditable();
                // read golfer3.image
                golfer3Image = golfer3.getImage();
            }
            // read ("HCP ") + (golfer3.hcp)
            golfer3MboundView15androidStringHcpGolfer3Hcp = ("HCP ") + (golfer3Hcp);
            // read !golfer3.editable
            golfer3NotEditable = !golfer3Editable;
        }

        // Views are written only for groups whose flag is set, and each group writes its own
        // views, so no group depends on another.
        if (data_5432) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, holeText);
            // Slot 2 is shown only in skins mode; a null view model leaves skinsMode false and so
            // hides it.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, viewModelSkinsMode);
        }
        if (data_5384) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, golfer2FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, golfer2MboundView11androidStringHcpGolfer2Hcp);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView8, golfer2Visible);
            // The container gets the negated editable value, so a golfer whose editable is false
            // is passed true here.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.mboundView8, golfer2NotEditable);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView9, golfer2Image);
        }
        if (data_5480) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView12, golfer3Visible);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.mboundView12, golfer3NotEditable);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView13, golfer3Image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, golfer3FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, golfer3MboundView15androidStringHcpGolfer3Hcp);
        }
        if (data_5360) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView16, golfer4Visible);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.mboundView16, golfer4NotEditable);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView17, golfer4Image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, golfer4FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, golfer4MboundView19androidStringHcpGolfer4Hcp);
        }
        if (data_5240) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, golfer1Visible);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisuallyDisabled(this.mboundView4, golfer1NotEditable);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView5, golfer1Image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, golfer1FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, golfer1MboundView7androidStringHcpGolfer1Hcp);
        }
        if (data_5336) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skinsMultiplyButton, skinsMultiplicationItoStringX);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable objects are registered. Changes made inside a golfer
        // or the view model reach the views only when the matching setter is called again.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
