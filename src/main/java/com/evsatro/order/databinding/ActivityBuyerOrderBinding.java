/*
 * Binds activity_buyer_order through the data binding library. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which builds the subclass. The subclass's constructor
 * hands each found view to this constructor, which stores it in a final field. Callers get a
 * binding either by inflating the layout or by binding a view that is already inflated. The model
 * comes back from mViewModel, which only the subclass's setViewModel assigns.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.CheckableTextView;

/**
 * Typed handles to the views of activity_buyer_order, plus a nullable BuyerOrderViewModel. The
 * subclass supplies setViewModel.
 */
public abstract class ActivityBuyerOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckableTextView checkableOnlyMe;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MediumFontTextView orderSearch;

  @NonNull
  public final EditText orderSearchInput;

  @NonNull
  public final RecyclerView recycleGoodsCategory;

  @NonNull
  public final ViewPager buyerOrderListPager;

  @NonNull
  public final MagicIndicator buyerOrderListTab;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected BuyerOrderViewModel mViewModel;

  /**
   * Takes the views in the order the subclass casts them out of its slot array; _localFieldCount
   * is the number of observable fields the binding watches, and the subclass passes zero.
   */
  protected ActivityBuyerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableTextView checkableOnlyMe, ImageView iconDelete, ImageView imgBack,
      MediumFontTextView orderSearch, EditText orderSearchInput,
      RecyclerView recycleGoodsCategory, ViewPager buyerOrderListPager, MagicIndicator buyerOrderListTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkableOnlyMe = checkableOnlyMe;
    this.iconDelete = iconDelete;
    this.imgBack = imgBack;
    this.orderSearch = orderSearch;
    this.orderSearchInput = orderSearchInput;
    this.recycleGoodsCategory = recycleGoodsCategory;
    this.buyerOrderListPager = buyerOrderListPager;
    this.buyerOrderListTab = buyerOrderListTab;
  }

  public abstract void setViewModel(@Nullable BuyerOrderViewModel viewModel);

  @Nullable
  public BuyerOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component set on DataBindingUtil, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_buyer_order under root, attaching it only when
    // attachToRoot is true, and returns the binding made for that view.
    return ViewDataBinding.<ActivityBuyerOrderBinding>inflateInternal(inflater, R.layout.activity_buyer_order, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityBuyerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityBuyerOrderBinding>inflateInternal(inflater, R.layout.activity_buyer_order, null, false, component);
  }

  public static ActivityBuyerOrderBinding bind(@NonNull View view) {
    // For a view already inflated from activity_buyer_order. The cast in the overload below
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuyerOrderBinding)bind(component, view, R.layout.activity_buyer_order);
  }
}
