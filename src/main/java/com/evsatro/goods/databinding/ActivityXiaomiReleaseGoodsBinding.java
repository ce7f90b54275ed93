/*
 * Gives typed, final references to the views of a release-goods layout, plus the view model that
 * the layout binds to. A concrete subclass implements setViewModel and passes the looked-up views
 * to the protected constructor, which only stores them. Callers get an instance through inflate,
 * which builds the layout resource, or through bind, which attaches to a view tree already
 * inflated from that resource. The overloads that take no component use DataBindingUtil's default
 * component.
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
import com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityXiaomiReleaseGoodsBinding extends ViewDataBinding {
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
   * includedLayout, layoutShareActivity, viewTipBg and viewTipLain are typed as plain View, so
   * reaching anything inside them takes a separate lookup or cast.
   */
  @NonNull
  public final View includedLayout;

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
  public final RecyclerView releaseGoodsAccountInfoRv;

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
  public final RelativeLayout rlTitle;

  @NonNull
  public final Space spacer;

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

  /**
   * Holds the view model stored through setViewModel; it is null until one is set.
   */
  @Bindable
  protected XiaomiReleaseGoodsViewModel mViewModel;

  /**
   * The parameters map positionally onto the fields, so a subclass must pass the views in exactly
   * this order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityXiaomiReleaseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyWithRefund, ConstraintLayout clBuyWithConfidenceData,
      ConstraintLayout clGameInfo, RelativeLayout clSubmitTo, Guideline glLine, ImageView imageView5,
      View includedLayout, ImageView ivEnsureInformationSecurity, ImageView ivEssentialInformation,
      ImageView ivHotTag, ImageView ivReferralTag, ImageView ivRelieveCheck, ImageView ivTeshuTag,
      ImageView ivTuiTag, View layoutShareActivity, LinearLayoutCompat llBasic,
      LinearLayoutCompat llEnsure, NestedScrollView nsvReleaseGoods, TextView refreshText,
      RecyclerView releaseGoodsAccountInfoRv, TitleBar releaseGoodsBar,
      LinearLayout releaseGoodsBaseInfoLayout, RecyclerView releaseGoodsBaseInfoRv,
      ShapeableImageView releaseGoodsGameIcon, ProgressRelativeLayout releaseGoodsProgress,
      TextView releaseGoodsRelievedCancel, LinearLayout releaseGoodsRelievedLayout,
      TextView releaseGoodsRelievedText, TextView releaseGoodsRelievedTip,
      LinearLayout releaseGoodsSafeguardInfoLayout, RecyclerView releaseGoodsSafeguardInfoRv,
      RelativeLayout releaseGoodsSaleTypeLayout, RecyclerView releaseGoodsSaleTypeRv,
      RelativeLayout rlTitle, Space spacer, TextView tvBack, TextView tvEnsureInformationSecurity,
      TextView tvEssentialInformation, TextView tvExposureTipNumber, TextView tvSelectServerRegion,
      TextView tvSubmit, View viewTipBg, View viewTipLain) {
    // The base class keeps the component and root. Each final view field can only be assigned
    // here, once.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyWithRefund = buyWithRefund;
    this.clBuyWithConfidenceData = clBuyWithConfidenceData;
    this.clGameInfo = clGameInfo;
    this.clSubmitTo = clSubmitTo;
    this.glLine = glLine;
    this.imageView5 = imageView5;
    this.includedLayout = includedLayout;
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
    this.releaseGoodsAccountInfoRv = releaseGoodsAccountInfoRv;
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
    this.rlTitle = rlTitle;
    this.spacer = spacer;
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
   * Implemented by the concrete binding; getViewModel only returns whatever mViewModel currently
   * holds.
   */
  public abstract void setViewModel(@Nullable XiaomiReleaseGoodsViewModel viewModel);

  /**
   * Returns null before any view model is set, or after null was passed in.
   */
  @Nullable
  public XiaomiReleaseGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityXiaomiReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource through inflateInternal using the given component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ActivityXiaomiReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityXiaomiReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_xiaomi_release_goods, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is passed, so the result is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityXiaomiReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot to inflateInternal, leaving the result
   * detached.
   */
  @NonNull
  @Deprecated
  public static ActivityXiaomiReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityXiaomiReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_xiaomi_release_goods, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityXiaomiReleaseGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiaomiReleaseGoodsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns the binding for the view and this layout id; the cast relies on the
    // view having come from that layout.
    return (ActivityXiaomiReleaseGoodsBinding)bind(bindingComponent, view, R.layout.activity_xiaomi_release_goods);
  }
}
