/*
 * Abstract data-binding type for rv_community_logo_item that holds one bindable ImageData variable
 * and the profilePicture ImageView. A subclass supplies setImage and the view updates. The static
 * inflate and bind overloads pass the rv_community_logo_item layout id and a binding component to
 * ViewDataBinding. When no component is given, they use DataBindingUtil's default one.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.ImageData;

public abstract class RvCommunityLogoItemBinding extends ViewDataBinding {
  /**
   * getImage returns whatever a subclass last stored here, and null before any image has been set.
   */
  @Bindable
  protected ImageData mImage;

  @NonNull
  public final ImageView profilePicture;

  protected RvCommunityLogoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePicture = profilePicture;
  }

  public abstract void setImage(@Nullable ImageData image);

  @Nullable
  public ImageData getImage() {
    return mImage;
  }

  @NonNull
  public static RvCommunityLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommunityLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvCommunityLogoItemBinding>inflateInternal(inflater, R.layout.rv_community_logo_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvCommunityLogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommunityLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root gets no layout parameters from a parent
    // and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<RvCommunityLogoItemBinding>inflateInternal(inflater, R.layout.rv_community_logo_item, null, false, component);
  }

  @NonNull
  public static RvCommunityLogoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommunityLogoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the view against this layout id, and the cast gives the result
    // this abstract type.
    return (RvCommunityLogoItemBinding)bind(component, view, R.layout.rv_community_logo_item);
  }
}
