/*
 * Gives typed access to the views of a reference-message item layout under a LinearLayout root: an
 * image and its container, four text views and a marker view. inflate produces the tree, and bind
 * resolves each child in a fixed order. bind stops at the first missing child with a
 * NullPointerException that names its resource, and otherwise returns the holder. Every field is
 * final and set once in the private constructor, so a holder never changes after bind.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class RcItemReferenceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcMsgIvLayoutReference;

  @NonNull
  public final ImageView rcMsgIvReference;

  @NonNull
  public final TextView rcMsgTvReferenceContent;

  @NonNull
  public final TextView rcMsgTvReferenceFileName;

  @NonNull
  public final TextView rcMsgTvReferenceName;

  @NonNull
  public final TextView rcMsgTvReferenceSendContent;

  /**
   * This is the same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout rcReferenceRootView;

  @NonNull
  public final View rcReferenceVerticalMark;

  private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcMsgIvLayoutReference, @NonNull ImageView rcMsgIvReference,
      @NonNull TextView rcMsgTvReferenceContent, @NonNull TextView rcMsgTvReferenceFileName,
      @NonNull TextView rcMsgTvReferenceName, @NonNull TextView rcMsgTvReferenceSendContent,
      @NonNull LinearLayout rcReferenceRootView, @NonNull View rcReferenceVerticalMark) {
    this.rootView = rootView;
    this.rcMsgIvLayoutReference = rcMsgIvLayoutReference;
    this.rcMsgIvReference = rcMsgIvReference;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceFileName = rcMsgTvReferenceFileName;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
    this.rcReferenceRootView = rcReferenceRootView;
    this.rcReferenceVerticalMark = rcReferenceVerticalMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the item root comes back and bind can be
    // applied to it. The parent is used only for layout parameters, and the optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so breaking out of this block reports the
    // first absent view in lookup order. For example, if both rc_msg_iv_reference and
    // rc_reference_vertical_mark are missing, only rc_msg_iv_reference is named.
    missingId: {
      id = R.id.rc_msg_iv_layout_reference;
      LinearLayout rcMsgIvLayoutReference = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvLayoutReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_reference;
      ImageView rcMsgIvReference = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_content;
      TextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_file_name;
      TextView rcMsgTvReferenceFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      TextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_send_content;
      TextView rcMsgTvReferenceSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceSendContent == null) {
        break missingId;
      }

      // This field is taken from the root by a cast, not looked up. It sits between lookups
      // without changing id, so it never affects which missing view is reported.
      LinearLayout rcReferenceRootView = (LinearLayout) rootView;

      id = R.id.rc_reference_vertical_mark;
      View rcReferenceVerticalMark = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceVerticalMark == null) {
        break missingId;
      }

      return new RcItemReferenceMessageBinding((LinearLayout) rootView, rcMsgIvLayoutReference,
          rcMsgIvReference, rcMsgTvReferenceContent, rcMsgTvReferenceFileName, rcMsgTvReferenceName,
          rcMsgTvReferenceSendContent, rcReferenceRootView, rcReferenceVerticalMark);
    }
    // getResourceName turns the saved integer id into its full resource name, which is then
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
