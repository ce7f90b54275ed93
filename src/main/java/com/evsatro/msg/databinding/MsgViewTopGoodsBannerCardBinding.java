/*
 * Gives typed access to a goods banner card's BannerView and its collapse ImageView. inflate puts
 * the layout into a required parent and binds against it. bind constructs the object only when
 * both children are found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.banner.BannerView;

public final class MsgViewTopGoodsBannerCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerView bannerViewGoods;

  @NonNull
  public final ImageView ivCollapseGoodsBanner;

  private MsgViewTopGoodsBannerCardBinding(@NonNull View rootView,
      @NonNull BannerView bannerViewGoods, @NonNull ImageView ivCollapseGoodsBanner) {
    this.rootView = rootView;
    this.bannerViewGoods = bannerViewGoods;
    this.ivCollapseGoodsBanner = ivCollapseGoodsBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTopGoodsBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Needs a non-null parent, checked above, because the views are attached into it and then
    // searched there.
    inflater.inflate(R.layout.msg_view_top_goods_banner_card, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewTopGoodsBannerCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.banner_view_goods;
      BannerView bannerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewGoods == null) {
        break missingId;
      }

      // If the banner view is present but this image is not, id already holds
      // iv_collapse_goods_banner when the break happens, so that name is reported.
      id = R.id.iv_collapse_goods_banner;
      ImageView ivCollapseGoodsBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseGoodsBanner == null) {
        break missingId;
      }

      return new MsgViewTopGoodsBannerCardBinding(rootView, bannerViewGoods, ivCollapseGoodsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
