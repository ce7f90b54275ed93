/*
 * Binds the views of the msg_view_rebind_process_header_progress layout to typed, final fields, so
 * callers get each child view without their own lookups. The inflate method puts the layout's
 * children straight into a caller-supplied parent and then hands that parent to bind, which
 * becomes the binding's root. Bind looks up every child view by its resource id in a fixed order
 * and stops at the first one that cannot be found, throwing a NullPointerException that names that
 * id. Once bind returns, every field is set and none of them is ever reassigned.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.taskordermsg.rebind.ProgressStepStatusTextView;
import com.evsatro.res.textView.CopyIconTextView;

/**
 * Instances come only from bind, through the private constructor, so a binding that exists has
 * passed the lookup of every required view. Holding one keeps references to all the views, so it
 * should live no longer than the view hierarchy it came from.
 */
public final class MsgViewRebindProcessHeaderProgressBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the caller's parent, not
   * a new view, because the layout's children are attached directly to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSendMsg;

  @NonNull
  public final ConstraintLayout clStepFinalStatus;

  @NonNull
  public final ConstraintLayout clStepLoginStatus;

  @NonNull
  public final ConstraintLayout clStepRebindStatus;

  /**
   * The only editable text field among the bound views; any listeners or text changes go through
   * this reference.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout flWrapper;

  /**
   * ConstraintLayout Group helpers, which apply visibility and elevation to the views they
   * reference. Toggling one of these affects those referenced views, not only the Group itself.
   */
  @NonNull
  public final Group groupStepFinalNode;

  @NonNull
  public final Group groupStepFinalUnderReview;

  @NonNull
  public final ImageView ivProgressStatusIcon;

  @NonNull
  public final ImageView ivProgressStatusInnerBg;

  @NonNull
  public final ImageView ivProgressStatusOuterBg;

  @NonNull
  public final ImageView ivStepFinalStatus;

  @NonNull
  public final ImageView ivStepLoginStatus;

  @NonNull
  public final ImageView ivStepRebindStatus;

  @NonNull
  public final LinearLayout llFormInfo;

  @NonNull
  public final LinearLayout llStepFinalUnderReview;

  @NonNull
  public final TextView tvCountdownHours;

  @NonNull
  public final TextView tvCountdownMinutes;

  @NonNull
  public final TextView tvCountdownSeconds;

  /**
   * Typed as the project's CopyIconTextView, so the layout entry for this id must be that class or
   * a subclass; bind assigns the looked-up view to this type without an explicit cast.
   */
  @NonNull
  public final CopyIconTextView tvMsgContent;

  @NonNull
  public final TextView tvMsgContentTitle;

  @NonNull
  public final CopyIconTextView tvMsgPhone;

  @NonNull
  public final TextView tvMsgPhoneTitle;

  @NonNull
  public final TextView tvProgressStatusSubtitle;

  @NonNull
  public final TextView tvProgressStatusTitle;

  @NonNull
  public final TextView tvReceiveCodeError;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvSentMsg;

  /**
   * Bound as ProgressStepStatusTextView, like the other step node fields, so the layout must use
   * that view class for each of those ids.
   */
  @NonNull
  public final ProgressStepStatusTextView tvStepFinalNode;

  @NonNull
  public final TextView tvStepFinalNodeTime;

  @NonNull
  public final TextView tvStepFinalStatus;

  @NonNull
  public final TextView tvStepFinalUnderReview;

  @NonNull
  public final ProgressStepStatusTextView tvStepLoginNode;

  @NonNull
  public final TextView tvStepLoginNodeTime;

  @NonNull
  public final ProgressStepStatusTextView tvStepLoginServerNode;

  @NonNull
  public final TextView tvStepLoginServerNodeTime;

  @NonNull
  public final TextView tvStepLoginStatus;

  @NonNull
  public final ProgressStepStatusTextView tvStepRebindBuyerNode;

  @NonNull
  public final TextView tvStepRebindBuyerNodeTime;

  @NonNull
  public final ProgressStepStatusTextView tvStepRebindSellerNode;

  @NonNull
  public final TextView tvStepRebindSellerNodeTime;

  @NonNull
  public final TextView tvStepRebindStatus;

  @NonNull
  public final TextView tvSubmitForm;

  /**
   * Typed as plain View, so only View-level calls such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  /**
   * Takes the root plus one argument per view, in the same order bind passes them. Adding a view
   * to the layout means updating the field list, this parameter list, the assignments and the
   * lookup in bind together.
   */
  private MsgViewRebindProcessHeaderProgressBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSendMsg, @NonNull ConstraintLayout clStepFinalStatus,
      @NonNull ConstraintLayout clStepLoginStatus, @NonNull ConstraintLayout clStepRebindStatus,
      @NonNull EditText etCode, @NonNull FrameLayout flWrapper, @NonNull Group groupStepFinalNode,
      @NonNull Group groupStepFinalUnderReview, @NonNull ImageView ivProgressStatusIcon,
      @NonNull ImageView ivProgressStatusInnerBg, @NonNull ImageView ivProgressStatusOuterBg,
      @NonNull ImageView ivStepFinalStatus, @NonNull ImageView ivStepLoginStatus,
      @NonNull ImageView ivStepRebindStatus, @NonNull LinearLayout llFormInfo,
      @NonNull LinearLayout llStepFinalUnderReview, @NonNull TextView tvCountdownHours,
      @NonNull TextView tvCountdownMinutes, @NonNull TextView tvCountdownSeconds,
      @NonNull CopyIconTextView tvMsgContent, @NonNull TextView tvMsgContentTitle,
      @NonNull CopyIconTextView tvMsgPhone, @NonNull TextView tvMsgPhoneTitle,
      @NonNull TextView tvProgressStatusSubtitle, @NonNull TextView tvProgressStatusTitle,
      @NonNull TextView tvReceiveCodeError, @NonNull TextView tvSendMsg,
      @NonNull TextView tvSentMsg, @NonNull ProgressStepStatusTextView tvStepFinalNode,
      @NonNull TextView tvStepFinalNodeTime, @NonNull TextView tvStepFinalStatus,
      @NonNull TextView tvStepFinalUnderReview, @NonNull ProgressStepStatusTextView tvStepLoginNode,
      @NonNull TextView tvStepLoginNodeTime, @NonNull ProgressStepStatusTextView tvStepLoginServerNode,
      @NonNull TextView tvStepLoginServerNodeTime, @NonNull TextView tvStepLoginStatus,
      @NonNull ProgressStepStatusTextView tvStepRebindBuyerNode,
      @NonNull TextView tvStepRebindBuyerNodeTime,
      @NonNull ProgressStepStatusTextView tvStepRebindSellerNode,
      @NonNull TextView tvStepRebindSellerNodeTime, @NonNull TextView tvStepRebindStatus,
      @NonNull TextView tvSubmitForm, @NonNull View viewLineOne, @NonNull View viewLineTwo) {
    // Plain field assignments with no checks; the non-null guarantee comes from bind, which is the
    // only caller.
    this.rootView = rootView;
    this.clSendMsg = clSendMsg;
    this.clStepFinalStatus = clStepFinalStatus;
    this.clStepLoginStatus = clStepLoginStatus;
    this.clStepRebindStatus = clStepRebindStatus;
    this.etCode = etCode;
    this.flWrapper = flWrapper;
    this.groupStepFinalNode = groupStepFinalNode;
    this.groupStepFinalUnderReview = groupStepFinalUnderReview;
    this.ivProgressStatusIcon = ivProgressStatusIcon;
    this.ivProgressStatusInnerBg = ivProgressStatusInnerBg;
    this.ivProgressStatusOuterBg = ivProgressStatusOuterBg;
    this.ivStepFinalStatus = ivStepFinalStatus;
    this.ivStepLoginStatus = ivStepLoginStatus;
    this.ivStepRebindStatus = ivStepRebindStatus;
    this.llFormInfo = llFormInfo;
    this.llStepFinalUnderReview = llStepFinalUnderReview;
    this.tvCountdownHours = tvCountdownHours;
    this.tvCountdownMinutes = tvCountdownMinutes;
    this.tvCountdownSeconds = tvCountdownSeconds;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgContentTitle = tvMsgContentTitle;
    this.tvMsgPhone = tvMsgPhone;
    this.tvMsgPhoneTitle = tvMsgPhoneTitle;
    this.tvProgressStatusSubtitle = tvProgressStatusSubtitle;
    this.tvProgressStatusTitle = tvProgressStatusTitle;
    this.tvReceiveCodeError = tvReceiveCodeError;
    this.tvSendMsg = tvSendMsg;
    this.tvSentMsg = tvSentMsg;
    this.tvStepFinalNode = tvStepFinalNode;
    this.tvStepFinalNodeTime = tvStepFinalNodeTime;
    this.tvStepFinalStatus = tvStepFinalStatus;
    this.tvStepFinalUnderReview = tvStepFinalUnderReview;
    this.tvStepLoginNode = tvStepLoginNode;
    this.tvStepLoginNodeTime = tvStepLoginNodeTime;
    this.tvStepLoginServerNode = tvStepLoginServerNode;
    this.tvStepLoginServerNodeTime = tvStepLoginServerNodeTime;
    this.tvStepLoginStatus = tvStepLoginStatus;
    this.tvStepRebindBuyerNode = tvStepRebindBuyerNode;
    this.tvStepRebindBuyerNodeTime = tvStepRebindBuyerNodeTime;
    this.tvStepRebindSellerNode = tvStepRebindSellerNode;
    this.tvStepRebindSellerNodeTime = tvStepRebindSellerNodeTime;
    this.tvStepRebindStatus = tvStepRebindStatus;
    this.tvSubmitForm = tvSubmitForm;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Satisfies the ViewBinding contract. The value is whatever view was passed to bind, which for
   * inflate is the parent the caller supplied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout is attached to it right away; there is no
   * overload with an attach flag. Calling this twice on the same parent would add a second copy of
   * the children, and bind would then return the first matching view for each id.
   */
  @NonNull
  public static MsgViewRebindProcessHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard so a null parent fails here with a message naming the argument, before the
    // inflater call.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to the parent. Its
    // return value is ignored, since the parent is what gets bound next.
    inflater.inflate(R.layout.msg_view_rebind_process_header_progress, parent);
    // Binding the parent rather than a new child view is what lets the lookups in bind find the
    // views just added.
    return bind(parent);
  }

  /**
   * Can bind any view whose descendants hold all required ids, not only one made by inflate.
   * ViewBindings.findChildViewById searches the children of the given view and returns null if it
   * is not a ViewGroup, so the root itself is never matched against an id.
   */
  @NonNull
  public static MsgViewRebindProcessHeaderProgressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message then reports.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the error path below,
    // and only a run in which all lookups succeed reaches the return inside the block.
    missingId: {
      // Each step sets id before the lookup. The order of these steps decides which id is reported
      // when several are absent, because the first null ends the search.
      id = R.id.cl_send_msg;
      ConstraintLayout clSendMsg = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child of the root has this id; the view is treated as required, and
      // the binding is not built with a gap.
      if (clSendMsg == null) {
        break missingId;
      }

      id = R.id.cl_step_final_status;
      ConstraintLayout clStepFinalStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStepFinalStatus == null) {
        break missingId;
      }

      id = R.id.cl_step_login_status;
      ConstraintLayout clStepLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStepLoginStatus == null) {
        break missingId;
      }

      id = R.id.cl_step_rebind_status;
      ConstraintLayout clStepRebindStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStepRebindStatus == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_wrapper;
      FrameLayout flWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flWrapper == null) {
        break missingId;
      }

      id = R.id.group_step_final_node;
      Group groupStepFinalNode = ViewBindings.findChildViewById(rootView, id);
      if (groupStepFinalNode == null) {
        break missingId;
      }

      id = R.id.group_step_final_under_review;
      Group groupStepFinalUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (groupStepFinalUnderReview == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_icon;
      ImageView ivProgressStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_inner_bg;
      ImageView ivProgressStatusInnerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatusInnerBg == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_outer_bg;
      ImageView ivProgressStatusOuterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatusOuterBg == null) {
        break missingId;
      }

      id = R.id.iv_step_final_status;
      ImageView ivStepFinalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepFinalStatus == null) {
        break missingId;
      }

      id = R.id.iv_step_login_status;
      ImageView ivStepLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLoginStatus == null) {
        break missingId;
      }

      id = R.id.iv_step_rebind_status;
      ImageView ivStepRebindStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRebindStatus == null) {
        break missingId;
      }

      id = R.id.ll_form_info;
      LinearLayout llFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFormInfo == null) {
        break missingId;
      }

      id = R.id.ll_step_final_under_review;
      LinearLayout llStepFinalUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llStepFinalUnderReview == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hours;
      TextView tvCountdownHours = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHours == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minutes;
      TextView tvCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.tv_countdown_seconds;
      TextView tvCountdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      CopyIconTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_title;
      TextView tvMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_phone;
      CopyIconTextView tvMsgPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPhone == null) {
        break missingId;
      }

      id = R.id.tv_msg_phone_title;
      TextView tvMsgPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_status_subtitle;
      TextView tvProgressStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_status_title;
      TextView tvProgressStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_code_error;
      TextView tvReceiveCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCodeError == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_sent_msg;
      TextView tvSentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMsg == null) {
        break missingId;
      }

      // The result is assigned straight to the field's declared type. If the layout held a
      // different class under this id, the assignment would fail with a ClassCastException rather
      // than the missing-view error below.
      id = R.id.tv_step_final_node;
      ProgressStepStatusTextView tvStepFinalNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinalNode == null) {
        break missingId;
      }

      id = R.id.tv_step_final_node_time;
      TextView tvStepFinalNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinalNodeTime == null) {
        break missingId;
      }

      id = R.id.tv_step_final_status;
      TextView tvStepFinalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinalStatus == null) {
        break missingId;
      }

      id = R.id.tv_step_final_under_review;
      TextView tvStepFinalUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinalUnderReview == null) {
        break missingId;
      }

      id = R.id.tv_step_login_node;
      ProgressStepStatusTextView tvStepLoginNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginNode == null) {
        break missingId;
      }

      id = R.id.tv_step_login_node_time;
      TextView tvStepLoginNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginNodeTime == null) {
        break missingId;
      }

      id = R.id.tv_step_login_server_node;
      ProgressStepStatusTextView tvStepLoginServerNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginServerNode == null) {
        break missingId;
      }

      id = R.id.tv_step_login_server_node_time;
      TextView tvStepLoginServerNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginServerNodeTime == null) {
        break missingId;
      }

      id = R.id.tv_step_login_status;
      TextView tvStepLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_step_rebind_buyer_node;
      ProgressStepStatusTextView tvStepRebindBuyerNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRebindBuyerNode == null) {
        break missingId;
      }

      id = R.id.tv_step_rebind_buyer_node_time;
      TextView tvStepRebindBuyerNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRebindBuyerNodeTime == null) {
        break missingId;
      }

      id = R.id.tv_step_rebind_seller_node;
      ProgressStepStatusTextView tvStepRebindSellerNode = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRebindSellerNode == null) {
        break missingId;
      }

      id = R.id.tv_step_rebind_seller_node_time;
      TextView tvStepRebindSellerNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRebindSellerNodeTime == null) {
        break missingId;
      }

      id = R.id.tv_step_rebind_status;
      TextView tvStepRebindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRebindStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_form;
      TextView tvSubmitForm = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitForm == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all required views were found.
      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Two views of the same type
      // swapped here would compile and bind the wrong views to those fields.
      return new MsgViewRebindProcessHeaderProgressBinding(rootView, clSendMsg, clStepFinalStatus,
          clStepLoginStatus, clStepRebindStatus, etCode, flWrapper, groupStepFinalNode,
          groupStepFinalUnderReview, ivProgressStatusIcon, ivProgressStatusInnerBg,
          ivProgressStatusOuterBg, ivStepFinalStatus, ivStepLoginStatus, ivStepRebindStatus,
          llFormInfo, llStepFinalUnderReview, tvCountdownHours, tvCountdownMinutes,
          tvCountdownSeconds, tvMsgContent, tvMsgContentTitle, tvMsgPhone, tvMsgPhoneTitle,
          tvProgressStatusSubtitle, tvProgressStatusTitle, tvReceiveCodeError, tvSendMsg, tvSentMsg,
          tvStepFinalNode, tvStepFinalNodeTime, tvStepFinalStatus, tvStepFinalUnderReview,
          tvStepLoginNode, tvStepLoginNodeTime, tvStepLoginServerNode, tvStepLoginServerNodeTime,
          tvStepLoginStatus, tvStepRebindBuyerNode, tvStepRebindBuyerNodeTime,
          tvStepRebindSellerNode, tvStepRebindSellerNodeTime, tvStepRebindStatus, tvSubmitForm,
          viewLineOne, viewLineTwo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // for example package:id/et_code when the et_code lookup failed after the first four lookups
    // succeeded. It throws Resources.NotFoundException if the id has no entry in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException whose message ends in that resource name, so the absent id
    // can be read from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
