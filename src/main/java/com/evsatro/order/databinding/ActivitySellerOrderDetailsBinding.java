/*
 * Declares the seller order details screen's binding, with the view model and the views of
 * R.layout.activity_seller_order_details. The constructor receives every view reference once and
 * keeps each in a public final field, and the view model sits in a @Bindable field that only a
 * subclass's setViewModel writes. The static inflate and bind factories all go through
 * ViewDataBinding's layout lookup for that one layout id. That lookup returns the concrete
 * subclass, so callers get a ready binding without naming the implementing class. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivitySellerOrderDetailsBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is set once by the constructor and never reassigned, so
   * callers can keep the reference for the life of the binding.
   */
  public final ImageView bottomShadowImg;

  public final TextView buyerDefaultExplain;

  public final TextView buyerDefaultExplainOvertime;

  public final RelativeLayout buyerOrderDetailsContentLayout;

  public final TextView buyerOrderDetailsTitle;

  public final LinearLayout sellerDefaultMoneyPaidExplain;

  public final LinearLayout sellerDefaultMoneyUnpaidExplain;

  public final TitleBar sellerOrderDetailsBar;

  public final TextView sellerOrderDetailsBottomCustomerServiceBtn;

  public final LinearLayout sellerOrderDetailsBottomLayout;

  public final TextView sellerOrderDetailsBottomPayBtn;

  public final TextView sellerOrderDetailsBuyerAgencyPrice;

  public final RelativeLayout sellerOrderDetailsBuyerAgencyPriceLayout;

  public final TextView sellerOrderDetailsBuyerCompensation;

  public final RelativeLayout sellerOrderDetailsBuyerCompensationLayout;

  public final ShapeableImageView sellerOrderDetailsGoodsImg;

  public final TextView sellerOrderDetailsGoodsPrice;

  public final TextView sellerOrderDetailsOrderStatus;

  public final TextView sellerOrderDetailsPenaltyMoney;

  public final RelativeLayout sellerOrderDetailsPenaltyMoneyLayout;

  public final TextView sellerOrderDetailsPenaltyStatus;

  public final RecyclerView sellerOrderDetailsRecycler;

  public final TextView sellerOrderDetailsSellPrice;

  public final RelativeLayout sellerOrderDetailsSellPriceLayout;

  public final TextView sellerOrderDetailsSellerAgencyPrice;

  public final RelativeLayout sellerOrderDetailsSellerAgencyPriceLayout;

  public final TextView sellerOrderDetailsTotalPrice;

  public final TextView sellerOrderDetailsTransactionTime;

  public final RelativeLayout sellerOrderDetailsTransactionTimeLayout;

  public final TextView sellerPaidMoney;

  public final TextView sellerUnpaidMoney;

  /**
   * getViewModel reads this field, and only the subclass's setViewModel writes it. It is null
   * until a view model is set.
   */
  @Bindable
  protected SellerOrderDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments must arrive in exactly this order, because each is copied straight into the
   * field with the same name.
   */
  protected ActivitySellerOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomShadowImg, TextView buyerDefaultExplain,
      TextView buyerDefaultExplainOvertime, RelativeLayout buyerOrderDetailsContentLayout,
      TextView buyerOrderDetailsTitle, LinearLayout sellerDefaultMoneyPaidExplain,
      LinearLayout sellerDefaultMoneyUnpaidExplain, TitleBar sellerOrderDetailsBar,
      TextView sellerOrderDetailsBottomCustomerServiceBtn, LinearLayout sellerOrderDetailsBottomLayout,
      TextView sellerOrderDetailsBottomPayBtn, TextView sellerOrderDetailsBuyerAgencyPrice,
      RelativeLayout sellerOrderDetailsBuyerAgencyPriceLayout,
      TextView sellerOrderDetailsBuyerCompensation,
      RelativeLayout sellerOrderDetailsBuyerCompensationLayout,
      ShapeableImageView sellerOrderDetailsGoodsImg, TextView sellerOrderDetailsGoodsPrice,
      TextView sellerOrderDetailsOrderStatus, TextView sellerOrderDetailsPenaltyMoney,
      RelativeLayout sellerOrderDetailsPenaltyMoneyLayout, TextView sellerOrderDetailsPenaltyStatus,
      RecyclerView sellerOrderDetailsRecycler, TextView sellerOrderDetailsSellPrice,
      RelativeLayout sellerOrderDetailsSellPriceLayout,
      TextView sellerOrderDetailsSellerAgencyPrice,
      RelativeLayout sellerOrderDetailsSellerAgencyPriceLayout,
      TextView sellerOrderDetailsTotalPrice, TextView sellerOrderDetailsTransactionTime,
      RelativeLayout sellerOrderDetailsTransactionTimeLayout, TextView sellerPaidMoney,
      TextView sellerUnpaidMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadowImg = bottomShadowImg;
    this.buyerDefaultExplain = buyerDefaultExplain;
    this.buyerDefaultExplainOvertime = buyerDefaultExplainOvertime;
    this.buyerOrderDetailsContentLayout = buyerOrderDetailsContentLayout;
    this.buyerOrderDetailsTitle = buyerOrderDetailsTitle;
    this.sellerDefaultMoneyPaidExplain = sellerDefaultMoneyPaidExplain;
    this.sellerDefaultMoneyUnpaidExplain = sellerDefaultMoneyUnpaidExplain;
    this.sellerOrderDetailsBar = sellerOrderDetailsBar;
    this.sellerOrderDetailsBottomCustomerServiceBtn = sellerOrderDetailsBottomCustomerServiceBtn;
    this.sellerOrderDetailsBottomLayout = sellerOrderDetailsBottomLayout;
    this.sellerOrderDetailsBottomPayBtn = sellerOrderDetailsBottomPayBtn;
    this.sellerOrderDetailsBuyerAgencyPrice = sellerOrderDetailsBuyerAgencyPrice;
    this.sellerOrderDetailsBuyerAgencyPriceLayout = sellerOrderDetailsBuyerAgencyPriceLayout;
    this.sellerOrderDetailsBuyerCompensation = sellerOrderDetailsBuyerCompensation;
    this.sellerOrderDetailsBuyerCompensationLayout = sellerOrderDetailsBuyerCompensationLayout;
    this.sellerOrderDetailsGoodsImg = sellerOrderDetailsGoodsImg;
    this.sellerOrderDetailsGoodsPrice = sellerOrderDetailsGoodsPrice;
    this.sellerOrderDetailsOrderStatus = sellerOrderDetailsOrderStatus;
    this.sellerOrderDetailsPenaltyMoney = sellerOrderDetailsPenaltyMoney;
    this.sellerOrderDetailsPenaltyMoneyLayout = sellerOrderDetailsPenaltyMoneyLayout;
    this.sellerOrderDetailsPenaltyStatus = sellerOrderDetailsPenaltyStatus;
    this.sellerOrderDetailsRecycler = sellerOrderDetailsRecycler;
    this.sellerOrderDetailsSellPrice = sellerOrderDetailsSellPrice;
    this.sellerOrderDetailsSellPriceLayout = sellerOrderDetailsSellPriceLayout;
    this.sellerOrderDetailsSellerAgencyPrice = sellerOrderDetailsSellerAgencyPrice;
    this.sellerOrderDetailsSellerAgencyPriceLayout = sellerOrderDetailsSellerAgencyPriceLayout;
    this.sellerOrderDetailsTotalPrice = sellerOrderDetailsTotalPrice;
    this.sellerOrderDetailsTransactionTime = sellerOrderDetailsTransactionTime;
    this.sellerOrderDetailsTransactionTimeLayout = sellerOrderDetailsTransactionTimeLayout;
    this.sellerPaidMoney = sellerPaidMoney;
    this.sellerUnpaidMoney = sellerUnpaidMoney;
  }

  /**
   * Abstract, so each implementation decides whether setting the view model also marks bindings
   * dirty and schedules a rebind.
   */
  public abstract void setViewModel(SellerOrderDetailsViewModel viewModel);

  public SellerOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static ActivitySellerOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to the created binding, which takes its binding
   * adapters from that component rather than from the default one.
   */
  @Deprecated
  public static ActivitySellerOrderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding in one call. The type argument
    // only fixes the return type, so a wrong layout id shows up as a failure here.
    return ViewDataBinding.<ActivitySellerOrderDetailsBinding>inflateInternal( inflater, R.layout.activity_seller_order_details, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root is created without layout parameters from a container.
   */
  public static ActivitySellerOrderDetailsBinding inflate(LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerOrderDetailsBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent and false is the detached case; the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<ActivitySellerOrderDetailsBinding>inflateInternal( inflater, R.layout.activity_seller_order_details, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_seller_order_details, since the binding
   * is looked up by that layout id.
   */
  public static ActivitySellerOrderDetailsBinding bind(View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerOrderDetailsBinding bind(View view, Object component) {
    // The cast depends on the layout id above resolving to a subclass of this type. Passing a view
    // from another layout produces an unusable or failing binding.
    return (ActivitySellerOrderDetailsBinding)bind(component, view, R.layout.activity_seller_order_details);
  }
}
