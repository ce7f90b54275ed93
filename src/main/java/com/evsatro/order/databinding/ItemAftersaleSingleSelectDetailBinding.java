/*
 * Binds the item_aftersale_single_select_detail layout, a LinearLayout root holding a TextView and
 * an ImageView. Each inflate method builds the view tree and passes its root to bind. bind
 * resolves both children by id and returns a holder whose fields never change, or throws naming
 * the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class ItemAftersaleSingleSelectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectContent;

  @NonNull
  public final ImageView selectImg;

  private ItemAftersaleSingleSelectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectContent, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.selectContent = selectContent;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleSingleSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleSingleSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself, so the returned root is always the item
    // view. When attachToParent is true, addView attaches it to parent afterwards.
    View root = inflater.inflate(R.layout.item_aftersale_single_select_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleSingleSelectDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // select_content is checked before select_img, so if both are absent the error names
    // select_content.
    missingId: {
      id = R.id.select_content;
      TextView selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw.
      return new ItemAftersaleSingleSelectDetailBinding((LinearLayout) rootView, selectContent,
          selectImg);
    }
    // Converts the id left in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
