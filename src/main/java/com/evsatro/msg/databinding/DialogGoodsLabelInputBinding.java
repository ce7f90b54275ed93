/*
 * Holds typed references to every named child of the dialog_goods_label_input layout so callers
 * can use them without repeated lookups. Callers start at one of the inflate methods or at bind.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each required child by ID and hands them all to the private constructor. Apart from these
 * references the binding keeps no state, and each field is set once. If any required child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so bind is the only way to obtain an instance.
 */
public final class DialogGoodsLabelInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogGoodsLabelInputBtn;

  @NonNull
  public final ImageView dialogGoodsLabelInputClose;

  @NonNull
  public final TextView dialogGoodsLabelInputKey;

  @NonNull
  public final TextView dialogGoodsLabelInputTitle;

  /**
   * The only EditText in this binding, so it is the one field here whose text the user can type
   * into.
   */
  @NonNull
  public final EditText dialogGoodsLabelInputValue;

  @NonNull
  public final ImageView ivAutoAgree;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final LinearLayoutCompat llAutoAgree;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final LinearLayoutCompat llEstimatedPurchasePrice;

  @NonNull
  public final LinearLayoutCompat llNo;

  @NonNull
  public final LinearLayoutCompat llYes;

  @NonNull
  public final TextView tvAutoAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMinimumPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellingFee;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLain;

  /**
   * Stores each reference as given; bind has already checked every argument for null, which is
   * what the NonNull annotations rely on.
   */
  private DialogGoodsLabelInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogGoodsLabelInputBtn, @NonNull ImageView dialogGoodsLabelInputClose,
      @NonNull TextView dialogGoodsLabelInputKey, @NonNull TextView dialogGoodsLabelInputTitle,
      @NonNull EditText dialogGoodsLabelInputValue, @NonNull ImageView ivAutoAgree,
      @NonNull ImageView ivNo, @NonNull ImageView ivYes,
      @NonNull LinearLayoutCompat llAutoAgree, @NonNull LinearLayoutCompat llBtn,
      @NonNull LinearLayoutCompat llEstimatedPurchasePrice, @NonNull LinearLayoutCompat llNo,
      @NonNull LinearLayoutCompat llYes, @NonNull TextView tvAutoAgree,
      @NonNull TextView tvContent, @NonNull TextView tvMinimumPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSellingFee, @NonNull View viewLain) {
    this.rootView = rootView;
    this.dialogGoodsLabelInputBtn = dialogGoodsLabelInputBtn;
    this.dialogGoodsLabelInputClose = dialogGoodsLabelInputClose;
    this.dialogGoodsLabelInputKey = dialogGoodsLabelInputKey;
    this.dialogGoodsLabelInputTitle = dialogGoodsLabelInputTitle;
    this.dialogGoodsLabelInputValue = dialogGoodsLabelInputValue;
    this.ivAutoAgree = ivAutoAgree;
    this.ivNo = ivNo;
    this.ivYes = ivYes;
    this.llAutoAgree = llAutoAgree;
    this.llBtn = llBtn;
    this.llEstimatedPurchasePrice = llEstimatedPurchasePrice;
    this.llNo = llNo;
    this.llYes = llYes;
    this.tvAutoAgree = tvAutoAgree;
    this.tvContent = tvContent;
    this.tvMinimumPrice = tvMinimumPrice;
    this.tvPrice = tvPrice;
    this.tvSellingFee = tvSellingFee;
    this.viewLain = viewLain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no parent
   * params and the caller must add the root to a container.
   */
  @NonNull
  public static DialogGoodsLabelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used to add
   * the root.
   */
  @NonNull
  public static DialogGoodsLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_goods_label_input, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so it gets the parent's layout params while
      // bind still receives the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView must be a LinearLayout, or the cast in
   * the final constructor call throws ClassCastException.
   */
  @NonNull
  public static DialogGoodsLabelInputBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a failed lookup can still name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path; lookups run in a fixed order, so only the first missing ID is
    // reported, e.g. if both iv_no and tv_price are absent, the message names iv_no.
    missingId: {
      id = R.id.dialog_goods_label_input_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself; if the view
      // found has another class, the assignment throws ClassCastException.
      TextView dialogGoodsLabelInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelInputBtn == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_input_close;
      ImageView dialogGoodsLabelInputClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelInputClose == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_input_key;
      TextView dialogGoodsLabelInputKey = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelInputKey == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_input_title;
      TextView dialogGoodsLabelInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelInputTitle == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_input_value;
      EditText dialogGoodsLabelInputValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelInputValue == null) {
        break missingId;
      }

      id = R.id.iv_auto_agree;
      ImageView ivAutoAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoAgree == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.ll_auto_agree;
      LinearLayoutCompat llAutoAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAutoAgree == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayoutCompat llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_estimated_purchase_price;
      LinearLayoutCompat llEstimatedPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (llEstimatedPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayoutCompat llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayoutCompat llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.tv_auto_agree;
      TextView tvAutoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_minimum_price;
      TextView tvMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_selling_fee;
      TextView tvSellingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingFee == null) {
        break missingId;
      }

      id = R.id.view_lain;
      View viewLain = ViewBindings.findChildViewById(rootView, id);
      if (viewLain == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups above returned non-null views.
      return new DialogGoodsLabelInputBinding((LinearLayout) rootView, dialogGoodsLabelInputBtn,
          dialogGoodsLabelInputClose, dialogGoodsLabelInputKey, dialogGoodsLabelInputTitle,
          dialogGoodsLabelInputValue, ivAutoAgree, ivNo, ivYes, llAutoAgree, llBtn,
          llEstimatedPurchasePrice, llNo, llYes, tvAutoAgree, tvContent, tvMinimumPrice, tvPrice,
          tvSellingFee, viewLain);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
