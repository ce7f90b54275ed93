/*
 * View binding for item_response_me. bind looks up eleven required child views by id under a
 * LinearLayout root, in a fixed order, and uses the root itself as itemRela. The inflate overloads
 * inflate the layout and then delegate to bind, so both routes go through the same checks. The
 * first id that is not found ends the search, and its resource name goes into a
 * NullPointerException.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;

public final class ItemResponseMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView consultationNumber;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsStatus;

  @NonNull
  public final ImageView hotImg;

  @NonNull
  public final RelativeLayout itemLinear;

  /**
   * The same object as the root view, exposed under a second name.
   */
  @NonNull
  public final LinearLayout itemRela;

  @NonNull
  public final TextView newResponse;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relaContent;

  @NonNull
  public final RelativeLayout seizeRela;

  private ItemResponseMeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAddress,
      @NonNull TextView accountNumber, @NonNull TextView consultationNumber,
      @NonNull ShapeableImageView gameImg, @NonNull TextView goodsStatus, @NonNull ImageView hotImg,
      @NonNull RelativeLayout itemLinear, @NonNull LinearLayout itemRela,
      @NonNull TextView newResponse, @NonNull TextView price, @NonNull RelativeLayout relaContent,
      @NonNull RelativeLayout seizeRela) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.consultationNumber = consultationNumber;
    this.gameImg = gameImg;
    this.goodsStatus = goodsStatus;
    this.hotImg = hotImg;
    this.itemLinear = itemLinear;
    this.itemRela = itemRela;
    this.newResponse = newResponse;
    this.price = price;
    this.relaContent = relaContent;
    this.seizeRela = seizeRela;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResponseMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResponseMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the inflater never attaches.
    View root = inflater.inflate(R.layout.item_response_me, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResponseMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. If game_img is absent, for example, the three TextViews before it were found and the
    // message names game_img.
    missingId: {
      id = R.id.account_address;
      TextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.consultation_number;
      TextView consultationNumber = ViewBindings.findChildViewById(rootView, id);
      if (consultationNumber == null) {
        break missingId;
      }

      id = R.id.game_img;
      ShapeableImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.goods_status;
      TextView goodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatus == null) {
        break missingId;
      }

      id = R.id.hot_img;
      ImageView hotImg = ViewBindings.findChildViewById(rootView, id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.item_linear;
      RelativeLayout itemLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemLinear == null) {
        break missingId;
      }

      // Not looked up, because the root is used directly; no null check is needed, but the cast
      // fails if the root is not a LinearLayout.
      LinearLayout itemRela = (LinearLayout) rootView;

      id = R.id.new_response;
      TextView newResponse = ViewBindings.findChildViewById(rootView, id);
      if (newResponse == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.relaContent;
      RelativeLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
        break missingId;
      }

      id = R.id.seizeRela;
      RelativeLayout seizeRela = ViewBindings.findChildViewById(rootView, id);
      if (seizeRela == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null.
      return new ItemResponseMeBinding((LinearLayout) rootView, accountAddress, accountNumber,
          consultationNumber, gameImg, goodsStatus, hotImg, itemLinear, itemRela, newResponse,
          price, relaContent, seizeRela);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
