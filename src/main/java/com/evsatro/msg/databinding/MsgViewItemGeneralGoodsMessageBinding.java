/*
 * Holds the views of a goods-message layout: a ConstraintLayout root, an inner ConstraintLayout,
 * an ImageView and three text views. inflate creates the layout detached, optionally adds it to
 * parent, and returns bind's result. bind resolves the five children by id in the order they are
 * declared and throws on the first one it cannot find. Callers fill these views; the class only
 * keeps the references.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgViewItemGeneralGoodsMessageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintGoodsMessage;

  @NonNull
  public final ImageView imgGeneralGoodsPortrait;

  @NonNull
  public final MediumFontTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPackageName;

  @NonNull
  public final TextView tvGoodsSubtitle;

  private MsgViewItemGeneralGoodsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGoodsMessage,
      @NonNull ImageView imgGeneralGoodsPortrait, @NonNull MediumFontTextView tvGoodsName,
      @NonNull TextView tvGoodsPackageName, @NonNull TextView tvGoodsSubtitle) {
    this.rootView = rootView;
    this.constraintGoodsMessage = constraintGoodsMessage;
    this.imgGeneralGoodsPortrait = imgGeneralGoodsPortrait;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPackageName = tvGoodsPackageName;
    this.tvGoodsSubtitle = tvGoodsSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemGeneralGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemGeneralGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // is still passed so the root's layout parameters are generated for that container.
    View root = inflater.inflate(R.layout.msg_view_item_general_goods_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemGeneralGoodsMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to that lookup's id; for
    // example if tv_goods_name is missing, the two later lookups never run and the exception names
    // tv_goods_name.
    missingId: {
      id = R.id.constraint_goods_message;
      ConstraintLayout constraintGoodsMessage = ViewBindings.findChildViewById(rootView, id);
      if (constraintGoodsMessage == null) {
        break missingId;
      }

      id = R.id.img_general_goods_portrait;
      ImageView imgGeneralGoodsPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgGeneralGoodsPortrait == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      MediumFontTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_package_name;
      TextView tvGoodsPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPackageName == null) {
        break missingId;
      }

      id = R.id.tv_goods_subtitle;
      TextView tvGoodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubtitle == null) {
        break missingId;
      }

      // All five children were found; the root cast comes last, so it can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new MsgViewItemGeneralGoodsMessageBinding((ConstraintLayout) rootView,
          constraintGoodsMessage, imgGeneralGoodsPortrait, tvGoodsName, tvGoodsPackageName,
          tvGoodsSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
