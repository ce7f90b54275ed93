/*
 * Holds typed references to the close icon, list and title of the transaction snapshot dialog
 * layout. inflate creates the layout and passes it to bind, which finds the three required
 * children in turn and throws if any is absent, so a returned binding never has a null field.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class DialogTransactionSnapsShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogPickerClose;

  @NonNull
  public final RecyclerView dialogPickerRv;

  @NonNull
  public final TextView dialogPickerTitle;

  private DialogTransactionSnapsShotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogPickerClose, @NonNull RecyclerView dialogPickerRv,
      @NonNull TextView dialogPickerTitle) {
    this.rootView = rootView;
    this.dialogPickerClose = dialogPickerClose;
    this.dialogPickerRv = dialogPickerRv;
    this.dialogPickerTitle = dialogPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionSnapsShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionSnapsShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps the parent's layout
    // parameters and leaves a single path into bind. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_transaction_snaps_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionSnapsShotBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order close, list, title decides which id the error reports when more than one
    // view is missing. If both the list and the title are gone, id still holds the list id at the
    // break.
    missingId: {
      id = R.id.dialog_picker_close;
      ImageView dialogPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerClose == null) {
        break missingId;
      }

      id = R.id.dialog_picker_rv;
      RecyclerView dialogPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerRv == null) {
        break missingId;
      }

      id = R.id.dialog_picker_title;
      TextView dialogPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogTransactionSnapsShotBinding((LinearLayout) rootView, dialogPickerClose,
          dialogPickerRv, dialogPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
