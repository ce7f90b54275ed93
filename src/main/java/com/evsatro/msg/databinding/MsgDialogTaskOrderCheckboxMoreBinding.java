/*
 * Wraps the dialog layout that has a search field, a list of options, a select-all row and a
 * footer, and holds a typed reference to each of its views. The inflate methods create the view
 * tree and hand it to bind. bind looks up every required child by id and either returns a filled
 * binding or throws. The fields are final, so a binding reflects only the tree it was bound to.
 * Callers keep the binding, reach views through its public fields, and show the top-level
 * LinearLayout that getRoot returns.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout R.layout.msg_dialog_task_order_checkbox_more
 */
@SuppressWarnings("all")
public final class MsgDialogTaskOrderCheckboxMoreBinding implements ViewBinding {
  /**
   * The top-level view passed to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching the root's children.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final MediumFontTextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private MsgDialogTaskOrderCheckboxMoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSearchClear,
      @NonNull AppCompatImageView ivSelectAll, @NonNull LinearLayout llDialogRoot,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llSelectAll,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvOptions, @NonNull MediumFontTextView tvConfirm,
      @NonNull TextView tvEmpty, @NonNull TextView tvReset, @NonNull TextView tvSelectAll,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivSearchClear = ivSearchClear;
    this.ivSelectAll = ivSelectAll;
    this.llDialogRoot = llDialogRoot;
    this.llFooter = llFooter;
    this.llSelectAll = llSelectAll;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.rvOptions = rvOptions;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvReset = tvReset;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static MsgDialogTaskOrderCheckboxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTaskOrderCheckboxMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. parent is used only to
    // build layout parameters, and the add is done by hand below. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.msg_dialog_task_order_checkbox_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, checked in the order below from
   * et_search to tv_title. If rootView is not a LinearLayout, the casts throw ClassCastException
   * instead.
   */
  @NonNull
  public static MsgDialogTaskOrderCheckboxMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches inside the children of rootView, not rootView itself, and
      // yields null when nothing matches.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      AppCompatImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. id still names iv_select_all, and a
      // root of the wrong type fails with ClassCastException rather than the missing-view message.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumFontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MsgDialogTaskOrderCheckboxMoreBinding((LinearLayout) rootView, etSearch, flContent,
          ivClose, ivSearchClear, ivSelectAll, llDialogRoot, llFooter, llSelectAll, rlHeader,
          rlSearch, rvOptions, tvConfirm, tvEmpty, tvReset, tvSelectAll, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing rv_options is reported by that id's name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
