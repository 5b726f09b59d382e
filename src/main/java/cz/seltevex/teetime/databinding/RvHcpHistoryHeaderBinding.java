/*
 * Gives typed access to the rv_hcp_history_header layout, which exposes no views and declares no
 * variables. The inflate and bind overloads fill in the default DataBindingUtil component where
 * none is given. They then call the ViewDataBinding helpers with that layout id. The subclass maps
 * only the root, so a caller mainly uses this to inflate the column titles and keep them as a
 * binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Column titles of the HCP history table.
 */
public abstract class RvHcpHistoryHeaderBinding extends ViewDataBinding {
  /**
   * Receives only the shared arguments; the header has no views to hand in, and 0 observed fields
   * are passed.
   */
  protected RvHcpHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Pass the list as root with attachToRoot false, so the header gets parent layout params without
   * being added to it.
   */
  @NonNull
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvHcpHistoryHeaderBinding>inflateInternal(inflater, R.layout.rv_hcp_history_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvHcpHistoryHeaderBinding>inflateInternal(inflater, R.layout.rv_hcp_history_header, null, false, component);
  }

  /**
   * Attaches to a view already inflated from rv_hcp_history_header.
   */
  @NonNull
  public static RvHcpHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvHcpHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvHcpHistoryHeaderBinding)bind(component, view, R.layout.rv_hcp_history_header);
  }
}
