/*
 * Binds the single-choice form item: a LinearLayout root with a header LinearLayout, a title, a
 * selected-value text view, an arrow image and a RecyclerView. inflate inflates detached and
 * attaches to parent only when asked, then calls bind. bind looks up the five views in a fixed
 * order and throws a NullPointerException naming the first that is missing, so a layout lacking
 * several IDs reports only one per call.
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

public final class MsgItemTaskOrderSingleFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFormArrow;

  @NonNull
  public final LinearLayout llItemFormHeader;

  @NonNull
  public final RecyclerView rvItemFormSingle;

  @NonNull
  public final TextView tvItemFormSelectedValue;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  /**
   * Every field is set once here and never reassigned; bind is the only caller of this private
   * constructor.
   */
  private MsgItemTaskOrderSingleFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemFormArrow, @NonNull LinearLayout llItemFormHeader,
      @NonNull RecyclerView rvItemFormSingle, @NonNull TextView tvItemFormSelectedValue,
      @NonNull MediumFontTextView tvItemFormTitle) {
    this.rootView = rootView;
    this.ivItemFormArrow = ivItemFormArrow;
    this.llItemFormHeader = llItemFormHeader;
    this.rvItemFormSingle = rvItemFormSingle;
    this.tvItemFormSelectedValue = tvItemFormSelectedValue;
    this.tvItemFormTitle = tvItemFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderSingleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and
    // attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderSingleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the parent's layout parameters
    // while deferring attachment; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.msg_item_task_order_single_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderSingleFormBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides what an error reports: with both the RecyclerView and the title
    // missing, the break happens at rv_item_form_single, so that is the name in the message.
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

      id = R.id.rv_item_form_single;
      RecyclerView rvItemFormSingle = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFormSingle == null) {
        break missingId;
      }

      id = R.id.tv_item_form_selected_value;
      TextView tvItemFormSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormSelectedValue == null) {
        break missingId;
      }

      id = R.id.tv_item_form_title;
      MediumFontTextView tvItemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormTitle == null) {
        break missingId;
      }

      return new MsgItemTaskOrderSingleFormBinding((LinearLayout) rootView, ivItemFormArrow,
          llItemFormHeader, rvItemFormSingle, tvItemFormSelectedValue, tvItemFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
