/*
 * Declares the typed binding for rv_tournament_item: two bindable inputs, a Tournament model and a
 * Boolean favorite flag, and no exposed view fields, so the row's views are held only by the
 * subclass. The setters are abstract so the subclass can mark which input changed. The static
 * inflate and bind helpers load or attach the layout and return the binding, falling back to the
 * default DataBindingComponent.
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

public abstract class RvTournamentItemBinding extends ViewDataBinding {
  /**
   * Nullable. It is read on rebind for the date, name, course and registration texts.
   */
  @Bindable
  protected cz.seltevex.teetime.model.Tournament mModel;

  /**
   * Boxed, so null is possible; the subclass treats null as false when it sets the favorite icon's
   * visibility.
   */
  @Bindable
  protected java.lang.Boolean mFavorite;

  /**
   * Only the three base arguments are passed, because this layout exposes no named views.
   */
  protected RvTournamentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable cz.seltevex.teetime.model.Tournament model);

  @Nullable
  public cz.seltevex.teetime.model.Tournament getModel() {
    return mModel;
  }

  public abstract void setFavorite(@Nullable java.lang.Boolean favorite);

  @Nullable
  public java.lang.Boolean getFavorite() {
    return mFavorite;
  }

  @NonNull
  public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvTournamentItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvTournamentItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_item, null, false, component);
  }

  /**
   * For a view already inflated from rv_tournament_item; the cast assumes that layout.
   */
  public static RvTournamentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTournamentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTournamentItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_item);
  }
}
