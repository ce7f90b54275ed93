/*
 * Binds the item_msg_content_text layout, whose root is itself the only view. bind casts the root
 * to TextView and stores that same object as both rootView and tvContentText, so either reference
 * updates the same view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class ItemMsgContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContentText;

  private ItemMsgContentTextBinding(@NonNull TextView rootView, @NonNull TextView tvContentText) {
    this.rootView = rootView;
    this.tvContentText = tvContentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgContentTextBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails with a message naming rootView rather than at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view, so no child lookup is needed; a root that is not a TextView
    // throws ClassCastException here.
    TextView tvContentText = (TextView) rootView;

    return new ItemMsgContentTextBinding((TextView) rootView, tvContentText);
  }
}
