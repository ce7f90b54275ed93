/*
 * Part of the server stand-in (see StubServer): the paths of sign/base/SignApiService.java (SMS codes,
 * password, SMS-code and WeChat login, forgotten password, real-name check, IM token, rich text). The SMS gateway is played by the store: the code sent is kept in Store.smsCodes
 * and printed.
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ThreadLocalRandom;

final class SignApiHandler {

    private SignApiHandler() {
    }

    static void register(StubServer s) {
        // file uploads (OSS): credentials for this stand-in itself, which keeps what is put to it (StubServer)
        s.post("/api/commons/oss/sts", c -> {
            c.user();
            JsonObject sts = new JsonObject();
            for (String field : new String[]{"accessKeyId", "accessKeySecret", "securityToken"}) {
                sts.addProperty(field, "stand-in");
            }
            sts.addProperty("endpoint", "http://" + c.header("Host"));
            sts.addProperty("bucketName", "pz-files");
            sts.addProperty("domain", "http://" + c.header("Host") + "/pz-files");
            JsonArray objects = new JsonArray();
            String folder = c.opt("bizType") + "/" + java.time.LocalDate.now() + "/";
            c.params().getAsJsonArray("objectNames").forEach(name -> objects.add(folder
                    + Long.toString(ThreadLocalRandom.current().nextLong(Long.MAX_VALUE), 36) + "-" + name.getAsString()));
            sts.add("objectList", objects);
            return sts;
        });
        // a chat with a recycle merchant's seat about the user's account (MsgApiHandler.consultSeat)
        s.post("/api/merchant/game/recycle/consult", MsgApiHandler::consultSeat);
        s.post("app-client/v2/public/common/sms", c -> sendSms(c, c.need("phone")));
        s.post("/api/auth/public/common/sms", c -> sendSms(c, c.need("phone")));
        s.post("app-client/v2/common/sms", c -> sendSms(c, Store.str(c.user(), "phone")));
        s.post("app-client/v2/user/public/mobile/check", c -> c.store.find("users", "phone", c.need("phone")) != null);
        s.post("app-client/v2/user/public/login/password", c -> {
            JsonObject user = c.store.find("users", "phone", c.need("phone"));
            if (user == null || !passwordMatches(user, c.need("password"))) {
                throw Call.fail("PASSWORD_ERROR", "账号或密码错误");
            }
            return c.store.issue("tk", user);
        });
        s.post("app-client/v2/user/public/loginOrRegister/phone/vo", c -> {
            JsonObject user = userBySmsCode(c, c.need("phone"), c.need("smsCode"));
            return loginInfo(c, user);
        });
        // WeChat login: an auth code stands for the WeChat it was given for (wechatOpenId), which a
        // user may have bound (wxOpenId); this WeChat app gets no unionId
        s.post("app-client/v2/user/public/login/third/isBind", c -> {
            String openId = wechatOpenId(c.need("authCode"));
            JsonObject bind = new JsonObject();
            bind.addProperty("bind", c.store.find("users", "wxOpenId", openId) != null);
            bind.addProperty("openId", openId);
            return bind;
        });
        s.post("app-client/v2/user/public/login/third", c -> {
            JsonObject user = c.store.find("users", "wxOpenId", c.need("openId"));
            if (user == null) {
                throw Call.fail("THIRD_NOT_BIND", "该微信未绑定账号");
            }
            return loginInfo(c, user);
        });
        // after the bind page's login: the WeChat joins the account logged in
        s.post("app-client/v2/user/public/login/third/authorization", c -> {
            JsonObject user = c.user();
            user.addProperty("isBindWx", true);
            user.addProperty("wxOpenId", c.need("openId"));
            return new JsonObject();
        });
        // whether the phone's account has a WeChat bound already
        s.post("app-client/v2/user/public/wechat/get/other/bindPhone", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isBindOtherPhone", Store.str(c.store.find("users", "phone", c.need("phone")), "wxOpenId") != null);
            return answer;
        });
        s.post("app-client/v2/user/public/password/forget", c -> {
            JsonObject user = c.store.find("users", "phone", c.need("phone"));
            checkSmsCode(c, c.need("phone"), c.need("smsCode"));
            if (user == null) {
                throw Call.fail("USER_NOT_EXIST", "该手机号未注册");
            }
            user.addProperty("password", c.need("password"));
            // the app stays logged in with the answer: a new login token
            return c.store.issue("tk", user);
        });
        s.post("app-client/v2/user/elementSmartVerify", SignApiHandler::realNameVerify);
        // the phone's account lets go of its WeChat, to bind the WeChat logging in now
        s.post("app-client/v2/user/public/third/auth/unbindThirdAuthByPhone", c -> {
            JsonObject user = c.store.find("users", "phone", c.need("phone"));
            if (user == null) {
                throw Call.fail("USER_NOT_EXIST", "该手机号未注册");
            }
            user.addProperty("isBindWx", false);
            user.remove("wxOpenId");
            return null;
        });
        // a member of a trade group asks the platform to reach the other side of its order
        s.get("app-client/v2/group/remind", c -> {
            JsonObject group = MsgApiHandler.ownGroup(c, c.need("groupId"));
            JsonObject remind = new JsonObject();
            remind.add("groupId", group.get("id"));
            remind.addProperty("userId", Store.str(c.user(), "id"));
            remind.addProperty("createTime", GoodsApiHandler.now());
            c.store.add("groupReminds", remind);
            return null;
        });
        // also LaunchApiService.imToken; the IM stand-in (io.rong) takes the user id from the text before '@'
        s.post("app-client/v2/user/rim/info", c -> Store.str(c.user(), "id") + "@im");
        // also LaunchApiService.richTextDetails and LaunchApiServiceKt.richTextDetails
        s.post("app-client/v2/public/article", c -> article(c.store.get("articles", c.need("id"), "文章")));
        // also LaunchApiService.bargainRule
        s.post("app-client/v2/haggling/detail", c -> article(c.store.get("articles", c.need("id"), "文章")));
    }

    static String sendSms(Call c, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw Call.fail("PHONE_ERROR", "请输入正确的手机号");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        c.store.smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " " + c.opt("smsTemplate") + " code " + code);
        return "验证码已发送";
    }

    static void checkSmsCode(Call c, String phone, String code) {
        if (!code.equals(c.store.smsCodes.get(phone))) {
            throw Call.fail("SMS_CODE_ERROR", "验证码错误或已过期");
        }
        c.store.smsCodes.remove(phone);
    }

    /** The user of a phone whose SMS code is right; a phone not yet known registers a new user. */
    static JsonObject userBySmsCode(Call c, String phone, String code) {
        checkSmsCode(c, phone, code);
        JsonObject user = c.store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("headImage", "");
            user.addProperty("password", "");
            user.addProperty("balance", 0);
            user.addProperty("isRealName", "false");
            user.addProperty("newUser", true);
            c.store.add("users", user);
        }
        return user;
    }

    /** The app sends the password as PanZhiUtils.getMD5 gives it; the data file holds it plain. */
    static boolean passwordMatches(JsonObject user, String given) {
        String password = Store.str(user, "password");
        if (password == null || password.isEmpty()) {
            return false;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String hash = new BigInteger(1, md5.digest(password.getBytes())).toString(16);
            return given.equals(password) || given.equals(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new app login (token, register, openAward, grantToken) as the login entities read it. */
    static JsonObject loginInfo(Call c, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", c.store.issue("tk", user));
        info.addProperty("register", user.has("newUser"));
        info.addProperty("openAward", user.has("newUser") && grantNewUserCoupons(c, user));
        info.addProperty("grantToken", c.store.issue("gt", user));
        user.remove("newUser");
        return info;
    }

    /** A new user's gift: the coupons of the templates config.newUserCoupons names; whether there were any. */
    static boolean grantNewUserCoupons(Call c, JsonObject user) {
        JsonArray templates = c.store.config().getAsJsonArray("newUserCoupons");
        for (com.google.gson.JsonElement templateId : templates) {
            BaseApiHandler.grantCoupon(c, user, templateId.getAsString())
                    .addProperty("couponsCode", "N" + Store.str(user, "id") + "-" + templateId.getAsString());
        }
        return templates.size() > 0;
    }

    /**
     * Real-name check of the logged-in user: the name must be 2 to 20 CJK characters or dots and the
     * ID number an 18-digit resident ID whose check digit is right; an account is verified once.
     */
    static Object realNameVerify(Call c) {
        JsonObject user = c.user();
        String name = c.need("name");
        String number = c.need("num").toUpperCase();
        if ("true".equals(Store.str(user, "isRealName"))) {
            throw Call.fail("REAL_NAME_EXIST", "该账号已完成实名认证");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}") || !idNumberValid(number)) {
            throw Call.fail("REAL_NAME_ERROR", "姓名与身份证号不匹配，请核对后重试");
        }
        user.addProperty("isRealName", "true");
        user.addProperty("realName", name);
        user.addProperty("idCardNo", number.substring(0, 4) + "**********" + number.substring(14));
        user.addProperty("idCardNumber", number);
        return true;
    }

    /** GB 11643: 17 digits weighted 2^(17-i) mod 11, the remainder picks the check character. */
    static boolean idNumberValid(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    /** Binds the WeChat of an auth code to the user, as the user info shows it. */
    static void bindWechat(JsonObject user, String authCode) {
        user.addProperty("isBindWx", true);
        user.addProperty("wxOpenId", wechatOpenId(authCode));
    }

    /** The openId that WeChat's exchange of an auth code gives (the WeChat account it stands for). */
    static String wechatOpenId(String authCode) {
        return "wx-" + authCode;
    }

    /** RichTextEntity: id, title, content, createTime. */
    static JsonObject article(JsonObject row) {
        JsonObject text = new JsonObject();
        for (String field : new String[]{"id", "title", "content", "createTime"}) {
            text.add(field, row.get(field));
        }
        return text;
    }
}
