/*
 * Declares the typed handle for the fragment_messages layout: nine views captured as final fields
 * in the constructor, a nullable MessagesViewModel slot, and static factories. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_messages resource, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and the binding
 * logic and writes mViewModel, which getViewModel returns.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.messages.MessagesViewModel;

/**
 * Messages screen: messages/offers switch, list, and the edit-mode buttons.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once from the constructor arguments, so holders of the
   * binding can keep using them without looking the views up again.
   */
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button markAllButton;

  @NonNull
  public final RadioButton messagesButton;

  @NonNull
  public final RadioButton offersButton;

  @NonNull
  public final Button readButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button unmarkAllButton;

  @Bindable
  protected MessagesViewModel mViewModel;

  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button deleteButton, Button markAllButton, RadioButton messagesButton, RadioButton offersButton, Button readButton, RecyclerView recyclerView, RadioGroup segmentedControl, SwipeRefreshLayout swipeContainer, Button unmarkAllButton) {
    // _localFieldCount is forwarded unchanged; the subclass decides how many observable slots it
    // needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.markAllButton = markAllButton;
    this.messagesButton = messagesButton;
    this.offersButton = offersButton;
    this.readButton = readButton;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.swipeContainer = swipeContainer;
    this.unmarkAllButton = unmarkAllButton;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type of the generic inflateInternal.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_messages; the base bind result is cast to
    // this type.
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}
