/*
 * Binds the views of the activity_release_goods layout to typed fields and ties that layout to a
 * ReleaseGoodsViewModel. Callers get an instance either by inflating the layout through one of the
 * static inflate overloads or by wrapping an existing view with bind. Each path ends in a
 * ViewDataBinding helper that uses the same layout resource. The constructor stores every view
 * reference once in a final field. The view model is held in a bindable field that getViewModel
 * reads, and a concrete subclass must supply setViewModel.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

/**
 * Abstract because setViewModel has no body here, so the object returned by inflate or bind is
 * always an instance of a concrete subclass.
 */
public abstract class ActivityReleaseGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyWithRefund;

  @NonNull
  public final ConstraintLayout clBuyWithConfidenceData;

  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final RelativeLayout clSubmitTo;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imageView5;

  /**
   * Typed only as View, so callers must cast it themselves before using anything beyond the View
   * API.
   */
  @NonNull
  public final View includedLayout;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ImageView ivAutoScreenshotIcon;

  @NonNull
  public final ImageView ivEnsureInformationSecurity;

  @NonNull
  public final ImageView ivEssentialInformation;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final ImageView ivReferralTag;

  @NonNull
  public final ImageView ivRelieveCheck;

  @NonNull
  public final ImageView ivTeshuTag;

  @NonNull
  public final ImageView ivTuiTag;

  /**
   * Like includedLayout, this is a plain View, so nothing specific to its widget type is reachable
   * without a cast.
   */
  @NonNull
  public final View layoutShareActivity;

  @NonNull
  public final LinearLayoutCompat llBasic;

  @NonNull
  public final LinearLayoutCompat llEnsure;

  @NonNull
  public final NestedScrollView nsvReleaseGoods;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RelativeLayout relaPromoCode;

  @NonNull
  public final RecyclerView releaseGoodsAccountInfoRv;

  @NonNull
  public final ConstraintLayout releaseGoodsAutoScreenshotLayout;

  @NonNull
  public final TitleBar releaseGoodsBar;

  @NonNull
  public final LinearLayout releaseGoodsBaseInfoLayout;

  @NonNull
  public final RecyclerView releaseGoodsBaseInfoRv;

  @NonNull
  public final ShapeableImageView releaseGoodsGameIcon;

  @NonNull
  public final ProgressRelativeLayout releaseGoodsProgress;

  @NonNull
  public final TextView releaseGoodsRelievedCancel;

  @NonNull
  public final LinearLayout releaseGoodsRelievedLayout;

  @NonNull
  public final TextView releaseGoodsRelievedText;

  @NonNull
  public final TextView releaseGoodsRelievedTip;

  @NonNull
  public final LinearLayout releaseGoodsSafeguardInfoLayout;

  @NonNull
  public final RecyclerView releaseGoodsSafeguardInfoRv;

  @NonNull
  public final RelativeLayout releaseGoodsSaleTypeLayout;

  @NonNull
  public final RecyclerView releaseGoodsSaleTypeRv;

  @NonNull
  public final RecyclerView releaseGoodsScreenshotRv;

  @NonNull
  public final RelativeLayout releaseGoodsShotRangeLayout;

  @NonNull
  public final RecyclerView releaseGoodsShotRangeRv;

  @NonNull
  public final LinearLayoutCompat rlScreenshotType;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is the androidx.legacy Space widget, not android.widget.Space, and callers should import
   * the matching type.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvAutoScreenshotTip;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEnsureInformationSecurity;

  @NonNull
  public final TextView tvEssentialInformation;

  @NonNull
  public final TextView tvExposureTipNumber;

  @NonNull
  public final TextView tvSelectServerRegion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewTipBg;

  @NonNull
  public final View viewTipLain;

  @Bindable
  protected ReleaseGoodsViewModel mViewModel;

  /**
   * Each view argument is copied into the field of the same name in declaration order. Adding or
   * removing a view means changing this signature, the field list and every call to the
   * constructor together.
   */
  protected ActivityReleaseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyWithRefund, ConstraintLayout clBuyWithConfidenceData,
      ConstraintLayout clGameInfo, RelativeLayout clSubmitTo, Guideline glLine,
      ImageView imageView5, View includedLayout, EditText inputCode, ImageView ivAutoScreenshotIcon,
      ImageView ivEnsureInformationSecurity, ImageView ivEssentialInformation, ImageView ivHotTag,
      ImageView ivReferralTag, ImageView ivRelieveCheck, ImageView ivTeshuTag, ImageView ivTuiTag,
      View layoutShareActivity, LinearLayoutCompat llBasic, LinearLayoutCompat llEnsure,
      NestedScrollView nsvReleaseGoods, TextView refreshText, RelativeLayout relaPromoCode,
      RecyclerView releaseGoodsAccountInfoRv,
      ConstraintLayout releaseGoodsAutoScreenshotLayout, TitleBar releaseGoodsBar,
      LinearLayout releaseGoodsBaseInfoLayout, RecyclerView releaseGoodsBaseInfoRv,
      ShapeableImageView releaseGoodsGameIcon, ProgressRelativeLayout releaseGoodsProgress,
      TextView releaseGoodsRelievedCancel, LinearLayout releaseGoodsRelievedLayout,
      TextView releaseGoodsRelievedText, TextView releaseGoodsRelievedTip,
      LinearLayout releaseGoodsSafeguardInfoLayout, RecyclerView releaseGoodsSafeguardInfoRv,
      RelativeLayout releaseGoodsSaleTypeLayout, RecyclerView releaseGoodsSaleTypeRv,
      RecyclerView releaseGoodsScreenshotRv, RelativeLayout releaseGoodsShotRangeLayout,
      RecyclerView releaseGoodsShotRangeRv, LinearLayoutCompat rlScreenshotType,
      RelativeLayout rlTitle, Space spacer, TextView tvAutoScreenshotTip, TextView tvBack,
      TextView tvEnsureInformationSecurity, TextView tvEssentialInformation,
      TextView tvExposureTipNumber, TextView tvSelectServerRegion, TextView tvSubmit,
      View viewTipBg, View viewTipLain) {
    // The super call must come first and passes the binding component, root view and local field
    // count on to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyWithRefund = buyWithRefund;
    this.clBuyWithConfidenceData = clBuyWithConfidenceData;
    this.clGameInfo = clGameInfo;
    this.clSubmitTo = clSubmitTo;
    this.glLine = glLine;
    this.imageView5 = imageView5;
    this.includedLayout = includedLayout;
    this.inputCode = inputCode;
    this.ivAutoScreenshotIcon = ivAutoScreenshotIcon;
    this.ivEnsureInformationSecurity = ivEnsureInformationSecurity;
    this.ivEssentialInformation = ivEssentialInformation;
    this.ivHotTag = ivHotTag;
    this.ivReferralTag = ivReferralTag;
    this.ivRelieveCheck = ivRelieveCheck;
    this.ivTeshuTag = ivTeshuTag;
    this.ivTuiTag = ivTuiTag;
    this.layoutShareActivity = layoutShareActivity;
    this.llBasic = llBasic;
    this.llEnsure = llEnsure;
    this.nsvReleaseGoods = nsvReleaseGoods;
    this.refreshText = refreshText;
    this.relaPromoCode = relaPromoCode;
    this.releaseGoodsAccountInfoRv = releaseGoodsAccountInfoRv;
    this.releaseGoodsAutoScreenshotLayout = releaseGoodsAutoScreenshotLayout;
    this.releaseGoodsBar = releaseGoodsBar;
    this.releaseGoodsBaseInfoLayout = releaseGoodsBaseInfoLayout;
    this.releaseGoodsBaseInfoRv = releaseGoodsBaseInfoRv;
    this.releaseGoodsGameIcon = releaseGoodsGameIcon;
    this.releaseGoodsProgress = releaseGoodsProgress;
    this.releaseGoodsRelievedCancel = releaseGoodsRelievedCancel;
    this.releaseGoodsRelievedLayout = releaseGoodsRelievedLayout;
    this.releaseGoodsRelievedText = releaseGoodsRelievedText;
    this.releaseGoodsRelievedTip = releaseGoodsRelievedTip;
    this.releaseGoodsSafeguardInfoLayout = releaseGoodsSafeguardInfoLayout;
    this.releaseGoodsSafeguardInfoRv = releaseGoodsSafeguardInfoRv;
    this.releaseGoodsSaleTypeLayout = releaseGoodsSaleTypeLayout;
    this.releaseGoodsSaleTypeRv = releaseGoodsSaleTypeRv;
    this.releaseGoodsScreenshotRv = releaseGoodsScreenshotRv;
    this.releaseGoodsShotRangeLayout = releaseGoodsShotRangeLayout;
    this.releaseGoodsShotRangeRv = releaseGoodsShotRangeRv;
    this.rlScreenshotType = rlScreenshotType;
    this.rlTitle = rlTitle;
    this.spacer = spacer;
    this.tvAutoScreenshotTip = tvAutoScreenshotTip;
    this.tvBack = tvBack;
    this.tvEnsureInformationSecurity = tvEnsureInformationSecurity;
    this.tvEssentialInformation = tvEssentialInformation;
    this.tvExposureTipNumber = tvExposureTipNumber;
    this.tvSelectServerRegion = tvSelectServerRegion;
    this.tvSubmit = tvSubmit;
    this.viewTipBg = viewTipBg;
    this.viewTipLain = viewTipLain;
  }

  /**
   * Left to the subclass, which decides how the new model is stored and how the bound views are
   * refreshed. Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ReleaseGoodsViewModel viewModel);

  /**
   * Returns the stored field without any check, so callers must handle null before any model has
   * been set.
   */
  @Nullable
  public ReleaseGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so this overload behaves like the
    // deprecated four-argument one with that component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All attach-to-parent inflation funnels through here. If attachToRoot is true the inflated
    // tree is added to root, and when root is null there is nothing to attach to.
    return ViewDataBinding.<ActivityReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_release_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, again filling in DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned binding's root view is
    // detached and the caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_release_goods, null, false, component);
  }

  public static ActivityReleaseGoodsBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, and uses the default
    // component like the other shorthand overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind call is given this layout's resource id so the result
    // matches the layout, and the cast narrows the general binding it returns to this class.
    return (ActivityReleaseGoodsBinding)bind(component, view, R.layout.activity_release_goods);
  }
}
