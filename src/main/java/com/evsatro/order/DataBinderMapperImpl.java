/*
 * Maps this module's layout resource ids and root-view tag strings to the binding classes that
 * wrap inflated views, for the AndroidX data binding runtime. getDataBinder turns a resource id
 * into a dense internal number from 1 to 79 through a sparse table, and requires the root view to
 * carry a tag. It then hands off to one of two switch methods, split at 50, and the matching case
 * builds the binding. getLayoutId runs the reverse way, from tag string to resource id, and
 * convertBrIdToString names the two binding variable ids. collectDependencies returns nine further
 * mappers from other modules and libraries, and every table here is filled once in static
 * initializers and never changed afterwards.
 */
package com.evsatro.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.databinding.ActivityAfterSaleApplyBindingImpl;
import com.evsatro.order.databinding.ActivityAfterSaleBindingImpl;
import com.evsatro.order.databinding.ActivityAfterSaleDetailsBindingImpl;
import com.evsatro.order.databinding.ActivityAfterSaleEvaluateBindingImpl;
import com.evsatro.order.databinding.ActivityAfterSaleEvaluateDetailsBindingImpl;
import com.evsatro.order.databinding.ActivityAfterSaleOrderDetailBindingImpl;
import com.evsatro.order.databinding.ActivityApplyAfterSaleSuccessBindingImpl;
import com.evsatro.order.databinding.ActivityBargainCenterBindingImpl;
import com.evsatro.order.databinding.ActivityBargainCenterNewBindingImpl;
import com.evsatro.order.databinding.ActivityBuyerBargainingDetailsBindingImpl;
import com.evsatro.order.databinding.ActivityBuyerOrderBindingImpl;
import com.evsatro.order.databinding.ActivityBuyerOrderDetailsBindingImpl;
import com.evsatro.order.databinding.ActivityBuyerOrderDetailsNewBindingImpl;
import com.evsatro.order.databinding.ActivityDialogAddressBindingImpl;
import com.evsatro.order.databinding.ActivityQrCodePayBindingImpl;
import com.evsatro.order.databinding.ActivityRecyclingCenterBindingImpl;
import com.evsatro.order.databinding.ActivityRecyclingCenterDetailBindingImpl;
import com.evsatro.order.databinding.ActivitySellerBargainingDetailsBindingImpl;
import com.evsatro.order.databinding.ActivitySellerBargainingDetailsNewBindingImpl;
import com.evsatro.order.databinding.ActivitySellerOrderBindingImpl;
import com.evsatro.order.databinding.ActivitySellerOrderDetailsBindingImpl;
import com.evsatro.order.databinding.ActivitySellerOrderDetailsNewBindingImpl;
import com.evsatro.order.databinding.ActivityServiceOrderBindingImpl;
import com.evsatro.order.databinding.ActivityServiceOrderDetailsBindingImpl;
import com.evsatro.order.databinding.FragmentAfterSaleBindingImpl;
import com.evsatro.order.databinding.FragmentAfterSaleOrderBindingImpl;
import com.evsatro.order.databinding.FragmentBargainAllBindingImpl;
import com.evsatro.order.databinding.FragmentBargainAllNewBindingImpl;
import com.evsatro.order.databinding.FragmentBargainBuyerNewBindingImpl;
import com.evsatro.order.databinding.FragmentBargainMyBindingImpl;
import com.evsatro.order.databinding.FragmentBuyerAllBindingImpl;
import com.evsatro.order.databinding.FragmentBuyerOfferBindingImpl;
import com.evsatro.order.databinding.FragmentBuyerOrderBindingImpl;
import com.evsatro.order.databinding.FragmentCurrentBargainingBindingImpl;
import com.evsatro.order.databinding.FragmentHisBargainingBindingImpl;
import com.evsatro.order.databinding.FragmentRecycAllRecordBindingImpl;
import com.evsatro.order.databinding.FragmentSellerAllBindingImpl;
import com.evsatro.order.databinding.FragmentSellerCenterBindingImpl;
import com.evsatro.order.databinding.FragmentSellerOrderBindingImpl;
import com.evsatro.order.databinding.FragmentServiceOrderBindingImpl;
import com.evsatro.order.databinding.ItemAfterSaleBindingImpl;
import com.evsatro.order.databinding.ItemAfterSaleDetailsProductInfoWorkOrderNodeBindingImpl;
import com.evsatro.order.databinding.ItemAfterSaleOrderBindingImpl;
import com.evsatro.order.databinding.ItemAfterSaleProcessBindingImpl;
import com.evsatro.order.databinding.ItemAfterSaleProcessContentBindingImpl;
import com.evsatro.order.databinding.ItemBargainPriceBindingImpl;
import com.evsatro.order.databinding.ItemBuyerAllBindingImpl;
import com.evsatro.order.databinding.ItemBuyerBargainBindingImpl;
import com.evsatro.order.databinding.ItemBuyerOrderBindingImpl;
import com.evsatro.order.databinding.ItemBuyerOrderFlowsRootBindingImpl;
import com.evsatro.order.databinding.ItemBuyerOrderFlowsSonBindingImpl;
import com.evsatro.order.databinding.ItemCurrentBargainBindingImpl;
import com.evsatro.order.databinding.ItemCurrentBargainingTitleBindingImpl;
import com.evsatro.order.databinding.ItemGoodsOrderCategoryBindingImpl;
import com.evsatro.order.databinding.ItemHisBargainBindingImpl;
import com.evsatro.order.databinding.ItemHistoryBargainPriceBindingImpl;
import com.evsatro.order.databinding.ItemItemHistoryBargainPriceBindingImpl;
import com.evsatro.order.databinding.ItemMyBargainCenterBindingImpl;
import com.evsatro.order.databinding.ItemOrderFlowsRootBindingImpl;
import com.evsatro.order.databinding.ItemOrderFlowsSonBindingImpl;
import com.evsatro.order.databinding.ItemOrderNodeContentBindingImpl;
import com.evsatro.order.databinding.ItemOrderNodeContentDialogBindingImpl;
import com.evsatro.order.databinding.ItemOrderTransactionNodeBindingImpl;
import com.evsatro.order.databinding.ItemPropertyConfigBindingImpl;
import com.evsatro.order.databinding.ItemPropertyImgConfigBindingImpl;
import com.evsatro.order.databinding.ItemReclyCenterBindingImpl;
import com.evsatro.order.databinding.ItemRecycDetailItemBindingImpl;
import com.evsatro.order.databinding.ItemSellerBargainBindingImpl;
import com.evsatro.order.databinding.ItemSellerOrderBindingImpl;
import com.evsatro.order.databinding.ItemServiceOrderBindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsCancelTopCardBindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1BindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonBindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonReportBindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsCompleteZmBindingImpl;
import com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBindingImpl;
import com.evsatro.order.databinding.LayoutSellerOrderDetailsCommonBindingImpl;
import com.evsatro.order.databinding.LayoutSellerOrderDetailsReceivePaymentBindingImpl;
import com.evsatro.order.databinding.OrderActivitySellerOrderDetailV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper for this module's 79 binding layouts. Four tables
 * have to stay in step: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in the
 * two internalGetViewDataBinding methods, and the tag keys in InnerLayoutIdLookup. Adding a layout
 * means a new constant numbered 80, a put in the static block, a case in
 * internalGetViewDataBinding1 (because (80 - 1) / 50 = 1), and a tag entry. If any one of these is
 * missing, the lookup returns 0 or null, or the tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that 0 to mean "not a layout of this module", so no real layout
   * may ever be given 0.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALE = 1;

  /**
   * The constants run in steps of one with no gaps. The range check and the split at 50 in
   * getDataBinder both assume the numbers are contiguous from 1 to 79.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALEAPPLY = 2;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALEEVALUATE = 4;

  private static final int LAYOUT_ACTIVITYAFTERSALEEVALUATEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALEORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALESUCCESS = 7;

  private static final int LAYOUT_ACTIVITYBARGAINCENTER = 8;

  private static final int LAYOUT_ACTIVITYBARGAINCENTERNEW = 9;

  private static final int LAYOUT_ACTIVITYBUYERBARGAININGDETAILS = 10;

  private static final int LAYOUT_ACTIVITYBUYERORDER = 11;

  private static final int LAYOUT_ACTIVITYBUYERORDERDETAILS = 12;

  private static final int LAYOUT_ACTIVITYBUYERORDERDETAILSNEW = 13;

  private static final int LAYOUT_ACTIVITYDIALOGADDRESS = 14;

  private static final int LAYOUT_ACTIVITYQRCODEPAY = 15;

  private static final int LAYOUT_ACTIVITYRECYCLINGCENTER = 16;

  private static final int LAYOUT_ACTIVITYRECYCLINGCENTERDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSELLERBARGAININGDETAILS = 18;

  private static final int LAYOUT_ACTIVITYSELLERBARGAININGDETAILSNEW = 19;

  private static final int LAYOUT_ACTIVITYSELLERORDER = 20;

  private static final int LAYOUT_ACTIVITYSELLERORDERDETAILS = 21;

  private static final int LAYOUT_ACTIVITYSELLERORDERDETAILSNEW = 22;

  private static final int LAYOUT_ACTIVITYSERVICEORDER = 23;

  private static final int LAYOUT_ACTIVITYSERVICEORDERDETAILS = 24;

  /**
   * Fragment layouts take numbers 25 to 40. The grouping by prefix only mirrors the alphabetical
   * order of the resource names and has no effect on dispatch.
   */
  private static final int LAYOUT_FRAGMENTAFTERSALE = 25;

  private static final int LAYOUT_FRAGMENTAFTERSALEORDER = 26;

  private static final int LAYOUT_FRAGMENTBARGAINALL = 27;

  private static final int LAYOUT_FRAGMENTBARGAINALLNEW = 28;

  private static final int LAYOUT_FRAGMENTBARGAINBUYERNEW = 29;

  private static final int LAYOUT_FRAGMENTBARGAINMY = 30;

  private static final int LAYOUT_FRAGMENTBUYERALL = 31;

  private static final int LAYOUT_FRAGMENTBUYEROFFER = 32;

  private static final int LAYOUT_FRAGMENTBUYERORDER = 33;

  private static final int LAYOUT_FRAGMENTCURRENTBARGAINING = 34;

  private static final int LAYOUT_FRAGMENTHISBARGAINING = 35;

  private static final int LAYOUT_FRAGMENTRECYCALLRECORD = 36;

  private static final int LAYOUT_FRAGMENTSELLERALL = 37;

  private static final int LAYOUT_FRAGMENTSELLERCENTER = 38;

  private static final int LAYOUT_FRAGMENTSELLERORDER = 39;

  private static final int LAYOUT_FRAGMENTSERVICEORDER = 40;

  /**
   * Item layouts begin here at 41. That puts the first ten of them in the first switch group,
   * which ends at 50, and the rest in the second.
   */
  private static final int LAYOUT_ITEMAFTERSALE = 41;

  private static final int LAYOUT_ITEMAFTERSALEDETAILSPRODUCTINFOWORKORDERNODE = 42;

  private static final int LAYOUT_ITEMAFTERSALEORDER = 43;

  private static final int LAYOUT_ITEMAFTERSALEPROCESS = 44;

  private static final int LAYOUT_ITEMAFTERSALEPROCESSCONTENT = 45;

  private static final int LAYOUT_ITEMBARGAINPRICE = 46;

  private static final int LAYOUT_ITEMBUYERALL = 47;

  private static final int LAYOUT_ITEMBUYERBARGAIN = 48;

  private static final int LAYOUT_ITEMBUYERORDER = 49;

  /**
   * 50 is the highest number internalGetViewDataBinding0 handles. (50 - 1) / 50 = 0 in integer
   * division, so this layout still belongs to the first group.
   */
  private static final int LAYOUT_ITEMBUYERORDERFLOWSROOT = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   * Moving this constant below 51 without moving its case would send it to a switch that has no
   * case for it, and the lookup would return null.
   */
  private static final int LAYOUT_ITEMBUYERORDERFLOWSSON = 51;

  private static final int LAYOUT_ITEMCURRENTBARGAIN = 52;

  private static final int LAYOUT_ITEMCURRENTBARGAININGTITLE = 53;

  private static final int LAYOUT_ITEMGOODSORDERCATEGORY = 54;

  private static final int LAYOUT_ITEMHISBARGAIN = 55;

  private static final int LAYOUT_ITEMHISTORYBARGAINPRICE = 56;

  private static final int LAYOUT_ITEMITEMHISTORYBARGAINPRICE = 57;

  private static final int LAYOUT_ITEMMYBARGAINCENTER = 58;

  private static final int LAYOUT_ITEMORDERFLOWSROOT = 59;

  private static final int LAYOUT_ITEMORDERFLOWSSON = 60;

  private static final int LAYOUT_ITEMORDERNODECONTENT = 61;

  private static final int LAYOUT_ITEMORDERNODECONTENTDIALOG = 62;

  private static final int LAYOUT_ITEMORDERTRANSACTIONNODE = 63;

  private static final int LAYOUT_ITEMPROPERTYCONFIG = 64;

  private static final int LAYOUT_ITEMPROPERTYIMGCONFIG = 65;

  private static final int LAYOUT_ITEMRECLYCENTER = 66;

  private static final int LAYOUT_ITEMRECYCDETAILITEM = 67;

  private static final int LAYOUT_ITEMSELLERBARGAIN = 68;

  private static final int LAYOUT_ITEMSELLERORDER = 69;

  private static final int LAYOUT_ITEMSERVICEORDER = 70;

  /**
   * The layout_ prefixed resources start at 71. Their constant names repeat "LAYOUT" because the
   * resource name itself begins with "layout_".
   */
  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSCANCELTOPCARD = 71;

  /**
   * COMMON is numbered 72 and COMMON1 is 73. So the internal order does not follow the order of
   * the imports, where Common1 comes before Common.
   */
  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON = 72;

  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON1 = 73;

  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSCOMMONREPORT = 74;

  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSCOMPLETEZM = 75;

  private static final int LAYOUT_LAYOUTBUYERORDERDETAILSTRANSACTION = 76;

  private static final int LAYOUT_LAYOUTSELLERORDERDETAILSCOMMON = 77;

  private static final int LAYOUT_LAYOUTSELLERORDERDETAILSRECEIVEPAYMENT = 78;

  /**
   * 79 is the highest internal id. It matches the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, so filling them does not force a
   * resize.
   */
  private static final int LAYOUT_ORDERACTIVITYSELLERORDERDETAILV2 = 79;

  /**
   * Sparse map from the module's R.layout resource ids, which are large and scattered, to the
   * dense internal ids 1 to 79. Dense ids let the dispatch compute a group index by arithmetic and
   * switch on small constants. The initial capacity of 79 equals the number of put calls in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call reads it. The unqualified R here resolves to com.evsatro.order.R because
    // this class is in the same package, and InnerLayoutIdLookup names that same class explicitly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale, LAYOUT_ACTIVITYAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_apply, LAYOUT_ACTIVITYAFTERSALEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_details, LAYOUT_ACTIVITYAFTERSALEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_evaluate, LAYOUT_ACTIVITYAFTERSALEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_evaluate_details, LAYOUT_ACTIVITYAFTERSALEEVALUATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_order_detail, LAYOUT_ACTIVITYAFTERSALEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sale_success, LAYOUT_ACTIVITYAPPLYAFTERSALESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bargain_center, LAYOUT_ACTIVITYBARGAINCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bargain_center_new, LAYOUT_ACTIVITYBARGAINCENTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_bargaining_details, LAYOUT_ACTIVITYBUYERBARGAININGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_order, LAYOUT_ACTIVITYBUYERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_order_details, LAYOUT_ACTIVITYBUYERORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_order_details_new, LAYOUT_ACTIVITYBUYERORDERDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_address, LAYOUT_ACTIVITYDIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_pay, LAYOUT_ACTIVITYQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycling_center, LAYOUT_ACTIVITYRECYCLINGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycling_center_detail, LAYOUT_ACTIVITYRECYCLINGCENTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_bargaining_details, LAYOUT_ACTIVITYSELLERBARGAININGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_bargaining_details_new, LAYOUT_ACTIVITYSELLERBARGAININGDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_order, LAYOUT_ACTIVITYSELLERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_order_details, LAYOUT_ACTIVITYSELLERORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_order_details_new, LAYOUT_ACTIVITYSELLERORDERDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_order, LAYOUT_ACTIVITYSERVICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_order_details, LAYOUT_ACTIVITYSERVICEORDERDETAILS);
    // Each resource id is put exactly once. If two resource ids mapped to the same internal id,
    // both would reach the same case, and the tag check there would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_sale, LAYOUT_FRAGMENTAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_sale_order, LAYOUT_FRAGMENTAFTERSALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_all, LAYOUT_FRAGMENTBARGAINALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_all_new, LAYOUT_FRAGMENTBARGAINALLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_buyer_new, LAYOUT_FRAGMENTBARGAINBUYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bargain_my, LAYOUT_FRAGMENTBARGAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_all, LAYOUT_FRAGMENTBUYERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_offer, LAYOUT_FRAGMENTBUYEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_order, LAYOUT_FRAGMENTBUYERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_bargaining, LAYOUT_FRAGMENTCURRENTBARGAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_his_bargaining, LAYOUT_FRAGMENTHISBARGAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyc_all_record, LAYOUT_FRAGMENTRECYCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_all, LAYOUT_FRAGMENTSELLERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_center, LAYOUT_FRAGMENTSELLERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_order, LAYOUT_FRAGMENTSELLERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_order, LAYOUT_FRAGMENTSERVICEORDER);
    // An unknown resource id is never inserted, so get returns 0 for it. That 0 makes
    // getDataBinder return null instead of entering either switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale, LAYOUT_ITEMAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_details_product_info_work_order_node, LAYOUT_ITEMAFTERSALEDETAILSPRODUCTINFOWORKORDERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_order, LAYOUT_ITEMAFTERSALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_process, LAYOUT_ITEMAFTERSALEPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_process_content, LAYOUT_ITEMAFTERSALEPROCESSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bargain_price, LAYOUT_ITEMBARGAINPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_all, LAYOUT_ITEMBUYERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_bargain, LAYOUT_ITEMBUYERBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_order, LAYOUT_ITEMBUYERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_order_flows_root, LAYOUT_ITEMBUYERORDERFLOWSROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_order_flows_son, LAYOUT_ITEMBUYERORDERFLOWSSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_bargain, LAYOUT_ITEMCURRENTBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_bargaining_title, LAYOUT_ITEMCURRENTBARGAININGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_order_category, LAYOUT_ITEMGOODSORDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_his_bargain, LAYOUT_ITEMHISBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bargain_price, LAYOUT_ITEMHISTORYBARGAINPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_history_bargain_price, LAYOUT_ITEMITEMHISTORYBARGAINPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_bargain_center, LAYOUT_ITEMMYBARGAINCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_flows_root, LAYOUT_ITEMORDERFLOWSROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_flows_son, LAYOUT_ITEMORDERFLOWSSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_node_content, LAYOUT_ITEMORDERNODECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_node_content_dialog, LAYOUT_ITEMORDERNODECONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_transaction_node, LAYOUT_ITEMORDERTRANSACTIONNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_config, LAYOUT_ITEMPROPERTYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_img_config, LAYOUT_ITEMPROPERTYIMGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recly_center, LAYOUT_ITEMRECLYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyc_detail_item, LAYOUT_ITEMRECYCDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_bargain, LAYOUT_ITEMSELLERBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_order, LAYOUT_ITEMSELLERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_order, LAYOUT_ITEMSERVICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_cancel_top_card, LAYOUT_LAYOUTBUYERORDERDETAILSCANCELTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_common, LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_common_1, LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_common_report, LAYOUT_LAYOUTBUYERORDERDETAILSCOMMONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_complete_zm, LAYOUT_LAYOUTBUYERORDERDETAILSCOMPLETEZM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buyer_order_details_transaction, LAYOUT_LAYOUTBUYERORDERDETAILSTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seller_order_details_common, LAYOUT_LAYOUTSELLERORDERDETAILSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seller_order_details_receive_payment, LAYOUT_LAYOUTSELLERORDERDETAILSRECEIVEPAYMENT);
    // Last entry, 79. The table now holds one key per constant, and the highest value, 79, still
    // falls in the second group, since (79 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_seller_order_detail_v2, LAYOUT_ORDERACTIVITYSELLERORDERDETAILV2);
  }

  /**
   * Builds a binding for internal ids 1 to 50. getDataBinder calls it only after confirming the id
   * came from the lookup table and the view's tag is not null. Each case checks that the tag
   * matches its layout, then constructs the binding from the component and the root view, and
   * throws if the tag is any other value.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every value from LAYOUT_ACTIVITYAFTERSALE (1) to LAYOUT_ITEMBUYERORDERFLOWSROOT (50) has a
    // case here, and each case either returns or throws. So for ids in that range, control never
    // falls through to the return below.
    switch(internalId) {
      // Each case is a braced block that ends in a return or a throw. No case can fall through
      // into the next one.
      case  LAYOUT_ACTIVITYAFTERSALE: {
        // The equals call is made on the string literal rather than on tag. A non-string tag, or a
        // string for another layout, simply gives false. The expected value has the form "layout/"
        // + resource name + "_0", the same string InnerLayoutIdLookup uses as its key for this
        // layout.
        if ("layout/activity_after_sale_0".equals(tag)) {
          return new ActivityAfterSaleBindingImpl(component, view);
        }
        // Reached when the resource id points to this layout but the root view carries a different
        // tag. For example, a view tagged "layout/activity_after_sale_apply_0" passed with
        // R.layout.activity_after_sale ends here. The message includes the received tag so the
        // mismatch can be seen.
        throw new IllegalArgumentException("The tag for activity_after_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEAPPLY: {
        if ("layout/activity_after_sale_apply_0".equals(tag)) {
          return new ActivityAfterSaleApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEDETAILS: {
        if ("layout/activity_after_sale_details_0".equals(tag)) {
          return new ActivityAfterSaleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEEVALUATE: {
        if ("layout/activity_after_sale_evaluate_0".equals(tag)) {
          return new ActivityAfterSaleEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEEVALUATEDETAILS: {
        if ("layout/activity_after_sale_evaluate_details_0".equals(tag)) {
          return new ActivityAfterSaleEvaluateDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_evaluate_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEORDERDETAIL: {
        if ("layout/activity_after_sale_order_detail_0".equals(tag)) {
          return new ActivityAfterSaleOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYAFTERSALESUCCESS: {
        if ("layout/activity_apply_after_sale_success_0".equals(tag)) {
          return new ActivityApplyAfterSaleSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_after_sale_success is invalid. Received: " + tag);
      }
      // The case order matches the numeric order of the constants, 8 here. The switch itself does
      // not depend on that order; only the set of case labels matters.
      case  LAYOUT_ACTIVITYBARGAINCENTER: {
        if ("layout/activity_bargain_center_0".equals(tag)) {
          return new ActivityBargainCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bargain_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARGAINCENTERNEW: {
        if ("layout/activity_bargain_center_new_0".equals(tag)) {
          return new ActivityBargainCenterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bargain_center_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERBARGAININGDETAILS: {
        if ("layout/activity_buyer_bargaining_details_0".equals(tag)) {
          return new ActivityBuyerBargainingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_bargaining_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERORDER: {
        if ("layout/activity_buyer_order_0".equals(tag)) {
          return new ActivityBuyerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERORDERDETAILS: {
        if ("layout/activity_buyer_order_details_0".equals(tag)) {
          return new ActivityBuyerOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYERORDERDETAILSNEW: {
        if ("layout/activity_buyer_order_details_new_0".equals(tag)) {
          return new ActivityBuyerOrderDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyer_order_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOGADDRESS: {
        if ("layout/activity_dialog_address_0".equals(tag)) {
          return new ActivityDialogAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODEPAY: {
        if ("layout/activity_qr_code_pay_0".equals(tag)) {
          return new ActivityQrCodePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLINGCENTER: {
        if ("layout/activity_recycling_center_0".equals(tag)) {
          return new ActivityRecyclingCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycling_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLINGCENTERDETAIL: {
        if ("layout/activity_recycling_center_detail_0".equals(tag)) {
          return new ActivityRecyclingCenterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycling_center_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERBARGAININGDETAILS: {
        if ("layout/activity_seller_bargaining_details_0".equals(tag)) {
          return new ActivitySellerBargainingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_bargaining_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERBARGAININGDETAILSNEW: {
        if ("layout/activity_seller_bargaining_details_new_0".equals(tag)) {
          return new ActivitySellerBargainingDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_bargaining_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERORDER: {
        if ("layout/activity_seller_order_0".equals(tag)) {
          return new ActivitySellerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERORDERDETAILS: {
        if ("layout/activity_seller_order_details_0".equals(tag)) {
          return new ActivitySellerOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERORDERDETAILSNEW: {
        if ("layout/activity_seller_order_details_new_0".equals(tag)) {
          return new ActivitySellerOrderDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_order_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEORDER: {
        if ("layout/activity_service_order_0".equals(tag)) {
          return new ActivityServiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEORDERDETAILS: {
        if ("layout/activity_service_order_details_0".equals(tag)) {
          return new ActivityServiceOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_order_details is invalid. Received: " + tag);
      }
      // Case 25 opens the fragment layouts. Its tag check and its binding class follow the same
      // name pattern as every other case.
      case  LAYOUT_FRAGMENTAFTERSALE: {
        if ("layout/fragment_after_sale_0".equals(tag)) {
          return new FragmentAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_after_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAFTERSALEORDER: {
        if ("layout/fragment_after_sale_order_0".equals(tag)) {
          return new FragmentAfterSaleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_after_sale_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINALL: {
        if ("layout/fragment_bargain_all_0".equals(tag)) {
          return new FragmentBargainAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINALLNEW: {
        if ("layout/fragment_bargain_all_new_0".equals(tag)) {
          return new FragmentBargainAllNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_all_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINBUYERNEW: {
        if ("layout/fragment_bargain_buyer_new_0".equals(tag)) {
          return new FragmentBargainBuyerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_buyer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARGAINMY: {
        if ("layout/fragment_bargain_my_0".equals(tag)) {
          return new FragmentBargainMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYERALL: {
        if ("layout/fragment_buyer_all_0".equals(tag)) {
          return new FragmentBuyerAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyer_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYEROFFER: {
        if ("layout/fragment_buyer_offer_0".equals(tag)) {
          return new FragmentBuyerOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyer_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYERORDER: {
        if ("layout/fragment_buyer_order_0".equals(tag)) {
          return new FragmentBuyerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyer_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTBARGAINING: {
        if ("layout/fragment_current_bargaining_0".equals(tag)) {
          return new FragmentCurrentBargainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_bargaining is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISBARGAINING: {
        if ("layout/fragment_his_bargaining_0".equals(tag)) {
          return new FragmentHisBargainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_his_bargaining is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCALLRECORD: {
        if ("layout/fragment_recyc_all_record_0".equals(tag)) {
          return new FragmentRecycAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyc_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELLERALL: {
        if ("layout/fragment_seller_all_0".equals(tag)) {
          return new FragmentSellerAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELLERCENTER: {
        if ("layout/fragment_seller_center_0".equals(tag)) {
          return new FragmentSellerCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELLERORDER: {
        if ("layout/fragment_seller_order_0".equals(tag)) {
          return new FragmentSellerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEORDER: {
        if ("layout/fragment_service_order_0".equals(tag)) {
          return new FragmentServiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALE: {
        if ("layout/item_after_sale_0".equals(tag)) {
          return new ItemAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale is invalid. Received: " + tag);
      }
      // The tag literal must match both the key in InnerLayoutIdLookup and the constant's layout
      // resource name character for character. If they differ, getLayoutId and this check would
      // disagree about the same layout.
      case  LAYOUT_ITEMAFTERSALEDETAILSPRODUCTINFOWORKORDERNODE: {
        if ("layout/item_after_sale_details_product_info_work_order_node_0".equals(tag)) {
          return new ItemAfterSaleDetailsProductInfoWorkOrderNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale_details_product_info_work_order_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEORDER: {
        if ("layout/item_after_sale_order_0".equals(tag)) {
          return new ItemAfterSaleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPROCESS: {
        if ("layout/item_after_sale_process_0".equals(tag)) {
          return new ItemAfterSaleProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSALEPROCESSCONTENT: {
        if ("layout/item_after_sale_process_content_0".equals(tag)) {
          return new ItemAfterSaleProcessContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale_process_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBARGAINPRICE: {
        if ("layout/item_bargain_price_0".equals(tag)) {
          return new ItemBargainPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bargain_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYERALL: {
        if ("layout/item_buyer_all_0".equals(tag)) {
          return new ItemBuyerAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYERBARGAIN: {
        if ("layout/item_buyer_bargain_0".equals(tag)) {
          return new ItemBuyerBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer_bargain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYERORDER: {
        if ("layout/item_buyer_order_0".equals(tag)) {
          return new ItemBuyerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer_order is invalid. Received: " + tag);
      }
      // Case 50, the last one this method owns. Its neighbour, item_buyer_order_flows_son at 51,
      // is handled by internalGetViewDataBinding1.
      case  LAYOUT_ITEMBUYERORDERFLOWSROOT: {
        if ("layout/item_buyer_order_flows_root_0".equals(tag)) {
          return new ItemBuyerOrderFlowsRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer_order_flows_root is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never passes such an id here, because
    // methodIndex 0 covers exactly 1 to 50.
    return null;
  }

  /**
   * Builds a binding for internal ids 51 to 79, with the same tag check and exception pattern as
   * internalGetViewDataBinding0. getDataBinder reaches it when (id - 1) / 50 equals 1, which
   * covers 51 to 100, so any future layouts up to id 100 belong in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels cover exactly the constants from 51 to 79. Ids 80 to 100 have no case and
    // fall through to the return null below.
    switch(internalId) {
      // Case 51 is the first of this group. The tag it expects is
      // "layout/item_buyer_order_flows_son_0", and InnerLayoutIdLookup stores the same string.
      case  LAYOUT_ITEMBUYERORDERFLOWSSON: {
        if ("layout/item_buyer_order_flows_son_0".equals(tag)) {
          return new ItemBuyerOrderFlowsSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer_order_flows_son is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTBARGAIN: {
        if ("layout/item_current_bargain_0".equals(tag)) {
          return new ItemCurrentBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_bargain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTBARGAININGTITLE: {
        if ("layout/item_current_bargaining_title_0".equals(tag)) {
          return new ItemCurrentBargainingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_bargaining_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSORDERCATEGORY: {
        if ("layout/item_goods_order_category_0".equals(tag)) {
          return new ItemGoodsOrderCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_order_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISBARGAIN: {
        if ("layout/item_his_bargain_0".equals(tag)) {
          return new ItemHisBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_his_bargain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBARGAINPRICE: {
        if ("layout/item_history_bargain_price_0".equals(tag)) {
          return new ItemHistoryBargainPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bargain_price is invalid. Received: " + tag);
      }
      // The resource name itself starts with item_item_. The tag and the class name keep that
      // doubled word, so it must not be shortened in only one place.
      case  LAYOUT_ITEMITEMHISTORYBARGAINPRICE: {
        if ("layout/item_item_history_bargain_price_0".equals(tag)) {
          return new ItemItemHistoryBargainPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_item_history_bargain_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYBARGAINCENTER: {
        if ("layout/item_my_bargain_center_0".equals(tag)) {
          return new ItemMyBargainCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_bargain_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERFLOWSROOT: {
        if ("layout/item_order_flows_root_0".equals(tag)) {
          return new ItemOrderFlowsRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_flows_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERFLOWSSON: {
        if ("layout/item_order_flows_son_0".equals(tag)) {
          return new ItemOrderFlowsSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_flows_son is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERNODECONTENT: {
        if ("layout/item_order_node_content_0".equals(tag)) {
          return new ItemOrderNodeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_node_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERNODECONTENTDIALOG: {
        if ("layout/item_order_node_content_dialog_0".equals(tag)) {
          return new ItemOrderNodeContentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_node_content_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTRANSACTIONNODE: {
        if ("layout/item_order_transaction_node_0".equals(tag)) {
          return new ItemOrderTransactionNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_transaction_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYCONFIG: {
        if ("layout/item_property_config_0".equals(tag)) {
          return new ItemPropertyConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYIMGCONFIG: {
        if ("layout/item_property_img_config_0".equals(tag)) {
          return new ItemPropertyImgConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_img_config is invalid. Received: " + tag);
      }
      // The tag, constant and class all use the spelling recly as written in the resource name.
      // Renaming only one of them would break the match between the tag and the lookup table.
      case  LAYOUT_ITEMRECLYCENTER: {
        if ("layout/item_recly_center_0".equals(tag)) {
          return new ItemReclyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recly_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCDETAILITEM: {
        if ("layout/item_recyc_detail_item_0".equals(tag)) {
          return new ItemRecycDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyc_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERBARGAIN: {
        if ("layout/item_seller_bargain_0".equals(tag)) {
          return new ItemSellerBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_bargain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERORDER: {
        if ("layout/item_seller_order_0".equals(tag)) {
          return new ItemSellerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEORDER: {
        if ("layout/item_service_order_0".equals(tag)) {
          return new ItemServiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_order is invalid. Received: " + tag);
      }
      // First layout_ resource, 71. Its tag follows the same "layout/<name>_0" pattern even though
      // the name already begins with "layout_".
      case  LAYOUT_LAYOUTBUYERORDERDETAILSCANCELTOPCARD: {
        if ("layout/layout_buyer_order_details_cancel_top_card_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsCancelTopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_cancel_top_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON: {
        if ("layout/layout_buyer_order_details_common_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_common is invalid. Received: " + tag);
      }
      // The resource name ends in _1, and the tag adds the usual _0 after it, giving
      // "..._common_1_0". That string differs from the tag of case 72, so the two layouts cannot
      // accept each other's views.
      case  LAYOUT_LAYOUTBUYERORDERDETAILSCOMMON1: {
        if ("layout/layout_buyer_order_details_common_1_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsCommon1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_common_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYERORDERDETAILSCOMMONREPORT: {
        if ("layout/layout_buyer_order_details_common_report_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsCommonReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_common_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYERORDERDETAILSCOMPLETEZM: {
        if ("layout/layout_buyer_order_details_complete_zm_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsCompleteZmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_complete_zm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYERORDERDETAILSTRANSACTION: {
        if ("layout/layout_buyer_order_details_transaction_0".equals(tag)) {
          return new LayoutBuyerOrderDetailsTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buyer_order_details_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELLERORDERDETAILSCOMMON: {
        if ("layout/layout_seller_order_details_common_0".equals(tag)) {
          return new LayoutSellerOrderDetailsCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seller_order_details_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELLERORDERDETAILSRECEIVEPAYMENT: {
        if ("layout/layout_seller_order_details_receive_payment_0".equals(tag)) {
          return new LayoutSellerOrderDetailsReceivePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seller_order_details_receive_payment is invalid. Received: " + tag);
      }
      // Case 79 is the highest id in the module. The v2 in the name is part of the resource name
      // and appears unchanged in the tag and the binding class.
      case  LAYOUT_ORDERACTIVITYSELLERORDERDETAILV2: {
        if ("layout/order_activity_seller_order_detail_v2_0".equals(tag)) {
          return new OrderActivitySellerOrderDetailV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_seller_order_detail_v2 is invalid. Received: " + tag);
      }
    }
    // Reached for ids in 80 to 100, which pass the group arithmetic but have no case.
    // getDataBinder then returns that null to its caller.
    return null;
  }

  /**
   * Creates the binding for one inflated root view. The layout resource id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a tag, and a group index chooses which switch
   * method builds the binding. The result is null when the resource id is not one of this module's
   * 79 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. So a resource id from another module, or any
    // unknown id, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is for a positive value, so only ids 1 to 79 go on to the tag check and dispatch.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch and passed down. The internal methods compare it once and
      // never read it again.
      final Object tag = view.getTag();
      // A root view without any tag cannot be matched against a layout, so the method throws
      // instead of guessing. This differs from the mismatched-tag case inside the switches, which
      // throws IllegalArgumentException with the received value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids start at 1 and are split into groups of 50 per lookup method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With the division above, id 1 gives (0) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 1,
      // and id 79 gives 78 / 50 = 1. An id of 101 would give 2, which matches no case here, so the
      // method would return null.
      switch(methodIndex) {
        case 0: {
          // Group 0 owns ids 1 to 50. The original internal id, not the group index, is passed on,
          // because the switch inside matches the LAYOUT_ constants directly.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 owns ids 51 to 79, and could hold ids up to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the resource id is not in the table, and also for a valid id whose group has
    // no switch method. Either way, no exception is thrown.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It validates the array and
   * the first view's tag in the same way as the single-view form. No branch here constructs a
   * binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index exception occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as in the single-view method, with 0 meaning the layout is not in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      // A recognised layout whose first view has no tag throws, just as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets this far: unknown layouts, and recognised layouts whose
    // first view has a tag.
    return null;
  }

  /**
   * Maps a root-view tag string back to the layout resource id, using the InnerLayoutIdLookup
   * table. It returns 0 for a null tag or for a tag this module does not hold. For example,
   * "layout/item_after_sale_0" returns R.layout.item_after_sale, and "layout/item_after_sale_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag returns 0 without touching
    // InnerLayoutIdLookup. It therefore does not trigger that class's initialisation either.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The map is built on the
    // first getLayoutId call with a non-null tag, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. A missing key therefore yields 0 instead of
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, using InnerBrLookup. Only ids 0 and 1 are present,
   * and any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its two entries. Later calls only read
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of nine other modules and libraries that this mapper lists as
   * dependencies. A new list with new mapper instances is built on every call, and the capacity of
   * 9 matches the nine add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The base adapters mapper from the AndroidX data binding library comes first. The list order
    // is the order in which the nine mappers are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Five mappers from sibling packages of this module: base, core, launch, res and sign. Each is
    // named by its full class name because every one of them is called DataBinderMapperImpl.
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    // Three mappers from the bindingcollectionadapter2 library: its core package, its recyclerview
    // package and its viewpager2 package. A mapper for a library package that is not on the
    // classpath would fail to resolve when this class is built.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the binding-variable name table. It is initialised only when
   * convertBrIdToString first reads sKeys, because a nested class's static block runs on first
   * use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with the name "_all". convertBrIdToString returns that string for 0.
      sKeys.put(0, "_all");
      // Id 1 is paired with "viewModel", the only named binding variable in this table. Any other
      // id passed to convertBrIdToString finds no entry.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Nested holder for the table from tag string to layout resource id, used only by getLayoutId.
   * Its values are R.layout resource ids, not the internal 1 to 79 numbers. So getLayoutId's
   * result can go straight back into getDataBinder as its layoutId argument.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 79, HashMap rounds its table up to 128 buckets, with a resize
     * threshold of 96. The 79 entries below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the same literal that the matching switch case compares the view's tag
      // against. Changing a string in only one of the two places would make getLayoutId and
      // getDataBinder disagree.
      sKeys.put("layout/activity_after_sale_0", com.evsatro.order.R.layout.activity_after_sale);
      sKeys.put("layout/activity_after_sale_apply_0", com.evsatro.order.R.layout.activity_after_sale_apply);
      sKeys.put("layout/activity_after_sale_details_0", com.evsatro.order.R.layout.activity_after_sale_details);
      sKeys.put("layout/activity_after_sale_evaluate_0", com.evsatro.order.R.layout.activity_after_sale_evaluate);
      sKeys.put("layout/activity_after_sale_evaluate_details_0", com.evsatro.order.R.layout.activity_after_sale_evaluate_details);
      sKeys.put("layout/activity_after_sale_order_detail_0", com.evsatro.order.R.layout.activity_after_sale_order_detail);
      sKeys.put("layout/activity_apply_after_sale_success_0", com.evsatro.order.R.layout.activity_apply_after_sale_success);
      sKeys.put("layout/activity_bargain_center_0", com.evsatro.order.R.layout.activity_bargain_center);
      sKeys.put("layout/activity_bargain_center_new_0", com.evsatro.order.R.layout.activity_bargain_center_new);
      sKeys.put("layout/activity_buyer_bargaining_details_0", com.evsatro.order.R.layout.activity_buyer_bargaining_details);
      sKeys.put("layout/activity_buyer_order_0", com.evsatro.order.R.layout.activity_buyer_order);
      sKeys.put("layout/activity_buyer_order_details_0", com.evsatro.order.R.layout.activity_buyer_order_details);
      sKeys.put("layout/activity_buyer_order_details_new_0", com.evsatro.order.R.layout.activity_buyer_order_details_new);
      sKeys.put("layout/activity_dialog_address_0", com.evsatro.order.R.layout.activity_dialog_address);
      sKeys.put("layout/activity_qr_code_pay_0", com.evsatro.order.R.layout.activity_qr_code_pay);
      sKeys.put("layout/activity_recycling_center_0", com.evsatro.order.R.layout.activity_recycling_center);
      sKeys.put("layout/activity_recycling_center_detail_0", com.evsatro.order.R.layout.activity_recycling_center_detail);
      sKeys.put("layout/activity_seller_bargaining_details_0", com.evsatro.order.R.layout.activity_seller_bargaining_details);
      sKeys.put("layout/activity_seller_bargaining_details_new_0", com.evsatro.order.R.layout.activity_seller_bargaining_details_new);
      sKeys.put("layout/activity_seller_order_0", com.evsatro.order.R.layout.activity_seller_order);
      sKeys.put("layout/activity_seller_order_details_0", com.evsatro.order.R.layout.activity_seller_order_details);
      sKeys.put("layout/activity_seller_order_details_new_0", com.evsatro.order.R.layout.activity_seller_order_details_new);
      sKeys.put("layout/activity_service_order_0", com.evsatro.order.R.layout.activity_service_order);
      sKeys.put("layout/activity_service_order_details_0", com.evsatro.order.R.layout.activity_service_order_details);
      // Keys are unique, so each put adds a new entry. A duplicate key would silently replace the
      // earlier resource id.
      sKeys.put("layout/fragment_after_sale_0", com.evsatro.order.R.layout.fragment_after_sale);
      sKeys.put("layout/fragment_after_sale_order_0", com.evsatro.order.R.layout.fragment_after_sale_order);
      sKeys.put("layout/fragment_bargain_all_0", com.evsatro.order.R.layout.fragment_bargain_all);
      sKeys.put("layout/fragment_bargain_all_new_0", com.evsatro.order.R.layout.fragment_bargain_all_new);
      sKeys.put("layout/fragment_bargain_buyer_new_0", com.evsatro.order.R.layout.fragment_bargain_buyer_new);
      sKeys.put("layout/fragment_bargain_my_0", com.evsatro.order.R.layout.fragment_bargain_my);
      sKeys.put("layout/fragment_buyer_all_0", com.evsatro.order.R.layout.fragment_buyer_all);
      sKeys.put("layout/fragment_buyer_offer_0", com.evsatro.order.R.layout.fragment_buyer_offer);
      sKeys.put("layout/fragment_buyer_order_0", com.evsatro.order.R.layout.fragment_buyer_order);
      sKeys.put("layout/fragment_current_bargaining_0", com.evsatro.order.R.layout.fragment_current_bargaining);
      sKeys.put("layout/fragment_his_bargaining_0", com.evsatro.order.R.layout.fragment_his_bargaining);
      sKeys.put("layout/fragment_recyc_all_record_0", com.evsatro.order.R.layout.fragment_recyc_all_record);
      sKeys.put("layout/fragment_seller_all_0", com.evsatro.order.R.layout.fragment_seller_all);
      sKeys.put("layout/fragment_seller_center_0", com.evsatro.order.R.layout.fragment_seller_center);
      sKeys.put("layout/fragment_seller_order_0", com.evsatro.order.R.layout.fragment_seller_order);
      sKeys.put("layout/fragment_service_order_0", com.evsatro.order.R.layout.fragment_service_order);
      // The item_ entries keep the same alphabetical order as the constants. Only the strings
      // matter for lookups, not the order of insertion.
      sKeys.put("layout/item_after_sale_0", com.evsatro.order.R.layout.item_after_sale);
      sKeys.put("layout/item_after_sale_details_product_info_work_order_node_0", com.evsatro.order.R.layout.item_after_sale_details_product_info_work_order_node);
      sKeys.put("layout/item_after_sale_order_0", com.evsatro.order.R.layout.item_after_sale_order);
      sKeys.put("layout/item_after_sale_process_0", com.evsatro.order.R.layout.item_after_sale_process);
      sKeys.put("layout/item_after_sale_process_content_0", com.evsatro.order.R.layout.item_after_sale_process_content);
      sKeys.put("layout/item_bargain_price_0", com.evsatro.order.R.layout.item_bargain_price);
      sKeys.put("layout/item_buyer_all_0", com.evsatro.order.R.layout.item_buyer_all);
      sKeys.put("layout/item_buyer_bargain_0", com.evsatro.order.R.layout.item_buyer_bargain);
      sKeys.put("layout/item_buyer_order_0", com.evsatro.order.R.layout.item_buyer_order);
      sKeys.put("layout/item_buyer_order_flows_root_0", com.evsatro.order.R.layout.item_buyer_order_flows_root);
      sKeys.put("layout/item_buyer_order_flows_son_0", com.evsatro.order.R.layout.item_buyer_order_flows_son);
      sKeys.put("layout/item_current_bargain_0", com.evsatro.order.R.layout.item_current_bargain);
      sKeys.put("layout/item_current_bargaining_title_0", com.evsatro.order.R.layout.item_current_bargaining_title);
      sKeys.put("layout/item_goods_order_category_0", com.evsatro.order.R.layout.item_goods_order_category);
      sKeys.put("layout/item_his_bargain_0", com.evsatro.order.R.layout.item_his_bargain);
      sKeys.put("layout/item_history_bargain_price_0", com.evsatro.order.R.layout.item_history_bargain_price);
      sKeys.put("layout/item_item_history_bargain_price_0", com.evsatro.order.R.layout.item_item_history_bargain_price);
      sKeys.put("layout/item_my_bargain_center_0", com.evsatro.order.R.layout.item_my_bargain_center);
      sKeys.put("layout/item_order_flows_root_0", com.evsatro.order.R.layout.item_order_flows_root);
      sKeys.put("layout/item_order_flows_son_0", com.evsatro.order.R.layout.item_order_flows_son);
      sKeys.put("layout/item_order_node_content_0", com.evsatro.order.R.layout.item_order_node_content);
      sKeys.put("layout/item_order_node_content_dialog_0", com.evsatro.order.R.layout.item_order_node_content_dialog);
      sKeys.put("layout/item_order_transaction_node_0", com.evsatro.order.R.layout.item_order_transaction_node);
      sKeys.put("layout/item_property_config_0", com.evsatro.order.R.layout.item_property_config);
      sKeys.put("layout/item_property_img_config_0", com.evsatro.order.R.layout.item_property_img_config);
      sKeys.put("layout/item_recly_center_0", com.evsatro.order.R.layout.item_recly_center);
      sKeys.put("layout/item_recyc_detail_item_0", com.evsatro.order.R.layout.item_recyc_detail_item);
      sKeys.put("layout/item_seller_bargain_0", com.evsatro.order.R.layout.item_seller_bargain);
      sKeys.put("layout/item_seller_order_0", com.evsatro.order.R.layout.item_seller_order);
      sKeys.put("layout/item_service_order_0", com.evsatro.order.R.layout.item_service_order);
      sKeys.put("layout/layout_buyer_order_details_cancel_top_card_0", com.evsatro.order.R.layout.layout_buyer_order_details_cancel_top_card);
      sKeys.put("layout/layout_buyer_order_details_common_0", com.evsatro.order.R.layout.layout_buyer_order_details_common);
      // The key has the "_1_0" ending, because the resource name's own _1 is followed by the usual
      // _0. A lookup for "layout/layout_buyer_order_details_common_1" without the trailing _0
      // returns 0.
      sKeys.put("layout/layout_buyer_order_details_common_1_0", com.evsatro.order.R.layout.layout_buyer_order_details_common_1);
      sKeys.put("layout/layout_buyer_order_details_common_report_0", com.evsatro.order.R.layout.layout_buyer_order_details_common_report);
      sKeys.put("layout/layout_buyer_order_details_complete_zm_0", com.evsatro.order.R.layout.layout_buyer_order_details_complete_zm);
      sKeys.put("layout/layout_buyer_order_details_transaction_0", com.evsatro.order.R.layout.layout_buyer_order_details_transaction);
      sKeys.put("layout/layout_seller_order_details_common_0", com.evsatro.order.R.layout.layout_seller_order_details_common);
      sKeys.put("layout/layout_seller_order_details_receive_payment_0", com.evsatro.order.R.layout.layout_seller_order_details_receive_payment);
      // Last of the 79 entries, matching LAYOUT_ORDERACTIVITYSELLERORDERDETAILV2. Each resource id
      // in INTERNAL_LAYOUT_ID_LOOKUP also appears here once as a value.
      sKeys.put("layout/order_activity_seller_order_detail_v2_0", com.evsatro.order.R.layout.order_activity_seller_order_detail_v2);
    }
  }
}
