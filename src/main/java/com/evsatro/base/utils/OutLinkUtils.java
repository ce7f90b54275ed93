/*
 * Opens links and in-app pages: ACTION_VIEW intents for a browser or one fixed app, the app's
 * system settings page, ARouter paths, the in-app "/other/Web" page or an H5 page.
 * jumpNativeInSide sorts a content string into special routes, web URLs or plain route paths. Web
 * URLs go either to fkJumpInSide, which wraps them in a configured page, or to jumpInSide, which
 * adds hideHeader, token and client parameters and picks the target page. passwordJump applies the
 * same helpers to a server-given jump description.
 */
package com.evsatro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.Map;

public class OutLinkUtils {
    public static void jumpToBrowser(Context mContext, String content) {
        // Text before the first "http" is dropped, and content without "http" does nothing. Unlike
        // jumpToOuterBrowser, any exception from startActivity reaches the caller.
        if (!StringUtils.isEmpty(content) && content.contains("http")) {
            int position = content.indexOf("http");
            String urlStr = "";
            if (position > 0) {
                urlStr = content.substring(position);
            } else {
                urlStr = content;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri url = Uri.parse(urlStr);
            intent.setData(url);
            mContext.startActivity(intent);
        }

    }

    public static void jumpToOuterBrowser(Context mContext,String content){
        if (StringUtils.isEmpty(content)){
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri url = Uri.parse(content);
            intent.setData(url);
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. Failures
            // such as no app handling the URI are printed and dropped.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void jumpGhToBrowser(Context mContext,String content) {
        if (mContext == null) return;
        try {
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(mContext,  ConstantsTagUtils.WX_APP_ID);
            boolean wxAppInstalled = wxAPI.isWXAppInstalled();
            // setPackage limits the intent to that one app. If it is not installed, a toast asks
            // the user to install it, and any exception shows a retry toast.
            if (wxAppInstalled) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url = Uri.parse(content);
                intent.setData(url);
                intent.setPackage("com.tencent.mm");
                mContext.startActivity(intent);
            } else {
                Toaster.show("检测到手机未安装微信，请先下载微信");
            }
        } catch (Exception e) {
            Toaster.show("启动微信失败，请稍后重试");
        }
    }

    /**
     * All three overloads open this app's system details page. This one returns the result to the
     * activity's onActivityResult under requestCode; the other two start it without a result.
     */
    public static void jumpPermissionSetting(Activity context,int requestCode) {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(mIntent,requestCode);
    }

    public static void jumpPermissionSetting(Activity context) {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }

    public static void jumpPermissionSetting(Context context) {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }

    public static void jumpNativeInSide(String content,Context mContext) {
        jumpNativeInSide(content, mContext, null);
    }

    /**
     * Checks run in order and the first match returns: exact paths, then substring checks, then
     * any text with "http", then a plain ARouter path. Because substring checks come first, a web
     * URL containing "/goods/GoodsDetails" is handled as a goods route. Exceptions are logged and
     * dropped.
     */
    public static void jumpNativeInSide(String content,Context mContext,String eventId) {

        try {
            if (content.equals("/goods/gamePicker")){
                try {
                    // eventId is passed on to the customer-service call. Its errors are ignored,
                    // and the method returns either way.
                    RoutingUni.getInstance().openContactCustomerService(mContext,eventId);
                } catch (Exception e) {
                }
                return;
            }
            if (content.equals("/other/consultationRespone")){
                MonitorHitUtils.clickBurialPoint(mContext,ConstantsTagUtils.MINE_CENTER_CONSULT, "");
                ARouter.getInstance().build(content).navigation();
                return;
            }
			if (content.contains("/goods/GameCenter?bindPageId")) {
                // Splits at the first "=" and the first "?". "/goods/GameCenter?bindPageId=12"
                // gives route "/goods/GameCenter" and bindPageId "12"; any later parameters stay
                // inside bindPageId.
                String bindPageId = content.substring(content.indexOf("=") + 1);
                String url = content.substring(0, content.indexOf("?"));
                ARouter.getInstance().build(url).withString("bindPageId", bindPageId).navigation();
                return;
            }
            if (content.contains("/goods/GoodsDetails")) {
                Map<String,String> map=StringUtils.parseQueryString(content);
                try {
                    String gameId = map.get("gameId");
                    String skinId = map.get("goodsNo");
                    // gameId and goodsNo must both be present and gameId must parse as a long.
                    // Otherwise nothing opens, because the catch hides the parse error.
                    if (StringUtils.isNotEmpty(gameId) && StringUtils.isNotEmpty(skinId)) {
                        ARouter.getInstance().build("/goods/GoodsDetails").withLong("gameId", Long.parseLong(gameId)).withString("goodsNo", map.get("goodsNo")).withString("click_location",eventId).navigation();
                    }
                } catch (Exception e) {

                }
                return;
            }
            // The test comes down to content containing "http". Such text goes to the wrapper page
            // for the listed domains, or else to jumpInSide with an empty title.
            if (content.contains("https:") || content.contains("https") || content.contains("http:")|| content.contains("http")) {
                if (isFkDomainName(content)) {
                    fkJumpInSide(content,"");
                } else {
                    jumpInSide(mContext,content, "");
                }
            } else {
                // Any other content is used as an ARouter path unchanged.
                Postcard postcard =  ARouter.getInstance().build(content);
                postcard.navigation();
            }
        } catch (Exception e){
            Log.e("异常",e.getMessage());
        }

    }

    public static void jumpInSide(String content, String title) {
        // Uses the application context, so an .apk link sent to jumpToOuterBrowser gets
        // FLAG_ACTIVITY_NEW_TASK.
        jumpInSide(BaseApplication.getInstance().getApplicationContext(), content, title);
    }

    public static void jumpInSide(Context mContext,String content, String title, String eventId) {
        try {
            if (StringUtils.isNotEmpty(content)) {
                // .apk links, in any letter case, skip the in-app pages and open in the outer
                // browser, and only when a context is given.
                if (!content.toLowerCase().endsWith(".apk")) {
                    String jumpUrl = "";
                    // Parameters are joined with "&" when the URL already has "?": "/p?a=1"
                    // becomes "/p?a=1&hideHeader=true&token=<token>&client=app".
                    if (content.contains("?")) {
                        jumpUrl = content + "&hideHeader=true&token=" + PanZhiUtils.getToken() + "&client=app";
                    } else {
                        jumpUrl = content + "?hideHeader=true&token=" + PanZhiUtils.getToken() + "&client=app";
                    }
                    if (StringUtils.isNotEmpty(eventId)){
                        // eventId is URL-encoded as click_location. It only reaches pages that
                        // receive jumpUrl, not those given the raw content.
                        jumpUrl  = jumpUrl + "&click_location=" + URLEncoder.encode(eventId, "UTF-8");
                    }

                    // There are three targets. Own-host lego-activity pages open as H5 with
                    // jumpUrl. Content outside the fixed H5 prefixes that needs no new webview
                    // opens "/other/Web", with the token only for own-host apph5 or lego-activity
                    // URLs. Everything else opens as H5 with the raw content.
                    if (isAppH5Host(content) && content.contains("lego-activity")) {
                        RouterActivityNavigation.navigatePZH5Page(jumpUrl);
                    } else if (!content.startsWith("https://m7.site.example/") && !content.startsWith(UrlConstantConfig.getAppH5UrlWeb()) && !shouldNavigateNewWebview(content)) {
                        // hideAppBar=true in the URL clears the title given to the web page.
                        if (content.contains("hideAppBar=true")) {
                            title = "";
                        }
                        Postcard postcard = ARouter.getInstance()
                                .build("/other/Web")
                                .withString("title", title)
                                .withString("url", isAppH5Host(content) && (content.contains("apph5") || content.contains("lego-activity")) ? jumpUrl : content);
                        postcard.navigation();
                    } else {
                        RouterActivityNavigation.navigatePZH5Page(content);
                    }

                } else {
                    if (mContext != null) {
                        jumpToOuterBrowser(mContext, content);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpInSide(Context mContext,String content, String title) {
        // Same routing as the four-argument overload, but without click_location.
        try {
            if (StringUtils.isNotEmpty(content)) {
                if (!content.toLowerCase().endsWith(".apk")) {
                    String jumpUrl = "";
                    if (content.contains("?")) {
                        jumpUrl = content + "&hideHeader=true&token=" + PanZhiUtils.getToken() + "&client=app";
                    } else {
                        jumpUrl = content + "?hideHeader=true&token=" + PanZhiUtils.getToken() + "&client=app";
                    }
                    if (isAppH5Host(content) && content.contains("lego-activity")) {
                        RouterActivityNavigation.navigatePZH5Page(jumpUrl);
                    } else {
                        if (!content.startsWith("https://m7.site.example/") && !content.startsWith(UrlConstantConfig.getAppH5UrlWeb()) && !shouldNavigateNewWebview(content)) {
                            if (content.contains("hideAppBar=true")) {
                                title = "";
                            }
                            Postcard postcard = ARouter.getInstance()
                                    .build("/other/Web")
                                    .withString("title", title)
                                    .withString("url", isAppH5Host(content) && (content.contains("apph5") || content.contains("lego-activity")) ? jumpUrl : content);
                            postcard.navigation();
                        } else {
                            RouterActivityNavigation.navigatePZH5Page(content);
                        }
                    }
                } else {
                    if (mContext != null){
                        jumpToOuterBrowser(mContext,content);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 是否为App自己的H5域名（与H5域名相同或同属其主域名），只有这些页面才带上token */
    public static boolean isAppH5Host(String url) {
        // Any backslash returns false before parsing.
        if (StringUtils.isEmpty(url) || url.contains("\\")) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(UrlConstantConfig.getAppH5Url()).getHost();
        if (host == null || appHost == null) {
            return false;
        }
        host = host.toLowerCase();
        appHost = appHost.toLowerCase();
        String[] labels = appHost.split("\\.");
        // The app domain is the last two labels of the app host, compared case-insensitively. With
        // app host "m.x.y" the domain is "x.y", so "x.y", "m.x.y" and "api.x.y" match. "zx.y" does
        // not, because endsWith needs the leading dot. A single-label app host is its own domain.
        String appDomain = labels.length < 2 ? appHost : labels[labels.length - 2] + "." + labels[labels.length - 1];
        return host.equals(appHost) || host.equals(appDomain) || host.endsWith("." + appDomain);
    }

    /** 是否需要用新的webview打开 */
    private static boolean shouldNavigateNewWebview(String content) {
        return content.contains("home/single/recoverCenter") || content.contains("home/single/secureCenter");
    }

    public static void fkJumpInSide(String content,String title){
        String fkUrl = UrlConstantConfig.getFkUrl();
        // Uri.encode escapes the target so its own "?", "&" and "=" stay inside the fkUrl value
        // instead of becoming parameters of the wrapper page.
        String url = fkUrl + "#/fkActivity?fkUrl=" +  Uri.encode(content) + "&token=" + PanZhiUtils.getToken() + "&client=app";
        Postcard postcard = ARouter.getInstance()
                .build("/other/Web")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("ua",true);
        postcard.navigation();
    }

    public static void passwordJump(PasswordInformationEntity body) {
        // A null body shows the expired toast and does nothing else.
        if (body == null) {
            Toaster.show("口令已过期");
            return;
        }
        if (!TextUtils.isEmpty(body.getJumpType())) {
            // With sub-type FKHD, the wrapper page is used only when authType is 0; other authType
            // values and other sub-types go to jumpInSide. An empty sub-type does nothing, and a
            // null jumpContent becomes "".
            if ("OUT_LINK".equals(body.getJumpType())) {
                if (!TextUtils.isEmpty(body.getJumpSubType())) {
                    if ("FKHD".equals(body.getJumpSubType())) {
                        if (body.getAuthType() == 0) {

                            fkJumpInSide(StringUtils.isEmpty(body.getJumpContent()) ? "" : body.getJumpContent(), "");
                        } else {
                            jumpInSide(StringUtils.isEmpty(body.getJumpContent()) ? "": body.getJumpContent(), "");
                        }
                    } else {
                        jumpInSide(StringUtils.isEmpty(body.getJumpContent()) ? "": body.getJumpContent(), "");
                    }
                }
            } else if ("INNER_LINK".equals(body.getJumpType())){
                if (!TextUtils.isEmpty(body.getJumpSubType())) {
                    // Only GOODS_LIST navigates; any other sub-type does nothing.
                    switch (body.getJumpSubType()) {
                        case "GOODS_LIST":
                            if (!TextUtils.isEmpty(body.getJumpContent())) {
                                // jumpContent must be a decimal game id here; otherwise parseLong
                                // throws, and nothing in this method catches it.
                                long gameId = Long.parseLong(body.getJumpContent());
                                ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", gameId).navigation();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private static boolean isFkDomainName(String fkUrl) {
        // These are substring checks anywhere in the URL, not only in its host.
        return (fkUrl.contains("hd.faisco.cn"))
                || (fkUrl.contains("hd.ysfaisco.cn"))
                || (fkUrl.contains("fkw.com"));
    }
}
