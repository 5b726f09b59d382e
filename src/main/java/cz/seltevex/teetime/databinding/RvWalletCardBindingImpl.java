/*
 * Binds a wallet card item to a frame holding an image and a text view, using two variables: a
 * WalletCard model and a nullable Boolean fake flag. Each setter stores its value, sets a dirty
 * bit (0x1 model, 0x2 fake, 0x4 everything) and requests a rebind. executeBindings later reads and
 * clears those bits under the object lock and updates only the views whose inputs changed. The
 * model drives the image, while the fake flag drives the image alpha and the text view's
 * visibility flag.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvWalletCardBindingImpl extends RvWalletCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RvWalletCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three tagged views, so mapBindings fills an array of three entries,
        // indices 0 to 2, matching the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvWalletCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means there are no observable fields to watch, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and 0x6 masks in executeBindings, so the image step
                // and the alpha/visibility step both run.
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

    /**
     * Any other id returns false, so the caller knows this binding does not declare it; a value of
     * the wrong type fails with a ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: model, 8: fake
        if (28 == variableId) {
            setModel((cz.seltevex.teetime.model.WalletCard) variable);
        }
        else if (8 == variableId) {
            setFake((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.WalletCard Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bits are ORed, so changes from both setters build up until a pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setFake(@Nullable java.lang.Boolean Fake) {
        this.mFake = Fake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Taking a snapshot and zeroing it under the lock means a setter running during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.WalletCard model = mModel;
        java.lang.Boolean fake = mFake;
        cz.seltevex.teetime.ui.ImageData modelPreviewImage = null;
        boolean stateFalsemFake = false;
        float fakeFloat05fFloat10f = 0f;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the preview image null, and that null is still passed to the
                // image adapter below.
                if (model != null) {
                    // read model.previewImage
                    modelPreviewImage = model.getPreviewImage();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset fake flag acts like false: alpha
        // 1.0 and false to isVisible. With fake = true the image gets alpha 0.5.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(fake)
                stateFalsemFake = androidx.databinding.ViewDataBinding.safeUnbox(fake);
            if((dirtyFlags & 0x6L) != 0) {
                if(stateFalsemFake) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(fake) ? 0.500000f : 1.000000f
                fakeFloat05fFloat10f = stateFalsemFake ? 0.500000f : 1.000000f;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView1, modelPreviewImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setAlpha exists only from API level 11, so older platforms skip the dimming.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(fakeFloat05fFloat10f);
            }
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView2, stateFalsemFake);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
