/*
 * Holds typed references to the views of the activity_create_order_3 layout and the
 * CreateOrderViewModel3 bound to them. Instances come from the static inflate and bind methods,
 * which route to ViewDataBinding with this layout's id. The base class builds the concrete
 * subclass and passes the located views into the protected constructor. A view model is then
 * supplied through setViewModel, which the subclass implements, and read back through
 * getViewModel. Every view field is final and assigned once, so each names the same view until the
 * binding is discarded.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.online.CreateOrderViewModel3;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Abstract: it fixes the public view fields, the view model slot and the factory methods, and
 * leaves wiring the view model to the views to a subclass.
 */
public abstract class ActivityCreateOrder3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addServiceExplain;

  @NonNull
  public final RelativeLayout baseServiceExplain;

  /**
   * An ImageView in this layout, unlike the TextView of the same name in
   * ActivityCreateOrder2Binding, so code that handles both screens cannot treat the two fields
   * alike.
   */
  @NonNull
  public final ImageView compensationBenefitsText;

  @NonNull
  public final TitleBar createOrderBar;

  @NonNull
  public final LinearLayout createOrderBottomLayout;

  @NonNull
  public final TextView createOrderBtn;

  @NonNull
  public final ProgressRelativeLayout createOrderProgress;

  @NonNull
  public final ImageView createOrderReadBtn;

  @NonNull
  public final RelativeLayout createOrderSafeguardLayout;

  @NonNull
  public final TextView createOrderSafeguardName;

  @NonNull
  public final TextView createOrderSafeguardPrice;

  @NonNull
  public final NestedScrollView createOrderScro;

  @NonNull
  public final TextView createOrderTotalPrice;

  @NonNull
  public final ImageView dialogHuabeiTips;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final LinearLayout huaBeiRelative;

  /**
   * Typed as a Button, so click handling and styling follow Button rather than ImageView.
   */
  @NonNull
  public final Button huaBeiSelectImg;

  @NonNull
  public final TextView huaBeiStaging;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView lifeCoin;

  /**
   * Typed as a plain View, so only View methods, such as visibility changes, are available without
   * a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout linearNotice;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearSwitchZf;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final ImageView maxMaxDiscountImg;

  @NonNull
  public final LinearLayout noDataLinear;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final RecyclerView payTypeRecycler;

  @NonNull
  public final ImageView picInsurance;

  @NonNull
  public final RelativeLayout priceRela;

  @NonNull
  public final TextView readsAndAgreesText;

  @NonNull
  public final RelativeLayout relaPromoCode;

  @NonNull
  public final RelativeLayout relaTitleHuaBei;

  @NonNull
  public final TextView selectCoupon;

  @NonNull
  public final RecyclerView stagesSelect;

  @NonNull
  public final LinearLayout submitOrderIncrementLayout;

  @NonNull
  public final RecyclerView submitOrderIncrementRv;

  @NonNull
  public final LinearLayout submitOrderSafeguardLayout;

  @NonNull
  public final RecyclerView submitOrderSafeguardRv;

  @NonNull
  public final MediumFontTextView tvAccountBlockStatus;

  @NonNull
  public final TextView tvAddServiceExplain;

  @NonNull
  public final TextView tvLetterOfCoverage;

  @NonNull
  public final TextView tvServiceExplain;

  @NonNull
  public final TextView tvUnfoldAddIndemnity;

  @NonNull
  public final TextView valueAddedEquityText;

  @Bindable
  protected CreateOrderViewModel3 mViewModel;

  /**
   * Receives every view already found in the inflated tree and stores it unchanged;
   * _localFieldCount goes to the base class as the number of observable fields the subclass may
   * listen to. Argument order must match the caller exactly, because many neighbouring parameters
   * share a type, and a swap would compile but point fields at the wrong views.
   */
  protected ActivityCreateOrder3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addServiceExplain, RelativeLayout baseServiceExplain,
      ImageView compensationBenefitsText, TitleBar createOrderBar,
      LinearLayout createOrderBottomLayout, TextView createOrderBtn,
      ProgressRelativeLayout createOrderProgress, ImageView createOrderReadBtn,
      RelativeLayout createOrderSafeguardLayout, TextView createOrderSafeguardName,
      TextView createOrderSafeguardPrice, NestedScrollView createOrderScro,
      TextView createOrderTotalPrice, ImageView dialogHuabeiTips, TextView discount,
      TextView finalPrice, LinearLayout huaBeiRelative, Button huaBeiSelectImg,
      TextView huaBeiStaging, EditText inputCode, TextView lifeCoin, View line,
      RelativeLayout linearNotice, LinearLayout linearPay, LinearLayout linearSwitchZf,
      ImageView maskImg, ImageView maxMaxDiscountImg, LinearLayout noDataLinear,
      TextView orderDetailText, TextView originalPrice, RecyclerView payTypeRecycler,
      ImageView picInsurance, RelativeLayout priceRela, TextView readsAndAgreesText,
      RelativeLayout relaPromoCode, RelativeLayout relaTitleHuaBei, TextView selectCoupon,
      RecyclerView stagesSelect, LinearLayout submitOrderIncrementLayout,
      RecyclerView submitOrderIncrementRv, LinearLayout submitOrderSafeguardLayout,
      RecyclerView submitOrderSafeguardRv, MediumFontTextView tvAccountBlockStatus,
      TextView tvAddServiceExplain, TextView tvLetterOfCoverage, TextView tvServiceExplain,
      TextView tvUnfoldAddIndemnity, TextView valueAddedEquityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addServiceExplain = addServiceExplain;
    this.baseServiceExplain = baseServiceExplain;
    this.compensationBenefitsText = compensationBenefitsText;
    this.createOrderBar = createOrderBar;
    this.createOrderBottomLayout = createOrderBottomLayout;
    this.createOrderBtn = createOrderBtn;
    this.createOrderProgress = createOrderProgress;
    this.createOrderReadBtn = createOrderReadBtn;
    this.createOrderSafeguardLayout = createOrderSafeguardLayout;
    this.createOrderSafeguardName = createOrderSafeguardName;
    this.createOrderSafeguardPrice = createOrderSafeguardPrice;
    this.createOrderScro = createOrderScro;
    this.createOrderTotalPrice = createOrderTotalPrice;
    this.dialogHuabeiTips = dialogHuabeiTips;
    this.discount = discount;
    this.finalPrice = finalPrice;
    this.huaBeiRelative = huaBeiRelative;
    this.huaBeiSelectImg = huaBeiSelectImg;
    this.huaBeiStaging = huaBeiStaging;
    this.inputCode = inputCode;
    this.lifeCoin = lifeCoin;
    this.line = line;
    this.linearNotice = linearNotice;
    this.linearPay = linearPay;
    this.linearSwitchZf = linearSwitchZf;
    this.maskImg = maskImg;
    this.maxMaxDiscountImg = maxMaxDiscountImg;
    this.noDataLinear = noDataLinear;
    this.orderDetailText = orderDetailText;
    this.originalPrice = originalPrice;
    this.payTypeRecycler = payTypeRecycler;
    this.picInsurance = picInsurance;
    this.priceRela = priceRela;
    this.readsAndAgreesText = readsAndAgreesText;
    this.relaPromoCode = relaPromoCode;
    this.relaTitleHuaBei = relaTitleHuaBei;
    this.selectCoupon = selectCoupon;
    this.stagesSelect = stagesSelect;
    this.submitOrderIncrementLayout = submitOrderIncrementLayout;
    this.submitOrderIncrementRv = submitOrderIncrementRv;
    this.submitOrderSafeguardLayout = submitOrderSafeguardLayout;
    this.submitOrderSafeguardRv = submitOrderSafeguardRv;
    this.tvAccountBlockStatus = tvAccountBlockStatus;
    this.tvAddServiceExplain = tvAddServiceExplain;
    this.tvLetterOfCoverage = tvLetterOfCoverage;
    this.tvServiceExplain = tvServiceExplain;
    this.tvUnfoldAddIndemnity = tvUnfoldAddIndemnity;
    this.valueAddedEquityText = valueAddedEquityText;
  }

  /**
   * Declared here so code holding this abstract type can set the model without knowing the
   * subclass.
   */
  public abstract void setViewModel(@Nullable CreateOrderViewModel3 viewModel);

  @Nullable
  public CreateOrderViewModel3 getViewModel() {
    // Returns the stored model field, which is null until one is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateOrder3Binding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so adapters installed with
    // DataBindingUtil.setDefaultComponent are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is nullable here, though the three-argument overload requires it; with attachToRoot
    // true the inflated root is added to root, and with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCreateOrder3Binding>inflateInternal(inflater, R.layout.activity_create_order_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrder3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the overload below, inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout root's own layout parameters are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ActivityCreateOrder3Binding>inflateInternal(inflater, R.layout.activity_create_order_3, null, false, component);
  }

  public static ActivityCreateOrder3Binding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_create_order_3, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrder3Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (ActivityCreateOrder3Binding)bind(component, view, R.layout.activity_create_order_3);
  }
}
