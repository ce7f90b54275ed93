/*
 * Ties the views of the dialog_work_order_v3_submit layout to typed fields. The root is a
 * RelativeLayout, and it holds a close ImageView, a RecyclerView and three TextViews. Both inflate
 * methods end in bind, and a caller can also pass a view it has already inflated straight to bind.
 * bind looks up the five children by id in a fixed order and builds the object only when all of
 * them are found; otherwise it throws, naming the first id it could not find. Each field is final
 * and set once, so a binding keeps the same views for its whole life.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * A view binding implementation for {@code R.layout.dialog_work_order_v3_submit}.
 */
public final class DialogWorkOrderV3SubmitBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogWorkOrderV3Close;

  @NonNull
  public final RecyclerView dialogWorkOrderV3Recycler;

  @NonNull
  public final TextView dialogWorkOrderV3Submit;

  @NonNull
  public final TextView dialogWorkOrderV3Title;

  @NonNull
  public final TextView dialogWorkOrderV3Warning;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so a
   * caller never sees a null view field.
   */
  private DialogWorkOrderV3SubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogWorkOrderV3Close, @NonNull RecyclerView dialogWorkOrderV3Recycler,
      @NonNull TextView dialogWorkOrderV3Submit, @NonNull TextView dialogWorkOrderV3Title,
      @NonNull TextView dialogWorkOrderV3Warning) {
    this.rootView = rootView;
    this.dialogWorkOrderV3Close = dialogWorkOrderV3Close;
    this.dialogWorkOrderV3Recycler = dialogWorkOrderV3Recycler;
    this.dialogWorkOrderV3Submit = dialogWorkOrderV3Submit;
    this.dialogWorkOrderV3Title = dialogWorkOrderV3Title;
    this.dialogWorkOrderV3Warning = dialogWorkOrderV3Warning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkOrderV3SubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout params against,
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkOrderV3SubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of the parent, and then adds it by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_order_v3_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkOrderV3SubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break leaves this labelled block, skips the constructor and falls through to the throw,
    // so the return inside is the only normal way out.
    missingId: {
      id = R.id.dialog_work_order_v3_close;
      ImageView dialogWorkOrderV3Close = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Close == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_recycler;
      RecyclerView dialogWorkOrderV3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Recycler == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_submit;
      TextView dialogWorkOrderV3Submit = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Submit == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_title;
      TextView dialogWorkOrderV3Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Title == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_warning;
      TextView dialogWorkOrderV3Warning = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Warning == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; passing any other view type
      // throws ClassCastException.
      return new DialogWorkOrderV3SubmitBinding((RelativeLayout) rootView, dialogWorkOrderV3Close,
          dialogWorkOrderV3Recycler, dialogWorkOrderV3Submit, dialogWorkOrderV3Title,
          dialogWorkOrderV3Warning);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
