/*
 * Binds the custom_msg_buyer_rate_seller_rated_void layout, a LinearLayout root with two star rows
 * and a buyer name text view. CustomMsgBuyerRateSellerBinding binds it as its layoutRatedVoid
 * part, and it can also be inflated on its own. Binding succeeds only when all three ids are
 * found; otherwise it throws NullPointerException naming the first one that is missing.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgBuyerRateSellerRatedVoidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under separate _void ids, so this layout and the rated one share no child ids.
   */
  @NonNull
  public final LinearLayout llProductQualityStarsVoid;

  @NonNull
  public final LinearLayout llSellerServiceStarsVoid;

  @NonNull
  public final TextView tvBuyerNameVoid;

  private CustomMsgBuyerRateSellerRatedVoidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductQualityStarsVoid,
      @NonNull LinearLayout llSellerServiceStarsVoid, @NonNull TextView tvBuyerNameVoid) {
    this.rootView = rootView;
    this.llProductQualityStarsVoid = llProductQualityStarsVoid;
    this.llSellerServiceStarsVoid = llSellerServiceStarsVoid;
    this.tvBuyerNameVoid = tvBuyerNameVoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedVoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedVoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a parent, if given, supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.custom_msg_buyer_rate_seller_rated_void, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerRatedVoidBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if every id is missing the message names ll_product_quality_stars_void.
      id = R.id.ll_product_quality_stars_void;
      LinearLayout llProductQualityStarsVoid = ViewBindings.findChildViewById(rootView, id);
      if (llProductQualityStarsVoid == null) {
        break missingId;
      }

      id = R.id.ll_seller_service_stars_void;
      LinearLayout llSellerServiceStarsVoid = ViewBindings.findChildViewById(rootView, id);
      if (llSellerServiceStarsVoid == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name_void;
      TextView tvBuyerNameVoid = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerNameVoid == null) {
        break missingId;
      }

      // The root cast comes only after the three lookups, so a root of the wrong type fails here
      // with ClassCastException.
      return new CustomMsgBuyerRateSellerRatedVoidBinding((LinearLayout) rootView,
          llProductQualityStarsVoid, llSellerServiceStarsVoid, tvBuyerNameVoid);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
