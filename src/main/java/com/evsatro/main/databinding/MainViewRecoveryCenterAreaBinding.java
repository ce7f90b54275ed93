/*
 * Binds the recovery-center area's eleven views, including a live cover inside a ConstraintLayout,
 * three LinearLayout rows, text views and divider lines, into final fields. inflate attaches the
 * layout's views to the given parent and treats that parent as the root for bind. bind checks each
 * id in declaration order and builds the object only when all of them resolve. Otherwise it throws
 * a NullPointerException carrying the name of the first unresolved id. Holding a binding spares
 * callers from repeated id lookups.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.textView.SansSerifMediumTextView;

public final class MainViewRecoveryCenterAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRecoveryLive;

  @NonNull
  public final ImageView ivRecoveryLiveCover;

  @NonNull
  public final LinearLayout llCompletedNumber;

  @NonNull
  public final LinearLayout llRealNumberSource;

  @NonNull
  public final LinearLayout llSafeService;

  @NonNull
  public final TextView tvCompensationTips;

  @NonNull
  public final SansSerifMediumTextView tvCompletedNumber;

  @NonNull
  public final SansSerifMediumTextView tvRetrieveCompensation;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Stores exactly what bind found; the constructor does not check its arguments, because bind
   * never calls it with a null.
   */
  private MainViewRecoveryCenterAreaBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRecoveryLive, @NonNull ImageView ivRecoveryLiveCover,
      @NonNull LinearLayout llCompletedNumber, @NonNull LinearLayout llRealNumberSource,
      @NonNull LinearLayout llSafeService, @NonNull TextView tvCompensationTips,
      @NonNull SansSerifMediumTextView tvCompletedNumber,
      @NonNull SansSerifMediumTextView tvRetrieveCompensation, @NonNull View viewCenterLine,
      @NonNull View viewHorizontalLine, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clRecoveryLive = clRecoveryLive;
    this.ivRecoveryLiveCover = ivRecoveryLiveCover;
    this.llCompletedNumber = llCompletedNumber;
    this.llRealNumberSource = llRealNumberSource;
    this.llSafeService = llSafeService;
    this.tvCompensationTips = tvCompensationTips;
    this.tvCompletedNumber = tvCompletedNumber;
    this.tvRetrieveCompensation = tvRetrieveCompensation;
    this.viewCenterLine = viewCenterLine;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Since inflate binds to the parent, this returns the caller's ViewGroup, which may also hold
    // views unrelated to this layout.
    return rootView;
  }

  @NonNull
  public static MainViewRecoveryCenterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate form attaches to parent and returns it, which is why bind is given
    // parent instead of the value inflate returns.
    inflater.inflate(R.layout.main_view_recovery_center_area, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewRecoveryCenterAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Every step follows the same pattern: set id, look it up, and break on null. Keeping the
    // assignment to id before each lookup is what makes the error name the right view.
    missingId: {
      id = R.id.cl_recovery_live;
      ConstraintLayout clRecoveryLive = ViewBindings.findChildViewById(rootView, id);
      if (clRecoveryLive == null) {
        break missingId;
      }

      id = R.id.iv_recovery_live_cover;
      ImageView ivRecoveryLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryLiveCover == null) {
        break missingId;
      }

      id = R.id.ll_completed_number;
      LinearLayout llCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedNumber == null) {
        break missingId;
      }

      id = R.id.ll_real_number_source;
      LinearLayout llRealNumberSource = ViewBindings.findChildViewById(rootView, id);
      if (llRealNumberSource == null) {
        break missingId;
      }

      id = R.id.ll_safe_service;
      LinearLayout llSafeService = ViewBindings.findChildViewById(rootView, id);
      if (llSafeService == null) {
        break missingId;
      }

      id = R.id.tv_compensation_tips;
      TextView tvCompensationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationTips == null) {
        break missingId;
      }

      id = R.id.tv_completed_number;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another class fails with a ClassCastException instead of taking the missing-view path.
      SansSerifMediumTextView tvCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedNumber == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_compensation;
      SansSerifMediumTextView tvRetrieveCompensation = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveCompensation == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every field of the new instance
      // is set.
      return new MainViewRecoveryCenterAreaBinding(rootView, clRecoveryLive, ivRecoveryLiveCover,
          llCompletedNumber, llRealNumberSource, llSafeService, tvCompensationTips,
          tvCompletedNumber, tvRetrieveCompensation, viewCenterLine, viewHorizontalLine, viewTopBg);
    }
    // Throws a NullPointerException rather than returning null, so callers never receive a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
