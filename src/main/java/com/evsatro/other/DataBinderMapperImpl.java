/*
 * Resolves data binding for this module's layouts. Given a layout resource id and the root view
 * inflated from it, it builds the matching binding object; it also maps a root tag string back to
 * a layout id and a small BR index to a property name. A static SparseIntArray turns each R.layout
 * id into a dense local id from 1 to 80. getDataBinder requires a tag on the root view and passes
 * the local id to one of two switch helpers, split into blocks of 50, which match the tag and
 * construct the binding. Two nested holder classes keep the string tables, and the layout lists in
 * all four places must stay in step.
 */
package com.evsatro.other;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.databinding.ActivityAddBankCardBindingImpl;
import com.evsatro.other.databinding.ActivityAddZfbCardBindingImpl;
import com.evsatro.other.databinding.ActivityApplyForBindingImpl;
import com.evsatro.other.databinding.ActivityBillDetailBindingImpl;
import com.evsatro.other.databinding.ActivityBrowseRecordBindingImpl;
import com.evsatro.other.databinding.ActivityCheckBindingImpl;
import com.evsatro.other.databinding.ActivityCollectionBindingImpl;
import com.evsatro.other.databinding.ActivityComplaintFeedbackBindingImpl;
import com.evsatro.other.databinding.ActivityConsultBindingImpl;
import com.evsatro.other.databinding.ActivityConsultMeDetailBindingImpl;
import com.evsatro.other.databinding.ActivityConsultResponeBindingImpl;
import com.evsatro.other.databinding.ActivityFeedbackResultBindingImpl;
import com.evsatro.other.databinding.ActivityGetBuyWithConfidencBindingImpl;
import com.evsatro.other.databinding.ActivityGuarranteeGameCsListBindingImpl;
import com.evsatro.other.databinding.ActivityH5WebBindingImpl;
import com.evsatro.other.databinding.ActivityHelpCenterBindingImpl;
import com.evsatro.other.databinding.ActivityHotProblemBindingImpl;
import com.evsatro.other.databinding.ActivityImageBindingImpl;
import com.evsatro.other.databinding.ActivityItdguaranteeBindingImpl;
import com.evsatro.other.databinding.ActivityJobDetailBindingImpl;
import com.evsatro.other.databinding.ActivityJobListBindingImpl;
import com.evsatro.other.databinding.ActivityMyConsultDetailBindingImpl;
import com.evsatro.other.databinding.ActivityMyCouponBindingImpl;
import com.evsatro.other.databinding.ActivityMyWalletBindingImpl;
import com.evsatro.other.databinding.ActivityPanZhiBindingImpl;
import com.evsatro.other.databinding.ActivityPayPasswordBindingImpl;
import com.evsatro.other.databinding.ActivityPreviewImageBindingImpl;
import com.evsatro.other.databinding.ActivityProblemFeedbackBindingImpl;
import com.evsatro.other.databinding.ActivityReactDevConfigBindingImpl;
import com.evsatro.other.databinding.ActivityRichTextAndImgBindingImpl;
import com.evsatro.other.databinding.ActivityRichTextBindingImpl;
import com.evsatro.other.databinding.ActivityRightsExchangeBindingImpl;
import com.evsatro.other.databinding.ActivitySelectCouponBindingImpl;
import com.evsatro.other.databinding.ActivitySelectExposureCouponBindingImpl;
import com.evsatro.other.databinding.ActivitySimilarGoodsBindingImpl;
import com.evsatro.other.databinding.ActivityTbsWebBindingImpl;
import com.evsatro.other.databinding.ActivityTdTestBindingImpl;
import com.evsatro.other.databinding.ActivityTransitBindingImpl;
import com.evsatro.other.databinding.ActivityWebArticleInfoBindingImpl;
import com.evsatro.other.databinding.ActivityWebBindingImpl;
import com.evsatro.other.databinding.ActivityWebPayBindingImpl;
import com.evsatro.other.databinding.ActivityWithDrawAccountBindingImpl;
import com.evsatro.other.databinding.ActivityWithDrawDetailBindingImpl;
import com.evsatro.other.databinding.ActivityWithDrawResultBindingImpl;
import com.evsatro.other.databinding.ActivityWithdrawalRecordBindingImpl;
import com.evsatro.other.databinding.DialogCouponExplainBindingImpl;
import com.evsatro.other.databinding.FragmentAllRecordBindingImpl;
import com.evsatro.other.databinding.FragmentAlreadyRecordBindingImpl;
import com.evsatro.other.databinding.FragmentConsultationMeBindingImpl;
import com.evsatro.other.databinding.FragmentMyConsultationBindingImpl;
import com.evsatro.other.databinding.FragmentMyCouponBindingImpl;
import com.evsatro.other.databinding.FragmentPanZhiTimeBindingImpl;
import com.evsatro.other.databinding.FragmentRefusalRecordBindingImpl;
import com.evsatro.other.databinding.FragmentWaitSettleRecordBindingImpl;
import com.evsatro.other.databinding.ItemAllRecordBindingImpl;
import com.evsatro.other.databinding.ItemBillDetailListBindingImpl;
import com.evsatro.other.databinding.ItemBottomGoodsBindingImpl;
import com.evsatro.other.databinding.ItemCheckBindingImpl;
import com.evsatro.other.databinding.ItemConsultListBindingImpl;
import com.evsatro.other.databinding.ItemConsultionBottomBindingImpl;
import com.evsatro.other.databinding.ItemConsultionTopBindingImpl;
import com.evsatro.other.databinding.ItemCouponBindingImpl;
import com.evsatro.other.databinding.ItemCouponDialogExplainBindingImpl;
import com.evsatro.other.databinding.ItemCouponDialogExplainContentChildBindingImpl;
import com.evsatro.other.databinding.ItemGameCsListBindingImpl;
import com.evsatro.other.databinding.ItemGuarranGameCsListBindingImpl;
import com.evsatro.other.databinding.ItemHelpCenterBarTitleBindingImpl;
import com.evsatro.other.databinding.ItemHelpCenterTitleBindingImpl;
import com.evsatro.other.databinding.ItemHelpTitleDetailBindingImpl;
import com.evsatro.other.databinding.ItemIdentityBindingImpl;
import com.evsatro.other.databinding.ItemJobDetailContentBindingImpl;
import com.evsatro.other.databinding.ItemJobDetailTitleBindingImpl;
import com.evsatro.other.databinding.ItemJobListBindingImpl;
import com.evsatro.other.databinding.ItemNotUseSelectCouponBindingImpl;
import com.evsatro.other.databinding.ItemSelectCouponBindingImpl;
import com.evsatro.other.databinding.ItemSelectExposureCouponBindingImpl;
import com.evsatro.other.databinding.ItemWithDrawAcountBindingImpl;
import com.evsatro.other.databinding.OtherActivityPzh5BindingImpl;
import com.evsatro.other.databinding.OtherActivityPzh5DialogBindingImpl;
import com.evsatro.other.databinding.OtherFragmentPzh5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once at class initialization, so any
 * instance answers the same way. Adding a layout takes four edits: a constant with the next local
 * id, a put in the static block, a case in the helper that (id - 1) / 50 selects, and a tag entry
 * in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense and start at 1, never 0. SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder can treat 0 as "not a layout of this module". The ids follow the order of the
   * layout names: activity_ first, then dialog_, fragment_, item_ and other_.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  private static final int LAYOUT_ACTIVITYADDZFBCARD = 2;

  private static final int LAYOUT_ACTIVITYAPPLYFOR = 3;

  private static final int LAYOUT_ACTIVITYBILLDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBROWSERECORD = 5;

  private static final int LAYOUT_ACTIVITYCHECK = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 7;

  private static final int LAYOUT_ACTIVITYCOMPLAINTFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYCONSULT = 9;

  private static final int LAYOUT_ACTIVITYCONSULTMEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCONSULTRESPONE = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACKRESULT = 12;

  private static final int LAYOUT_ACTIVITYGETBUYWITHCONFIDENC = 13;

  private static final int LAYOUT_ACTIVITYGUARRANTEEGAMECSLIST = 14;

  private static final int LAYOUT_ACTIVITYH5WEB = 15;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 16;

  private static final int LAYOUT_ACTIVITYHOTPROBLEM = 17;

  private static final int LAYOUT_ACTIVITYIMAGE = 18;

  private static final int LAYOUT_ACTIVITYITDGUARANTEE = 19;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 20;

  private static final int LAYOUT_ACTIVITYJOBLIST = 21;

  private static final int LAYOUT_ACTIVITYMYCONSULTDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 23;

  private static final int LAYOUT_ACTIVITYMYWALLET = 24;

  private static final int LAYOUT_ACTIVITYPANZHI = 25;

  private static final int LAYOUT_ACTIVITYPAYPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 27;

  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACK = 28;

  private static final int LAYOUT_ACTIVITYREACTDEVCONFIG = 29;

  private static final int LAYOUT_ACTIVITYRICHTEXT = 30;

  private static final int LAYOUT_ACTIVITYRICHTEXTANDIMG = 31;

  private static final int LAYOUT_ACTIVITYRIGHTSEXCHANGE = 32;

  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 33;

  private static final int LAYOUT_ACTIVITYSELECTEXPOSURECOUPON = 34;

  private static final int LAYOUT_ACTIVITYSIMILARGOODS = 35;

  private static final int LAYOUT_ACTIVITYTBSWEB = 36;

  private static final int LAYOUT_ACTIVITYTDTEST = 37;

  private static final int LAYOUT_ACTIVITYTRANSIT = 38;

  private static final int LAYOUT_ACTIVITYWEB = 39;

  private static final int LAYOUT_ACTIVITYWEBARTICLEINFO = 40;

  private static final int LAYOUT_ACTIVITYWEBPAY = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAWACCOUNT = 42;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 43;

  private static final int LAYOUT_ACTIVITYWITHDRAWRESULT = 44;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 45;

  /**
   * dialog_coupon_explain takes id 46, between the last activity_ layout at 45 and the first
   * fragment_ layout at 47. It still falls in the first helper's range.
   */
  private static final int LAYOUT_DIALOGCOUPONEXPLAIN = 46;

  private static final int LAYOUT_FRAGMENTALLRECORD = 47;

  private static final int LAYOUT_FRAGMENTALREADYRECORD = 48;

  private static final int LAYOUT_FRAGMENTCONSULTATIONME = 49;

  /**
   * Id 50 is the last one the first helper handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTMYCONSULTATION = 50;

  /**
   * Id 51 starts the second helper's range, because (51 - 1) / 50 = 1. Renumbering anything above
   * or below this point moves layouts between the two helpers.
   */
  private static final int LAYOUT_FRAGMENTMYCOUPON = 51;

  private static final int LAYOUT_FRAGMENTPANZHITIME = 52;

  private static final int LAYOUT_FRAGMENTREFUSALRECORD = 53;

  private static final int LAYOUT_FRAGMENTWAITSETTLERECORD = 54;

  /**
   * The item_ layouts run from 55 to 77 with no gaps. All of them fall inside
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMALLRECORD = 55;

  private static final int LAYOUT_ITEMBILLDETAILLIST = 56;

  private static final int LAYOUT_ITEMBOTTOMGOODS = 57;

  private static final int LAYOUT_ITEMCHECK = 58;

  private static final int LAYOUT_ITEMCONSULTLIST = 59;

  private static final int LAYOUT_ITEMCONSULTIONBOTTOM = 60;

  private static final int LAYOUT_ITEMCONSULTIONTOP = 61;

  private static final int LAYOUT_ITEMCOUPON = 62;

  private static final int LAYOUT_ITEMCOUPONDIALOGEXPLAIN = 63;

  private static final int LAYOUT_ITEMCOUPONDIALOGEXPLAINCONTENTCHILD = 64;

  private static final int LAYOUT_ITEMGAMECSLIST = 65;

  private static final int LAYOUT_ITEMGUARRANGAMECSLIST = 66;

  private static final int LAYOUT_ITEMHELPCENTERBARTITLE = 67;

  private static final int LAYOUT_ITEMHELPCENTERTITLE = 68;

  private static final int LAYOUT_ITEMHELPTITLEDETAIL = 69;

  private static final int LAYOUT_ITEMIDENTITY = 70;

  private static final int LAYOUT_ITEMJOBDETAILCONTENT = 71;

  private static final int LAYOUT_ITEMJOBDETAILTITLE = 72;

  private static final int LAYOUT_ITEMJOBLIST = 73;

  private static final int LAYOUT_ITEMNOTUSESELECTCOUPON = 74;

  private static final int LAYOUT_ITEMSELECTCOUPON = 75;

  private static final int LAYOUT_ITEMSELECTEXPOSURECOUPON = 76;

  private static final int LAYOUT_ITEMWITHDRAWACOUNT = 77;

  /**
   * The three other_ layouts close the numbering at 78, 79 and 80. Each has its own case and its
   * own tag string.
   */
  private static final int LAYOUT_OTHERACTIVITYPZH5 = 78;

  private static final int LAYOUT_OTHERACTIVITYPZH5DIALOG = 79;

  /**
   * 80 is the highest local id. It matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and the 80 entries in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_OTHERFRAGMENTPZH5 = 80;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 80 equals the number of puts in the static block, so filling it needs no array growth.
   * Within the code shown, it is only written during class initialization and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Runs once when the class initializes, so the table is complete before any getDataBinder call
    // can read it. SparseIntArray.put replaces the value of an existing key, so each layout id
    // must appear exactly once here. Otherwise the later put would silently win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_zfb_card, LAYOUT_ACTIVITYADDZFBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_for, LAYOUT_ACTIVITYAPPLYFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_record, LAYOUT_ACTIVITYBROWSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_feedback, LAYOUT_ACTIVITYCOMPLAINTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult, LAYOUT_ACTIVITYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_me_detail, LAYOUT_ACTIVITYCONSULTMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_respone, LAYOUT_ACTIVITYCONSULTRESPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_result, LAYOUT_ACTIVITYFEEDBACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_buy_with_confidenc, LAYOUT_ACTIVITYGETBUYWITHCONFIDENC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guarrantee_game_cs_list, LAYOUT_ACTIVITYGUARRANTEEGAMECSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web, LAYOUT_ACTIVITYH5WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_problem, LAYOUT_ACTIVITYHOTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itdguarantee, LAYOUT_ACTIVITYITDGUARANTEE);
    // The resource name itself ends in an underscore, so the field is
    // R.layout.activity_job_detail_. Its tag string elsewhere in this class therefore reads
    // activity_job_detail__0, with two underscores before the 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail_, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_list, LAYOUT_ACTIVITYJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_consult_detail, LAYOUT_ACTIVITYMYCONSULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pan_zhi, LAYOUT_ACTIVITYPANZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password, LAYOUT_ACTIVITYPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_feedback, LAYOUT_ACTIVITYPROBLEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_react_dev_config, LAYOUT_ACTIVITYREACTDEVCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_text_and_img, LAYOUT_ACTIVITYRICHTEXTANDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rights_exchange, LAYOUT_ACTIVITYRIGHTSEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_exposure_coupon, LAYOUT_ACTIVITYSELECTEXPOSURECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_similar_goods, LAYOUT_ACTIVITYSIMILARGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tbs_web, LAYOUT_ACTIVITYTBSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_td_test, LAYOUT_ACTIVITYTDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transit, LAYOUT_ACTIVITYTRANSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_article_info, LAYOUT_ACTIVITYWEBARTICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pay, LAYOUT_ACTIVITYWEBPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_account, LAYOUT_ACTIVITYWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_result, LAYOUT_ACTIVITYWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    // Numbering continues without a gap across the dialog_, fragment_, item_ and other_ groups.
    // Which helper a layout reaches depends only on its position in this sequence, not on its name
    // prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_explain, LAYOUT_DIALOGCOUPONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_record, LAYOUT_FRAGMENTALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_already_record, LAYOUT_FRAGMENTALREADYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation_me, LAYOUT_FRAGMENTCONSULTATIONME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_consultation, LAYOUT_FRAGMENTMYCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pan_zhi_time, LAYOUT_FRAGMENTPANZHITIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refusal_record, LAYOUT_FRAGMENTREFUSALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_settle_record, LAYOUT_FRAGMENTWAITSETTLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_record, LAYOUT_ITEMALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_detail_list, LAYOUT_ITEMBILLDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_goods, LAYOUT_ITEMBOTTOMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check, LAYOUT_ITEMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_list, LAYOUT_ITEMCONSULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultion_bottom, LAYOUT_ITEMCONSULTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultion_top, LAYOUT_ITEMCONSULTIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_dialog_explain, LAYOUT_ITEMCOUPONDIALOGEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_dialog_explain_content_child, LAYOUT_ITEMCOUPONDIALOGEXPLAINCONTENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_cs_list, LAYOUT_ITEMGAMECSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guarran_game_cs_list, LAYOUT_ITEMGUARRANGAMECSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_center_bar_title, LAYOUT_ITEMHELPCENTERBARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_center_title, LAYOUT_ITEMHELPCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_title_detail, LAYOUT_ITEMHELPTITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity, LAYOUT_ITEMIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_detail_content, LAYOUT_ITEMJOBDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_detail_title, LAYOUT_ITEMJOBDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_list, LAYOUT_ITEMJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_use_select_coupon, LAYOUT_ITEMNOTUSESELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_coupon, LAYOUT_ITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_exposure_coupon, LAYOUT_ITEMSELECTEXPOSURECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_with_draw_acount, LAYOUT_ITEMWITHDRAWACOUNT);
    // other_activity_pzh5 and other_activity_pzh5_dialog are two distinct layouts with two
    // distinct local ids, 78 and 79.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_activity_pzh5, LAYOUT_OTHERACTIVITYPZH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_activity_pzh5_dialog, LAYOUT_OTHERACTIVITYPZH5DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_fragment_pzh5, LAYOUT_OTHERFRAGMENTPZH5);
  }

  /**
   * Builds the binding for a layout inflated into a single root view. An R.layout id missing from
   * the table yields local id 0, and the method returns null without reading the view. A known id
   * with an untagged root throws RuntimeException. A known id whose root tag differs from the
   * expected string throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_coupon gives local id 62. Any id never put in the static block gives
    // 0, which the check below turns into the null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is only demanded after the id is known to belong here. An untagged view for a
      // foreign layout therefore gets null rather than an exception. The tag read here is passed
      // down, so the helpers never see null and never call getTag themselves.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 ids; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked through the division: local id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1, and id 80 gives 79 / 50 = 1. With local ids capped at 80, these two
      // cases cover every value the table can return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id this module does not register. A null result, rather than an
    // exception, lets the caller tell that the layout is not handled by this mapper.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. It returns null for a null or empty
   * array and for unknown layout ids. For a registered id it requires a tag on the first view and
   * throws RuntimeException if that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that the views[0] access below cannot fail on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not read at
      // all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this overload constructs a binding. For any layout in this table, the array
    // form therefore ends in null once the tag check passes.
    return null;
  }

  /**
   * Reverse of the tag check in the helpers. It takes the tag string found on a layout's root view
   * and returns the R.layout id, or 0 when the tag is null or not one of this module's layouts.
   * Example: "layout/item_coupon_0" returns R.layout.item_coupon, while "layout/item_coupon"
   * without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never forces InnerLayoutIdLookup to initialize.
    // HashMap.get(null) would also have found no entry and led to the same 0.
    if (tag == null) {
      return 0;
    }
    // The first call to reach this line runs InnerLayoutIdLookup's static block, which fills all
    // 80 entries. Every later call reads the already filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when an entry exists. A missing key becomes 0, the same "unknown" value the
    // other lookups in this class use.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR index of this module into its property name through InnerBrLookup: 0 gives
   * "_all" and 1 gives "viewModel". Any other index returns null, because SparseArray.get yields
   * null for a missing key, and no fallback string is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module builds on: the androidx base adapters mapper, five of the app's
   * own packages (base, core, launch, res and sign), and three bindingcollectionadapter2 mappers.
   * Each call allocates a new list and new mapper instances, in the order they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds that follow, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50: every activity_ layout, dialog_coupon_explain and the first four
   * fragment_ layouts. Each case accepts only the exact tag string for its layout and then
   * constructs that layout's binding with the given component and view. Any other tag, including
   * one that is not a String at all, ends in IllegalArgumentException naming the layout and the
   * received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are the local constants, not R.layout ids. getDataBinder must convert through
    // INTERNAL_LAYOUT_ID_LOOKUP before calling here.
    switch(localizedLayoutId) {
      // Example: R.layout.activity_add_bank_card maps to local id 1. That lands in this helper
      // since (1 - 1) / 50 = 0, and it succeeds only if the root tag equals
      // layout/activity_add_bank_card_0.
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        // The literal is the receiver of equals, so a tag of another type simply compares false
        // and reaches the throw below. The tag cannot be null here, because getDataBinder already
        // threw on null.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new ActivityAddBankCardBindingImpl(component, view);
        }
        // The message names the layout without the layout/ prefix and _0 suffix. The received tag
        // is appended through string concatenation, so a non-String tag shows its toString form.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDZFBCARD: {
        if ("layout/activity_add_zfb_card_0".equals(tag)) {
          return new ActivityAddZfbCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_zfb_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYFOR: {
        if ("layout/activity_apply_for_0".equals(tag)) {
          return new ActivityApplyForBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_for is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLDETAIL: {
        if ("layout/activity_bill_detail_0".equals(tag)) {
          return new ActivityBillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSERECORD: {
        if ("layout/activity_browse_record_0".equals(tag)) {
          return new ActivityBrowseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browse_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECK: {
        if ("layout/activity_check_0".equals(tag)) {
          return new ActivityCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTFEEDBACK: {
        if ("layout/activity_complaint_feedback_0".equals(tag)) {
          return new ActivityComplaintFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULT: {
        if ("layout/activity_consult_0".equals(tag)) {
          return new ActivityConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTMEDETAIL: {
        if ("layout/activity_consult_me_detail_0".equals(tag)) {
          return new ActivityConsultMeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_me_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTRESPONE: {
        if ("layout/activity_consult_respone_0".equals(tag)) {
          return new ActivityConsultResponeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_respone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKRESULT: {
        if ("layout/activity_feedback_result_0".equals(tag)) {
          return new ActivityFeedbackResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETBUYWITHCONFIDENC: {
        if ("layout/activity_get_buy_with_confidenc_0".equals(tag)) {
          return new ActivityGetBuyWithConfidencBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_buy_with_confidenc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUARRANTEEGAMECSLIST: {
        if ("layout/activity_guarrantee_game_cs_list_0".equals(tag)) {
          return new ActivityGuarranteeGameCsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guarrantee_game_cs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5WEB: {
        if ("layout/activity_h5_web_0".equals(tag)) {
          return new ActivityH5WebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTPROBLEM: {
        if ("layout/activity_hot_problem_0".equals(tag)) {
          return new ActivityHotProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITDGUARANTEE: {
        if ("layout/activity_itdguarantee_0".equals(tag)) {
          return new ActivityItdguaranteeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_itdguarantee is invalid. Received: " + tag);
      }
      // This literal must equal the matching key in InnerLayoutIdLookup character for character,
      // double underscore included. Otherwise getLayoutId and this case would disagree about the
      // same layout.
      case  LAYOUT_ACTIVITYJOBDETAIL: {
        if ("layout/activity_job_detail__0".equals(tag)) {
          return new ActivityJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_detail_ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBLIST: {
        if ("layout/activity_job_list_0".equals(tag)) {
          return new ActivityJobListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCONSULTDETAIL: {
        if ("layout/activity_my_consult_detail_0".equals(tag)) {
          return new ActivityMyConsultDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_consult_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPANZHI: {
        if ("layout/activity_pan_zhi_0".equals(tag)) {
          return new ActivityPanZhiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pan_zhi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPASSWORD: {
        if ("layout/activity_pay_password_0".equals(tag)) {
          return new ActivityPayPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new ActivityPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMFEEDBACK: {
        if ("layout/activity_problem_feedback_0".equals(tag)) {
          return new ActivityProblemFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREACTDEVCONFIG: {
        if ("layout/activity_react_dev_config_0".equals(tag)) {
          return new ActivityReactDevConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_react_dev_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXT: {
        if ("layout/activity_rich_text_0".equals(tag)) {
          return new ActivityRichTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXTANDIMG: {
        if ("layout/activity_rich_text_and_img_0".equals(tag)) {
          return new ActivityRichTextAndImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text_and_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIGHTSEXCHANGE: {
        if ("layout/activity_rights_exchange_0".equals(tag)) {
          return new ActivityRightsExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rights_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOUPON: {
        if ("layout/activity_select_coupon_0".equals(tag)) {
          return new ActivitySelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTEXPOSURECOUPON: {
        if ("layout/activity_select_exposure_coupon_0".equals(tag)) {
          return new ActivitySelectExposureCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_exposure_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMILARGOODS: {
        if ("layout/activity_similar_goods_0".equals(tag)) {
          return new ActivitySimilarGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_similar_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTBSWEB: {
        if ("layout/activity_tbs_web_0".equals(tag)) {
          return new ActivityTbsWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tbs_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTDTEST: {
        if ("layout/activity_td_test_0".equals(tag)) {
          return new ActivityTdTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_td_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSIT: {
        if ("layout/activity_transit_0".equals(tag)) {
          return new ActivityTransitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBARTICLEINFO: {
        if ("layout/activity_web_article_info_0".equals(tag)) {
          return new ActivityWebArticleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_article_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBPAY: {
        if ("layout/activity_web_pay_0".equals(tag)) {
          return new ActivityWebPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWACCOUNT: {
        if ("layout/activity_with_draw_account_0".equals(tag)) {
          return new ActivityWithDrawAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
        if ("layout/activity_with_draw_detail_0".equals(tag)) {
          return new ActivityWithDrawDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRESULT: {
        if ("layout/activity_with_draw_result_0".equals(tag)) {
          return new ActivityWithDrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
        if ("layout/activity_withdrawal_record_0".equals(tag)) {
          return new ActivityWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
      }
      // Local id 46. This dialog layout sits between the activity and fragment groups and is still
      // inside this helper's range.
      case  LAYOUT_DIALOGCOUPONEXPLAIN: {
        if ("layout/dialog_coupon_explain_0".equals(tag)) {
          return new DialogCouponExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLRECORD: {
        if ("layout/fragment_all_record_0".equals(tag)) {
          return new FragmentAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALREADYRECORD: {
        if ("layout/fragment_already_record_0".equals(tag)) {
          return new FragmentAlreadyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_already_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTATIONME: {
        if ("layout/fragment_consultation_me_0".equals(tag)) {
          return new FragmentConsultationMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultation_me is invalid. Received: " + tag);
      }
      // Local id 50, the last case this helper covers. The next layout in order,
      // fragment_my_coupon, belongs to internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTMYCONSULTATION: {
        if ("layout/fragment_my_consultation_0".equals(tag)) {
          return new FragmentMyConsultationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_consultation is invalid. Received: " + tag);
      }
    }
    // Only a local id without a case falls through to here. getDataBinder passes this helper ids 1
    // to 50, and each of them has a case above.
    return null;
  }

  /**
   * Handles local ids 51 to 80: the remaining four fragment_ layouts, all twenty-three item_
   * layouts and the three other_ layouts. The rule per case is the same as in the first helper: an
   * exact tag match builds the binding, and anything else throws IllegalArgumentException.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: local id 51 gives (51 - 1) / 50 = 1, which makes fragment_my_coupon the first
      // case of this helper.
      case  LAYOUT_FRAGMENTMYCOUPON: {
        if ("layout/fragment_my_coupon_0".equals(tag)) {
          return new FragmentMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANZHITIME: {
        if ("layout/fragment_pan_zhi_time_0".equals(tag)) {
          return new FragmentPanZhiTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pan_zhi_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUSALRECORD: {
        if ("layout/fragment_refusal_record_0".equals(tag)) {
          return new FragmentRefusalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refusal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITSETTLERECORD: {
        if ("layout/fragment_wait_settle_record_0".equals(tag)) {
          return new FragmentWaitSettleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wait_settle_record is invalid. Received: " + tag);
      }
      // The item_ cases start here at local id 55 and continue to 77 before the other_ layouts.
      case  LAYOUT_ITEMALLRECORD: {
        if ("layout/item_all_record_0".equals(tag)) {
          return new ItemAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLDETAILLIST: {
        if ("layout/item_bill_detail_list_0".equals(tag)) {
          return new ItemBillDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMGOODS: {
        if ("layout/item_bottom_goods_0".equals(tag)) {
          return new ItemBottomGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECK: {
        if ("layout/item_check_0".equals(tag)) {
          return new ItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSULTLIST: {
        if ("layout/item_consult_list_0".equals(tag)) {
          return new ItemConsultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSULTIONBOTTOM: {
        if ("layout/item_consultion_bottom_0".equals(tag)) {
          return new ItemConsultionBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultion_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSULTIONTOP: {
        if ("layout/item_consultion_top_0".equals(tag)) {
          return new ItemConsultionTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultion_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONDIALOGEXPLAIN: {
        if ("layout/item_coupon_dialog_explain_0".equals(tag)) {
          return new ItemCouponDialogExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_dialog_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONDIALOGEXPLAINCONTENTCHILD: {
        if ("layout/item_coupon_dialog_explain_content_child_0".equals(tag)) {
          return new ItemCouponDialogExplainContentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_dialog_explain_content_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECSLIST: {
        if ("layout/item_game_cs_list_0".equals(tag)) {
          return new ItemGameCsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_cs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUARRANGAMECSLIST: {
        if ("layout/item_guarran_game_cs_list_0".equals(tag)) {
          return new ItemGuarranGameCsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guarran_game_cs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPCENTERBARTITLE: {
        if ("layout/item_help_center_bar_title_0".equals(tag)) {
          return new ItemHelpCenterBarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_center_bar_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPCENTERTITLE: {
        if ("layout/item_help_center_title_0".equals(tag)) {
          return new ItemHelpCenterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_center_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPTITLEDETAIL: {
        if ("layout/item_help_title_detail_0".equals(tag)) {
          return new ItemHelpTitleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIDENTITY: {
        if ("layout/item_identity_0".equals(tag)) {
          return new ItemIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOBDETAILCONTENT: {
        if ("layout/item_job_detail_content_0".equals(tag)) {
          return new ItemJobDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOBDETAILTITLE: {
        if ("layout/item_job_detail_title_0".equals(tag)) {
          return new ItemJobDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOBLIST: {
        if ("layout/item_job_list_0".equals(tag)) {
          return new ItemJobListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTUSESELECTCOUPON: {
        if ("layout/item_not_use_select_coupon_0".equals(tag)) {
          return new ItemNotUseSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_not_use_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCOUPON: {
        if ("layout/item_select_coupon_0".equals(tag)) {
          return new ItemSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEXPOSURECOUPON: {
        if ("layout/item_select_exposure_coupon_0".equals(tag)) {
          return new ItemSelectExposureCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_exposure_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWACOUNT: {
        if ("layout/item_with_draw_acount_0".equals(tag)) {
          return new ItemWithDrawAcountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_with_draw_acount is invalid. Received: " + tag);
      }
      // other_activity_pzh5 and other_activity_pzh5_dialog each need their own full tag. The tag
      // of one never satisfies the other's case.
      case  LAYOUT_OTHERACTIVITYPZH5: {
        if ("layout/other_activity_pzh5_0".equals(tag)) {
          return new OtherActivityPzh5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_activity_pzh5 is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERACTIVITYPZH5DIALOG: {
        if ("layout/other_activity_pzh5_dialog_0".equals(tag)) {
          return new OtherActivityPzh5DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_activity_pzh5_dialog is invalid. Received: " + tag);
      }
      // Local id 80 is the highest in the table. Since (80 - 1) / 50 = 1, it stays in this helper.
      case  LAYOUT_OTHERFRAGMENTPZH5: {
        if ("layout/other_fragment_pzh5_0".equals(tag)) {
          return new OtherFragmentPzh5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_fragment_pzh5 is invalid. Received: " + tag);
      }
    }
    // Falls through only for a local id without a case. Ids 51 to 80, the only ones getDataBinder
    // sends here, all have one.
    return null;
  }

  /**
   * Keeps the BR index-to-name pairs in a nested class, so the SparseArray is built only when
   * convertBrIdToString first reads sKeys. Java runs a nested class's static initializer on first
   * use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized 2 for exactly the two entries put below. The keys are the integers convertBrIdToString
     * receives, and the values are returned unchanged.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse table from root tag string to R.layout id. Like InnerBrLookup, it loads lazily, on the
   * first getLayoutId call with a non-null tag. Its keys must be the same strings the helpers
   * compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 80 rounds up to a table of 128 with a resize threshold of 96 under
     * the default load factor, so all 80 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Entries follow the local id order only for ease of comparison with the lists above,
      // because HashMap keeps no insertion order. Putting the same key twice would keep only its
      // last value.
      sKeys.put("layout/activity_add_bank_card_0", R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_add_zfb_card_0", R.layout.activity_add_zfb_card);
      sKeys.put("layout/activity_apply_for_0", R.layout.activity_apply_for);
      sKeys.put("layout/activity_bill_detail_0", R.layout.activity_bill_detail);
      sKeys.put("layout/activity_browse_record_0", R.layout.activity_browse_record);
      sKeys.put("layout/activity_check_0", R.layout.activity_check);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_complaint_feedback_0", R.layout.activity_complaint_feedback);
      sKeys.put("layout/activity_consult_0", R.layout.activity_consult);
      sKeys.put("layout/activity_consult_me_detail_0", R.layout.activity_consult_me_detail);
      sKeys.put("layout/activity_consult_respone_0", R.layout.activity_consult_respone);
      sKeys.put("layout/activity_feedback_result_0", R.layout.activity_feedback_result);
      sKeys.put("layout/activity_get_buy_with_confidenc_0", R.layout.activity_get_buy_with_confidenc);
      sKeys.put("layout/activity_guarrantee_game_cs_list_0", R.layout.activity_guarrantee_game_cs_list);
      sKeys.put("layout/activity_h5_web_0", R.layout.activity_h5_web);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_hot_problem_0", R.layout.activity_hot_problem);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_itdguarantee_0", R.layout.activity_itdguarantee);
      // The key has two underscores before 0 because the resource name ends with an underscore.
      // R.layout.activity_job_detail_ keeps that trailing underscore in the field name.
      sKeys.put("layout/activity_job_detail__0", R.layout.activity_job_detail_);
      sKeys.put("layout/activity_job_list_0", R.layout.activity_job_list);
      sKeys.put("layout/activity_my_consult_detail_0", R.layout.activity_my_consult_detail);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_pan_zhi_0", R.layout.activity_pan_zhi);
      sKeys.put("layout/activity_pay_password_0", R.layout.activity_pay_password);
      sKeys.put("layout/activity_preview_image_0", R.layout.activity_preview_image);
      sKeys.put("layout/activity_problem_feedback_0", R.layout.activity_problem_feedback);
      sKeys.put("layout/activity_react_dev_config_0", R.layout.activity_react_dev_config);
      sKeys.put("layout/activity_rich_text_0", R.layout.activity_rich_text);
      sKeys.put("layout/activity_rich_text_and_img_0", R.layout.activity_rich_text_and_img);
      sKeys.put("layout/activity_rights_exchange_0", R.layout.activity_rights_exchange);
      sKeys.put("layout/activity_select_coupon_0", R.layout.activity_select_coupon);
      sKeys.put("layout/activity_select_exposure_coupon_0", R.layout.activity_select_exposure_coupon);
      sKeys.put("layout/activity_similar_goods_0", R.layout.activity_similar_goods);
      sKeys.put("layout/activity_tbs_web_0", R.layout.activity_tbs_web);
      sKeys.put("layout/activity_td_test_0", R.layout.activity_td_test);
      sKeys.put("layout/activity_transit_0", R.layout.activity_transit);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_article_info_0", R.layout.activity_web_article_info);
      sKeys.put("layout/activity_web_pay_0", R.layout.activity_web_pay);
      sKeys.put("layout/activity_with_draw_account_0", R.layout.activity_with_draw_account);
      sKeys.put("layout/activity_with_draw_detail_0", R.layout.activity_with_draw_detail);
      sKeys.put("layout/activity_with_draw_result_0", R.layout.activity_with_draw_result);
      sKeys.put("layout/activity_withdrawal_record_0", R.layout.activity_withdrawal_record);
      sKeys.put("layout/dialog_coupon_explain_0", R.layout.dialog_coupon_explain);
      sKeys.put("layout/fragment_all_record_0", R.layout.fragment_all_record);
      sKeys.put("layout/fragment_already_record_0", R.layout.fragment_already_record);
      sKeys.put("layout/fragment_consultation_me_0", R.layout.fragment_consultation_me);
      sKeys.put("layout/fragment_my_consultation_0", R.layout.fragment_my_consultation);
      // From here on, the entries correspond to the layouts handled by
      // internalGetViewDataBinding1. The map itself has no such split and resolves every key the
      // same way.
      sKeys.put("layout/fragment_my_coupon_0", R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_pan_zhi_time_0", R.layout.fragment_pan_zhi_time);
      sKeys.put("layout/fragment_refusal_record_0", R.layout.fragment_refusal_record);
      sKeys.put("layout/fragment_wait_settle_record_0", R.layout.fragment_wait_settle_record);
      sKeys.put("layout/item_all_record_0", R.layout.item_all_record);
      sKeys.put("layout/item_bill_detail_list_0", R.layout.item_bill_detail_list);
      sKeys.put("layout/item_bottom_goods_0", R.layout.item_bottom_goods);
      sKeys.put("layout/item_check_0", R.layout.item_check);
      sKeys.put("layout/item_consult_list_0", R.layout.item_consult_list);
      sKeys.put("layout/item_consultion_bottom_0", R.layout.item_consultion_bottom);
      sKeys.put("layout/item_consultion_top_0", R.layout.item_consultion_top);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_dialog_explain_0", R.layout.item_coupon_dialog_explain);
      sKeys.put("layout/item_coupon_dialog_explain_content_child_0", R.layout.item_coupon_dialog_explain_content_child);
      sKeys.put("layout/item_game_cs_list_0", R.layout.item_game_cs_list);
      sKeys.put("layout/item_guarran_game_cs_list_0", R.layout.item_guarran_game_cs_list);
      sKeys.put("layout/item_help_center_bar_title_0", R.layout.item_help_center_bar_title);
      sKeys.put("layout/item_help_center_title_0", R.layout.item_help_center_title);
      sKeys.put("layout/item_help_title_detail_0", R.layout.item_help_title_detail);
      sKeys.put("layout/item_identity_0", R.layout.item_identity);
      sKeys.put("layout/item_job_detail_content_0", R.layout.item_job_detail_content);
      sKeys.put("layout/item_job_detail_title_0", R.layout.item_job_detail_title);
      sKeys.put("layout/item_job_list_0", R.layout.item_job_list);
      sKeys.put("layout/item_not_use_select_coupon_0", R.layout.item_not_use_select_coupon);
      sKeys.put("layout/item_select_coupon_0", R.layout.item_select_coupon);
      sKeys.put("layout/item_select_exposure_coupon_0", R.layout.item_select_exposure_coupon);
      sKeys.put("layout/item_with_draw_acount_0", R.layout.item_with_draw_acount);
      sKeys.put("layout/other_activity_pzh5_0", R.layout.other_activity_pzh5);
      sKeys.put("layout/other_activity_pzh5_dialog_0", R.layout.other_activity_pzh5_dialog);
      // The last of the 80 entries. It matches the final case of the second helper and the last
      // put in the outer static block.
      sKeys.put("layout/other_fragment_pzh5_0", R.layout.other_fragment_pzh5);
    }
  }
}
