/*
 * Abstract data binding for the fragment_driving_barcode layout. It exposes the firstSideCard view
 * and keeps a DrivingBarcodeViewModel that a concrete subclass applies to the views. Every static
 * inflate and bind factory forwards to ViewDataBinding's inflateInternal or bind with this layout
 * id, so the data binding library picks the concrete class. Callers hand over the model through
 * setViewModel; getViewModel only reads back the stored field.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.driving.DrivingBarcodeViewModel;

public abstract class FragmentDrivingBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstSideCard;

  @Bindable
  protected DrivingBarcodeViewModel mViewModel;

  protected FragmentDrivingBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstSideCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSideCard = firstSideCard;
  }

  /**
   * The implementation stores the model, sets the view-model dirty bit and schedules a rebind, so
   * the views update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable DrivingBarcodeViewModel viewModel);

  @Nullable
  public DrivingBarcodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDrivingBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrivingBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrivingBarcodeBinding>inflateInternal(inflater, R.layout.fragment_driving_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrivingBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrivingBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FragmentDrivingBarcodeBinding>inflateInternal(inflater, R.layout.fragment_driving_barcode, null, false, component);
  }

  public static FragmentDrivingBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrivingBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so view must be the root of an inflated
    // fragment_driving_barcode layout.
    return (FragmentDrivingBarcodeBinding)bind(component, view, R.layout.fragment_driving_barcode);
  }
}
