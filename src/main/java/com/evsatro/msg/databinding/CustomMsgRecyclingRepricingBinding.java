/*
 * Gives typed access to the custom_msg_recycling_repricing layout, a RelativeLayout root with
 * eleven child views: two containers, ten text views and a plain View. inflate builds the view
 * tree from the layout resource and hands the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up every child by id in a fixed order, then the private
 * constructor stores all of them in final fields. One missing id stops the binding with an
 * exception, so a returned binding always holds every view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgRecyclingRepricingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which bind's cast requires of the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTiming;

  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipNewPrice;

  @NonNull
  public final TextView tvTipNumber;

  @NonNull
  public final TextView tvTipTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind once all eleven lookups have returned non-null views.
   */
  private CustomMsgRecyclingRepricingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTiming,
      @NonNull MediumFontTextView tvBtn, @NonNull TextView tvNewPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTipNewPrice, @NonNull TextView tvTipNumber,
      @NonNull TextView tvTipTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTiming = clTiming;
    this.tvBtn = tvBtn;
    this.tvNewPrice = tvNewPrice;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTipNewPrice = tvTipNewPrice;
    this.tvTipNumber = tvTipNumber;
    this.tvTipTime = tvTipTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgRecyclingRepricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container, so the caller must
    // attach it and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgRecyclingRepricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params and the returned view is
    // the layout root passed to bind; the parent would be returned instead if it were true.
    View root = inflater.inflate(R.layout.custom_msg_recycling_repricing, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgRecyclingRepricingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run top to bottom and the first null ends the block; if cl_timing and view_line are
    // both missing, id holds cl_timing, the second check, and only that id is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_timing;
      ConstraintLayout clTiming = ViewBindings.findChildViewById(rootView, id);
      if (clTiming == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // The found view is cast to the local's type on assignment, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_new_price;
      TextView tvTipNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip_number;
      TextView tvTipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip_time;
      TextView tvTipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so a view of any class with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException follows here if the root is not a RelativeLayout, even though every
      // child lookup succeeded.
      return new CustomMsgRecyclingRepricingBinding((RelativeLayout) rootView, clContent, clTiming,
          tvBtn, tvNewPrice, tvNumber, tvTime, tvTipNewPrice, tvTipNumber, tvTipTime, tvTitle,
          viewLine);
    }
    // getResourceName yields "package:id/name", for example "com.evsatro.msg:id/tv_time" when tv_time
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as NullPointerException with this message, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
