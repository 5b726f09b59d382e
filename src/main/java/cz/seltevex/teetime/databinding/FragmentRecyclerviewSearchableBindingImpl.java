/*
 * Connects a CourseSelectionViewModel to a search field in both directions. Going forward,
 * executeBindings reads searchMode and searchText, registers both as observed LiveData, and sets
 * the field's visibility and text. Going back, a text watcher attached on the first full pass
 * writes each edit into searchText. Dirty bits decide which half of a pass runs, so a change to
 * one LiveData leaves the other view property alone.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Binds the course search: the field is shown in search mode and its text is two-way bound to viewModel.searchText.
 */
public class FragmentRecyclerviewSearchableBindingImpl extends FragmentRecyclerviewSearchableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only the recycler view needs an id mapping, at slot
        // 2. Slot 0 is the root and slot 1 the search field.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the search field and copies the current text into
        // viewModel.searchText. The edit is dropped when there is no model or its searchText is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            // localize variables for thread safety
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getSearchText();
                if ((viewModelSearchText) != (null)) {
                    // The new value comes back through slot 1 as a rebind. setText then finds the
                    // field already holding that text.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentRecyclerviewSearchableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the search field at 1 and the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewSearchableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for searchMode and 1 for searchText.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.searchField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone reaches every branch of executeBindings, since it lies within 0xd,
                // 0xe and 0x8.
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
        // Only variable id 61 is accepted. Any other id returns false.
        if (61 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies within both 0xd and 0xe, so a new model re-reads and re-registers
            // searchMode and searchText. It does not reach the 0x8 branch that attaches the
            // watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0 (searchMode) and slot 1 to bit 1 (searchText). Only whole-value
        // changes count.
        switch (localFieldId) {
            case 0 :
                if (fieldId == cz.seltevex.teetime.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == cz.seltevex.teetime.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelSearchMode = null;
        java.lang.Boolean viewModelSearchModeGetValue = null;
        boolean viewModelSearchModeBox = false;
        int searchModeVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: searchMode changed, a new model, or a full invalidate. For
            // example, a searchText change sets only 0x2, and 0x2 & 0xd is 0, so the visibility
            // step is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchMode
                        viewModelSearchMode = viewModel.getSearchMode();
                    }
                    // Registering null, which happens when there is no model, stops observing the
                    // previous LiveData.
                    updateLiveDataRegistration(0, viewModelSearchMode);


                    // With no model or no LiveData the value stays null. safeUnbox then yields
                    // false, which maps to GONE.
                    if (viewModelSearchMode != null) {
                        // read viewModel.searchMode.getValue()
                        viewModelSearchModeGetValue = viewModelSearchMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchMode.getValue())
                    viewModelSearchModeBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchModeGetValue);
                    // read viewModel.searchMode.getValue() ? View.VISIBLE : View.GONE
                    searchModeVisibility = viewModelSearchModeBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe is bits 1, 2 and 3: searchText changed, a new model, or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(1, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.searchField.setVisibility(searchModeVisibility);
        }
        // TextViewBindingAdapter.setText leaves the field unchanged when its text already matches,
        // so the write-back from the listener does not reset what the user typed.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelSearchTextGetValue);
        }
        // Only bit 3 reaches this step, so the watcher is attached on invalidateAll passes and not
        // on each text change. The constructor's invalidateAll makes the first pass attach it.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchMode
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
