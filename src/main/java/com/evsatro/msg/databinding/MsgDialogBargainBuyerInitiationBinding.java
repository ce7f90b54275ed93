/*
 * Holds typed references to the views of the buyer's bargain-initiation dialog, among them a
 * custom price slider, a phrase view and a price input. It also offers static factories. As with
 * the bargain center binding, each inflate and bind overload ends in the ViewDataBinding machinery
 * with the layout msg_dialog_bargain_buyer_initiation. That machinery returns a concrete subclass,
 * which passes each located view to the protected constructor, the only place the final fields are
 * set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.BargainPhraseView;
import com.evsatro.msg.ui.view.BargainSeekBar;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class MsgDialogBargainBuyerInitiationBinding extends ViewDataBinding {
  @NonNull
  public final BargainPhraseView bargainPhraseView;

  @NonNull
  public final ConstraintLayout clSlider;

  /**
   * Typed as a LinearLayout despite its cl prefix.
   */
  @NonNull
  public final LinearLayout clSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etPrice;

  /**
   * A Guideline is a zero-size ConstraintLayout helper that only positions sibling views; it draws
   * nothing.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBargainEditTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed as the custom BargainSeekBar, so its own API is available without a cast.
   */
  @NonNull
  public final BargainSeekBar rangeSlider;

  @NonNull
  public final MediumFontTextView tvDialogTitle;

  @NonNull
  public final TextView tvHaggleNow;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final MediumFontTextView tvSuccessLevel;

  @NonNull
  public final MediumFontTextView tvSuccessTip;

  /**
   * Fields are filled by argument position. Two same-typed arguments swapped would still compile
   * but point at the wrong views.
   */
  protected MsgDialogBargainBuyerInitiationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BargainPhraseView bargainPhraseView, ConstraintLayout clSlider,
      LinearLayout clSuccess, ConstraintLayout constraintLayout, EditText etPrice,
      Guideline guideline3, ImageView ivBargainEditTip, ImageView ivClose, ImageView ivSuccess,
      BargainSeekBar rangeSlider, MediumFontTextView tvDialogTitle, TextView tvHaggleNow,
      TextView tvPriceOriginal, TextView tvPriceSymbol, MediumFontTextView tvSuccessLevel,
      MediumFontTextView tvSuccessTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainPhraseView = bargainPhraseView;
    this.clSlider = clSlider;
    this.clSuccess = clSuccess;
    this.constraintLayout = constraintLayout;
    this.etPrice = etPrice;
    this.guideline3 = guideline3;
    this.ivBargainEditTip = ivBargainEditTip;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.rangeSlider = rangeSlider;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHaggleNow = tvHaggleNow;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvSuccessLevel = tvSuccessLevel;
    this.tvSuccessTip = tvSuccessTip;
  }

  @NonNull
  public static MsgDialogBargainBuyerInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgDialogBargainBuyerInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and builds its binding with the given
    // component.
    return ViewDataBinding.<MsgDialogBargainBuyerInitiationBinding>inflateInternal(inflater, R.layout.msg_dialog_bargain_buyer_initiation, root, attachToRoot, component);
  }

  @NonNull
  public static MsgDialogBargainBuyerInitiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgDialogBargainBuyerInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves attaching the root to the caller.
    return ViewDataBinding.<MsgDialogBargainBuyerInitiationBinding>inflateInternal(inflater, R.layout.msg_dialog_bargain_buyer_initiation, null, false, component);
  }

  /**
   * The view must be the root of this layout; the default component is used.
   */
  public static MsgDialogBargainBuyerInitiationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgDialogBargainBuyerInitiationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the view. The cast narrows the
    // ViewDataBinding result to this class.
    return (MsgDialogBargainBuyerInitiationBinding)bind(component, view, R.layout.msg_dialog_bargain_buyer_initiation);
  }
}
