/*
 * Binds the dialog_goods_label_select layout. inflate creates the view tree and passes its root to
 * bind, which looks up the button, close icon and LabelsView by ID and builds the binding through
 * the private constructor. All three children are required, so a missing one makes bind throw
 * rather than return a partial binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.labels.LabelsView;

public final class DialogGoodsLabelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogGoodsLabelSelectBtn;

  @NonNull
  public final ImageView dialogGoodsLabelSelectClose;

  /**
   * If the view registered under this ID is some other class, the assignment in bind throws
   * ClassCastException, so the layout must declare a LabelsView here.
   */
  @NonNull
  public final LabelsView dialogGoodsLabelSelectLabel;

  private DialogGoodsLabelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogGoodsLabelSelectBtn,
      @NonNull ImageView dialogGoodsLabelSelectClose,
      @NonNull LabelsView dialogGoodsLabelSelectLabel) {
    this.rootView = rootView;
    this.dialogGoodsLabelSelectBtn = dialogGoodsLabelSelectBtn;
    this.dialogGoodsLabelSelectClose = dialogGoodsLabelSelectClose;
    this.dialogGoodsLabelSelectLabel = dialogGoodsLabelSelectLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root rather than the
    // parent; attachment happens afterwards when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsLabelSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks out with id still set to its ID, so the error below names
    // that view.
    missingId: {
      id = R.id.dialog_goods_label_select_btn;
      TextView dialogGoodsLabelSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelSelectBtn == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_select_close;
      ImageView dialogGoodsLabelSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelSelectClose == null) {
        break missingId;
      }

      id = R.id.dialog_goods_label_select_label;
      LabelsView dialogGoodsLabelSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsLabelSelectLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogGoodsLabelSelectBinding((LinearLayout) rootView, dialogGoodsLabelSelectBtn,
          dialogGoodsLabelSelectClose, dialogGoodsLabelSelectLabel);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
