package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BindingAdapterKt;

public class RvLivescoreCellBindingImpl extends RvLivescoreCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentBetWrap, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView singleLabel;
    @NonNull
    private final android.widget.FrameLayout result3Frame;
    @NonNull
    private final android.widget.FrameLayout result4Frame;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView multiplierLabel;
    @NonNull
    private final android.widget.TextView holeNumberLabel;
    @NonNull
    private final android.widget.TextView parLabel;
    @NonNull
    private final android.widget.FrameLayout result1Frame;
    @NonNull
    private final android.widget.FrameLayout result2Frame;

    public RvLivescoreCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvLivescoreCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.singleLabel = (android.widget.TextView) bindings[1];
        this.singleLabel.setTag(null);
        this.result3Frame = (android.widget.FrameLayout) bindings[11];
        this.result3Frame.setTag(null);
        this.result4Frame = (android.widget.FrameLayout) bindings[14];
        this.result4Frame.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.multiplierLabel = (android.widget.TextView) bindings[2];
        this.multiplierLabel.setTag(null);
        this.holeNumberLabel = (android.widget.TextView) bindings[3];
        this.holeNumberLabel.setTag(null);
        this.parLabel = (android.widget.TextView) bindings[4];
        this.parLabel.setTag(null);
        this.result1Frame = (android.widget.FrameLayout) bindings[5];
        this.result1Frame.setTag(null);
        this.result2Frame = (android.widget.FrameLayout) bindings[8];
        this.result2Frame.setTag(null);
        this.netto1Label.setTag(null);
        this.netto2Label.setTag(null);
        this.netto3Label.setTag(null);
        this.netto4Label.setTag(null);
        this.result1Label.setTag(null);
        this.result2Label.setTag(null);
        this.result3Label.setTag(null);
        this.result4Label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (41 == variableId) {
            setResult4((cz.seltevex.teetime.model.GolferLiveHoleScore) variable);
        }
        else if (38 == variableId) {
            setResult1((cz.seltevex.teetime.model.GolferLiveHoleScore) variable);
        }
        else if (22 == variableId) {
            setIs4Editable((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setIs1Editable((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setNettoMode((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setResult2((cz.seltevex.teetime.model.GolferLiveHoleScore) variable);
        }
        else if (20 == variableId) {
            setIs2Editable((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setResult3((cz.seltevex.teetime.model.GolferLiveHoleScore) variable);
        }
        else if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
        }
        else if (21 == variableId) {
            setIs3Editable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult4(@Nullable cz.seltevex.teetime.model.GolferLiveHoleScore Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setResult1(@Nullable cz.seltevex.teetime.model.GolferLiveHoleScore Result1) {
        this.mResult1 = Result1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setIs4Editable(@Nullable java.lang.Boolean Is4Editable) {
        this.mIs4Editable = Is4Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setIs1Editable(@Nullable java.lang.Boolean Is1Editable) {
        this.mIs1Editable = Is1Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setNettoMode(@Nullable java.lang.Boolean NettoMode) {
        this.mNettoMode = NettoMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setResult2(@Nullable cz.seltevex.teetime.model.GolferLiveHoleScore Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIs2Editable(@Nullable java.lang.Boolean Is2Editable) {
        this.mIs2Editable = Is2Editable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setResult3(@Nullable cz.seltevex.teetime.model.GolferLiveHoleScore Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setIs3Editable(@Nullable java.lang.Boolean Is3Editable) {
        this.mIs3Editable = Is3Editable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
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
        cz.seltevex.teetime.model.GolferLiveHoleScore result4 = mResult4;
        cz.seltevex.teetime.model.GolferLiveHoleScore result1 = mResult1;
        java.lang.Boolean is4Editable = mIs4Editable;
        java.lang.Boolean is1Editable = mIs1Editable;
        java.lang.Boolean nettoMode = mNettoMode;
        cz.seltevex.teetime.model.GolferLiveHoleScore result2 = mResult2;
        java.lang.Boolean is2Editable = mIs2Editable;
        cz.seltevex.teetime.model.GolferLiveHoleScore result3 = mResult3;
        java.lang.Boolean is3Editable = mIs3Editable;

        boolean isResult4 = false;
        java.lang.String resultResult4ScoreText = null;
        java.lang.String resultResult4HcpShotsFormatted = null;
        int resultResult4ResultTypeBackgroundColor = 0;
        boolean isResult1 = false;
        java.lang.String result1ScoreText = null;
        java.lang.String resultResult1HcpShotsFormatted = null;
        int result1ResultTypeBackgroundColor = 0;
        java.lang.String result1ParText = null;
        java.lang.String javaLangStringValueOfHoleNumber = null;
        boolean result1MultiplierVisible = false;
        boolean result1SingleVisible = false;
        java.lang.String skinsObjectSkinsMultiplation = null;
        java.lang.String skinsCurrentBetFormatted = null;
        boolean safeUnboxIs4Editable = false;
        boolean safeUnboxIs1Editable = false;
        boolean showNetto = false;
        boolean isResult2 = false;
        java.lang.String resultResult2HcpShotsFormatted = null;
        java.lang.String result2ScoreText = null;
        int result2ResultTypeBackgroundColor = 0;
        boolean safeUnboxIs2Editable = false;
        boolean isResult3 = false;
        java.lang.String resultResult3HcpShotsFormatted = null;
        java.lang.String resultResult3ScoreText = null;
        int resultResult3ResultTypeBackgroundColor = 0;
        boolean safeUnboxIs3Editable = false;

        if ((dirtyFlags & 0x401L) != 0) {
                cz.seltevex.teetime.model.ResultType resultResult4ResultType = null;

                if (result4 != null) {
                    // read result4.scoreText
                    resultResult4ScoreText = result4.getScoreText();
                    // read result4.resultType
                    resultResult4ResultType = result4.getResultType();
                    // read result4.hcpShotsFormatted
                    resultResult4HcpShotsFormatted = result4.getHcpShotsFormatted();
                }


                // read (result4) != (null)
                isResult4 = (result4) != (null);
                // read (result4.resultType != null) ? (result4.resultType.backgroundColor) : (0)
                resultResult4ResultTypeBackgroundColor = ((resultResult4ResultType != null) ? (resultResult4ResultType.getBackgroundColor()) : (0));
        }
        if ((dirtyFlags & 0x402L) != 0) {
                cz.seltevex.teetime.model.ResultType resultResult1ResultType = null;
                int result1Par = 0;
                int result1HoleNumber = 0;
                int skinsMultiplation = 0;
                int skinsCurrentBet = 0;

                if (result1 != null) {
                    // read result1.resultType
                    resultResult1ResultType = result1.getResultType();
                    // read result1.par
                    result1Par = result1.getPar();
                    // read result1.holeNumber
                    result1HoleNumber = result1.getHoleNumber();
                    // read result1.scoreText
                    result1ScoreText = result1.getScoreText();
                    // read result1.skinsMultiplation
                    skinsMultiplation = result1.getSkinsMultiplation();
                    // read result1.hcpShotsFormatted
                    resultResult1HcpShotsFormatted = result1.getHcpShotsFormatted();
                    // read result1.skinsCurrentBet
                    skinsCurrentBet = result1.getSkinsCurrentBet();
                }

                // read (result1) != (null)
                isResult1 = (result1) != (null);
                // read (result1.resultType != null) ? (result1.resultType.backgroundColor) : (0)
                result1ResultTypeBackgroundColor = ((resultResult1ResultType != null) ? (resultResult1ResultType.getBackgroundColor()): (0));
                // read ("PAR ") + (result1.par)
                result1ParText = ("PAR ") + (result1Par);
                // read ("") + (result1.holeNumber)
                javaLangStringValueOfHoleNumber = ("") + (result1HoleNumber);
                // read (result1.skinsMultiplation) > (1)
                result1MultiplierVisible = (skinsMultiplation) > (1);
                // read (result1.skinsMultiplation) + ("x")
                skinsObjectSkinsMultiplation = (skinsMultiplation) + ("x");
                // read (result1.skinsMultiplation) <= (1)
                result1SingleVisible = (skinsMultiplation) <= (1);
                // read CURRENT_HOLE_BET + " " + result1.skinsCurrentBet + COIN_EMOJI
                skinsCurrentBetFormatted = mboundView17.getResources().getString(R.string.CURRENT_HOLE_BET) + " " + skinsCurrentBet
                        + mboundView17.getResources().getString(R.string.COIN_EMOJI);
        }
        if ((dirtyFlags & 0x404L) != 0) {
                // read safeUnbox(is4Editable)
                safeUnboxIs4Editable = ViewDataBinding.safeUnbox(is4Editable);
        }
        if ((dirtyFlags & 0x408L) != 0) {
                // read safeUnbox(is1Editable)
                safeUnboxIs1Editable = ViewDataBinding.safeUnbox(is1Editable);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                // read safeUnbox(nettoMode)
                showNetto = ViewDataBinding.safeUnbox(nettoMode);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                cz.seltevex.teetime.model.ResultType resultResult2ResultType = null;

                if (result2 != null) {
                    // read result2.scoreText
                    result2ScoreText = result2.getScoreText();
                    // read result2.hcpShotsFormatted
                    resultResult2HcpShotsFormatted = result2.getHcpShotsFormatted();
                    // read result2.resultType
                    resultResult2ResultType = result2.getResultType();
                }

                // read (result2) != (null)
                isResult2 = (result2) != (null);
                // read (result2.resultType != null) ? (result2.resultType.backgroundColor) : (0)
                result2ResultTypeBackgroundColor = ((resultResult2ResultType != null) ? (resultResult2ResultType.getBackgroundColor()): (0));
        }
        if ((dirtyFlags & 0x440L) != 0) {
                // read safeUnbox(is2Editable)
                safeUnboxIs2Editable = ViewDataBinding.safeUnbox(is2Editable);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                cz.seltevex.teetime.model.ResultType resultResult3ResultType = null;

                if (result3 != null) {
                    // read result3.hcpShotsFormatted
                    resultResult3HcpShotsFormatted = result3.getHcpShotsFormatted();
                    // read result3.resultType
                    resultResult3ResultType = result3.getResultType();
                    // read result3.scoreText
                    resultResult3ScoreText = result3.getScoreText();
                }

                // read (result3) != (null)
                isResult3 = (result3) != (null);
                // read (result3.resultType != null) ? (result3.resultType.backgroundColor) : (0)
                resultResult3ResultTypeBackgroundColor = ((resultResult3ResultType != null) ? (resultResult3ResultType.getBackgroundColor()) : (0));
        }
        if ((dirtyFlags & 0x600L) != 0) {
                // read safeUnbox(is3Editable)
                safeUnboxIs3Editable = ViewDataBinding.safeUnbox(is3Editable);
        }

        if ((dirtyFlags & 0x402L) != 0) {
            BindingAdapterKt.isVisible(this.singleLabel, result1SingleVisible);
            TextViewBindingAdapter.setText(this.mboundView17, skinsCurrentBetFormatted);
            BindingAdapterKt.isVisible(this.multiplierLabel, result1MultiplierVisible);
            TextViewBindingAdapter.setText(this.multiplierLabel, skinsObjectSkinsMultiplation);
            TextViewBindingAdapter.setText(this.holeNumberLabel, javaLangStringValueOfHoleNumber);
            TextViewBindingAdapter.setText(this.parLabel, result1ParText);
            BindingAdapterKt.isVisible(this.result1Frame, isResult1);
            BindingAdapterKt.roundBackground(this.result1Frame, result1ResultTypeBackgroundColor);
            TextViewBindingAdapter.setText(this.netto1Label, resultResult1HcpShotsFormatted);
            TextViewBindingAdapter.setText(this.result1Label, result1ScoreText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapterKt.isVisible(this.result3Frame, isResult3);
            BindingAdapterKt.roundBackground(this.result3Frame, resultResult3ResultTypeBackgroundColor);
            TextViewBindingAdapter.setText(this.netto3Label, resultResult3HcpShotsFormatted);
            TextViewBindingAdapter.setText(this.result3Label, resultResult3ScoreText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            BindingAdapterKt.isVisible(this.result4Frame, isResult4);
            BindingAdapterKt.roundBackground(this.result4Frame, resultResult4ResultTypeBackgroundColor);
            TextViewBindingAdapter.setText(this.netto4Label, resultResult4HcpShotsFormatted);
            TextViewBindingAdapter.setText(this.result4Label, resultResult4ScoreText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            BindingAdapterKt.isVisible(this.result2Frame, isResult2);
            BindingAdapterKt.roundBackground(this.result2Frame, result2ResultTypeBackgroundColor);
            TextViewBindingAdapter.setText(this.netto2Label, resultResult2HcpShotsFormatted);
            TextViewBindingAdapter.setText(this.result2Label, result2ScoreText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            BindingAdapterKt.isVisible(this.netto1Label, showNetto);
            BindingAdapterKt.isVisible(this.netto2Label, showNetto);
            BindingAdapterKt.isVisible(this.netto3Label, showNetto);
            BindingAdapterKt.isVisible(this.netto4Label, showNetto);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            BindingAdapterKt.isBold(this.result1Label, safeUnboxIs1Editable);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            BindingAdapterKt.isBold(this.result2Label, safeUnboxIs2Editable);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapterKt.isBold(this.result3Label, safeUnboxIs3Editable);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            BindingAdapterKt.isBold(this.result4Label, safeUnboxIs4Editable);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result4
        flag 1 (0x2L): result1
        flag 2 (0x4L): is4Editable
        flag 3 (0x8L): is1Editable
        flag 4 (0x10L): nettoMode
        flag 5 (0x20L): result2
        flag 6 (0x40L): is2Editable
        flag 7 (0x80L): result3
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): is3Editable
        flag 10 (0x400L): null
    flag mapping end*/
}
