/*
 * Declares the typed view handles and the view model slot for the merchant info screen, plus
 * static factories that inflate or bind its layout. The subclass fills the three view fields
 * through the constructor and implements setViewModel. Every factory passes the same layout
 * resource to inflateInternal or bind, so callers get the subclass instance typed as this class.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.merchant.MerchantInfoViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMerchantInfoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar merchantInfoBar;

  @NonNull
  public final ProgressRelativeLayout merchantInfoProgress;

  @NonNull
  public final SmartRefreshLayout merchantInfoRefresh;

  /**
   * Returned by getViewModel. It is written by the subclass's setViewModel, which also marks the
   * binding dirty and schedules a rebind; assigning the field directly skips that refresh.
   */
  @Bindable
  protected MerchantInfoViewModel mViewModel;

  protected ActivityMerchantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar merchantInfoBar, ProgressRelativeLayout merchantInfoProgress,
      SmartRefreshLayout merchantInfoRefresh) {
    // _localFieldCount tells the base class how many observable values it may register listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantInfoBar = merchantInfoBar;
    this.merchantInfoProgress = merchantInfoProgress;
    this.merchantInfoRefresh = merchantInfoRefresh;
  }

  public abstract void setViewModel(@Nullable MerchantInfoViewModel viewModel);

  @Nullable
  public MerchantInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_merchant_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the root view itself.
    return ViewDataBinding.<ActivityMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_merchant_info, null, false, component);
  }

  public static ActivityMerchantInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_merchant_info; the cast
    // relies on that layout.
    return (ActivityMerchantInfoBinding)bind(component, view, R.layout.activity_merchant_info);
  }
}
