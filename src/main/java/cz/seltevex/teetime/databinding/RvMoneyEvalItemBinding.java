package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RvMoneyEvalItemBinding extends ViewDataBinding {
  @NonNull
  public final cz.seltevex.teetime.ui.GolferBadgeView golferGivingBadge;

  @NonNull
  public final android.widget.TextView golferGivingName;

  @NonNull
  public final cz.seltevex.teetime.ui.GolferBadgeView golferReceivingBadge;

  @NonNull
  public final android.widget.TextView golferReceivingName;

  @Bindable
  protected java.lang.Integer mAmount;

  protected RvMoneyEvalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.seltevex.teetime.ui.GolferBadgeView golferGivingBadge, android.widget.TextView golferGivingName, cz.seltevex.teetime.ui.GolferBadgeView golferReceivingBadge, android.widget.TextView golferReceivingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.golferGivingBadge = golferGivingBadge;
    this.golferGivingName = golferGivingName;
    this.golferReceivingBadge = golferReceivingBadge;
    this.golferReceivingName = golferReceivingName;
  }

  public abstract void setAmount(@Nullable java.lang.Integer amount);

  @Nullable
  public java.lang.Integer getAmount() {
    return mAmount;
  }

  @NonNull
  public static RvMoneyEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMoneyEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvMoneyEvalItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_money_eval_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMoneyEvalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMoneyEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvMoneyEvalItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_money_eval_item, null, false, component);
  }

  public static RvMoneyEvalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMoneyEvalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvMoneyEvalItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_money_eval_item);
  }
}
