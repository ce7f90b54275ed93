/*
 * Binds the custom_conversation_fastbtn_view layout to typed final fields. Its LinearLayout root
 * contains a HorizontalScrollView and eighteen text views. The inflate overloads inflate that
 * layout and pass its root to bind, and bind can also take a root inflated elsewhere. bind makes
 * nineteen id lookups in a fixed order and stops at the first one that returns null, so every
 * field of a built instance refers to a view found under that root. Seventeen of the text views
 * are typed as AppCompatTextView and one, tvBan, as a plain TextView, so the layout must declare
 * matching view classes for bind's assignments to succeed.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomConversationFastbtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customConversationBtnAfterSale;

  @NonNull
  public final AppCompatTextView customConversationBtnViewComplainService;

  @NonNull
  public final AppCompatTextView customConversationBtnViewComplaint;

  @NonNull
  public final AppCompatTextView customConversationBtnViewEvaluate;

  @NonNull
  public final AppCompatTextView customConversationBtnViewFeedback;

  @NonNull
  public final AppCompatTextView customConversationBtnViewGoods;

  @NonNull
  public final AppCompatTextView customConversationBtnViewHotProblem;

  @NonNull
  public final AppCompatTextView customConversationBtnViewIntermediaryRecycling;

  @NonNull
  public final AppCompatTextView customConversationBtnViewOrder;

  @NonNull
  public final AppCompatTextView customConversationBtnViewReminder;

  @NonNull
  public final HorizontalScrollView hsBtnLayout;

  /**
   * Declared as a plain TextView, unlike the other text views here, so the layout may use any
   * TextView subclass for this id. Calls specific to AppCompatTextView need a cast on this field.
   */
  @NonNull
  public final TextView tvBan;

  @NonNull
  public final AppCompatTextView tvGoods;

  @NonNull
  public final AppCompatTextView tvItemRecycle;

  @NonNull
  public final AppCompatTextView tvReportComplaint;

  @NonNull
  public final AppCompatTextView tvRushOnline;

  @NonNull
  public final AppCompatTextView tvTradingNotice;

  @NonNull
  public final AppCompatTextView tvUrgeOther;

  @NonNull
  public final AppCompatTextView tvUrgeThe;

  /**
   * The constructor is private, so an instance can only come from bind, which calls it only after
   * all nineteen lookups have succeeded. The arguments arrive in the same order in which the
   * fields are declared.
   */
  private CustomConversationFastbtnViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customConversationBtnAfterSale,
      @NonNull AppCompatTextView customConversationBtnViewComplainService,
      @NonNull AppCompatTextView customConversationBtnViewComplaint,
      @NonNull AppCompatTextView customConversationBtnViewEvaluate,
      @NonNull AppCompatTextView customConversationBtnViewFeedback,
      @NonNull AppCompatTextView customConversationBtnViewGoods,
      @NonNull AppCompatTextView customConversationBtnViewHotProblem,
      @NonNull AppCompatTextView customConversationBtnViewIntermediaryRecycling,
      @NonNull AppCompatTextView customConversationBtnViewOrder,
      @NonNull AppCompatTextView customConversationBtnViewReminder,
      @NonNull HorizontalScrollView hsBtnLayout, @NonNull TextView tvBan,
      @NonNull AppCompatTextView tvGoods, @NonNull AppCompatTextView tvItemRecycle,
      @NonNull AppCompatTextView tvReportComplaint, @NonNull AppCompatTextView tvRushOnline,
      @NonNull AppCompatTextView tvTradingNotice, @NonNull AppCompatTextView tvUrgeOther,
      @NonNull AppCompatTextView tvUrgeThe) {
    this.rootView = rootView;
    this.customConversationBtnAfterSale = customConversationBtnAfterSale;
    this.customConversationBtnViewComplainService = customConversationBtnViewComplainService;
    this.customConversationBtnViewComplaint = customConversationBtnViewComplaint;
    this.customConversationBtnViewEvaluate = customConversationBtnViewEvaluate;
    this.customConversationBtnViewFeedback = customConversationBtnViewFeedback;
    this.customConversationBtnViewGoods = customConversationBtnViewGoods;
    this.customConversationBtnViewHotProblem = customConversationBtnViewHotProblem;
    this.customConversationBtnViewIntermediaryRecycling = customConversationBtnViewIntermediaryRecycling;
    this.customConversationBtnViewOrder = customConversationBtnViewOrder;
    this.customConversationBtnViewReminder = customConversationBtnViewReminder;
    this.hsBtnLayout = hsBtnLayout;
    this.tvBan = tvBan;
    this.tvGoods = tvGoods;
    this.tvItemRecycle = tvItemRecycle;
    this.tvReportComplaint = tvReportComplaint;
    this.tvRushOnline = tvRushOnline;
    this.tvTradingNotice = tvTradingNotice;
    this.tvUrgeOther = tvUrgeOther;
    this.tvUrgeThe = tvUrgeThe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConversationFastbtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and the layout params from its root's XML are not
    // applied. The caller has to add the view to a container and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConversationFastbtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when it is to be attached, so the
    // returned view is the layout's root, which bind expects. A non-null parent still provides
    // layout params, and addView then attaches the view; this needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_conversation_fastbtn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConversationFastbtnViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id holding the id just searched, so
    // the throw below reports the first missing child in this order. For example, if only tv_ban
    // is absent, the first eleven lookups, from custom_conversation_btn_after_sale through
    // hs_btn_layout, pass and the message names tv_ban.
    missingId: {
      id = R.id.custom_conversation_btn_after_sale;
      // findChildViewById hands back the view through an unchecked generic cast. A view of another
      // class under this id therefore fails at this assignment with ClassCastException, not at the
      // null check.
      AppCompatTextView customConversationBtnAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnAfterSale == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_complain_service;
      AppCompatTextView customConversationBtnViewComplainService = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewComplainService == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_complaint;
      AppCompatTextView customConversationBtnViewComplaint = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewComplaint == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_evaluate;
      AppCompatTextView customConversationBtnViewEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewEvaluate == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_feedback;
      AppCompatTextView customConversationBtnViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewFeedback == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_goods;
      AppCompatTextView customConversationBtnViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewGoods == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_hot_problem;
      AppCompatTextView customConversationBtnViewHotProblem = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewHotProblem == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_intermediary_recycling;
      AppCompatTextView customConversationBtnViewIntermediaryRecycling = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewIntermediaryRecycling == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_order;
      AppCompatTextView customConversationBtnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewOrder == null) {
        break missingId;
      }

      id = R.id.custom_conversation_btn_view_reminder;
      AppCompatTextView customConversationBtnViewReminder = ViewBindings.findChildViewById(rootView, id);
      if (customConversationBtnViewReminder == null) {
        break missingId;
      }

      // The scroll view is found by searching the root's children and their descendants. It must
      // be a descendant of the root, because the root's own id is never matched.
      id = R.id.hs_btn_layout;
      HorizontalScrollView hsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsBtnLayout == null) {
        break missingId;
      }

      // The lookup is typed as TextView, so any TextView subclass under tv_ban passes this step.
      id = R.id.tv_ban;
      TextView tvBan = ViewBindings.findChildViewById(rootView, id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      AppCompatTextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_recycle;
      AppCompatTextView tvItemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecycle == null) {
        break missingId;
      }

      id = R.id.tv_report_complaint;
      AppCompatTextView tvReportComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvReportComplaint == null) {
        break missingId;
      }

      id = R.id.tv_rush_online;
      AppCompatTextView tvRushOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvRushOnline == null) {
        break missingId;
      }

      id = R.id.tv_trading_notice;
      AppCompatTextView tvTradingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingNotice == null) {
        break missingId;
      }

      id = R.id.tv_urge_other;
      AppCompatTextView tvUrgeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeOther == null) {
        break missingId;
      }

      id = R.id.tv_urge_the;
      AppCompatTextView tvUrgeThe = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeThe == null) {
        break missingId;
      }

      // All lookups have succeeded by this point. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CustomConversationFastbtnViewBinding((LinearLayout) rootView,
          customConversationBtnAfterSale, customConversationBtnViewComplainService,
          customConversationBtnViewComplaint, customConversationBtnViewEvaluate,
          customConversationBtnViewFeedback, customConversationBtnViewGoods,
          customConversationBtnViewHotProblem, customConversationBtnViewIntermediaryRecycling,
          customConversationBtnViewOrder, customConversationBtnViewReminder, hsBtnLayout, tvBan,
          tvGoods, tvItemRecycle, tvReportComplaint, tvRushOnline, tvTradingNotice, tvUrgeOther,
          tvUrgeThe);
    }
    // This line is reached only from a break above. getResourceName converts the id left by that
    // break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
