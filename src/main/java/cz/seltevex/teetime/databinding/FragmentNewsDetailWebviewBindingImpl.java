/*
 * Binds a news detail screen to a NewsDetailViewModel. The view model's detail LiveData is
 * observed in slot 0. Each change to it, or a swap of the view model, recomputes the image data
 * shown in the ImageView at slot 1. The WebView at slot 2 is reached only by ID and receives
 * nothing here. Dirty bits are read and changed under this object's lock, and executeBindings
 * takes and clears them in one step.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cz.seltevex.teetime.BR;
import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.CourseNewsDetail;
import cz.seltevex.teetime.ui.BindingAdapterKt;
import cz.seltevex.teetime.ui.ImageData;
import cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel;

public class FragmentNewsDetailWebviewBindingImpl extends FragmentNewsDetailWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. There are three slots: the root LinearLayout at 0, the bound
        // ImageView at 1 and the WebView at 2, which is reached by ID.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    // Dirty bits: 0x1 detail, 0x2 viewModel, 0x4 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewsDetailWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since the only mask used in executeBindings, 0x7, contains
                // it.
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
        // Only variable id 61 is accepted, and it goes to setViewModel; any other id returns
        // false.
        if (61 == variableId) {
            setViewModel((NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads detail from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((MutableLiveData<CourseNewsDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (BR._all) set bit 0x1; any other field id returns false and leaves
     * the flags as they were.
     */
    private boolean onChangeViewModelDetail(MutableLiveData<CourseNewsDetail> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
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
        MutableLiveData<CourseNewsDetail> viewModelDetail = null;
        CourseNewsDetail viewModelDetailGetValue = null;
        ImageData viewModelDetailGetValueImageData = null;
        NewsDetailViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any dirty flag re-reads the whole chain. A null at any step
        // (view model, LiveData or its value) leaves imageData null, and that null is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                // Keeps slot 0 observing the LiveData of the current view model, matching case 0
                // in onFieldChange.
                updateLiveDataRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }


                    if (viewModelDetailGetValue != null) {
                        // read viewModel.detail.getValue().imageData
                        viewModelDetailGetValueImageData = viewModelDetailGetValue.getImageData();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.imageData(this.mboundView1, viewModelDetailGetValueImageData);
        }
    }
}
