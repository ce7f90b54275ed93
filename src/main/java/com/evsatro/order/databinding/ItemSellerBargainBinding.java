/*
 * Holds typed references to the child views of the item_seller_bargain layout, so callers can
 * reach each view without looking it up by id. The static inflate methods create the view tree
 * from that layout resource, and bind wraps a view that already exists. In both cases
 * ViewDataBinding builds the concrete subclass and passes the located views into the protected
 * constructor. The overloads that take no component fill in DataBindingUtil's default component
 * and forward to the component-taking forms.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;

/**
 * The class is abstract, so the instance handed out by inflate or bind is always a subclass such
 * as ItemSellerBargainBindingImpl. The view fields are final and are set exactly once, in the
 * constructor.
 */
public abstract class ItemSellerBargainBinding extends ViewDataBinding {
  /**
   * Each view field is marked NonNull because it is filled from a located view passed to the
   * constructor, not looked up later.
   */
  @NonNull
  public final TextView bargainInProgressNum;

  @NonNull
  public final TextView bargainSuccessNum;

  @NonNull
  public final TextView buyerMaxPrice;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LinearLayout goodsContent;

  @NonNull
  public final TextView goodsId;

  @NonNull
  public final ImageView goodsImgStatus;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final LinearLayout lineaItem;

  @NonNull
  public final LinearLayout llSellerQuote;

  @NonNull
  public final TextView lookDetail;

  @NonNull
  public final LinearLayout mask;

  @NonNull
  public final RelativeLayout reSellerQuoteSetting;

  @NonNull
  public final TextView settingPrice;

  @NonNull
  public final ImageView tabNew;

  /**
   * The views arrive in alphabetical order of field name, not in layout order, so the caller must
   * cast each bindings slot to the matching parameter. _localFieldCount is forwarded to size the
   * superclass's tracking of observed fields, and ItemSellerBargainBindingImpl passes 0 for it.
   */
  protected ItemSellerBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bargainInProgressNum, TextView bargainSuccessNum, TextView buyerMaxPrice,
      ImageView copyImg, TextView gameDesc, ShapeableImageView gameImg, TextView gameTitle,
      LinearLayout goodsContent, TextView goodsId, ImageView goodsImgStatus, TextView goodsPrice,
      LinearLayout lineaItem, LinearLayout llSellerQuote, TextView lookDetail, LinearLayout mask,
      RelativeLayout reSellerQuoteSetting, TextView settingPrice, ImageView tabNew) {
    // The superclass records the component and root view before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainInProgressNum = bargainInProgressNum;
    this.bargainSuccessNum = bargainSuccessNum;
    this.buyerMaxPrice = buyerMaxPrice;
    this.copyImg = copyImg;
    this.gameDesc = gameDesc;
    this.gameImg = gameImg;
    this.gameTitle = gameTitle;
    this.goodsContent = goodsContent;
    this.goodsId = goodsId;
    this.goodsImgStatus = goodsImgStatus;
    this.goodsPrice = goodsPrice;
    this.lineaItem = lineaItem;
    this.llSellerQuote = llSellerQuote;
    this.lookDetail = lookDetail;
    this.mask = mask;
    this.reSellerQuoteSetting = reSellerQuoteSetting;
    this.settingPrice = settingPrice;
    this.tabNew = tabNew;
  }

  /**
   * The library's default component is supplied here, so callers need not pass one. With
   * attachToRoot true the inflated root is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemSellerBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSellerBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_seller_bargain and returns the binding for its root
    // view.
    return ViewDataBinding.<ItemSellerBargainBinding>inflateInternal(inflater, R.layout.item_seller_bargain, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent, so the returned root is detached and has no parent
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ItemSellerBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSellerBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSellerBargainBinding>inflateInternal(inflater, R.layout.item_seller_bargain, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ItemSellerBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellerBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build for the view, and the result is
    // cast back to this type.
    return (ItemSellerBargainBinding)bind(component, view, R.layout.item_seller_bargain);
  }
}
