/*
 * Binds the rc_conversationlist_fragment layout, whose root is a ProgressLinearLayout holding a
 * SlideRecyclerView list and a SmartRefreshLayout. Inflate builds the tree, and bind resolves the
 * two children by ID. The root itself also fills the customConversationListProgress field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.progressview.ProgressLinearLayout;

import io.rong.imkit.view.SlideRecyclerView;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  @NonNull
  private final ProgressLinearLayout rootView;

  /**
   * This is the same object as rootView, not a child view, giving public access to the root
   * without calling getRoot.
   */
  @NonNull
  public final ProgressLinearLayout customConversationListProgress;

  @NonNull
  public final SlideRecyclerView rcConversationList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentBinding(@NonNull ProgressLinearLayout rootView,
      @NonNull ProgressLinearLayout customConversationListProgress,
      @NonNull SlideRecyclerView rcConversationList, @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.customConversationListProgress = customConversationListProgress;
    this.rcConversationList = rcConversationList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public ProgressLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only. Attaching is done by addView, so the inflater
    // returns the ProgressLinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This is taken from rootView by cast rather than looked up, so it cannot be missing and
      // never sets id. A root of any other class fails here with ClassCastException.
      ProgressLinearLayout customConversationListProgress = (ProgressLinearLayout) rootView;

      id = R.id.rc_conversation_list;
      SlideRecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcConversationlistFragmentBinding((ProgressLinearLayout) rootView,
          customConversationListProgress, rcConversationList, rcRefresh);
    }
    // id names whichever lookup failed first, checking rc_conversation_list before rc_refresh. A
    // failed root cast above throws before reaching this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
