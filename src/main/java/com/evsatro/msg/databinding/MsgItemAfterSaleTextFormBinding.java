/*
 * Binds the msg_item_after_sale_text_form layout to typed fields for its EditText and
 * MediumFontTextView under a LinearLayout root. Both inflate overloads end in bind, the only
 * caller of the private constructor. bind resolves et_item_form_value before tv_item_form_title
 * and throws on the first one not found.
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

public final class MsgItemAfterSaleTextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemFormValue;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemAfterSaleTextFormBinding(@NonNull LinearLayout rootView,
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
  public static MsgItemAfterSaleTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have no container to build params
    // from, so this form suits views added later with their own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemAfterSaleTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's type is used at this point; the view is added to the parent below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_after_sale_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemAfterSaleTextFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Reached only when both lookups returned views; the cast requires a LinearLayout root.
      return new MsgItemAfterSaleTextFormBinding((LinearLayout) rootView, etItemFormValue,
          tvItemFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
