/*
 * Wraps a preview layout whose top view is a FrameLayout and exposes the GIF image, its
 * LinearLayout container and the name text. Unlike the merge-style bindings, inflate here builds a
 * standalone tree and attaches it only on request. bind treats rootView itself as sharpView
 * instead of looking it up.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class PopGifEmojiPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGifEmoji;

  @NonNull
  public final LinearLayout llGifEmoji;

  @NonNull
  public final FrameLayout sharpView;

  @NonNull
  public final TextView tvGifEmojiName;

  private PopGifEmojiPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGifEmoji,
      @NonNull LinearLayout llGifEmoji, @NonNull FrameLayout sharpView,
      @NonNull TextView tvGifEmojiName) {
    this.rootView = rootView;
    this.ivGifEmoji = ivGifEmoji;
    this.llGifEmoji = llGifEmoji;
    this.sharpView = sharpView;
    this.tvGifEmojiName = tvGifEmojiName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGifEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes get no parent to produce layout params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGifEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params built for it, but it is added only below;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.pop_gif_emoji_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGifEmojiPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_gif_emoji;
      ImageView ivGifEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivGifEmoji == null) {
        break missingId;
      }

      id = R.id.ll_gif_emoji;
      LinearLayout llGifEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llGifEmoji == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value until the next step; a root that is
      // not a FrameLayout fails with ClassCastException, not the missing-view message.
      FrameLayout sharpView = (FrameLayout) rootView;

      id = R.id.tv_gif_emoji_name;
      TextView tvGifEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvGifEmojiName == null) {
        break missingId;
      }

      // rootView and sharpView are the same object, so getRoot() and sharpView return one view.
      return new PopGifEmojiPreviewBinding((FrameLayout) rootView, ivGifEmoji, llGifEmoji, sharpView,
          tvGifEmojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
