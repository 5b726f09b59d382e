/*
 * Abstract data binding for rv_home_messages_item that exposes no views and keeps one bindable
 * HomeRow.Messages model. setModel is left to a subclass, and getModel returns the stored value.
 * The static inflate and bind overloads pass this layout id to ViewDataBinding. Those without a
 * component use DataBindingUtil.getDefaultComponent().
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
import cz.seltevex.teetime.ui.home.HomeRow;

/**
 * Home header row with the greeting text and the unread messages count.
 */
public abstract class RvHomeMessagesItemBinding extends ViewDataBinding {
  /**
   * Null until the subclass setModel stores a row.
   */
  @Bindable
  protected HomeRow.Messages mModel;

  /**
   * No view fields here, because the text views are held privately by the subclass.
   */
  protected RvHomeMessagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable HomeRow.Messages model);

  @Nullable
  public HomeRow.Messages getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only borrows root's layout parameters.
    return ViewDataBinding.<RvHomeMessagesItemBinding>inflateInternal(inflater, R.layout.rv_home_messages_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<RvHomeMessagesItemBinding>inflateInternal(inflater, R.layout.rv_home_messages_item, null, false, component);
  }

  @NonNull
  public static RvHomeMessagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeMessagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding for this layout id, and the cast narrows it.
    return (RvHomeMessagesItemBinding)bind(component, view, R.layout.rv_home_messages_item);
  }
}
