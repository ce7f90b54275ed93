/*
 * Binds the views of the item_check layout to typed fields and holds a BillDetailItemViewModel for
 * that layout. Callers get an instance from one of the inflate overloads or from bind, and every
 * path ends in the library's inflateInternal or bind with R.layout.item_check. The concrete
 * subclass supplies the views and decides what setViewModel does. The view fields are set once in
 * the constructor and never change afterwards.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.billDetail.BillDetailItemViewModel;

public abstract class ItemCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountRecordNo;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final LinearLayout failureReasonLinear;

  @NonNull
  public final TextView failureReasonText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView recordTypeName;

  @NonNull
  public final TextView time;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected BillDetailItemViewModel mViewModel;

  /**
   * Takes the views in the order in which the subclass pulls them out of its bindings array;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountRecordNo, TextView balanceAmount, TextView balanceValue,
      LinearLayout failureReasonLinear, TextView failureReasonText, View line,
      TextView recordTypeName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRecordNo = accountRecordNo;
    this.balanceAmount = balanceAmount;
    this.balanceValue = balanceValue;
    this.failureReasonLinear = failureReasonLinear;
    this.failureReasonText = failureReasonText;
    this.line = line;
    this.recordTypeName = recordTypeName;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable BillDetailItemViewModel viewModel);

  @Nullable
  public BillDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates item_check into parent using the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckBinding>inflateInternal(inflater, R.layout.item_check, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckBinding>inflateInternal(inflater, R.layout.item_check, null, false, component);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for view under the item_check layout ID, and
    // the cast narrows that result to this type.
    return (ItemCheckBinding)bind(component, view, R.layout.item_check);
  }
}
