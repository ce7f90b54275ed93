/*
 * Holds non-null references to the views of the seller order layout, among them an EditText, a
 * RecyclerView, and a ViewPager paired with a MagicIndicator, plus a bindable SellerOrderViewModel
 * slot. The static inflate and bind overloads all resolve R.layout.activity_seller_order. The
 * overloads without a component argument fetch the default DataBindingComponent and delegate to
 * the deprecated ones. The concrete subclass implements setViewModel.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.SellerOrderViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.CheckableTextView;

public abstract class ActivitySellerOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckableTextView checkableOnlyMe;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final MediumFontTextView orderSearch;

  @NonNull
  public final EditText orderSearchInput;

  @NonNull
  public final RecyclerView recycleGoodsCategory;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final ImageView searchFilterNormal;

  @NonNull
  public final ViewPager sellerOrderListPager;

  @NonNull
  public final MagicIndicator sellerOrderListTab;

  @Bindable
  protected SellerOrderViewModel mViewModel;

  /**
   * Each view is stored once. _localFieldCount is passed through so the parent can size its table
   * of observed fields.
   */
  protected ActivitySellerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableTextView checkableOnlyMe, ImageView iconDelete, ImageView imgBack, LinearLayout llPop,
      MediumFontTextView orderSearch, EditText orderSearchInput,
      RecyclerView recycleGoodsCategory, TextView searchContent, ImageView searchFilterNormal,
      ViewPager sellerOrderListPager, MagicIndicator sellerOrderListTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkableOnlyMe = checkableOnlyMe;
    this.iconDelete = iconDelete;
    this.imgBack = imgBack;
    this.llPop = llPop;
    this.orderSearch = orderSearch;
    this.orderSearchInput = orderSearchInput;
    this.recycleGoodsCategory = recycleGoodsCategory;
    this.searchContent = searchContent;
    this.searchFilterNormal = searchFilterNormal;
    this.sellerOrderListPager = sellerOrderListPager;
    this.sellerOrderListTab = sellerOrderListTab;
  }

  public abstract void setViewModel(@Nullable SellerOrderViewModel viewModel);

  @Nullable
  public SellerOrderViewModel getViewModel() {
    // Returns the last model stored, or null before any has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActivitySellerOrderBinding>inflateInternal(inflater, R.layout.activity_seller_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are ignored until the view is added to a
    // container.
    return ViewDataBinding.<ActivitySellerOrderBinding>inflateInternal(inflater, R.layout.activity_seller_order, null, false, component);
  }

  public static ActivitySellerOrderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which implementation to build around the view.
    return (ActivitySellerOrderBinding)bind(component, view, R.layout.activity_seller_order);
  }
}
