/*
 * setModel stores the HeaderItem, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * takes the flags under the lock, clears them and writes the title and both buttons. The
 * constructor calls invalidateAll, so the first pass writes every view even before any model is
 * set. A null model yields a null title and false for both button checks.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a HeaderItem: the upper-cased title, action1 as the edit button showing action1Icon, action2 as the
 * delete button. A missing action hides its button.
 */
public class RvFormHeaderItemBindingImpl extends RvFormHeaderItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: this layout gives no view an id that needs mapping here.
     */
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

    public RvFormHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views: 0 is the root LinearLayout, 1 the title, 2 the
        // edit button, 3 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFormHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the binding watches no observable fields, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views in the layout, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, replacing any pending bits; since the pass mask is 0x3 this still causes
     * a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, such as right after construction when the flags are
     * 0x2.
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

    /**
     * Only id 28 is handled, as the model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            // A value of another type under id 28 makes this cast throw ClassCastException.
            setModel((cz.seltevex.teetime.utils.formitems.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes effect on the next pass, not at once: the views change only when executeBindings runs.
     */
    public void setModel(@Nullable cz.seltevex.teetime.utils.formitems.HeaderItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; ORing keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the model property, id 28, changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observed fields exist, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Writes the model into the views; after setModel the flags are 0x3, and 0x3 & 0x3 is not 0,
     * so all four view properties are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setModel that arrives during this
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once into a local, and every value below comes from that one object.
        cz.seltevex.teetime.utils.formitems.HeaderItem model = mModel;
        java.lang.String modelTitle = null;
        java.lang.Integer modelAction1Icon = null;
        boolean modelAction1NotNull = false;
        boolean modelAction2NotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.action1Icon
                    modelAction1Icon = model.getAction1Icon();
                    // read (model.action1) != null
                    modelAction1NotNull = (model.getAction1() != null);
                    // read (model.action2) != null
                    modelAction2NotNull = (model.getAction2() != null);
                }
                // read (model.title).toUpperCase()
                if (modelTitle != null) {
                    // Upper-cased with the default locale, and only when a title exists, so a null
                    // title stays null.
                    modelTitle = (modelTitle).toUpperCase();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so the title, visibility and icon are always written together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.editButton, modelAction1NotNull);
            // modelAction1Icon is passed as is and is null when the model is null or has no icon.
            cz.seltevex.teetime.ui.BindingAdapterKt.drawableResource(this.editButton, modelAction1Icon);
            // The delete button gets no drawable from the model; only its visibility is bound.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.deleteButton, modelAction2NotNull);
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
