/*
 * Part of the server stand-in (see StubServer): the paths of goods/base/AccountDrApiService.java
 * (the account valuation service behind the sell page's quick resale) that the sell page calls.
 */
package com.evsatro.server;

final class AccountDrApiHandler {

    private AccountDrApiHandler() {
    }

    static void register(StubServer s) {
        // whether the valuation entry is open, and the games it values
        s.get("app-client/doctor/mark/switch", c -> c.store.config().getAsJsonObject("accountDr").get("open"));
        s.get("app-client/doctor/mark/support/game/list", c -> c.store.config().getAsJsonObject("accountDr").get("games"));
    }
}
