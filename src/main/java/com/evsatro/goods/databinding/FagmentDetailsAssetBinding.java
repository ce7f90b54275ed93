/*
 * Gives typed references to the views of fagment_details_asset, a layout rooted at a
 * ConsecutiveScrollerLayout that holds several RecyclerViews along with label, tab and image
 * areas. The static inflate and bind factories pass that layout id to ViewDataBinding, which
 * builds the concrete subclass. The subclass finds each view and passes it to the protected
 * constructor, where it is stored in a public final field. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, so every path ends in
 * inflateInternal or the inherited bind.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;

public abstract class FagmentDetailsAssetBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConsecutiveScrollerLayout cslImag;

  /**
   * Typed as a plain View, so code that needs a specific widget API must cast it first.
   */
  @NonNull
  public final View icTransactionProcess;

  @NonNull
  public final ImageView ivVerifiedNumber;

  @NonNull
  public final LinearLayoutCompat llAssetLabel;

  @NonNull
  public final LinearLayoutCompat llGame;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayoutCompat llcAssetTopTab;

  @NonNull
  public final RecyclerView rcAssetLabel;

  @NonNull
  public final RecyclerView rcAssetTab;

  @NonNull
  public final RecyclerView rcAssetTopTab;

  @NonNull
  public final RecyclerView rcGoodsPropertyConfig;

  @NonNull
  public final RecyclerView rcImgs;

  @NonNull
  public final RecyclerView rcSiameseNumber;

  @NonNull
  public final RelativeLayout relaSiameseNumber;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ImageView siameseNumberImg;

  @NonNull
  public final Space spNoVerifiedNumber;

  @NonNull
  public final View viewAssetLabel;

  @NonNull
  public final LinearLayoutCompat viewAssetTopTab;

  /**
   * Nineteen views arrive in a fixed order and are stored without null checks; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected FagmentDetailsAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsecutiveScrollerLayout cslImag, View icTransactionProcess, ImageView ivVerifiedNumber,
      LinearLayoutCompat llAssetLabel, LinearLayoutCompat llGame, LinearLayout llMore,
      LinearLayoutCompat llcAssetTopTab, RecyclerView rcAssetLabel, RecyclerView rcAssetTab,
      RecyclerView rcAssetTopTab, RecyclerView rcGoodsPropertyConfig, RecyclerView rcImgs,
      RecyclerView rcSiameseNumber, RelativeLayout relaSiameseNumber, RelativeLayout rlBg,
      ImageView siameseNumberImg, Space spNoVerifiedNumber, View viewAssetLabel,
      LinearLayoutCompat viewAssetTopTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslImag = cslImag;
    this.icTransactionProcess = icTransactionProcess;
    this.ivVerifiedNumber = ivVerifiedNumber;
    this.llAssetLabel = llAssetLabel;
    this.llGame = llGame;
    this.llMore = llMore;
    this.llcAssetTopTab = llcAssetTopTab;
    this.rcAssetLabel = rcAssetLabel;
    this.rcAssetTab = rcAssetTab;
    this.rcAssetTopTab = rcAssetTopTab;
    this.rcGoodsPropertyConfig = rcGoodsPropertyConfig;
    this.rcImgs = rcImgs;
    this.rcSiameseNumber = rcSiameseNumber;
    this.relaSiameseNumber = relaSiameseNumber;
    this.rlBg = rlBg;
    this.siameseNumberImg = siameseNumberImg;
    this.spNoVerifiedNumber = spNoVerifiedNumber;
    this.viewAssetLabel = viewAssetLabel;
    this.viewAssetTopTab = viewAssetTopTab;
  }

  /**
   * root lends layout parameters to the inflated ConsecutiveScrollerLayout and becomes its parent
   * only if attachToRoot is true.
   */
  @NonNull
  public static FagmentDetailsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FagmentDetailsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FagmentDetailsAssetBinding>inflateInternal(inflater, R.layout.fagment_details_asset, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the returned root is unattached, and its layout_ attributes take
   * effect only once the caller adds it to a container.
   */
  @NonNull
  public static FagmentDetailsAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FagmentDetailsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FagmentDetailsAssetBinding>inflateInternal(inflater, R.layout.fagment_details_asset, null, false, component);
  }

  /**
   * Accepts only a view inflated from fagment_details_asset, since the overload below looks the
   * binding up by that layout id.
   */
  public static FagmentDetailsAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FagmentDetailsAssetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FagmentDetailsAssetBinding)bind(component, view, R.layout.fagment_details_asset);
  }
}
