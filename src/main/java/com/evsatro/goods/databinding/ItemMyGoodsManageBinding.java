/*
 * Declares typed handles for the views of the my-goods management row, plus static factories for
 * R.layout.item_my_goods_manage. inflate creates the row from that layout, and bind wraps a view
 * already inflated from it. Both go through ViewDataBinding, whose concrete subclass passes the
 * located views to the constructor, which stores each in a final field. No variables or setters
 * are declared, so callers fill the views themselves through these fields.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.res.textView.SansSerifMediumTextView;

public abstract class ItemMyGoodsManageBinding extends ViewDataBinding {
  /**
   * Each field is typed by its concrete view class. For example, llBtn is a LinearLayoutCompat
   * while llGoodsInfo is a plain LinearLayout, and tvItemFlashSales has its own text view type;
   * code using these fields must keep to those types.
   */
  @NonNull
  public final ConstraintLayout clItemFlashSales;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivItemFlashSales;

  @NonNull
  public final ImageView ivSiameseNumber;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final LinearLayoutCompat llExposureCoupons;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayoutCompat llRecycling;

  @NonNull
  public final TextView tvBtnMore;

  @NonNull
  public final TextView tvBtnOne;

  @NonNull
  public final TextView tvBtnThree;

  @NonNull
  public final TextView tvBtnTow;

  @NonNull
  public final TextView tvBuyWithConfidence;

  @NonNull
  public final TextView tvBuyWithConfidenceTip;

  @NonNull
  public final TextView tvDistrictService;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvGoodsNo;

  @NonNull
  public final TextView tvGoodsStatus;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final SansSerifMediumTextView tvItemFlashSales;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTakeDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWant;

  /**
   * viewGoods is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGoods;

  /**
   * Subclasses must pass views in this parameter order. Most neighbours are TextViews, so a swap
   * would still compile and silently bind the wrong view to a field.
   */
  protected ItemMyGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemFlashSales, ImageView ivCopy, ImageView ivGoods,
      ImageView ivItemFlashSales, ImageView ivSiameseNumber, LinearLayoutCompat llBtn,
      LinearLayoutCompat llExposureCoupons, LinearLayout llGoodsInfo,
      LinearLayoutCompat llRecycling, TextView tvBtnMore, TextView tvBtnOne, TextView tvBtnThree,
      TextView tvBtnTow, TextView tvBuyWithConfidence, TextView tvBuyWithConfidenceTip,
      TextView tvDistrictService, TextView tvEdit, TextView tvExposure, TextView tvGoodsNo,
      TextView tvGoodsStatus, TextView tvInventory, SansSerifMediumTextView tvItemFlashSales,
      TextView tvPrice, TextView tvReason, TextView tvSales, TextView tvTakeDown, TextView tvTitle,
      TextView tvWant, View viewGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemFlashSales = clItemFlashSales;
    this.ivCopy = ivCopy;
    this.ivGoods = ivGoods;
    this.ivItemFlashSales = ivItemFlashSales;
    this.ivSiameseNumber = ivSiameseNumber;
    this.llBtn = llBtn;
    this.llExposureCoupons = llExposureCoupons;
    this.llGoodsInfo = llGoodsInfo;
    this.llRecycling = llRecycling;
    this.tvBtnMore = tvBtnMore;
    this.tvBtnOne = tvBtnOne;
    this.tvBtnThree = tvBtnThree;
    this.tvBtnTow = tvBtnTow;
    this.tvBuyWithConfidence = tvBuyWithConfidence;
    this.tvBuyWithConfidenceTip = tvBuyWithConfidenceTip;
    this.tvDistrictService = tvDistrictService;
    this.tvEdit = tvEdit;
    this.tvExposure = tvExposure;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvInventory = tvInventory;
    this.tvItemFlashSales = tvItemFlashSales;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvSales = tvSales;
    this.tvTakeDown = tvTakeDown;
    this.tvTitle = tvTitle;
    this.tvWant = tvWant;
    this.viewGoods = viewGoods;
  }

  /**
   * Uses the default component; with attachToRoot true the row is added to root, while with false
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemMyGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, marked deprecated; the default-component inflate overload above
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static ItemMyGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGoodsManageBinding>inflateInternal(inflater, R.layout.item_my_goods_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ItemMyGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of the parentless inflate, marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemMyGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyGoodsManageBinding>inflateInternal(inflater, R.layout.item_my_goods_manage, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view is expected to come from
   * item_my_goods_manage.
   */
  public static ItemMyGoodsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, marked deprecated; the result is cast to this type.
   */
  @Deprecated
  public static ItemMyGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyGoodsManageBinding)bind(component, view, R.layout.item_my_goods_manage);
  }
}
