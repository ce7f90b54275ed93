/*
 * Holds typed references to the views of the main_view_brand_introduction_part_three layout,
 * rooted at a LinearLayout: a horizontal scroller, a LinearLayout, a RecyclerView and a title
 * TextView. Both inflate overloads end in bind, which looks up each id and builds the instance
 * only when all are found. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainViewBrandIntroductionPartThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsViewQualificationRecognition;

  @NonNull
  public final LinearLayout llQualificationRecognition;

  @NonNull
  public final RecyclerView rvPzPlatform;

  @NonNull
  public final TextView tvPartThreeTitle;

  /**
   * The constructor stores references that are already checked; bind is its only caller, so the
   * null checks live there.
   */
  private MainViewBrandIntroductionPartThreeBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsViewQualificationRecognition,
      @NonNull LinearLayout llQualificationRecognition, @NonNull RecyclerView rvPzPlatform,
      @NonNull TextView tvPartThreeTitle) {
    this.rootView = rootView;
    this.hsViewQualificationRecognition = hsViewQualificationRecognition;
    this.llQualificationRecognition = llQualificationRecognition;
    this.rvPzPlatform = rvPzPlatform;
    this.tvPartThreeTitle = tvPartThreeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewBrandIntroductionPartThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewBrandIntroductionPartThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The attach is done by hand below, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_view_brand_introduction_part_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewBrandIntroductionPartThreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are absent the exception names the earliest,
      // hs_view_qualification_recognition before tv_part_three_title.
      id = R.id.hs_view_qualification_recognition;
      HorizontalScrollView hsViewQualificationRecognition = ViewBindings.findChildViewById(rootView, id);
      if (hsViewQualificationRecognition == null) {
        break missingId;
      }

      id = R.id.ll_qualification_recognition;
      LinearLayout llQualificationRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llQualificationRecognition == null) {
        break missingId;
      }

      id = R.id.rv_pz_platform;
      RecyclerView rvPzPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPzPlatform == null) {
        break missingId;
      }

      id = R.id.tv_part_three_title;
      TextView tvPartThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartThreeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed, so a root of
      // another class fails with ClassCastException at this point.
      return new MainViewBrandIntroductionPartThreeBinding((LinearLayout) rootView,
          hsViewQualificationRecognition, llQualificationRecognition, rvPzPlatform,
          tvPartThreeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
