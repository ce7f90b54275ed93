/*
 * Holds the views of a bottom goods dialog whose root is a RelativeLayout: a close ImageView, a
 * LinearLayout for the empty state, a RecyclerView for the list and a title TextView. The inflate
 * methods create the view tree and pass it to bind, which resolves all four children by id before
 * building the object. If a child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;

public final class DialogBottomGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView rcGoodList;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearNoData, @NonNull RecyclerView rcGoodList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearNoData = linearNoData;
    this.rcGoodList = rcGoodList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent only shapes the root's layout params, and addView
    // below attaches the root when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGoodsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The checks run close, empty state, list, then title. With both the list and the title
      // absent, the exception names rc_good_list because that check comes first.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_no_data;
      // This LinearLayout is a descendant found by its own id. It is a separate view from the
      // RelativeLayout root.
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.rc_good_list;
      RecyclerView rcGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rcGoodList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes RelativeLayout the required root class; a root of another class throws
      // ClassCastException.
      return new DialogBottomGoodsBinding((RelativeLayout) rootView, ivClose, linearNoData,
          rcGoodList, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
