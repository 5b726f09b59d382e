/*
 * Binds the start-list layout to a StartlistViewModel: a no-data panel, four round radio buttons,
 * a pull-to-refresh container and two frames that receive opposite admin-mode visibility. The
 * model's noData, noDataMessage, roundNumber and rounds LiveData values are observed in slots 0 to
 * 3. A change in one sets its bit in mDirtyFlags, while setViewModel sets 0x10 and invalidateAll
 * sets 0x20. executeBindings takes and clears those bits, recomputes only values whose masks meet
 * them, and pushes the results into views. As a result, checked state, visibility and labels of
 * the round buttons each follow a different set of flags. The included no-data binding is kept in
 * step through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTournamentStartlistBindingImpl extends FragmentTournamentStartlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in total, with the root at slot 0 including nodata_layout at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"nodata_layout"},
            new int[] {12},
            new int[] {cz.seltevex.teetime.R.layout.nodata_layout});
        // Views that have ids but no expressions use slots 10, 11, 13, 14 and 15. Slots 1 to 9 are
        // the tagged LinearLayout, three FrameLayouts, four round buttons and the swipe container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.categoryView, 10);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.roundView, 11);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.roundSelector, 13);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 14);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.nextButton, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final cz.seltevex.teetime.databinding.NodataLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public FragmentTournamentStartlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTournamentStartlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the LiveData slots used in onFieldChange. The round buttons come from slots
        // 5 to 8, the selector from 13 and the swipe container from 9. categoryView and roundView
        // are bound only if their slots were found.
        super(bindingComponent, root, 4
            , bindings[10] != null ? cz.seltevex.teetime.databinding.CategoryRadioItemBinding.bind((View) bindings[10]) : null
            , (android.widget.Button) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[13]
            , bindings[11] != null ? cz.seltevex.teetime.databinding.RoundRadioItemBinding.bind((View) bindings[11]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each captured view drops its layout tag now that a field holds it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.seltevex.teetime.databinding.NodataLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.round1Button.setTag(null);
        this.round2Button.setTag(null);
        this.round3Button.setTag(null);
        this.round4Button.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 lies in every mask (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30, 0x20), so all
                // blocks run. It is also the only flag that rebuilds the round button labels.
                mDirtyFlags = 0x20L;
        }
        // The included binding tracks its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the included layout still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted, matching notifyPropertyChanged in setViewModel, and any
        // other id returns false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 lies in every mask except 0x20. A new model therefore re-reads all values
            // and moves the observers, but the labels stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRoundNumber((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelRounds((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Returning true makes the base class request a rebind, which then finds this bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRoundNumber, int fieldId) {
        // Bit 0x4 only affects the checked state of the four round buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRounds(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelRounds, int fieldId) {
        // Bit 0x8 drives the visibility of mboundView2 and of round buttons 2 to 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes during this pass stay set for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoDataMessageGetValue = null;
        boolean roundNumberRound2Boolean = false;
        boolean viewModelNoDataGetValue = false;
        boolean fourRounds = false;
        // Despite its name, this holds whether the rounds list has more than one entry. The
        // variable two lines below holds whether it has more than two.
        boolean adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean2 = false;
        cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel viewModel = mViewModel;
        java.lang.Integer roundNumberGetValue = null;
        int roundsGetValueSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> roundNumber = null;
        boolean viewModelAdminMode = false;
        boolean roundNumberRound3Boolean = false;
        java.util.List<java.lang.Integer> viewModelRoundsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoData = null;
        boolean adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean = false;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelNoDataMessage = null;
        boolean roundNumberRound4Boolean = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelRounds = null;
        boolean viewModelSupportsPullToRefresh = false;
        boolean adminModeBoolean = false;
        boolean roundNumberRound1Boolean = false;
        java.lang.String round3ButtonResourcesGetStringRDROUND = null;
        java.lang.String round1ButtonResourcesGetStringRDROUND = null;
        java.lang.String round2ButtonResourcesGetStringRDROUND = null;
        java.lang.String round4ButtonResourcesGetStringRDROUND = null;

        // Mask 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        // This call runs even for a null value, so slot 0 lets go of an earlier
                        // model's LiveData.
                        updateLiveDataRegistration(0, viewModelNoData);


                        if (viewModelNoData != null) {
                            // read viewModel.noData.getValue()
                            viewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoData.getValue());
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noDataMessage
                            viewModelNoDataMessage = viewModel.getNoDataMessage();
                        }
                        // As with noData, a null value still updates the registration for slot 1.
                        updateLiveDataRegistration(1, viewModelNoDataMessage);


                        if (viewModelNoDataMessage != null) {
                            // read viewModel.noDataMessage.getValue()
                            viewModelNoDataMessageGetValue = viewModelNoDataMessage.getValue();
                        }
                }
                // Mask 0x34 is roundNumber, the model, or a full invalidate.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.roundNumber
                            roundNumber = viewModel.getRoundNumber();
                        }
                        updateLiveDataRegistration(2, roundNumber);


                        if (roundNumber != null) {
                            // read viewModel.roundNumber.getValue()
                            roundNumberGetValue = roundNumber.getValue();
                        }


                        // A null round number leaves all four flags false, so no button is
                        // checked. For example, a value of 3 sets only roundNumberRound3Boolean.
                        if(roundNumberGetValue != null) {
                            // read viewModel.roundNumber.getValue() == 1..4
                            roundNumberRound4Boolean = roundNumberGetValue == 4;
                            roundNumberRound1Boolean = roundNumberGetValue == 1;
                            roundNumberRound2Boolean = roundNumberGetValue == 2;
                            roundNumberRound3Boolean = roundNumberGetValue == 3;
                        }
                }
                // Mask 0x38 is rounds, the model, or a full invalidate.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rounds
                            viewModelRounds = viewModel.getRounds();
                        }
                        updateLiveDataRegistration(3, viewModelRounds);


                        if (viewModelRounds != null) {
                            // read viewModel.rounds.getValue()
                            viewModelRoundsGetValue = viewModelRounds.getValue();
                        }


                        // A null list keeps the size at 0, which makes all three comparisons below
                        // false. For example, with 3 rounds the size is over 1 and over 2 but not
                        // over 3, so buttons 2 and 3 are shown and button 4 is not.
                        if (viewModelRoundsGetValue != null) {
                            // read viewModel.rounds.getValue().size()
                            roundsGetValueSize = viewModelRoundsGetValue.size();
                        }


                        // read viewModel.rounds.getValue().size() > 3
                        fourRounds = (roundsGetValueSize) > (3);
                        // read viewModel.rounds.getValue().size() > 2
                        adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean = (roundsGetValueSize) > (2);
                        // read viewModel.rounds.getValue().size() > 1
                        adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean2 = (roundsGetValueSize) > (1);
                }
                // Mask 0x30 is only the model or a full invalidate. supportsPullToRefresh and
                // adminMode are plain getters, so later changes in them are seen only after
                // setViewModel or invalidateAll. With a null model, adminMode stays false and its
                // negation is true.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.supportsPullToRefresh
                            viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                            // read viewModel.adminMode
                            viewModelAdminMode = viewModel.getAdminMode();
                        }


                        // read !viewModel.adminMode
                        adminModeBoolean = !viewModelAdminMode;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Applied to the root of the included layout.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView01.getRoot(), viewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.message(this.mboundView01.getRoot(), viewModelNoDataMessageGetValue);
        }
        // Round 1 has no visibility binding. mboundView2 follows the same more-than-one-round rule
        // as round 2.
        if ((dirtyFlags & 0x38L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean2);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round2Button, adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean2);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round3Button, adminModeRoundsIsAdminModeRoundsSizeGreaterThan1Boolean);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.round4Button, fourRounds);
        }
        // mboundView3 gets adminMode and mboundView4 gets its negation, so isVisible receives true
        // for exactly one of them.
        if ((dirtyFlags & 0x30L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView3, viewModelAdminMode);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, adminModeBoolean);
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
        // At most one of the four values is true, since each compares the same round number with a
        // different constant.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round1Button, roundNumberRound1Boolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round2Button, roundNumberRound2Boolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round3Button, roundNumberRound3Boolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.round4Button, roundNumberRound4Boolean);
        }
        // This runs only when 0x20 is set, which happens through invalidateAll, including the call
        // from the constructor. Each label is the digit, then ". ", then the ROUND string, so
        // button 2 reads "2. " followed by that string.
        if ((dirtyFlags & 0x20L) != 0) {
            round1ButtonResourcesGetStringRDROUND = this.round1Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND);
            round2ButtonResourcesGetStringRDROUND = this.round2Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND);
            round3ButtonResourcesGetStringRDROUND = this.round3Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND);
            round4ButtonResourcesGetStringRDROUND = this.round4Button.getResources().getString(cz.seltevex.teetime.R.string.ROUND);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round1Button, (("1") + (". ")) + round1ButtonResourcesGetStringRDROUND);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round2Button, (("2") + (". ")) + round2ButtonResourcesGetStringRDROUND);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round3Button, (("3") + (". ")) + round3ButtonResourcesGetStringRDROUND);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round4Button, (("4") + (". ")) + round4ButtonResourcesGetStringRDROUND);
        }
        // The included layout's pending work runs after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel.noDataMessage
        flag 2 (0x4L): viewModel.roundNumber
        flag 3 (0x8L): viewModel.rounds
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
