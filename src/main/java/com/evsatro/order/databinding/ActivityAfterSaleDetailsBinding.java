/*
 * Declares typed view references for the activity_after_sale_details layout, a nullable
 * AfterSaleDetailsViewModel slot, and static factories that create a binding either by inflating
 * that layout or by attaching to a view already inflated from it. A concrete subclass passes the
 * views in through the protected constructor and implements setViewModel. The getter only reads
 * back what that setter stored. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, and those deprecated overloads
 * are where the layout id is used.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.aftersale.AfterSaleDetailsViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAfterSaleDetailsBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor. Fields are declared in alphabetical
   * order, and the constructor parameters follow that same order.
   */
  @NonNull
  public final TitleBar afterSaleDetailsBar;

  @NonNull
  public final RelativeLayout afterSaleDetailsBottomLayout;

  @NonNull
  public final TextView afterSaleDetailsBtn;

  @NonNull
  public final TextView afterSaleDetailsDesc;

  @NonNull
  public final TextView afterSaleDetailsFeedbackDesc;

  @NonNull
  public final LinearLayout afterSaleDetailsFeedbackLayout;

  @NonNull
  public final TextView afterSaleDetailsFeedbackPrice;

  @NonNull
  public final TextView afterSaleDetailsFeedbackResult;

  @NonNull
  public final TextView afterSaleDetailsGameaccount;

  @NonNull
  public final LinearLayout afterSaleDetailsLayout;

  @NonNull
  public final TextView afterSaleDetailsMobile;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoCode;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoCompensation;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoCompensationText;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoCreate;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoDeal;

  @NonNull
  public final LinearLayout afterSaleDetailsOrderInfoLayout;

  @NonNull
  public final TextView afterSaleDetailsOrderInfoType;

  /**
   * This is the only ShapeableImageView here, and the subclass casts bindings[29] into it.
   */
  @NonNull
  public final ShapeableImageView afterSaleDetailsProductInfoImg;

  @NonNull
  public final LinearLayout afterSaleDetailsProductInfoLayout;

  @NonNull
  public final TextView afterSaleDetailsProductInfoPrice;

  @NonNull
  public final TextView afterSaleDetailsProductInfoSubtitle;

  @NonNull
  public final TextView afterSaleDetailsProductInfoTitle;

  @NonNull
  public final TextView afterSaleDetailsQq;

  @NonNull
  public final TextView afterSaleDetailsScheduleExpand;

  @NonNull
  public final LinearLayout afterSaleDetailsScheduleLayout;

  /**
   * One of three RecyclerViews here, alongside afterSaleInformationRv and rcWorkOrderNode; none of
   * them gets an adapter from this class.
   */
  @NonNull
  public final RecyclerView afterSaleDetailsScheduleRv;

  @NonNull
  public final TextView afterSaleDetailsTime;

  @NonNull
  public final TextView afterSaleDetailsTimeText;

  @NonNull
  public final TextView afterSaleDetailsTip;

  @NonNull
  public final TextView afterSaleDetailsType;

  @NonNull
  public final TextView afterSaleDetailsWechat;

  @NonNull
  public final RecyclerView afterSaleInformationRv;

  @NonNull
  public final TextView conversationAfterSales;

  @NonNull
  public final RelativeLayout conversationAfterSalesStateLayout;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final LinearLayout llWorkOrderNode;

  /**
   * questionDescLinea is the field name that the layout id question_desc_linea yields, so renaming
   * the field means renaming that id.
   */
  @NonNull
  public final LinearLayout questionDescLinea;

  @NonNull
  public final RecyclerView rcWorkOrderNode;

  @Bindable
  protected AfterSaleDetailsViewModel mViewModel;

  /**
   * Many parameters share the TextView type, so swapping two of them still compiles but wires the
   * wrong view to a field. A subclass must pass its array entries in exactly this order.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActivityAfterSaleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar afterSaleDetailsBar, RelativeLayout afterSaleDetailsBottomLayout,
      TextView afterSaleDetailsBtn, TextView afterSaleDetailsDesc,
      TextView afterSaleDetailsFeedbackDesc, LinearLayout afterSaleDetailsFeedbackLayout,
      TextView afterSaleDetailsFeedbackPrice, TextView afterSaleDetailsFeedbackResult,
      TextView afterSaleDetailsGameaccount, LinearLayout afterSaleDetailsLayout,
      TextView afterSaleDetailsMobile, TextView afterSaleDetailsOrderInfoCode,
      TextView afterSaleDetailsOrderInfoCompensation,
      TextView afterSaleDetailsOrderInfoCompensationText,
      TextView afterSaleDetailsOrderInfoCreate, TextView afterSaleDetailsOrderInfoDeal,
      LinearLayout afterSaleDetailsOrderInfoLayout, TextView afterSaleDetailsOrderInfoType,
      ShapeableImageView afterSaleDetailsProductInfoImg,
      LinearLayout afterSaleDetailsProductInfoLayout,
      TextView afterSaleDetailsProductInfoPrice, TextView afterSaleDetailsProductInfoSubtitle,
      TextView afterSaleDetailsProductInfoTitle, TextView afterSaleDetailsQq,
      TextView afterSaleDetailsScheduleExpand, LinearLayout afterSaleDetailsScheduleLayout,
      RecyclerView afterSaleDetailsScheduleRv, TextView afterSaleDetailsTime,
      TextView afterSaleDetailsTimeText, TextView afterSaleDetailsTip, TextView afterSaleDetailsType,
      TextView afterSaleDetailsWechat, RecyclerView afterSaleInformationRv,
      TextView conversationAfterSales, RelativeLayout conversationAfterSalesStateLayout,
      ImageView iconClock, LinearLayout llWorkOrderNode, LinearLayout questionDescLinea,
      RecyclerView rcWorkOrderNode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleDetailsBar = afterSaleDetailsBar;
    this.afterSaleDetailsBottomLayout = afterSaleDetailsBottomLayout;
    this.afterSaleDetailsBtn = afterSaleDetailsBtn;
    this.afterSaleDetailsDesc = afterSaleDetailsDesc;
    this.afterSaleDetailsFeedbackDesc = afterSaleDetailsFeedbackDesc;
    this.afterSaleDetailsFeedbackLayout = afterSaleDetailsFeedbackLayout;
    this.afterSaleDetailsFeedbackPrice = afterSaleDetailsFeedbackPrice;
    this.afterSaleDetailsFeedbackResult = afterSaleDetailsFeedbackResult;
    this.afterSaleDetailsGameaccount = afterSaleDetailsGameaccount;
    this.afterSaleDetailsLayout = afterSaleDetailsLayout;
    this.afterSaleDetailsMobile = afterSaleDetailsMobile;
    this.afterSaleDetailsOrderInfoCode = afterSaleDetailsOrderInfoCode;
    this.afterSaleDetailsOrderInfoCompensation = afterSaleDetailsOrderInfoCompensation;
    this.afterSaleDetailsOrderInfoCompensationText = afterSaleDetailsOrderInfoCompensationText;
    this.afterSaleDetailsOrderInfoCreate = afterSaleDetailsOrderInfoCreate;
    this.afterSaleDetailsOrderInfoDeal = afterSaleDetailsOrderInfoDeal;
    this.afterSaleDetailsOrderInfoLayout = afterSaleDetailsOrderInfoLayout;
    this.afterSaleDetailsOrderInfoType = afterSaleDetailsOrderInfoType;
    this.afterSaleDetailsProductInfoImg = afterSaleDetailsProductInfoImg;
    this.afterSaleDetailsProductInfoLayout = afterSaleDetailsProductInfoLayout;
    this.afterSaleDetailsProductInfoPrice = afterSaleDetailsProductInfoPrice;
    this.afterSaleDetailsProductInfoSubtitle = afterSaleDetailsProductInfoSubtitle;
    this.afterSaleDetailsProductInfoTitle = afterSaleDetailsProductInfoTitle;
    this.afterSaleDetailsQq = afterSaleDetailsQq;
    this.afterSaleDetailsScheduleExpand = afterSaleDetailsScheduleExpand;
    this.afterSaleDetailsScheduleLayout = afterSaleDetailsScheduleLayout;
    this.afterSaleDetailsScheduleRv = afterSaleDetailsScheduleRv;
    this.afterSaleDetailsTime = afterSaleDetailsTime;
    this.afterSaleDetailsTimeText = afterSaleDetailsTimeText;
    this.afterSaleDetailsTip = afterSaleDetailsTip;
    this.afterSaleDetailsType = afterSaleDetailsType;
    this.afterSaleDetailsWechat = afterSaleDetailsWechat;
    this.afterSaleInformationRv = afterSaleInformationRv;
    this.conversationAfterSales = conversationAfterSales;
    this.conversationAfterSalesStateLayout = conversationAfterSalesStateLayout;
    this.iconClock = iconClock;
    this.llWorkOrderNode = llWorkOrderNode;
    this.questionDescLinea = questionDescLinea;
    this.rcWorkOrderNode = rcWorkOrderNode;
  }

  /**
   * Left to the subclass, whose implementation writes mViewModel.
   */
  public abstract void setViewModel(@Nullable AfterSaleDetailsViewModel viewModel);

  @Nullable
  public AfterSaleDetailsViewModel getViewModel() {
    // Returns null before setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_after_sale_details, attaches it to root only when
    // attachToRoot is true, and returns the binding built for that layout, cast to this type.
    return ViewDataBinding.<ActivityAfterSaleDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container until it
    // is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload called with a null root and attachToRoot set to
    // false.
    return ViewDataBinding.<ActivityAfterSaleDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_details, null, false, component);
  }

  public static ActivityAfterSaleDetailsBinding bind(@NonNull View view) {
    // The view passed in must be the root of an already inflated activity_after_sale_details
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it to this class, whose own
    // layout that id names.
    return (ActivityAfterSaleDetailsBinding)bind(component, view, R.layout.activity_after_sale_details);
  }
}
