/*
 * Links the radio selector layout to RadioSelectorViewModel by observing its title and searchTerm
 * LiveData and putting their values into titleView and searchView. A view model change or a change
 * to either LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and
 * clears the bits, re-registers both observers and applies both texts again. Typing in the search
 * field flows back into searchTerm through searchViewandroidTextAttrChanged, whose text watcher is
 * attached only on a full invalidation. The recycler view is only exposed, not bound.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the picker to RadioSelectorViewModel: the title (hidden while null) and the search field, which
 * writes every edit back to searchTerm.
 */
public class FragmentRadioSelectorBindingImpl extends FragmentRadioSelectorBinding  {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view is found by id and put into slot 3.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the field's text into searchTerm on each edit, skipped while the view model or
        // its searchTerm is null. The change returns through onChangeViewModelSearchTerm and a
        // rebind, whose setText leaves the field alone when the text already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchTerm.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchView);
            cz.seltevex.teetime.ui.RadioSelectorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTerm = viewModel.getSearchTerm();
                if (viewModelSearchTerm != null) {
                    viewModelSearchTerm.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentRadioSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 4 slots: 0 is the root LinearLayout, 1 titleView, 2 searchView and 3 the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRadioSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is title and 1 is searchTerm.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the full-refresh bit, so the next executeBindings applies
                // everything again and also installs the text watcher.
                mDirtyFlags = 0x8L;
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
        // 61 is the one accepted variable id; every other id returns false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.RadioSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.RadioSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateLiveDataRegistration calls in executeBindings: 0 is title
        // and 1 is searchTerm.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTerm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, sets bit 0x1; other ids schedule
        // nothing.
        if (fieldId == cz.seltevex.teetime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTerm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchTerm, int fieldId) {
        // Works the same way as the title handler, using bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives mid-bind
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cz.seltevex.teetime.ui.RadioSelectorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTerm = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSearchTermGetValue = null;

        // 0xf covers all four bits, so any change reads both LiveData again. For example, a title
        // change alone (0x1) still sets searchView's text again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.searchTerm
                    viewModelSearchTerm = viewModel.getSearchTerm();
                }
                // Registers each slot again with the current LiveData, or clears it when null, so
                // a replaced view model stops feeding these views.
                updateLiveDataRegistration(0, viewModelTitle);
                updateLiveDataRegistration(1, viewModelSearchTerm);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
                if (viewModelSearchTerm != null) {
                    // read viewModel.searchTerm.getValue()
                    viewModelSearchTermGetValue = viewModelSearchTerm.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // With no view model, both values stay null and are passed on as null.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.titleView, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, viewModelSearchTermGetValue);
        }
        // Only the full-refresh bit installs the watcher, so a new view model keeps the existing
        // one.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.searchTerm
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
