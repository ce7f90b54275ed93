/*
 * Holds typed references to the views of the activity_re_release_goods layout together with a
 * bindable ReReleaseGoodsViewModel, and provides static factories that produce a binding for that
 * layout. The inflate overloads inflate R.layout.activity_re_release_goods through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts. The class is abstract: setViewModel and the rebinding logic belong to a
 * concrete subclass, which resolves every view and hands it to the protected constructor.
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
import com.evsatro.goods.ui.activity.manage.reRelease.ReReleaseGoodsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

/**
 * Callers work against this type, while the object they actually receive is the concrete subclass
 * created by inflateInternal or bind.
 */
public abstract class ActivityReReleaseGoodsBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned once from the constructor argument of the same
   * name, so the references never change for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final RelativeLayout clSubmitTo;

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

  @NonNull
  public final RecyclerView modifyGoodsAccountInfoRv;

  @NonNull
  public final TitleBar modifyGoodsBar;

  @NonNull
  public final RecyclerView modifyGoodsBaseInfoRv;

  @NonNull
  public final ProgressRelativeLayout modifyGoodsProgress;

  @NonNull
  public final RecyclerView modifyGoodsSafeguardInfoRv;

  @NonNull
  public final RecyclerView modifyGoodsScreenshotRv;

  @NonNull
  public final NestedScrollView nsvReleaseGoods;

  @NonNull
  public final ConstraintLayout releaseGoodsAutoScreenshotLayout;

  @NonNull
  public final LinearLayout releaseGoodsBaseInfoLayout;

  @NonNull
  public final ShapeableImageView releaseGoodsGameIcon;

  @NonNull
  public final LinearLayout releaseGoodsSafeguardInfoLayout;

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
   * Protected so that the subclass's setViewModel can write it; it stays null until a view model
   * is set.
   */
  @Bindable
  protected ReReleaseGoodsViewModel mViewModel;

  /**
   * Arguments are positional and several share a type: six are RecyclerView and six are TextView.
   * A caller that swaps two of them still compiles but wires the wrong view into a field.
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ActivityReReleaseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameInfo, RelativeLayout clSubmitTo, Guideline glLine,
      ImageView ivAutoScreenshotIcon, ImageView ivEnsureInformationSecurity,
      ImageView ivEssentialInformation, LinearLayoutCompat llBasic, LinearLayoutCompat llEnsure,
      RecyclerView modifyGoodsAccountInfoRv, TitleBar modifyGoodsBar,
      RecyclerView modifyGoodsBaseInfoRv, ProgressRelativeLayout modifyGoodsProgress,
      RecyclerView modifyGoodsSafeguardInfoRv, RecyclerView modifyGoodsScreenshotRv,
      NestedScrollView nsvReleaseGoods, ConstraintLayout releaseGoodsAutoScreenshotLayout,
      LinearLayout releaseGoodsBaseInfoLayout, ShapeableImageView releaseGoodsGameIcon,
      LinearLayout releaseGoodsSafeguardInfoLayout, RelativeLayout releaseGoodsSaleTypeLayout,
      RecyclerView releaseGoodsSaleTypeRv, RelativeLayout releaseGoodsShotRangeLayout,
      RecyclerView releaseGoodsShotRangeRv, LinearLayoutCompat rlScreenshotType,
      RelativeLayout rlTitle, TextView tvAutoScreenshotTip, TextView tvBack,
      TextView tvEnsureInformationSecurity, TextView tvEssentialInformation,
      TextView tvSelectServerRegion, TextView tvSubmit, View viewTipBg, View viewTipLain) {
    // Java requires the base constructor to run first; it receives the component, the root view
    // and the slot count before any view field is assigned.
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
    this.modifyGoodsBaseInfoRv = modifyGoodsBaseInfoRv;
    this.modifyGoodsProgress = modifyGoodsProgress;
    this.modifyGoodsSafeguardInfoRv = modifyGoodsSafeguardInfoRv;
    this.modifyGoodsScreenshotRv = modifyGoodsScreenshotRv;
    this.nsvReleaseGoods = nsvReleaseGoods;
    this.releaseGoodsAutoScreenshotLayout = releaseGoodsAutoScreenshotLayout;
    this.releaseGoodsBaseInfoLayout = releaseGoodsBaseInfoLayout;
    this.releaseGoodsGameIcon = releaseGoodsGameIcon;
    this.releaseGoodsSafeguardInfoLayout = releaseGoodsSafeguardInfoLayout;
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
   * The concrete binding supplies this method. getViewModel reflects only what that implementation
   * stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable ReReleaseGoodsViewModel viewModel);

  @Nullable
  public ReReleaseGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true and root is non-null, LayoutInflater
    // adds the inflated tree to root; root also supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so the binding that inflateInternal creates for
    // this layout id must be of this class.
    return ViewDataBinding.<ActivityReReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_re_release_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, for callers that attach the view themselves, such as passing
    // binding.getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<ActivityReReleaseGoodsBinding>inflateInternal(inflater, R.layout.activity_re_release_goods, null, false, component);
  }

  /**
   * Used for a view tree that was already inflated from activity_re_release_goods rather than
   * inflated here.
   */
  public static ActivityReReleaseGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReReleaseGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind builds the binding for that layout; the cast assumes
    // that binding is of this class.
    return (ActivityReReleaseGoodsBinding)bind(component, view, R.layout.activity_re_release_goods);
  }
}
