package com.evsatro.base.utils;

import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.pzlibrary.utils.PZBaseUtils;

/**
 * Names the modules share: stored values (SPUtils keys), monitor hit events
 * (MonitorHitUtils.clickBurialPoint), the third-party ids the app uses (WeChat's from the native
 * settings of PZBaseUtils), the articles of the agreements, and two flags of the running app.
 */
public class ConstantsTagUtils {

    // region stored values (SPUtils keys)
    public static final String OPEN_AD_KEY = "open_ad";
    public static final String OPEN_ID_KEY = "open_id";
    public static final String UNIOID_KEY = "union_id";
    public static final String DEVICE_INFORMATION = "device_information";
    public static final String GOODS_MANAGE_PUSH = "goods_manage_push";
    public static final String BARGAIN_NOT_REMIND = "bargain_not_remind";
    public static final String PROXY_PARENT_ONLY_ME_SWITCH_GOODS_MANAGE = "proxy_parent_only_me_goods_manage";
    public static final String PROXY_PARENT_ONLY_ME_SWITCH_SELLER_ORDER = "proxy_parent_only_me_seller_order";
    public static final String PROXY_PARENT_ONLY_ME_SWITCH_BUYER_ORDER = "proxy_parent_only_me_buyer_order";
    public static final String PROXY_PARENT_ONLY_ME_SWITCH_AFTER_SALE = "proxy_parent_only_me_after_sale";
    // endregion

    // region monitor hit events
    public static final String ENTER_HOMEPAGE = "enter_homepage";
    public static final String HOMEPAGE_BANNER = "homepage_banner";
    public static final String HOMEPAGE_BUY = "homepage_buy";
    public static final String HOMEPAGE_SELL = "homepage_sell";
    public static final String HOMEPAGE_MESSAGE = "homepage_message";
    public static final String HOMEPAGE_MINE = "homepage_mine";
    public static final String HOMEPAGE_BUY_ACCOUNT = "homepage_buy_account";
    public static final String HOMEPAGE_HELP_CENTER = "homepage_help_center";
    public static final String HOMEPAGE_RETRIEVE_CENTER = "homepage_retrieve_center";
    public static final String HOMEPAGE_SECURITY = "homepage_security";
    public static final String HOMEPAGE_SECURITY_CENTER = "homepage_security_center";
    public static final String HOMEPAGE_PROXY_GUARANTEE = "homepage_proxy_guarantee";
    public static final String PAGE_ADVERTS_TOUCH = "page_adverts_touch";
    public static final String PAGE_ADVERTS_SKIP = "page_adverts_skip";
    public static final String PAGE_DECORATION = "page_decoration";
    public static final String PAGE_DECORATION_PAGE = "page_decoration_page";
    public static final String GOODS_PAGE_GAME_ICON = "goods_page_game_icon";
    public static final String GOODS_PUBLISH_INTENTION = "goods_publish_intention";
    public static final String GOODS_EXPOSURE_NORMAL = "goods_exposure_normal";
    public static final String GOODS_EXPOSURE_CONFIDENCE_BUY = "goods_exposure_confidence_buy";
    public static final String GOODS_LISTING_CONSULT_REPLY = "goods_listing_consult_reply";
    public static final String CONFIDENCE_BUY_CONSULT_REPLY = "confidence_buy_consult_reply";
    public static final String CONFIDENCE_BUY_RELEASE_UNCHECK = "confidence_buy_release_uncheck";
    public static final String BUY_GAME = "buy_game";
    public static final String SEND_GOODS = "send_goods";
    public static final String GO_TO_RECOVERY = "go_to_recovery";
    public static final String PROXY_LIST_CONSULT_RECOVERY = "proxy_list_consult_recovery";
    public static final String CONSULT_SERVICE_GAME = "consult_service_game";
    public static final String MINE_CENTER_CONSULT = "mine_center_consult";
    public static final String NEWS_CONSULT_BUYER = "news_consult_buyer";
    public static final String NEWS_CONSULT_SELLER = "news_consult_seller";
    public static final String NEWS_NOTICE_DETAIL = "news_notice_detail";
    public static final String BARGAIN_CARD_BUY = "bargain_card_buy";
    public static final String BARGAIN_QUOTE_AGREE = "bargain_quote_agree";
    public static final String BARGAIN_QUOTE_CONSIDER = "bargain_quote_consider";
    public static final String BARGAIN_COUNTER_OFFER_AGREE = "bargain_counter_offer_agree";
    public static final String BARGAIN_COUNTER_OFFER_CONSIDER = "bargain_counter_offer_consider";
    public static final String BARGAIN_WECHAT_OFFICIAL_FOLLOW = "bargain_wechat_official_follow";
    // endregion

    /**
     * The browse start of an exposure click when none was measured: ExposureEventTracker then
     * takes the current time.
     */
    public static final long BROWSE_DURATION = 0L;

    /**
     * The public config key of the WeChat official account's settings.
     */
    public static final String WECHAT_OFFICIAL_GLOBAL_CONFIG = "wechat_official_global_config";

    /**
     * The IM user of the intelligent customer service robot.
     */
    public static final String ROBOT_ID = "robot";

    // region third-party ids and keys (settings of the native library; none is kept here)
    public static final String WX_APP_ID = PZBaseUtils.getWXAppId();
    public static final String WX_GH_APP_ID = PZBaseUtils.getWXAppId();
    public static final String WX_MINI_PROGRAM_ID = "";
    public static final String WX_GH_MINI_PROGRAM_ID = "";
    public static final String WX_GH_URL = UrlConstantConfig.getGhUrlWeb();
    public static final String DECRYPT_KEY = PZBaseUtils.getKey();
    public static final String DECRYPT_IV = PZBaseUtils.getAB();
    public static final String YM_KEY_ID = "";
    public static final String AUTH_SECRET = "";
    // endregion

    /**
     * Set while a push hit is on its way (ConfigUtils), so that it goes once.
     */
    public static boolean PUSH_HINT = false;

    /**
     * Set once the user closed the message notification bar, for the rest of the run.
     */
    public static boolean CLOSE_MESSAGE = false;

    private static final int PRIVACY_POLICY_ID = 8;
    private static final int USER_AGREEMENT_ID = 10;

    /**
     * The article of the privacy policy.
     */
    public static int getPrivacyId() {
        return PRIVACY_POLICY_ID;
    }

    /**
     * The article of the user agreement.
     */
    public static int getUserAgreementId() {
        return USER_AGREEMENT_ID;
    }
}
