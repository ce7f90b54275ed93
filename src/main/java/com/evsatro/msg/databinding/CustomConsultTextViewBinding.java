/*
 * Holds typed references to the close image, the send text and the title text of the
 * custom_consult_text_view layout, whose root is a RelativeLayout. Both inflate methods inflate
 * that layout and hand the root to bind. bind looks up the three children in order and builds the
 * binding only when all of them are present.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomConsultTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customConsultTextClose;

  @NonNull
  public final TextView customConsultTextSend;

  @NonNull
  public final TextView customConsultTextTitle;

  private CustomConsultTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customConsultTextClose, @NonNull TextView customConsultTextSend,
      @NonNull TextView customConsultTextTitle) {
    this.rootView = rootView;
    this.customConsultTextClose = customConsultTextClose;
    this.customConsultTextSend = customConsultTextSend;
    this.customConsultTextTitle = customConsultTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConsultTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConsultTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attaching happens afterwards. If
    // attachToParent is true and parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.custom_consult_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConsultTextViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id naming that child. For example, a missing
    // title leaves id at custom_consult_text_title for the message below.
    missingId: {
      id = R.id.custom_consult_text_close;
      ImageView customConsultTextClose = ViewBindings.findChildViewById(rootView, id);
      if (customConsultTextClose == null) {
        break missingId;
      }

      id = R.id.custom_consult_text_send;
      TextView customConsultTextSend = ViewBindings.findChildViewById(rootView, id);
      if (customConsultTextSend == null) {
        break missingId;
      }

      id = R.id.custom_consult_text_title;
      TextView customConsultTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (customConsultTextTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new CustomConsultTextViewBinding((RelativeLayout) rootView, customConsultTextClose,
          customConsultTextSend, customConsultTextTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text says
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
