/*
 * Binding for the top-up center layout, holding final references to the layout's twenty id-bearing
 * views. Its static factories inflate the layout or wrap a view already inflated from it. Unlike
 * the order detail binding it declares no view model, so any data shown must be set on these views
 * directly.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.recharge.R;

public abstract class ActivityTopUpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * ivBack, like the other views, gets no click handling here; listeners are attached by whoever
   * owns the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassificationTitle;

  @NonNull
  public final ImageView ivRechargeHistory;

  @NonNull
  public final ImageView ivRechargeService;

  @NonNull
  public final ImageView ivTitleText;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final LinearLayoutCompat llMyTopUps;

  @NonNull
  public final LinearLayoutCompat llNotice;

  @NonNull
  public final LinearLayoutCompat llOutOfStock;

  @NonNull
  public final LinearLayoutCompat llTip;

  /**
   * None of the three RecyclerViews gets an adapter or layout manager here; the screen using this
   * binding must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView rcDenomination;

  @NonNull
  public final RecyclerView rcDepositType;

  @NonNull
  public final RecyclerView rcGame;

  @NonNull
  public final TextView tvDenomination;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive in alphabetical order, which here also groups them by type: two
   * ConstraintLayouts, five ImageViews, five LinearLayoutCompats, three RecyclerViews and five
   * TextViews. A subclass must pass them in exactly this order.
   */
  protected ActivityTopUpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomBtn, ConstraintLayout clTitle, ImageView ivBack,
      ImageView ivClassificationTitle, ImageView ivRechargeHistory, ImageView ivRechargeService,
      ImageView ivTitleText, LinearLayoutCompat llMore, LinearLayoutCompat llMyTopUps,
      LinearLayoutCompat llNotice, LinearLayoutCompat llOutOfStock, LinearLayoutCompat llTip,
      RecyclerView rcDenomination, RecyclerView rcDepositType, RecyclerView rcGame,
      TextView tvDenomination, TextView tvGameName, TextView tvNotice, TextView tvRecharge,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomBtn = clBottomBtn;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivClassificationTitle = ivClassificationTitle;
    this.ivRechargeHistory = ivRechargeHistory;
    this.ivRechargeService = ivRechargeService;
    this.ivTitleText = ivTitleText;
    this.llMore = llMore;
    this.llMyTopUps = llMyTopUps;
    this.llNotice = llNotice;
    this.llOutOfStock = llOutOfStock;
    this.llTip = llTip;
    this.rcDenomination = rcDenomination;
    this.rcDepositType = rcDepositType;
    this.rcGame = rcGame;
    this.tvDenomination = tvDenomination;
    this.tvGameName = tvGameName;
    this.tvNotice = tvNotice;
    this.tvRecharge = tvRecharge;
    this.tvTip = tvTip;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether root becomes the parent or
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityTopUpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; inflateInternal inflates
   * R.layout.activity_top_up_center and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTopUpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpCenterBinding>inflateInternal(inflater, R.layout.activity_top_up_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityTopUpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpCenterBinding>inflateInternal(inflater, R.layout.activity_top_up_center, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_top_up_center instead of inflating again.
   */
  public static ActivityTopUpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopUpCenterBinding)bind(component, view, R.layout.activity_top_up_center);
  }
}
