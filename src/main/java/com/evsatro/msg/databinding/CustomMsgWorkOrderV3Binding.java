/*
 * Holds typed references to the views of the custom_msg_work_order_v3 layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the layout from the resource and
 * hand its root to bind. bind looks up all twelve child views by id and calls the private
 * constructor only when every one is found. An instance keeps the root and its child references
 * fixed for its lifetime, and getRoot returns the root RelativeLayout.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgWorkOrderV3Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRichTextContent;

  @NonNull
  public final TextView customMsgRichText;

  @NonNull
  public final View customMsgRichTextBg;

  @NonNull
  public final TextView customMsgRichTextBtn;

  @NonNull
  public final ImageView customMsgRichTextBtnIcon;

  @NonNull
  public final LinearLayout customMsgWorkOrderV3BtnLayout;

  @NonNull
  public final TextView customMsgWorkOrderV3Content;

  @NonNull
  public final TextView customMsgWorkOrderV3LeftBtn;

  @NonNull
  public final RecyclerView customMsgWorkOrderV3Recycler;

  @NonNull
  public final TextView customMsgWorkOrderV3RightBtn;

  @NonNull
  public final TextView customMsgWorkOrderV3Title;

  @NonNull
  public final LinearLayoutCompat llCustomMsgRichTextBtnLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private CustomMsgWorkOrderV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRichTextContent, @NonNull TextView customMsgRichText,
      @NonNull View customMsgRichTextBg, @NonNull TextView customMsgRichTextBtn,
      @NonNull ImageView customMsgRichTextBtnIcon,
      @NonNull LinearLayout customMsgWorkOrderV3BtnLayout,
      @NonNull TextView customMsgWorkOrderV3Content, @NonNull TextView customMsgWorkOrderV3LeftBtn,
      @NonNull RecyclerView customMsgWorkOrderV3Recycler,
      @NonNull TextView customMsgWorkOrderV3RightBtn, @NonNull TextView customMsgWorkOrderV3Title,
      @NonNull LinearLayoutCompat llCustomMsgRichTextBtnLayout) {
    this.rootView = rootView;
    this.clRichTextContent = clRichTextContent;
    this.customMsgRichText = customMsgRichText;
    this.customMsgRichTextBg = customMsgRichTextBg;
    this.customMsgRichTextBtn = customMsgRichTextBtn;
    this.customMsgRichTextBtnIcon = customMsgRichTextBtnIcon;
    this.customMsgWorkOrderV3BtnLayout = customMsgWorkOrderV3BtnLayout;
    this.customMsgWorkOrderV3Content = customMsgWorkOrderV3Content;
    this.customMsgWorkOrderV3LeftBtn = customMsgWorkOrderV3LeftBtn;
    this.customMsgWorkOrderV3Recycler = customMsgWorkOrderV3Recycler;
    this.customMsgWorkOrderV3RightBtn = customMsgWorkOrderV3RightBtn;
    this.customMsgWorkOrderV3Title = customMsgWorkOrderV3Title;
    this.llCustomMsgRichTextBtnLayout = llCustomMsgRichTextBtnLayout;
  }

  /**
   * Returns the same object passed to bind, already narrowed to RelativeLayout by the cast there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CustomMsgWorkOrderV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgWorkOrderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent while leaving the add to the explicit addView below.
    View root = inflater.inflate(R.layout.custom_msg_work_order_v3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgWorkOrderV3Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup leaves this block on its first null result, and the block's last statement
    // returns, so reaching the code after the block means a view was missing.
    missingId: {
      id = R.id.cl_rich_text_content;
      // findChildViewById searches below the root and returns null when no view carries the id;
      // the typed local also needs the found view to be a ConstraintLayout.
      ConstraintLayout clRichTextContent = ViewBindings.findChildViewById(rootView, id);
      if (clRichTextContent == null) {
        break missingId;
      }

      id = R.id.custom_msg_rich_text;
      TextView customMsgRichText = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRichText == null) {
        break missingId;
      }

      id = R.id.custom_msg_rich_text_bg;
      View customMsgRichTextBg = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRichTextBg == null) {
        break missingId;
      }

      id = R.id.custom_msg_rich_text_btn;
      TextView customMsgRichTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRichTextBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_rich_text_btn_icon;
      ImageView customMsgRichTextBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRichTextBtnIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_btn_layout;
      LinearLayout customMsgWorkOrderV3BtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3BtnLayout == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_content;
      TextView customMsgWorkOrderV3Content = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3Content == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_left_btn;
      TextView customMsgWorkOrderV3LeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3LeftBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_recycler;
      RecyclerView customMsgWorkOrderV3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3Recycler == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_right_btn;
      TextView customMsgWorkOrderV3RightBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3RightBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_work_order_v3_title;
      TextView customMsgWorkOrderV3Title = ViewBindings.findChildViewById(rootView, id);
      if (customMsgWorkOrderV3Title == null) {
        break missingId;
      }

      id = R.id.ll_custom_msg_rich_text_btn_layout;
      LinearLayoutCompat llCustomMsgRichTextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCustomMsgRichTextBtnLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new CustomMsgWorkOrderV3Binding((RelativeLayout) rootView, clRichTextContent,
          customMsgRichText, customMsgRichTextBg, customMsgRichTextBtn, customMsgRichTextBtnIcon,
          customMsgWorkOrderV3BtnLayout, customMsgWorkOrderV3Content, customMsgWorkOrderV3LeftBtn,
          customMsgWorkOrderV3Recycler, customMsgWorkOrderV3RightBtn, customMsgWorkOrderV3Title,
          llCustomMsgRichTextBtnLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing rich
    // text view gives a message ending in id/custom_msg_rich_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
