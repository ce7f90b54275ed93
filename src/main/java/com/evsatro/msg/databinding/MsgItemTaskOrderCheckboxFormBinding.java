/*
 * Holds typed references to the five views of the task-order checkbox form item, whose layout root
 * is a LinearLayout. The inflate overloads create a detached root, optionally add it to a parent,
 * and pass it to bind. bind finds each child by resource ID in a fixed order and throws a
 * NullPointerException naming the first missing ID. The form's RecyclerView and header are exposed
 * directly, so callers set up list content and header state through these fields.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderCheckboxFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFormArrow;

  @NonNull
  public final LinearLayout llItemFormHeader;

  @NonNull
  public final RecyclerView rvItemFormCheckbox;

  @NonNull
  public final TextView tvItemFormSelectedCount;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemTaskOrderCheckboxFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemFormArrow, @NonNull LinearLayout llItemFormHeader,
      @NonNull RecyclerView rvItemFormCheckbox, @NonNull TextView tvItemFormSelectedCount,
      @NonNull MediumFontTextView tvItemFormTitle) {
    this.rootView = rootView;
    this.ivItemFormArrow = ivItemFormArrow;
    this.llItemFormHeader = llItemFormHeader;
    this.rvItemFormCheckbox = rvItemFormCheckbox;
    this.tvItemFormSelectedCount = tvItemFormSelectedCount;
    this.tvItemFormTitle = tvItemFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's LinearLayout root rather than
    // parent. That is the view bind needs.
    View root = inflater.inflate(R.layout.msg_item_task_order_checkbox_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxFormBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break reports the first absent view. For
    // example, if rv_item_form_checkbox is missing, the two TextView lookups never run and the
    // message names rv_item_form_checkbox.
    missingId: {
      id = R.id.iv_item_form_arrow;
      AppCompatImageView ivItemFormArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFormArrow == null) {
        break missingId;
      }

      id = R.id.ll_item_form_header;
      LinearLayout llItemFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemFormHeader == null) {
        break missingId;
      }

      id = R.id.rv_item_form_checkbox;
      RecyclerView rvItemFormCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFormCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_item_form_selected_count;
      TextView tvItemFormSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_item_form_title;
      MediumFontTextView tvItemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding any other view type throws
      // ClassCastException here.
      return new MsgItemTaskOrderCheckboxFormBinding((LinearLayout) rootView, ivItemFormArrow,
          llItemFormHeader, rvItemFormCheckbox, tvItemFormSelectedCount, tvItemFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
