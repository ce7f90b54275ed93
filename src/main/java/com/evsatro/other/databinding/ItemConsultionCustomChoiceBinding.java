/*
 * Wraps a list-item layout of a text label and an image in typed view fields, either by inflating
 * the layout or by taking an existing view tree. Both inflate overloads end in bind, which looks
 * up each required child by ID and builds the holder. If a child is absent, bind throws rather
 * than returning a partial binding.
 */
package com.evsatro.other.databinding;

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

import com.evsatro.other.R;

public final class ItemConsultionCustomChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectTv;

  @NonNull
  public final ImageView selectImg;

  /**
   * This is the same object as rootView, because bind uses the layout root itself as the selection
   * container instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout selectLayout;

  private ItemConsultionCustomChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectTv, @NonNull ImageView selectImg,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.itemSelectTv = itemSelectTv;
    this.selectImg = selectImg;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultionCustomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultionCustomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_consultion_custom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultionCustomChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the first missing
    // child. For example, if item_select_tv is found but select_img is not, the error reports
    // select_img.
    missingId: {
      id = R.id.item_select_tv;
      TextView itemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-ID error.
      LinearLayout selectLayout = (LinearLayout) rootView;

      return new ItemConsultionCustomChoiceBinding((LinearLayout) rootView, itemSelectTv, selectImg,
          selectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
