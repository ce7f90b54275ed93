/*
 * Holds typed references to the twenty-one id'd views of the item_stock_cdk layout: two header
 * TextViews, five rows each made of a LinearLayout holding a title and a value TextView, an
 * end-time row, and two further TextViews. Static inflate overloads create the layout and bind
 * overloads wrap an existing view. All of them end in the library's inflateInternal or bind with
 * R.layout.item_stock_cdk, and the default component is supplied when none is passed.
 * ItemStockCdkBindingImpl looks up every view and passes them to the protected constructor in a
 * fixed order.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemStockCdkBinding extends ViewDataBinding {
  /**
   * Paired with tvItemCdkStatus as the two views that come before the numbered rows.
   */
  @NonNull
  public final android.widget.TextView tvItemSymbol;

  @NonNull
  public final android.widget.TextView tvItemCdkStatus;

  /**
   * First of five rows; each linearShipN holds a matching tvShipTitleN and tvShipValueN, so a
   * caller can show or hide a whole row through its container.
   */
  @NonNull
  public final android.widget.LinearLayout linearShip1;

  @NonNull
  public final android.widget.TextView tvShipTitle1;

  @NonNull
  public final android.widget.TextView tvShipValue1;

  /**
   * Second row container, paired with tvShipTitle2 and tvShipValue2.
   */
  @NonNull
  public final android.widget.LinearLayout linearShip2;

  @NonNull
  public final android.widget.TextView tvShipTitle2;

  @NonNull
  public final android.widget.TextView tvShipValue2;

  /**
   * Third row container, paired with tvShipTitle3 and tvShipValue3.
   */
  @NonNull
  public final android.widget.LinearLayout linearShip3;

  @NonNull
  public final android.widget.TextView tvShipTitle3;

  @NonNull
  public final android.widget.TextView tvShipValue3;

  /**
   * Fourth row container, paired with tvShipTitle4 and tvShipValue4.
   */
  @NonNull
  public final android.widget.LinearLayout linearShip4;

  @NonNull
  public final android.widget.TextView tvShipTitle4;

  @NonNull
  public final android.widget.TextView tvShipValue4;

  /**
   * Fifth and last numbered row, paired with tvShipTitle5 and tvShipValue5.
   */
  @NonNull
  public final android.widget.LinearLayout linearShip5;

  @NonNull
  public final android.widget.TextView tvShipTitle5;

  @NonNull
  public final android.widget.TextView tvShipValue5;

  /**
   * Container for the end-time row; tvEndTimeValue holds its value.
   */
  @NonNull
  public final android.widget.LinearLayout linearEndTime;

  @NonNull
  public final android.widget.TextView tvEndTimeValue;

  /**
   * tvWarehousingTime and tvOutTime are standalone TextViews with no container field of their own.
   */
  @NonNull
  public final android.widget.TextView tvWarehousingTime;

  @NonNull
  public final android.widget.TextView tvOutTime;

  /**
   * The twenty-one view parameters must keep the order ItemStockCdkBindingImpl reads them,
   * bindings[1] to bindings[21]; swapping two parameters of the same type would compile but bind
   * the wrong views.
   */
  protected ItemStockCdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvItemSymbol,
      android.widget.TextView tvItemCdkStatus,
      android.widget.LinearLayout linearShip1,
      android.widget.TextView tvShipTitle1,
      android.widget.TextView tvShipValue1,
      android.widget.LinearLayout linearShip2,
      android.widget.TextView tvShipTitle2,
      android.widget.TextView tvShipValue2,
      android.widget.LinearLayout linearShip3,
      android.widget.TextView tvShipTitle3,
      android.widget.TextView tvShipValue3,
      android.widget.LinearLayout linearShip4,
      android.widget.TextView tvShipTitle4,
      android.widget.TextView tvShipValue4,
      android.widget.LinearLayout linearShip5,
      android.widget.TextView tvShipTitle5,
      android.widget.TextView tvShipValue5,
      android.widget.LinearLayout linearEndTime,
      android.widget.TextView tvEndTimeValue,
      android.widget.TextView tvWarehousingTime,
      android.widget.TextView tvOutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemSymbol = tvItemSymbol;
    this.tvItemCdkStatus = tvItemCdkStatus;
    this.linearShip1 = linearShip1;
    this.tvShipTitle1 = tvShipTitle1;
    this.tvShipValue1 = tvShipValue1;
    this.linearShip2 = linearShip2;
    this.tvShipTitle2 = tvShipTitle2;
    this.tvShipValue2 = tvShipValue2;
    this.linearShip3 = linearShip3;
    this.tvShipTitle3 = tvShipTitle3;
    this.tvShipValue3 = tvShipValue3;
    this.linearShip4 = linearShip4;
    this.tvShipTitle4 = tvShipTitle4;
    this.tvShipValue4 = tvShipValue4;
    this.linearShip5 = linearShip5;
    this.tvShipTitle5 = tvShipTitle5;
    this.tvShipValue5 = tvShipValue5;
    this.linearEndTime = linearEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvWarehousingTime = tvWarehousingTime;
    this.tvOutTime = tvOutTime;
  }

  /**
   * The parent supplies layout params; with attachToRoot false the caller adds the returned root
   * itself.
   */
  @NonNull
  public static ItemStockCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStockCdkBinding>inflateInternal(inflater, R.layout.item_stock_cdk, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params reach the root.
   */
  @NonNull
  public static ItemStockCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStockCdkBinding>inflateInternal(inflater, R.layout.item_stock_cdk, null, false, component);
  }

  /**
   * Wraps an already inflated item_stock_cdk view using the default component.
   */
  public static ItemStockCdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockCdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStockCdkBinding)bind(component, view, R.layout.item_stock_cdk);
  }
}
