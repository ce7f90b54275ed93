/*
 * View binding for the my-response item layout, holding direct references to its views with no
 * observable state. Both inflate overloads inflate the layout and pass the root to bind. bind
 * treats the root itself as itemRela and looks up every other view by id. It stops at the first
 * view not found and throws a NullPointerException naming that id's resource.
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

public final class ItemMyResponseBinding implements ViewBinding {
  /**
   * The inflated or passed-in root, returned by getRoot; it is the same object stored as itemRela.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final RelativeLayout bottomRela;

  @NonNull
  public final LinearLayout cancleLinear;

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

  @NonNull
  public final LinearLayout itemRela;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final RelativeLayout lowestPriceRela;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView newResponse;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relaContent;

  @NonNull
  public final RelativeLayout seizeRela;

  @NonNull
  public final TextView tvDelete;

  private ItemMyResponseBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAddress,
      @NonNull TextView accountNumber, @NonNull RelativeLayout bottomRela,
      @NonNull LinearLayout cancleLinear, @NonNull TextView consultationNumber,
      @NonNull ShapeableImageView gameImg, @NonNull TextView goodsStatus, @NonNull ImageView hotImg,
      @NonNull RelativeLayout itemLinear, @NonNull LinearLayout itemRela,
      @NonNull LinearLayout linearDelete, @NonNull TextView lowestPrice,
      @NonNull RelativeLayout lowestPriceRela, @NonNull TextView minPrice,
      @NonNull TextView newResponse, @NonNull TextView price, @NonNull RelativeLayout relaContent,
      @NonNull RelativeLayout seizeRela, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.bottomRela = bottomRela;
    this.cancleLinear = cancleLinear;
    this.consultationNumber = consultationNumber;
    this.gameImg = gameImg;
    this.goodsStatus = goodsStatus;
    this.hotImg = hotImg;
    this.itemLinear = itemLinear;
    this.itemRela = itemRela;
    this.linearDelete = linearDelete;
    this.lowestPrice = lowestPrice;
    this.lowestPriceRela = lowestPriceRela;
    this.minPrice = minPrice;
    this.newResponse = newResponse;
    this.price = price;
    this.relaContent = relaContent;
    this.seizeRela = seizeRela;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent provide layout params, and
    // the view is added explicitly below; parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_my_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent.
    return bind(root);
  }

  @NonNull
  public static ItemMyResponseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.account_address;
      // findChildViewById searches rootView's descendants, not rootView itself.
      TextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bottom_rela;
      RelativeLayout bottomRela = ViewBindings.findChildViewById(rootView, id);
      if (bottomRela == null) {
        break missingId;
      }

      id = R.id.cancle_linear;
      LinearLayout cancleLinear = ViewBindings.findChildViewById(rootView, id);
      if (cancleLinear == null) {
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

      // The root is used as itemRela with no lookup or null check; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout itemRela = (LinearLayout) rootView;

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.lowest_price_rela;
      RelativeLayout lowestPriceRela = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceRela == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the argument order matches the
      // constructor.
      return new ItemMyResponseBinding((LinearLayout) rootView, accountAddress, accountNumber,
          bottomRela, cancleLinear, consultationNumber, gameImg, goodsStatus, hotImg, itemLinear,
          itemRela, linearDelete, lowestPrice, lowestPriceRela, minPrice, newResponse, price,
          relaContent, seizeRela, tvDelete);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
