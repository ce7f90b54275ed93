/*
 * Binds the trading-notice dialog layout: a ConstraintLayout root with a close icon, a content
 * text and a title. bind looks up iv_close, tv_content and tv_title among the root's children, in
 * that order. It returns a binding holding them, or throws NullPointerException naming the first
 * one not found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout R.layout.msg_dialog_trading_notice
 */
@SuppressWarnings("all")
public final class MsgDialogTradingNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private MsgDialogTradingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvContent,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogTradingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTradingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and addView then attaches it when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.msg_dialog_trading_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout makes the final cast throw ClassCastException instead of
   * returning a binding.
   */
  @NonNull
  public static MsgDialogTradingNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MsgDialogTradingNoticeBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvTitle);
    }
    // id keeps the id of the last lookup. For example, if only tv_title is absent, iv_close and
    // tv_content were found and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
