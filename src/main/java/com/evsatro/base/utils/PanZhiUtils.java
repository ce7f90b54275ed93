/*
 * Reads and writes the logged-in user's session state in SPUtils storage: the token, a JSON
 * user-info string under USER_INFO, and various flags and game selections. Most user getters
 * re-read USER_INFO and parse it with fastjson on every call, so they reflect whatever was last
 * written there, including by setTradeTime, which rewrites the whole string. Alongside this sit
 * stateless helpers: an MD5 hex digest, URL and QR-type classification, file-name extraction, and
 * three launchers that open a WeChat mini program or show a toast when WeChat is missing. Request
 * and result codes and permission prompt texts are shared as static fields.
 */
package com.evsatro.base.utils;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description:存储，提供基础服务器请求参数
 */

public class PanZhiUtils {
    //页面回调相关
    public static final int REQUEST_CODE_10000 = 10000;
    public static final int RESULT_CODE_20000 = 20000;

    //Code
    public static final int RESULT_CODE_20001 = 20001;


    public static final int REQUEST_PERMISSION_CODE = 10101;
    //权限提示
    public static String PERMISSION_PUSH_CONTENT = "当您在使用我们产品过程中，如需要实时获取订单动态、优惠福利等通知，我们需要获取有关您设备的系统通知权限，如您拒绝提供竟会使您无法使用该功能，但不影响您正常使用产品与/或服务的其他功能。";

    public static String PERMISSION_CONTACT_TITLE = "联系人权限使用规则";
    public static String PERMISSION_CONTACT_CONTENT = "当您在我们产品中使用包赔认证功能选择联系人时，我们需要获取有关您设备的联系人权限。如您拒绝提供仅会使您无法使用该功能，但并不影响您正常使用产品与/或服务的其他功能。";
    public static String PERMISSION_CONTACT_PUSH = "系统通知使用权限";

    public static String PERMISSION_STORAGE_TITLE = "存储权限使用规则";
    public static String PERMISSION_STORAGE_CONTENT = "当您在我们产品中使用图片选择、缓存等功能时，我们需要获取有关您设备的存储权限。如您拒绝提供仅会使您无法使用该功能，但并不影响您正常使用产品与/或服务的其他功能。";

    public static String PERMISSION_LOCATION_TITLE = "定位权限使用规则";
    public static String PERMISSION_LOCATION_CONTENT = "当您在我们产品中使用包赔认证功能时，我们需要获取您的地理位置信息，我们可能会收集有关您的位置信息。如您拒绝提供仅会使您无法使用该功能，但并不影响您正常使用产品与/或服务的其他功能。";

    public static String PERMISSION_CAMERA_TITLE = "相机权限使用规则";
    public static String PERMISSION_CAMERA_CONTENT = "当您在我们产品中使用您的设备相机拍摄照片时，我们需要访问您的设备相机相关权限。如您拒绝提供仅会使您无法使用该功能，但并不影响您正常使用产品与/或服务的其他功能。";

    public static String PERMISSION_PHONE_STATE_TITLE = "手机权限使用规则";
    public static String PERMISSION_PHONE_STATE_CONTENT = "当您在使用我们的产品服务时，我们需要收集您的一些信息，这些信息可用于程序问题的排查，包括如下个人信息:设备型号、设备名称、唯一设备识别码、浏览器类型和设置、语言设置、操作系统和应用程序版本、登录IP地址、接入网络的方式、网络质量数据、移动网络信息、产品版本号、网络日志信息 (如操作日志、服务日志)。如您拒绝提供仅会使您无法使用该功能，但并不影响您正常使用产品与/或服务的其他功能。";


    /**
     * Login state is judged only locally: true when the stored V3_USER_TOKEN string is non-empty,
     * with no check of whether the server still accepts it.
     */
    public static boolean isLogin() {
        return !StringUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("V3_USER_TOKEN");
    }

    public static void saveToken(String token) {
        SPUtils.getInstance().putCommit("V3_USER_TOKEN", token);
    }

    public static String getImToken() {
        return SPUtils.getInstance().getString("USER_IM_TOKEN");
    }

    /**
     * 用户信息
     */
    public static String getUserInfo() {
        return SPUtils.getInstance().getString("USER_INFO");
    }

    /**
     * Returns "" both when USER_INFO parses to null and when the key is absent, so callers cannot
     * tell missing info from a missing field; getEasyTradeStartTime relies on this to fall back to
     * 00:00.
     */
    public static String getUserInfo(String key) {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (userInfoJson == null) {
            return "";
        }
        if (userInfoJson.containsKey(key)) {
            return userInfoJson.getString(key);
        }
        return "";
    }

    /**
     * Each guard returns "" rather than null: no stored info, info that parses to null, or an id
     * that is null or empty; USER_INFO is read and parsed again on each call.
     */
    public static String getUserId() {
        if (StringUtils.isEmpty(getUserInfo())) {
            return "";
        }
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (userInfoJson == null) {
            return "";
        }
        if (TextUtils.isEmpty(userInfoJson.getString("id"))) {
            return "";
        }
        return userInfoJson.getString("id");
    }

    public static String getHeadImg() {
        if (StringUtils.isEmpty(getUserInfo())) {
            return "";
        }
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (userInfoJson == null) {
            return "";
        }
        if (TextUtils.isEmpty(userInfoJson.getString("headImage"))) {
            return "";
        }
        return userInfoJson.getString("headImage");
    }

    /**
     * Unlike getUserId, the parsed object is used without a null check, so these four getters
     * expect USER_INFO to hold a JSON object; an absent field gives null, not "".
     */
    public static String getPhone() {
        return JSONObject.parseObject(getUserInfo()).getString("phone");
    }

    public static String getNickName() {
        return JSONObject.parseObject(getUserInfo()).getString("nickname");
    }

    public static String getRealName() {
        return JSONObject.parseObject(getUserInfo()).getString("realName");
    }

    public static String getIdCardNo() {
        return JSONObject.parseObject(getUserInfo()).getString("idCardNo");
    }

    /**
     * The string check runs first so that an absent or empty flag gives false instead of unboxing
     * a null Boolean; the same pattern, with the same need for stored user info, is used by the
     * certification and official-account checks below.
     */
    public static boolean isFaceCertified() {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (StringUtils.isEmpty(userInfoJson.getString("isFaceCertified"))) {
            return false;
        } else {
            return userInfoJson.getBoolean("isFaceCertified");
        }
    }

    public static boolean gamePublishCertified() {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (StringUtils.isEmpty(userInfoJson.getString("gamePublishCertified"))) {
            return false;
        } else {
            return userInfoJson.getBoolean("gamePublishCertified");
        }
    }

    @Deprecated
    public static boolean isIndemnityCertified() {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (StringUtils.isEmpty(userInfoJson.getString("isIndemnityCertified"))) {
            return false;
        } else {
            return userInfoJson.getBoolean("isIndemnityCertified");
        }
    }

    /**
     * A null parse, a missing isRealName field and a null value all give false.
     */
    public static boolean isRealName() {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (userInfoJson == null) return false;
        Boolean isRealName = userInfoJson.getBoolean("isRealName");
        return isRealName != null && isRealName;
    }

    public static boolean isOfficialAccount() {
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        if (StringUtils.isEmpty(userInfoJson.getString("isOfficialAccount"))) {
            return false;
        } else {
            return userInfoJson.getBoolean("isOfficialAccount");
        }
    }

    public static boolean isGeneralGoods(long categoryId) {
        return categoryId == 6;
    }

    /**
     * 默认交易时间
     */
    public static void setTradeTime(String start, String end) {
        // Read-modify-write of the whole USER_INFO string: the two trade-time fields are added or
        // replaced and every other field is written back unchanged. User info must already be
        // stored, since the parsed object is used directly.
        JSONObject userInfoJson = JSONObject.parseObject(getUserInfo());
        userInfoJson.put("easyTradeStartTime", start);
        userInfoJson.put("easyTradeEndTime", end);
        SPUtils.getInstance().put("USER_INFO", userInfoJson.toJSONString());
    }

    public static String getEasyTradeStartTime() {
        String result = getUserInfo("easyTradeStartTime");
        if (StringUtils.isEmpty(result)) {
            return "00:00";
        } else {
            return result;
        }
    }

    public static String getEasyTradeEndTime() {
        String result = getUserInfo("easyTradeEndTime");
        if (StringUtils.isEmpty(result)) {
            return "00:00";
        } else {
            return result;
        }
    }

    /**
     * 是否议价
     */
    public static boolean getBargainConfig() {
        return SPUtils.getInstance().getBoolean("bargainConfig", true);
    }

    public static void setFirstLoadGameId(long gameId) {
        SPUtils.getInstance().put("first_load_game_id", gameId);
    }

    public static long getFirstLoadGameId() {
        return SPUtils.getInstance().getLong("first_load_game_id", 0L);
    }

    public static void setAccountDrToken(String drToken) {
        SPUtils.getInstance().put("account_dr_token", drToken);
    }

    public static String getAccountDrToken() {
        return SPUtils.getInstance().getString("account_dr_token", "");
    }

    public static void setOpenInstallStatus(boolean status) {
        SPUtils.getInstance().put("open_install_status", status);
    }

    public static boolean getOpenInstallStatus() {
        return SPUtils.getInstance().getBoolean("open_install_status", false);
    }

    public static void setReportedNewUserEvent(boolean status) {
        SPUtils.getInstance().put("reported_new_user_event", status);
    }

    public static boolean getReportedNewUserEvent() {
        // Defaults to true, so until setReportedNewUserEvent is called this reports the event as
        // already sent.
        return SPUtils.getInstance().getBoolean("reported_new_user_event", true);
    }


    /**
     * Hashes message.getBytes() in the platform default charset and renders the digest as an
     * unsigned BigInteger in base 16. Leading zeros are not padded, so a digest starting with byte
     * 0x0a yields 31 characters instead of 32. If hashing throws, the input is returned unchanged.
     */
    public static String getMD5(String message) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");  //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            md.update(message.getBytes());  //计算后获得字节数组,这就是那128位了
            BigInteger bi = new BigInteger(1, md.digest());  //把这128位数字组成一个bigInteger
            md5 = bi.toString(16);  //把这个数字转化为16进制
        } catch (Exception e) {
            e.printStackTrace();
            return message;   //如果出现异常，就将输入原样返回
        }
        return md5;  //返回摘要的16进制字符串
    }

    /**
     * 识别动态码款式类型
     */
    public static String getQrCodeType(String name, String url) {
        // The game name is checked before the URL and returns "1" whatever the url; otherwise the
        // URL decides: "1" for QQ, "2" for WeChat, "" when neither matches. name must be non-null,
        // and url too unless the name matches.
        if (name.equals("穿越火线")) {
            return "1";
        } else {
            if (url.contains("qq") || url.contains("QQ")) {
                return "1";

            } else if (url.contains("微信") || url.contains("微信")) {
                return "2";
            } else {
                return "";
            }

        }
    }

    /**
     * 从链接中提取文件名，提取失败时返回 suffix + ".pdf"
     */
    public static String extractFileName(String suffix, String url) {
        try {
            Matcher matcher = Pattern.compile(".*/([^/?]+)(?:\\\\?.*)?$").matcher(url);
            if (matcher.matches()) {
                return matcher.group(1);
            }
            return suffix + ".pdf";
        } catch (Exception e) {
            e.printStackTrace();
            return suffix + ".pdf";
        }
    }

    /**
     * Matches by substring anywhere in the URL against a fixed list of image hosts, not by parsed
     * host; null or empty gives false.
     */
    public static boolean isPZOssUrl(String url) {
        return !StringUtils.isEmpty(url) &&
                (url.contains("imgstore.alpha.example") ||
                        url.contains("pimg.alpha.example") ||
                        url.contains("img.alpha.example") ||
                        url.contains("img.beta.example") ||
                        url.contains("pimg.beta.example"));
    }

    /**
     * 获取当前应用包名
     */
    public static String getSafePackageName(Application application) {
        if (application != null) {
            return application.getPackageName();
        } else {
            return "";
        }
    }

    /**
     * 微信跳转小程序
     * ticket 拼接到小程序页面路径的 ticket 参数
     */
    public static void JumpWeChatProgram(Activity activity, String ticket) {
        // The API object is created per call with the main app id; the mini program opens in its
        // release build, and the ticket is appended to the page path as is, without URL encoding.
        // When WeChat is not installed only a toast is shown and no request is sent.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(activity, ConstantsTagUtils.WX_APP_ID);
        if (mIWXAPI.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = ConstantsTagUtils.WX_MINI_PROGRAM_ID; // 填小程序原始id
            req.path = "pages/single/followQr/index?ticket=" + ticket;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            mIWXAPI.sendReq(req);
        } else {
            Toaster.show("检测到手机未安装微信，请先下载微信");
        }
    }

    public static void JumpGhWeChatProgram(Activity activity) {
        // Uses a different app id and mini program id from JumpWeChatProgram and always opens the
        // fixed home page path.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(activity, ConstantsTagUtils.WX_GH_APP_ID);
        if (mIWXAPI.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = ConstantsTagUtils.WX_GH_MINI_PROGRAM_ID; // 填小程序原始id
            req.path = "pages/home/index";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            mIWXAPI.sendReq(req);
        } else {
            Toaster.show("检测到手机未安装微信，请先下载微信");
        }
    }

    public static void JumpWxPayProgram(Activity activity, String userName, String path) {
        // Registers with the main app id but lets the caller choose the target mini program id and
        // page path.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(activity, ConstantsTagUtils.WX_APP_ID);
        if (mIWXAPI.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            mIWXAPI.sendReq(req);
        } else {
            Toaster.show("检测到手机未安装微信，请先下载微信");
        }
    }

    // 是否是代理商

    public static boolean isProxy() {
        // proxyStatus must be present as a key; getBooleanValue then gives false for a null value
        // instead of throwing, and empty or null-parsed info also gives false.
        if (StringUtils.isEmpty(PanZhiUtils.getUserInfo())) {
            return false;
        }
        JSONObject userInfoJson = JSONObject.parseObject(PanZhiUtils.getUserInfo());

        if (userInfoJson == null) return false;
        if (!userInfoJson.containsKey("proxyStatus")) return false;
        return userInfoJson.getBooleanValue("proxyStatus");
    }

    // 是否为 parent 账号
    public static boolean isParent() {
        if (StringUtils.isEmpty(PanZhiUtils.getUserInfo())) {
            return false;
        }
        JSONObject userInfoJson = JSONObject.parseObject(PanZhiUtils.getUserInfo());

        if (userInfoJson == null) return false;
        if (!userInfoJson.containsKey("parent")) return false;
        return userInfoJson.getBooleanValue("parent");
    }

    // 是否为 parent 账号并且是代理商
    public static boolean isProxyParent() {
        // True only when both keys are present and both values are true; a missing key on either
        // side gives false even if the other flag is true.
        if (StringUtils.isEmpty(PanZhiUtils.getUserInfo())) {
            return false;
        }
        JSONObject userInfoJson = JSONObject.parseObject(PanZhiUtils.getUserInfo());

        if (userInfoJson == null) return false;
        if (!userInfoJson.containsKey("proxyStatus")) return false;
        if (!userInfoJson.containsKey("parent")) return false;

        return userInfoJson.getBooleanValue("proxyStatus") && userInfoJson.getBooleanValue("parent");
    }

    //读取本地保存的绑定游戏
    public static JSONObject getBindingGame() {
        // Returns null, not an empty object, when nothing is stored under bindingGame, so callers
        // must null-check; the name and id getters below fall back to "" and 0 instead.
        String bindingGame = SPUtils.getInstance().getString("bindingGame");
        if (!StringUtils.isEmpty(bindingGame)) {
            return JSONObject.parseObject(bindingGame);
        }
        return null;
    }

    //读取本地保存的绑定游戏名称
    public static String getBindingGameName() {
        String bindingGame = SPUtils.getInstance().getString("bindingGame");
        if (!StringUtils.isEmpty(bindingGame)) {
            return JSONObject.parseObject(bindingGame).getString("name");
        }
        return "";
    }

    //读取本地保存的绑定游戏id
    public static long getBindingGameId() {
        String bindingGame = SPUtils.getInstance().getString("bindingGame");
        if (!StringUtils.isEmpty(bindingGame)) {
            // getLong returns a Long that is unboxed here, so stored binding data is expected to
            // carry an id field.
            return JSONObject.parseObject(bindingGame).getLong("id");
        }
        return 0;
    }

    /*
     * 根据渠道标识区分处理方式：
     * 为 volcano 时返回 volcano，其余情况返回 ali
     * */

    public static String authN(String tenantId) {

        // The comparison is exact and case-sensitive: "Volcano" or " volcano" give "ali", as do
        // null and empty.
        if (StringUtils.isEmpty(tenantId) || !tenantId.equals("volcano")) {

            return "ali";

        } else {

            return "volcano";
        }
    }
}
