/*
 * Holds typed references to the views of the custom_msg_assessment_report layout, so a caller can
 * fill an assessment report message without repeated lookups. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind resolves each of the seven required
 * children by id, in a fixed order. It either builds the binding or throws, naming the first
 * missing id. All view fields are final and set once, so a binding always mirrors the one tree it
 * was built from.
 */
package com.evsatro.msg.databinding;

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
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * 鉴定报告自定义消息
 */
public final class CustomMsgAssessmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAssessmentGameIcon;

  @NonNull
  public final TextView tvAssessmentAmount;

  @NonNull
  public final TextView tvAssessmentAmountLabel;

  @NonNull
  public final TextView tvAssessmentScore;

  @NonNull
  public final TextView tvAssessmentScoreLabel;

  @NonNull
  public final TextView tvAssessmentSubtitle;

  @NonNull
  public final MediumFontTextView tvAssessmentTitle;

  private CustomMsgAssessmentReportBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAssessmentGameIcon, @NonNull TextView tvAssessmentAmount,
      @NonNull TextView tvAssessmentAmountLabel, @NonNull TextView tvAssessmentScore,
      @NonNull TextView tvAssessmentScoreLabel, @NonNull TextView tvAssessmentSubtitle,
      @NonNull MediumFontTextView tvAssessmentTitle) {
    this.rootView = rootView;
    this.ivAssessmentGameIcon = ivAssessmentGameIcon;
    this.tvAssessmentAmount = tvAssessmentAmount;
    this.tvAssessmentAmountLabel = tvAssessmentAmountLabel;
    this.tvAssessmentScore = tvAssessmentScore;
    this.tvAssessmentScoreLabel = tvAssessmentScoreLabel;
    this.tvAssessmentSubtitle = tvAssessmentSubtitle;
    this.tvAssessmentTitle = tvAssessmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, because with true the inflater would return the
    // parent and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.custom_msg_assessment_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAssessmentReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child not found, and later children are not looked up.
    missingId: {
      id = R.id.iv_assessment_game_icon;
      ShapeableImageView ivAssessmentGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_assessment_amount;
      TextView tvAssessmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_assessment_amount_label;
      TextView tvAssessmentAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_assessment_score;
      TextView tvAssessmentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentScore == null) {
        break missingId;
      }

      id = R.id.tv_assessment_score_label;
      TextView tvAssessmentScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_assessment_subtitle;
      TextView tvAssessmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_title;
      MediumFontTextView tvAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new CustomMsgAssessmentReportBinding((LinearLayout) rootView, ivAssessmentGameIcon,
          tvAssessmentAmount, tvAssessmentAmountLabel, tvAssessmentScore, tvAssessmentScoreLabel,
          tvAssessmentSubtitle, tvAssessmentTitle);
    }
    // Example: if tv_assessment_amount is absent, id still equals R.id.tv_assessment_amount, and
    // the message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
