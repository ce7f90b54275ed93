/*
 * Wraps one inflated copy of the custom_msg_label_questions layout and exposes its
 * ConstraintLayout root plus twenty-one of its child views as typed, non-null fields. Both inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind finds
 * each child by id and either builds the binding or throws, so a caller never receives a
 * half-filled instance. The binding only holds references: it sets no text, listener or adapter,
 * so all visible state lives in the views themselves.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is a
 * view that was actually found under the root when bind ran.
 */
public final class CustomMsgLabelQuestionsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after the cast to ConstraintLayout; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and non-null, because bind aborts before
   * construction if the lookup for any one of them fails.
   */
  @NonNull
  public final ConstraintLayout clItemCommonQuestions;

  @NonNull
  public final ConstraintLayout clItemGoodsQuestions;

  @NonNull
  public final ConstraintLayout clItemQuestions;

  @NonNull
  public final TextView customMsgConsultProductGoodsTitle;

  @NonNull
  public final ShapeableImageView customMsgConsultProductIcon;

  @NonNull
  public final MediumFontTextView customMsgConsultProductPrice;

  @NonNull
  public final MediumFontTextView customMsgConsultProductTitle;

  /**
   * Only the reference is stored; this class configures nothing on the list, so it shows no items
   * until something gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView customMsgHotProblemRecycler;

  @NonNull
  public final FrameLayout flExpiredStatusBg;

  @NonNull
  public final ImageView ivItemQuickConsultationTitle;

  @NonNull
  public final ImageView ivItemSmartCustomerService;

  @NonNull
  public final LinearLayout llItemGoodsInfo;

  @NonNull
  public final LinearLayout llItemRefreshQuestions;

  @NonNull
  public final TextView tvExpiredStatus;

  @NonNull
  public final MediumFontTextView tvItemCommonQuestions;

  @NonNull
  public final MediumFontTextView tvItemConsultOtherGoods;

  @NonNull
  public final MediumFontTextView tvItemGoodsQuestions;

  @NonNull
  public final TextView tvItemSmartCustomerServiceGreeting;

  @NonNull
  public final View viewItemCommonQuestionsIndicator;

  @NonNull
  public final View viewItemGoodsQuestionsIndicator;

  @NonNull
  public final View viewItemLine;

  /**
   * Parameters are positional and many share a type, so the order here must match the argument
   * order of the call in bind exactly; a swap would still compile but would put views in the wrong
   * fields.
   */
  private CustomMsgLabelQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCommonQuestions,
      @NonNull ConstraintLayout clItemGoodsQuestions, @NonNull ConstraintLayout clItemQuestions,
      @NonNull TextView customMsgConsultProductGoodsTitle,
      @NonNull ShapeableImageView customMsgConsultProductIcon,
      @NonNull MediumFontTextView customMsgConsultProductPrice,
      @NonNull MediumFontTextView customMsgConsultProductTitle,
      @NonNull RecyclerView customMsgHotProblemRecycler, @NonNull FrameLayout flExpiredStatusBg,
      @NonNull ImageView ivItemQuickConsultationTitle, @NonNull ImageView ivItemSmartCustomerService,
      @NonNull LinearLayout llItemGoodsInfo, @NonNull LinearLayout llItemRefreshQuestions,
      @NonNull TextView tvExpiredStatus, @NonNull MediumFontTextView tvItemCommonQuestions,
      @NonNull MediumFontTextView tvItemConsultOtherGoods,
      @NonNull MediumFontTextView tvItemGoodsQuestions,
      @NonNull TextView tvItemSmartCustomerServiceGreeting,
      @NonNull View viewItemCommonQuestionsIndicator, @NonNull View viewItemGoodsQuestionsIndicator,
      @NonNull View viewItemLine) {
    this.rootView = rootView;
    this.clItemCommonQuestions = clItemCommonQuestions;
    this.clItemGoodsQuestions = clItemGoodsQuestions;
    this.clItemQuestions = clItemQuestions;
    this.customMsgConsultProductGoodsTitle = customMsgConsultProductGoodsTitle;
    this.customMsgConsultProductIcon = customMsgConsultProductIcon;
    this.customMsgConsultProductPrice = customMsgConsultProductPrice;
    this.customMsgConsultProductTitle = customMsgConsultProductTitle;
    this.customMsgHotProblemRecycler = customMsgHotProblemRecycler;
    this.flExpiredStatusBg = flExpiredStatusBg;
    this.ivItemQuickConsultationTitle = ivItemQuickConsultationTitle;
    this.ivItemSmartCustomerService = ivItemSmartCustomerService;
    this.llItemGoodsInfo = llItemGoodsInfo;
    this.llItemRefreshQuestions = llItemRefreshQuestions;
    this.tvExpiredStatus = tvExpiredStatus;
    this.tvItemCommonQuestions = tvItemCommonQuestions;
    this.tvItemConsultOtherGoods = tvItemConsultOtherGoods;
    this.tvItemGoodsQuestions = tvItemGoodsQuestions;
    this.tvItemSmartCustomerServiceGreeting = tvItemSmartCustomerServiceGreeting;
    this.viewItemCommonQuestionsIndicator = viewItemCommonQuestionsIndicator;
    this.viewItemGoodsQuestionsIndicator = viewItemGoodsQuestionsIndicator;
    this.viewItemLine = viewItemLine;
  }

  /**
   * Returns the layout's top-level view, which is what a caller adds to a window or list row; it
   * is never a wrapper around it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to build layout params from, so the root's
   * layout_* attributes in the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static CustomMsgLabelQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static CustomMsgLabelQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only so the root gets layout params that match it, and passes
    // false so the returned view is the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.custom_msg_label_questions, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, after its params were already set from this
      // same parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout; the children must be among its descendants,
   * and the root itself must be a ConstraintLayout or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static CustomMsgLabelQuestionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error code below, with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup, so its value on exit always names the view that failed.
      // For example, if the first two views are found but cl_item_questions is not, the loop of
      // checks stops at the third one and the message names cl_item_questions.
      id = R.id.cl_item_common_questions;
      ConstraintLayout clItemCommonQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clItemCommonQuestions == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence and stop at the first miss, so when several views are
      // absent, only the earliest one in this order is reported.
      id = R.id.cl_item_goods_questions;
      ConstraintLayout clItemGoodsQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clItemGoodsQuestions == null) {
        break missingId;
      }

      id = R.id.cl_item_questions;
      ConstraintLayout clItemQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clItemQuestions == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_goods_title;
      TextView customMsgConsultProductGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductGoodsTitle == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_icon;
      ShapeableImageView customMsgConsultProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_price;
      MediumFontTextView customMsgConsultProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_title;
      MediumFontTextView customMsgConsultProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductTitle == null) {
        break missingId;
      }

      id = R.id.custom_msg_hot_problem_recycler;
      RecyclerView customMsgHotProblemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customMsgHotProblemRecycler == null) {
        break missingId;
      }

      id = R.id.fl_expired_status_bg;
      FrameLayout flExpiredStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (flExpiredStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_item_quick_consultation_title;
      ImageView ivItemQuickConsultationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemQuickConsultationTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_smart_customer_service;
      ImageView ivItemSmartCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSmartCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_item_goods_info;
      LinearLayout llItemGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_item_refresh_questions;
      LinearLayout llItemRefreshQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llItemRefreshQuestions == null) {
        break missingId;
      }

      id = R.id.tv_expired_status;
      TextView tvExpiredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_common_questions;
      MediumFontTextView tvItemCommonQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonQuestions == null) {
        break missingId;
      }

      id = R.id.tv_item_consult_other_goods;
      MediumFontTextView tvItemConsultOtherGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConsultOtherGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_questions;
      MediumFontTextView tvItemGoodsQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsQuestions == null) {
        break missingId;
      }

      id = R.id.tv_item_smart_customer_service_greeting;
      TextView tvItemSmartCustomerServiceGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSmartCustomerServiceGreeting == null) {
        break missingId;
      }

      id = R.id.view_item_common_questions_indicator;
      View viewItemCommonQuestionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCommonQuestionsIndicator == null) {
        break missingId;
      }

      id = R.id.view_item_goods_questions_indicator;
      View viewItemGoodsQuestionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemGoodsQuestionsIndicator == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      View viewItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLine == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children were found, so a missing child is
      // reported before a root of the wrong type is detected.
      return new CustomMsgLabelQuestionsBinding((ConstraintLayout) rootView, clItemCommonQuestions,
          clItemGoodsQuestions, clItemQuestions, customMsgConsultProductGoodsTitle,
          customMsgConsultProductIcon, customMsgConsultProductPrice, customMsgConsultProductTitle,
          customMsgHotProblemRecycler, flExpiredStatusBg, ivItemQuickConsultationTitle,
          ivItemSmartCustomerService, llItemGoodsInfo, llItemRefreshQuestions, tvExpiredStatus,
          tvItemCommonQuestions, tvItemConsultOtherGoods, tvItemGoodsQuestions,
          tvItemSmartCustomerServiceGreeting, viewItemCommonQuestionsIndicator,
          viewItemGoodsQuestionsIndicator, viewItemLine);
    }
    // Reached only through a break. The numeric id is turned into the resource's full name so the
    // message points to a specific entry in the layout, not just an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return type
    // holds on every path out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
