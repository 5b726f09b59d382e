/*
 * Abstract data binding for rv_home_news_item that exposes no views and holds one bindable
 * CourseNews model, set by a subclass and read back through getModel. Its static inflate and bind
 * overloads pass this layout id to ViewDataBinding. DataBindingUtil.getDefaultComponent() fills in
 * when no component is given.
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
import cz.seltevex.teetime.model.CourseNews;

/**
 * Home row of one course news item.
 */
public abstract class RvHomeNewsItemBinding extends ViewDataBinding {
  /**
   * Null until the subclass setModel stores a news item.
   */
  @Bindable
  protected CourseNews mModel;

  /**
   * No view fields here, because the bound views are kept privately by the subclass.
   */
  protected RvHomeNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CourseNews model);

  @Nullable
  public CourseNews getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only borrows root's layout parameters.
    return ViewDataBinding.<RvHomeNewsItemBinding>inflateInternal(inflater, R.layout.rv_home_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root.
    return ViewDataBinding.<RvHomeNewsItemBinding>inflateInternal(inflater, R.layout.rv_home_news_item, null, false, component);
  }

  @NonNull
  public static RvHomeNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding built for this layout id on view is cast to this type.
    return (RvHomeNewsItemBinding)bind(component, view, R.layout.rv_home_news_item);
  }
}
