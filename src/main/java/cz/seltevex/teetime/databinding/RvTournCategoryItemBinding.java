/*
 * Declares the typed binding for rv_tourn_category_item, whose only bindable input is a
 * TournamentCategoryInfo model. Only the correction column's TextView is exposed as a field. The
 * setter is abstract, left to the subclass that writes the model into the row. The static inflate
 * and bind helpers load or attach that layout and return the binding, falling back to the default
 * DataBindingComponent when none is given.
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

public abstract class RvTournCategoryItemBinding extends ViewDataBinding {
  /**
   * Set once by the subclass from its mapped view array and final for the binding's life.
   */
  @NonNull
  public final android.widget.TextView catCorrectionTextView;

  /**
   * Held only through setModel and the getter. A null model is allowed and turns into null texts
   * on the next rebind.
   */
  @Bindable
  protected cz.seltevex.teetime.model.TournamentCategoryInfo mModel;

  protected RvTournCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView catCorrectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catCorrectionTextView = catCorrectionTextView;
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentCategoryInfo model);

  @Nullable
  public cz.seltevex.teetime.model.TournamentCategoryInfo getModel() {
    return mModel;
  }

  @NonNull
  public static RvTournCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvTournCategoryItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tourn_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTournCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<RvTournCategoryItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tourn_category_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from rv_tourn_category_item; the cast assumes that layout.
   */
  public static RvTournCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTournCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTournCategoryItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tourn_category_item);
  }
}
