/*
 * Abstract data binding for the item_current_bargain layout that exposes its containers, icons,
 * price-list RecyclerView, spacer and text/button views as public final fields. Each inflate and
 * bind overload either supplies DataBindingUtil's default component or takes one explicitly, then
 * defers to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Through
 * those calls the data binding library returns the concrete instance and passes the views to the
 * protected constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;

/**
 * Declares no variables, so it holds views only; the concrete subclass is supplied through
 * inflateInternal and bind.
 */
public abstract class ItemCurrentBargainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtnList;

  @NonNull
  public final ConstraintLayout clCurrentBargainPriceList;

  @NonNull
  public final ConstraintLayout clCurrentBargaining;

  @NonNull
  public final ImageView ivCurrentBargaining;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final LinearLayoutCompat llBtnListEnd;

  @NonNull
  public final LinearLayoutCompat llBtnListInProgress;

  @NonNull
  public final RecyclerView rvBargainPriceList;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBargainPricePeople;

  @NonNull
  public final TextView tvBargainPriceTitle;

  @NonNull
  public final TextView tvBtnAgainOffer;

  @NonNull
  public final TextView tvBtnAgreeOffer;

  @NonNull
  public final TextView tvBtnContactService;

  @NonNull
  public final TextView tvBtnEndBargain;

  @NonNull
  public final TextView tvBtnRefuse;

  @NonNull
  public final TextView tvContactServiceTip;

  @NonNull
  public final TextView tvCurrentBargaining;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * _localFieldCount goes to the base class as the number of observable slots; each view argument
   * is stored unchanged in the matching field.
   */
  protected ItemCurrentBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtnList, ConstraintLayout clCurrentBargainPriceList,
      ConstraintLayout clCurrentBargaining, ImageView ivCurrentBargaining, ImageView ivPayStatus,
      LinearLayoutCompat llBtnListEnd, LinearLayoutCompat llBtnListInProgress,
      RecyclerView rvBargainPriceList, Space space, TextView tvBargainPricePeople,
      TextView tvBargainPriceTitle, TextView tvBtnAgainOffer, TextView tvBtnAgreeOffer,
      TextView tvBtnContactService, TextView tvBtnEndBargain, TextView tvBtnRefuse,
      TextView tvContactServiceTip, TextView tvCurrentBargaining, TextView tvPayStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnList = clBtnList;
    this.clCurrentBargainPriceList = clCurrentBargainPriceList;
    this.clCurrentBargaining = clCurrentBargaining;
    this.ivCurrentBargaining = ivCurrentBargaining;
    this.ivPayStatus = ivPayStatus;
    this.llBtnListEnd = llBtnListEnd;
    this.llBtnListInProgress = llBtnListInProgress;
    this.rvBargainPriceList = rvBargainPriceList;
    this.space = space;
    this.tvBargainPricePeople = tvBargainPricePeople;
    this.tvBargainPriceTitle = tvBargainPriceTitle;
    this.tvBtnAgainOffer = tvBtnAgainOffer;
    this.tvBtnAgreeOffer = tvBtnAgreeOffer;
    this.tvBtnContactService = tvBtnContactService;
    this.tvBtnEndBargain = tvBtnEndBargain;
    this.tvBtnRefuse = tvBtnRefuse;
    this.tvContactServiceTip = tvContactServiceTip;
    this.tvCurrentBargaining = tvCurrentBargaining;
    this.tvPayStatus = tvPayStatus;
  }

  @NonNull
  public static ItemCurrentBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default DataBindingComponent, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaches it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ItemCurrentBargainBinding>inflateInternal(inflater, R.layout.item_current_bargain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, resolved with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the returned root is not added to any view group.
    return ViewDataBinding.<ItemCurrentBargainBinding>inflateInternal(inflater, R.layout.item_current_bargain, null, false, component);
  }

  public static ItemCurrentBargainBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, cast here to this type;
    // the view must come from item_current_bargain.
    return (ItemCurrentBargainBinding)bind(component, view, R.layout.item_current_bargain);
  }
}
