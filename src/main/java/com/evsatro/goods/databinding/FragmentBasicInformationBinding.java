/*
 * Gives typed references to the views of fragment_basic_information, a layout built from several
 * RecyclerViews inside grouped layouts plus icon and tip views. It also holds the
 * ReleaseGoodsViewModel that the layout's binding expressions may read. Callers create it through
 * the static inflate and bind factories, which pass the layout id to ViewDataBinding. The concrete
 * subclass then finds the views, feeds them to the protected constructor and implements
 * setViewModel. The model lives in the @Bindable mViewModel field, which getViewModel reads back,
 * so it stays null until something stores a model there.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel;

public abstract class FragmentBasicInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final ImageView ivAutoScreenshotIcon;

  @NonNull
  public final LinearLayout releaseGoodsAccountInfoLayout;

  @NonNull
  public final RecyclerView releaseGoodsAccountInfoRv;

  @NonNull
  public final ConstraintLayout releaseGoodsAutoScreenshotLayout;

  @NonNull
  public final LinearLayout releaseGoodsBaseInfoLayout;

  @NonNull
  public final RecyclerView releaseGoodsBaseInfoRv;

  @NonNull
  public final ShapeableImageView releaseGoodsGameIcon;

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
  public final TextView tvAutoScreenshotTip;

  @NonNull
  public final TextView tvSelectServerRegion;

  @Bindable
  protected ReleaseGoodsViewModel mViewModel;

  /**
   * Sixteen views are stored in declaration order without null checks; mViewModel is left
   * untouched here.
   */
  protected FragmentBasicInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGameInfo, ImageView ivAutoScreenshotIcon,
      LinearLayout releaseGoodsAccountInfoLayout, RecyclerView releaseGoodsAccountInfoRv,
      ConstraintLayout releaseGoodsAutoScreenshotLayout, LinearLayout releaseGoodsBaseInfoLayout,
      RecyclerView releaseGoodsBaseInfoRv, ShapeableImageView releaseGoodsGameIcon,
      RelativeLayout releaseGoodsSaleTypeLayout, RecyclerView releaseGoodsSaleTypeRv,
      RecyclerView releaseGoodsScreenshotRv, RelativeLayout releaseGoodsShotRangeLayout,
      RecyclerView releaseGoodsShotRangeRv, LinearLayoutCompat rlScreenshotType,
      TextView tvAutoScreenshotTip, TextView tvSelectServerRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfo = clGameInfo;
    this.ivAutoScreenshotIcon = ivAutoScreenshotIcon;
    this.releaseGoodsAccountInfoLayout = releaseGoodsAccountInfoLayout;
    this.releaseGoodsAccountInfoRv = releaseGoodsAccountInfoRv;
    this.releaseGoodsAutoScreenshotLayout = releaseGoodsAutoScreenshotLayout;
    this.releaseGoodsBaseInfoLayout = releaseGoodsBaseInfoLayout;
    this.releaseGoodsBaseInfoRv = releaseGoodsBaseInfoRv;
    this.releaseGoodsGameIcon = releaseGoodsGameIcon;
    this.releaseGoodsSaleTypeLayout = releaseGoodsSaleTypeLayout;
    this.releaseGoodsSaleTypeRv = releaseGoodsSaleTypeRv;
    this.releaseGoodsScreenshotRv = releaseGoodsScreenshotRv;
    this.releaseGoodsShotRangeLayout = releaseGoodsShotRangeLayout;
    this.releaseGoodsShotRangeRv = releaseGoodsShotRangeRv;
    this.rlScreenshotType = rlScreenshotType;
    this.tvAutoScreenshotTip = tvAutoScreenshotTip;
    this.tvSelectServerRegion = tvSelectServerRegion;
  }

  /**
   * Left abstract so the concrete binding decides how a new model, or null, is stored and applied
   * to the views.
   */
  public abstract void setViewModel(@Nullable ReleaseGoodsViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null if no model has been stored.
   */
  @Nullable
  public ReleaseGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root provides layout parameters and adopts the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicInformationBinding>inflateInternal(inflater, R.layout.fragment_basic_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved until a container
   * adopts it.
   */
  @NonNull
  public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicInformationBinding>inflateInternal(inflater, R.layout.fragment_basic_information, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_basic_information, since the overload below
   * keys its lookup on that layout id.
   */
  public static FragmentBasicInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicInformationBinding)bind(component, view, R.layout.fragment_basic_information);
  }
}
