/*
 * Gives typed access to the image and name views of the item_game_picker layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each child by
 * id and fails at once if one is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;

public final class ItemGamePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemPickerGameImg;

  @NonNull
  public final LinearLayout itemPickerGameLayout;

  @NonNull
  public final TextView itemPickerGameName;

  private ItemGamePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemPickerGameImg, @NonNull LinearLayout itemPickerGameLayout,
      @NonNull TextView itemPickerGameName) {
    this.rootView = rootView;
    this.itemPickerGameImg = itemPickerGameImg;
    this.itemPickerGameLayout = itemPickerGameLayout;
    this.itemPickerGameName = itemPickerGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the root is added here, so
    // a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the absent view's id,
    // which the lines after the block turn into the error message.
    missingId: {
      id = R.id.item_picker_game_img;
      ShapeableImageView itemPickerGameImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerGameImg == null) {
        break missingId;
      }

      // The layout field is the root itself, so it needs no lookup and can never cause the
      // missing-id error.
      LinearLayout itemPickerGameLayout = (LinearLayout) rootView;

      id = R.id.item_picker_game_name;
      TextView itemPickerGameName = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerGameName == null) {
        break missingId;
      }

      return new ItemGamePickerBinding((LinearLayout) rootView, itemPickerGameImg,
          itemPickerGameLayout, itemPickerGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
