package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.ui.BindingAdapterKt;

public class RvMessageItemBindingImpl extends RvMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.view.View unreadDot;
    @NonNull
    private final android.widget.TextView dateLabel;

    public RvMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.actionView.setTag(null);
        this.checkbox.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.unreadDot = (android.view.View) bindings[2];
        this.unreadDot.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[4];
        this.dateLabel.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.PushNotification) variable);
        }
        else if (6 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.PushNotification Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setEditMode(@Nullable java.lang.Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        cz.seltevex.teetime.model.PushNotification model = mModel;
        java.lang.Boolean editMode = mEditMode;

        java.lang.String modelShortText = null;
        cz.seltevex.teetime.model.PushNotificationReadState modelState = null;
        boolean modelSelected = false;
        org.threeten.bp.LocalDateTime modelDate = null;
        boolean editModeBooleanFalse = false;
        boolean modelStateUnread = false;
        java.lang.String modelDateFormatted = null;
        boolean modelDateJavaLangObjectNull = false;
        boolean safeUnboxEditMode = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.dateFormatted
                    modelDateFormatted = model.getDateFormatted();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.shortText
                    modelShortText = model.getShortText();
                    // read model.state
                    modelState = model.getState();
                    // read model.selected
                    modelSelected = model.getSelected();
                }


                // read (model.date) != (null)
                modelDateJavaLangObjectNull = (modelDate) != (null);
                // read (model.state) == (cz.seltevex.teetime.model.PushNotificationReadState.unread)
                modelStateUnread = (modelState) == (cz.seltevex.teetime.model.PushNotificationReadState.unread);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // read safeUnbox(editMode)
                    safeUnboxEditMode = ViewDataBinding.safeUnbox(editMode);
                    // read !(editMode)
                    editModeBooleanFalse = !(safeUnboxEditMode);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, modelSelected);
            BindingAdapterKt.isVisible(this.unreadDot, modelStateUnread);
            BindingAdapterKt.isVisible(this.dateLabel, modelDateJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.dateLabel, modelDateFormatted);
            TextViewBindingAdapter.setText(this.titleView, modelShortText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.isVisible(this.actionView, editModeBooleanFalse);
            BindingAdapterKt.isVisible(this.checkbox, safeUnboxEditMode);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): editMode
        flag 2 (0x4L): null
    flag mapping end*/
}
