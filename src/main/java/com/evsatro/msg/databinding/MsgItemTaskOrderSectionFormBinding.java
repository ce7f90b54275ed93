/*
 * Binds the section form item, a LinearLayout root with a title text view and an EditText for the
 * value. inflate inflates without attaching, adds the root to parent only when attachToParent is
 * true, and then binds it; bind finds the EditText before the title and fails on the first one
 * absent.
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

public final class MsgItemTaskOrderSectionFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemFormValue;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemTaskOrderSectionFormBinding(@NonNull LinearLayout rootView,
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
  public static MsgItemTaskOrderSectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderSectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_task_order_section_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderSectionFormBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block through break jumps straight to the error path with id set to
    // the view that could not be found.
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

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new MsgItemTaskOrderSectionFormBinding((LinearLayout) rootView, etItemFormValue,
          tvItemFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
