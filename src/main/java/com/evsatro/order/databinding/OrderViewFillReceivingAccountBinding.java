/*
 * Binds the receiving-account form beneath one root. The form has five ConstraintLayout rows, four
 * AppCompatEditText inputs, two AppCompatTextView payment options, and the title, tip and info
 * text views. inflate adds the layout's views straight into the supplied parent and then binds
 * that parent, so the parent itself becomes the root and every child must be reachable under it.
 * bind checks 22 ids one after another and builds an instance only when all are present, so every
 * public field is non-null.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderViewFillReceivingAccountBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view reaches bind, which after inflate is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEmergencyContactInfo;

  @NonNull
  public final ConstraintLayout clEmergencyContactPhone;

  @NonNull
  public final ConstraintLayout clPayeeAccount;

  @NonNull
  public final ConstraintLayout clPayeeName;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final AppCompatEditText etEmergencyContact;

  @NonNull
  public final AppCompatEditText etEmergencyContactPhone;

  @NonNull
  public final AppCompatEditText etPayeeAccount;

  @NonNull
  public final AppCompatEditText etPayeeName;

  @NonNull
  public final MediumFontTextView tvContactService;

  @NonNull
  public final TextView tvDescEntry;

  @NonNull
  public final MediumFontTextView tvEmergencyContactInfo;

  @NonNull
  public final TextView tvEmergencyContactPhoneTitle;

  @NonNull
  public final TextView tvEmergencyContactTitle;

  @NonNull
  public final TextView tvKindTips;

  @NonNull
  public final TextView tvPayeeAccountTitle;

  @NonNull
  public final TextView tvPayeeNameTitle;

  @NonNull
  public final AppCompatTextView tvPaymentAlipay;

  @NonNull
  public final AppCompatTextView tvPaymentBankcard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final MediumFontTextView tvReceivingAccountInfo;

  @NonNull
  public final MediumFontTextView tvSubmitAccountInfo;

  private OrderViewFillReceivingAccountBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clEmergencyContactInfo,
      @NonNull ConstraintLayout clEmergencyContactPhone,
      @NonNull ConstraintLayout clPayeeAccount, @NonNull ConstraintLayout clPayeeName,
      @NonNull ConstraintLayout clPaymentMethod,
      @NonNull AppCompatEditText etEmergencyContact,
      @NonNull AppCompatEditText etEmergencyContactPhone,
      @NonNull AppCompatEditText etPayeeAccount, @NonNull AppCompatEditText etPayeeName,
      @NonNull MediumFontTextView tvContactService, @NonNull TextView tvDescEntry,
      @NonNull MediumFontTextView tvEmergencyContactInfo,
      @NonNull TextView tvEmergencyContactPhoneTitle,
      @NonNull TextView tvEmergencyContactTitle, @NonNull TextView tvKindTips,
      @NonNull TextView tvPayeeAccountTitle, @NonNull TextView tvPayeeNameTitle,
      @NonNull AppCompatTextView tvPaymentAlipay, @NonNull AppCompatTextView tvPaymentBankcard,
      @NonNull TextView tvPaymentMethod, @NonNull MediumFontTextView tvReceivingAccountInfo,
      @NonNull MediumFontTextView tvSubmitAccountInfo) {
    this.rootView = rootView;
    this.clEmergencyContactInfo = clEmergencyContactInfo;
    this.clEmergencyContactPhone = clEmergencyContactPhone;
    this.clPayeeAccount = clPayeeAccount;
    this.clPayeeName = clPayeeName;
    this.clPaymentMethod = clPaymentMethod;
    this.etEmergencyContact = etEmergencyContact;
    this.etEmergencyContactPhone = etEmergencyContactPhone;
    this.etPayeeAccount = etPayeeAccount;
    this.etPayeeName = etPayeeName;
    this.tvContactService = tvContactService;
    this.tvDescEntry = tvDescEntry;
    this.tvEmergencyContactInfo = tvEmergencyContactInfo;
    this.tvEmergencyContactPhoneTitle = tvEmergencyContactPhoneTitle;
    this.tvEmergencyContactTitle = tvEmergencyContactTitle;
    this.tvKindTips = tvKindTips;
    this.tvPayeeAccountTitle = tvPayeeAccountTitle;
    this.tvPayeeNameTitle = tvPayeeNameTitle;
    this.tvPaymentAlipay = tvPaymentAlipay;
    this.tvPaymentBankcard = tvPaymentBankcard;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReceivingAccountInfo = tvReceivingAccountInfo;
    this.tvSubmitAccountInfo = tvSubmitAccountInfo;
  }

  /**
   * Returns the parent given to inflate, or whatever view was passed to bind, not a view created
   * from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewFillReceivingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this test turns a null parent into an immediate
    // NullPointerException labelled parent, before the inflater or bind sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent. Its
    // return value is dropped because the children are then looked up under parent.
    inflater.inflate(R.layout.order_view_fill_receiving_account, parent);
    // Binding the parent means ids are resolved anywhere under it, including views it held before
    // this call, not only those just inflated.
    return bind(parent);
  }

  @NonNull
  public static OrderViewFillReceivingAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order; if, say, cl_payee_account and et_payee_name are both
      // absent, the exception names cl_payee_account because it is reached first.
      id = R.id.cl_emergency_contact_info;
      ConstraintLayout clEmergencyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEmergencyContactInfo == null) {
        break missingId;
      }

      id = R.id.cl_emergency_contact_phone;
      ConstraintLayout clEmergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (clEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.cl_payee_account;
      ConstraintLayout clPayeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (clPayeeAccount == null) {
        break missingId;
      }

      id = R.id.cl_payee_name;
      ConstraintLayout clPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (clPayeeName == null) {
        break missingId;
      }

      id = R.id.cl_payment_method;
      ConstraintLayout clPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethod == null) {
        break missingId;
      }

      // Each result is assigned to its declared type, so a view found under this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      id = R.id.et_emergency_contact;
      AppCompatEditText etEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyContact == null) {
        break missingId;
      }

      id = R.id.et_emergency_contact_phone;
      AppCompatEditText etEmergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.et_payee_account;
      AppCompatEditText etPayeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPayeeAccount == null) {
        break missingId;
      }

      id = R.id.et_payee_name;
      AppCompatEditText etPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (etPayeeName == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      MediumFontTextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_desc_entry;
      TextView tvDescEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEntry == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_info;
      MediumFontTextView tvEmergencyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_phone_title;
      TextView tvEmergencyContactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyContactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_title;
      TextView tvEmergencyContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_kind_tips;
      TextView tvKindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKindTips == null) {
        break missingId;
      }

      id = R.id.tv_payee_account_title;
      TextView tvPayeeAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_payee_name_title;
      TextView tvPayeeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeNameTitle == null) {
        break missingId;
      }

      // tv_payment_alipay and tv_payment_bankcard are both required; a layout that drops either
      // one cannot be bound at all.
      id = R.id.tv_payment_alipay;
      AppCompatTextView tvPaymentAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAlipay == null) {
        break missingId;
      }

      id = R.id.tv_payment_bankcard;
      AppCompatTextView tvPaymentBankcard = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentBankcard == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_receiving_account_info;
      MediumFontTextView tvReceivingAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit_account_info;
      MediumFontTextView tvSubmitAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAccountInfo == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swap would still
      // compile.
      return new OrderViewFillReceivingAccountBinding(rootView, clEmergencyContactInfo,
          clEmergencyContactPhone, clPayeeAccount, clPayeeName, clPaymentMethod,
          etEmergencyContact, etEmergencyContactPhone, etPayeeAccount, etPayeeName,
          tvContactService, tvDescEntry, tvEmergencyContactInfo, tvEmergencyContactPhoneTitle,
          tvEmergencyContactTitle, tvKindTips, tvPayeeAccountTitle, tvPayeeNameTitle,
          tvPaymentAlipay, tvPaymentBankcard, tvPaymentMethod, tvReceivingAccountInfo,
          tvSubmitAccountInfo);
    }
    // The name comes from the root's Resources, so the message reads package:id/entry, for example
    // ending in id/tv_kind_tips when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
