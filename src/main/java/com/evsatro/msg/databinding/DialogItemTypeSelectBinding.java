/*
 * Binds the two required children of the dialog_item_type_select layout, an ImageView and a
 * RecyclerView, to final fields. inflate builds the layout and passes its root to bind, which
 * either finds both views and constructs the binding or throws, naming the first id it could not
 * find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogItemTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeSelectClose;

  @NonNull
  public final RecyclerView rvCategoryList;

  private DialogItemTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTypeSelectClose, @NonNull RecyclerView rvCategoryList) {
    this.rootView = rootView;
    this.ivTypeSelectClose = ivTypeSelectClose;
    this.rvCategoryList = rvCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached with its root layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_item_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTypeSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names iv_type_select_close.
      id = R.id.iv_type_select_close;
      ImageView ivTypeSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelectClose == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogItemTypeSelectBinding((LinearLayout) rootView, ivTypeSelectClose,
          rvCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
