/*
 * Exposes the views of the goods_activity_recycle_account layout as typed final fields, one for
 * each view with an id. Callers get an instance from the static inflate overloads, which build the
 * view tree from that layout, or from bind, which wraps a tree that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding. The fields are filled once by
 * the constructor and are only read after that, for example rvGames and rvAccountAssets for the
 * two lists and the two MarqueeView fields for the notice row.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.res.marqueeview.MarqueeView;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * The class is abstract, so a concrete subclass decides which inflated view fills each field. This
 * class only stores the views and offers the factory methods, which cast the ViewDataBinding the
 * library produces for this layout to this type.
 */
public abstract class GoodsActivityRecycleAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clAccountAssets;

  @NonNull
  public final LinearLayout clFaq;

  @NonNull
  public final ConstraintLayout clRecycleGamesSelection;

  @NonNull
  public final ConstraintLayout clRecycleUnderstand;

  @NonNull
  public final ImageView imgPanda;

  @NonNull
  public final ImageView imgPandaBg;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountAssetsIndicator;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOrgDesc;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final MarqueeView marqueeViewNoticeAmount;

  @NonNull
  public final MarqueeView marqueeViewNoticeName;

  @NonNull
  public final RelativeLayout reRecycleAvailableGames;

  @NonNull
  public final RecyclerView rvAccountAssets;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final MediumFontTextView tvAccountAssetsTitle;

  @NonNull
  public final TextView tvRecycleAvailableGames;

  @NonNull
  public final MediumFontTextView tvRecycleGamesSelectionTips;

  @NonNull
  public final MediumFontTextView tvRecycleUnderstand;

  @NonNull
  public final View viewStatusBar;

  /**
   * Takes the binding component, the root view and the count of observable local fields for the
   * base class, then one argument per view. The views come in alphabetical order of field name,
   * not in layout order. A subclass must keep exactly this order: there are four ImageView and six
   * LinearLayout arguments, and two of the same type can swap without any compile error.
   */
  protected GoodsActivityRecycleAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clAccountAssets, LinearLayout clFaq, ConstraintLayout clRecycleGamesSelection,
      ConstraintLayout clRecycleUnderstand, ImageView imgPanda, ImageView imgPandaBg, ImageView imgTitle,
      ImageView ivBack, LinearLayout llAccountAssetsIndicator, LinearLayout llNotice, LinearLayout llOrgDesc,
      LinearLayout llTitleBar, MarqueeView marqueeViewNoticeAmount, MarqueeView marqueeViewNoticeName,
      RelativeLayout reRecycleAvailableGames, RecyclerView rvAccountAssets, RecyclerView rvGames,
      MediumFontTextView tvAccountAssetsTitle, TextView tvRecycleAvailableGames,
      MediumFontTextView tvRecycleGamesSelectionTips, MediumFontTextView tvRecycleUnderstand, View viewStatusBar) {
    // The base class is set up before any field is assigned; it keeps the root view that getRoot
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountAssets = clAccountAssets;
    this.clFaq = clFaq;
    this.clRecycleGamesSelection = clRecycleGamesSelection;
    this.clRecycleUnderstand = clRecycleUnderstand;
    this.imgPanda = imgPanda;
    this.imgPandaBg = imgPandaBg;
    this.imgTitle = imgTitle;
    this.ivBack = ivBack;
    this.llAccountAssetsIndicator = llAccountAssetsIndicator;
    this.llNotice = llNotice;
    this.llOrgDesc = llOrgDesc;
    this.llTitleBar = llTitleBar;
    this.marqueeViewNoticeAmount = marqueeViewNoticeAmount;
    this.marqueeViewNoticeName = marqueeViewNoticeName;
    this.reRecycleAvailableGames = reRecycleAvailableGames;
    this.rvAccountAssets = rvAccountAssets;
    this.rvGames = rvGames;
    this.tvAccountAssetsTitle = tvAccountAssetsTitle;
    this.tvRecycleAvailableGames = tvRecycleAvailableGames;
    this.tvRecycleGamesSelectionTips = tvRecycleGamesSelectionTips;
    this.tvRecycleUnderstand = tvRecycleUnderstand;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Inflates the layout with the default binding component. With attachToRoot true the new tree is
   * added to root; with root null the top view's layout params are not resolved against a parent.
   */
  @NonNull
  public static GoodsActivityRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the three-argument inflate ends here. It passes
   * R.layout.goods_activity_recycle_account so the library inflates that layout, and the result is
   * returned as this type.
   */
  @NonNull
  @Deprecated
  public static GoodsActivityRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsActivityRecycleAccountBinding>inflateInternal(inflater, R.layout.goods_activity_recycle_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it forwards the default component to the overload below, which passes
   * a null root and attachToRoot false, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GoodsActivityRecycleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsActivityRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsActivityRecycleAccountBinding>inflateInternal(inflater, R.layout.goods_activity_recycle_account, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component. The view should
   * be the root of that tree, because the layout id passed on tells the library which layout it
   * came from.
   */
  public static GoodsActivityRecycleAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does no type check of its own: the cast succeeds only if the library returns a binding of this
   * type for the given layout id.
   */
  @Deprecated
  public static GoodsActivityRecycleAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsActivityRecycleAccountBinding)bind(component, view, R.layout.goods_activity_recycle_account);
  }
}
