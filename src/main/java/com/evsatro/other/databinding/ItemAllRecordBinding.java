/*
 * Declares the data-binding contract for the item_all_record layout: five public view references
 * and a bindable AllItemViewModel slot whose setter a concrete subclass supplies. Every static
 * inflate and bind overload routes to ViewDataBinding with this layout id. The one-argument forms
 * fill in the default binding component from DataBindingUtil, so the layout id and the choice of
 * component are fixed here. getViewModel returns whatever the last setViewModel stored, which may
 * be null.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllItemViewModel;

public abstract class ItemAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyForWithdrawal;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView withdrawalMoney;

  @NonNull
  public final TextView withdrawalStatus;

  @Bindable
  protected AllItemViewModel mViewModel;

  protected ItemAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyForWithdrawal, RelativeLayout rela, TextView time, TextView withdrawalMoney,
      TextView withdrawalStatus) {
    // The local field count passed up tells ViewDataBinding how many observable fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyForWithdrawal = applyForWithdrawal;
    this.rela = rela;
    this.time = time;
    this.withdrawalMoney = withdrawalMoney;
    this.withdrawalStatus = withdrawalStatus;
  }

  public abstract void setViewModel(@Nullable AllItemViewModel viewModel);

  @Nullable
  public AllItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the deprecated four-argument form is the single
    // place where inflation with a parent happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllRecordBinding>inflateInternal(inflater, R.layout.item_all_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the inflated root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemAllRecordBinding>inflateInternal(inflater, R.layout.item_all_record, null, false, component);
  }

  public static ItemAllRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout id, so the result
    // is cast to this type.
    return (ItemAllRecordBinding)bind(component, view, R.layout.item_all_record);
  }
}
