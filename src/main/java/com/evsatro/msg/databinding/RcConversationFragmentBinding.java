/*
 * Binds the rc_conversation_fragment layout. Its ConstraintLayout root holds the message list, its
 * refresh wrapper, the extension input area, three counter text views, two LinearLayout
 * containers, a merchandise ConstraintLayout and a goods text view. Inflate builds the tree, and
 * bind resolves all ten children by ID, stopping at the first absent one, so a returned binding
 * never has a null field. The fields are public and final, so callers use the views directly but
 * cannot replace them.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationFragmentBinding implements ViewBinding {
  /**
   * This is exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a
   * layout whose root has another class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMerchandiseManagement;

  @NonNull
  public final LinearLayout llBottomExtraContainer;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final AppCompatTextView rcMentionMessageCount;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final AppCompatTextView rcNewMessageNumber;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final AppCompatTextView rcUnreadMessageCount;

  @NonNull
  public final MediumFontTextView tvUserGoods;

  /**
   * Receives every view already resolved by bind. Because the constructor is private, bind is its
   * only route, and that is what guarantees non-null arguments.
   */
  private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMerchandiseManagement,
      @NonNull LinearLayout llBottomExtraContainer, @NonNull RongExtension rcExtension,
      @NonNull AppCompatTextView rcMentionMessageCount, @NonNull RecyclerView rcMessageList,
      @NonNull AppCompatTextView rcNewMessageNumber,
      @NonNull LinearLayout rcNotificationContainer, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull AppCompatTextView rcUnreadMessageCount,
      @NonNull MediumFontTextView tvUserGoods) {
    this.rootView = rootView;
    this.clMerchandiseManagement = clMerchandiseManagement;
    this.llBottomExtraContainer = llBottomExtraContainer;
    this.rcExtension = rcExtension;
    this.rcMentionMessageCount = rcMentionMessageCount;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.tvUserGoods = tvUserGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment happens through addView afterwards, so
    // the returned root is the layout's own ConstraintLayout, not the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to that view's ID. This
    // skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.cl_merchandise_management;
      ConstraintLayout clMerchandiseManagement = ViewBindings.findChildViewById(rootView, id);
      if (clMerchandiseManagement == null) {
        break missingId;
      }

      id = R.id.ll_bottom_extra_container;
      LinearLayout llBottomExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomExtraContainer == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      // findChildViewById is generic, so the cast to RongExtension happens at this assignment. A
      // view with this ID but another class throws ClassCastException rather than producing the
      // missing-ID error.
      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      AppCompatTextView rcMentionMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      AppCompatTextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      AppCompatTextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_user_goods;
      MediumFontTextView tvUserGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGoods == null) {
        break missingId;
      }

      // The arguments are positional, so their order must match the constructor's parameter list
      // exactly. Three of them share the type AppCompatTextView, so swapping any of those would
      // still compile.
      return new RcConversationFragmentBinding((ConstraintLayout) rootView,
          clMerchandiseManagement, llBottomExtraContainer, rcExtension, rcMentionMessageCount,
          rcMessageList, rcNewMessageNumber, rcNotificationContainer, rcRefresh,
          rcUnreadMessageCount, tvUserGoods);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/rc_refresh when the refresh layout was the first view not found. The error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
