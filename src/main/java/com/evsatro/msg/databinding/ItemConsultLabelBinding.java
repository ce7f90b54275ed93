/*
 * Holds typed references to the item_consult_label layout's ConstraintLayout root, an ImageView, a
 * TextView and a RecyclerView. The inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id in turn and throws on the first one missing, so a binding exists
 * only when all three views are present.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemConsultLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemConsultLabelTv;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; that is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rcMoreInquiries;

  private ItemConsultLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView itemConsultLabelTv, @NonNull RecyclerView rcMoreInquiries) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemConsultLabelTv = itemConsultLabelTv;
    this.rcMoreInquiries = rcMoreInquiries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the new root, with parent used only for
    // layout params. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_consult_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the view being searched, so after a break it is the first one missing. For
    // example, with no item_consult_label_tv, rc_more_inquiries is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_consult_label_tv;
      TextView itemConsultLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemConsultLabelTv == null) {
        break missingId;
      }

      id = R.id.rc_more_inquiries;
      RecyclerView rcMoreInquiries = ViewBindings.findChildViewById(rootView, id);
      if (rcMoreInquiries == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemConsultLabelBinding((ConstraintLayout) rootView, imageView,
          itemConsultLabelTv, rcMoreInquiries);
    }
    // The message carries the full resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
