/*
 * Holds typed references to the order_dialog_compensation_renewal_service layout: a
 * ConstraintLayout root with three MediumFontTextView labels, two TextViews and one plain View.
 * Both inflate overloads end in bind, which looks up the six children by id in a fixed order. It
 * builds the object only when every lookup succeeds, and otherwise throws naming the first id it
 * could not find. A returned instance has every field final and non-null, and getRoot hands back
 * the same root that bind received.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderDialogCompensationRenewalServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumFontTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRenewalCooperationPlatform;

  @NonNull
  public final MediumFontTextView tvSubmit;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final View viewLine;

  private OrderDialogCompensationRenewalServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumFontTextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvRenewalCooperationPlatform, @NonNull MediumFontTextView tvSubmit,
      @NonNull MediumFontTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvRenewalCooperationPlatform = tvRenewalCooperationPlatform;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogCompensationRenewalServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the new root has no layout params taken from a parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogCompensationRenewalServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so LayoutInflater returns the layout's own root rather
    // than the parent, while a given parent still supplies the root's layout params.
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.order_dialog_compensation_renewal_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogCompensationRenewalServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      MediumFontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_renewal_cooperation_platform;
      TextView tvRenewalCooperationPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalCooperationPlatform == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MediumFontTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new OrderDialogCompensationRenewalServiceBinding((ConstraintLayout) rootView, tvCancel,
          tvContent, tvRenewalCooperationPlatform, tvSubmit, tvTitle, viewLine);
    }
    // id still holds the lookup that failed. For example, if tv_cancel is found but tv_content is
    // absent, id is left at R.id.tv_content, and the message ends with its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
