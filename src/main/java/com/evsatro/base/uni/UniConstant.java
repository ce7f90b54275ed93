/*
 * Holds string constants for the bundled uni-app package: its id, the package file name derived
 * from that id, a storage key name for its version, and page paths inside the package.
 */
package com.evsatro.base.uni;

/**
 * 常量
 */
public class UniConstant {
    public static final String BASE_WGT_ID              = "__UNI__0000000";        //appid
    /**
     * Built by appending ".wgt" to the id, so changing BASE_WGT_ID also changes this file name.
     */
    public static final String BASE_WGT_FILE_NAME              = BASE_WGT_ID+".wgt";
    public static final String WGT_VERSION_KEY              = "wgtVersionNumber";


    // uniapp页面路径
    public static final String HELP_CENTER   = "/pages/helpCenter/index";             //帮助中心
    public static final String CUSTOMER_SERVICE_CENTER   = "/pages/service/index";             //联系客服
    public static final String WALLET_ADDRESS  = "pages/wallet/index";                     //钱包页面
    public static final String RECHARGE_CENTER  = "/pages/recharge/index";                     //充值中心
    public static final String RECHARGE_HISTORY  = "/pages/recharge/list/index";                     //充值（订单）记录列表
    public static final String GOODS_LIST = "/pages/goods/list/index?gameId=";              //游戏商品列表，跟游戏id
}
