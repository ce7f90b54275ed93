/*
 * Bridges JavaScript calls from a web page into the app: once an instance is added to a web view's
 * JS interface holder, each @JavascriptInterface method becomes callable from page scripts. Most
 * calls are passed unchanged to the WebJsInterfaceCallback supplied by the hosting screen.
 * Navigation, login, wallet, official account and service calls go to a PZJsInterfaceObjectWrapper
 * instead. Only the three-argument constructor builds that wrapper, so with the two-argument
 * constructor those wrapper-backed calls do nothing. Under the platform's WebView rules these
 * methods run on a WebView background thread, not the main thread.
 */
package com.evsatro.other.ui.activity.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.evsatro.base.webview.jsinterface.PZJsInterfaceObjectWrapper;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RecentlyViewedGamesCache;
import com.evsatro.core.utils.StringUtils;

import java.util.Set;

public class AndroidInterfaceWeb {
    private AgentWeb agent;
    /**
     * Receives most page calls; it must be non-null for the methods that call it without a check,
     * while shareActivity and backPage tolerate null.
     */
    private WebJsInterfaceCallback interfaceCallback;
    /**
     * Null unless the Context constructor was used; every use below is guarded by a null check.
     */
    private PZJsInterfaceObjectWrapper jsInterfaceObjectWrapper;

    /**
     * Leaves the wrapper null, so navigateToPage, jumpLogin, openWallet, openOfficialAccount and
     * jumpToService become no-ops.
     */
    public AndroidInterfaceWeb(AgentWeb agent, WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.interfaceCallback = interfaceCallback;
    }

    public AndroidInterfaceWeb(Context context, AgentWeb agent, WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.interfaceCallback = interfaceCallback;
        // The only place the wrapper is created.
        jsInterfaceObjectWrapper = new PZJsInterfaceObjectWrapper(context);
    }

    /**
     * 回到app
     */
    @JavascriptInterface
    public void appGetBack() {
        interfaceCallback.backToApp();
    }

    /**
     * 分享
     *
     * @param title   标题
     * @param content 内容
     * @param url     分享地址
     */
    @JavascriptInterface
    public void appGetShare(String title, String content, String url) {

        interfaceCallback.appGetShare(title, content, url);
    }

    /**
     * 导览图点击在商城中购买
     *
     * @param URL
     */
    @JavascriptInterface
    public void guideMap(String URL) {
        interfaceCallback.guideMap(URL);
    }

    /**
     * 领取奖励
     *
     * @param URL
     */
    @JavascriptInterface
    public void receivePrize(String URL) {
        interfaceCallback.receivePrize(URL);
    }

    /**
     * 保存二维码
     *
     * @param base64
     */
    @JavascriptInterface
    public void appGetImgBase(String base64) {
        interfaceCallback.appGetImgBase(base64);
    }

    /**
     * 抽奖页面埋点
     *
     * @param point
     */
    @JavascriptInterface
    public void buryingPoint(String point) {
        interfaceCallback.buryingPoint(point);
    }


    /**
     * app进入黑名单
     **/
    @JavascriptInterface
    public void appGotoBlack() {
        interfaceCallback.appGotoBlack();
    }

    /**
     * 打开小程序
     */
    @JavascriptInterface
    public void openTheMiniProgram(String url) {
        interfaceCallback.openTheMiniProgram(url);
    }

    /**
     * 打开回收案件详情
     */
    @JavascriptInterface
    public void openARecoveryCase(String url) {
        interfaceCallback.openARecoveryCase(url);
    }

    /**
     * 打开回收诉讼案件详情
     */
    @JavascriptInterface
    public void openAPayoutCase(String url) {
        interfaceCallback.openAPayoutCase(url);
    }

    @JavascriptInterface
    public void openTheLawsuitDocument(String url) {
        interfaceCallback.openTheLawsuitDocument(url);
    }

    /**
     * H5页面需要获取token
     **/
    @JavascriptInterface
    public String appGetToken() {
        // The callback's return value becomes the string result seen by the JavaScript caller.
        return interfaceCallback.appGetToken();
    }

    /**
     * 页面跳转
     *
     * @param url
     */
    @JavascriptInterface
    public void navigateToPage(String url) {
        if (jsInterfaceObjectWrapper != null) {
            jsInterfaceObjectWrapper.handleJumpToPage(url, false);
        }
    }

    /**跳转登录页面*/
    @JavascriptInterface
    public void jumpLogin() {
        if (jsInterfaceObjectWrapper != null){
            jsInterfaceObjectWrapper.jumpLogin();
        }
    }

    /**来源场景跳转登录页面*/
    @JavascriptInterface
    public void jumpLogin(String url) {
        if (jsInterfaceObjectWrapper != null){
            jsInterfaceObjectWrapper.jumpLogin(url);
        }
    }

    @JavascriptInterface
    public void shareActivity(String data) {
        if (interfaceCallback != null) {
            interfaceCallback.shareActivity(data);
        }
    }

    @JavascriptInterface
    public void openWallet() {
        if (jsInterfaceObjectWrapper != null){
            jsInterfaceObjectWrapper.openWallet();
        }
    }

    @JavascriptInterface
    public void openOfficialAccount(String accountId) {
        if (jsInterfaceObjectWrapper != null) {
            jsInterfaceObjectWrapper.openOfficialAccount();

        }
    }

    /**h5制定返回主页*/
    @JavascriptInterface
    public void backPage() {
        // Same effect as appGetBack, but skipped instead of throwing when no callback was given.
        if (interfaceCallback != null) {
            interfaceCallback.backToApp();
        }
    }

    @JavascriptInterface
    public void jumpToService(String jsonStr) {
        // Null or empty input returns early; text that is not JSON makes parseObject throw, and
        // nothing here catches it.
        if (StringUtils.isEmpty(jsonStr)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        // Only a "serviceId" key triggers anything; for example {"serviceId":"42"} calls
        // promoteService("42"), and any other keys are ignored.
        if (jsonObject.containsKey("serviceId")) {
            String serviceId = jsonObject.getString("serviceId");
            if (jsInterfaceObjectWrapper != null) {
                jsInterfaceObjectWrapper.promoteService(serviceId);
            }
        }
    }

    @JavascriptInterface
    public String getFirstGameId() {
        // Stays empty when the cache set is empty, its first element is null, or reading the cache
        // throws; otherwise it holds the first id the set's iterator yields, e.g. 1007 becomes
        // "1007".
        String result="";
        try {
            Set<Long> cacheGameIds = RecentlyViewedGamesCache.getCacheGameIds();
            if (CollectionUtil.isNotEmpty(cacheGameIds)){
                Long next = cacheGameIds.iterator().next();
                if (next!=null){
                    result=next.toString();
                }
            }

        } catch (Exception ignored){

        }
        return result;
    }


    /**
     * Implemented by the screen hosting the page; each method receives the arguments of the bridge
     * method of the same name.
     */
    public interface WebJsInterfaceCallback {

        /**
         * 返回app
         */
        void backToApp();

        /**
         * 分享
         *
         * @param title   标题
         * @param content 分享内容
         * @param url     分享地址
         */
        void appGetShare(String title, String content, String url);

        /**
         * 导览图点击在商城中购买
         *
         * @param URL
         */
        void guideMap(String URL);

        /**
         * 领取奖励
         *
         * @param URL
         */
        void receivePrize(String URL);

        /**
         * 保存二维码
         *
         * @param array
         */
        void appGetImgBase(String array);

        /**
         * 抽奖页面埋点
         *
         * @param array
         */
        void buryingPoint(String array);


        /**
         * app进入黑名单
         **/
        void appGotoBlack();

        /**
         * 打开小程序
         */
        void openTheMiniProgram(String url);

        /**
         * 打开回收案件详情
         */
        void openARecoveryCase(String url);

        /**
         * 打开回收诉讼案件详情
         */
        void openAPayoutCase(String url);

        /**
         * 回收组织H5起诉文件
         **/
        void openTheLawsuitDocument(String url);

        /**
         * H5页面需要获取token
         **/
        String appGetToken();

        /**
         * 活动分享
         *
         */
        void shareActivity(String data);
    }

}
