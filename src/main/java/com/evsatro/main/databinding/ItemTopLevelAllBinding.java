/*
 * Abstract base for a data-bound layout of ten views (text, image and icon-text views), each
 * exposed as a public final field. It declares no bindable variables. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the item_top_level_all layout
 * id, so the framework chooses the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.res.textView.StartIconTextView;

public abstract class ItemTopLevelAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final StartIconTextView accountNumber;

  @NonNull
  public final ImageView buyAndGuarantee;

  @NonNull
  public final TextView closingTimeText;

  @NonNull
  public final TextView closingTimeValue;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsNumValue;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast by that subclass from its bindings array.
   */
  protected ItemTopLevelAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAddress, StartIconTextView accountNumber, ImageView buyAndGuarantee,
      TextView closingTimeText, TextView closingTimeValue, ShapeableImageView gameImg,
      TextView goodsNumText, TextView goodsNumValue, ImageView imageView3, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.buyAndGuarantee = buyAndGuarantee;
    this.closingTimeText = closingTimeText;
    this.closingTimeValue = closingTimeValue;
    this.gameImg = gameImg;
    this.goodsNumText = goodsNumText;
    this.goodsNumValue = goodsNumValue;
    this.imageView3 = imageView3;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemTopLevelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopLevelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the framework, which attaches the root itself when it is true.
    return ViewDataBinding.<ItemTopLevelAllBinding>inflateInternal(inflater, R.layout.item_top_level_all, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTopLevelAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopLevelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTopLevelAllBinding>inflateInternal(inflater, R.layout.item_top_level_all, null, false, component);
  }

  @NonNull
  public static ItemTopLevelAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopLevelAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_top_level_all, the layout id passed to the
    // lookup.
    return (ItemTopLevelAllBinding)bind(component, view, R.layout.item_top_level_all);
  }
}
