/*
 * Holds typed references to the views of the activity_wait_release_details layout and to the
 * WaitReleaseDetailsViewModel bound to it. The static inflate methods build the hierarchy from
 * that layout, and the bind methods wrap a view already inflated from it. Both go through
 * ViewDataBinding, which produces the concrete subclass and passes the located views into the
 * protected constructor in parameter order. Storing and applying the model is left to that
 * subclass through setViewModel, while getViewModel only returns the stored reference.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.evsatro.base.view.BaseOfficialAccountFollowView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.expandabletextview.ExpandableTextView;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressRelativeLayout;

/**
 * Callers hold this abstract type; which views get expressions and how the model reaches them is
 * decided by the subclass that implements setViewModel.
 */
public abstract class ActivityWaitReleaseDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final, non-null by annotation and assigned once in the constructor, so it
   * always refers to the view of this one inflation, whatever model is set later.
   */
  @NonNull
  public final BaseOfficialAccountFollowView baseOfficialAccountFollow;

  @NonNull
  public final LinearLayout buyWithRefund1;

  @NonNull
  public final LinearLayout buyWithRefund2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView confidenceBuyBtn;

  @NonNull
  public final TextView confidenceBuyPayTime;

  @NonNull
  public final LinearLayout confidenceBuyRelative;

  @NonNull
  public final TextView exposureFrequency;

  /**
   * Typed as plain View, as are layoutAlreadyPurchased, layoutDidnTBuy and
   * tempHeatCountRelativeSpace, so code needing their children must look them up or cast.
   */
  @NonNull
  public final View includedLayout;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final ImageView ivHotTagNew;

  @NonNull
  public final ImageView ivReferralTag;

  @NonNull
  public final ImageView ivTeshuTag;

  @NonNull
  public final ImageView ivTeshuTagNew;

  @NonNull
  public final ImageView ivTuiTag;

  @NonNull
  public final View layoutAlreadyPurchased;

  @NonNull
  public final View layoutDidnTBuy;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView referralText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView rmbSymbol;

  @NonNull
  public final TextView safeBuyProtocol;

  @NonNull
  public final TitleBar sellerGoodsDetailsBar;

  @NonNull
  public final RelativeLayout sellerGoodsDetailsBg;

  @NonNull
  public final LinearLayout sellerGoodsDetailsBottomLayout;

  @NonNull
  public final TextView sellerGoodsDetailsCount;

  @NonNull
  public final TextView sellerGoodsDetailsCountCollect;

  @NonNull
  public final ImageView sellerGoodsDetailsImageBg;

  @NonNull
  public final ConsecutiveViewPager sellerGoodsDetailsPager;

  @NonNull
  public final ProgressRelativeLayout sellerGoodsDetailsProgress;

  @NonNull
  public final ConsecutiveScrollerLayout sellerGoodsDetailsScroller;

  @NonNull
  public final TextView sellerGoodsDetailsService;

  @NonNull
  public final TextView sellerGoodsDetailsStatusName;

  @NonNull
  public final MagicIndicator sellerGoodsDetailsTab;

  @NonNull
  public final LinearLayout sellerGoodsDetailsTabParent;

  @NonNull
  public final TextView sellerGoodsDetailsTime;

  @NonNull
  public final ExpandableTextView sellerGoodsDetailsTitle;

  @NonNull
  public final TextView sellerGoodsDetailsWaitStatusTime;

  /**
   * This Space comes from androidx.legacy, not android.widget, so callers that cast or import it
   * must use that class.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final TextView succeedSoldText;

  @NonNull
  public final LinearLayout tempHeatCountRelative;

  @NonNull
  public final View tempHeatCountRelativeSpace;

  @NonNull
  public final TextView tvExposureTipNumber;

  @NonNull
  public final TextView tvQuanyi;

  @NonNull
  public final TextView waitReleaseDetailsOperation;

  @Bindable
  protected WaitReleaseDetailsViewModel mViewModel;

  protected ActivityWaitReleaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseOfficialAccountFollowView baseOfficialAccountFollow,
      LinearLayout buyWithRefund1, LinearLayout buyWithRefund2, ConstraintLayout clContent,
      TextView confidenceBuyBtn, TextView confidenceBuyPayTime, LinearLayout confidenceBuyRelative,
      TextView exposureFrequency, View includedLayout, ImageView ivHotTag, ImageView ivHotTagNew,
      ImageView ivReferralTag, ImageView ivTeshuTag, ImageView ivTeshuTagNew, ImageView ivTuiTag,
      View layoutAlreadyPurchased, View layoutDidnTBuy, LinearLayout llContent,
      TextView referralText, TextView refreshText, TextView rmbSymbol, TextView safeBuyProtocol,
      TitleBar sellerGoodsDetailsBar, RelativeLayout sellerGoodsDetailsBg,
      LinearLayout sellerGoodsDetailsBottomLayout, TextView sellerGoodsDetailsCount,
      TextView sellerGoodsDetailsCountCollect, ImageView sellerGoodsDetailsImageBg,
      ConsecutiveViewPager sellerGoodsDetailsPager,
      ProgressRelativeLayout sellerGoodsDetailsProgress,
      ConsecutiveScrollerLayout sellerGoodsDetailsScroller, TextView sellerGoodsDetailsService,
      TextView sellerGoodsDetailsStatusName, MagicIndicator sellerGoodsDetailsTab,
      LinearLayout sellerGoodsDetailsTabParent, TextView sellerGoodsDetailsTime,
      ExpandableTextView sellerGoodsDetailsTitle, TextView sellerGoodsDetailsWaitStatusTime,
      Space spacer, Space spacer2, TextView succeedSoldText, LinearLayout tempHeatCountRelative,
      View tempHeatCountRelativeSpace, TextView tvExposureTipNumber, TextView tvQuanyi,
      TextView waitReleaseDetailsOperation) {
    // _localFieldCount is the number of observables the subclass watches; ViewDataBinding sizes
    // its listener slots from it before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter list, which the subclass fills from its mapped view array.
    // Changing the parameter order without matching that caller would put views into the wrong
    // fields.
    this.baseOfficialAccountFollow = baseOfficialAccountFollow;
    this.buyWithRefund1 = buyWithRefund1;
    this.buyWithRefund2 = buyWithRefund2;
    this.clContent = clContent;
    this.confidenceBuyBtn = confidenceBuyBtn;
    this.confidenceBuyPayTime = confidenceBuyPayTime;
    this.confidenceBuyRelative = confidenceBuyRelative;
    this.exposureFrequency = exposureFrequency;
    this.includedLayout = includedLayout;
    this.ivHotTag = ivHotTag;
    this.ivHotTagNew = ivHotTagNew;
    this.ivReferralTag = ivReferralTag;
    this.ivTeshuTag = ivTeshuTag;
    this.ivTeshuTagNew = ivTeshuTagNew;
    this.ivTuiTag = ivTuiTag;
    this.layoutAlreadyPurchased = layoutAlreadyPurchased;
    this.layoutDidnTBuy = layoutDidnTBuy;
    this.llContent = llContent;
    this.referralText = referralText;
    this.refreshText = refreshText;
    this.rmbSymbol = rmbSymbol;
    this.safeBuyProtocol = safeBuyProtocol;
    this.sellerGoodsDetailsBar = sellerGoodsDetailsBar;
    this.sellerGoodsDetailsBg = sellerGoodsDetailsBg;
    this.sellerGoodsDetailsBottomLayout = sellerGoodsDetailsBottomLayout;
    this.sellerGoodsDetailsCount = sellerGoodsDetailsCount;
    this.sellerGoodsDetailsCountCollect = sellerGoodsDetailsCountCollect;
    this.sellerGoodsDetailsImageBg = sellerGoodsDetailsImageBg;
    this.sellerGoodsDetailsPager = sellerGoodsDetailsPager;
    this.sellerGoodsDetailsProgress = sellerGoodsDetailsProgress;
    this.sellerGoodsDetailsScroller = sellerGoodsDetailsScroller;
    this.sellerGoodsDetailsService = sellerGoodsDetailsService;
    this.sellerGoodsDetailsStatusName = sellerGoodsDetailsStatusName;
    this.sellerGoodsDetailsTab = sellerGoodsDetailsTab;
    this.sellerGoodsDetailsTabParent = sellerGoodsDetailsTabParent;
    this.sellerGoodsDetailsTime = sellerGoodsDetailsTime;
    this.sellerGoodsDetailsTitle = sellerGoodsDetailsTitle;
    this.sellerGoodsDetailsWaitStatusTime = sellerGoodsDetailsWaitStatusTime;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.succeedSoldText = succeedSoldText;
    this.tempHeatCountRelative = tempHeatCountRelative;
    this.tempHeatCountRelativeSpace = tempHeatCountRelativeSpace;
    this.tvExposureTipNumber = tvExposureTipNumber;
    this.tvQuanyi = tvQuanyi;
    this.waitReleaseDetailsOperation = waitReleaseDetailsOperation;
  }

  /**
   * The implementing subclass stores the model and schedules a rebind; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable WaitReleaseDetailsViewModel viewModel);

  @Nullable
  public WaitReleaseDetailsViewModel getViewModel() {
    // Returns the stored reference without triggering any binding; the result can be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityWaitReleaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and the four-argument overload, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitReleaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_wait_release_details under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new root view.
    return ViewDataBinding.<ActivityWaitReleaseDetailsBinding>inflateInternal(inflater, R.layout.activity_wait_release_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitReleaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitReleaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root carries no layout params from a parent; the
    // caller must add it to a hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityWaitReleaseDetailsBinding>inflateInternal(inflater, R.layout.activity_wait_release_details, null, false, component);
  }

  public static ActivityWaitReleaseDetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitReleaseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // R.layout.activity_wait_release_details, the layout id the library uses to choose the binding
    // class.
    return (ActivityWaitReleaseDetailsBinding)bind(component, view, R.layout.activity_wait_release_details);
  }
}
