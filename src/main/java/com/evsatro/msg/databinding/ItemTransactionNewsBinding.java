/*
 * Binds the transaction-news list row layout (item_transaction_news) to typed references for its
 * account, closing-time, goods-count, copy and game-image views, plus a
 * TransactionNewItemViewModel variable. Each static inflate and bind overload leads to
 * ViewDataBinding, which builds the concrete subclass for that layout id. That subclass passes the
 * found views to the protected constructor in a fixed order and implements setViewModel. This
 * class only holds the model in mViewModel and returns it from getViewModel.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.transactionNews.TransactionNewItemViewModel;

public abstract class ItemTransactionNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView accountType;

  @NonNull
  public final ImageView buyAndGuarantee;

  @NonNull
  public final TextView closingTimeText;

  @NonNull
  public final TextView closingTimeValue;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsNumValue;

  @Bindable
  protected TransactionNewItemViewModel mViewModel;

  /**
   * Arguments must come in declaration order. _localFieldCount sizes the listener slots for the
   * observable fields the subclass registers.
   */
  protected ItemTransactionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAddress, TextView accountNumber, ImageView accountType,
      ImageView buyAndGuarantee, TextView closingTimeText, TextView closingTimeValue,
      ImageView copyImg, ShapeableImageView gameImg, TextView goodsNumText,
      TextView goodsNumValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.buyAndGuarantee = buyAndGuarantee;
    this.closingTimeText = closingTimeText;
    this.closingTimeValue = closingTimeValue;
    this.copyImg = copyImg;
    this.gameImg = gameImg;
    this.goodsNumText = goodsNumText;
    this.goodsNumValue = goodsNumValue;
  }

  /**
   * getViewModel reads mViewModel directly, so it returns whatever the subclass stored there.
   */
  public abstract void setViewModel(@Nullable TransactionNewItemViewModel viewModel);

  @Nullable
  public TransactionNewItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionNewsBinding>inflateInternal(inflater, R.layout.item_transaction_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached and has no container layout params.
    return ViewDataBinding.<ItemTransactionNewsBinding>inflateInternal(inflater, R.layout.item_transaction_news, null, false, component);
  }

  public static ItemTransactionNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_transaction_news.
    return (ItemTransactionNewsBinding)bind(component, view, R.layout.item_transaction_news);
  }
}
