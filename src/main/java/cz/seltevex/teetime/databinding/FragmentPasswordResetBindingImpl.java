/*
 * Keeps the user-name EditText of the password-reset layout and viewModel.userName in step in both
 * directions. Setting a view model sets a bit in mDirtyFlags, as does a change to the observed
 * userName LiveData, and either one schedules a rebind. executeBindings then reads and clears
 * those bits, re-registers the LiveData observer and writes the value into the field. Each edit in
 * the field travels the other way, through userNameFieldandroidTextAttrChanged, into the same
 * LiveData. The text watcher that carries that listener is installed only on a full invalidation,
 * which the constructor triggers.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * The user-name field shows viewModel.userName and writes every edit back into it.
 */
public class FragmentPasswordResetBindingImpl extends FragmentPasswordResetBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views found by id rather than by binding tag: resetButton is put into slot 2 of
        // the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userNameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of userNameField and does nothing while there is no view model
        // or its userName is null. The value written here comes back through
        // onChangeViewModelUserName and a rebind. The setText adapter leaves the field alone when
        // the text already matches, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelLive = viewModel.getUserName();
                if ((viewModelLive) != (null)) {
                    viewModelLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 3: slot 0 is the root LinearLayout, slot 1 the tagged user-name
        // EditText, and slot 2 resetButton from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only userName, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The tags that mapBindings used to find the views are cleared once the views are held.
        this.userNameField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x4 stays set, which executeBindings takes
                // as a full refresh that includes the text watcher. For example, the initial
                // all-ones value becomes 4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the only variable id this binding accepts; any other id is rejected with false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, so executeBindings reads userName
            // from the new one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding for id 61 before the rebind is scheduled.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is userName, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        // LiveData changes arrive with BR._all; any other id returns false and schedules nothing.
        if (fieldId == cz.seltevex.teetime.BR._all) {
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
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // bind stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change (userName, the view model or a full refresh)
        // reads the text again and sets it again.
        if ((dirtyFlags & 0x7L) != 0) {
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;
            java.lang.String viewModelUserNameGetValue = null;
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
            // Called even with null, so the observer on a previous view model's LiveData is
            // dropped and the current one is watched.
            updateLiveDataRegistration(0, viewModelUserName);
            if (viewModelUserName != null) {
                // read viewModel.userName.getValue()
                viewModelUserNameGetValue = viewModelUserName.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameField, viewModelUserNameGetValue);
        }
        // Only a full refresh (0x4) installs the watcher; a new view model (0x2) keeps the watcher
        // already in place.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameFieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelUserName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
