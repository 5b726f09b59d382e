package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.PushNotification;

/**
 * Row of one push message: selection checkbox (edit mode), unread dot, title, date.
 */
public abstract class RvMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Boolean mEditMode;

  @Bindable
  protected PushNotification mModel;

  protected RvMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionView, CheckBox checkbox, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.checkbox = checkbox;
    this.titleView = titleView;
  }

  public abstract void setEditMode(@Nullable Boolean editMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setModel(@Nullable PushNotification model);

  @Nullable
  public PushNotification getModel() {
    return mModel;
  }

  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvMessageItemBinding>inflateInternal(inflater, R.layout.rv_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvMessageItemBinding>inflateInternal(inflater, R.layout.rv_message_item, null, false, component);
  }

  @NonNull
  public static RvMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvMessageItemBinding)bind(component, view, R.layout.rv_message_item);
  }
}
