/*
 * Inflates the custom_msg_after_sales_group layout and binds four of its descendant views to final
 * fields: a ShapeableImageView and three text views. The root RelativeLayout is returned by
 * getRoot. Both inflate overloads end in bind, which checks the ids in a fixed order and either
 * returns a holder with every field set or throws, naming the first id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgAfterSalesGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Material's ShapeableImageView, so a view with this id of an incompatible class fails
   * when bind assigns it, not when the field is later used.
   */
  @NonNull
  public final ShapeableImageView groupPortrait;

  @NonNull
  public final MediumFontTextView joinGroup;

  @NonNull
  public final TextView joinGroupInvitationLink;

  @NonNull
  public final TextView joinGroupTitle;

  private CustomMsgAfterSalesGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView groupPortrait, @NonNull MediumFontTextView joinGroup,
      @NonNull TextView joinGroupInvitationLink, @NonNull TextView joinGroupTitle) {
    this.rootView = rootView;
    this.groupPortrait = groupPortrait;
    this.joinGroup = joinGroup;
    this.joinGroupInvitationLink = joinGroupInvitationLink;
    this.joinGroupTitle = joinGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the root rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; bind then runs
      // on a root that is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.group_portrait;
      // group_portrait is looked up first, so if it is absent the three text views are never
      // searched for.
      ShapeableImageView groupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (groupPortrait == null) {
        break missingId;
      }

      id = R.id.join_group;
      MediumFontTextView joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.join_group_invitation_link;
      TextView joinGroupInvitationLink = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupInvitationLink == null) {
        break missingId;
      }

      id = R.id.join_group_title;
      TextView joinGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new CustomMsgAfterSalesGroupBinding((RelativeLayout) rootView, groupPortrait, joinGroup,
          joinGroupInvitationLink, joinGroupTitle);
    }
    // For example, if only join_group_title is absent, the first three lookups succeed, id is left
    // at join_group_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
