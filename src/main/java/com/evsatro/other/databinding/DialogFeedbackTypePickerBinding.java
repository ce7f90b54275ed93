/*
 * Binds a feedback type picker rooted in a LinearLayout to its cancel, confirm and title TextViews
 * and to a height-capped list. Both inflate overloads funnel into bind, which checks the four
 * children in order before calling the private constructor. Its id names are shared with the game
 * picker dialog's binding, but each lookup searches only below its own root.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

public final class DialogFeedbackTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPickerCancel;

  @NonNull
  public final MaxHeightRecyclerView dialogPickerRv;

  @NonNull
  public final TextView dialogPickerSure;

  @NonNull
  public final TextView dialogPickerTitle;

  private DialogFeedbackTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPickerCancel, @NonNull MaxHeightRecyclerView dialogPickerRv,
      @NonNull TextView dialogPickerSure, @NonNull TextView dialogPickerTitle) {
    this.rootView = rootView;
    this.dialogPickerCancel = dialogPickerCancel;
    this.dialogPickerRv = dialogPickerRv;
    this.dialogPickerSure = dialogPickerSure;
    this.dialogPickerTitle = dialogPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because the view is attached below rather than by the
    // inflater. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackTypePickerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order is cancel, list, confirm, title. If the list and the title are both absent, the
      // message names dialog_picker_rv.
      id = R.id.dialog_picker_cancel;
      TextView dialogPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerCancel == null) {
        break missingId;
      }

      id = R.id.dialog_picker_rv;
      // A descendant with id dialog_picker_rv that is not a MaxHeightRecyclerView throws
      // ClassCastException here rather than being reported as missing.
      MaxHeightRecyclerView dialogPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerRv == null) {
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

      // All four children were found; the cast below requires the root itself to be a
      // LinearLayout.
      return new DialogFeedbackTypePickerBinding((LinearLayout) rootView, dialogPickerCancel,
          dialogPickerRv, dialogPickerSure, dialogPickerTitle);
    }
    // Only the id of the first failed lookup is turned into a resource name and placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
