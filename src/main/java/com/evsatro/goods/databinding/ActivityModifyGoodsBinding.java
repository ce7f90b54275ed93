/*
 * Declares typed handles for every view in the modify goods screen layout and a slot for its
 * ModifyGoodsViewModel, along with static factories that inflate or bind that layout. A subclass
 * supplies each view through the constructor, which stores it in a final field, and implements
 * setViewModel. The inflate overloads all reach inflateInternal with activity_modify_goods, and
 * the bind overloads reach the base bind with the same resource. Each one returns the subclass
 * instance typed as this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityModifyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final RelativeLayout clSubmitTo;

  /**
   * A ConstraintLayout guideline: it only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivAutoScreenshotIcon;

  @NonNull
  public final ImageView ivEnsureInformationSecurity;

  @NonNull
  public final ImageView ivEssentialInformation;

  @NonNull
  public final LinearLayoutCompat llBasic;

  @NonNull
  public final LinearLayoutCompat llEnsure;

  /**
   * One of six RecyclerViews here. This class only holds them and sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView modifyGoodsAccountInfoRv;

  @NonNull
  public final TitleBar modifyGoodsBar;

  @NonNull
  public final LinearLayout modifyGoodsBaseInfoLayout;

  @NonNull
  public final RecyclerView modifyGoodsBaseInfoRv;

  @NonNull
  public final ProgressRelativeLayout modifyGoodsProgress;

  @NonNull
  public final LinearLayout modifyGoodsSafeguardInfoLayout;

  @NonNull
  public final RecyclerView modifyGoodsSafeguardInfoRv;

  @NonNull
  public final RecyclerView modifyGoodsScreenshotRv;

  @NonNull
  public final NestedScrollView nsvReleaseGoods;

  @NonNull
  public final ConstraintLayout releaseGoodsAutoScreenshotLayout;

  @NonNull
  public final ShapeableImageView releaseGoodsGameIcon;

  @NonNull
  public final RelativeLayout releaseGoodsSaleTypeLayout;

  @NonNull
  public final RecyclerView releaseGoodsSaleTypeRv;

  @NonNull
  public final RelativeLayout releaseGoodsShotRangeLayout;

  @NonNull
  public final RecyclerView releaseGoodsShotRangeRv;

  @NonNull
  public final LinearLayoutCompat rlScreenshotType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAutoScreenshotTip;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEnsureInformationSecurity;

  @NonNull
  public final TextView tvEssentialInformation;

  @NonNull
  public final TextView tvSelectServerRegion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewTipBg;

  @NonNull
  public final View viewTipLain;

  /**
   * Holds the model stored by the subclass's setViewModel, and is read back through getViewModel.
   */
  @Bindable
  protected ModifyGoodsViewModel mViewModel;

  /**
   * The parameter order must match the argument order the subclass uses. Many parameters share a
   * type, such as the six RecyclerViews and six TextViews, so a swap would still compile but put
   * views in the wrong fields.
   */
  protected ActivityModifyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameInfo, RelativeLayout clSubmitTo, Guideline glLine,
      ImageView ivAutoScreenshotIcon, ImageView ivEnsureInformationSecurity,
      ImageView ivEssentialInformation, LinearLayoutCompat llBasic, LinearLayoutCompat llEnsure,
      RecyclerView modifyGoodsAccountInfoRv, TitleBar modifyGoodsBar,
      LinearLayout modifyGoodsBaseInfoLayout, RecyclerView modifyGoodsBaseInfoRv,
      ProgressRelativeLayout modifyGoodsProgress, LinearLayout modifyGoodsSafeguardInfoLayout,
      RecyclerView modifyGoodsSafeguardInfoRv, RecyclerView modifyGoodsScreenshotRv,
      NestedScrollView nsvReleaseGoods, ConstraintLayout releaseGoodsAutoScreenshotLayout,
      ShapeableImageView releaseGoodsGameIcon, RelativeLayout releaseGoodsSaleTypeLayout,
      RecyclerView releaseGoodsSaleTypeRv, RelativeLayout releaseGoodsShotRangeLayout,
      RecyclerView releaseGoodsShotRangeRv, LinearLayoutCompat rlScreenshotType,
      RelativeLayout rlTitle, TextView tvAutoScreenshotTip, TextView tvBack,
      TextView tvEnsureInformationSecurity, TextView tvEssentialInformation,
      TextView tvSelectServerRegion, TextView tvSubmit, View viewTipBg, View viewTipLain) {
    // _localFieldCount is the number of observable values the base class may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfo = clGameInfo;
    this.clSubmitTo = clSubmitTo;
    this.glLine = glLine;
    this.ivAutoScreenshotIcon = ivAutoScreenshotIcon;
    this.ivEnsureInformationSecurity = ivEnsureInformationSecurity;
    this.ivEssentialInformation = ivEssentialInformation;
    this.llBasic = llBasic;
    this.llEnsure = llEnsure;
    this.modifyGoodsAccountInfoRv = modifyGoodsAccountInfoRv;
    this.modifyGoodsBar = modifyGoodsBar;
    this.modifyGoodsBaseInfoLayout = modifyGoodsBaseInfoLayout;
    this.modifyGoodsBaseInfoRv = modifyGoodsBaseInfoRv;
    this.modifyGoodsProgress = modifyGoodsProgress;
    this.modifyGoodsSafeguardInfoLayout = modifyGoodsSafeguardInfoLayout;
    this.modifyGoodsSafeguardInfoRv = modifyGoodsSafeguardInfoRv;
    this.modifyGoodsScreenshotRv = modifyGoodsScreenshotRv;
    this.nsvReleaseGoods = nsvReleaseGoods;
    this.releaseGoodsAutoScreenshotLayout = releaseGoodsAutoScreenshotLayout;
    this.releaseGoodsGameIcon = releaseGoodsGameIcon;
    this.releaseGoodsSaleTypeLayout = releaseGoodsSaleTypeLayout;
    this.releaseGoodsSaleTypeRv = releaseGoodsSaleTypeRv;
    this.releaseGoodsShotRangeLayout = releaseGoodsShotRangeLayout;
    this.releaseGoodsShotRangeRv = releaseGoodsShotRangeRv;
    this.rlScreenshotType = rlScreenshotType;
    this.rlTitle = rlTitle;
    this.tvAutoScreenshotTip = tvAutoScreenshotTip;
    this.tvBack = tvBack;
    this.tvEnsureInformationSecurity = tvEnsureInformationSecurity;
    this.tvEssentialInformation = tvEssentialInformation;
    this.tvSelectServerRegion = tvSelectServerRegion;
    this.tvSubmit = tvSubmit;
    this.viewTipBg = viewTipBg;
    this.viewTipLain = viewTipLain;
  }

  /**
   * Implemented by the subclass. getViewModel returns whatever the subclass stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ModifyGoodsViewModel viewModel);

  @Nullable
  public ModifyGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_modify_goods for the given parent. When attachToRoot is false, the parent
    // only supplies layout params.
    return ViewDataBinding.<ActivityModifyGoodsBinding>inflateInternal(inflater, R.layout.activity_modify_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root has no parent layout params, and the caller
    // must add it to a view tree.
    return ViewDataBinding.<ActivityModifyGoodsBinding>inflateInternal(inflater, R.layout.activity_modify_goods, null, false, component);
  }

  public static ActivityModifyGoodsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type because the layout
    // resource decides which binding class is created.
    return (ActivityModifyGoodsBinding)bind(component, view, R.layout.activity_modify_goods);
  }
}
