/*
 * Binds the children of the msg_dialog_flash_sale_intro layout to typed, final fields, so callers
 * reach each view without their own lookups. Control enters through one of the inflate overloads,
 * which inflate the layout and pass the root to bind, or through bind directly with a root
 * inflated elsewhere. bind looks up all seventeen child ids in a fixed order and stops at the
 * first one it cannot find, then throws. When every id is found, bind builds the object through
 * the private constructor. The object holds no other state, and every field points at a view under
 * the tree returned by getRoot().
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogFlashSaleIntroBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(). It is the inflated root itself, cast in bind, not
   * a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoSetting;

  @NonNull
  public final ConstraintLayout cardAbout;

  @NonNull
  public final ConstraintLayout cardSetting;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAboutDesc;

  /**
   * Despite the tv prefix, this child is bound as an ImageView. If the layout puts a view of
   * another class under tv_about_title, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAboutTitle;

  /**
   * This field and the three feature fields after it are bound as LinearLayout, not as text views,
   * so only LinearLayout members are available through them.
   */
  @NonNull
  public final LinearLayout tvFeature1Desc;

  @NonNull
  public final LinearLayout tvFeature1Title;

  @NonNull
  public final LinearLayout tvFeature2Desc;

  @NonNull
  public final LinearLayout tvFeature2Title;

  @NonNull
  public final TextView tvSettingDesc;

  /**
   * Like tvAboutTitle, this is an ImageView, while tvSettingDesc beside it is a TextView.
   */
  @NonNull
  public final ImageView tvSettingTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final View viewHeaderBg;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private MsgDialogFlashSaleIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoSetting, @NonNull ConstraintLayout cardAbout,
      @NonNull ConstraintLayout cardSetting, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivExample1, @NonNull ImageView ivExample2,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvAboutDesc,
      @NonNull ImageView tvAboutTitle, @NonNull LinearLayout tvFeature1Desc,
      @NonNull LinearLayout tvFeature1Title, @NonNull LinearLayout tvFeature2Desc,
      @NonNull LinearLayout tvFeature2Title, @NonNull TextView tvSettingDesc,
      @NonNull ImageView tvSettingTitle, @NonNull MediumFontTextView tvTitle,
      @NonNull View viewHeaderBg) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.cardAbout = cardAbout;
    this.cardSetting = cardSetting;
    this.ivClose = ivClose;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.scrollContent = scrollContent;
    this.tvAboutDesc = tvAboutDesc;
    this.tvAboutTitle = tvAboutTitle;
    this.tvFeature1Desc = tvFeature1Desc;
    this.tvFeature1Title = tvFeature1Title;
    this.tvFeature2Desc = tvFeature2Desc;
    this.tvFeature2Title = tvFeature2Title;
    this.tvSettingDesc = tvSettingDesc;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTitle = tvTitle;
    this.viewHeaderBg = viewHeaderBg;
  }

  /**
   * Returns the same view that bind received, already typed as ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogFlashSaleIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root are not resolved
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogFlashSaleIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done below so that the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.msg_dialog_flash_sale_intro, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these ids. Each child is searched among rootView's descendants,
   * and the first id not found aborts the whole bind.
   */
  @NonNull
  public static MsgDialogFlashSaleIntroBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The label shares its name with the String declared after the block. Java keeps labels and
    // variables in separate namespaces, so both names are legal.
    missingId: {
      id = R.id.btn_go_setting;
      Button btnGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSetting == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If card_about and iv_close were both
      // absent, id would still hold card_about at the break, and only that name would appear in
      // the message.
      id = R.id.card_about;
      ConstraintLayout cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.card_setting;
      ConstraintLayout cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_example1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.iv_example2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_about_desc;
      TextView tvAboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDesc == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      ImageView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_feature1_desc;
      LinearLayout tvFeature1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1Desc == null) {
        break missingId;
      }

      id = R.id.tv_feature1_title;
      LinearLayout tvFeature1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1Title == null) {
        break missingId;
      }

      id = R.id.tv_feature2_desc;
      LinearLayout tvFeature2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2Desc == null) {
        break missingId;
      }

      id = R.id.tv_feature2_title;
      LinearLayout tvFeature2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2Title == null) {
        break missingId;
      }

      id = R.id.tv_setting_desc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      ImageView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_header_bg;
      View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new MsgDialogFlashSaleIntroBinding((ConstraintLayout) rootView, btnGoSetting,
          cardAbout, cardSetting, ivClose, ivExample1, ivExample2, scrollContent, tvAboutDesc,
          tvAboutTitle, tvFeature1Desc, tvFeature1Title, tvFeature2Desc, tvFeature2Title,
          tvSettingDesc, tvSettingTitle, tvTitle, viewHeaderBg);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
