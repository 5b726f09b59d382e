/*
 * setModel stores the FormItem, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * takes and clears the flags under the lock and writes the image, title, description and action
 * visibility in one pass. The constructor ends with invalidateAll, so the first pass writes every
 * view even with no model. A null model gives a null image, title and description and false for
 * showAction.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a FormItem row: its image, title and description; the action arrow shows only when the item offers
 * an action.
 */
public class RvFormRadioItemBindingImpl extends RvFormRadioItemBinding  {

    /**
     * No included layouts and no id-mapped views, so mapBindings needs neither.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvFormRadioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: 0 the root LinearLayout, 1 icon, 2 title, 3 value, 4
        // action.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvFormRadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: action, icon, title, value, which is why
        // the indexes are 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views in the layout, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.actionView.setTag(null);
        // Attaches this binding to the root so lookups on that view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing pending bits; the 0x3 mask still rewrites every
                // view next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set.
     */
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
        // Only id 28 is handled, as the model; a value of another type makes the cast throw
        // ClassCastException.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.utils.formitems.FormItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The row updates on the next pass, not inside this call.
     */
    public void setModel(@Nullable cz.seltevex.teetime.utils.formitems.FormItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, ORed with any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observed fields, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel during the pass sets a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once, so all four values come from the same object.
        cz.seltevex.teetime.utils.formitems.FormItem model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        boolean modelShowAction = false;

        // After setModel the flags are 0x3, and 0x3 & 0x3 is not 0, so the model is read; a null
        // model keeps the defaults above.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.showAction()
                    modelShowAction = model.showAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.iconView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The description goes to two adapters: hideForNull gets it first, then setText writes
            // the same value.
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelDescription);
            // showAction is false when the model is null, since the default above is kept.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.actionView, modelShowAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
