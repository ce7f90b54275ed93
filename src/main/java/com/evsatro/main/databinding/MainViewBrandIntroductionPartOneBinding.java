/*
 * Holds typed references to the views of the main_view_brand_introduction_part_one layout, whose
 * root is a LinearLayout, so callers reach each widget through a final field instead of repeated
 * lookups. Control runs from either inflate overload through LayoutInflater, then an optional
 * addView on the parent, then bind. bind resolves every id under the root and only then calls the
 * private constructor. bind can also be called on its own for a tree inflated elsewhere, as long
 * as the root is a LinearLayout carrying all the ids. A missing id ends the whole bind with a
 * NullPointerException naming that id, so no partly filled instance is ever returned.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.banner.BannerView;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so the
 * references stay fixed once binding succeeds.
 */
public final class MainViewBrandIntroductionPartOneBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot hands it back with that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clYesterdayTradeGame;

  @NonNull
  public final BannerView feedbackBannerView;

  @NonNull
  public final Guideline guidelineCompensation;

  @NonNull
  public final Guideline guidelineDailyNew;

  @NonNull
  public final Guideline guidelineOrderNum;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivYesterdayTradeRankTag;

  @NonNull
  public final LinearLayout llCompanyFourIntroductions;

  /**
   * This is the same object as rootView, not a separate child; bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llPartOne;

  @NonNull
  public final AppCompatTextView tvCommonProblemsMore;

  @NonNull
  public final TextView tvCompensationRate;

  @NonNull
  public final TextView tvCompensationRateDesc;

  @NonNull
  public final TextView tvCompensationRateDesc2;

  @NonNull
  public final TextView tvDailyNewNum;

  @NonNull
  public final TextView tvDailyNewNumDesc;

  @NonNull
  public final TextView tvDailyNewNumDesc2;

  @NonNull
  public final TextView tvDailyNewNumDesc3;

  @NonNull
  public final AppCompatTextView tvGameOrderNum;

  @NonNull
  public final TextView tvHighestCompensationRate;

  @NonNull
  public final TextView tvOrderNumDesc;

  @NonNull
  public final TextView tvPartOneTitle;

  @NonNull
  public final TextView tvTotalOrderNum;

  @NonNull
  public final TextView tvYesterdayTrade;

  /**
   * The constructor only assigns. Several parameters share a type, so an argument swapped in the
   * call at the end of bind would still compile and silently mix up two views.
   */
  private MainViewBrandIntroductionPartOneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clYesterdayTradeGame, @NonNull BannerView feedbackBannerView,
      @NonNull Guideline guidelineCompensation, @NonNull Guideline guidelineDailyNew,
      @NonNull Guideline guidelineOrderNum, @NonNull ImageView ivGameIcon,
      @NonNull ImageView ivYesterdayTradeRankTag, @NonNull LinearLayout llCompanyFourIntroductions,
      @NonNull LinearLayout llPartOne, @NonNull AppCompatTextView tvCommonProblemsMore,
      @NonNull TextView tvCompensationRate, @NonNull TextView tvCompensationRateDesc,
      @NonNull TextView tvCompensationRateDesc2, @NonNull TextView tvDailyNewNum,
      @NonNull TextView tvDailyNewNumDesc, @NonNull TextView tvDailyNewNumDesc2,
      @NonNull TextView tvDailyNewNumDesc3, @NonNull AppCompatTextView tvGameOrderNum,
      @NonNull TextView tvHighestCompensationRate, @NonNull TextView tvOrderNumDesc,
      @NonNull TextView tvPartOneTitle, @NonNull TextView tvTotalOrderNum,
      @NonNull TextView tvYesterdayTrade) {
    this.rootView = rootView;
    this.clYesterdayTradeGame = clYesterdayTradeGame;
    this.feedbackBannerView = feedbackBannerView;
    this.guidelineCompensation = guidelineCompensation;
    this.guidelineDailyNew = guidelineDailyNew;
    this.guidelineOrderNum = guidelineOrderNum;
    this.ivGameIcon = ivGameIcon;
    this.ivYesterdayTradeRankTag = ivYesterdayTradeRankTag;
    this.llCompanyFourIntroductions = llCompanyFourIntroductions;
    this.llPartOne = llPartOne;
    this.tvCommonProblemsMore = tvCommonProblemsMore;
    this.tvCompensationRate = tvCompensationRate;
    this.tvCompensationRateDesc = tvCompensationRateDesc;
    this.tvCompensationRateDesc2 = tvCompensationRateDesc2;
    this.tvDailyNewNum = tvDailyNewNum;
    this.tvDailyNewNumDesc = tvDailyNewNumDesc;
    this.tvDailyNewNumDesc2 = tvDailyNewNumDesc2;
    this.tvDailyNewNumDesc3 = tvDailyNewNumDesc3;
    this.tvGameOrderNum = tvGameOrderNum;
    this.tvHighestCompensationRate = tvHighestCompensationRate;
    this.tvOrderNumDesc = tvOrderNumDesc;
    this.tvPartOneTitle = tvPartOneTitle;
    this.tvTotalOrderNum = tvTotalOrderNum;
    this.tvYesterdayTrade = tvYesterdayTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewBrandIntroductionPartOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller must supply them when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewBrandIntroductionPartOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new root, when
    // it attaches. Adding the view by hand keeps root pointing at the inflated LinearLayout that
    // bind needs.
    View root = inflater.inflate(R.layout.main_view_brand_introduction_part_one, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind neither inflates nor attaches anything. It only reads the tree and leaves it unchanged
   * whether it returns or throws.
   */
  @NonNull
  public static MainViewBrandIntroductionPartOneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself. The result type is inferred from the variable, so a view of another class at this
      // id throws ClassCastException here instead of taking the null path.
      id = R.id.cl_yesterday_trade_game;
      ConstraintLayout clYesterdayTradeGame = ViewBindings.findChildViewById(rootView, id);
      if (clYesterdayTradeGame == null) {
        break missingId;
      }

      id = R.id.feedback_banner_view;
      BannerView feedbackBannerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerView == null) {
        break missingId;
      }

      id = R.id.guideline_compensation;
      Guideline guidelineCompensation = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCompensation == null) {
        break missingId;
      }

      id = R.id.guideline_daily_new;
      Guideline guidelineDailyNew = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDailyNew == null) {
        break missingId;
      }

      id = R.id.guideline_order_num;
      Guideline guidelineOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderNum == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_yesterday_trade_rank_tag;
      ImageView ivYesterdayTradeRankTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYesterdayTradeRankTag == null) {
        break missingId;
      }

      id = R.id.ll_company_four_introductions;
      LinearLayout llCompanyFourIntroductions = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyFourIntroductions == null) {
        break missingId;
      }

      // The root cannot be found by the child search above, so it is taken directly. This cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPartOne = (LinearLayout) rootView;

      id = R.id.tv_common_problems_more;
      AppCompatTextView tvCommonProblemsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonProblemsMore == null) {
        break missingId;
      }

      id = R.id.tv_compensation_rate;
      TextView tvCompensationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationRate == null) {
        break missingId;
      }

      id = R.id.tv_compensation_rate_desc;
      TextView tvCompensationRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationRateDesc == null) {
        break missingId;
      }

      id = R.id.tv_compensation_rate_desc2;
      TextView tvCompensationRateDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationRateDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_new_num;
      TextView tvDailyNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNewNum == null) {
        break missingId;
      }

      id = R.id.tv_daily_new_num_desc;
      TextView tvDailyNewNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNewNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_daily_new_num_desc2;
      TextView tvDailyNewNumDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNewNumDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_new_num_desc3;
      TextView tvDailyNewNumDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNewNumDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_game_order_num;
      AppCompatTextView tvGameOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_highest_compensation_rate;
      TextView tvHighestCompensationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestCompensationRate == null) {
        break missingId;
      }

      id = R.id.tv_order_num_desc;
      TextView tvOrderNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_part_one_title;
      TextView tvPartOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_order_num;
      TextView tvTotalOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_trade;
      TextView tvYesterdayTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayTrade == null) {
        break missingId;
      }

      // This point is reached only when every lookup found a view. The root is cast again for the
      // rootView field, so rootView and llPartOne end up as one object.
      return new MainViewBrandIntroductionPartOneBinding((LinearLayout) rootView,
          clYesterdayTradeGame, feedbackBannerView, guidelineCompensation, guidelineDailyNew,
          guidelineOrderNum, ivGameIcon, ivYesterdayTradeRankTag, llCompanyFourIntroductions,
          llPartOne, tvCommonProblemsMore, tvCompensationRate, tvCompensationRateDesc,
          tvCompensationRateDesc2, tvDailyNewNum, tvDailyNewNumDesc, tvDailyNewNumDesc2,
          tvDailyNewNumDesc3, tvGameOrderNum, tvHighestCompensationRate, tvOrderNumDesc,
          tvPartOneTitle, tvTotalOrderNum, tvYesterdayTrade);
    }
    // This is reached only through a break. id still holds the failing value because each
    // assignment precedes its check. getResourceName gives package:type/entry, so a missing
    // tv_yesterday_trade yields a name ending in :id/tv_yesterday_trade.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so if both iv_game_icon and tv_yesterday_trade are absent, only
    // iv_game_icon is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
