/*
 * Resolves data binding objects for this package's 99 layouts and answers the library's reverse
 * lookups. getDataBinder turns a layout resource ID into a private number from 1 to 99 through a
 * static SparseIntArray, demands a tag on the root view, and passes the number to one of two
 * switch methods according to whether it is at most 50. Each case accepts only its own
 * layout/<name>_0 tag and then builds the matching BindingImpl; any other tag throws. getLayoutId
 * and convertBrIdToString read nested tables built on first use, and collectDependencies lists the
 * other mappers used alongside this one.
 */
package com.evsatro.msg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.databinding.ActivityAccountFormGatherBindingImpl;
import com.evsatro.msg.databinding.ActivityAssignSearchBindingImpl;
import com.evsatro.msg.databinding.ActivityBuyerAccountGatherBindingImpl;
import com.evsatro.msg.databinding.ActivityBuyerInfoGatherBindingImpl;
import com.evsatro.msg.databinding.ActivityComplaintCsBindingImpl;
import com.evsatro.msg.databinding.ActivityComplaintDetailsBindingImpl;
import com.evsatro.msg.databinding.ActivityComplaintDetailsItemBindingImpl;
import com.evsatro.msg.databinding.ActivityComplaintListBindingImpl;
import com.evsatro.msg.databinding.ActivityComplaintSubmitResultBindingImpl;
import com.evsatro.msg.databinding.ActivityConfirmOrderInfoBindingImpl;
import com.evsatro.msg.databinding.ActivityConversationBindingImpl;
import com.evsatro.msg.databinding.ActivityCreateGroupBindingImpl;
import com.evsatro.msg.databinding.ActivityCustomerServiceInfoBindingImpl;
import com.evsatro.msg.databinding.ActivityGameCsListBindingImpl;
import com.evsatro.msg.databinding.ActivityGameInformationBindingImpl;
import com.evsatro.msg.databinding.ActivityGameInformationDetailBindingImpl;
import com.evsatro.msg.databinding.ActivityGroupInfoBindingImpl;
import com.evsatro.msg.databinding.ActivityMerchantListBindingImpl;
import com.evsatro.msg.databinding.ActivityMessageBindingImpl;
import com.evsatro.msg.databinding.ActivityMessageDetailsBindingImpl;
import com.evsatro.msg.databinding.ActivityModifyThePriceBindingImpl;
import com.evsatro.msg.databinding.ActivityMoreMsgListBindingImpl;
import com.evsatro.msg.databinding.ActivityMsgSearchBindingImpl;
import com.evsatro.msg.databinding.ActivityNewBulletinBindingImpl;
import com.evsatro.msg.databinding.ActivityNewSystemMsgBindingImpl;
import com.evsatro.msg.databinding.ActivitySelectChatHistoryBindingImpl;
import com.evsatro.msg.databinding.ActivitySelectCsBindingImpl;
import com.evsatro.msg.databinding.ActivitySellerInfoGatherBindingImpl;
import com.evsatro.msg.databinding.ActivitySystemMessageBindingImpl;
import com.evsatro.msg.databinding.ActivityTransactionNewsBindingImpl;
import com.evsatro.msg.databinding.BaraginMessagePopBindingImpl;
import com.evsatro.msg.databinding.DialogBargainingBoxBindingImpl;
import com.evsatro.msg.databinding.DialogBuySelectPackageBindingImpl;
import com.evsatro.msg.databinding.DialogChooseCompensationBindingImpl;
import com.evsatro.msg.databinding.DialogMsgCouponExplainBindingImpl;
import com.evsatro.msg.databinding.DialogSelectPackageBindingImpl;
import com.evsatro.msg.databinding.DialogSendOrderPackageBindingImpl;
import com.evsatro.msg.databinding.DialogSubmissionsBindingImpl;
import com.evsatro.msg.databinding.DialogSupportBargainingBindingImpl;
import com.evsatro.msg.databinding.FragmentAccountMerchantBindingImpl;
import com.evsatro.msg.databinding.FragmentAllMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentBargainAllMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentBargainListMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentGameInformationBindingImpl;
import com.evsatro.msg.databinding.FragmentGameItemMerchantBindingImpl;
import com.evsatro.msg.databinding.FragmentMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentMsgListV2BindingImpl;
import com.evsatro.msg.databinding.FragmentMsgV2BindingImpl;
import com.evsatro.msg.databinding.FragmentNewBulletinBindingImpl;
import com.evsatro.msg.databinding.FragmentNewMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentNewMsgsBindingImpl;
import com.evsatro.msg.databinding.FragmentNewSystemMsgBindingImpl;
import com.evsatro.msg.databinding.FragmentSystemMessageBindingImpl;
import com.evsatro.msg.databinding.ItemBargainAllMsgBindingImpl;
import com.evsatro.msg.databinding.ItemBargainTitleBindingImpl;
import com.evsatro.msg.databinding.ItemBottomGoodBindingImpl;
import com.evsatro.msg.databinding.ItemComplaintListBindingImpl;
import com.evsatro.msg.databinding.ItemCreateGroupUserBindingImpl;
import com.evsatro.msg.databinding.ItemDialogBuySelectPackageBindingImpl;
import com.evsatro.msg.databinding.ItemDialogSelectPackageBindingImpl;
import com.evsatro.msg.databinding.ItemEvaluationTagBindingImpl;
import com.evsatro.msg.databinding.ItemGameCsListBindingImpl;
import com.evsatro.msg.databinding.ItemGameInformationHotNumberListBindingImpl;
import com.evsatro.msg.databinding.ItemGameInformationListBindingImpl;
import com.evsatro.msg.databinding.ItemGameInformationRecommendationListBindingImpl;
import com.evsatro.msg.databinding.ItemGameItemMerchantViewBindingImpl;
import com.evsatro.msg.databinding.ItemGoodsMsgCategoryBindingImpl;
import com.evsatro.msg.databinding.ItemGroupInfoBindingImpl;
import com.evsatro.msg.databinding.ItemHotLssuesBindingImpl;
import com.evsatro.msg.databinding.ItemItemSelectBindingImpl;
import com.evsatro.msg.databinding.ItemItemSelectImgBindingImpl;
import com.evsatro.msg.databinding.ItemItemSubmitDisplayBindingImpl;
import com.evsatro.msg.databinding.ItemItemSubmitPictureBindingImpl;
import com.evsatro.msg.databinding.ItemMerchantListViewBindingImpl;
import com.evsatro.msg.databinding.ItemModifyThePriceBindingImpl;
import com.evsatro.msg.databinding.ItemModifyThePriceHeaderBindingImpl;
import com.evsatro.msg.databinding.ItemMoreInquiriesBindingImpl;
import com.evsatro.msg.databinding.ItemMsgCouponDialogExplainBindingImpl;
import com.evsatro.msg.databinding.ItemMsgCouponDialogExplainChildBindingImpl;
import com.evsatro.msg.databinding.ItemMsgTabBindingImpl;
import com.evsatro.msg.databinding.ItemMsgV2BargainGroupBindingImpl;
import com.evsatro.msg.databinding.ItemMsgV2BargainSubBindingImpl;
import com.evsatro.msg.databinding.ItemMsgV2ChatBindingImpl;
import com.evsatro.msg.databinding.ItemMsgV2NoticeBindingImpl;
import com.evsatro.msg.databinding.ItemNewMsgSBindingImpl;
import com.evsatro.msg.databinding.ItemNewsBulletionBindingImpl;
import com.evsatro.msg.databinding.ItemNewsBulletionNewBindingImpl;
import com.evsatro.msg.databinding.ItemSubmissionsImgBindingImpl;
import com.evsatro.msg.databinding.ItemSubmissionsSelectBindingImpl;
import com.evsatro.msg.databinding.ItemSubmissionsTextBindingImpl;
import com.evsatro.msg.databinding.ItemSubmitImgBindingImpl;
import com.evsatro.msg.databinding.ItemSubmitStrBindingImpl;
import com.evsatro.msg.databinding.ItemSystmMessageBindingImpl;
import com.evsatro.msg.databinding.ItemSystmMessageNewBindingImpl;
import com.evsatro.msg.databinding.ItemTransactionNewsBindingImpl;
import com.evsatro.msg.databinding.MsgActivityBargainCenterBindingImpl;
import com.evsatro.msg.databinding.MsgDialogBargainBuyerInitiationBindingImpl;
import com.evsatro.msg.databinding.MsgFragmentConsultGoodsListBindingImpl;
import com.evsatro.msg.databinding.MsgItemCustomEmojiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's questions for the layouts of this package only. A layout ID
 * it does not recognise yields null from getDataBinder and 0 from getLayoutId rather than an
 * error, so an unowned layout stays distinct from an owned one whose root view is mis-tagged,
 * which throws. All lookup state is static and filled during class initialisation, so instances
 * hold no fields and any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are this mapper's private layout numbers, running from 1 to 99 without
   * gaps in the alphabetical order of the layout file names. Zero is left unused because
   * INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an unknown resource ID, and getDataBinder reads 0 as
   * not one of this package's layouts. Numbers 1 through 30 are the activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTFORMGATHER = 1;

  private static final int LAYOUT_ACTIVITYASSIGNSEARCH = 2;

  private static final int LAYOUT_ACTIVITYBUYERACCOUNTGATHER = 3;

  private static final int LAYOUT_ACTIVITYBUYERINFOGATHER = 4;

  private static final int LAYOUT_ACTIVITYCOMPLAINTCS = 5;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAILS = 6;

  /**
   * Although its name ends in _item, activity_complaint_details_item is numbered inside the
   * activity_ group as 7, because numbering follows the sorted file name and not how the layout is
   * used.
   */
  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAILSITEM = 7;

  private static final int LAYOUT_ACTIVITYCOMPLAINTLIST = 8;

  private static final int LAYOUT_ACTIVITYCOMPLAINTSUBMITRESULT = 9;

  private static final int LAYOUT_ACTIVITYCONFIRMORDERINFO = 10;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 11;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICEINFO = 13;

  private static final int LAYOUT_ACTIVITYGAMECSLIST = 14;

  private static final int LAYOUT_ACTIVITYGAMEINFORMATION = 15;

  private static final int LAYOUT_ACTIVITYGAMEINFORMATIONDETAIL = 16;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 17;

  private static final int LAYOUT_ACTIVITYMERCHANTLIST = 18;

  private static final int LAYOUT_ACTIVITYMESSAGE = 19;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 20;

  private static final int LAYOUT_ACTIVITYMODIFYTHEPRICE = 21;

  private static final int LAYOUT_ACTIVITYMOREMSGLIST = 22;

  private static final int LAYOUT_ACTIVITYMSGSEARCH = 23;

  private static final int LAYOUT_ACTIVITYNEWBULLETIN = 24;

  private static final int LAYOUT_ACTIVITYNEWSYSTEMMSG = 25;

  private static final int LAYOUT_ACTIVITYSELECTCHATHISTORY = 26;

  private static final int LAYOUT_ACTIVITYSELECTCS = 27;

  private static final int LAYOUT_ACTIVITYSELLERINFOGATHER = 28;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYTRANSACTIONNEWS = 30;

  /**
   * 31 is the only layout whose name starts with baragin_, which sorts between the activity_ and
   * dialog_ groups and so takes the number right after the last activity_ layout.
   */
  private static final int LAYOUT_BARAGINMESSAGEPOP = 31;

  /**
   * Numbers 32 through 39 cover the dialog_ layouts. Like every constant here, the value decides
   * which switch method builds the binding, because getDataBinder splits the range at 50.
   */
  private static final int LAYOUT_DIALOGBARGAININGBOX = 32;

  private static final int LAYOUT_DIALOGBUYSELECTPACKAGE = 33;

  private static final int LAYOUT_DIALOGCHOOSECOMPENSATION = 34;

  private static final int LAYOUT_DIALOGMSGCOUPONEXPLAIN = 35;

  private static final int LAYOUT_DIALOGSELECTPACKAGE = 36;

  private static final int LAYOUT_DIALOGSENDORDERPACKAGE = 37;

  private static final int LAYOUT_DIALOGSUBMISSIONS = 38;

  private static final int LAYOUT_DIALOGSUPPORTBARGAINING = 39;

  /**
   * Numbers 40 through 53 are the fragment_ layouts, and this group straddles the split: 40 to 50
   * are handled by internalGetViewDataBinding0 and 51 to 53 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTMERCHANT = 40;

  private static final int LAYOUT_FRAGMENTALLMSG = 41;

  private static final int LAYOUT_FRAGMENTBARGAINALLMSG = 42;

  private static final int LAYOUT_FRAGMENTBARGAINLISTMSG = 43;

  private static final int LAYOUT_FRAGMENTGAMEINFORMATION = 44;

  private static final int LAYOUT_FRAGMENTGAMEITEMMERCHANT = 45;

  private static final int LAYOUT_FRAGMENTMSG = 46;

  /**
   * fragment_msg_list_v2 sorts before fragment_msg_v2 because l comes before v, so it receives 47
   * and the other layout 48.
   */
  private static final int LAYOUT_FRAGMENTMSGLISTV2 = 47;

  private static final int LAYOUT_FRAGMENTMSGV2 = 48;

  private static final int LAYOUT_FRAGMENTNEWBULLETIN = 49;

  /**
   * 50 is the highest number that (id - 1) / 50 sends to bucket 0, so fragment_new_msg is the last
   * case in internalGetViewDataBinding0 even though its near namesake fragment_new_msgs, numbered
   * 51, lives in the other method.
   */
  private static final int LAYOUT_FRAGMENTNEWMSG = 50;

  /**
   * 51 gives (51 - 1) / 50 = 1, making this the first layout served by
   * internalGetViewDataBinding1. A new layout that sorts before it and lands at or below 50 would
   * push the current 50 across the boundary, so renumbering also means moving a case from one
   * switch method to the other.
   */
  private static final int LAYOUT_FRAGMENTNEWMSGS = 51;

  private static final int LAYOUT_FRAGMENTNEWSYSTEMMSG = 52;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 53;

  /**
   * Numbers 54 through 95 are the item_ layouts, every one of them handled by the second switch
   * method.
   */
  private static final int LAYOUT_ITEMBARGAINALLMSG = 54;

  private static final int LAYOUT_ITEMBARGAINTITLE = 55;

  private static final int LAYOUT_ITEMBOTTOMGOOD = 56;

  private static final int LAYOUT_ITEMCOMPLAINTLIST = 57;

  private static final int LAYOUT_ITEMCREATEGROUPUSER = 58;

  private static final int LAYOUT_ITEMDIALOGBUYSELECTPACKAGE = 59;

  private static final int LAYOUT_ITEMDIALOGSELECTPACKAGE = 60;

  private static final int LAYOUT_ITEMEVALUATIONTAG = 61;

  private static final int LAYOUT_ITEMGAMECSLIST = 62;

  private static final int LAYOUT_ITEMGAMEINFORMATIONHOTNUMBERLIST = 63;

  private static final int LAYOUT_ITEMGAMEINFORMATIONLIST = 64;

  private static final int LAYOUT_ITEMGAMEINFORMATIONRECOMMENDATIONLIST = 65;

  private static final int LAYOUT_ITEMGAMEITEMMERCHANTVIEW = 66;

  private static final int LAYOUT_ITEMGOODSMSGCATEGORY = 67;

  private static final int LAYOUT_ITEMGROUPINFO = 68;

  private static final int LAYOUT_ITEMHOTLSSUES = 69;

  private static final int LAYOUT_ITEMITEMSELECT = 70;

  private static final int LAYOUT_ITEMITEMSELECTIMG = 71;

  private static final int LAYOUT_ITEMITEMSUBMITDISPLAY = 72;

  private static final int LAYOUT_ITEMITEMSUBMITPICTURE = 73;

  private static final int LAYOUT_ITEMMERCHANTLISTVIEW = 74;

  private static final int LAYOUT_ITEMMODIFYTHEPRICE = 75;

  private static final int LAYOUT_ITEMMODIFYTHEPRICEHEADER = 76;

  private static final int LAYOUT_ITEMMOREINQUIRIES = 77;

  private static final int LAYOUT_ITEMMSGCOUPONDIALOGEXPLAIN = 78;

  private static final int LAYOUT_ITEMMSGCOUPONDIALOGEXPLAINCHILD = 79;

  private static final int LAYOUT_ITEMMSGTAB = 80;

  private static final int LAYOUT_ITEMMSGV2BARGAINGROUP = 81;

  private static final int LAYOUT_ITEMMSGV2BARGAINSUB = 82;

  private static final int LAYOUT_ITEMMSGV2CHAT = 83;

  private static final int LAYOUT_ITEMMSGV2NOTICE = 84;

  /**
   * This constant belongs to the layout file item_new_msg_s, not to a file called item_new_msgs;
   * the underscore before the s disappears when the name is upper-cased, so it reads like the
   * fragment constant one group earlier.
   */
  private static final int LAYOUT_ITEMNEWMSGS = 85;

  private static final int LAYOUT_ITEMNEWSBULLETION = 86;

  private static final int LAYOUT_ITEMNEWSBULLETIONNEW = 87;

  private static final int LAYOUT_ITEMSUBMISSIONSIMG = 88;

  private static final int LAYOUT_ITEMSUBMISSIONSSELECT = 89;

  private static final int LAYOUT_ITEMSUBMISSIONSTEXT = 90;

  private static final int LAYOUT_ITEMSUBMITIMG = 91;

  private static final int LAYOUT_ITEMSUBMITSTR = 92;

  private static final int LAYOUT_ITEMSYSTMMESSAGE = 93;

  private static final int LAYOUT_ITEMSYSTMMESSAGENEW = 94;

  private static final int LAYOUT_ITEMTRANSACTIONNEWS = 95;

  /**
   * The last four numbers, 96 through 99, are the layouts whose names begin with msg_, which sorts
   * after item_.
   */
  private static final int LAYOUT_MSGACTIVITYBARGAINCENTER = 96;

  private static final int LAYOUT_MSGDIALOGBARGAINBUYERINITIATION = 97;

  private static final int LAYOUT_MSGFRAGMENTCONSULTGOODSLIST = 98;

  /**
   * 99 is both the highest internal number and the count of layouts, matching the initial
   * capacities given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; those capacities
   * only size the tables up front and do not cap them if a layout is added.
   */
  private static final int LAYOUT_MSGITEMCUSTOMEMOJI = 99;

  /**
   * Maps each R.layout resource ID of this package to its LAYOUT_ number. A SparseIntArray stores
   * int keys and values without boxing, and its get returns 0 for any key that was never put,
   * which is the sentinel getDataBinder relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // The static block runs once when the class is initialised, before any method can read the
    // table, and nothing in this class writes to it afterwards. Each put pairs one resource ID
    // with one constant; if two lines used the same resource ID, the later value would replace the
    // earlier without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_form_gather, LAYOUT_ACTIVITYACCOUNTFORMGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_search, LAYOUT_ACTIVITYASSIGNSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_account_gather, LAYOUT_ACTIVITYBUYERACCOUNTGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_info_gather, LAYOUT_ACTIVITYBUYERINFOGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_cs, LAYOUT_ACTIVITYCOMPLAINTCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_details, LAYOUT_ACTIVITYCOMPLAINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_details_item, LAYOUT_ACTIVITYCOMPLAINTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_list, LAYOUT_ACTIVITYCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_submit_result, LAYOUT_ACTIVITYCOMPLAINTSUBMITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order_info, LAYOUT_ACTIVITYCONFIRMORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service_info, LAYOUT_ACTIVITYCUSTOMERSERVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_cs_list, LAYOUT_ACTIVITYGAMECSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_information, LAYOUT_ACTIVITYGAMEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_information_detail, LAYOUT_ACTIVITYGAMEINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_list, LAYOUT_ACTIVITYMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_the_price, LAYOUT_ACTIVITYMODIFYTHEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_msg_list, LAYOUT_ACTIVITYMOREMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_search, LAYOUT_ACTIVITYMSGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_bulletin, LAYOUT_ACTIVITYNEWBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_system_msg, LAYOUT_ACTIVITYNEWSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_chat_history, LAYOUT_ACTIVITYSELECTCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_cs, LAYOUT_ACTIVITYSELECTCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_info_gather, LAYOUT_ACTIVITYSELLERINFOGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_news, LAYOUT_ACTIVITYTRANSACTIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baragin_message_pop, LAYOUT_BARAGINMESSAGEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bargaining_box, LAYOUT_DIALOGBARGAININGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_select_package, LAYOUT_DIALOGBUYSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_compensation, LAYOUT_DIALOGCHOOSECOMPENSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_msg_coupon_explain, LAYOUT_DIALOGMSGCOUPONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_package, LAYOUT_DIALOGSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_order_package, LAYOUT_DIALOGSENDORDERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_submissions, LAYOUT_DIALOGSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_support_bargaining, LAYOUT_DIALOGSUPPORTBARGAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_merchant, LAYOUT_FRAGMENTACCOUNTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_msg, LAYOUT_FRAGMENTALLMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_all_msg, LAYOUT_FRAGMENTBARGAINALLMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_list_msg, LAYOUT_FRAGMENTBARGAINLISTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_information, LAYOUT_FRAGMENTGAMEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_item_merchant, LAYOUT_FRAGMENTGAMEITEMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_list_v2, LAYOUT_FRAGMENTMSGLISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_v2, LAYOUT_FRAGMENTMSGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_bulletin, LAYOUT_FRAGMENTNEWBULLETIN);
    // fragment_new_msg maps to 50 and the next line's fragment_new_msgs to 51, so these two
    // adjacent entries resolve to different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_msg, LAYOUT_FRAGMENTNEWMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_msgs, LAYOUT_FRAGMENTNEWMSGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_system_msg, LAYOUT_FRAGMENTNEWSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bargain_all_msg, LAYOUT_ITEMBARGAINALLMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bargain_title, LAYOUT_ITEMBARGAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_good, LAYOUT_ITEMBOTTOMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_list, LAYOUT_ITEMCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_group_user, LAYOUT_ITEMCREATEGROUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_buy_select_package, LAYOUT_ITEMDIALOGBUYSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_select_package, LAYOUT_ITEMDIALOGSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluation_tag, LAYOUT_ITEMEVALUATIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_cs_list, LAYOUT_ITEMGAMECSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_information_hot_number_list, LAYOUT_ITEMGAMEINFORMATIONHOTNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_information_list, LAYOUT_ITEMGAMEINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_information_recommendation_list, LAYOUT_ITEMGAMEINFORMATIONRECOMMENDATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_item_merchant_view, LAYOUT_ITEMGAMEITEMMERCHANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_msg_category, LAYOUT_ITEMGOODSMSGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_info, LAYOUT_ITEMGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_lssues, LAYOUT_ITEMHOTLSSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_select, LAYOUT_ITEMITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_select_img, LAYOUT_ITEMITEMSELECTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_submit_display, LAYOUT_ITEMITEMSUBMITDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_submit_picture, LAYOUT_ITEMITEMSUBMITPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_list_view, LAYOUT_ITEMMERCHANTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modify_the_price, LAYOUT_ITEMMODIFYTHEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modify_the_price_header, LAYOUT_ITEMMODIFYTHEPRICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_inquiries, LAYOUT_ITEMMOREINQUIRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_coupon_dialog_explain, LAYOUT_ITEMMSGCOUPONDIALOGEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_coupon_dialog_explain_child, LAYOUT_ITEMMSGCOUPONDIALOGEXPLAINCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_tab, LAYOUT_ITEMMSGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_v2_bargain_group, LAYOUT_ITEMMSGV2BARGAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_v2_bargain_sub, LAYOUT_ITEMMSGV2BARGAINSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_v2_chat, LAYOUT_ITEMMSGV2CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_v2_notice, LAYOUT_ITEMMSGV2NOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_msg_s, LAYOUT_ITEMNEWMSGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_bulletion, LAYOUT_ITEMNEWSBULLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_bulletion_new, LAYOUT_ITEMNEWSBULLETIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submissions_img, LAYOUT_ITEMSUBMISSIONSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submissions_select, LAYOUT_ITEMSUBMISSIONSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submissions_text, LAYOUT_ITEMSUBMISSIONSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_img, LAYOUT_ITEMSUBMITIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_str, LAYOUT_ITEMSUBMITSTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_systm_message, LAYOUT_ITEMSYSTMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_systm_message_new, LAYOUT_ITEMSYSTMMESSAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_news, LAYOUT_ITEMTRANSACTIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_activity_bargain_center, LAYOUT_MSGACTIVITYBARGAINCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_dialog_bargain_buyer_initiation, LAYOUT_MSGDIALOGBARGAINBUYERINITIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_fragment_consult_goods_list, LAYOUT_MSGFRAGMENTCONSULTGOODSLIST);
    // The final entry fills slot 99; every LAYOUT_ number from 1 to 99 appears exactly once as a
    // value in this block, which is what lets the bucket arithmetic in getDataBinder reach a case
    // for each of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_item_custom_emoji, LAYOUT_MSGITEMCUSTOMEMOJI);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. The caller has already translated the
   * resource ID and rejected a null tag, so the only check left here is whether the tag names this
   * exact layout. A number outside 1 to 50 matches no case and falls through to the final return
   * null.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
       View view, int internalId, Object tag) {
    // Switching on the dense internal number keeps every case label a constant declared in this
    // class rather than a resource ID.
    switch(internalId) {
      // Every case follows the same shape: accept the view only when its tag equals the layout's
      // expected string, construct the matching BindingImpl from the component and root view, and
      // otherwise throw. Because each branch either returns or throws, no case falls through into
      // the next one.
      case  LAYOUT_ACTIVITYACCOUNTFORMGATHER: {
        // The expected tag is the layout path plus the suffix _0, the same key InnerLayoutIdLookup
        // maps back to R.layout.activity_account_form_gather. Calling equals on the literal means
        // the comparison cannot throw even for a null tag, though getDataBinder already throws
        // before a null tag can arrive.
        if ("layout/activity_account_form_gather_0".equals(tag)) {
          return new ActivityAccountFormGatherBindingImpl(component, view);
        }
        // Any tag that is not exactly this string ends here, including a non-String object; the
        // message carries the received tag so the mismatched view can be found. Example: a view
        // tagged layout/activity_assign_search_0 reaching case 1 throws rather than getting the
        // wrong binding class.
        throw new IllegalArgumentException("The tag for activity_account_form_gather is invalid. Received: " + tag);
      }
      // Case 2 shows the ordering rule: activity_assign_search sorts right after
      // activity_account_form_gather and so takes the next number.
      case  LAYOUT_ACTIVITYASSIGNSEARCH: {
        if ("layout/activity_assign_search_0".equals(tag)) {
          return new ActivityAssignSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERACCOUNTGATHER: {
        if ("layout/activity_buyer_account_gather_0".equals(tag)) {
          return new ActivityBuyerAccountGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_account_gather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERINFOGATHER: {
        if ("layout/activity_buyer_info_gather_0".equals(tag)) {
          return new ActivityBuyerInfoGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_info_gather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTCS: {
        if ("layout/activity_complaint_cs_0".equals(tag)) {
          return new ActivityComplaintCsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_cs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTDETAILS: {
        if ("layout/activity_complaint_details_0".equals(tag)) {
          return new ActivityComplaintDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTDETAILSITEM: {
        if ("layout/activity_complaint_details_item_0".equals(tag)) {
          return new ActivityComplaintDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTLIST: {
        if ("layout/activity_complaint_list_0".equals(tag)) {
          return new ActivityComplaintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTSUBMITRESULT: {
        if ("layout/activity_complaint_submit_result_0".equals(tag)) {
          return new ActivityComplaintSubmitResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_submit_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMORDERINFO: {
        if ("layout/activity_confirm_order_info_0".equals(tag)) {
          return new ActivityConfirmOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICEINFO: {
        if ("layout/activity_customer_service_info_0".equals(tag)) {
          return new ActivityCustomerServiceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECSLIST: {
        if ("layout/activity_game_cs_list_0".equals(tag)) {
          return new ActivityGameCsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_cs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEINFORMATION: {
        if ("layout/activity_game_information_0".equals(tag)) {
          return new ActivityGameInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEINFORMATIONDETAIL: {
        if ("layout/activity_game_information_detail_0".equals(tag)) {
          return new ActivityGameInformationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_information_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPINFO: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new ActivityGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTLIST: {
        if ("layout/activity_merchant_list_0".equals(tag)) {
          return new ActivityMerchantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
        if ("layout/activity_message_details_0".equals(tag)) {
          return new ActivityMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYTHEPRICE: {
        if ("layout/activity_modify_the_price_0".equals(tag)) {
          return new ActivityModifyThePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_the_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREMSGLIST: {
        if ("layout/activity_more_msg_list_0".equals(tag)) {
          return new ActivityMoreMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGSEARCH: {
        if ("layout/activity_msg_search_0".equals(tag)) {
          return new ActivityMsgSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBULLETIN: {
        if ("layout/activity_new_bulletin_0".equals(tag)) {
          return new ActivityNewBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSYSTEMMSG: {
        if ("layout/activity_new_system_msg_0".equals(tag)) {
          return new ActivityNewSystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCHATHISTORY: {
        if ("layout/activity_select_chat_history_0".equals(tag)) {
          return new ActivitySelectChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCS: {
        if ("layout/activity_select_cs_0".equals(tag)) {
          return new ActivitySelectCsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_cs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERINFOGATHER: {
        if ("layout/activity_seller_info_gather_0".equals(tag)) {
          return new ActivitySellerInfoGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_info_gather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONNEWS: {
        if ("layout/activity_transaction_news_0".equals(tag)) {
          return new ActivityTransactionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_news is invalid. Received: " + tag);
      }
      // Case 31 is the sole baragin_ layout; its tag string keeps the name exactly as spelled in
      // the resource, and a tag spelled any other way is rejected below.
      case  LAYOUT_BARAGINMESSAGEPOP: {
        if ("layout/baragin_message_pop_0".equals(tag)) {
          return new BaraginMessagePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baragin_message_pop is invalid. Received: " + tag);
      }
      // Cases 32 to 39 are the dialog_ layouts; they follow the same tag-then-construct pattern
      // with no extra handling.
      case  LAYOUT_DIALOGBARGAININGBOX: {
        if ("layout/dialog_bargaining_box_0".equals(tag)) {
          return new DialogBargainingBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bargaining_box is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUYSELECTPACKAGE: {
        if ("layout/dialog_buy_select_package_0".equals(tag)) {
          return new DialogBuySelectPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buy_select_package is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECOMPENSATION: {
        if ("layout/dialog_choose_compensation_0".equals(tag)) {
          return new DialogChooseCompensationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_compensation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMSGCOUPONEXPLAIN: {
        if ("layout/dialog_msg_coupon_explain_0".equals(tag)) {
          return new DialogMsgCouponExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_msg_coupon_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPACKAGE: {
        if ("layout/dialog_select_package_0".equals(tag)) {
          return new DialogSelectPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_package is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDORDERPACKAGE: {
        if ("layout/dialog_send_order_package_0".equals(tag)) {
          return new DialogSendOrderPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_order_package is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBMISSIONS: {
        if ("layout/dialog_submissions_0".equals(tag)) {
          return new DialogSubmissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submissions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPORTBARGAINING: {
        if ("layout/dialog_support_bargaining_0".equals(tag)) {
          return new DialogSupportBargainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_support_bargaining is invalid. Received: " + tag);
      }
      // From here to the end of this switch come the fragment_ layouts numbered 40 to 50; the
      // remaining three fragment_ layouts continue in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTACCOUNTMERCHANT: {
        if ("layout/fragment_account_merchant_0".equals(tag)) {
          return new FragmentAccountMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLMSG: {
        if ("layout/fragment_all_msg_0".equals(tag)) {
          return new FragmentAllMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINALLMSG: {
        if ("layout/fragment_bargain_all_msg_0".equals(tag)) {
          return new FragmentBargainAllMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_all_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINLISTMSG: {
        if ("layout/fragment_bargain_list_msg_0".equals(tag)) {
          return new FragmentBargainListMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_list_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEINFORMATION: {
        if ("layout/fragment_game_information_0".equals(tag)) {
          return new FragmentGameInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEITEMMERCHANT: {
        if ("layout/fragment_game_item_merchant_0".equals(tag)) {
          return new FragmentGameItemMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_item_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSG: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGLISTV2: {
        if ("layout/fragment_msg_list_v2_0".equals(tag)) {
          return new FragmentMsgListV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGV2: {
        if ("layout/fragment_msg_v2_0".equals(tag)) {
          return new FragmentMsgV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWBULLETIN: {
        if ("layout/fragment_new_bulletin_0".equals(tag)) {
          return new FragmentNewBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_bulletin is invalid. Received: " + tag);
      }
      // Case 50 is the last this method handles, matching the boundary that (localizedLayoutId -
      // 1) / 50 == 0 draws in getDataBinder.
      case  LAYOUT_FRAGMENTNEWMSG: {
        if ("layout/fragment_new_msg_0".equals(tag)) {
          return new FragmentNewMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_msg is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of 1 to 50, for example 51, which getDataBinder does
    // not route here; null then tells the caller no binding was built.
    return null;
  }

  /**
   * Companion to internalGetViewDataBinding0 for internal numbers 51 through 99, covering the last
   * three fragment_ layouts, all item_ layouts and the msg_ layouts. Each of the two methods holds
   * at most 50 cases, and the split point is fixed by the / 50 arithmetic in getDataBinder, so the
   * case lists and that arithmetic must change together.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
       View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 51 is fragment_new_msgs, the first number past the boundary. Moving this case into
      // the first method without changing the bucket arithmetic would leave number 51 with no case
      // in the method that receives it, so getDataBinder would return null for this layout.
      case  LAYOUT_FRAGMENTNEWMSGS: {
        if ("layout/fragment_new_msgs_0".equals(tag)) {
          return new FragmentNewMsgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_msgs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSYSTEMMSG: {
        if ("layout/fragment_new_system_msg_0".equals(tag)) {
          return new FragmentNewSystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
        if ("layout/fragment_system_message_0".equals(tag)) {
          return new FragmentSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
      }
      // Cases 54 to 95 are the item_ layouts; each checks its own tag in the same way as the cases
      // above.
      case  LAYOUT_ITEMBARGAINALLMSG: {
        if ("layout/item_bargain_all_msg_0".equals(tag)) {
          return new ItemBargainAllMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bargain_all_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBARGAINTITLE: {
        if ("layout/item_bargain_title_0".equals(tag)) {
          return new ItemBargainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bargain_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMGOOD: {
        if ("layout/item_bottom_good_0".equals(tag)) {
          return new ItemBottomGoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_good is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINTLIST: {
        if ("layout/item_complaint_list_0".equals(tag)) {
          return new ItemComplaintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEGROUPUSER: {
        if ("layout/item_create_group_user_0".equals(tag)) {
          return new ItemCreateGroupUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_group_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGBUYSELECTPACKAGE: {
        if ("layout/item_dialog_buy_select_package_0".equals(tag)) {
          return new ItemDialogBuySelectPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_buy_select_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSELECTPACKAGE: {
        if ("layout/item_dialog_select_package_0".equals(tag)) {
          return new ItemDialogSelectPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_select_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVALUATIONTAG: {
        if ("layout/item_evaluation_tag_0".equals(tag)) {
          return new ItemEvaluationTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluation_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECSLIST: {
        if ("layout/item_game_cs_list_0".equals(tag)) {
          return new ItemGameCsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_cs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFORMATIONHOTNUMBERLIST: {
        if ("layout/item_game_information_hot_number_list_0".equals(tag)) {
          return new ItemGameInformationHotNumberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_information_hot_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFORMATIONLIST: {
        if ("layout/item_game_information_list_0".equals(tag)) {
          return new ItemGameInformationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_information_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFORMATIONRECOMMENDATIONLIST: {
        if ("layout/item_game_information_recommendation_list_0".equals(tag)) {
          return new ItemGameInformationRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_information_recommendation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEITEMMERCHANTVIEW: {
        if ("layout/item_game_item_merchant_view_0".equals(tag)) {
          return new ItemGameItemMerchantViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_item_merchant_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMSGCATEGORY: {
        if ("layout/item_goods_msg_category_0".equals(tag)) {
          return new ItemGoodsMsgCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_msg_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPINFO: {
        if ("layout/item_group_info_0".equals(tag)) {
          return new ItemGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTLSSUES: {
        if ("layout/item_hot_lssues_0".equals(tag)) {
          return new ItemHotLssuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_lssues is invalid. Received: " + tag);
      }
      // Names with a doubled prefix such as item_item_select keep it in both the tag and the
      // constant LAYOUT_ITEMITEMSELECT, so the tag must contain item_item twice to match.
      case  LAYOUT_ITEMITEMSELECT: {
        if ("layout/item_item_select_0".equals(tag)) {
          return new ItemItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMITEMSELECTIMG: {
        if ("layout/item_item_select_img_0".equals(tag)) {
          return new ItemItemSelectImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_select_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMITEMSUBMITDISPLAY: {
        if ("layout/item_item_submit_display_0".equals(tag)) {
          return new ItemItemSubmitDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_submit_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMITEMSUBMITPICTURE: {
        if ("layout/item_item_submit_picture_0".equals(tag)) {
          return new ItemItemSubmitPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_submit_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTLISTVIEW: {
        if ("layout/item_merchant_list_view_0".equals(tag)) {
          return new ItemMerchantListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYTHEPRICE: {
        if ("layout/item_modify_the_price_0".equals(tag)) {
          return new ItemModifyThePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_modify_the_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYTHEPRICEHEADER: {
        if ("layout/item_modify_the_price_header_0".equals(tag)) {
          return new ItemModifyThePriceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_modify_the_price_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREINQUIRIES: {
        if ("layout/item_more_inquiries_0".equals(tag)) {
          return new ItemMoreInquiriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_inquiries is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGCOUPONDIALOGEXPLAIN: {
        if ("layout/item_msg_coupon_dialog_explain_0".equals(tag)) {
          return new ItemMsgCouponDialogExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_coupon_dialog_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGCOUPONDIALOGEXPLAINCHILD: {
        if ("layout/item_msg_coupon_dialog_explain_child_0".equals(tag)) {
          return new ItemMsgCouponDialogExplainChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_coupon_dialog_explain_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGTAB: {
        if ("layout/item_msg_tab_0".equals(tag)) {
          return new ItemMsgTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGV2BARGAINGROUP: {
        if ("layout/item_msg_v2_bargain_group_0".equals(tag)) {
          return new ItemMsgV2BargainGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_v2_bargain_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGV2BARGAINSUB: {
        if ("layout/item_msg_v2_bargain_sub_0".equals(tag)) {
          return new ItemMsgV2BargainSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_v2_bargain_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGV2CHAT: {
        if ("layout/item_msg_v2_chat_0".equals(tag)) {
          return new ItemMsgV2ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_v2_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGV2NOTICE: {
        if ("layout/item_msg_v2_notice_0".equals(tag)) {
          return new ItemMsgV2NoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_v2_notice is invalid. Received: " + tag);
      }
      // Case 85 expects the tag layout/item_new_msg_s_0 and builds ItemNewMsgSBindingImpl, keeping
      // the underscore and the separate s that the constant name LAYOUT_ITEMNEWMSGS drops.
      case  LAYOUT_ITEMNEWMSGS: {
        if ("layout/item_new_msg_s_0".equals(tag)) {
          return new ItemNewMsgSBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_msg_s is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSBULLETION: {
        if ("layout/item_news_bulletion_0".equals(tag)) {
          return new ItemNewsBulletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_bulletion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSBULLETIONNEW: {
        if ("layout/item_news_bulletion_new_0".equals(tag)) {
          return new ItemNewsBulletionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_bulletion_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMISSIONSIMG: {
        if ("layout/item_submissions_img_0".equals(tag)) {
          return new ItemSubmissionsImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submissions_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMISSIONSSELECT: {
        if ("layout/item_submissions_select_0".equals(tag)) {
          return new ItemSubmissionsSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submissions_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMISSIONSTEXT: {
        if ("layout/item_submissions_text_0".equals(tag)) {
          return new ItemSubmissionsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submissions_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMITIMG: {
        if ("layout/item_submit_img_0".equals(tag)) {
          return new ItemSubmitImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMITSTR: {
        if ("layout/item_submit_str_0".equals(tag)) {
          return new ItemSubmitStrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_str is invalid. Received: " + tag);
      }
      // The tag must use the resource name exactly as it stands, item_systm_message; a view
      // carrying any other spelling ends in the exception below.
      case  LAYOUT_ITEMSYSTMMESSAGE: {
        if ("layout/item_systm_message_0".equals(tag)) {
          return new ItemSystmMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_systm_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTMMESSAGENEW: {
        if ("layout/item_systm_message_new_0".equals(tag)) {
          return new ItemSystmMessageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_systm_message_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONNEWS: {
        if ("layout/item_transaction_news_0".equals(tag)) {
          return new ItemTransactionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_news is invalid. Received: " + tag);
      }
      // Cases 96 to 99 are the msg_ layouts that end the numbering.
      case  LAYOUT_MSGACTIVITYBARGAINCENTER: {
        if ("layout/msg_activity_bargain_center_0".equals(tag)) {
          return new MsgActivityBargainCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_activity_bargain_center is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGDIALOGBARGAINBUYERINITIATION: {
        if ("layout/msg_dialog_bargain_buyer_initiation_0".equals(tag)) {
          return new MsgDialogBargainBuyerInitiationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_dialog_bargain_buyer_initiation is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGFRAGMENTCONSULTGOODSLIST: {
        if ("layout/msg_fragment_consult_goods_list_0".equals(tag)) {
          return new MsgFragmentConsultGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_fragment_consult_goods_list is invalid. Received: " + tag);
      }
      // 99 is the last number assigned, so this is the final case any valid lookup can reach.
      case  LAYOUT_MSGITEMCUSTOMEMOJI: {
        if ("layout/msg_item_custom_emoji_0".equals(tag)) {
          return new MsgItemCustomEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_custom_emoji is invalid. Received: " + tag);
      }
    }
    // Reached for a number matching no case here, such as anything from 1 to 50; getDataBinder
    // only calls this method with 51 to 99, and for each of those the switch above returns or
    // throws first.
    return null;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null if layoutId is not
   * one of this package's layouts. The work happens in three steps: translate the resource ID to
   * an internal number, require a tag on the view, then dispatch by range to one of the two switch
   * methods, which verify the tag's content and construct the BindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an ID absent from the table, such as a layout belonging to
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this package; 0 skips straight to the final return null
    // without touching the view, so an untagged view from another module does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, and it is passed along unchanged so the
      // chosen case can compare it with its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked against its expected string,
        // so it fails here with a RuntimeException instead of reaching the switch methods'
        // IllegalArgumentException path.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket: numbers 1 to 50 give 0 and 51 to 99 give 1. Example:
      // R.layout.item_msg_tab maps to 80, (80 - 1) / 50 = 1, so internalGetViewDataBinding1
      // handles it; fragment_new_msg maps to 50, (50 - 1) / 50 = 0, so the first method does.
      // Without subtracting 1, 50 / 50 would be 1 and send layout 50 to a method with no case for
      // it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Bucket 0: internal numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Bucket 1: internal numbers 51 to 99; the highest value the lookup table holds is 99,
          // so no other bucket can be produced.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; for every known layout the switch
    // above has already returned or thrown.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. For a non-empty array it translates the
   * layout ID as the single-view overload does and, for a known layout, requires the first view to
   * carry a tag, but it builds no binding in any case: every path that does not throw ends in
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is answered with null before views[0] is read, which for an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout belongs to another
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a known layout with an untagged first view throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether the layout is known and tagged or not owned at all, the result here is null, since
    // no layout of this package is matched to a binding in this overload.
    return null;
  }

  /**
   * Reverse lookup from a view tag such as layout/item_msg_tab_0 to the R.layout resource ID it
   * came from, returning 0 for a null or unrecognised tag. The first call that reaches the map
   * triggers initialisation of InnerLayoutIdLookup, so its 99-entry map is built then rather than
   * when this class is initialised.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is consulted, so a null tag returns 0 without triggering
    // InnerLayoutIdLookup's initialisation.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag with no entry, for example one with a suffix other than
    // _0 or one naming another module's layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning avoids the NullPointerException that unboxing a null
    // Integer to int would throw; a miss becomes 0, the same value used elsewhere for no such
    // layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name through InnerBrLookup, whose only entries are 0 for
   * _all and 1 for viewModel. Any other ID returns null, because SparseArray.get returns null for
   * a missing key and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initialises that nested class on the first call, building its
    // two-entry table at that point.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts this one does not cover. A new list holding new mapper
   * instances is built on every call, so a caller may keep or alter the returned list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of add calls below; adding another dependency only makes
    // the list grow past it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The data binding library's base adapters mapper is added first, and the com.evsatro module
    // mappers follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    // The last three entries come from the binding collection adapter library: its core package
    // and its recyclerview and viewpager2 packages each supply their own mapper.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names used by convertBrIdToString. As a nested class its static
   * block runs on first access to sKeys, not when DataBinderMapperImpl is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable ID; the capacity of 2 matches the two entries exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // ID 0 is named _all and ID 1 on the next line viewModel; these are the only names this
      // table can return.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId; being nested, its static block runs on
   * first access to sKeys rather than when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch cases accept and values the matching R.layout IDs,
     * so for any layout x here getLayoutId("layout/x_0") returns R.layout.x. A HashMap is used
     * because the keys are strings, unlike the int-keyed tables above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key must be the same string as the corresponding case in internalGetViewDataBinding0
      // or internalGetViewDataBinding1; if the two drifted apart, getLayoutId would report a
      // layout for a tag that getDataBinder then rejects.
      sKeys.put("layout/activity_account_form_gather_0", R.layout.activity_account_form_gather);
      sKeys.put("layout/activity_assign_search_0", R.layout.activity_assign_search);
      sKeys.put("layout/activity_buyer_account_gather_0", R.layout.activity_buyer_account_gather);
      sKeys.put("layout/activity_buyer_info_gather_0", R.layout.activity_buyer_info_gather);
      sKeys.put("layout/activity_complaint_cs_0", R.layout.activity_complaint_cs);
      sKeys.put("layout/activity_complaint_details_0", R.layout.activity_complaint_details);
      sKeys.put("layout/activity_complaint_details_item_0", R.layout.activity_complaint_details_item);
      sKeys.put("layout/activity_complaint_list_0", R.layout.activity_complaint_list);
      sKeys.put("layout/activity_complaint_submit_result_0", R.layout.activity_complaint_submit_result);
      sKeys.put("layout/activity_confirm_order_info_0", R.layout.activity_confirm_order_info);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_customer_service_info_0", R.layout.activity_customer_service_info);
      sKeys.put("layout/activity_game_cs_list_0", R.layout.activity_game_cs_list);
      sKeys.put("layout/activity_game_information_0", R.layout.activity_game_information);
      sKeys.put("layout/activity_game_information_detail_0", R.layout.activity_game_information_detail);
      sKeys.put("layout/activity_group_info_0", R.layout.activity_group_info);
      sKeys.put("layout/activity_merchant_list_0", R.layout.activity_merchant_list);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
      sKeys.put("layout/activity_modify_the_price_0", R.layout.activity_modify_the_price);
      sKeys.put("layout/activity_more_msg_list_0", R.layout.activity_more_msg_list);
      sKeys.put("layout/activity_msg_search_0", R.layout.activity_msg_search);
      sKeys.put("layout/activity_new_bulletin_0", R.layout.activity_new_bulletin);
      sKeys.put("layout/activity_new_system_msg_0", R.layout.activity_new_system_msg);
      sKeys.put("layout/activity_select_chat_history_0", R.layout.activity_select_chat_history);
      sKeys.put("layout/activity_select_cs_0", R.layout.activity_select_cs);
      sKeys.put("layout/activity_seller_info_gather_0", R.layout.activity_seller_info_gather);
      sKeys.put("layout/activity_system_message_0", R.layout.activity_system_message);
      sKeys.put("layout/activity_transaction_news_0", R.layout.activity_transaction_news);
      sKeys.put("layout/baragin_message_pop_0", R.layout.baragin_message_pop);
      sKeys.put("layout/dialog_bargaining_box_0", R.layout.dialog_bargaining_box);
      sKeys.put("layout/dialog_buy_select_package_0", R.layout.dialog_buy_select_package);
      sKeys.put("layout/dialog_choose_compensation_0", R.layout.dialog_choose_compensation);
      sKeys.put("layout/dialog_msg_coupon_explain_0", R.layout.dialog_msg_coupon_explain);
      sKeys.put("layout/dialog_select_package_0", R.layout.dialog_select_package);
      sKeys.put("layout/dialog_send_order_package_0", R.layout.dialog_send_order_package);
      sKeys.put("layout/dialog_submissions_0", R.layout.dialog_submissions);
      sKeys.put("layout/dialog_support_bargaining_0", R.layout.dialog_support_bargaining);
      sKeys.put("layout/fragment_account_merchant_0", R.layout.fragment_account_merchant);
      sKeys.put("layout/fragment_all_msg_0", R.layout.fragment_all_msg);
      sKeys.put("layout/fragment_bargain_all_msg_0", R.layout.fragment_bargain_all_msg);
      sKeys.put("layout/fragment_bargain_list_msg_0", R.layout.fragment_bargain_list_msg);
      sKeys.put("layout/fragment_game_information_0", R.layout.fragment_game_information);
      sKeys.put("layout/fragment_game_item_merchant_0", R.layout.fragment_game_item_merchant);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/fragment_msg_list_v2_0", R.layout.fragment_msg_list_v2);
      sKeys.put("layout/fragment_msg_v2_0", R.layout.fragment_msg_v2);
      sKeys.put("layout/fragment_new_bulletin_0", R.layout.fragment_new_bulletin);
      sKeys.put("layout/fragment_new_msg_0", R.layout.fragment_new_msg);
      // fragment_new_msg on the line above and fragment_new_msgs here are separate keys, so each
      // tag resolves to its own resource ID.
      sKeys.put("layout/fragment_new_msgs_0", R.layout.fragment_new_msgs);
      sKeys.put("layout/fragment_new_system_msg_0", R.layout.fragment_new_system_msg);
      sKeys.put("layout/fragment_system_message_0", R.layout.fragment_system_message);
      sKeys.put("layout/item_bargain_all_msg_0", R.layout.item_bargain_all_msg);
      sKeys.put("layout/item_bargain_title_0", R.layout.item_bargain_title);
      sKeys.put("layout/item_bottom_good_0", R.layout.item_bottom_good);
      sKeys.put("layout/item_complaint_list_0", R.layout.item_complaint_list);
      sKeys.put("layout/item_create_group_user_0", R.layout.item_create_group_user);
      sKeys.put("layout/item_dialog_buy_select_package_0", R.layout.item_dialog_buy_select_package);
      sKeys.put("layout/item_dialog_select_package_0", R.layout.item_dialog_select_package);
      sKeys.put("layout/item_evaluation_tag_0", R.layout.item_evaluation_tag);
      sKeys.put("layout/item_game_cs_list_0", R.layout.item_game_cs_list);
      sKeys.put("layout/item_game_information_hot_number_list_0", R.layout.item_game_information_hot_number_list);
      sKeys.put("layout/item_game_information_list_0", R.layout.item_game_information_list);
      sKeys.put("layout/item_game_information_recommendation_list_0", R.layout.item_game_information_recommendation_list);
      sKeys.put("layout/item_game_item_merchant_view_0", R.layout.item_game_item_merchant_view);
      sKeys.put("layout/item_goods_msg_category_0", R.layout.item_goods_msg_category);
      sKeys.put("layout/item_group_info_0", R.layout.item_group_info);
      sKeys.put("layout/item_hot_lssues_0", R.layout.item_hot_lssues);
      sKeys.put("layout/item_item_select_0", R.layout.item_item_select);
      sKeys.put("layout/item_item_select_img_0", R.layout.item_item_select_img);
      sKeys.put("layout/item_item_submit_display_0", R.layout.item_item_submit_display);
      sKeys.put("layout/item_item_submit_picture_0", R.layout.item_item_submit_picture);
      sKeys.put("layout/item_merchant_list_view_0", R.layout.item_merchant_list_view);
      sKeys.put("layout/item_modify_the_price_0", R.layout.item_modify_the_price);
      sKeys.put("layout/item_modify_the_price_header_0", R.layout.item_modify_the_price_header);
      sKeys.put("layout/item_more_inquiries_0", R.layout.item_more_inquiries);
      sKeys.put("layout/item_msg_coupon_dialog_explain_0", R.layout.item_msg_coupon_dialog_explain);
      sKeys.put("layout/item_msg_coupon_dialog_explain_child_0", R.layout.item_msg_coupon_dialog_explain_child);
      sKeys.put("layout/item_msg_tab_0", R.layout.item_msg_tab);
      sKeys.put("layout/item_msg_v2_bargain_group_0", R.layout.item_msg_v2_bargain_group);
      sKeys.put("layout/item_msg_v2_bargain_sub_0", R.layout.item_msg_v2_bargain_sub);
      sKeys.put("layout/item_msg_v2_chat_0", R.layout.item_msg_v2_chat);
      sKeys.put("layout/item_msg_v2_notice_0", R.layout.item_msg_v2_notice);
      // The key keeps the underscore in item_new_msg_s, matching the string that the case for
      // LAYOUT_ITEMNEWMSGS tests.
      sKeys.put("layout/item_new_msg_s_0", R.layout.item_new_msg_s);
      sKeys.put("layout/item_news_bulletion_0", R.layout.item_news_bulletion);
      sKeys.put("layout/item_news_bulletion_new_0", R.layout.item_news_bulletion_new);
      sKeys.put("layout/item_submissions_img_0", R.layout.item_submissions_img);
      sKeys.put("layout/item_submissions_select_0", R.layout.item_submissions_select);
      sKeys.put("layout/item_submissions_text_0", R.layout.item_submissions_text);
      sKeys.put("layout/item_submit_img_0", R.layout.item_submit_img);
      sKeys.put("layout/item_submit_str_0", R.layout.item_submit_str);
      sKeys.put("layout/item_systm_message_0", R.layout.item_systm_message);
      sKeys.put("layout/item_systm_message_new_0", R.layout.item_systm_message_new);
      sKeys.put("layout/item_transaction_news_0", R.layout.item_transaction_news);
      sKeys.put("layout/msg_activity_bargain_center_0", R.layout.msg_activity_bargain_center);
      sKeys.put("layout/msg_dialog_bargain_buyer_initiation_0", R.layout.msg_dialog_bargain_buyer_initiation);
      sKeys.put("layout/msg_fragment_consult_goods_list_0", R.layout.msg_fragment_consult_goods_list);
      // Last of the 99 entries, one per LAYOUT_ constant. A layout added to this mapper needs an
      // entry here as well as a constant, a line in INTERNAL_LAYOUT_ID_LOOKUP and a switch case,
      // or getLayoutId returns 0 for its tag.
      sKeys.put("layout/msg_item_custom_emoji_0", R.layout.msg_item_custom_emoji);
    }
  }
}
