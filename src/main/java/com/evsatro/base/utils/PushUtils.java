/*
 * Turns a push notification's JSON payload into tracking events and an in-app navigation.
 * landingPageJumps first hands the raw string to pushBuriedPoint for the policy click hit. It then
 * parses the string itself to report exposure and a touch-or-ignore event keyed by eventId.
 * Finally it reads jumpPage: type 1 maps path either to an ARouter route or to a home tab index
 * kept in the shared static homeIndex, and type 2 passes path to OutLinkUtils. All of these steps
 * run inside one try block, so a malformed field silently stops processing where it fails, after
 * whatever tracking calls already ran.
 */
package com.evsatro.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;

public class PushUtils {

    // 首页索引
    public static int homeIndex = 0;

    /**
     * Values the jumpPage path is matched against; a matched path does not always open a route of
     * the same name, e.g. /sell/goods opens /goods/SellerType and /games opens the game picker.
     */
    private static final class RoutePaths {
        static final String HOME = "/home";
        static final String MY = "/my";
        static final String GAMES = "/games";
        static final String MESSAGES = "/message";
        static final String ORDER_CENTER = "/order/OrderCenter";
        static final String SELLER_ORDER_LIST = "/order/SellerOrderList";
        static final String SELL_GOODS = "/sell/goods";
        static final String GOODS_DETAILS = "/goods/GoodsDetails";
        static final String GOODS_GENERAL_DETAILS = "/goods/generalGoodsDetails";
        static final String GOODS_LIST = "/goods/GoodsList";
        static final String GOODS_MANAGE = "/goods/SellerCenter";
        static final String COLLECTION = "/other/Collection";
        static final String COUPON = "/other/coupon";
        static final String CLOCK_IN = "/user/ClockIn";
    }

    /**
     * Field names read from the payload; paramKey and paramValue are the two fields of each
     * jumpPage params entry, and goodsNo, gameId and goodsCatalogueId are the paramKey values
     * searched for.
     */
    private static final class JsonKeys {
        static final String EVENT_ID = "eventId";
        static final String PUSH_TIME_MILLS = "pushTimeMills";
        static final String JUMP_PAGE = "jumpPage";
        static final String TYPE = "type";
        static final String PATH = "path";
        static final String PARAMS = "params";
        static final String PARAM_KEY = "paramKey";
        static final String PARAM_VALUE = "paramValue";
        static final String GOODS_NO = "goodsNo";
        static final String GAME_ID = "gameId";
        static final String POLICY_ID = "policyId";
        static final String POLICY_NAME = "policyName";
        static final String GOODS_CATALOGUE_ID = "goodsCatalogueId";
    }

    /**
     * Returns at once on an empty string; otherwise it never throws, because every exception from
     * parsing, tracking or navigation is swallowed by the outer catch.
     */
    public static void landingPageJumps(String pushString) {
        MLog.e("推送数据====" + pushString);
        
        if (StringUtils.isEmpty(pushString)) {
            return;
        }

        try {
            // 推送埋点
            pushBuriedPoint(pushString);
            
            // The payload is parsed again here because pushBuriedPoint parses its own copy; if
            // pushBuriedPoint throws, control jumps straight to the catch and none of the steps
            // below run.
            JSONObject pushJsonObject = JSONObject.parseObject(pushString);
            // Stays empty when the payload has no eventId, and that same value is then passed to
            // the timing event below.
            String eventId = "";
            
            // 通知曝光
            if (pushJsonObject.containsKey(JsonKeys.EVENT_ID)) {
                eventId = pushJsonObject.getString(JsonKeys.EVENT_ID);
                // Exposure is reported whenever eventId is present, before and independent of the
                // timing check.
                NotificationEventTracker.stationNotifyEvent("PUSH_EXPOSURE", eventId);
            }
            
            // 利用推送时间衡量PUSH_TOUCH和PUSH_IGNORE
            if (pushJsonObject.containsKey(JsonKeys.PUSH_TIME_MILLS)) {
                String pushTimeStr = pushJsonObject.getString(JsonKeys.PUSH_TIME_MILLS);
                long now = System.currentTimeMillis();
                // 30,000 ms: the window within which handling the push counts as a touch rather
                // than an ignore.
                long distance = 1000 * 30;
                // A non-numeric value throws here and ends processing before jumpPage is read, and
                // a time of zero or less sends neither event. Example: pushed at 1,000,000 ms and
                // handled at 1,040,000 ms gives a gap of 40,000 > 30,000, so PUSH_IGNORE is sent;
                // handled at 1,020,000 it sends PUSH_TOUCH.
                long pushTime = Long.parseLong(pushTimeStr);
                if (pushTime > 0) {
                    // 超过30秒
                    if (now - pushTime > distance) {
                        NotificationEventTracker.stationNotifyEvent("PUSH_IGNORE", eventId);
                    } else {
                        NotificationEventTracker.stationNotifyEvent("PUSH_TOUCH", eventId);
                    }
                }
            }
            
            // 跳转页面
            if (pushJsonObject.containsKey(JsonKeys.JUMP_PAGE)) {
                JSONObject jumpPageObject = pushJsonObject.getJSONObject(JsonKeys.JUMP_PAGE);
                if (jumpPageObject.containsKey(JsonKeys.TYPE)) {
                    // getInteger returns a boxed value, so a type key holding null fails on
                    // unboxing into int and the catch ends processing.
                    final int type = jumpPageObject.getInteger(JsonKeys.TYPE);
                    if (jumpPageObject.containsKey(JsonKeys.PATH)){
                        final String path = jumpPageObject.getString(JsonKeys.PATH);
                        // Only a non-empty path leads anywhere, and type values other than 1 and 2
                        // fall through with no effect.
                        if (path != null && !path.equals("")) {
                            // 1 内部功能跳转
                            if (type == 1) {
                                // 初始化参数
                                String goodsNo = "";
                                String goodsCatalogueId = "";
                                // Defaults used when params has no matching entry;
                                // goodsCatalogueId is reset per route below.
                                String gameId = "0";
                                // The string switch compares with equals; an unmatched path does
                                // nothing.
                                switch (path) {
                                    case RoutePaths.HOME:
                                        homeIndex = 0;
                                        break;
                                    case RoutePaths.MY:
                                        homeIndex = 4;
                                        break;
                                    case RoutePaths.GAMES:
                                        // 游戏选择
                                        ARouter.getInstance().build("/goods/gamePickerSelect")
                                                .withInt("jumpType", 0)
                                                .withBoolean("isBack", true)
                                                .withString("jumpFrom", "商品列表")
                                                .navigation();
                                        break;
                                    case RoutePaths.MESSAGES:
                                        homeIndex = 3;
                                        break;
                                    case RoutePaths.ORDER_CENTER:
                                        // 订单中心
                                        ARouter.getInstance().build("/order/OrderCenter").navigation();
                                        break;
                                    case RoutePaths.SELLER_ORDER_LIST:
                                        // 卖家订单
                                        ARouter.getInstance().build("/order/SellerOrderList").navigation();
                                        break;
                                    case RoutePaths.GOODS_MANAGE:
                                        // 卖家中心
                                        ARouter.getInstance().build("/goods/SellerCenter").navigation();
                                        break;
                                    case RoutePaths.COLLECTION:
                                        // 我的收藏
                                        ARouter.getInstance().build("/other/Collection").navigation();
                                        break;
                                    case RoutePaths.COUPON:
                                        // 优惠券列表页
                                        ARouter.getInstance().build("/other/coupon").navigation();
                                        break;
                                    case RoutePaths.CLOCK_IN:
                                        // 打卡
                                        ARouter.getInstance().build("/user/ClockIn").navigation();
                                        break;
                                    case RoutePaths.SELL_GOODS:
                                        // 出售入口
                                        ARouter.getInstance().build("/goods/SellerType").navigation();
                                        break;
                                    case RoutePaths.GOODS_LIST:
                                        // 游戏首页列表
                                        goodsCatalogueId = "0";
                                        if (jumpPageObject.containsKey(JsonKeys.PARAMS)) {
                                            JSONArray paramsArray = jumpPageObject.getJSONArray(JsonKeys.PARAMS);
                                            if (paramsArray!= null && paramsArray.size() > 0) {
                                                for (int j = 0; j < paramsArray.size(); j++) {
                                                    // When several entries share a key, the last one
                                                    // wins. An entry without paramKey yields null here,
                                                    // so the equals call throws and the catch ends
                                                    // processing without navigating.
                                                    if (paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_KEY).equals(JsonKeys.GAME_ID)) {
                                                        gameId = paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_VALUE);
                                                    }
                                                    if (paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_KEY).equals(JsonKeys.GOODS_CATALOGUE_ID)) {
                                                        goodsCatalogueId = paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_VALUE);
                                                    }
                                                }
                                            }
                                        }
                                        // An empty gameId, for example from an entry with an empty
                                        // paramValue, only resets homeIndex to 0 and returns
                                        // without opening a route.
                                        if (StringUtils.isEmpty(gameId)) {
                                            homeIndex = 0;
                                            return;
                                        }
                                        // Both values must be numeric strings, or parsing throws
                                        // into the catch. Example: params [{paramKey: gameId,
                                        // paramValue: 12}] opens the list with gameId 12 and
                                        // goodsCatalogueId 0.
                                        ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", Long.parseLong(gameId)).withInt("goodsCatalogueId", Integer.parseInt(goodsCatalogueId)).navigation();
                                        break;
                                    case RoutePaths.GOODS_DETAILS:
                                    // Both detail paths open the same /goods/GoodsDetails route.
                                    case RoutePaths.GOODS_GENERAL_DETAILS:
                                        // 商品详情
                                        // Without a goodsCatalogueId the account catalogue (6) is
                                        // used, as the detail route itself defaults.
                                        goodsCatalogueId = "6";
                                        if (jumpPageObject.containsKey(JsonKeys.PARAMS)) {
                                            JSONArray paramsArray = jumpPageObject.getJSONArray(JsonKeys.PARAMS);
                                            if (paramsArray!= null && paramsArray.size() > 0) {
                                                for (int j = 0; j < paramsArray.size(); j++) {
                                                    if (paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_KEY).equals(JsonKeys.GOODS_NO)) {
                                                        goodsNo = paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_VALUE);
                                                    }
                                                    if (paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_KEY).equals(JsonKeys.GOODS_CATALOGUE_ID)) {
                                                        goodsCatalogueId = paramsArray.getJSONObject(j).getString(JsonKeys.PARAM_VALUE);
                                                    }
                                                }
                                            }
                                        }
                                        // Without a non-empty goodsNo the handler only sets
                                        // homeIndex to 0 and returns.
                                        if (StringUtils.isEmpty(goodsNo)) {
                                            homeIndex = 0;
                                            return;
                                        }
                                        // Example: params [{paramKey: goodsNo, paramValue: A1}]
                                        // with no catalogue entry opens goodsNo A1 with
                                        // goodsCatalogueId 6; a non-numeric catalogue value throws
                                        // into the catch.
                                        ARouter.getInstance()
                                                .build("/goods/GoodsDetails")
                                                .withString("goodsNo", goodsNo)
                                                .withInt("goodsCatalogueId", Integer.parseInt(goodsCatalogueId))
                                                .withString("click_location","首页")
                                                .navigation();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            
                            // 2 外链跳转
                            if (type == 2) {
                                // 直接跳转 path地址
                                OutLinkUtils.jumpInSide(path,"");
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            // 忽略格式错误的推送数据
        }
    }

    /**
     * 推送埋点
     */
    public static void pushBuriedPoint(String pushString) {
        // Parses its own copy of the payload and sends the click hit only when both policyId and
        // policyName keys are present. When it is called directly rather than from
        // landingPageJumps, parse errors reach the caller.
        JSONObject pushJsonObject = JSONObject.parseObject(pushString);
        if (pushJsonObject.containsKey(JsonKeys.POLICY_ID)
           && pushJsonObject.containsKey(JsonKeys.POLICY_NAME)){
            String policyId = pushJsonObject.getString(JsonKeys.POLICY_ID);
            String policyName = pushJsonObject.getString(JsonKeys.POLICY_NAME);
            ConfigUtils.getInstance().pushClickHit(policyId,policyName);
        }
    }
}
