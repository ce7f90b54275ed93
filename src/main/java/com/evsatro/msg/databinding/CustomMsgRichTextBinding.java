/*
 * Gives typed access to the custom_msg_rich_text layout, a LinearLayout root with two text views.
 * inflate builds the tree from the layout resource and passes its root to bind, which finds both
 * children by id and stores them in final fields, throwing if either id is missing.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgRichTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout, so the inflated root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRichText;

  @NonNull
  public final AppCompatTextView tvViewMore;

  private CustomMsgRichTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRichText,
      @NonNull AppCompatTextView tvViewMore) {
    this.rootView = rootView;
    this.tvRichText = tvRichText;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.custom_msg_rich_text, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgRichTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // tv_rich_text is checked first, so when both views are missing, it is the one reported.
    missingId: {
      id = R.id.tv_rich_text;
      TextView tvRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      // The result is cast to AppCompatTextView on assignment, so a view of another class with
      // this id throws ClassCastException.
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomMsgRichTextBinding((LinearLayout) rootView, tvRichText, tvViewMore);
    }
    // Resolves the id to a name of the form "package:id/name", for example
    // "com.evsatro.msg:id/tv_view_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
