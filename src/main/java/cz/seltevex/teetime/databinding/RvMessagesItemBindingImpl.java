package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BindingAdapterKt;

public class RvMessagesItemBindingImpl extends RvMessagesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.actionView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView unreadLabel;

    public RvMessagesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvMessagesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.unreadLabel = (android.widget.TextView) bindings[1];
        this.unreadLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (58 == variableId) {
            setUnread((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnread(@Nullable java.lang.Integer Unread) {
        this.mUnread = Unread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
        java.lang.Integer unread = mUnread;

        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUnreadString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUnread0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxUnread = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(unread)
                    androidxDatabindingViewDataBindingSafeUnboxUnread = androidx.databinding.ViewDataBinding.safeUnbox(unread);
                    // read String.valueOf(safeUnbox(unread))
                    androidxDatabindingViewDataBindingSafeUnboxUnreadString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxUnread);
                    // read (safeUnbox(unread)) > (0)
                    androidxDatabindingViewDataBindingSafeUnboxUnread0 = (androidxDatabindingViewDataBindingSafeUnboxUnread) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.isVisible(this.unreadLabel, androidxDatabindingViewDataBindingSafeUnboxUnread0);
            TextViewBindingAdapter.setText(this.unreadLabel, androidxDatabindingViewDataBindingSafeUnboxUnreadString);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unread
        flag 1 (0x2L): null
    flag mapping end*/
}
