/*
 * Binds the three children of the msg_dialog_task_order_agreement layout to final fields: two
 * MediumFontTextViews and a RichTextView. inflate builds the tree and delegates to bind. bind
 * looks up tv_confirm, tv_rich_text and tv_title in that order and throws, naming the first one
 * absent; otherwise it returns the finished object.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.richtext.xrichtext.RichTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogTaskOrderAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumFontTextView tvConfirm;

  /**
   * Typed as RichTextView, so its own methods are callable through this field without a cast.
   */
  @NonNull
  public final RichTextView tvRichText;

  @NonNull
  public final MediumFontTextView tvTitle;

  private MsgDialogTaskOrderAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumFontTextView tvConfirm, @NonNull RichTextView tvRichText,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvRichText = tvRichText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogTaskOrderAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout_* attributes on the layout's root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTaskOrderAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. This keeps the result as the layout root, and the add below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.msg_dialog_task_order_agreement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogTaskOrderAgreementBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, if tv_confirm is present but tv_rich_text is not, id holds R.id.tv_rich_text at
    // the break, and tv_title is never searched.
    missingId: {
      id = R.id.tv_confirm;
      MediumFontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rich_text;
      RichTextView tvRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new MsgDialogTaskOrderAgreementBinding((ConstraintLayout) rootView, tvConfirm,
          tvRichText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
