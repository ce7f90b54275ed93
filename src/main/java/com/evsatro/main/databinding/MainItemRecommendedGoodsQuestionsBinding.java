/*
 * Binds the recommended-goods questions layout. inflate builds
 * R.layout.main_item_recommended_goods_questions, and bind resolves two required children, an
 * ImageView and a LinearLayout, before constructing the binding. If either is absent, bind throws
 * a NullPointerException naming the missing id, so no partly filled binding is returned.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainItemRecommendedGoodsQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemQuestionTitleImg;

  /**
   * Only exposed here; this class never adds or removes its children, so the holder of the binding
   * fills and clears it.
   */
  @NonNull
  public final LinearLayout llItemQuestions;

  private MainItemRecommendedGoodsQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemQuestionTitleImg, @NonNull LinearLayout llItemQuestions) {
    this.rootView = rootView;
    this.ivItemQuestionTitleImg = ivItemQuestionTitleImg;
    this.llItemQuestions = llItemQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachToRoot stays false; attaching is then done
    // explicitly, only when requested.
    View root = inflater.inflate(R.layout.main_item_recommended_goods_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so when both views are missing the message names
    // iv_item_question_title_img.
    missingId: {
      id = R.id.iv_item_question_title_img;
      ImageView ivItemQuestionTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemQuestionTitleImg == null) {
        break missingId;
      }

      id = R.id.ll_item_questions;
      LinearLayout llItemQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llItemQuestions == null) {
        break missingId;
      }

      // Both children were found by now; the cast still requires the root to be a
      // ConstraintLayout.
      return new MainItemRecommendedGoodsQuestionsBinding((ConstraintLayout) rootView,
          ivItemQuestionTitleImg, llItemQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
