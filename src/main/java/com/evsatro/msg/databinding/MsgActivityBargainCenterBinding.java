/*
 * Holds typed references to the views of the bargain center screen and offers static ways to
 * inflate that layout or attach to an existing view tree. Every inflate and bind overload ends in
 * the ViewDataBinding machinery with the layout R.layout.msg_activity_bargain_center. That
 * machinery returns an instance of a concrete subclass, because this class is abstract, and the
 * subclass passes the located views to the protected constructor. The fields are final and
 * assigned only there, so callers read them directly after inflation without further lookups. The
 * class declares no bindable variables of its own.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.textView.SansSerifMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MsgActivityBargainCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clCelebrationBanner;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ConstraintLayout clItemFlashSales;

  @NonNull
  public final FrameLayout flBottomTipsArea;

  /**
   * Typed as a LinearLayout despite its fl prefix, so code that casts it or its layout params must
   * assume LinearLayout.
   */
  @NonNull
  public final LinearLayout flChoosePhrases;

  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final FrameLayout framePutAshes;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoodsCover;

  @NonNull
  public final ImageView ivItemFlashSales;

  /**
   * Typed as a ConstraintLayout despite its ll prefix.
   */
  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final MediumFontTextView tvAction;

  @NonNull
  public final TextView tvBeanSoldPrice;

  @NonNull
  public final TextView tvCelebrationBannerAmount;

  /**
   * An image view despite its tv prefix, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvCelebrationBannerTitle;

  @NonNull
  public final MediumFontTextView tvChoosePhrases;

  @NonNull
  public final TextView tvCounterOfferSettings;

  @NonNull
  public final MediumFontTextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsLabel;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsStatus;

  @NonNull
  public final SansSerifMediumTextView tvItemFlashSales;

  @NonNull
  public final MediumFontTextView tvOnlineStatus;

  @NonNull
  public final TextView tvPayCountdown;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * _localFieldCount goes to the superclass to size its observable-field slots. Arguments are
   * assigned to fields purely by position. Swapping two arguments of the same type would still
   * compile but would bind the wrong views.
   */
  protected MsgActivityBargainCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomArea, ConstraintLayout clCelebrationBanner, ConstraintLayout clGoods,
      ConstraintLayout clItemFlashSales, FrameLayout flBottomTipsArea, LinearLayout flChoosePhrases,
      FrameLayout flPrice, FrameLayout framePutAshes, ImageView ivBack, AppCompatImageView ivGoodsCover,
      ImageView ivItemFlashSales, ConstraintLayout llTitleBar, NestedScrollView nsvContent,
      SmartRefreshLayout refreshLayout, RecyclerView rvMsg, MediumFontTextView tvAction, TextView tvBeanSoldPrice,
      TextView tvCelebrationBannerAmount, AppCompatImageView tvCelebrationBannerTitle,
      MediumFontTextView tvChoosePhrases, TextView tvCounterOfferSettings, MediumFontTextView tvGoodsDesc,
      TextView tvGoodsLabel, MediumFontTextView tvGoodsPrice, TextView tvGoodsStatus,
      SansSerifMediumTextView tvItemFlashSales, MediumFontTextView tvOnlineStatus, TextView tvPayCountdown,
      TextView tvRuleContent, MediumFontTextView tvTitle) {
    // The superclass must be initialised before any field is assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomArea = clBottomArea;
    this.clCelebrationBanner = clCelebrationBanner;
    this.clGoods = clGoods;
    this.clItemFlashSales = clItemFlashSales;
    this.flBottomTipsArea = flBottomTipsArea;
    this.flChoosePhrases = flChoosePhrases;
    this.flPrice = flPrice;
    this.framePutAshes = framePutAshes;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.ivItemFlashSales = ivItemFlashSales;
    this.llTitleBar = llTitleBar;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
    this.tvAction = tvAction;
    this.tvBeanSoldPrice = tvBeanSoldPrice;
    this.tvCelebrationBannerAmount = tvCelebrationBannerAmount;
    this.tvCelebrationBannerTitle = tvCelebrationBannerTitle;
    this.tvChoosePhrases = tvChoosePhrases;
    this.tvCounterOfferSettings = tvCounterOfferSettings;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsLabel = tvGoodsLabel;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvItemFlashSales = tvItemFlashSales;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPayCountdown = tvPayCountdown;
    this.tvRuleContent = tvRuleContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated root is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static MsgActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding for it in one step,
    // using the given component.
    return ViewDataBinding.<MsgActivityBargainCenterBinding>inflateInternal(inflater, R.layout.msg_activity_bargain_center, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_* attributes are resolved without parent layout params.
   */
  @NonNull
  public static MsgActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree. The caller must add getRoot() to the
    // screen itself, for example through setContentView.
    return ViewDataBinding.<MsgActivityBargainCenterBinding>inflateInternal(inflater, R.layout.msg_activity_bargain_center, null, false, component);
  }

  /**
   * The view must be the root of this layout; otherwise the lookup by layout id does not match.
   */
  public static MsgActivityBargainCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgActivityBargainCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the given view. The cast
    // narrows its ViewDataBinding result to this class.
    return (MsgActivityBargainCenterBinding)bind(component, view, R.layout.msg_activity_bargain_center);
  }
}
