/*
 * Binds the eight required child views of the dialog_message_receiver layout, including a
 * ProgressLinearLayout and an AppCompatTextView, to final typed fields. inflate builds the layout
 * and passes its root to bind, which looks each view up by id in a fixed order. Only when all
 * eight are found is the private constructor called; otherwise bind throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.progressview.ProgressLinearLayout;

public final class DialogMessageReceiverBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogMessageReceiverClose;

  /**
   * Declared with a type from another package; the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressLinearLayout dialogMessageReceiverContent;

  @NonNull
  public final RecyclerView dialogMessageReceiverRecycler;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as AppCompatTextView, so the view found under tv_empty must be one at runtime for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvReadTab;

  @NonNull
  public final TextView tvUnreadTab;

  /**
   * Private, so a binding is only made by bind after every lookup has returned a view.
   */
  private DialogMessageReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogMessageReceiverClose,
      @NonNull ProgressLinearLayout dialogMessageReceiverContent,
      @NonNull RecyclerView dialogMessageReceiverRecycler, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull AppCompatTextView tvEmpty,
      @NonNull TextView tvReadTab, @NonNull TextView tvUnreadTab) {
    this.rootView = rootView;
    this.dialogMessageReceiverClose = dialogMessageReceiverClose;
    this.dialogMessageReceiverContent = dialogMessageReceiverContent;
    this.dialogMessageReceiverRecycler = dialogMessageReceiverRecycler;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvReadTab = tvReadTab;
    this.tvUnreadTab = tvUnreadTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageReceiverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dialog_message_receiver_close;
      ImageView dialogMessageReceiverClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageReceiverClose == null) {
        break missingId;
      }

      id = R.id.dialog_message_receiver_content;
      ProgressLinearLayout dialogMessageReceiverContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageReceiverContent == null) {
        break missingId;
      }

      id = R.id.dialog_message_receiver_recycler;
      RecyclerView dialogMessageReceiverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageReceiverRecycler == null) {
        break missingId;
      }

      // Lookups go in this order and the first miss stops them: with both ll_empty and
      // tv_unread_tab missing, the error names ll_empty.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_read_tab;
      TextView tvReadTab = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTab == null) {
        break missingId;
      }

      id = R.id.tv_unread_tab;
      TextView tvUnreadTab = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTab == null) {
        break missingId;
      }

      // Because rootView is cast here, a non-LinearLayout root fails with ClassCastException even
      // when every child was found.
      return new DialogMessageReceiverBinding((LinearLayout) rootView, dialogMessageReceiverClose,
          dialogMessageReceiverContent, dialogMessageReceiverRecycler, ivEmpty, llEmpty, tvEmpty,
          tvReadTab, tvUnreadTab);
    }
    // Resolves the int id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
