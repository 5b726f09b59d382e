/*
 * Keeps the login form's two text fields and the LoginViewModel's userName and password LiveData
 * in step both ways. executeBindings copies each LiveData value into its EditText, while the two
 * InverseBindingListeners, attached as text watchers, write typed text back. Changes are recorded
 * as bits in mDirtyFlags (userName, password, viewModel, full rebind) under the object's lock, and
 * the next rebind applies and clears them. The constructor maps views into slots and calls
 * invalidateAll, so the first pass reads both fields and installs the watchers.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.MutableLiveDataNonnull;
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by ID get binding slots 3 to 12. Slots 0 to 2 hold the root and the two
        // text fields, which are found by their layout tags instead.
        sViewsWithIds.put(R.id.LoginFrame, 3);
        sViewsWithIds.put(R.id.loginButton, 4);
        sViewsWithIds.put(R.id.passwordButton, 5);
        sViewsWithIds.put(R.id.registrationButton, 6);
        sViewsWithIds.put(R.id.fb_container, 7);
        sViewsWithIds.put(R.id.fb_button, 8);
        sViewsWithIds.put(R.id.fb_mule_button, 9);
        sViewsWithIds.put(R.id.google_button_wrap, 10);
        sViewsWithIds.put(R.id.google_signin, 11);
        sViewsWithIds.put(R.id.google_mule_button, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Runs on each edit of the password field and stores the field's text in viewModel.password.
     * If there is no view model, or it has no password LiveData, the edit is dropped.
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String viewModelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.password
            MutableLiveDataNonnull<String> viewModelPassword = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (viewModelPasswordGetValue)));
                }
            }
        }
    };
    /**
     * Mirrors the password listener for the username field: the typed text goes into
     * viewModel.userName only when both the view model and that LiveData exist.
     */
    private InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            String viewModelUserNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            MutableLiveDataNonnull<String> viewModelUserName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.setValue(((java.lang.String) (viewModelUserNameGetValue)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 13-element array from the root's tags and sViewsWithIds. The private
     * constructor below then casts each slot to its view type.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count (indices 0 to 12) and must stay one above the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, which are slots 0 and 1 in
        // onFieldChange and updateLiveDataRegistration. The other arguments pass the mapped views
        // to FragmentLoginBinding in the order its constructor declares them.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.Button) bindings[12]
            , (com.google.android.gms.common.SignInButton) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // The tags on the root and the two text fields were needed only for the slot lookup in
        // mapBindings, so they are cleared once the views have been captured.
        this.passwordField.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.usernameField.setTag(null);
        // Links the root view to this binding, so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8 and replaces any other bits. executeBindings
                // treats 0x8 as covering both field reads (masks 0xd and 0xe) and the install of
                // the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the one set by invalidateAll, means executeBindings still has
        // work to do.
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
        // 61 is the id that setViewModel announces through notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both masks, 0xd and 0xe, so a new view model makes the next pass
            // read both userName and password from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for userName and 1
        // for password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelUserName, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1 and returns true to
        // request a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelPassword = null;
        cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelUserName = null;

        // Example: after a password change dirtyFlags is 0x2. 0x2 & 0xd is 0, so userName is
        // skipped; 0x2 & 0xe is 0x2, so password is read and written to its field. After
        // setViewModel (0x4), both branches run.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // Registration runs even when viewModelUserName is null, so observer slot 0
                    // follows whichever LiveData the current view model holds, or none. In the
                    // null case the value stays null and the field is set to null text.
                    updateLiveDataRegistration(0, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetValue);
        }
        // The watchers are attached only on a full rebind. They read mViewModel at each edit, so a
        // new view model does not need them attached again.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, viewModelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
