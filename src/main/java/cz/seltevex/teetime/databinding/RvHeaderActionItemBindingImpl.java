/*
 * Binds a header row whose title text is the HeaderItem's title in upper case; the edit and delete
 * icons are only looked up, not bound. setModel sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings rewrites the title when either bit is present. The dirty-flag field is declared
 * at the end of the class, but Java still initialises it before the constructor body runs past
 * super(), so the constructor's invalidateAll overwrites it.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvHeaderActionItemBindingImpl extends RvHeaderActionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // editButton and deleteButton carry ids but no expressions, so they take slots 2 and 3 of
        // the four-slot array; the title view is at slot 1.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.editButton, 2);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.deleteButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RvHeaderActionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvHeaderActionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag in the mapping at the end of the class and stands for a
                // full rebind.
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
        // Only id 28 sets the model; a value that is not a HeaderItem fails the cast.
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.utils.formitems.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.utils.formitems.HeaderItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        cz.seltevex.teetime.utils.formitems.HeaderItem Model = mModel;

        // A null model or a null title leaves modelTitle null, and the title view then gets null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.title
                    modelTitle = Model.getTitle();
                }


                // read (model.title).toUpperCase()
                if (modelTitle != null) {
                    // toUpperCase() without an argument uses the default locale, so letters with
                    // locale-specific case rules can convert differently across devices.
                    modelTitle = (modelTitle).toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
