/*
 * Connects this module's layout resources to their binding classes, so that a view inflated from
 * one of those layouts gets its matching ViewDataBinding. A layout resource id is first turned
 * into a local number from 1 to 86 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the exact tag string for that layout, and the binding is built only if the two
 * match. Numbers 1 to 50 are handled inside getDataBinder itself, and 51 to 86 are passed on to
 * internalGetViewDataBinding1. getLayoutId works the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup. All tables are static, filled once by static initializers and only read
 * afterwards.
 */
package com.evsatro.goods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.databinding.ActivityAgentOrderTipBindingImpl;
import com.evsatro.goods.databinding.ActivityBargainBindingImpl;
import com.evsatro.goods.databinding.ActivityBargainSuccessBindingImpl;
import com.evsatro.goods.databinding.ActivityConfigSiameseNumberBindingImpl;
import com.evsatro.goods.databinding.ActivityCreateOrder2BindingImpl;
import com.evsatro.goods.databinding.ActivityCreateOrder3BindingImpl;
import com.evsatro.goods.databinding.ActivityCreateOrderBargainBindingImpl;
import com.evsatro.goods.databinding.ActivityGameCenterBindingImpl;
import com.evsatro.goods.databinding.ActivityGamePickerBindingImpl;
import com.evsatro.goods.databinding.ActivityGamePickerSelectBindingImpl;
import com.evsatro.goods.databinding.ActivityGoodsCategoryBindingImpl;
import com.evsatro.goods.databinding.ActivityGoodsDetailsBindingImpl;
import com.evsatro.goods.databinding.ActivityGoodsListBindingImpl;
import com.evsatro.goods.databinding.ActivityGoodsManageBindingImpl;
import com.evsatro.goods.databinding.ActivityGoodsStockManageBindingImpl;
import com.evsatro.goods.databinding.ActivityMerchantInfoBindingImpl;
import com.evsatro.goods.databinding.ActivityModifyGoodsBindingImpl;
import com.evsatro.goods.databinding.ActivityNewBargainBindingImpl;
import com.evsatro.goods.databinding.ActivityOrderPaySuccessBindingImpl;
import com.evsatro.goods.databinding.ActivityReReleaseGoodsBindingImpl;
import com.evsatro.goods.databinding.ActivityRecycleGamePickerBindingImpl;
import com.evsatro.goods.databinding.ActivityRecycleGoodsBindingImpl;
import com.evsatro.goods.databinding.ActivityRecycleGoodsResultBindingImpl;
import com.evsatro.goods.databinding.ActivityReleaseGoodsBindingImpl;
import com.evsatro.goods.databinding.ActivityReleaseGoodsResultBindingImpl;
import com.evsatro.goods.databinding.ActivitySellTypeBindingImpl;
import com.evsatro.goods.databinding.ActivitySellTypeNewBindingImpl;
import com.evsatro.goods.databinding.ActivitySellerGoodsDetailsBindingImpl;
import com.evsatro.goods.databinding.ActivityServerRegionPickerBindingImpl;
import com.evsatro.goods.databinding.ActivityWaitReleaseDetailsBindingImpl;
import com.evsatro.goods.databinding.ActivityXiaomiReleaseGoodsBindingImpl;
import com.evsatro.goods.databinding.DialogAddStockBindingImpl;
import com.evsatro.goods.databinding.DialogBargainNewBindingImpl;
import com.evsatro.goods.databinding.FagmentDetailsAssetBindingImpl;
import com.evsatro.goods.databinding.FragmentBasicInformationBindingImpl;
import com.evsatro.goods.databinding.FragmentBuyBindingImpl;
import com.evsatro.goods.databinding.FragmentDetailsDescBindingImpl;
import com.evsatro.goods.databinding.FragmentDetailsGroupBindingImpl;
import com.evsatro.goods.databinding.FragmentDetailsImageBindingImpl;
import com.evsatro.goods.databinding.FragmentGoodsManageBindingImpl;
import com.evsatro.goods.databinding.GoodsActivityRecycleAccountBindingImpl;
import com.evsatro.goods.databinding.ItemAddComboGoodsBindingImpl;
import com.evsatro.goods.databinding.ItemAddComboGoodsSkuBindingImpl;
import com.evsatro.goods.databinding.ItemAssetImgHeadBindingImpl;
import com.evsatro.goods.databinding.ItemBottomSoldListBindingImpl;
import com.evsatro.goods.databinding.ItemConfigBottomGoodsSiameseNumberBindingImpl;
import com.evsatro.goods.databinding.ItemConfigSiameseNumberBindingImpl;
import com.evsatro.goods.databinding.ItemDedtailsShowSecurityBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagHorizontalItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioHorizontalItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioSquareItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioVerticalItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagSquareItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetImagVrticalItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetLabelBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetModelAItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetModelBItemBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetTabBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsAssetTopTabBindingImpl;
import com.evsatro.goods.databinding.ItemDetailsDescribeConfigBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsCategoryBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsDetailsTableBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsEditBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManageBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManageImgInputBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManageNumberInputBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManagePriceInputBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManageTextInputBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsManageUnitNumberBindingImpl;
import com.evsatro.goods.databinding.ItemGoodsSiftSelectBindingImpl;
import com.evsatro.goods.databinding.ItemListOptionsBindingImpl;
import com.evsatro.goods.databinding.ItemMerchantListBindingImpl;
import com.evsatro.goods.databinding.ItemMultipleComboEditGoodsBindingImpl;
import com.evsatro.goods.databinding.ItemMyGoodsManageBindingImpl;
import com.evsatro.goods.databinding.ItemOptionGroupsBindingImpl;
import com.evsatro.goods.databinding.ItemProblemFeedbackBindingImpl;
import com.evsatro.goods.databinding.ItemReleaseGoodsResultCsBindingImpl;
import com.evsatro.goods.databinding.ItemSearchTagBindingImpl;
import com.evsatro.goods.databinding.ItemSiameseNumberBindingImpl;
import com.evsatro.goods.databinding.ItemSiameseNumberXBindingImpl;
import com.evsatro.goods.databinding.ItemStockCdkBindingImpl;
import com.evsatro.goods.databinding.ItemTradingGroupBindingImpl;
import com.evsatro.goods.databinding.StockFilterBindingImpl;
import com.evsatro.goods.databinding.StockTimeFilterBindingImpl;
import com.evsatro.goods.databinding.StockTimeFilterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every answer comes from the static tables, so any two instances
 * behave identically and can be created freely; collectDependencies below creates new mapper
 * instances on each call in the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 86 with no gaps, one per layout, and each one is used as a
   * case label in exactly one of the two switches. Zero is deliberately unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAGENTORDERTIP = 1;

  private static final int LAYOUT_ACTIVITYBARGAIN = 2;

  private static final int LAYOUT_ACTIVITYBARGAINSUCCESS = 3;

  private static final int LAYOUT_ACTIVITYCONFIGSIAMESENUMBER = 4;

  private static final int LAYOUT_ACTIVITYCREATEORDER2 = 5;

  private static final int LAYOUT_ACTIVITYCREATEORDER3 = 6;

  private static final int LAYOUT_ACTIVITYCREATEORDERBARGAIN = 7;

  private static final int LAYOUT_ACTIVITYGAMECENTER = 8;

  private static final int LAYOUT_ACTIVITYGAMEPICKER = 9;

  private static final int LAYOUT_ACTIVITYGAMEPICKERSELECT = 10;

  private static final int LAYOUT_ACTIVITYGOODSCATEGORY = 11;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 12;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 13;

  private static final int LAYOUT_ACTIVITYGOODSMANAGE = 14;

  private static final int LAYOUT_ACTIVITYGOODSSTOCKMANAGE = 15;

  private static final int LAYOUT_ACTIVITYMERCHANTINFO = 16;

  private static final int LAYOUT_ACTIVITYMODIFYGOODS = 17;

  private static final int LAYOUT_ACTIVITYNEWBARGAIN = 18;

  private static final int LAYOUT_ACTIVITYORDERPAYSUCCESS = 19;

  private static final int LAYOUT_ACTIVITYRERELEASEGOODS = 20;

  private static final int LAYOUT_ACTIVITYRECYCLEGAMEPICKER = 21;

  private static final int LAYOUT_ACTIVITYRECYCLEGOODS = 22;

  private static final int LAYOUT_ACTIVITYRECYCLEGOODSRESULT = 23;

  private static final int LAYOUT_ACTIVITYRELEASEGOODS = 24;

  private static final int LAYOUT_ACTIVITYRELEASEGOODSRESULT = 25;

  private static final int LAYOUT_ACTIVITYSELLTYPE = 26;

  private static final int LAYOUT_ACTIVITYSELLTYPENEW = 27;

  private static final int LAYOUT_ACTIVITYSELLERGOODSDETAILS = 28;

  private static final int LAYOUT_ACTIVITYSERVERREGIONPICKER = 29;

  private static final int LAYOUT_ACTIVITYWAITRELEASEDETAILS = 30;

  private static final int LAYOUT_ACTIVITYXIAOMIRELEASEGOODS = 31;

  private static final int LAYOUT_DIALOGADDSTOCK = 32;

  private static final int LAYOUT_DIALOGBARGAINNEW = 33;

  private static final int LAYOUT_FAGMENTDETAILSASSET = 34;

  private static final int LAYOUT_FRAGMENTBASICINFORMATION = 35;

  private static final int LAYOUT_FRAGMENTBUY = 36;

  private static final int LAYOUT_FRAGMENTDETAILSDESC = 37;

  private static final int LAYOUT_FRAGMENTDETAILSGROUP = 38;

  private static final int LAYOUT_FRAGMENTDETAILSIMAGE = 39;

  private static final int LAYOUT_FRAGMENTGOODSMANAGE = 40;

  private static final int LAYOUT_GOODSACTIVITYRECYCLEACCOUNT = 41;

  private static final int LAYOUT_ITEMADDCOMBOGOODS = 42;

  private static final int LAYOUT_ITEMADDCOMBOGOODSSKU = 43;

  private static final int LAYOUT_ITEMASSETIMGHEAD = 44;

  private static final int LAYOUT_ITEMBOTTOMSOLDLIST = 45;

  private static final int LAYOUT_ITEMCONFIGBOTTOMGOODSSIAMESENUMBER = 46;

  private static final int LAYOUT_ITEMCONFIGSIAMESENUMBER = 47;

  private static final int LAYOUT_ITEMDEDTAILSSHOWSECURITY = 48;

  private static final int LAYOUT_ITEMDETAILSASSET = 49;

  /**
   * Fifty is the highest local number handled by the switch inside getDataBinder; a layout
   * numbered 50 or below must have its case there, or it falls through to the second method and
   * gets null.
   */
  private static final int LAYOUT_ITEMDETAILSASSETIMAGHORIZONTALITEM = 50;

  /**
   * Fifty-one is the lowest number whose case lives in internalGetViewDataBinding1, so renumbering
   * across the 50/51 boundary means moving the matching case block from one switch to the other.
   */
  private static final int LAYOUT_ITEMDETAILSASSETIMAGRATIOHORIZONTALITEM = 51;

  private static final int LAYOUT_ITEMDETAILSASSETIMAGRATIOSQUAREITEM = 52;

  private static final int LAYOUT_ITEMDETAILSASSETIMAGRATIOVERTICALITEM = 53;

  private static final int LAYOUT_ITEMDETAILSASSETIMAGSQUAREITEM = 54;

  private static final int LAYOUT_ITEMDETAILSASSETIMAGVRTICALITEM = 55;

  private static final int LAYOUT_ITEMDETAILSASSETLABEL = 56;

  private static final int LAYOUT_ITEMDETAILSASSETMODELAITEM = 57;

  private static final int LAYOUT_ITEMDETAILSASSETMODELBITEM = 58;

  private static final int LAYOUT_ITEMDETAILSASSETTAB = 59;

  private static final int LAYOUT_ITEMDETAILSASSETTOPTAB = 60;

  private static final int LAYOUT_ITEMDETAILSDESCRIBECONFIG = 61;

  private static final int LAYOUT_ITEMGOODSCATEGORY = 62;

  private static final int LAYOUT_ITEMGOODSDETAILSTABLE = 63;

  private static final int LAYOUT_ITEMGOODSEDIT = 64;

  private static final int LAYOUT_ITEMGOODSMANAGE = 65;

  private static final int LAYOUT_ITEMGOODSMANAGEIMGINPUT = 66;

  private static final int LAYOUT_ITEMGOODSMANAGENUMBERINPUT = 67;

  private static final int LAYOUT_ITEMGOODSMANAGEPRICEINPUT = 68;

  private static final int LAYOUT_ITEMGOODSMANAGETEXTINPUT = 69;

  private static final int LAYOUT_ITEMGOODSMANAGEUNITNUMBER = 70;

  private static final int LAYOUT_ITEMGOODSSIFTSELECT = 71;

  private static final int LAYOUT_ITEMLISTOPTIONS = 72;

  private static final int LAYOUT_ITEMMERCHANTLIST = 73;

  private static final int LAYOUT_ITEMMULTIPLECOMBOEDITGOODS = 74;

  private static final int LAYOUT_ITEMMYGOODSMANAGE = 75;

  private static final int LAYOUT_ITEMOPTIONGROUPS = 76;

  private static final int LAYOUT_ITEMPROBLEMFEEDBACK = 77;

  private static final int LAYOUT_ITEMRELEASEGOODSRESULTCS = 78;

  private static final int LAYOUT_ITEMSEARCHTAG = 79;

  private static final int LAYOUT_ITEMSIAMESENUMBER = 80;

  private static final int LAYOUT_ITEMSIAMESENUMBERX = 81;

  private static final int LAYOUT_ITEMSTOCKCDK = 82;

  private static final int LAYOUT_ITEMTRADINGGROUP = 83;

  private static final int LAYOUT_STOCKFILTER = 84;

  private static final int LAYOUT_STOCKTIMEFILTER = 85;

  /**
   * Eighty-six is the highest local number and equals the entry count, which is why both lookup
   * tables are sized to 86; adding a layout means raising those capacities and adding entries in
   * three places (this table, a switch case and InnerLayoutIdLookup).
   */
  private static final int LAYOUT_STOCKTIMEFILTERITEM = 86;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A capacity of 86 holds
   * all 86 entries without growing. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so a lookup costs about seven comparisons for 86 keys (2^7 = 128), and a resource id
   * that is not stored yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Runs once when the class is initialised, before any method can read the table. The order of
    // the puts does not affect lookups, because SparseIntArray sorts keys as they are inserted.
    // What matters is that each local number appears as a value exactly once, so that every
    // registered layout reaches exactly one case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_order_tip, LAYOUT_ACTIVITYAGENTORDERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bargain, LAYOUT_ACTIVITYBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bargain_success, LAYOUT_ACTIVITYBARGAINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_siamese_number, LAYOUT_ACTIVITYCONFIGSIAMESENUMBER);
    // The digit is part of the layout name itself, so the tag checked later for this layout is
    // "layout/activity_create_order_2_0", with the "_0" suffix added after the "_2".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order_2, LAYOUT_ACTIVITYCREATEORDER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order_3, LAYOUT_ACTIVITYCREATEORDER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order_bargain, LAYOUT_ACTIVITYCREATEORDERBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_center, LAYOUT_ACTIVITYGAMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_picker, LAYOUT_ACTIVITYGAMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_picker_select, LAYOUT_ACTIVITYGAMEPICKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_category, LAYOUT_ACTIVITYGOODSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_manage, LAYOUT_ACTIVITYGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_stock_manage, LAYOUT_ACTIVITYGOODSSTOCKMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_info, LAYOUT_ACTIVITYMERCHANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_goods, LAYOUT_ACTIVITYMODIFYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_bargain, LAYOUT_ACTIVITYNEWBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_success, LAYOUT_ACTIVITYORDERPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_release_goods, LAYOUT_ACTIVITYRERELEASEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_game_picker, LAYOUT_ACTIVITYRECYCLEGAMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_goods, LAYOUT_ACTIVITYRECYCLEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_goods_result, LAYOUT_ACTIVITYRECYCLEGOODSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_goods, LAYOUT_ACTIVITYRELEASEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_goods_result, LAYOUT_ACTIVITYRELEASEGOODSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_type, LAYOUT_ACTIVITYSELLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_type_new, LAYOUT_ACTIVITYSELLTYPENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_goods_details, LAYOUT_ACTIVITYSELLERGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_region_picker, LAYOUT_ACTIVITYSERVERREGIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_release_details, LAYOUT_ACTIVITYWAITRELEASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xiaomi_release_goods, LAYOUT_ACTIVITYXIAOMIRELEASEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_stock, LAYOUT_DIALOGADDSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bargain_new, LAYOUT_DIALOGBARGAINNEW);
    // The resource name fagment_details_asset is used exactly as spelled here, in the tag literal,
    // in the exception text and in InnerLayoutIdLookup. Renaming the layout file therefore means
    // updating all four places together, or the resource id and the tag string stop agreeing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fagment_details_asset, LAYOUT_FAGMENTDETAILSASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_information, LAYOUT_FRAGMENTBASICINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_desc, LAYOUT_FRAGMENTDETAILSDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_group, LAYOUT_FRAGMENTDETAILSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_image, LAYOUT_FRAGMENTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_manage, LAYOUT_FRAGMENTGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_recycle_account, LAYOUT_GOODSACTIVITYRECYCLEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_combo_goods, LAYOUT_ITEMADDCOMBOGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_combo_goods_sku, LAYOUT_ITEMADDCOMBOGOODSSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asset_img_head, LAYOUT_ITEMASSETIMGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sold_list, LAYOUT_ITEMBOTTOMSOLDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_config_bottom_goods_siamese_number, LAYOUT_ITEMCONFIGBOTTOMGOODSSIAMESENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_config_siamese_number, LAYOUT_ITEMCONFIGSIAMESENUMBER);
    // As with the other names, item_dedtails_show_security must be spelled identically here, in
    // its switch case and in the reverse table, because lookups match the exact resource and tag
    // names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dedtails_show_security, LAYOUT_ITEMDEDTAILSSHOWSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset, LAYOUT_ITEMDETAILSASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_horizontal_item, LAYOUT_ITEMDETAILSASSETIMAGHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_ratio_horizontal_item, LAYOUT_ITEMDETAILSASSETIMAGRATIOHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_ratio_square_item, LAYOUT_ITEMDETAILSASSETIMAGRATIOSQUAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_ratio_vertical_item, LAYOUT_ITEMDETAILSASSETIMAGRATIOVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_square_item, LAYOUT_ITEMDETAILSASSETIMAGSQUAREITEM);
    // The spelling item_details_asset_imag_vrtical_item is distinct from
    // item_details_asset_imag_ratio_vertical_item two lines up, and both are separate layouts with
    // separate local numbers (55 and 53).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_imag_vrtical_item, LAYOUT_ITEMDETAILSASSETIMAGVRTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_label, LAYOUT_ITEMDETAILSASSETLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_model_a_item, LAYOUT_ITEMDETAILSASSETMODELAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_model_b_item, LAYOUT_ITEMDETAILSASSETMODELBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_tab, LAYOUT_ITEMDETAILSASSETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_asset_top_tab, LAYOUT_ITEMDETAILSASSETTOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_describe_config, LAYOUT_ITEMDETAILSDESCRIBECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_category, LAYOUT_ITEMGOODSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_details_table, LAYOUT_ITEMGOODSDETAILSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_edit, LAYOUT_ITEMGOODSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage, LAYOUT_ITEMGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage_img_input, LAYOUT_ITEMGOODSMANAGEIMGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage_number_input, LAYOUT_ITEMGOODSMANAGENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage_price_input, LAYOUT_ITEMGOODSMANAGEPRICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage_text_input, LAYOUT_ITEMGOODSMANAGETEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage_unit_number, LAYOUT_ITEMGOODSMANAGEUNITNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_sift_select, LAYOUT_ITEMGOODSSIFTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_options, LAYOUT_ITEMLISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_list, LAYOUT_ITEMMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_combo_edit_goods, LAYOUT_ITEMMULTIPLECOMBOEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_goods_manage, LAYOUT_ITEMMYGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_groups, LAYOUT_ITEMOPTIONGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_feedback, LAYOUT_ITEMPROBLEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release_goods_result_cs, LAYOUT_ITEMRELEASEGOODSRESULTCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siamese_number, LAYOUT_ITEMSIAMESENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siamese_number_x, LAYOUT_ITEMSIAMESENUMBERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_cdk, LAYOUT_ITEMSTOCKCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trading_group, LAYOUT_ITEMTRADINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_filter, LAYOUT_STOCKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_time_filter, LAYOUT_STOCKTIMEFILTER);
    // After this put the table holds 86 entries, one for each LAYOUT_ constant, and nothing writes
    // to it afterwards, so concurrent reads after class initialisation see a fixed table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_time_filter_item, LAYOUT_STOCKTIMEFILTERITEM);
  }

  /**
   * Builds the binding for a single-rooted view. The resource id is translated to a local number;
   * a result of 0 means the layout belongs elsewhere, and the method returns null. Otherwise, the
   * root view must carry a tag equal to "layout/<name>_0" for that same layout. For example,
   * R.layout.item_stock_cdk translates to 82, which no case in the first switch matches, so
   * internalGetViewDataBinding1 checks the tag against "layout/item_stock_cdk_0" and then
   * constructs ItemStockCdkBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or any id never put into the table, comes back as 0 here
    // rather than raising an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are owned by this mapper; the tag check below is skipped entirely for
    // foreign layouts, so a tagless view from another module still just gets null.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is compared in whichever case runs, including in
      // the second method, which receives it as a parameter instead of reading it again.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, with a RuntimeException rather than
      // IllegalArgumentException. Without this check each case would compare against null and
      // throw its own IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a new binding or throws, so control leaves the
      // switch only for numbers with no case here, which are 51 to 86.
      switch(localizedLayoutId) {
        // For example, R.layout.activity_agent_order_tip maps to 1, which lands in this case. The
        // view is accepted only if its tag is exactly "layout/activity_agent_order_tip_0", and
        // then a new ActivityAgentOrderTipBindingImpl is built over the given component and view.
        case  LAYOUT_ACTIVITYAGENTORDERTIP: {
          // The literal is on the left of equals, so a tag that is not a String (an Integer, say)
          // simply fails the comparison and leads to the throw below, rather than causing a
          // ClassCastException.
          if ("layout/activity_agent_order_tip_0".equals(tag)) {
            return new ActivityAgentOrderTipBindingImpl(component, view);
          }
          // Reached when the view's tag names a different layout than the resource id passed in,
          // for example a view inflated from activity_bargain being offered with the id for
          // activity_agent_order_tip. The received tag is placed in the message so the mismatch
          // shows in the stack trace.
          throw new IllegalArgumentException("The tag for activity_agent_order_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARGAIN: {
          if ("layout/activity_bargain_0".equals(tag)) {
            return new ActivityBargainBindingImpl(component, view);
          }
          // Exact equality keeps this layout apart from activity_bargain_success in the next case:
          // neither tag "layout/activity_bargain_0" nor "layout/activity_bargain_success_0"
          // satisfies the other's check.
          throw new IllegalArgumentException("The tag for activity_bargain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARGAINSUCCESS: {
          if ("layout/activity_bargain_success_0".equals(tag)) {
            return new ActivityBargainSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bargain_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGSIAMESENUMBER: {
          if ("layout/activity_config_siamese_number_0".equals(tag)) {
            return new ActivityConfigSiameseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_siamese_number is invalid. Received: " + tag);
        }
        // The local number here is 5, and the accepted tag ends in "_2_0"; a view from
        // activity_create_order_3 (number 6) carries "layout/activity_create_order_3_0" and is
        // rejected by this case.
        case  LAYOUT_ACTIVITYCREATEORDER2: {
          if ("layout/activity_create_order_2_0".equals(tag)) {
            return new ActivityCreateOrder2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDER3: {
          if ("layout/activity_create_order_3_0".equals(tag)) {
            return new ActivityCreateOrder3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDERBARGAIN: {
          if ("layout/activity_create_order_bargain_0".equals(tag)) {
            return new ActivityCreateOrderBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order_bargain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECENTER: {
          if ("layout/activity_game_center_0".equals(tag)) {
            return new ActivityGameCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEPICKER: {
          if ("layout/activity_game_picker_0".equals(tag)) {
            return new ActivityGamePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEPICKERSELECT: {
          if ("layout/activity_game_picker_select_0".equals(tag)) {
            return new ActivityGamePickerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_picker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSCATEGORY: {
          if ("layout/activity_goods_category_0".equals(tag)) {
            return new ActivityGoodsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILS: {
          if ("layout/activity_goods_details_0".equals(tag)) {
            return new ActivityGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSMANAGE: {
          if ("layout/activity_goods_manage_0".equals(tag)) {
            return new ActivityGoodsManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSTOCKMANAGE: {
          if ("layout/activity_goods_stock_manage_0".equals(tag)) {
            return new ActivityGoodsStockManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_stock_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTINFO: {
          if ("layout/activity_merchant_info_0".equals(tag)) {
            return new ActivityMerchantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYGOODS: {
          if ("layout/activity_modify_goods_0".equals(tag)) {
            return new ActivityModifyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBARGAIN: {
          if ("layout/activity_new_bargain_0".equals(tag)) {
            return new ActivityNewBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_bargain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYSUCCESS: {
          if ("layout/activity_order_pay_success_0".equals(tag)) {
            return new ActivityOrderPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRERELEASEGOODS: {
          if ("layout/activity_re_release_goods_0".equals(tag)) {
            return new ActivityReReleaseGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_release_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEGAMEPICKER: {
          if ("layout/activity_recycle_game_picker_0".equals(tag)) {
            return new ActivityRecycleGamePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_game_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEGOODS: {
          if ("layout/activity_recycle_goods_0".equals(tag)) {
            return new ActivityRecycleGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEGOODSRESULT: {
          if ("layout/activity_recycle_goods_result_0".equals(tag)) {
            return new ActivityRecycleGoodsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_goods_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEGOODS: {
          if ("layout/activity_release_goods_0".equals(tag)) {
            return new ActivityReleaseGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEGOODSRESULT: {
          if ("layout/activity_release_goods_result_0".equals(tag)) {
            return new ActivityReleaseGoodsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_goods_result is invalid. Received: " + tag);
        }
        // activity_sell_type (26) and activity_sell_type_new (27) share a prefix, but because the
        // match is whole-string, a view tagged "layout/activity_sell_type_new_0" cannot be bound
        // through this case.
        case  LAYOUT_ACTIVITYSELLTYPE: {
          if ("layout/activity_sell_type_0".equals(tag)) {
            return new ActivitySellTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLTYPENEW: {
          if ("layout/activity_sell_type_new_0".equals(tag)) {
            return new ActivitySellTypeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell_type_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERGOODSDETAILS: {
          if ("layout/activity_seller_goods_details_0".equals(tag)) {
            return new ActivitySellerGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERREGIONPICKER: {
          if ("layout/activity_server_region_picker_0".equals(tag)) {
            return new ActivityServerRegionPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_region_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITRELEASEDETAILS: {
          if ("layout/activity_wait_release_details_0".equals(tag)) {
            return new ActivityWaitReleaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_release_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIAOMIRELEASEGOODS: {
          if ("layout/activity_xiaomi_release_goods_0".equals(tag)) {
            return new ActivityXiaomiReleaseGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiaomi_release_goods is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same rule as activities: a positive local number, a non-null
        // tag, and an exact tag match before the binding class is constructed.
        case  LAYOUT_DIALOGADDSTOCK: {
          if ("layout/dialog_add_stock_0".equals(tag)) {
            return new DialogAddStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARGAINNEW: {
          if ("layout/dialog_bargain_new_0".equals(tag)) {
            return new DialogBargainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain_new is invalid. Received: " + tag);
        }
        // The case label, tag literal and message all use the fagment_details_asset spelling,
        // matching the key in INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_FAGMENTDETAILSASSET: {
          if ("layout/fagment_details_asset_0".equals(tag)) {
            return new FagmentDetailsAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fagment_details_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICINFORMATION: {
          if ("layout/fragment_basic_information_0".equals(tag)) {
            return new FragmentBasicInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_information is invalid. Received: " + tag);
        }
        // fragment_buy maps to 36; like every case in this switch, it never returns null, so a
        // caller that gets null from this method can be sure the layout id was not registered
        // here.
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSDESC: {
          if ("layout/fragment_details_desc_0".equals(tag)) {
            return new FragmentDetailsDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSGROUP: {
          if ("layout/fragment_details_group_0".equals(tag)) {
            return new FragmentDetailsGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSIMAGE: {
          if ("layout/fragment_details_image_0".equals(tag)) {
            return new FragmentDetailsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSMANAGE: {
          if ("layout/fragment_goods_manage_0".equals(tag)) {
            return new FragmentGoodsManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSACTIVITYRECYCLEACCOUNT: {
          if ("layout/goods_activity_recycle_account_0".equals(tag)) {
            return new GoodsActivityRecycleAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_recycle_account is invalid. Received: " + tag);
        }
        // item_add_combo_goods (42) and item_add_combo_goods_sku (43) are separate layouts with
        // separate binding classes; the shorter tag is not accepted by the longer name's case, or
        // the reverse.
        case  LAYOUT_ITEMADDCOMBOGOODS: {
          if ("layout/item_add_combo_goods_0".equals(tag)) {
            return new ItemAddComboGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_combo_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCOMBOGOODSSKU: {
          if ("layout/item_add_combo_goods_sku_0".equals(tag)) {
            return new ItemAddComboGoodsSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_combo_goods_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETIMGHEAD: {
          if ("layout/item_asset_img_head_0".equals(tag)) {
            return new ItemAssetImgHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_img_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSOLDLIST: {
          if ("layout/item_bottom_sold_list_0".equals(tag)) {
            return new ItemBottomSoldListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sold_list is invalid. Received: " + tag);
        }
        // The two siamese-number config layouts, 46 and 47, differ only by the "bottom_goods" part
        // of the name, and each case accepts only its own full tag string.
        case  LAYOUT_ITEMCONFIGBOTTOMGOODSSIAMESENUMBER: {
          if ("layout/item_config_bottom_goods_siamese_number_0".equals(tag)) {
            return new ItemConfigBottomGoodsSiameseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_bottom_goods_siamese_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGSIAMESENUMBER: {
          if ("layout/item_config_siamese_number_0".equals(tag)) {
            return new ItemConfigSiameseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_siamese_number is invalid. Received: " + tag);
        }
        // The tag literal keeps the dedtails spelling of the layout name, so a view inflated from
        // that file carries a tag that matches this string exactly.
        case  LAYOUT_ITEMDEDTAILSSHOWSECURITY: {
          if ("layout/item_dedtails_show_security_0".equals(tag)) {
            return new ItemDedtailsShowSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dedtails_show_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSASSET: {
          if ("layout/item_details_asset_0".equals(tag)) {
            return new ItemDetailsAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_asset is invalid. Received: " + tag);
        }
        // This is the last case of the first switch (number 50). If a new layout were numbered 50
        // or below without a case here, control would fall through to internalGetViewDataBinding1,
        // find no case, and return null instead of throwing.
        case  LAYOUT_ITEMDETAILSASSETIMAGHORIZONTALITEM: {
          if ("layout/item_details_asset_imag_horizontal_item_0".equals(tag)) {
            return new ItemDetailsAssetImagHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_asset_imag_horizontal_item is invalid. Received: " + tag);
        }
      }
      // Layout ids above 50 are resolved by the second lookup method.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, so null tells the
    // caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Second half of the single-view lookup, covering local numbers 51 to 86. The caller has already
   * rejected a null tag and passes the tag it read, so this method does not read the view's tag
   * again. For example, R.layout.stock_filter maps to 84, which arrives here, and a tag of
   * "layout/stock_filter_0" produces a StockFilterBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case below returns or throws; only a number with no case here leaves the switch.
    switch(localizedLayoutId) {
      // Number 51 is the first value served here; it is the layout
      // item_details_asset_imag_ratio_horizontal_item, which sits next to the plain horizontal
      // layout (number 50) handled in the first switch.
      case  LAYOUT_ITEMDETAILSASSETIMAGRATIOHORIZONTALITEM: {
        if ("layout/item_details_asset_imag_ratio_horizontal_item_0".equals(tag)) {
          return new ItemDetailsAssetImagRatioHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_imag_ratio_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETIMAGRATIOSQUAREITEM: {
        if ("layout/item_details_asset_imag_ratio_square_item_0".equals(tag)) {
          return new ItemDetailsAssetImagRatioSquareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_imag_ratio_square_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETIMAGRATIOVERTICALITEM: {
        if ("layout/item_details_asset_imag_ratio_vertical_item_0".equals(tag)) {
          return new ItemDetailsAssetImagRatioVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_imag_ratio_vertical_item is invalid. Received: " + tag);
      }
      // item_details_asset_imag_square_item (54) and item_details_asset_imag_ratio_square_item
      // (52) are distinct layouts, and each case matches only its own complete tag.
      case  LAYOUT_ITEMDETAILSASSETIMAGSQUAREITEM: {
        if ("layout/item_details_asset_imag_square_item_0".equals(tag)) {
          return new ItemDetailsAssetImagSquareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_imag_square_item is invalid. Received: " + tag);
      }
      // The tag literal keeps the vrtical spelling used by the layout name, and it is unrelated to
      // the ratio_vertical case at 53 above.
      case  LAYOUT_ITEMDETAILSASSETIMAGVRTICALITEM: {
        if ("layout/item_details_asset_imag_vrtical_item_0".equals(tag)) {
          return new ItemDetailsAssetImagVrticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_imag_vrtical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETLABEL: {
        if ("layout/item_details_asset_label_0".equals(tag)) {
          return new ItemDetailsAssetLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_label is invalid. Received: " + tag);
      }
      // The model_a and model_b layouts (57 and 58) differ by a single letter in the tag, which
      // the whole-string comparison distinguishes.
      case  LAYOUT_ITEMDETAILSASSETMODELAITEM: {
        if ("layout/item_details_asset_model_a_item_0".equals(tag)) {
          return new ItemDetailsAssetModelAItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_model_a_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETMODELBITEM: {
        if ("layout/item_details_asset_model_b_item_0".equals(tag)) {
          return new ItemDetailsAssetModelBItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_model_b_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETTAB: {
        if ("layout/item_details_asset_tab_0".equals(tag)) {
          return new ItemDetailsAssetTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSASSETTOPTAB: {
        if ("layout/item_details_asset_top_tab_0".equals(tag)) {
          return new ItemDetailsAssetTopTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_asset_top_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSDESCRIBECONFIG: {
        if ("layout/item_details_describe_config_0".equals(tag)) {
          return new ItemDetailsDescribeConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_describe_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSCATEGORY: {
        if ("layout/item_goods_category_0".equals(tag)) {
          return new ItemGoodsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDETAILSTABLE: {
        if ("layout/item_goods_details_table_0".equals(tag)) {
          return new ItemGoodsDetailsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_details_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSEDIT: {
        if ("layout/item_goods_edit_0".equals(tag)) {
          return new ItemGoodsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_edit is invalid. Received: " + tag);
      }
      // item_goods_manage (65) is a prefix of the five input layouts that follow (66 to 70);
      // because equals compares the whole string, a view tagged
      // "layout/item_goods_manage_img_input_0" is rejected here and bound only by its own case.
      case  LAYOUT_ITEMGOODSMANAGE: {
        if ("layout/item_goods_manage_0".equals(tag)) {
          return new ItemGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMANAGEIMGINPUT: {
        if ("layout/item_goods_manage_img_input_0".equals(tag)) {
          return new ItemGoodsManageImgInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage_img_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMANAGENUMBERINPUT: {
        if ("layout/item_goods_manage_number_input_0".equals(tag)) {
          return new ItemGoodsManageNumberInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage_number_input is invalid. Received: " + tag);
      }
      // A view inflated from item_goods_manage_number_input but passed with the price-input
      // resource id lands in this case and throws, with its real tag in the message.
      case  LAYOUT_ITEMGOODSMANAGEPRICEINPUT: {
        if ("layout/item_goods_manage_price_input_0".equals(tag)) {
          return new ItemGoodsManagePriceInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage_price_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMANAGETEXTINPUT: {
        if ("layout/item_goods_manage_text_input_0".equals(tag)) {
          return new ItemGoodsManageTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMANAGEUNITNUMBER: {
        if ("layout/item_goods_manage_unit_number_0".equals(tag)) {
          return new ItemGoodsManageUnitNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage_unit_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSSIFTSELECT: {
        if ("layout/item_goods_sift_select_0".equals(tag)) {
          return new ItemGoodsSiftSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_sift_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTOPTIONS: {
        if ("layout/item_list_options_0".equals(tag)) {
          return new ItemListOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTLIST: {
        if ("layout/item_merchant_list_0".equals(tag)) {
          return new ItemMerchantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPLECOMBOEDITGOODS: {
        if ("layout/item_multiple_combo_edit_goods_0".equals(tag)) {
          return new ItemMultipleComboEditGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_combo_edit_goods is invalid. Received: " + tag);
      }
      // item_my_goods_manage (75) and item_goods_manage (65) are separate entries; the "my_" part
      // makes their tags different strings.
      case  LAYOUT_ITEMMYGOODSMANAGE: {
        if ("layout/item_my_goods_manage_0".equals(tag)) {
          return new ItemMyGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPS: {
        if ("layout/item_option_groups_0".equals(tag)) {
          return new ItemOptionGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROBLEMFEEDBACK: {
        if ("layout/item_problem_feedback_0".equals(tag)) {
          return new ItemProblemFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_problem_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELEASEGOODSRESULTCS: {
        if ("layout/item_release_goods_result_cs_0".equals(tag)) {
          return new ItemReleaseGoodsResultCsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release_goods_result_cs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTAG: {
        if ("layout/item_search_tag_0".equals(tag)) {
          return new ItemSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
      }
      // item_siamese_number (80) and item_siamese_number_x (81) differ only by the "_x" before the
      // "_0" suffix, and each case accepts only its own tag.
      case  LAYOUT_ITEMSIAMESENUMBER: {
        if ("layout/item_siamese_number_0".equals(tag)) {
          return new ItemSiameseNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_siamese_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIAMESENUMBERX: {
        if ("layout/item_siamese_number_x_0".equals(tag)) {
          return new ItemSiameseNumberXBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_siamese_number_x is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKCDK: {
        if ("layout/item_stock_cdk_0".equals(tag)) {
          return new ItemStockCdkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_cdk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADINGGROUP: {
        if ("layout/item_trading_group_0".equals(tag)) {
          return new ItemTradingGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trading_group is invalid. Received: " + tag);
      }
      // Unlike most names here, the three stock layouts carry no activity, fragment or item
      // prefix; the tag is still "layout/" plus the resource name plus "_0".
      case  LAYOUT_STOCKFILTER: {
        if ("layout/stock_filter_0".equals(tag)) {
          return new StockFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_filter is invalid. Received: " + tag);
      }
      // stock_time_filter (85) is a prefix of stock_time_filter_item (86), and exact matching
      // keeps a view from either layout out of the other's case.
      case  LAYOUT_STOCKTIMEFILTER: {
        if ("layout/stock_time_filter_0".equals(tag)) {
          return new StockTimeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_time_filter is invalid. Received: " + tag);
      }
      // Number 86 is the highest local number and the last case; every number from 51 to 86 has a
      // case in this switch.
      case  LAYOUT_STOCKTIMEFILTERITEM: {
        if ("layout/stock_time_filter_item_0".equals(tag)) {
          return new StockTimeFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_time_filter_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number with no case in either switch. Called from getDataBinder
    // with numbers 51 to 86, all of which have cases, so this line is reached only if a new number
    // is added to the table without a matching case.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. After the same lookup and tag check
   * as the single-view method, every path that does not throw returns null, so no binding is built
   * here for any layout. The only visible effect is a RuntimeException for an owned layout whose
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty check comes first so that views[0] below cannot throw a
    // NullPointerException or ArrayIndexOutOfBoundsException; an empty array is answered with
    // null, like a foreign layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method, so a foreign resource id yields 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views after index 0 are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for null or empty input, for foreign layouts, and for owned layouts with a tagged
    // first view alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id of the layout that produced it.
   * For example, "layout/item_search_tag_0" returns R.layout.item_search_tag, while a tag from
   * another module, a misspelled tag, or null returns 0, which callers can read as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answering null with 0 here also avoids touching InnerLayoutIdLookup, so a null tag does not
    // trigger that class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that class's initialisation, which fills
    // the map, so the table is built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns a null Integer for an unknown key, and unboxing it directly would throw
    // NullPointerException, so the null case is turned into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. With the two entries in InnerBrLookup, 0 gives
   * "_all", 1 gives "viewModel", and any other id gives null, because SparseArray.get returns null
   * for a missing key; callers must allow for that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module's layouts rely on: the base adapters, six other com.evsatro
   * and me.tatarka modules, and their subpackages. Each call creates new instances and a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the nine mappers added below, so the list does not need to
    // grow.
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
   * Holder class for the variable-name table. As a nested static class it is initialised on the
   * first access to sKeys, which here happens only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids and values are their names; the capacity of 2 fits exactly the
     * two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all", the first of the two entries convertBrIdToString can return.
      sKeys.put(0, "_all");
      // Id 1 is the only other variable name known to this mapper; an id of 2 or more is not in
      // the table.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource table used by getLayoutId. Being nested and static, it is
   * initialised only on first access to sKeys, so the 86 string keys are created only if a tag is
   * actually resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 86, HashMap rounds its table up to 128 buckets with a resize
     * threshold of 96 (128 × 0.75), so all 86 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Each key must equal, character for character, the tag literal in the matching switch case.
      // If the two differed, getLayoutId would resolve the tag to a resource id whose case then
      // rejects that same tag with an IllegalArgumentException.
      sKeys.put("layout/activity_agent_order_tip_0", R.layout.activity_agent_order_tip);
      sKeys.put("layout/activity_bargain_0", R.layout.activity_bargain);
      sKeys.put("layout/activity_bargain_success_0", R.layout.activity_bargain_success);
      sKeys.put("layout/activity_config_siamese_number_0", R.layout.activity_config_siamese_number);
      // As in the forward table, the digit belongs to the name: the key ends in "_2_0" and maps to
      // R.layout.activity_create_order_2.
      sKeys.put("layout/activity_create_order_2_0", R.layout.activity_create_order_2);
      sKeys.put("layout/activity_create_order_3_0", R.layout.activity_create_order_3);
      sKeys.put("layout/activity_create_order_bargain_0", R.layout.activity_create_order_bargain);
      sKeys.put("layout/activity_game_center_0", R.layout.activity_game_center);
      sKeys.put("layout/activity_game_picker_0", R.layout.activity_game_picker);
      sKeys.put("layout/activity_game_picker_select_0", R.layout.activity_game_picker_select);
      sKeys.put("layout/activity_goods_category_0", R.layout.activity_goods_category);
      sKeys.put("layout/activity_goods_details_0", R.layout.activity_goods_details);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_goods_manage_0", R.layout.activity_goods_manage);
      sKeys.put("layout/activity_goods_stock_manage_0", R.layout.activity_goods_stock_manage);
      sKeys.put("layout/activity_merchant_info_0", R.layout.activity_merchant_info);
      sKeys.put("layout/activity_modify_goods_0", R.layout.activity_modify_goods);
      sKeys.put("layout/activity_new_bargain_0", R.layout.activity_new_bargain);
      sKeys.put("layout/activity_order_pay_success_0", R.layout.activity_order_pay_success);
      sKeys.put("layout/activity_re_release_goods_0", R.layout.activity_re_release_goods);
      sKeys.put("layout/activity_recycle_game_picker_0", R.layout.activity_recycle_game_picker);
      sKeys.put("layout/activity_recycle_goods_0", R.layout.activity_recycle_goods);
      sKeys.put("layout/activity_recycle_goods_result_0", R.layout.activity_recycle_goods_result);
      sKeys.put("layout/activity_release_goods_0", R.layout.activity_release_goods);
      sKeys.put("layout/activity_release_goods_result_0", R.layout.activity_release_goods_result);
      sKeys.put("layout/activity_sell_type_0", R.layout.activity_sell_type);
      sKeys.put("layout/activity_sell_type_new_0", R.layout.activity_sell_type_new);
      sKeys.put("layout/activity_seller_goods_details_0", R.layout.activity_seller_goods_details);
      sKeys.put("layout/activity_server_region_picker_0", R.layout.activity_server_region_picker);
      sKeys.put("layout/activity_wait_release_details_0", R.layout.activity_wait_release_details);
      sKeys.put("layout/activity_xiaomi_release_goods_0", R.layout.activity_xiaomi_release_goods);
      sKeys.put("layout/dialog_add_stock_0", R.layout.dialog_add_stock);
      sKeys.put("layout/dialog_bargain_new_0", R.layout.dialog_bargain_new);
      // The key keeps the fagment spelling, matching both the resource name it maps to and the
      // literal in its switch case.
      sKeys.put("layout/fagment_details_asset_0", R.layout.fagment_details_asset);
      sKeys.put("layout/fragment_basic_information_0", R.layout.fragment_basic_information);
      sKeys.put("layout/fragment_buy_0", R.layout.fragment_buy);
      sKeys.put("layout/fragment_details_desc_0", R.layout.fragment_details_desc);
      sKeys.put("layout/fragment_details_group_0", R.layout.fragment_details_group);
      sKeys.put("layout/fragment_details_image_0", R.layout.fragment_details_image);
      sKeys.put("layout/fragment_goods_manage_0", R.layout.fragment_goods_manage);
      sKeys.put("layout/goods_activity_recycle_account_0", R.layout.goods_activity_recycle_account);
      sKeys.put("layout/item_add_combo_goods_0", R.layout.item_add_combo_goods);
      sKeys.put("layout/item_add_combo_goods_sku_0", R.layout.item_add_combo_goods_sku);
      sKeys.put("layout/item_asset_img_head_0", R.layout.item_asset_img_head);
      sKeys.put("layout/item_bottom_sold_list_0", R.layout.item_bottom_sold_list);
      sKeys.put("layout/item_config_bottom_goods_siamese_number_0", R.layout.item_config_bottom_goods_siamese_number);
      sKeys.put("layout/item_config_siamese_number_0", R.layout.item_config_siamese_number);
      sKeys.put("layout/item_dedtails_show_security_0", R.layout.item_dedtails_show_security);
      // item_details_asset_0 and the longer item_details_asset_... keys that follow are separate
      // map keys; HashMap compares whole strings, so a shorter key never matches a longer tag.
      sKeys.put("layout/item_details_asset_0", R.layout.item_details_asset);
      sKeys.put("layout/item_details_asset_imag_horizontal_item_0", R.layout.item_details_asset_imag_horizontal_item);
      sKeys.put("layout/item_details_asset_imag_ratio_horizontal_item_0", R.layout.item_details_asset_imag_ratio_horizontal_item);
      sKeys.put("layout/item_details_asset_imag_ratio_square_item_0", R.layout.item_details_asset_imag_ratio_square_item);
      sKeys.put("layout/item_details_asset_imag_ratio_vertical_item_0", R.layout.item_details_asset_imag_ratio_vertical_item);
      sKeys.put("layout/item_details_asset_imag_square_item_0", R.layout.item_details_asset_imag_square_item);
      sKeys.put("layout/item_details_asset_imag_vrtical_item_0", R.layout.item_details_asset_imag_vrtical_item);
      sKeys.put("layout/item_details_asset_label_0", R.layout.item_details_asset_label);
      sKeys.put("layout/item_details_asset_model_a_item_0", R.layout.item_details_asset_model_a_item);
      sKeys.put("layout/item_details_asset_model_b_item_0", R.layout.item_details_asset_model_b_item);
      sKeys.put("layout/item_details_asset_tab_0", R.layout.item_details_asset_tab);
      sKeys.put("layout/item_details_asset_top_tab_0", R.layout.item_details_asset_top_tab);
      sKeys.put("layout/item_details_describe_config_0", R.layout.item_details_describe_config);
      sKeys.put("layout/item_goods_category_0", R.layout.item_goods_category);
      sKeys.put("layout/item_goods_details_table_0", R.layout.item_goods_details_table);
      sKeys.put("layout/item_goods_edit_0", R.layout.item_goods_edit);
      sKeys.put("layout/item_goods_manage_0", R.layout.item_goods_manage);
      sKeys.put("layout/item_goods_manage_img_input_0", R.layout.item_goods_manage_img_input);
      sKeys.put("layout/item_goods_manage_number_input_0", R.layout.item_goods_manage_number_input);
      sKeys.put("layout/item_goods_manage_price_input_0", R.layout.item_goods_manage_price_input);
      sKeys.put("layout/item_goods_manage_text_input_0", R.layout.item_goods_manage_text_input);
      sKeys.put("layout/item_goods_manage_unit_number_0", R.layout.item_goods_manage_unit_number);
      sKeys.put("layout/item_goods_sift_select_0", R.layout.item_goods_sift_select);
      sKeys.put("layout/item_list_options_0", R.layout.item_list_options);
      sKeys.put("layout/item_merchant_list_0", R.layout.item_merchant_list);
      sKeys.put("layout/item_multiple_combo_edit_goods_0", R.layout.item_multiple_combo_edit_goods);
      sKeys.put("layout/item_my_goods_manage_0", R.layout.item_my_goods_manage);
      sKeys.put("layout/item_option_groups_0", R.layout.item_option_groups);
      sKeys.put("layout/item_problem_feedback_0", R.layout.item_problem_feedback);
      sKeys.put("layout/item_release_goods_result_cs_0", R.layout.item_release_goods_result_cs);
      sKeys.put("layout/item_search_tag_0", R.layout.item_search_tag);
      // Both siamese-number keys, with and without "_x", are stored; each resolves to its own
      // resource id.
      sKeys.put("layout/item_siamese_number_0", R.layout.item_siamese_number);
      sKeys.put("layout/item_siamese_number_x_0", R.layout.item_siamese_number_x);
      sKeys.put("layout/item_stock_cdk_0", R.layout.item_stock_cdk);
      sKeys.put("layout/item_trading_group_0", R.layout.item_trading_group);
      sKeys.put("layout/stock_filter_0", R.layout.stock_filter);
      sKeys.put("layout/stock_time_filter_0", R.layout.stock_time_filter);
      // After this put the map holds 86 keys, one for each LAYOUT_ constant and each entry of
      // INTERNAL_LAYOUT_ID_LOOKUP, and nothing modifies it afterwards.
      sKeys.put("layout/stock_time_filter_item_0", R.layout.stock_time_filter_item);
    }
  }
}
