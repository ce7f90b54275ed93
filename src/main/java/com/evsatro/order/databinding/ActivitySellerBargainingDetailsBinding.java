/*
 * Declares the typed handle for the seller bargaining details layout, with one public final
 * reference per view, each set once through the constructor. Static factories either inflate the
 * layout or attach to a view that is already inflated. Every factory ends in a ViewDataBinding
 * helper keyed by R.layout.activity_seller_bargaining_details and returns this type. The class
 * declares no binding variables, so callers get views from it but no view-model wiring.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivitySellerBargainingDetailsBinding extends ViewDataBinding {
  /**
   * These fields are assigned only in the constructor, in the same order as its parameters. A new
   * view therefore needs a field, a parameter and an assignment in matching positions.
   */
  public final ConstraintLayout clBtnList;

  public final ConstraintLayout clCurrentBargainPriceList;

  public final ConstraintLayout clCurrentBargaining;

  public final ConstraintLayout clEmptyHistoryBargainPrice;

  public final ConstraintLayout clGood;

  public final ConstraintLayout clHistoryBargainPriceList;

  public final ConstraintLayout clMongolianVersion;

  public final ImageView ivCurrentBargaining;

  public final ImageView ivEmptyHistoryBargainPrice;

  public final ImageView ivGood;

  public final ImageView ivMongolianVersion;

  public final ImageView ivPayStatus;

  public final ImageView ivToTop;

  public final LinearLayoutCompat llBtnListEnd;

  public final LinearLayoutCompat llBtnListInProgress;

  public final RecyclerView rvBargainPriceList;

  public final RecyclerView rvHistoryBargainPrice;

  public final NestedScrollView scrollView;

  public final Space space;

  public final TitleBar titleBar;

  public final TextView tvBargainPricePeople;

  public final TextView tvBargainPriceTitle;

  public final TextView tvBtnAgainOffer;

  public final TextView tvBtnAgreeOffer;

  public final TextView tvBtnContactService;

  public final TextView tvBtnEndBargain;

  public final TextView tvBtnRefuse;

  public final TextView tvContactServiceTip;

  public final TextView tvCurrentBargaining;

  public final TextView tvGoodPrice;

  public final TextView tvGoodSimple;

  public final TextView tvGoodTitle;

  public final TextView tvHistoryBargainPrice;

  public final TextView tvNoHistoryBargainPrice;

  public final TextView tvPayStatus;

  protected ActivitySellerBargainingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBtnList, ConstraintLayout clCurrentBargainPriceList,
      ConstraintLayout clCurrentBargaining, ConstraintLayout clEmptyHistoryBargainPrice,
      ConstraintLayout clGood, ConstraintLayout clHistoryBargainPriceList,
      ConstraintLayout clMongolianVersion, ImageView ivCurrentBargaining,
      ImageView ivEmptyHistoryBargainPrice, ImageView ivGood, ImageView ivMongolianVersion,
      ImageView ivPayStatus, ImageView ivToTop, LinearLayoutCompat llBtnListEnd,
      LinearLayoutCompat llBtnListInProgress, RecyclerView rvBargainPriceList,
      RecyclerView rvHistoryBargainPrice, NestedScrollView scrollView, Space space,
      TitleBar titleBar, TextView tvBargainPricePeople, TextView tvBargainPriceTitle,
      TextView tvBtnAgainOffer, TextView tvBtnAgreeOffer, TextView tvBtnContactService,
      TextView tvBtnEndBargain, TextView tvBtnRefuse, TextView tvContactServiceTip,
      TextView tvCurrentBargaining, TextView tvGoodPrice, TextView tvGoodSimple,
      TextView tvGoodTitle, TextView tvHistoryBargainPrice, TextView tvNoHistoryBargainPrice,
      TextView tvPayStatus) {
    // _localFieldCount is passed to ViewDataBinding unchanged and sets how many observable local
    // fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnList = clBtnList;
    this.clCurrentBargainPriceList = clCurrentBargainPriceList;
    this.clCurrentBargaining = clCurrentBargaining;
    this.clEmptyHistoryBargainPrice = clEmptyHistoryBargainPrice;
    this.clGood = clGood;
    this.clHistoryBargainPriceList = clHistoryBargainPriceList;
    this.clMongolianVersion = clMongolianVersion;
    this.ivCurrentBargaining = ivCurrentBargaining;
    this.ivEmptyHistoryBargainPrice = ivEmptyHistoryBargainPrice;
    this.ivGood = ivGood;
    this.ivMongolianVersion = ivMongolianVersion;
    this.ivPayStatus = ivPayStatus;
    this.ivToTop = ivToTop;
    this.llBtnListEnd = llBtnListEnd;
    this.llBtnListInProgress = llBtnListInProgress;
    this.rvBargainPriceList = rvBargainPriceList;
    this.rvHistoryBargainPrice = rvHistoryBargainPrice;
    this.scrollView = scrollView;
    this.space = space;
    this.titleBar = titleBar;
    this.tvBargainPricePeople = tvBargainPricePeople;
    this.tvBargainPriceTitle = tvBargainPriceTitle;
    this.tvBtnAgainOffer = tvBtnAgainOffer;
    this.tvBtnAgreeOffer = tvBtnAgreeOffer;
    this.tvBtnContactService = tvBtnContactService;
    this.tvBtnEndBargain = tvBtnEndBargain;
    this.tvBtnRefuse = tvBtnRefuse;
    this.tvContactServiceTip = tvContactServiceTip;
    this.tvCurrentBargaining = tvCurrentBargaining;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSimple = tvGoodSimple;
    this.tvGoodTitle = tvGoodTitle;
    this.tvHistoryBargainPrice = tvHistoryBargainPrice;
    this.tvNoHistoryBargainPrice = tvNoHistoryBargainPrice;
    this.tvPayStatus = tvPayStatus;
  }

  @NonNull
  public static ActivitySellerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil, so whatever component
    // is set there applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_seller_bargaining_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySellerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivitySellerBargainingDetailsBinding>inflateInternal(inflater, R.layout.activity_seller_bargaining_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_seller_bargaining_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySellerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerBargainingDetailsBinding>inflateInternal(inflater, R.layout.activity_seller_bargaining_details, null, false, component);
  }

  public static ActivitySellerBargainingDetailsBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySellerBargainingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id selects the binding for this layout, and the result is cast to this
    // type.
    return (ActivitySellerBargainingDetailsBinding)bind(component, view, R.layout.activity_seller_bargaining_details);
  }
}
