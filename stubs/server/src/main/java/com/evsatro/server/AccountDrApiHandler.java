/*
 * Part of the server stand-in (see StubServer): the paths of goods/base/AccountDrApiService.java
 * (the account valuation service behind the sell page's quick resale) that the sell page calls.
 */
package com.evsatro.server;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

final class AccountDrApiHandler {

    private AccountDrApiHandler() {
    }

    static void register(StubServer s) {
        // whether the valuation entry is open, and the games it values
        s.get("app-client/doctor/mark/switch", c -> c.store.config().getAsJsonObject("accountDr").get("open"));
        s.get("app-client/doctor/mark/support/game/list", c -> c.store.config().getAsJsonObject("accountDr").get("games"));
        // the app user signs in to the valuation service (also MainApiService's); his valuation records by that token
        s.post("app-client/doctor/mark/auth/login-register", c -> {
            JsonObject login = new JsonObject();
            login.addProperty("accessToken", c.store.issue("dr", c.user()));
            return login;
        });
        s.post("app-client/doctor/mark/assessment/record/list", c -> {
            JsonObject user = c.store.owner("dr", c.opt("token"));
            String userId = user == null ? "" : Store.str(user, "id");
            return c.page(c.store.all("valuations").stream().filter(row -> userId.equals(Store.str(row, "userId"))).collect(Collectors.toList()));
        });
    }
}
