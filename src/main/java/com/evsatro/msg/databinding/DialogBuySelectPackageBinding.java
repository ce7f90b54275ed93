/*
 * Abstract data-binding holder for the dialog_buy_select_package layout that exposes fourteen of
 * its views as public final fields. The static factories either inflate that layout or bind an
 * existing view, and all of them end in ViewDataBinding's own inflateInternal or bind. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. The views themselves reach the fields only through
 * the protected constructor, which the generated Impl subclass calls after locating them.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.CurrencyTextView;

public abstract class DialogBuySelectPackageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView buyRecyclerPackage;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final TextView goodsIntroduce;

  @NonNull
  public final ShapeableImageView goodsPortrait;

  @NonNull
  public final CurrencyTextView goodsPrice;

  @NonNull
  public final TextView goodsSimpleMessage;

  @NonNull
  public final TextView goodsStock;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineaContent;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNumShow;

  @NonNull
  public final TextView tvSub;

  /**
   * Receives views that were already located and hands the binding component, root view and local
   * field count to ViewDataBinding; the shown subclass passes 0 for the count because it observes
   * no fields.
   */
  protected DialogBuySelectPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView buyRecyclerPackage, ImageView dialogImgClose, TextView goodsIntroduce,
      ShapeableImageView goodsPortrait, CurrencyTextView goodsPrice, TextView goodsSimpleMessage,
      TextView goodsStock, View line, LinearLayout lineaContent, RelativeLayout relativeBottom,
      TextView tvAdd, TextView tvBuy, TextView tvNumShow, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyRecyclerPackage = buyRecyclerPackage;
    this.dialogImgClose = dialogImgClose;
    this.goodsIntroduce = goodsIntroduce;
    this.goodsPortrait = goodsPortrait;
    this.goodsPrice = goodsPrice;
    this.goodsSimpleMessage = goodsSimpleMessage;
    this.goodsStock = goodsStock;
    this.line = line;
    this.lineaContent = lineaContent;
    this.relativeBottom = relativeBottom;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvNumShow = tvNumShow;
    this.tvSub = tvSub;
  }

  @NonNull
  public static DialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default component so callers need not pass one; for example,
    // inflate(inflater, parent, false) becomes inflate(inflater, parent, false, defaultComponent).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_buy_select_package under root, attaching it only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<DialogBuySelectPackageBinding>inflateInternal(inflater, R.layout.dialog_buy_select_package, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent, forwarded with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false for attaching, so the returned binding's root has no parent
    // and gets no parent layout params.
    return ViewDataBinding.<DialogBuySelectPackageBinding>inflateInternal(inflater, R.layout.dialog_buy_select_package, null, false, component);
  }

  public static DialogBuySelectPackageBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuySelectPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind produces the binding for view against this layout id, and the result is
    // cast to this type.
    return (DialogBuySelectPackageBinding)bind(component, view, R.layout.dialog_buy_select_package);
  }
}
