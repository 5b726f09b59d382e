/*
 * Declares a typed handle for the birdie card hole layout with two bindable values, an image and a
 * text. The setters are abstract and implemented by the subclass that owns the views; the getters
 * just read the protected fields. The static factories either inflate
 * R.layout.fragment_birdiecard_hole or attach to an existing view, and use the default
 * DataBindingUtil component when none is passed.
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
import cz.seltevex.teetime.ui.ImageData;

public abstract class FragmentBirdiecardHoleBinding extends ViewDataBinding {
  /**
   * Holds whatever setImage last stored, so getImage can return a value before the views have been
   * rebound to it.
   */
  @Bindable
  protected ImageData mImage;

  @Bindable
  protected String mText;

  protected FragmentBirdiecardHoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable ImageData image);

  @Nullable
  public ImageData getImage() {
    return mImage;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root at once; with false, root only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, R.layout.fragment_birdiecard_hole, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirdiecardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBirdiecardHoleBinding>inflateInternal(inflater, R.layout.fragment_birdiecard_hole, null, false, component);
  }

  public static FragmentBirdiecardHoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirdiecardHoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_birdiecard_hole tree, because the layout id passed
    // here decides which binding type is built and then cast.
    return (FragmentBirdiecardHoleBinding)bind(component, view, R.layout.fragment_birdiecard_hole);
  }
}
