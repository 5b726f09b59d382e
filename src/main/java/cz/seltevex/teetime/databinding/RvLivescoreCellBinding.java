/*
 * Declares the abstract binding for the rv_livescore_cell layout. It holds the values a concrete
 * subclass renders: a view model, four per-slot editable flags, a netto-mode flag and four
 * GolferLiveHoleScore results. It also keeps public references to nine views taken from the
 * layout. Callers get instances from the static inflate and bind methods, which pass the layout id
 * to ViewDataBinding and, in the short overloads, the default binding component. Getters return
 * the stored fields directly, while writes go through the abstract setters a subclass implements.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.model.GolferLiveHoleScore;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class  RvLivescoreCellBinding extends ViewDataBinding {

    //region top variables
    @Bindable
    protected LiveScoringHoleViewModel mViewModel;
    public LiveScoringHoleViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable LiveScoringHoleViewModel listener);

    /**
     * Boolean wrapper, so this is null until it is set. Code that unboxes getIs1Editable must
     * handle null first.
     */
    @Bindable
    protected Boolean mIs1Editable;
    public Boolean getIs1Editable() {
        return mIs1Editable;
    }
    public abstract void setIs1Editable(@Nullable Boolean listener);

    @Bindable
    protected Boolean mIs2Editable;
    public Boolean getIs2Editable() {
        return mIs2Editable;
    }
    public abstract void setIs2Editable(@Nullable Boolean listener);

    @Bindable
    protected Boolean mIs3Editable;
    public Boolean getIs3Editable() {
        return mIs3Editable;
    }
    public abstract void setIs3Editable(@Nullable Boolean listener);

    @Bindable
    protected Boolean mIs4Editable;
    public Boolean getIs4Editable() {
        return mIs4Editable;
    }
    public abstract void setIs4Editable(@Nullable Boolean listener);

    /**
     * Also a nullable wrapper, so a value that was never set reads as null, not false.
     */
    @Bindable
    protected Boolean mNettoMode;
    public Boolean getNettoMode() {
        return mNettoMode;
    }
    public abstract void setNettoMode(@Nullable Boolean listener);

    /**
     * Stays null until setResult1 is called. This class does not check any of the four results.
     */
    @Bindable
    protected GolferLiveHoleScore mResult1;
    public GolferLiveHoleScore getResult1() {
        return mResult1;
    }
    public abstract void setResult1(@Nullable GolferLiveHoleScore listener);

    @Bindable
    protected GolferLiveHoleScore mResult2;
    public GolferLiveHoleScore getResult2() {
        return mResult2;
    }
    public abstract void setResult2(@Nullable GolferLiveHoleScore listener);

    @Bindable
    protected GolferLiveHoleScore mResult3;
    public GolferLiveHoleScore getResult3() {
        return mResult3;
    }
    public abstract void setResult3(@Nullable GolferLiveHoleScore listener);

    @Bindable
    protected GolferLiveHoleScore mResult4;
    public GolferLiveHoleScore getResult4() {
        return mResult4;
    }
    public abstract void setResult4(@Nullable GolferLiveHoleScore listener);
    //endregion

    public final FrameLayout currentBetWrap;
    public final TextView netto1Label;
    public final TextView netto2Label;
    public final TextView netto3Label;
    public final TextView netto4Label;
    public final TextView result1Label;
    public final TextView result2Label;
    public final TextView result3Label;
    public final TextView result4Label;

    protected  RvLivescoreCellBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout currentBetWrap,
            TextView netto1Label,
            TextView netto2Label,
            TextView netto3Label,
            TextView netto4Label,
            TextView result1Label,
            TextView result2Label,
            TextView result3Label,
            TextView result4Label) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentBetWrap = currentBetWrap;
        this.netto1Label = netto1Label;
        this.netto2Label = netto2Label;
        this.netto3Label = netto3Label;
        this.netto4Label = netto4Label;
        this.result1Label = result1Label;
        this.result2Label = result2Label;
        this.result3Label = result3Label;
        this.result4Label = result4Label;
    }

    public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so LayoutInflater ignores the root
        // element's layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root, which must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
       // The cast holds because inflateInternal builds the binding registered for
       // rv_livescore_cell.
       return (RvLivescoreCellBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_livescore_cell, null, false, bindingComponent);
    }
    @Deprecated
    public static RvLivescoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
       return (RvLivescoreCellBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_livescore_cell, root, attachToRoot, bindingComponent);
    }
    public static RvLivescoreCellBinding bind(@NonNull View view) {
        // Expects a view already inflated from rv_livescore_cell, and uses the default binding
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvLivescoreCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result back to this
        // type.
        return (RvLivescoreCellBinding)bind(bindingComponent, view, cz.seltevex.teetime.R.layout.rv_livescore_cell);
    }
}
