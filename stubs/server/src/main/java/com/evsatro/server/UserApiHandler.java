/*
 * Part of the server stand-in (see StubServer): the paths of user/base/UserApiService.java (profile,
 * password, phone binding, account cancellation, WeChat binding, compensation certification, face
 * and ID card verification, the real-name customer service). Verification services (face, OCR) are
 * outside services that can't be had: their calls are answered as such a service answers when it
 * can't verify (certify ids are handed out, results stay unpassed, a card photo is not recognised).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class UserApiHandler {

    private UserApiHandler() {
    }

    static void register(StubServer s) {
        s.post("app-client/v2/user/info/mod", c -> {
            JsonObject user = c.user();
            for (String field : new String[]{"nickname", "headImage", "qq", "wx", "linkPhone"}) {
                if (c.params().has(field)) {
                    user.add(field, c.params().get(field));
                }
            }
            return null;
        });
        s.post("app-client/v2/password/mod", c -> {
            JsonObject user = c.user();
            SignApiHandler.checkSmsCode(c, Store.str(user, "phone"), c.need("smsCode"));
            user.addProperty("password", c.need("password"));
            return null;
        });
        // the bind pages check the old phone or the ID card before a new phone is bound
        s.get("app-client/v2/user/check/phone", c -> {
            if (!c.need("phone").equals(Store.str(c.user(), "phone"))) {
                throw Call.fail("PHONE_ERROR", "手机号与当前绑定的手机号不一致");
            }
            return true;
        });
        s.get("app-client/v2/user/check/id-card-no", c -> {
            String full = Store.str(c.user(), "idCardNumber");
            if (full == null || !full.toUpperCase().endsWith(c.need("cardNo").toUpperCase())) {
                throw Call.fail("ID_CARD_ERROR", "身份证号不正确");
            }
            return true;
        });
        // whether the phone was changed in the last three days (cancellation is refused then)
        s.get("app-client/v2/user/three/days/change/phone", c -> {
            JsonObject answer = new JsonObject();
            long changed = Store.num(c.user(), "phoneChangedAt");
            answer.addProperty("changePhone", changed > 0 && System.currentTimeMillis() - changed < 3 * 24 * 3600_000L);
            return answer;
        });
        // also SignApiService.sendCheckSmsCode
        s.post("/api/user/user-center/common/send-check-sms/{phone}", c -> {
            userCenterUser(c);
            return SignApiHandler.sendSms(c, c.need("phone"));
        });
        s.post("/api/user/user-center/info/change-phone-binding", UserApiHandler::changePhone);
        s.get("/api/user/user-center/info/wechat/status", c -> {
            JsonObject user = userCenterUser(c);
            if (!user.has("isBindWx") || !user.get("isBindWx").getAsBoolean()) {
                return null;
            }
            JsonObject status = new JsonObject();
            status.add("userId", user.get("id"));
            status.addProperty("type", "WECHAT");
            status.addProperty("openId", Store.str(user, "wxOpenId"));
            return status;
        });
        s.post("/api/user/user-center/info/wechat/unbind", c -> {
            JsonObject user = userCenterUser(c);
            user.addProperty("isBindWx", false);
            user.remove("wxOpenId");
            return true;
        });
        s.post("/api/user/user-center/info/wechat/bind", c -> {
            JsonObject user = userCenterUser(c);
            user.addProperty("isBindWx", true);
            user.addProperty("wxOpenId", "wx-" + c.need("code"));
            return true;
        });
        // what keeps the account from being cancelled; empty when nothing does
        s.post("app-client/v2/user/write/off/check", c -> {
            JsonObject user = c.user();
            JsonArray reasons = new JsonArray();
            if (Store.num(user, "balance") > 0) {
                reasons.add("钱包余额未提现");
            }
            return reasons;
        });
        s.post("app-client/v2/user/write/off", c -> {
            JsonObject user = c.user();
            // the ID card first: a wrong one leaves the SMS code for another try
            if (Boolean.parseBoolean(Store.str(user, "isRealName"))) {
                String full = Store.str(user, "idCardNumber");
                if (full == null || !full.toUpperCase().endsWith(c.need("cardNo").toUpperCase())) {
                    throw Call.fail("ID_CARD_ERROR", "身份证号不正确");
                }
            }
            SignApiHandler.checkSmsCode(c, Store.str(user, "phone"), c.need("smsCode"));
            c.store.table("users").remove(user);
            return null;
        });
        s.get("app-client/v2/homepage/check/blacklist/me", c -> Boolean.parseBoolean(Store.str(c.user(), "blacklist")));
        s.post("app-client/v2/user/getRealNameCs", c -> {
            c.user();
            return c.store.config().get("realNameCs");
        });
        s.post("app-client/v2/user/address/upload", c -> {
            JsonObject user = c.user();
            user.addProperty("address", c.opt("address"));
            user.addProperty("coordinate", c.opt("coordinate"));
            return null;
        });
        // also SignApiService.getCompensationInfo and MsgApiService's
        s.get("app-client/v2/indemnity/auth/get", c -> c.user().get("indemnity"));
        s.post("app-client/v2/indemnity/auth/save", c -> saveIndemnity(c, false));
        s.post("app-client/v2/indemnity/auth/update", c -> saveIndemnity(c, true));
        // face verification: which service the app uses first, and its certify ids
        s.get("app-client/v2/user/faceVerify/prio", c -> c.store.config().has("faceVerifyPrio")
                ? Store.str(c.store.config(), "faceVerifyPrio") : "ali");
        // also SignApiService.onlyElementSmartVerify: the name and ID card number of the account's owner
        s.post("app-client/v2/user/only/elementSmartVerify", c -> {
            JsonObject user = c.user();
            String full = Store.str(user, "idCardNumber");
            if (!c.need("name").equals(Store.str(user, "realName")) || full == null || !full.equalsIgnoreCase(c.need("num"))) {
                throw Call.fail("VERIFY_FAIL", "姓名与身份证号不匹配");
            }
            return true;
        });
        s.post("app-client/v2/user/only/aliyun/getAliCertifyInfo", UserApiHandler::certify);
        s.post("app-client/v2/user/aliyun/getAliCertifyInfo", UserApiHandler::certify);
        s.post("app-client/v2/user/volc/faceVerify/tempParam", c -> {
            JsonObject user = c.user();
            JsonObject param = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("certifyId", id);
            param.addProperty("certifyId", id);
            param.addProperty("bytedToken", "bt" + id);
            param.addProperty("sessionToken", "st" + id);
            param.addProperty("accessKeyId", "ak" + id);
            param.addProperty("secretAccessKey", "sk" + id);
            param.addProperty("clientConfig", "{}");
            return param;
        });
        s.post("app-client/v2/user/public/aliyun/face/certify/query", c -> faceResult(c.user()));
        s.get("app-client/v2/user/volc/faceVerify/result", c -> faceResult(c.user()));
        s.post("app-client/v2/user/idCardOcrCertified", c -> {
            c.user();
            c.need("fileUrl");
            throw Call.fail("OCR_FAIL", "身份证识别失败，请上传清晰的身份证照片");
        });
    }

    /** The user-centre paths take the auth token (Authorization: Bearer ...) or the app's login token. */
    static JsonObject userCenterUser(Call c) {
        String authorization = c.header("Authorization");
        if (authorization == null) {
            authorization = c.header("AUTHORIZATION");
        }
        if (authorization != null && authorization.startsWith("Bearer ")) {
            JsonObject user = c.store.owner("at", authorization.substring(7));
            if (user != null) {
                return user;
            }
        }
        return c.user();
    }

    /** A new phone is bound after its SMS code, and the old phone's code or the ID card, check out. */
    static Object changePhone(Call c) {
        JsonObject user = userCenterUser(c);
        String newPhone = c.need("newPhone");
        if (c.opt("oldPhoneSmsCode") != null) {
            if (!c.need("oldPhone").equals(Store.str(user, "phone"))) {
                throw Call.fail("PHONE_ERROR", "旧手机号不正确");
            }
            SignApiHandler.checkSmsCode(c, c.need("oldPhone"), c.need("oldPhoneSmsCode"));
        } else if (c.opt("idCardNo") == null && !Store.str(user, "phone").equals(c.opt("oldPhone"))) {
            throw Call.fail("PARAM_ERROR", "请先验证身份");
        }
        SignApiHandler.checkSmsCode(c, newPhone, c.need("newPhoneSmsCode"));
        JsonObject other = c.store.find("users", "phone", newPhone);
        if (other != null && other != user) {
            throw Call.fail("PHONE_EXIST", "该手机号已注册");
        }
        user.addProperty("phone", newPhone);
        user.addProperty("phoneChangedAt", System.currentTimeMillis());
        return true;
    }

    /**
     * The compensation certification of the user, waiting for review (WAIT) once sent: a new one
     * (again after a failed review) takes the SMS code, an update only the new order pictures.
     */
    static Object saveIndemnity(Call c, boolean update) {
        JsonObject user = c.user();
        JsonObject auth = user.has("indemnity") ? user.getAsJsonObject("indemnity") : null;
        if (update ? auth == null : auth != null && !"FAIL".equals(Store.str(auth, "status"))) {
            throw Call.fail("INDEMNITY_ERROR", update ? "请先提交包赔认证" : "包赔认证已提交");
        }
        if (!update) {
            if (!Boolean.parseBoolean(Store.str(user, "isFaceCertified"))) {
                throw Call.fail("NOT_FACE_CERTIFIED", "请先完成实人认证");
            }
            SignApiHandler.checkSmsCode(c, Store.str(user, "phone"), c.need("smsCode"));
            String idCard = Store.str(user, "idCardNumber");
            auth = new JsonObject();
            auth.addProperty("name", Store.str(user, "realName"));
            auth.addProperty("idCardNumber", Store.str(user, "idCardNo"));
            // sex and age from the ID card number: its 17th digit (odd for men) and its date of birth
            auth.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            auth.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(idCard.substring(6, 14),
                    java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears());
            auth.addProperty("phone", Store.str(user, "phone"));
            auth.addProperty("contactName", c.need("contactName"));
            auth.addProperty("contactPhone", c.need("contactPhone"));
            user.add("indemnity", auth);
        }
        auth.add("orderImgsList", c.params().has("orderImgList") ? c.params().get("orderImgList") : new JsonArray());
        auth.addProperty("remark", c.opt("remark"));
        auth.addProperty("status", "WAIT");
        auth.addProperty("statusName", "审核中");
        auth.remove("verifyRemark");
        user.addProperty("isIndemnityWaiting", "true");
        return null;
    }

    static Object certify(Call c) {
        JsonObject user = c.user();
        String id = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("certifyId", id);
        JsonObject answer = new JsonObject();
        answer.addProperty("certifyId", id);
        answer.addProperty("success", true);
        return answer;
    }

    /** No face is verified here: the result of the user's last certify id stays unpassed. */
    static Object faceResult(JsonObject user) {
        if (!user.has("certifyId")) {
            throw Call.fail("CERTIFY_NOT_FOUND", "认证记录不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("certifyId", Store.str(user, "certifyId"));
        answer.addProperty("passed", "false");
        answer.addProperty("failReason", "人脸验证未通过");
        return answer;
    }
}
