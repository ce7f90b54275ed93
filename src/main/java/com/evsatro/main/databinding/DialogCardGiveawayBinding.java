/*
 * Holds the views of the dialog_card_giveaway layout: a root ConstraintLayout, three images and a
 * text. inflate creates the layout and hands its root to bind, which looks up each required child
 * by id and builds the object only when all four are found. A missing child ends the lookup with
 * an exception naming its id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class DialogCardGiveawayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView someId;

  private DialogCardGiveawayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull ImageView imageView8, @NonNull ImageView ivTip,
      @NonNull TextView someId) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.imageView8 = imageView8;
    this.ivTip = ivTip;
    this.someId = someId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardGiveawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root is returned for bind while parent still
    // supplies layout parameters; the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_card_giveaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardGiveawayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so the break leaves the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogCardGiveawayBinding((ConstraintLayout) rootView, dialogClose, imageView8,
          ivTip, someId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning a partly filled binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
