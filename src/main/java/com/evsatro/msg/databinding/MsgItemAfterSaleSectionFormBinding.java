/*
 * Binds the msg_item_after_sale_section_form layout, whose LinearLayout root holds an EditText and
 * a MediumFontTextView, to two typed fields. inflate always routes through bind, which looks up
 * et_item_form_value and then tv_item_form_title and throws naming whichever is missing first.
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

public final class MsgItemAfterSaleSectionFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemFormValue;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemAfterSaleSectionFormBinding(@NonNull LinearLayout rootView,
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
  public static MsgItemAfterSaleSectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemAfterSaleSectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item's own root while still taking
    // layout params from parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_after_sale_section_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemAfterSaleSectionFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both ids are absent, only et_item_form_value is reported, since it is checked first.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgItemAfterSaleSectionFormBinding((LinearLayout) rootView, etItemFormValue,
          tvItemFormTitle);
    }
    // Putting the resource name in the message identifies the absent view without mapping the
    // integer id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
