/*
 * Holds final references to the EditText, TextView, MagicIndicator, ViewPager2 and
 * ProgressLinearLayout of the fragment_seller_center layout, plus a bindable SellerCenterViewModel
 * slot. Every static inflate or bind overload reaches the base class with
 * R.layout.fragment_seller_center, and the concrete subclass it produces fills these fields
 * through the protected constructor. The subclass also decides what setViewModel does.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.seller.SellerCenterViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class FragmentSellerCenterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final TextView bargainOrderSearch;

  @NonNull
  public final MagicIndicator myBargainTab;

  @NonNull
  public final EditText orderSearchInput;

  @NonNull
  public final ViewPager2 sellerBargainPager;

  @Bindable
  protected SellerCenterViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass, so each field matches its id in the layout.
   */
  protected FragmentSellerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLinearLayout allFraProLinea, TextView bargainOrderSearch, MagicIndicator myBargainTab,
      EditText orderSearchInput, ViewPager2 sellerBargainPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFraProLinea = allFraProLinea;
    this.bargainOrderSearch = bargainOrderSearch;
    this.myBargainTab = myBargainTab;
    this.orderSearchInput = orderSearchInput;
    this.sellerBargainPager = sellerBargainPager;
  }

  public abstract void setViewModel(@Nullable SellerCenterViewModel viewModel);

  @Nullable
  public SellerCenterViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentSellerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<FragmentSellerCenterBinding>inflateInternal(inflater, R.layout.fragment_seller_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return ViewDataBinding.<FragmentSellerCenterBinding>inflateInternal(inflater, R.layout.fragment_seller_center, null, false, component);
  }

  public static FragmentSellerCenterBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_seller_center layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellerCenterBinding)bind(component, view, R.layout.fragment_seller_center);
  }
}
