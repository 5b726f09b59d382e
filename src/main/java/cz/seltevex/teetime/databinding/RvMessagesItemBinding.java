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
 * The messages row of the user tab with the count of unread messages.
 */
public abstract class RvMessagesItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected java.lang.Integer mUnread;

  protected RvMessagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionView,
      android.widget.ImageView iconView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setUnread(@Nullable java.lang.Integer unread);

  @Nullable
  public java.lang.Integer getUnread() {
    return mUnread;
  }

  @NonNull
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvMessagesItemBinding>inflateInternal(inflater, R.layout.rv_messages_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvMessagesItemBinding>inflateInternal(inflater, R.layout.rv_messages_item, null, false, component);
  }

  @NonNull
  public static RvMessagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvMessagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvMessagesItemBinding)bind(component, view, R.layout.rv_messages_item);
  }
}
