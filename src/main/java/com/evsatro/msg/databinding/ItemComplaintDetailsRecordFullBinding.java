/*
 * Holds typed references to the views of the item_complaint_details_record_full layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds all seventeen child views by id and only then calls the private
 * constructor, so a binding object exists only when every view was found. The root must be a
 * LinearLayout, since bind casts it. The fields are final and set once, so one binding stays tied
 * to one inflated tree for its whole life.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemComplaintDetailsRecordFullBinding implements ViewBinding {
  /**
   * The layout's root. It is kept private and exposed only through getRoot, which returns it typed
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The accomplish, cancel, commit and hand groups each pair a container LinearLayout with the
   * TextViews below it. Setting visibility on a container applies to everything inside it.
   */
  @NonNull
  public final LinearLayout complaintDetailsAccomplishContentLayout;

  @NonNull
  public final LinearLayout complaintDetailsAccomplishLayout;

  @NonNull
  public final TextView complaintDetailsAccomplishMessage;

  @NonNull
  public final TextView complaintDetailsAccomplishTime;

  @NonNull
  public final LinearLayout complaintDetailsCancelLayout;

  @NonNull
  public final TextView complaintDetailsCancelTime;

  @NonNull
  public final LinearLayout complaintDetailsCommitLayout;

  @NonNull
  public final TextView complaintDetailsCommitTime;

  /**
   * Typed as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final View complaintDetailsCommitView;

  @NonNull
  public final TextView complaintDetailsCsName;

  @NonNull
  public final LinearLayout complaintDetailsHandContentLayout;

  @NonNull
  public final TextView complaintDetailsHandContentText;

  @NonNull
  public final LinearLayout complaintDetailsHandLayout;

  @NonNull
  public final TextView complaintDetailsHandTime;

  @NonNull
  public final View complaintDetailsHandView;

  @NonNull
  public final TextView complaintDetailsOrderNo;

  @NonNull
  public final TextView complaintDetailsType;

  private ItemComplaintDetailsRecordFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout complaintDetailsAccomplishContentLayout,
      @NonNull LinearLayout complaintDetailsAccomplishLayout,
      @NonNull TextView complaintDetailsAccomplishMessage,
      @NonNull TextView complaintDetailsAccomplishTime,
      @NonNull LinearLayout complaintDetailsCancelLayout,
      @NonNull TextView complaintDetailsCancelTime,
      @NonNull LinearLayout complaintDetailsCommitLayout,
      @NonNull TextView complaintDetailsCommitTime, @NonNull View complaintDetailsCommitView,
      @NonNull TextView complaintDetailsCsName,
      @NonNull LinearLayout complaintDetailsHandContentLayout,
      @NonNull TextView complaintDetailsHandContentText,
      @NonNull LinearLayout complaintDetailsHandLayout, @NonNull TextView complaintDetailsHandTime,
      @NonNull View complaintDetailsHandView, @NonNull TextView complaintDetailsOrderNo,
      @NonNull TextView complaintDetailsType) {
    this.rootView = rootView;
    this.complaintDetailsAccomplishContentLayout = complaintDetailsAccomplishContentLayout;
    this.complaintDetailsAccomplishLayout = complaintDetailsAccomplishLayout;
    this.complaintDetailsAccomplishMessage = complaintDetailsAccomplishMessage;
    this.complaintDetailsAccomplishTime = complaintDetailsAccomplishTime;
    this.complaintDetailsCancelLayout = complaintDetailsCancelLayout;
    this.complaintDetailsCancelTime = complaintDetailsCancelTime;
    this.complaintDetailsCommitLayout = complaintDetailsCommitLayout;
    this.complaintDetailsCommitTime = complaintDetailsCommitTime;
    this.complaintDetailsCommitView = complaintDetailsCommitView;
    this.complaintDetailsCsName = complaintDetailsCsName;
    this.complaintDetailsHandContentLayout = complaintDetailsHandContentLayout;
    this.complaintDetailsHandContentText = complaintDetailsHandContentText;
    this.complaintDetailsHandLayout = complaintDetailsHandLayout;
    this.complaintDetailsHandTime = complaintDetailsHandTime;
    this.complaintDetailsHandView = complaintDetailsHandView;
    this.complaintDetailsOrderNo = complaintDetailsOrderNo;
    this.complaintDetailsType = complaintDetailsType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout-specific methods
   * without casting. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemComplaintDetailsRecordFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintDetailsRecordFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, but
    // makes inflate return the new root instead of parent, which bind needs. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.item_complaint_details_record_full, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintDetailsRecordFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in the order below and stop at the first miss. For example, if
    // complaint_details_cancel_layout is absent, the four earlier lookups succeed and the later
    // ones are never run.
    missingId: {
      id = R.id.complaint_details_accomplish_content_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null on a miss
      // instead of throwing. The result is cast to the declared variable type, so a view of
      // another class under this id fails with a ClassCastException.
      LinearLayout complaintDetailsAccomplishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsAccomplishContentLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_accomplish_layout;
      LinearLayout complaintDetailsAccomplishLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsAccomplishLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_accomplish_message;
      TextView complaintDetailsAccomplishMessage = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsAccomplishMessage == null) {
        break missingId;
      }

      id = R.id.complaint_details_accomplish_time;
      TextView complaintDetailsAccomplishTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsAccomplishTime == null) {
        break missingId;
      }

      id = R.id.complaint_details_cancel_layout;
      LinearLayout complaintDetailsCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCancelLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_cancel_time;
      TextView complaintDetailsCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCancelTime == null) {
        break missingId;
      }

      id = R.id.complaint_details_commit_layout;
      LinearLayout complaintDetailsCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCommitLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_commit_time;
      TextView complaintDetailsCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCommitTime == null) {
        break missingId;
      }

      id = R.id.complaint_details_commit_view;
      // Declared as View, so any view class carrying this id is accepted.
      View complaintDetailsCommitView = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCommitView == null) {
        break missingId;
      }

      id = R.id.complaint_details_cs_name;
      TextView complaintDetailsCsName = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsCsName == null) {
        break missingId;
      }

      id = R.id.complaint_details_hand_content_layout;
      LinearLayout complaintDetailsHandContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsHandContentLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_hand_content_text;
      TextView complaintDetailsHandContentText = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsHandContentText == null) {
        break missingId;
      }

      id = R.id.complaint_details_hand_layout;
      LinearLayout complaintDetailsHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsHandLayout == null) {
        break missingId;
      }

      id = R.id.complaint_details_hand_time;
      TextView complaintDetailsHandTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsHandTime == null) {
        break missingId;
      }

      id = R.id.complaint_details_hand_view;
      View complaintDetailsHandView = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsHandView == null) {
        break missingId;
      }

      id = R.id.complaint_details_order_no;
      TextView complaintDetailsOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsOrderNo == null) {
        break missingId;
      }

      id = R.id.complaint_details_type;
      TextView complaintDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (complaintDetailsType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemComplaintDetailsRecordFullBinding((LinearLayout) rootView,
          complaintDetailsAccomplishContentLayout, complaintDetailsAccomplishLayout,
          complaintDetailsAccomplishMessage, complaintDetailsAccomplishTime,
          complaintDetailsCancelLayout, complaintDetailsCancelTime, complaintDetailsCommitLayout,
          complaintDetailsCommitTime, complaintDetailsCommitView, complaintDetailsCsName,
          complaintDetailsHandContentLayout, complaintDetailsHandContentText, complaintDetailsHandLayout,
          complaintDetailsHandTime, complaintDetailsHandView, complaintDetailsOrderNo,
          complaintDetailsType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at binding time, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
