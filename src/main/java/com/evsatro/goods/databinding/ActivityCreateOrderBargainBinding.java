/*
 * Gives typed access to the views of the activity_create_order_bargain layout and to the
 * CreateOrderBargainViewModel bound to it, on top of ViewDataBinding. A subclass must implement
 * setViewModel, and its constructor hands every view to this class's constructor, which stores
 * each one in a final field. The static inflate and bind methods are the entry points. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin calls ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_create_order_bargain and casts the result to this type.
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
import com.evsatro.goods.ui.activity.online.CreateOrderBargainViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Abstract, so instances only come from a subclass, normally reached through the static factories
 * below rather than built directly.
 */
public abstract class ActivityCreateOrderBargainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addServiceExplain;

  @NonNull
  public final TextView bargainText;

  @NonNull
  public final RelativeLayout baseServiceExplain;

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

  @NonNull
  public final Button huaBeiSelectImg;

  @NonNull
  public final TextView huaBeiStaging;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView lifeCoin;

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
  protected CreateOrderBargainViewModel mViewModel;

  /**
   * The view parameters must arrive in exactly this order, because each one is copied into the
   * field of the same name. Swapping two parameters of the same type, such as two TextViews, would
   * compile but wire the wrong view to a field.
   */
  protected ActivityCreateOrderBargainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addServiceExplain, TextView bargainText,
      RelativeLayout baseServiceExplain, ImageView compensationBenefitsText,
      TitleBar createOrderBar, LinearLayout createOrderBottomLayout, TextView createOrderBtn,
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
    // Java requires the superclass constructor to run first. It receives the binding component,
    // the root view and the local field count unchanged, and this class never reads them again.
    super(_bindingComponent, _root, _localFieldCount);
    // From here on each assignment is a plain reference copy. A null argument would break the
    // @NonNull promise, since nothing here checks it.
    this.addServiceExplain = addServiceExplain;
    this.bargainText = bargainText;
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

  public abstract void setViewModel(@Nullable CreateOrderBargainViewModel viewModel);

  @Nullable
  public CreateOrderBargainViewModel getViewModel() {
    // Returns the stored reference as it is, so it is null before any view model has been set.
    return mViewModel;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil.getDefaultComponent() filled in. As
   * with LayoutInflater, attachToRoot only has effect when root is non-null.
   */
  @NonNull
  public static ActivityCreateOrderBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateOrderBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal is declared to return a ViewDataBinding, so the cast narrows it to this
    // type. It succeeds only if the binding built for this layout id is an
    // ActivityCreateOrderBargainBinding.
    return (ActivityCreateOrderBargainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_order_bargain, root, attachToRoot, bindingComponent);
  }

  /**
   * Shortcut for inflating with no parent. It passes through the two-argument overload below,
   * which adds the default component.
   */
  @NonNull
  public static ActivityCreateOrderBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateOrderBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is returned detached. Following
    // LayoutInflater's rules, any layout parameters on the layout's root element are then not
    // applied until the caller adds the view to a parent.
    return (ActivityCreateOrderBargainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_order_bargain, null, false, bindingComponent);
  }

  /**
   * For a view that was already inflated from this layout. Like the inflate shortcuts, it only
   * adds the default component and delegates.
   */
  @NonNull
  public static ActivityCreateOrderBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreateOrderBargainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The three-argument bind called here is ViewDataBinding's static method, not the two-argument
    // overload above, because the argument count differs. It is given the layout id so that it can
    // build the binding for this layout, and the cast then narrows its result to this class.
    return (ActivityCreateOrderBargainBinding)bind(bindingComponent, view, R.layout.activity_create_order_bargain);
  }
}
