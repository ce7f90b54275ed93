/*
 * Binds the text form item, a LinearLayout root with a title text view and an EditText for its
 * value. inflate inflates detached, attaches to parent only when attachToParent is true, then
 * calls bind; bind finds both views and casts the root to LinearLayout.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderTextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemFormValue;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemTaskOrderTextFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemFormValue, @NonNull MediumFontTextView tvItemFormTitle) {
    this.rootView = rootView;
    this.etItemFormValue = etItemFormValue;
    this.tvItemFormTitle = tvItemFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the later addView is what attaches the root.
    View root = inflater.inflate(R.layout.msg_item_task_order_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderTextFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view: if the EditText
    // is found but the title is not, the message carries tv_item_form_title.
    missingId: {
      id = R.id.et_item_form_value;
      EditText etItemFormValue = ViewBindings.findChildViewById(rootView, id);
      if (etItemFormValue == null) {
        break missingId;
      }

      id = R.id.tv_item_form_title;
      MediumFontTextView tvItemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormTitle == null) {
        break missingId;
      }

      return new MsgItemTaskOrderTextFormBinding((LinearLayout) rootView, etItemFormValue,
          tvItemFormTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
