/*
 * Abstract binding base for rv_golfer_badges that declares no data variables and only exposes the
 * LinearLayout badgesWrap. Content gets into the row only through code that adds child views to
 * that container. The inflate overloads create rv_golfer_badges through ViewDataBinding, and the
 * bind overloads wrap a view that is already inflated. The forms without a component argument use
 * DataBindingUtil's default component.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Data-binding base for rv_golfer_badges: a row whose badgesWrap the holder fills with golfer badges.
 */
public abstract class RvGolferBadgesBinding extends ViewDataBinding {
  /**
   * Assigned once from the bindings array that the subclass builds; it is the container inside the
   * row, not the root view.
   */
  @NonNull
  public final LinearLayout badgesWrap;

  /**
   * Stores the container the subclass passes in and does nothing else with it.
   */
  protected RvGolferBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badgesWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgesWrap = badgesWrap;
  }

  @NonNull
  public static RvGolferBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * root itself.
   */
  @NonNull
  @Deprecated
  public static RvGolferBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvGolferBadgesBinding>inflateInternal(inflater, R.layout.rv_golfer_badges, root, attachToRoot, component);
  }

  @NonNull
  public static RvGolferBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root has no layout parameters taken from one.
   */
  @NonNull
  @Deprecated
  public static RvGolferBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvGolferBadgesBinding>inflateInternal(inflater, R.layout.rv_golfer_badges, null, false, component);
  }

  @NonNull
  public static RvGolferBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing rv_golfer_badges root view; the cast expects bind to return this type for
   * that layout.
   */
  @Deprecated
  public static RvGolferBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvGolferBadgesBinding)bind(component, view, R.layout.rv_golfer_badges);
  }
}
