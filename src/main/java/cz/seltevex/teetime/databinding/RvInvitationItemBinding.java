/*
 * Declares the typed binding for rv_invitation_item. It holds a FriendInvitation model and offers
 * static inflate and bind entry points that pass the layout id to ViewDataBinding. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, so both routes create the same binding. The subclass implements setModel and the text
 * updates.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * A sent friend invitation: e-mail, date and state.
 */
public abstract class RvInvitationItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setModel, so it stays null until a model is set.
   */
  @Bindable
  protected cz.seltevex.teetime.model.FriendInvitation mModel;

  protected RvInvitationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * RvInvitationItemBindingImpl implements this by storing the model, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setModel(@Nullable cz.seltevex.teetime.model.FriendInvitation model);

  @Nullable
  public cz.seltevex.teetime.model.FriendInvitation getModel() {
    return mModel;
  }

  @NonNull
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvInvitationItemBinding>inflateInternal(inflater, R.layout.rv_invitation_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built with no parent and is not attached, so the caller must add it.
    return ViewDataBinding.<RvInvitationItemBinding>inflateInternal(inflater, R.layout.rv_invitation_item, null, false, component);
  }

  @NonNull
  public static RvInvitationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvInvitationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of rv_invitation_item.
    return (RvInvitationItemBinding)bind(component, view, R.layout.rv_invitation_item);
  }
}
