/*
 * Keeps the text of the two EditTexts in step with the view model's username and password LiveData
 * and sends edits back through two InverseBindingListener instances. All mutable state is the
 * mDirtyFlags bit set, guarded by synchronizing on this: setViewModel, the LiveData change
 * callbacks and invalidateAll set bits and request a rebind, and executeBindings later takes and
 * clears them in one step. A pass with any of the low four bits re-reads both LiveData values and
 * re-registers them as observed slots 0 and 1, while only the invalidation bit 0x8 attaches the
 * text watchers, so they are installed on the first pass after construction.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Both fields show their view-model values and write every edit back.
 */
public class FragmentLoginGopassBindingImpl extends FragmentLoginGopassBinding  {

    /**
     * There are no included layouts; sViewsWithIds gives the button's id slot 3 in the bindings
     * array, which the private constructor then reads back at bindings[3].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This slot number must match the index the constructor casts to Button; the root and the
        // two fields fill slots 0 to 2.
        sViewsWithIds.put(R.id.loginButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits usernameField: the current text is read and pushed into
        // viewModel.username. If no view model is set yet, or its username LiveData is null, the
        // edit stays only in the field and the model is not touched.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelLive = viewModel.getUsername();
                if ((viewModelLive) != (null)) {
                    viewModelLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the username listener, writing passwordField's text into viewModel.password
     * under the same two null checks; it is attached only in an invalidation pass of
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener passwordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelLive = viewModel.getPassword();
                if ((viewModelLive) != (null)) {
                    viewModelLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLoginGopassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: bindings[0] the LinearLayout root, 1 usernameField, 2
        // passwordField and 3 loginButton, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginGopassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the observable slots later filled by updateLiveDataRegistration(0,
        // ...) for username and (1, ...) for password.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on the bound views are reset once the views are captured in fields; loginButton's
        // tag is not touched here.
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the binding for that view can be looked up
        // again later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x8, which executeBindings
                // treats both as a full refresh (it lies inside the 0xf mask) and as the signal to
                // attach the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own dirty bits; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted and routed to setViewModel; any other id changes nothing
        // and returns false. An object of another type for id 61 fails the cast with
        // ClassCastException.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel ViewModel) {
        // Null is allowed: the next pass then drops both LiveData registrations and sets both
        // fields' text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xf mask, so the next pass re-reads the new view model's
            // username and password and re-registers both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        // requestRebind only schedules work; the fields change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for username, 1
        // for password, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUsername, int fieldId) {
        // Only a notification carrying BR._all sets bit 0x1 and returns true so a rebind follows;
        // any other fieldId is ignored.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x8; 0x8 & 0xf is non-zero, so both
        // values are read here (null while no view model is set) and the watchers below are
        // attached. A later username change yields 0x1, which re-reads both fields but skips the
        // watcher block.
        if ((dirtyFlags & 0xfL) != 0) {
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUsername = null;
            java.lang.String viewModelUsernameGetValue = null;
            if (viewModel != null) {
                // read viewModel.username
                viewModelUsername = viewModel.getUsername();
            }
            // Registration runs even with a null LiveData, dropping any earlier observation in
            // slot 0 so a replaced view model's username no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelUsername);
            if (viewModelUsername != null) {
                // read viewModel.username.getValue()
                viewModelUsernameGetValue = viewModelUsername.getValue();
            }
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
            java.lang.String viewModelPasswordGetValue = null;
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                // read viewModel.password.getValue()
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            // Both fields are written on every pass through this block, even when only one of the
            // two LiveData values changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, viewModelUsernameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher carries only the inverse listener; the three text callbacks are null, so
            // an edit does nothing beyond firing usernameFieldandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelUsername
        flag 1 (0x2L): viewModelPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
