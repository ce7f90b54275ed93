/*
 * Declares the views and the bindable view model for fragment_account_merchant on top of the
 * androidx data binding runtime. The static inflate and bind overloads all pass this layout's id
 * to ViewDataBinding's inflateInternal or bind, which return the concrete binding. The overloads
 * that take no component use DataBindingUtil's default component. The ten view fields are set once
 * in the constructor. How a new view model reaches the views is left to the subclass through the
 * abstract setViewModel, while getViewModel returns whatever that subclass last stored.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.cs.MerchantListViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountMerchantBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivExperimentAssetCover;

  @NonNull
  public final LinearLayout llExperimentAccountAssets;

  @NonNull
  public final LinearLayout llExperimentRefresh;

  @NonNull
  public final ProgressLinearLayout merchantListProgress;

  @NonNull
  public final SmartRefreshLayout merchantListRefresh;

  @NonNull
  public final TextView tvExperimentAssetDetail;

  @NonNull
  public final TextView tvExperimentAssetPrice;

  @NonNull
  public final TextView tvExperimentAssetTags;

  @NonNull
  public final TextView tvExperimentAssetTitle;

  @NonNull
  public final TextView tvExperimentRefreshLink;

  /**
   * Written by the subclass's setViewModel and read by its binding code; it stays null until a
   * model is set.
   */
  @Bindable
  protected MerchantListViewModel mViewModel;

  /**
   * _localFieldCount tells the runtime how many observable objects this binding can register
   * listeners on; it is passed to super together with the root and the component.
   */
  protected FragmentAccountMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivExperimentAssetCover, LinearLayout llExperimentAccountAssets,
      LinearLayout llExperimentRefresh, ProgressLinearLayout merchantListProgress,
      SmartRefreshLayout merchantListRefresh, TextView tvExperimentAssetDetail,
      TextView tvExperimentAssetPrice, TextView tvExperimentAssetTags,
      TextView tvExperimentAssetTitle, TextView tvExperimentRefreshLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExperimentAssetCover = ivExperimentAssetCover;
    this.llExperimentAccountAssets = llExperimentAccountAssets;
    this.llExperimentRefresh = llExperimentRefresh;
    this.merchantListProgress = merchantListProgress;
    this.merchantListRefresh = merchantListRefresh;
    this.tvExperimentAssetDetail = tvExperimentAssetDetail;
    this.tvExperimentAssetPrice = tvExperimentAssetPrice;
    this.tvExperimentAssetTags = tvExperimentAssetTags;
    this.tvExperimentAssetTitle = tvExperimentAssetTitle;
    this.tvExperimentRefreshLink = tvExperimentRefreshLink;
  }

  /**
   * Abstract so that the concrete binding can store the model and also mark itself dirty and ask
   * for a rebind.
   */
  public abstract void setViewModel(@Nullable MerchantListViewModel viewModel);

  @Nullable
  public MerchantListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentAccountMerchantBinding>inflateInternal(inflater, R.layout.fragment_account_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, via the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<FragmentAccountMerchantBinding>inflateInternal(inflater, R.layout.fragment_account_merchant, null, false, component);
  }

  public static FragmentAccountMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from fragment_account_merchant; the result is cast to
    // this type.
    return (FragmentAccountMerchantBinding)bind(component, view, R.layout.fragment_account_merchant);
  }
}
