/*
 * Holds the picture form item: a LinearLayout root with a title text view and a RecyclerView for
 * pictures. Callers either inflate, which inflates detached and adds the root to parent only when
 * asked, or call bind on a view they already have. bind looks up both children in a fixed order
 * and throws a NullPointerException naming the first one missing.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderPictureFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemFormPicture;

  @NonNull
  public final MediumFontTextView tvItemFormTitle;

  private MsgItemTaskOrderPictureFormBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemFormPicture, @NonNull MediumFontTextView tvItemFormTitle) {
    this.rootView = rootView;
    this.rvItemFormPicture = rvItemFormPicture;
    this.tvItemFormTitle = tvItemFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderPictureFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderPictureFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters without
    // attaching; attachment happens separately below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.msg_item_task_order_picture_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderPictureFormBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing;
    // if the RecyclerView is found but the title is not, the message names tv_item_form_title.
    missingId: {
      id = R.id.rv_item_form_picture;
      RecyclerView rvItemFormPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFormPicture == null) {
        break missingId;
      }

      id = R.id.tv_item_form_title;
      MediumFontTextView tvItemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFormTitle == null) {
        break missingId;
      }

      return new MsgItemTaskOrderPictureFormBinding((LinearLayout) rootView, rvItemFormPicture,
          tvItemFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
