/*
 * Exposes the views of the trade receiving-accounts layout as public final fields and holds its
 * TradeReceivingAccountsViewModel, leaving setViewModel to a subclass. Callers get an instance
 * from inflate, which inflates R.layout.activity_trade_receiving_accounts, or from bind, which
 * wraps a view that is already inflated. The overloads without a component delegate to the ones
 * that take DataBindingUtil's default component. Each view field is set once in the constructor
 * and never reassigned.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ActivityTradeReceivingAccountsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout clAuthorization;

  @NonNull
  public final android.widget.RelativeLayout clBankCardAuthorization;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBg;

  @NonNull
  public final android.widget.LinearLayout llUpdateAlipay;

  @NonNull
  public final com.evsatro.res.bar.TitleBar tbTitle;

  @NonNull
  public final android.widget.TextView tvBankCardStatus;

  @NonNull
  public final android.widget.TextView tvFailed;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvUpdate;

  @Bindable
  protected com.evsatro.user.ui.activity.tradeReceiving.TradeReceivingAccountsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding watches.
   * Views are stored exactly as passed, so a subclass must supply them in this parameter order or
   * fields end up holding the wrong views.
   */
  protected ActivityTradeReceivingAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout clAuthorization, android.widget.RelativeLayout clBankCardAuthorization, androidx.constraintlayout.widget.ConstraintLayout clBg, android.widget.LinearLayout llUpdateAlipay, com.evsatro.res.bar.TitleBar tbTitle, android.widget.TextView tvBankCardStatus, android.widget.TextView tvFailed, android.widget.TextView tvStatus, android.widget.TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAuthorization = clAuthorization;
    this.clBankCardAuthorization = clBankCardAuthorization;
    this.clBg = clBg;
    this.llUpdateAlipay = llUpdateAlipay;
    this.tbTitle = tbTitle;
    this.tvBankCardStatus = tvBankCardStatus;
    this.tvFailed = tvFailed;
    this.tvStatus = tvStatus;
    this.tvUpdate = tvUpdate;
  }

  /**
   * The concrete class stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.tradeReceiving.TradeReceivingAccountsViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.tradeReceiving.TradeReceivingAccountsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityTradeReceivingAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeReceivingAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<ActivityTradeReceivingAccountsBinding>inflateInternal(inflater, R.layout.activity_trade_receiving_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradeReceivingAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeReceivingAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityTradeReceivingAccountsBinding>inflateInternal(inflater, R.layout.activity_trade_receiving_accounts, null, false, component);
  }

  public static ActivityTradeReceivingAccountsBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeReceivingAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the given layout ID. The cast holds only if view
    // was inflated from activity_trade_receiving_accounts.
    return (ActivityTradeReceivingAccountsBinding)bind(component, view, R.layout.activity_trade_receiving_accounts);
  }
}
