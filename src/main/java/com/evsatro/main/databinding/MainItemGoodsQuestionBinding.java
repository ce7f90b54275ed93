/*
 * Wraps the main_item_goods_question layout, a FrameLayout root with a single question text, so
 * callers reach the text through a typed field.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainItemGoodsQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemQuestionContent;

  private MainItemGoodsQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemQuestionContent) {
    this.rootView = rootView;
    this.tvItemQuestionContent = tvItemQuestionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGoodsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGoodsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.main_item_goods_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGoodsQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one child there is one check; on a miss id still holds tv_item_question_content for the
    // message below.
    missingId: {
      id = R.id.tv_item_question_content;
      TextView tvItemQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuestionContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new MainItemGoodsQuestionBinding((FrameLayout) rootView, tvItemQuestionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
