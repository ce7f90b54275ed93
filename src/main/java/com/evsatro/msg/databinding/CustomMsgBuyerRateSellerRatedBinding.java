/*
 * Binds the custom_msg_buyer_rate_seller_rated layout, whose LinearLayout root holds an icon, a
 * guide text group, two star rows and two text views. CustomMsgBuyerRateSellerBinding uses it as
 * its layoutRated part by calling bind on the included view, and it can also be inflated on its
 * own. bind resolves the six child ids in a fixed order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgBuyerRateSellerRatedBinding implements ViewBinding {
  /**
   * Must be a LinearLayout because bind casts the view it receives to that type; when the layout
   * is used as an include, this is the included layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final LinearLayout llGuideText;

  /**
   * The star rows are exposed only as their containing LinearLayouts; nothing in this class fills
   * them.
   */
  @NonNull
  public final LinearLayout llProductQualityStars;

  @NonNull
  public final LinearLayout llSellerServiceStars;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvRateComment;

  private CustomMsgBuyerRateSellerRatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuideIcon, @NonNull LinearLayout llGuideText,
      @NonNull LinearLayout llProductQualityStars, @NonNull LinearLayout llSellerServiceStars,
      @NonNull TextView tvBuyerName, @NonNull TextView tvRateComment) {
    this.rootView = rootView;
    this.ivGuideIcon = ivGuideIcon;
    this.llGuideText = llGuideText;
    this.llProductQualityStars = llProductQualityStars;
    this.llSellerServiceStars = llSellerServiceStars;
    this.tvBuyerName = tvBuyerName;
    this.tvRateComment = tvRateComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true and parent is null, the addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_msg_buyer_rate_seller_rated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id holds the current lookup's id, so after a break it names the missing view. For example,
      // if only tv_rate_comment is absent, the first five lookups succeed and the message names
      // tv_rate_comment.
      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.ll_guide_text;
      LinearLayout llGuideText = ViewBindings.findChildViewById(rootView, id);
      if (llGuideText == null) {
        break missingId;
      }

      id = R.id.ll_product_quality_stars;
      LinearLayout llProductQualityStars = ViewBindings.findChildViewById(rootView, id);
      if (llProductQualityStars == null) {
        break missingId;
      }

      id = R.id.ll_seller_service_stars;
      LinearLayout llSellerServiceStars = ViewBindings.findChildViewById(rootView, id);
      if (llSellerServiceStars == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_rate_comment;
      TextView tvRateComment = ViewBindings.findChildViewById(rootView, id);
      if (tvRateComment == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // but has every id present fails here with ClassCastException.
      return new CustomMsgBuyerRateSellerRatedBinding((LinearLayout) rootView, ivGuideIcon,
          llGuideText, llProductQualityStars, llSellerServiceStars, tvBuyerName, tvRateComment);
    }
    // getResourceName supplies the full resource name of the id that failed for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
