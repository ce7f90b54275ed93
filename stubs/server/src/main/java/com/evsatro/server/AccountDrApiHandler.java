/*
 * Part of the server stand-in (see StubServer): the paths of goods/base/AccountDrApiService.java
 * (the account valuation service behind the sell page's quick resale) that the sell page calls.
 * The service knows its accounts by phone (drAccounts: phone and token) and answers its own
 * failures by the info its callers read: NOT_LOGGED_IN for a token it doesn't know,
 * SMS_CODE_ERROR for a wrong SMS code.
 */
package com.evsatro.server;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.stream.Collectors;

final class AccountDrApiHandler {

    private AccountDrApiHandler() {
    }

    static void register(StubServer s) {
        // whether the valuation entry is open, and the games it values
        s.get("app-client/doctor/mark/switch", c -> c.store.config().getAsJsonObject("accountDr").get("open"));
        s.get("app-client/doctor/mark/support/game/list", c -> c.store.config().getAsJsonObject("accountDr").get("games"));
        // the app user signs in to the valuation service with his own phone (also MainApiService's)
        s.post("app-client/doctor/mark/auth/login-register", c -> {
            JsonObject login = new JsonObject();
            login.addProperty("accessToken", signIn(c, Store.str(c.user(), "phone")));
            return login;
        });
        // or with another phone, by the SMS code sent to it
        s.post("app-client/doctor/mark/get/sms/code", c -> SignApiHandler.sendSms(c, c.opt("phone")));
        s.post("app-client/doctor/mark/sms/login", c -> {
            String phone = c.need("phone");
            if (!String.valueOf(c.opt("code")).equals(c.store.smsCodes.get(phone))) {
                throw Call.fail("SMS_CODE_ERROR", "SMS_CODE_ERROR");
            }
            c.store.smsCodes.remove(phone);
            return signIn(c, phone);
        });
        // the valuation records of the account signed in, and one of them
        s.post("app-client/doctor/mark/assessment/record/list", c -> {
            String phone = account(c);
            return c.page(c.store.all("valuations").stream().filter(row -> phone.equals(Store.str(row, "phone"))).collect(Collectors.toList()));
        });
        s.post("app-client/doctor/mark/assessment/details", c -> {
            JsonObject record = c.store.get("valuations", c.need("id"), "估值记录");
            if (!account(c).equals(Store.str(record, "phone"))) {
                throw Call.fail("NOT_FOUND", "估值记录不存在");
            }
            return record;
        });
    }

    /** A new token of the valuation account of the phone. */
    private static String signIn(Call c, String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("token", "dr" + UUID.randomUUID().toString().replace("-", ""));
        c.store.add("drAccounts", account);
        return Store.str(account, "token");
    }

    /** The phone of the account whose token the request carries. */
    private static String account(Call c) {
        JsonObject account = c.opt("token") == null ? null : c.store.find("drAccounts", "token", c.opt("token"));
        if (account == null) {
            throw Call.fail("TOKEN_INVALID", "NOT_LOGGED_IN");
        }
        return Store.str(account, "phone");
    }
}
