/*
 * Binds one hole row of an own game to an OwnGameHoleViewModel. Four text views show values of
 * model.hole as strings, and the score EditText is two-way. executeBindings pushes model.score
 * into it and observes that LiveData as local field 0, while the inverse listener copies each edit
 * back into model.score. Three dirty bits decide what executeBindings recomputes: 0x1 for a score
 * change, 0x2 for a new model, and 0x4 for a full invalidation, which also attaches the text
 * watcher.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * One hole of an own game: hole number, par, stroke index and the golfer's own par, and the score
 * field two-way bound to model.score.
 */
public class RvOwnHoleItemBindingImpl extends RvOwnHoleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The minus and plus buttons have no binding expression, so they are found by view id and
        // placed in array slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.minusButton, 6);
        sViewsWithIds.put(R.id.plusButton, 7);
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

    /**
     * One listener per binding, attached to scoreTextView when executeBindings sees bit 0x4.
     */
    private InverseBindingListener scoreTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.score.getValue()
            String modelScoreGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(scoreTextView);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.score != null
            boolean modelScoreJavaLangObjectNull = false;
            // model
            cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel model = mModel;
            // model.score
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> modelScore = null;


            // If there is no model, or it has no score LiveData, the edit is dropped and nothing
            // is written.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelScore = model.getScore();

                modelScoreJavaLangObjectNull = (modelScore) != (null);
                if (modelScoreJavaLangObjectNull) {




                    // Setting the LiveData fires the observer registered in executeBindings, which
                    // sets bit 0x1. The next pass pushes the same text back, and
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the loop
                    // stops there.
                    modelScore.setValue(((java.lang.String) (modelScoreGetValue)));
                }
            }
        }
    };

    public RvOwnHoleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 5 hold the tagged views (5 is the EditText) and 6 and 7 hold
        // the id-only buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvOwnHoleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the model.score LiveData. The EditText comes from slot 5
        // and the buttons from slots 6 and 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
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
        this.scoreTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet 0x4 & 0x7 and 0x4 & 0x6 are both nonzero, so the next pass
                // refreshes every text and also attaches the watcher.
                mDirtyFlags = 0x4L;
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
        // Only id 28 is handled; other ids return false.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-reads both score and hole but leaves the watcher alone, since it stays
            // attached from the full pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the score LiveData registered by updateLiveDataRegistration(0,
            // ...); no other slot exists.
            case 0 :
                return onChangeModelScore((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelScore(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ModelScore, int fieldId) {
        // Field id 0 stands for a change of the whole value, which is how LiveData changes arrive.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelScoreGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> modelScore = null;
        cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel model = mModel;
        cz.seltevex.teetime.model.OwnGameHole modelHole = null;
        java.lang.String stringValueOfModelHoleHoleIndex = null;
        java.lang.String stringValueOfModelHolePar = null;
        java.lang.String stringValueOfModelHoleHcpIndex = null;
        java.lang.String stringValueOfModelHoleMyPar = null;

        // Trace: a typed score sets only 0x1, so this block runs but the nested 0x6 block is
        // skipped; the hole texts keep their values and only the score text is set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.score
                    modelScore = model.getScore();
                }
                // Runs on every pass, even for a null model: it moves the observer to the current
                // score LiveData, drops the previous one, and with null only unregisters. The
                // LiveData is observed only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, modelScore);


                if (modelScore != null) {
                    // read model.score.getValue()
                    modelScoreGetValue = modelScore.getValue();
                }
            // The hole is read through a plain getter and is not observed, so changes inside it
            // show only after setModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.hole
                        modelHole = model.getHole();
                    }


                    if (modelHole != null) {
                        // read String.valueOf(model.hole.holeIndex)
                        stringValueOfModelHoleHoleIndex = java.lang.String.valueOf(modelHole.getHoleIndex());
                        // read String.valueOf(model.hole.par)
                        stringValueOfModelHolePar = java.lang.String.valueOf(modelHole.getPar());
                        // read String.valueOf(model.hole.hcpIndex)
                        stringValueOfModelHoleHcpIndex = java.lang.String.valueOf(modelHole.getHcpIndex());
                        // read String.valueOf(model.hole.myPar)
                        stringValueOfModelHoleMyPar = java.lang.String.valueOf(modelHole.getMyPar());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Reached only on a new model or a full invalidation; with a null model or hole all
            // four views get null and show empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfModelHoleHoleIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfModelHolePar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfModelHoleHcpIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfModelHoleMyPar);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits resets the score text, including a change that came from the
            // field itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, modelScoreGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is passed and the other callbacks are null.
            // setTextWatcher replaces the watcher stored on the view, so a repeated invalidateAll
            // does not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scoreTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scoreTextViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.score
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
