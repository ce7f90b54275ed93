/*
 * Binds item_recycle_type_tag, a LinearLayout root with an arrow image, a tag container and a
 * tag-name text. bind looks up each child by id in a fixed order, and if one is absent it reports
 * the resource name of the first missing view. inflate creates the layout and then delegates to
 * bind.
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

public final class ItemRecycleTypeTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final TextView tvTagName;

  private ItemRecycleTypeTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowMore,
      @NonNull LinearLayout llTagContainer, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivArrowMore = ivArrowMore;
    this.llTagContainer = llTagContainer;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only resolves layout parameters; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recycle_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTypeTagBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing child can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.iv_arrow_more;
      // findChildViewById searches the views under rootView for the id.
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new ItemRecycleTypeTagBinding((LinearLayout) rootView, ivArrowMore, llTagContainer,
          tvTagName);
    }
    // For example, if tv_tag_name is absent, id still equals R.id.tv_tag_name and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
