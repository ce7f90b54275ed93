/*
 * Holds typed references to the views of the dialog_choose_compensation layout so that callers can
 * reach them without calling findViewById. Each static factory hands its work to the data binding
 * library's inflateInternal or bind, which builds the binding object. The constructor then
 * receives every view already resolved and stores it in a final field. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins, which take an explicit component. Those twins are where the layout resource is
 * actually named.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class DialogChooseCompensationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addedCompensationList;

  @NonNull
  public final RecyclerView basicCompensationList;

  @NonNull
  public final MediumFontTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layAddedCompensation;

  @NonNull
  public final LinearLayout layAddedCompensationHeader;

  @NonNull
  public final LinearLayout layBasicCompensation;

  @NonNull
  public final LinearLayout layBasicCompensationHeader;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvAccountPriceLabel;

  @NonNull
  public final TextView tvAccountPriceValue;

  @NonNull
  public final TextView tvAddedCompensationName;

  @NonNull
  public final TextView tvAgentFeeLabel;

  @NonNull
  public final TextView tvAgentFeeValue;

  @NonNull
  public final TextView tvBasicCompensationFeeLabel;

  @NonNull
  public final TextView tvBasicCompensationFeeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvWaitPayAmount;

  @NonNull
  public final View viewSpaceAddedCompensation;

  @NonNull
  public final View viewSpaceBasicCompensation;

  /**
   * Parameters arrive in a fixed order, and a subclass must pass the views in that same order
   * because several neighbours share a type (many TextView and LinearLayout arguments). A swapped
   * pair would compile but wire the wrong view. _localFieldCount is the number of observable
   * fields the superclass must track.
   */
  protected DialogChooseCompensationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addedCompensationList, RecyclerView basicCompensationList,
      MediumFontTextView btnConfirm, ConstraintLayout clBottomBar, ImageView ivClose,
      LinearLayout layAddedCompensation, LinearLayout layAddedCompensationHeader,
      LinearLayout layBasicCompensation, LinearLayout layBasicCompensationHeader,
      NestedScrollView nsvContent, TextView tvAccountPriceLabel, TextView tvAccountPriceValue,
      TextView tvAddedCompensationName, TextView tvAgentFeeLabel, TextView tvAgentFeeValue,
      TextView tvBasicCompensationFeeLabel, TextView tvBasicCompensationFeeValue, TextView tvTitle,
      TextView tvTotalLabel, TextView tvWaitPayAmount, View viewSpaceAddedCompensation,
      View viewSpaceBasicCompensation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedCompensationList = addedCompensationList;
    this.basicCompensationList = basicCompensationList;
    this.btnConfirm = btnConfirm;
    this.clBottomBar = clBottomBar;
    this.ivClose = ivClose;
    this.layAddedCompensation = layAddedCompensation;
    this.layAddedCompensationHeader = layAddedCompensationHeader;
    this.layBasicCompensation = layBasicCompensation;
    this.layBasicCompensationHeader = layBasicCompensationHeader;
    this.nsvContent = nsvContent;
    this.tvAccountPriceLabel = tvAccountPriceLabel;
    this.tvAccountPriceValue = tvAccountPriceValue;
    this.tvAddedCompensationName = tvAddedCompensationName;
    this.tvAgentFeeLabel = tvAgentFeeLabel;
    this.tvAgentFeeValue = tvAgentFeeValue;
    this.tvBasicCompensationFeeLabel = tvBasicCompensationFeeLabel;
    this.tvBasicCompensationFeeValue = tvBasicCompensationFeeValue;
    this.tvTitle = tvTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.tvWaitPayAmount = tvWaitPayAmount;
    this.viewSpaceAddedCompensation = viewSpaceAddedCompensation;
    this.viewSpaceBasicCompensation = viewSpaceBasicCompensation;
  }

  /**
   * Convenience form that fills in the default binding component. When root is non-null, it
   * supplies the layout params for the inflated layout. attachToRoot decides whether the layout is
   * also added to root.
   */
  @NonNull
  public static DialogChooseCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through inflateInternal with the dialog_choose_compensation layout id.
    // Changing the layout resource means changing it here and in the other deprecated overloads.
    return ViewDataBinding.<DialogChooseCompensationBinding>inflateInternal(inflater, R.layout.dialog_choose_compensation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The result is detached, and any layout params must be set by
    // whoever adds it to a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the one-argument inflate. The root view is created but never
    // attached.
    return ViewDataBinding.<DialogChooseCompensationBinding>inflateInternal(inflater, R.layout.dialog_choose_compensation, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view is expected to be the
   * root of a dialog_choose_compensation layout.
   */
  public static DialogChooseCompensationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseCompensationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general binding type, so the result is cast to this class.
    return (DialogChooseCompensationBinding)bind(component, view, R.layout.dialog_choose_compensation);
  }
}
