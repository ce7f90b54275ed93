/*
 * Gives typed access to three views of the item_with_draw_acount layout and to a bindable
 * WithdrawalAccountItemViewModel, with static factories that hand the layout id to
 * ViewDataBinding. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The concrete subclass
 * implements setViewModel, and getViewModel reads mViewModel back.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountItemViewModel;

public abstract class ItemWithDrawAcountBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCard;

  @NonNull
  public final ImageView imgPayInstitution;

  @NonNull
  public final TextView payInstitution;

  /**
   * Holds the last model stored by the subclass; it is null before any is set.
   */
  @Bindable
  protected WithdrawalAccountItemViewModel mViewModel;

  /**
   * Two parameters are TextViews, so a subclass that swapped idCard and payInstitution would still
   * compile but would bind the wrong views.
   */
  protected ItemWithDrawAcountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCard, ImageView imgPayInstitution, TextView payInstitution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCard = idCard;
    this.imgPayInstitution = imgPayInstitution;
    this.payInstitution = payInstitution;
  }

  public abstract void setViewModel(@Nullable WithdrawalAccountItemViewModel viewModel);

  @Nullable
  public WithdrawalAccountItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWithDrawAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithDrawAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithDrawAcountBinding>inflateInternal(inflater, R.layout.item_with_draw_acount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithDrawAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithDrawAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithDrawAcountBinding>inflateInternal(inflater, R.layout.item_with_draw_acount, null, false, component);
  }

  public static ItemWithDrawAcountBinding bind(@NonNull View view) {
    // view must come from item_with_draw_acount, since the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithDrawAcountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithDrawAcountBinding)bind(component, view, R.layout.item_with_draw_acount);
  }
}
