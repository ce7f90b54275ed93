/*
 * Binds the title area of an item layout: two MediumFontTextView texts, a TextView subtitle and a
 * background View. inflate places the layout into a required parent and binds against it. bind
 * builds the object only when all four ids resolve and otherwise reports the first missing one.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgViewTaskOrderTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvItemFoldText;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  @NonNull
  public final View viewItemRichTextMoreBg;

  /**
   * Private; bind is the only way in, and it passes only non-null views.
   */
  private MsgViewTaskOrderTitleBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvItemFoldText, @NonNull TextView tvItemSubTitle,
      @NonNull MediumFontTextView tvItemTitle, @NonNull View viewItemRichTextMoreBg) {
    this.rootView = rootView;
    this.tvItemFoldText = tvItemFoldText;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
    this.viewItemRichTextMoreBg = viewItemRichTextMoreBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTaskOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the views to parent because parent is non-null, so parent is both the
    // container and the search root.
    inflater.inflate(R.layout.msg_view_task_order_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewTaskOrderTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_item_fold_text;
      MediumFontTextView tvItemFoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoldText == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The last lookup: if only view_item_rich_text_more_bg is absent, the three text views are
      // found and then discarded when the break throws.
      id = R.id.view_item_rich_text_more_bg;
      View viewItemRichTextMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemRichTextMoreBg == null) {
        break missingId;
      }

      return new MsgViewTaskOrderTitleBinding(rootView, tvItemFoldText, tvItemSubTitle, tvItemTitle,
          viewItemRichTextMoreBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
