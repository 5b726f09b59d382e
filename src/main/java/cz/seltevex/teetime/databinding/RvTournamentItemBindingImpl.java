/*
 * Fills a tournament row from a Tournament model and a favorite flag: four TextViews for date,
 * name, course and a registration label, plus an ImageView for the favorite icon. setModel sets
 * bit 0x1 and setFavorite sets bit 0x2 in mDirtyFlags before requesting a rebind. executeBindings
 * takes and clears the bits under the object lock. Model-driven views check mask 0x5, and the
 * icon's visibility checks 0x6. The icon's drawable is set only on a full pass (bit 0x4), which
 * invalidateAll triggers and the constructor calls.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvTournamentItemBindingImpl extends RvTournamentItemBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public RvTournamentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 6 slots: 0 the LinearLayout root, 1 to 4 the TextViews and 5 the
        // ImageView. The base class exposes none of them, so all are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvTournamentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping, and setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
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
            setModel((cz.seltevex.teetime.model.Tournament) variable);
        }
        else if (9 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.Tournament Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so a later pass touches just the icon's visibility and not the model
     * texts.
     */
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setFavorite(true) alone gives 0x2. Then 0x2 & 0x5 is zero, so the four text
        // views are skipped, and 0x2 & 0x6 is nonzero, so only the icon's visibility is updated.
        cz.seltevex.teetime.model.Tournament model = mModel;
        java.lang.Boolean favorite = mFavorite;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model puts null into each text view, so a reused row does not keep the
            // previous tournament's values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.getDateFormatted() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getName() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.getCourseName() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label text and its visibility use the same test. A registered model shows the
            // REGISTERED string and passes true to isVisible; an unregistered or null model gives
            // null text and passes false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model != null && model.getRegistered() ? this.mboundView4.getResources().getString(cz.seltevex.teetime.R.string.REGISTERED) : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, model != null && model.getRegistered());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null favorite to false.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView5, ViewDataBinding.safeUnbox(favorite));
        }
        // Only invalidateAll sets 0x4, so this fixed drawable is assigned on full passes and never
        // on ordinary model or favorite changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView5.setImageResource(cz.seltevex.teetime.R.drawable.ic_favorite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): favorite
        flag 2 (0x4L): null
    flag mapping end*/
}
