/*
 * Binds the msg_item_bargain_buyer_phrase layout, a LinearLayout row holding an image named check
 * and a content text view, into typed final fields. Both inflate overloads lead into bind, which
 * looks up each view by id and throws on the first one that is absent.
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

public final class MsgItemBargainBuyerPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView tvItemContent;

  private MsgItemBargainBuyerPhraseBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.check = check;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainBuyerPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainBuyerPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned and passed to bind; parent
    // only supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_bargain_buyer_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainBuyerPhraseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new MsgItemBargainBuyerPhraseBinding((LinearLayout) rootView, check, tvItemContent);
    }
    // The id left from the failed lookup names the view in the message, so a missing content view
    // gives a name ending in id/tv_item_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
