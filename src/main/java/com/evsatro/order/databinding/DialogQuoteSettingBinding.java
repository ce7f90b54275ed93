/*
 * Gives typed, non-null access to the seventeen child views of the dialog_quote_setting layout and
 * to its LinearLayout root. The two of them typed as SwitchButton come from a separate resource
 * package. Inflation goes through inflate, which always delegates to bind, and bind can also wrap
 * an existing view tree. bind resolves each child by ID and stops at the first one that is
 * missing, then throws a NullPointerException naming it. Otherwise it passes all the views to the
 * private constructor, so every field of a built binding is set and non-null.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.switchView.SwitchButton;

/**
 * No state besides view references; the constructor is private, so bind is the only way to obtain
 * an instance.
 */
public final class DialogQuoteSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is kept as it appears in the btn_swicth ID, since the binding field names
   * mirror the layout IDs looked up in bind.
   */
  @NonNull
  public final SwitchButton btnSwicth;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView collectFees;

  /**
   * Shares its ID name with the EditText in the modify-again-price dialog; each binding resolves
   * it only inside its own root, so the two never conflict.
   */
  @NonNull
  public final EditText dialogModifyPriceInput;

  @NonNull
  public final EditText etAntiHarassment;

  @NonNull
  public final TextView handPriceText;

  @NonNull
  public final TextView handPriceValue;

  @NonNull
  public final RelativeLayout inputRela;

  @NonNull
  public final TextView openQuote;

  @NonNull
  public final RelativeLayout reInput;

  @NonNull
  public final RelativeLayout reTips;

  @NonNull
  public final TextView saveText;

  /**
   * The second SwitchButton child; both switch fields must be that class or a subclass of it.
   */
  @NonNull
  public final SwitchButton svAntiHarassment;

  @NonNull
  public final TextView textTips;

  /**
   * textView and textView2 carry the layout's generic IDs, so their role is known only from the
   * XML and the calling code.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tipText1;

  private DialogQuoteSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnSwicth, @NonNull ImageView closeImg, @NonNull TextView collectFees,
      @NonNull EditText dialogModifyPriceInput, @NonNull EditText etAntiHarassment,
      @NonNull TextView handPriceText, @NonNull TextView handPriceValue,
      @NonNull RelativeLayout inputRela, @NonNull TextView openQuote,
      @NonNull RelativeLayout reInput, @NonNull RelativeLayout reTips, @NonNull TextView saveText,
      @NonNull SwitchButton svAntiHarassment, @NonNull TextView textTips,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tipText1) {
    this.rootView = rootView;
    this.btnSwicth = btnSwicth;
    this.closeImg = closeImg;
    this.collectFees = collectFees;
    this.dialogModifyPriceInput = dialogModifyPriceInput;
    this.etAntiHarassment = etAntiHarassment;
    this.handPriceText = handPriceText;
    this.handPriceValue = handPriceValue;
    this.inputRela = inputRela;
    this.openQuote = openQuote;
    this.reInput = reInput;
    this.reTips = reTips;
    this.saveText = saveText;
    this.svAntiHarassment = svAntiHarassment;
    this.textTips = textTips;
    this.textView = textView;
    this.textView2 = textView2;
    this.tipText1 = tipText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller places the
    // view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root; the parent is passed
    // only so fitting layout params are generated for the root.
    View root = inflater.inflate(R.layout.dialog_quote_setting, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws when the root is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static DialogQuoteSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that ID; for example, if re_tips is missing, ten
    // lookups run and id is R.id.re_tips at the throw.
    missingId: {
      id = R.id.btn_swicth;
      // findChildViewById is generic, so the SwitchButton type is checked at this assignment; a
      // different view class at btn_swicth throws a ClassCastException instead of returning null.
      SwitchButton btnSwicth = ViewBindings.findChildViewById(rootView, id);
      if (btnSwicth == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.collect_fees;
      TextView collectFees = ViewBindings.findChildViewById(rootView, id);
      if (collectFees == null) {
        break missingId;
      }

      id = R.id.dialog_modify_price_input;
      EditText dialogModifyPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyPriceInput == null) {
        break missingId;
      }

      id = R.id.et_anti_harassment;
      EditText etAntiHarassment = ViewBindings.findChildViewById(rootView, id);
      if (etAntiHarassment == null) {
        break missingId;
      }

      id = R.id.hand_price_text;
      TextView handPriceText = ViewBindings.findChildViewById(rootView, id);
      if (handPriceText == null) {
        break missingId;
      }

      id = R.id.hand_price_value;
      TextView handPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (handPriceValue == null) {
        break missingId;
      }

      id = R.id.input_rela;
      RelativeLayout inputRela = ViewBindings.findChildViewById(rootView, id);
      if (inputRela == null) {
        break missingId;
      }

      id = R.id.open_quote;
      TextView openQuote = ViewBindings.findChildViewById(rootView, id);
      if (openQuote == null) {
        break missingId;
      }

      id = R.id.re_input;
      RelativeLayout reInput = ViewBindings.findChildViewById(rootView, id);
      if (reInput == null) {
        break missingId;
      }

      id = R.id.re_tips;
      RelativeLayout reTips = ViewBindings.findChildViewById(rootView, id);
      if (reTips == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.sv_anti_harassment;
      SwitchButton svAntiHarassment = ViewBindings.findChildViewById(rootView, id);
      if (svAntiHarassment == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tip_text_1;
      TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipText1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the LinearLayout cast fails with a
      // ClassCastException if the layout root is of another type.
      return new DialogQuoteSettingBinding((LinearLayout) rootView, btnSwicth, closeImg,
          collectFees, dialogModifyPriceInput, etAntiHarassment, handPriceText, handPriceValue,
          inputRela, openQuote, reInput, reTips, saveText, svAntiHarassment, textTips, textView,
          textView2, tipText1);
    }
    // Converts the failing numeric ID into its full resource name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
