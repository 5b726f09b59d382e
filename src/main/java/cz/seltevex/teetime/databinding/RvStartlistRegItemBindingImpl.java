/*
 * Binds one start-list registration row: a round avatar, a favourite icon, the golfer's full name
 * and an "HCP" line inside a FrameLayout, plus actionView passed to the superclass. setModel
 * stores the golfer, sets bit 0x1 and requests a rebind, and invalidateAll sets the full-refresh
 * bit 0x4. executeBindings clears the flags and, when either bit is set, reads all four golfer
 * properties and applies them to the views together. setSelectedDiscount only stores its value and
 * never causes a redraw.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.IGolfer;

public class RvStartlistRegItemBindingImpl extends RvStartlistRegItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // actionView is located by id into slot 5. Slots 0 to 4 are found by binding tags.
    sViewsWithIds.put(R.id.actionView, 5);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  public RvStartlistRegItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root in 0, avatar, favourite icon, name and HCP text in 1 to 4, and
    // actionView in 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RvStartlistRegItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only actionView is handed to the superclass. The other four views stay private to this
    // class.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Full-refresh bit 0x4. It replaces pending bits because it already covers them.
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
    // Id 28 matches the notification in setModel. Id 46 is accepted but its setter sends no
    // notification.
    if (28 == variableId) {
      setModel((IGolfer) variable);
    }
    else if (46 == variableId) {
      setSelectedDiscount((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable IGolfer Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setSelectedDiscount(@Nullable Boolean SelectedDiscount) {
    // Stores only. There is no dirty bit or rebind, and executeBindings never reads this field, so
    // no view changes.
    this.mSelectedDiscount = SelectedDiscount;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot-and-clear under the lock, so a setModel call during this pass causes another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cz.seltevex.teetime.model.IGolfer model = mModel;
    cz.seltevex.teetime.model.FavoriteStatus modelFavoriteStatus = null;
    java.lang.String modelFullName = null;
    java.lang.String modelHcp = null;
    java.lang.String hcpText = null;
    java.lang.Boolean modelHcpJavaLangObjectNull = false;
    cz.seltevex.teetime.ui.ImageData modelImage = null;

    // Mask 0x5 is the model bit or full refresh. For example, an hcp of "12.4" gives the text "HCP
    // 12.4" and a visible HCP view.
    if ((dirtyFlags & 0x5L) != 0) {


      // A null model, or a null hcp, makes the string concatenation produce "HCP null". The HCP
      // view is hidden in that case, because the visibility flag is false.
      if (model != null) {
        // read model.favoriteStatus
        modelFavoriteStatus = model.getFavoriteStatus();
        // read model.image
        modelImage = model.getImage();
        // read model.fullName
        modelFullName = model.getFullName();
        // read model.hcp
        modelHcp = model.getHcp();
      }


      // read (model.hcp) != null
      modelHcpJavaLangObjectNull = (modelHcp) != null;

      // read ("HCP ") + (model.hcp)
      hcpText = ("HCP ") + (modelHcp);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView1, modelImage);
      cz.seltevex.teetime.ui.BindingAdapterKt.favoriteIcon(this.mboundView2, modelFavoriteStatus);
      // The HCP view's visibility and its text are both set in the same pass, so the view's state
      // always matches the current hcp.
      cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView4, modelHcpJavaLangObjectNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hcpText);
    }
  }

  /**
   * Returns false because there are zero local observable fields, so no listener ever fires.
   * Golfer changes reach the views only through setModel or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 2 (0x4L): null
  flag mapping end*/
}
