/*
 * Declares the typed handle for the fragment_news_detail_webview layout, exposing only the WebView
 * as a field next to a nullable NewsDetailViewModel slot. The inflate and bind overloads all route
 * to ViewDataBinding with that layout resource, using DataBindingUtil.getDefaultComponent() when
 * no component is given. A concrete subclass implements setViewModel and stores the model in
 * mViewModel, which getViewModel returns, possibly null.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel;

/**
 * Course news detail: image above a WebView with the content.
 */
public abstract class FragmentNewsDetailWebviewBinding extends ViewDataBinding {
  /**
   * The only view given a field here, set once from the constructor argument and final afterwards.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected NewsDetailViewModel mViewModel;

  protected FragmentNewsDetailWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree; with true,
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsDetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_news_detail_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the result is detached and has no parent layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentNewsDetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_news_detail_webview, null, false, component);
  }

  @NonNull
  public static FragmentNewsDetailWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the base bind result is cast to this type.
    return (FragmentNewsDetailWebviewBinding)bind(component, view, R.layout.fragment_news_detail_webview);
  }
}
