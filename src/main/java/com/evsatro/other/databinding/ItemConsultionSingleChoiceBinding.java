/*
 * Wraps a single-choice list item of a number label, an image, a RecyclerView of options and a
 * title in typed view fields. The inflate overloads create the view tree and forward it to bind,
 * which resolves every child by ID. bind returns a holder only when all four are found and
 * otherwise throws with the missing child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;

public final class ItemConsultionSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consultingNumber;

  @NonNull
  public final ImageView hotImg;

  /**
   * Only the view reference is stored. No adapter, layout manager or selection handling is set up
   * by this binding.
   */
  @NonNull
  public final RecyclerView singleRecycler;

  @NonNull
  public final TextView title;

  private ItemConsultionSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultingNumber, @NonNull ImageView hotImg,
      @NonNull RecyclerView singleRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.consultingNumber = consultingNumber;
    this.hotImg = hotImg;
    this.singleRecycler = singleRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false during inflation, and the view is added to parent by hand afterwards.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_consultion_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultionSingleChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order consulting_number, hot_img, single_recycler, title. Each assignment
    // to id comes before its lookup, so a break reports the child that failed.
    missingId: {
      id = R.id.consulting_number;
      TextView consultingNumber = ViewBindings.findChildViewById(rootView, id);
      if (consultingNumber == null) {
        break missingId;
      }

      id = R.id.hot_img;
      ImageView hotImg = ViewBindings.findChildViewById(rootView, id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.single_recycler;
      RecyclerView singleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (singleRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemConsultionSingleChoiceBinding((LinearLayout) rootView, consultingNumber,
          hotImg, singleRecycler, title);
    }
    // The numeric ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
