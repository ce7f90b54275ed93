/*
 * Holds one final reference to each id-bearing view of the fragment_seller_all layout, plus a
 * bindable SellerAllViewModel slot, and offers static factories that either inflate that layout or
 * attach to an already inflated root. Every factory ends in the base class with
 * R.layout.fragment_seller_all, which creates the concrete subclass. That subclass fills the view
 * fields through the protected constructor and decides what setViewModel does, while getViewModel
 * reads back the shared field.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.seller.SellerAllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSellerAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllRecycle;

  @NonNull
  public final ProgressLinearLayout arentLinea;

  @NonNull
  public final TextView buyerHasPay;

  @NonNull
  public final TextView buyerWaitPay;

  @NonNull
  public final LinearLayout linearPayStatus;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RelativeLayout rela1;

  @NonNull
  public final RelativeLayout rela2;

  @NonNull
  public final RelativeLayout rela3;

  @NonNull
  public final TextView textAlreadyCancel;

  @Bindable
  protected SellerAllViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects it may have to listen to;
   * the views arrive already cast from the subclass's mapped-view array.
   */
  protected FragmentSellerAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllRecycle, ProgressLinearLayout arentLinea, TextView buyerHasPay,
      TextView buyerWaitPay, LinearLayout linearPayStatus, SmartRefreshLayout rcRefresh,
      RelativeLayout rela1, RelativeLayout rela2, RelativeLayout rela3,
      TextView textAlreadyCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllRecycle = AllRecycle;
    this.arentLinea = arentLinea;
    this.buyerHasPay = buyerHasPay;
    this.buyerWaitPay = buyerWaitPay;
    this.linearPayStatus = linearPayStatus;
    this.rcRefresh = rcRefresh;
    this.rela1 = rela1;
    this.rela2 = rela2;
    this.rela3 = rela3;
    this.textAlreadyCancel = textAlreadyCancel;
  }

  public abstract void setViewModel(@Nullable SellerAllViewModel viewModel);

  @Nullable
  public SellerAllViewModel getViewModel() {
    // Null until setViewModel has stored a value, or after null was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSellerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters for the root view, and
    // adding the view is left to the caller, as in a fragment's onCreateView.
    return ViewDataBinding.<FragmentSellerAllBinding>inflateInternal(inflater, R.layout.fragment_seller_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied here.
    return ViewDataBinding.<FragmentSellerAllBinding>inflateInternal(inflater, R.layout.fragment_seller_all, null, false, component);
  }

  public static FragmentSellerAllBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_seller_all layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellerAllBinding)bind(component, view, R.layout.fragment_seller_all);
  }
}
