/*
 * Holds direct references to the 22 identified views of item_goods_manage_text_input: three
 * LinearLayouts, eleven TextViews, two EditTexts, two RelativeLayouts, three ImageViews and one
 * plain View. The protected constructor receives all of them from a subclass and stores each in a
 * public final field, so callers can reach the views without findViewById. Static inflate
 * overloads fill in DataBindingUtil's default component and defer to versions that pass
 * R.layout.item_goods_manage_text_input to ViewDataBinding.inflateInternal. bind attaches to a
 * view that was already inflated from that layout.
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

public abstract class ItemGoodsManageTextInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ll1;

  @NonNull
  public final android.widget.TextView tvTitleText;

  @NonNull
  public final android.widget.TextView tvRequired;

  /**
   * Only this field and tvEditPrice are EditText, so those are the two where text can be read back
   * or a text listener attached without a cast.
   */
  @NonNull
  public final android.widget.EditText tvEditText;

  @NonNull
  public final android.widget.TextView tvTipsText;

  @NonNull
  public final android.widget.LinearLayout ll2;

  @NonNull
  public final android.widget.TextView tvTitlePrice;

  @NonNull
  public final android.widget.EditText tvEditPrice;

  @NonNull
  public final android.widget.TextView tvTipsPrice;

  @NonNull
  public final android.widget.RelativeLayout relaUnitPrice;

  @NonNull
  public final android.widget.TextView tvPriceUnit1;

  @NonNull
  public final android.widget.TextView tvPriceUnit2;

  @NonNull
  public final android.widget.TextView tvPriceAverage1;

  @NonNull
  public final android.widget.TextView tvConvertPrice;

  @NonNull
  public final android.widget.LinearLayout llService;

  @NonNull
  public final android.widget.ImageView imgExplain;

  @NonNull
  public final android.widget.TextView tvPriceHandValue;

  @NonNull
  public final android.widget.TextView tvServiceChargeValue;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.RelativeLayout rlItemPhoto;

  @NonNull
  public final android.widget.ImageView itemPhotoImage;

  @NonNull
  public final android.widget.ImageView itemPhotoRemove;

  /**
   * Keep the parameter order aligned with the casts in the subclass. Many neighbouring parameters
   * share a type, so swapping two TextView arguments still compiles and quietly points the fields
   * at the wrong views.
   */
  protected ItemGoodsManageTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ll1,
      android.widget.TextView tvTitleText,
      android.widget.TextView tvRequired,
      android.widget.EditText tvEditText,
      android.widget.TextView tvTipsText,
      android.widget.LinearLayout ll2,
      android.widget.TextView tvTitlePrice,
      android.widget.EditText tvEditPrice,
      android.widget.TextView tvTipsPrice,
      android.widget.RelativeLayout relaUnitPrice,
      android.widget.TextView tvPriceUnit1,
      android.widget.TextView tvPriceUnit2,
      android.widget.TextView tvPriceAverage1,
      android.widget.TextView tvConvertPrice,
      android.widget.LinearLayout llService,
      android.widget.ImageView imgExplain,
      android.widget.TextView tvPriceHandValue,
      android.widget.TextView tvServiceChargeValue,
      android.view.View line,
      android.widget.RelativeLayout rlItemPhoto,
      android.widget.ImageView itemPhotoImage,
      android.widget.ImageView itemPhotoRemove) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.tvTitleText = tvTitleText;
    this.tvRequired = tvRequired;
    this.tvEditText = tvEditText;
    this.tvTipsText = tvTipsText;
    this.ll2 = ll2;
    this.tvTitlePrice = tvTitlePrice;
    this.tvEditPrice = tvEditPrice;
    this.tvTipsPrice = tvTipsPrice;
    this.relaUnitPrice = relaUnitPrice;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvPriceAverage1 = tvPriceAverage1;
    this.tvConvertPrice = tvConvertPrice;
    this.llService = llService;
    this.imgExplain = imgExplain;
    this.tvPriceHandValue = tvPriceHandValue;
    this.tvServiceChargeValue = tvServiceChargeValue;
    this.line = line;
    this.rlItemPhoto = rlItemPhoto;
    this.itemPhotoImage = itemPhotoImage;
    this.itemPhotoRemove = itemPhotoRemove;
  }

  @NonNull
  public static ItemGoodsManageTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true; the component is always
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsManageTextInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_text_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsManageTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the caller adds the returned root itself, and its XML layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemGoodsManageTextInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_text_input, null, false, component);
  }

  public static ItemGoodsManageTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsManageTextInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of the
    // item_goods_manage_text_input layout.
    return (ItemGoodsManageTextInputBinding)bind(component, view, R.layout.item_goods_manage_text_input);
  }
}
