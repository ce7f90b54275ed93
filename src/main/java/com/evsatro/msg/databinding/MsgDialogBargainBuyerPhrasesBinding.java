/*
 * Wraps the bargain phrases dialog layout in a view binding. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up the close icon, the phrase list, the scroll
 * container and the title by id and keeps them in final fields. bind either returns a binding with
 * all four views present or throws, naming the first id it could not find, so callers never get a
 * partly filled binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout file {@code msg_dialog_bargain_buyer_phrases.xml}
 * root view: the view that was passed into the {@link #bind(View)} method.
 */
public final class MsgDialogBargainBuyerPhrasesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. The four public fields are views found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvPhrase;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MediumFontTextView tvTitle;

  private MsgDialogBargainBuyerPhrasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvPhrase,
      @NonNull NestedScrollView scrollContent, @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPhrase = rvPhrase;
    this.scrollContent = scrollContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogBargainBuyerPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogBargainBuyerPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.msg_dialog_bargain_buyer_phrases, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogBargainBuyerPhrasesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_phrase;
      RecyclerView rvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (rvPhrase == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new MsgDialogBargainBuyerPhrasesBinding((ConstraintLayout) rootView, ivClose,
          rvPhrase, scrollContent, tvTitle);
    }
    // Turns the numeric id into its resource name in the form package:type/entry, so a missing
    // tv_title is reported by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
