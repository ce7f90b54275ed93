/*
 * Gives typed access to a mention-selection layout under a LinearLayout root: a cancel image, an
 * edit text, a list, a popup text view and a SideBar widget from io.rong.imkit. inflate creates
 * the tree and bind checks that all five children exist before returning the holder, so none of
 * its fields can be null.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

import io.rong.imkit.widget.SideBar;

public final class RcMentionSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcBtnCancel;

  @NonNull
  public final EditText rcEditText;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final TextView rcPopupBg;

  @NonNull
  public final SideBar rcSidebar;

  private RcMentionSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcBtnCancel, @NonNull EditText rcEditText, @NonNull ListView rcList,
      @NonNull TextView rcPopupBg, @NonNull SideBar rcSidebar) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcEditText = rcEditText;
    this.rcList = rcList;
    this.rcPopupBg = rcPopupBg;
    this.rcSidebar = rcSidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so the returned root has no
    // parent and no parent-derived layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_mention_select_activity, parent, false);
    // Attaching is done here rather than by the inflater, so bind still receives the item root.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMentionSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the first missing view. For
    // example, if rc_list is absent, the message names rc_list even when rc_sidebar is also
    // absent.
    missingId: {
      id = R.id.rc_btn_cancel;
      ImageView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_edit_text;
      EditText rcEditText = ViewBindings.findChildViewById(rootView, id);
      if (rcEditText == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_popup_bg;
      TextView rcPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (rcPopupBg == null) {
        break missingId;
      }

      id = R.id.rc_sidebar;
      SideBar rcSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rcSidebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new RcMentionSelectActivityBinding((LinearLayout) rootView, rcBtnCancel, rcEditText,
          rcList, rcPopupBg, rcSidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
