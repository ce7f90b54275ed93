/*
 * Declares final, typed handles to the id-tagged views of the conversation layout, plus a bindable
 * ConversationViewModel slot. The handles include custom views such as the goods banner cards, the
 * task-order step view and the after-sale progress view. A subclass passes the located views into
 * the protected constructor and must supply setViewModel. The static inflate and bind overloads
 * all resolve to ViewDataBinding with the activity_conversation layout id. Callers get the same
 * field set whether they inflate fresh views or wrap an existing hierarchy.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.conversation.ConversationViewModel;
import com.evsatro.msg.ui.view.AfterSaleProgressView;
import com.evsatro.msg.ui.view.C2CTopGoodsBannerCardView;
import com.evsatro.msg.ui.view.MsgTagTextView;
import com.evsatro.msg.ui.view.TaskOrderConversationTopView;
import com.evsatro.msg.ui.view.TopGoodsBannerCardView;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  /**
   * Custom views are held with their concrete types, so their own methods can be called without a
   * cast.
   */
  @NonNull
  public final C2CTopGoodsBannerCardView c2cTopGoodsBanner;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView conversationAfterSales;

  @NonNull
  public final RelativeLayout conversationAfterSalesStateLayout;

  @NonNull
  public final ImageView conversationBackIv;

  @NonNull
  public final LinearLayout conversationBacklogBtnLayout;

  @NonNull
  public final TextView conversationBacklogBtnLeft;

  @NonNull
  public final TextView conversationBacklogBtnRight;

  @NonNull
  public final LinearLayout conversationBacklogContentLayout;

  @NonNull
  public final ImageView conversationBacklogExpand;

  @NonNull
  public final TextView conversationBacklogTitle;

  @NonNull
  public final TextView conversationBarMsgCount;

  @NonNull
  public final MediumFontTextView conversationBarTitle;

  @NonNull
  public final LinearLayout conversationBarWork;

  @NonNull
  public final TextView conversationBarWorkStatus;

  @NonNull
  public final TextView conversationBarWorkTime;

  @NonNull
  public final FrameLayout conversationContainer;

  @NonNull
  public final ImageView conversationMoreIv;

  @NonNull
  public final TextView conversationOrderState;

  @NonNull
  public final RelativeLayout conversationOrderStateLayout;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llIntelligentGroupDebug;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvAiApply;

  @NonNull
  public final TextView tvCustomerApply;

  @NonNull
  public final TextView tvEndApply;

  @NonNull
  public final MsgTagTextView tvOfficialTag;

  @NonNull
  public final MediumFontTextView tvOrderDetail;

  /**
   * Held only as View, so only View members are reachable here; anything more needs a cast at the
   * call site.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TaskOrderConversationTopView viewTaskOrderStep;

  @NonNull
  public final AfterSaleProgressView viewTopAfterSaleProgress;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final TopGoodsBannerCardView viewTopGoodsBannerCard;

  /**
   * Remains null until setViewModel runs; getViewModel returns whatever is stored, so code that
   * reads it during setup must handle null.
   */
  @Bindable
  protected ConversationViewModel mViewModel;

  protected ActivityConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2CTopGoodsBannerCardView c2cTopGoodsBanner, LinearLayout contentLayout,
      TextView conversationAfterSales, RelativeLayout conversationAfterSalesStateLayout,
      ImageView conversationBackIv, LinearLayout conversationBacklogBtnLayout,
      TextView conversationBacklogBtnLeft, TextView conversationBacklogBtnRight,
      LinearLayout conversationBacklogContentLayout, ImageView conversationBacklogExpand,
      TextView conversationBacklogTitle, TextView conversationBarMsgCount,
      MediumFontTextView conversationBarTitle, LinearLayout conversationBarWork,
      TextView conversationBarWorkStatus, TextView conversationBarWorkTime,
      FrameLayout conversationContainer, ImageView conversationMoreIv,
      TextView conversationOrderState, RelativeLayout conversationOrderStateLayout,
      ImageView iconClock, LinearLayout llAll, LinearLayout llIntelligentGroupDebug,
      ConstraintLayout rlTitle, TextView tvAiApply, TextView tvCustomerApply, TextView tvEndApply,
      MsgTagTextView tvOfficialTag, MediumFontTextView tvOrderDetail, View viewStatusBar,
      TaskOrderConversationTopView viewTaskOrderStep,
      AfterSaleProgressView viewTopAfterSaleProgress, View viewTopBg,
      TopGoodsBannerCardView viewTopGoodsBannerCard) {
    // Many parameters share a type (TextView, LinearLayout, ImageView, View, MediumFontTextView),
    // so the compiler cannot catch a swapped pair. Callers must pass views in exactly this order,
    // or the handles point at the wrong widgets. _localFieldCount tells the base class how many
    // observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.c2cTopGoodsBanner = c2cTopGoodsBanner;
    this.contentLayout = contentLayout;
    this.conversationAfterSales = conversationAfterSales;
    this.conversationAfterSalesStateLayout = conversationAfterSalesStateLayout;
    this.conversationBackIv = conversationBackIv;
    this.conversationBacklogBtnLayout = conversationBacklogBtnLayout;
    this.conversationBacklogBtnLeft = conversationBacklogBtnLeft;
    this.conversationBacklogBtnRight = conversationBacklogBtnRight;
    this.conversationBacklogContentLayout = conversationBacklogContentLayout;
    this.conversationBacklogExpand = conversationBacklogExpand;
    this.conversationBacklogTitle = conversationBacklogTitle;
    this.conversationBarMsgCount = conversationBarMsgCount;
    this.conversationBarTitle = conversationBarTitle;
    this.conversationBarWork = conversationBarWork;
    this.conversationBarWorkStatus = conversationBarWorkStatus;
    this.conversationBarWorkTime = conversationBarWorkTime;
    this.conversationContainer = conversationContainer;
    this.conversationMoreIv = conversationMoreIv;
    this.conversationOrderState = conversationOrderState;
    this.conversationOrderStateLayout = conversationOrderStateLayout;
    this.iconClock = iconClock;
    this.llAll = llAll;
    this.llIntelligentGroupDebug = llIntelligentGroupDebug;
    this.rlTitle = rlTitle;
    this.tvAiApply = tvAiApply;
    this.tvCustomerApply = tvCustomerApply;
    this.tvEndApply = tvEndApply;
    this.tvOfficialTag = tvOfficialTag;
    this.tvOrderDetail = tvOrderDetail;
    this.viewStatusBar = viewStatusBar;
    this.viewTaskOrderStep = viewTaskOrderStep;
    this.viewTopAfterSaleProgress = viewTopAfterSaleProgress;
    this.viewTopBg = viewTopBg;
    this.viewTopGoodsBannerCard = viewTopGoodsBannerCard;
  }

  /**
   * The subclass decides how storing a model schedules view updates; mViewModel is the field
   * getViewModel reads back.
   */
  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one was registered via
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root and still returns this binding. False uses
    // root only for layout params and leaves the caller to add the view.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the view is not attached and its root layout params are not
    // derived from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that already exists; no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding type for any layout, so the result is cast to
    // this type.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
