/*
 * Gives typed, non-null access to 14 views of the layout_buyer_order_details_common_report layout,
 * among them three ImageViews and three LinearLayouts. Its static factories inflate the layout or
 * bind to a view inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout's resource id, and the shorter overloads add DataBindingUtil's default
 * component. Every field is final and set only by the protected constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class LayoutBuyerOrderDetailsCommonReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView compensationService;

  @NonNull
  public final RelativeLayout confirmationLetterRela;

  @NonNull
  public final LinearLayout evidencePreservationReportLinear;

  @NonNull
  public final ImageView iconEvidence;

  @NonNull
  public final ImageView iconProtection;

  @NonNull
  public final ImageView iconSecurity;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSecurity;

  @NonNull
  public final TextView lookConfirmationLetter;

  @NonNull
  public final TextView lookDataPreservation;

  @NonNull
  public final TextView lookIndemnity;

  @NonNull
  public final RelativeLayout preservationRela;

  @NonNull
  public final RelativeLayout relaSecurity;

  @NonNull
  public final TextView tvEvidence;

  /**
   * Copies each view into its field unchanged, in field-name order. The three ImageView, three
   * RelativeLayout and five TextView parameters are interchangeable within their type. So
   * swapping, say, iconEvidence and iconSecurity compiles but binds each field to the other's
   * view.
   */
  protected LayoutBuyerOrderDetailsCommonReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compensationService, RelativeLayout confirmationLetterRela,
      LinearLayout evidencePreservationReportLinear, ImageView iconEvidence,
      ImageView iconProtection, ImageView iconSecurity, LinearLayout linearReport,
      LinearLayout linearSecurity, TextView lookConfirmationLetter, TextView lookDataPreservation,
      TextView lookIndemnity, RelativeLayout preservationRela, RelativeLayout relaSecurity,
      TextView tvEvidence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensationService = compensationService;
    this.confirmationLetterRela = confirmationLetterRela;
    this.evidencePreservationReportLinear = evidencePreservationReportLinear;
    this.iconEvidence = iconEvidence;
    this.iconProtection = iconProtection;
    this.iconSecurity = iconSecurity;
    this.linearReport = linearReport;
    this.linearSecurity = linearSecurity;
    this.lookConfirmationLetter = lookConfirmationLetter;
    this.lookDataPreservation = lookDataPreservation;
    this.lookIndemnity = lookIndemnity;
    this.preservationRela = preservationRela;
    this.relaSecurity = relaSecurity;
    this.tvEvidence = tvEvidence;
  }

  /**
   * Adds the default component, then uses the four-argument form. With attachToRoot true, the new
   * tree is added to root.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCommonReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates and binds this layout's resource id in one step. When root is
   * non-null and attachToRoot is false, root only supplies layout parameters for the new root
   * view.
   */
  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCommonReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommonReportBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached, and its root's layout_ attributes give
   * no layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCommonReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCommonReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommonReportBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common_report, null, false, component);
  }

  /**
   * For a view already inflated from layout_buyer_order_details_common_report, normally its root,
   * with the default component.
   */
  public static LayoutBuyerOrderDetailsCommonReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning a binding made for this layout id.
   */
  @Deprecated
  public static LayoutBuyerOrderDetailsCommonReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBuyerOrderDetailsCommonReportBinding)bind(component, view, R.layout.layout_buyer_order_details_common_report);
  }
}
