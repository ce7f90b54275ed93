/*
 * Exposes the 37 views of the fragment_me layout as public final fields and holds a
 * MeFragmentViewModel, leaving setViewModel to a subclass. A subclass constructor hands every view
 * to this constructor once, and each field keeps that view for the binding's lifetime. inflate
 * builds the view tree from R.layout.fragment_me, and bind wraps an existing view. The overloads
 * without a component forward to DataBindingUtil's default component.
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

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout baseOfficialAccountFollow;

  @NonNull
  public final android.widget.LinearLayout clAfterSales;

  @NonNull
  public final android.widget.LinearLayout clBrowse;

  @NonNull
  public final android.widget.LinearLayout clBuy;

  @NonNull
  public final android.widget.LinearLayout clCollection;

  @NonNull
  public final android.widget.LinearLayout clCoupons;

  @NonNull
  public final android.widget.LinearLayout clPublish;

  @NonNull
  public final android.widget.LinearLayout clSell;

  @NonNull
  public final android.widget.LinearLayout clUser;

  @NonNull
  public final android.widget.LinearLayout clWallet;

  @NonNull
  public final android.widget.LinearLayout fragmentMeAuthLayout;

  @NonNull
  public final android.widget.ImageView fragmentNewMsgPermissionClose;

  @NonNull
  public final android.widget.LinearLayout fragmentNewMsgPermissionLayout;

  /**
   * Typed as Material's ShapeableImageView rather than a plain ImageView, so callers can use its
   * shape API.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView gameImg;

  @NonNull
  public final android.widget.ImageView ivCollectionNewBadge;

  @NonNull
  public final android.widget.ImageView ivNewCoupons;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.ImageView ivSetting;

  @NonNull
  public final android.widget.LinearLayout llMeData;

  @NonNull
  public final android.widget.LinearLayout llMeTrade;

  @NonNull
  public final android.widget.LinearLayout llMeUser;

  /**
   * One of two RecyclerView fields; this one and recycler are separate lists, and an adapter must
   * be attached by the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcYxq;

  @NonNull
  public final android.widget.LinearLayout rechargeCenter;

  /**
   * The second RecyclerView, distinct from rcYxq.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvCards;

  @NonNull
  public final android.widget.TextView tvNumberOfCollections;

  @NonNull
  public final android.widget.TextView tvNumberOfViews;

  @NonNull
  public final android.widget.TextView tvPayButton;

  @NonNull
  public final android.widget.TextView tvPendingPayment;

  @NonNull
  public final android.widget.TextView tvPublishNumber;

  @NonNull
  public final android.widget.TextView tvSellNumber;

  @NonNull
  public final android.widget.TextView tvTurnOnNotifications;

  @NonNull
  public final android.widget.TextView tvWaitPayGameTitle;

  @NonNull
  public final android.widget.TextView userId;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.LinearLayout waitPayOrder;

  @Bindable
  protected com.evsatro.user.ui.fragment.MeFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields watched. The view
   * parameters are assigned one-to-one in declaration order, so a subclass passing them out of
   * order would swap views between fields of the same type without any error.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout baseOfficialAccountFollow, android.widget.LinearLayout clAfterSales, android.widget.LinearLayout clBrowse, android.widget.LinearLayout clBuy, android.widget.LinearLayout clCollection, android.widget.LinearLayout clCoupons, android.widget.LinearLayout clPublish, android.widget.LinearLayout clSell, android.widget.LinearLayout clUser, android.widget.LinearLayout clWallet, android.widget.LinearLayout fragmentMeAuthLayout, android.widget.ImageView fragmentNewMsgPermissionClose, android.widget.LinearLayout fragmentNewMsgPermissionLayout, com.google.android.material.imageview.ShapeableImageView gameImg, android.widget.ImageView ivCollectionNewBadge, android.widget.ImageView ivNewCoupons, android.widget.ImageView ivQrCode, android.widget.ImageView ivSetting, android.widget.LinearLayout llMeData, android.widget.LinearLayout llMeTrade, android.widget.LinearLayout llMeUser, androidx.recyclerview.widget.RecyclerView rcYxq, android.widget.LinearLayout rechargeCenter, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView tvBalance, android.widget.TextView tvCards, android.widget.TextView tvNumberOfCollections, android.widget.TextView tvNumberOfViews, android.widget.TextView tvPayButton, android.widget.TextView tvPendingPayment, android.widget.TextView tvPublishNumber, android.widget.TextView tvSellNumber, android.widget.TextView tvTurnOnNotifications, android.widget.TextView tvWaitPayGameTitle, android.widget.TextView userId, android.widget.TextView userName, android.widget.LinearLayout waitPayOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseOfficialAccountFollow = baseOfficialAccountFollow;
    this.clAfterSales = clAfterSales;
    this.clBrowse = clBrowse;
    this.clBuy = clBuy;
    this.clCollection = clCollection;
    this.clCoupons = clCoupons;
    this.clPublish = clPublish;
    this.clSell = clSell;
    this.clUser = clUser;
    this.clWallet = clWallet;
    this.fragmentMeAuthLayout = fragmentMeAuthLayout;
    this.fragmentNewMsgPermissionClose = fragmentNewMsgPermissionClose;
    this.fragmentNewMsgPermissionLayout = fragmentNewMsgPermissionLayout;
    this.gameImg = gameImg;
    this.ivCollectionNewBadge = ivCollectionNewBadge;
    this.ivNewCoupons = ivNewCoupons;
    this.ivQrCode = ivQrCode;
    this.ivSetting = ivSetting;
    this.llMeData = llMeData;
    this.llMeTrade = llMeTrade;
    this.llMeUser = llMeUser;
    this.rcYxq = rcYxq;
    this.rechargeCenter = rechargeCenter;
    this.recycler = recycler;
    this.tvBalance = tvBalance;
    this.tvCards = tvCards;
    this.tvNumberOfCollections = tvNumberOfCollections;
    this.tvNumberOfViews = tvNumberOfViews;
    this.tvPayButton = tvPayButton;
    this.tvPendingPayment = tvPendingPayment;
    this.tvPublishNumber = tvPublishNumber;
    this.tvSellNumber = tvSellNumber;
    this.tvTurnOnNotifications = tvTurnOnNotifications;
    this.tvWaitPayGameTitle = tvWaitPayGameTitle;
    this.userId = userId;
    this.userName = userName;
    this.waitPayOrder = waitPayOrder;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.fragment.MeFragmentViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.fragment.MeFragmentViewModel getViewModel() {
    // Returns the last model set, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes layout parameters only and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root view is detached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_me, since the layout ID selects the
    // binding class.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
