/*
 * Collects the views of a searchable game picker dialog rooted in a LinearLayout: an empty-state
 * TextView, cancel, confirm and title TextViews, a height-capped list, a search icon, a search
 * EditText and a clear icon. The inflate methods create the view tree and bind fills the fields,
 * so every path to an instance passes through bind's checks. These checks run one at a time in a
 * fixed order, and the first child that is absent stops the process with an exception.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

public final class DialogFeedBackGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNoData;

  @NonNull
  public final TextView dialogPickerCancel;

  @NonNull
  public final MaxHeightRecyclerView dialogPickerRv;

  @NonNull
  public final ImageView dialogPickerSearch;

  /**
   * The EditText that receives the search text; it is located by bind like every other child.
   */
  @NonNull
  public final EditText dialogPickerSearchInput;

  @NonNull
  public final ImageView dialogPickerSearchInputClear;

  @NonNull
  public final TextView dialogPickerSure;

  @NonNull
  public final TextView dialogPickerTitle;

  private DialogFeedBackGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNoData, @NonNull TextView dialogPickerCancel,
      @NonNull MaxHeightRecyclerView dialogPickerRv, @NonNull ImageView dialogPickerSearch,
      @NonNull EditText dialogPickerSearchInput,
      @NonNull ImageView dialogPickerSearchInputClear, @NonNull TextView dialogPickerSure,
      @NonNull TextView dialogPickerTitle) {
    this.rootView = rootView;
    this.dialogNoData = dialogNoData;
    this.dialogPickerCancel = dialogPickerCancel;
    this.dialogPickerRv = dialogPickerRv;
    this.dialogPickerSearch = dialogPickerSearch;
    this.dialogPickerSearchInput = dialogPickerSearchInput;
    this.dialogPickerSearchInputClear = dialogPickerSearchInputClear;
    this.dialogPickerSure = dialogPickerSure;
    this.dialogPickerTitle = dialogPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Passing parent only lets the inflater build layout params from
    // it, and the attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feed_back_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackGameBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Eight lookups run in this fixed order. If dialog_picker_search_input and
      // dialog_picker_title are both absent, the message names dialog_picker_search_input, since
      // the five checks before it pass and the block is left there.
      id = R.id.dialog_no_data;
      TextView dialogNoData = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoData == null) {
        break missingId;
      }

      id = R.id.dialog_picker_cancel;
      TextView dialogPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerCancel == null) {
        break missingId;
      }

      id = R.id.dialog_picker_rv;
      // The view with id dialog_picker_rv must be a MaxHeightRecyclerView. A view of another class
      // with this id throws ClassCastException here rather than the missing-view error.
      MaxHeightRecyclerView dialogPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerRv == null) {
        break missingId;
      }

      id = R.id.dialog_picker_search;
      ImageView dialogPickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerSearch == null) {
        break missingId;
      }

      id = R.id.dialog_picker_search_input;
      // The view must be an EditText or one of its subclasses. A plain TextView with this id fails
      // the implicit cast at this assignment.
      EditText dialogPickerSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerSearchInput == null) {
        break missingId;
      }

      id = R.id.dialog_picker_search_input_clear;
      ImageView dialogPickerSearchInputClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerSearchInputClear == null) {
        break missingId;
      }

      id = R.id.dialog_picker_sure;
      TextView dialogPickerSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerSure == null) {
        break missingId;
      }

      id = R.id.dialog_picker_title;
      TextView dialogPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast then requires the layout's
      // root to be a LinearLayout.
      return new DialogFeedBackGameBinding((LinearLayout) rootView, dialogNoData, dialogPickerCancel,
          dialogPickerRv, dialogPickerSearch, dialogPickerSearchInput,
          dialogPickerSearchInputClear, dialogPickerSure, dialogPickerTitle);
    }
    // id is left at the failing lookup's value, so the name in the message is the single child
    // that stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
