/*
 * Maps one mutable environment switch, CURRENT, to the hosts, API bases, H5 pages, auth pages,
 * analytics URLs and IM keys the app uses. Each getter reads CURRENT when it is called and picks a
 * constant through an if-chain, so a change to CURRENT only affects later calls. An object that
 * stored a URL earlier, such as the RetrofitClient singleton, keeps the old one. The getters treat
 * environments differently: some fall back to a test value for everything except RELEASE, and
 * others fall back to a dev value. The H5 getters check a debug-only host cache first.
 */
package com.evsatro.core.http;

import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;
import com.evsatro.core.utils.AppUtils;
import com.evsatro.core.utils.DebugHelper;
import com.evsatro.core.utils.Utils;

public class UrlConstantConfig {

    /** 当前测试类型 */
    public static int CURRENT = 1;

    /**
     * 请求域名
     */
    public static final String RELEASE_API_HOST = "api.prod.example";
    public static final String PRE_RELEASE_API_HOST = "api.pre.example";

    /**
     * 敏感接口加密请求域名
     */
    public static final String RELEASE_SEC_API_HOST = "secapi.prod.example";
    public static final String PRE_RELEASE_SEC_API_HOST = "secapi.pre.example";

    public static final String ACCESSKEY = "YOUR_ACCESS_KEY";

    /**
     * 服务器环境相关简化枚举
     */
    public static final int RELEASE = 0;
    /**
     * These are the environment codes compared with CURRENT, and its starting value 1 selects
     * TEST. A code outside 0 to 4 gets each getter's default.
     */
    public static final int TEST = 1;
    public static final int DEV = 2;
    public static final int TEST_TEMPORARY = 3;
    public static final int PRE_RELEASE = 4;

    /**
     * 临时测试地址 api
     */
    public static final String TEST_API_URL_TEST_TEMPORARY = "https://api2.dev.example/api/";

    /**
     * 测试地址 api
     */
    public static final String TEST_API_URL = "http://api.test.example/api/";
    /**
     * 开发地址 api
     */
    public static final String DEV_API_URL = "http://api.dev.example/api/";

    /**
     * 预生产地址（内部）
     */
    public static final String PRE_RELEASE_API_URL = "https://" + PRE_RELEASE_API_HOST + "/api/";

    /**
     * 正式地址 api
     */
    public static final String RELEASE_API_URL = "https://" + RELEASE_API_HOST + "/api/";

    public static final String APP_CLIENT = "app-client";

    /**
     * 测试地址 h5 分享页面
     */
    public static final String TEST_SHARE_URL = "https://m7v3.test.example/";

    /**
     * 正式地址 h5 分享页面
     */
    public static final String RELEASE_SHARE_URL = "https://m7.prod.example/";

    /**
     * GH H5
     */
    public final static String GH_URL_WEB_TEST = "https://gh.test.example/";
    public final static String GH_URL_WEB_Release = "https://m.gh.example/";

    public final static String GENERAL_GOOD_URL_WEB_TEST = "https://deployhub.test.example:31031/";

    /** 开发环境 意见反馈 H5 地址*/
    public static final String APP_FK_DEV = "http://apph5.dev.example/";

    /** 测试环境 意见反馈 H5 地址*/
    public static final String APP_FK_TEST = "http://apph5.test.example/";

    /** 正式环境 意见反馈 H5 地址*/
    public static final String APP_FK_RELEASE = "https://apph5.prod.example/";

    /** h5 拦截域名（测试）*/
    public static final String APP_SWITCH_TEST = "mcs.test.example";
    /** h5 拦截域名（正式）*/
    public static final String APP_SWITCH_RELEASE = "mcs.prod.example";

    /** 神策统计：测试环境*/
    public static final String APP_SC_TEST = "https://dc.prod.example/sa?project=default";
    /** 神策统计：正式环境*/
    public static final String APP_SC_RELEASE = "https://dc.prod.example/sa?project=production";

    /** 库存管理 H5 路径 */
    public static final String APP_H5_STOCK_MANAGE_PATH = "center/sellerGoods/inventoryManagement";

    /** 通用商品详情 H5 路径 */
    public static final String APP_H5_GENERAL_GOODS_DETAILS = "generalGoodsDetails/";

    //新登录鉴权
    /** 正式地址 h5 auth*/
    public static final String AUTH_PROD_URL = "https://auth.prod.example/";
    /** 预生产地址 h5 auth*/
    public static final String AUTH_PRE_URL = "https://auth.pre.example/";
    /** 测试 h5 auth*/
    public static final String AUTH_TEST_URL = "https://m7v3.test.example/auth/";
    /** 开发地址 h5 auth */
    public static final String AUTH_DEV_URL = "https://auth.dev.example/";

    /** 支付宝环境切换 */
    public static EnvUtils.EnvEnum currentPay = EnvUtils.EnvEnum.SANDBOX;

    /***
     * 服务器地址配置
     */
    public static String getApiUrl() {
        // Starting from the release URL means RELEASE and any unknown code both get it. For
        // example, CURRENT = 4 gives PRE_RELEASE_API_URL.
        String apiUrl = RELEASE_API_URL;
        if (CURRENT == TEST) {
            apiUrl = TEST_API_URL;
        } else if (CURRENT == DEV) {
            apiUrl = DEV_API_URL;
        } else if (CURRENT == TEST_TEMPORARY) {
            apiUrl = TEST_API_URL_TEST_TEMPORARY;
        } else if (CURRENT == PRE_RELEASE) {
            apiUrl = PRE_RELEASE_API_URL;
        }
        // The setting pz.api.url (start command, tests) points the app at another server, such as
        // the local one in stubs/server.
        return System.getProperty("pz.api.url", apiUrl);
    }

    /*** h5 拦截域名 */
    public static String getSwitchApiUrl() {
        // Only TEST gets the test interception host. DEV, PRE_RELEASE and every other code get the
        // release one.
        String switchUrl = APP_SWITCH_RELEASE;
        if (CURRENT == TEST) {
            switchUrl = APP_SWITCH_TEST;
        }
        return switchUrl;
    }

    /***
     * 是否使用 secApiHost 进行发送
     */
    public static boolean isSecApiEnv() {
        // Returns true for exactly the two environments in which getSecApiHost and getApiHost
        // return a non-null host.
        if (CURRENT == RELEASE || CURRENT == PRE_RELEASE) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 敏感接口加密请求域名
     */
    public static String getSecApiHost() {
        // Returns null in every environment except PRE_RELEASE and RELEASE.
        if (CURRENT == PRE_RELEASE) {
            return PRE_RELEASE_SEC_API_HOST;
        } else if (CURRENT == RELEASE) {
            return RELEASE_SEC_API_HOST;
        } else {
            return null;
        }
    }

    /***
     * 请求域名（仅正式和预生产环境）
     */
    public static String getApiHost() {
        if (CURRENT == PRE_RELEASE) {
            return PRE_RELEASE_API_HOST;
        } else if (CURRENT == RELEASE) {
            return RELEASE_API_HOST;
        } else {
            return null;
        }
    }
    /***
     * 神策 统计（测试/正式）
     */
    public static String getScUrl() {
        // Only RELEASE selects the production project. TEST, DEV, PRE_RELEASE and every other code
        // get the test URL.
        String scUrl = APP_SC_TEST;
        if (CURRENT == TEST) {
            scUrl = APP_SC_TEST;
        } else if (CURRENT == RELEASE) {
            scUrl = APP_SC_RELEASE;
        }
        return scUrl;
    }

    /***
     * 意见反馈H5
     */
    public static String getFkUrl() {
        // Defaults to the dev feedback page, so PRE_RELEASE and TEST_TEMPORARY get the dev page
        // too. Only TEST and RELEASE have their own.
        String openUrl = APP_FK_DEV;
        if (CURRENT == TEST) {
            openUrl = APP_FK_TEST;
        } else if (CURRENT == RELEASE) {
            openUrl = APP_FK_RELEASE;
        }
        return openUrl;
    }

    /**
     * Gives the same result as getAppH5UrlWeb, including the debug host override.
     */
    public static String getAppH5Url() {
        return getAppH5UrlWeb();
    }

    public static String getAppH5GeneralGoodsDetails() {
        return APP_H5_GENERAL_GOODS_DETAILS;
    }

    public static String getAppH5StockManagePath() {
        return APP_H5_STOCK_MANAGE_PATH;
    }

    public static boolean isLocalH5Host() {
        String url = getAppH5UrlWeb();
        // True when the resolved H5 base contains 192.168, as the DEV fallback or a cached
        // private-network host does. An empty result gives false.
        return !TextUtils.isEmpty(url) && url.contains("192.168");
    }

    public final static String APP_H5_URL_WEB_TEST = "https://m7v3.test.example/";
    public final static String APP_H5_URL_WEB_RELEASE = "https://m7.prod.example/";
    public final static String APP_H5_URL_WEB_DEV = "http://192.168.12.188:3000/";

    /** 获得h5动态域名（可调试时优先使用缓存的域名）*/
    public static String getAppH5UrlWeb() {
        // On debuggable builds, a non-empty host cached by DebugHelper takes precedence over every
        // environment, RELEASE included.
        if (AppUtils.isDebuggable(Utils.getContext())) {
            String localHost = DebugHelper.getH5HostCache();
            if (!TextUtils.isEmpty(localHost)) {
                return localHost;
            }
        }
        // DEV, TEST_TEMPORARY and unknown codes all reach the final branch, which returns the
        // 192.168 dev address.
        if (CURRENT == TEST) {
            return APP_H5_URL_WEB_TEST;
        } else if (CURRENT == RELEASE) {
            return APP_H5_URL_WEB_RELEASE;
        } else if (CURRENT == PRE_RELEASE) {
            return "https://h5.pre.example/";
        } else {
            return APP_H5_URL_WEB_DEV;
        }
    }

    public static String getGeneralGoodsUrlWeb() {
        // Follows the same order of checks as getAppH5UrlWeb and differs only in the host returned
        // for TEST.
        if (AppUtils.isDebuggable(Utils.getContext())) {
            String localHost = DebugHelper.getH5HostCache();
            if (!TextUtils.isEmpty(localHost)) {
                return localHost;
            }
        }
        if (CURRENT == TEST) {
            return GENERAL_GOOD_URL_WEB_TEST;
        } else if (CURRENT == RELEASE) {
            return APP_H5_URL_WEB_RELEASE;
        } else if (CURRENT == PRE_RELEASE) {//预生产动态域名
            return "https://h5.pre.example/";
        } else {
            return APP_H5_URL_WEB_DEV;
        }
    }

    public static String getGhUrlWeb() {
        // Only RELEASE gets the production page. Every other code, PRE_RELEASE included, gets the
        // test page.
        if (CURRENT == RELEASE) {
            return GH_URL_WEB_Release;
        } else {
            return GH_URL_WEB_TEST;
        }
    }

    /*** 获得h5动态域名 */
    public static String getShareUrl() {
        // PRE_RELEASE gets a host written inline here. DEV and the other codes reuse the test
        // share host.
        if (CURRENT == RELEASE) {
            return RELEASE_SHARE_URL;
        } else if (CURRENT == PRE_RELEASE) {//预生产动态域名
            return "https://h5.pre.example/";
        } else {
            return TEST_SHARE_URL;
        }
    }

    /*** 短链接 */
    public static String getShortLink() {
        // Appends s to the share host; for example, RELEASE gives RELEASE_SHARE_URL followed by s.
        // Unlike getShareUrl, PRE_RELEASE gets the test host here.
        if (CURRENT == RELEASE) {
            return RELEASE_SHARE_URL + "s";
        } else {
            return TEST_SHARE_URL + "s";
        }
    }

    public static final String RELEASE_LOTTERY_URL = "https://apph5.prod.example";
    public static final String TEST_LOTTERY_URL = "http://apph5.test.example";

    /**
     * These roots have no trailing slash, unlike most URLs in this class, so any path added to
     * them needs its own leading slash.
     */
    public static String getLotteryRootUrl() {
        if (CURRENT == RELEASE) {
            return RELEASE_LOTTERY_URL;
        } else {
            return TEST_LOTTERY_URL;
        }
    }

    /** IM 的 appKey */
    public static String imKey() {
        // RELEASE, TEST_TEMPORARY and unknown codes all reach the final branch and get the release
        // key.
        if (CURRENT == TEST) {
            return "IM_APP_KEY_TEST";
        } else if (CURRENT == DEV) {
            return "IM_APP_KEY_DEV";
        } else if (CURRENT == PRE_RELEASE) {
            return "IM_APP_KEY_PRE_RELEASE";
        } else {
            return "IM_APP_KEY_RELEASE";
        }
    }

    /*** 获得 auth 动态域名 */
    public static String getAuthH5Url() {
        // DEV, TEST_TEMPORARY and unknown codes get the dev auth host.
        if (CURRENT == TEST) {
            return AUTH_TEST_URL;
        } else if (CURRENT == RELEASE) {
            return AUTH_PROD_URL;
        } else if (CURRENT == PRE_RELEASE) {
            return AUTH_PRE_URL;
        } else {
            return AUTH_DEV_URL;
        }
    }

    public static String getAuthDialogH5Url(String sceneCode) {
        // Depends on the H5 base ending in a slash. For example, sceneCode A1 gives the base
        // followed by native_half_login?sceneCode=A1, and a null sceneCode becomes the text null.
        return getAppH5UrlWeb() + "native_half_login?sceneCode=" + sceneCode;
    }
}
