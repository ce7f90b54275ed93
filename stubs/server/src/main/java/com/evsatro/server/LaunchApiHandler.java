/*
 * Part of the server stand-in (see StubServer): the paths of launch/base/LaunchApiService (its own:
 * server time, recommended games, device identification, short links; imToken, richTextDetails and
 * bargainRule share SignApiService's paths, see SignApiHandler) and launch/api/LaunchApiServiceKt.kt.
 */
package com.evsatro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the time, recommended-game, device, short-link and protocol-article paths on the
 * server, each answered from or written to the call's store. Failed lookups throw Call.fail, and
 * versions copies four fields of each article for both version lists.
 */
final class LaunchApiHandler {

    private LaunchApiHandler() {
    }

    static void register(StubServer s) {
        s.get("app-client/v2/public/sys/server/time", c -> System.currentTimeMillis());
        s.get("app-client/v2/public/guide/games/recommend", c -> BaseApiHandler.byHots(c.store.all("games")).stream()
                .filter(game -> game.has("recommend") && game.get("recommend").getAsBoolean()).collect(Collectors.toList()));
        s.post("app-client/v2/public/device/identification", c -> {
            String device = c.need("deviceNo");
            if (c.store.find("devices", "deviceNo", device) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceNo", device);
                row.addProperty("firstSeen", System.currentTimeMillis());
                c.store.add("devices", row);
            }
            return true;
        });
        s.get("app-client/v2/public/short/link", c -> {
            JsonObject link = c.store.find("shortLinks", "code", c.need("shortLink"));
            if (link == null) {
                throw Call.fail("NOT_FOUND", "链接已失效");
            }
            JsonObject longLink = new JsonObject();
            longLink.add("longUrl", link.get("longUrl"));
            return longLink;
        });

        s.post("app-client/article/detail/getByKey", c -> {
            JsonObject article = c.store.find("articles", "positionKey", c.need("positionKey"));
            if (article == null) {
                throw Call.fail("NOT_FOUND", "协议不存在");
            }
            return SignApiHandler.article(article);
        });
        s.post("app-client/article/version/list", c -> versions(c.store.all("articles")));
        s.post("app-client/article/version/listByKey", c -> {
            List<JsonObject> found = new ArrayList<>();
            if (c.params().has("positionKeys")) {
                for (JsonElement key : c.params().getAsJsonArray("positionKeys")) {
                    JsonObject article = c.store.find("articles", "positionKey", key.getAsString());
                    if (article != null) {
                        found.add(article);
                    }
                }
            }
            return versions(found);
        });
    }

    /** ArticleVersionVO: id, positionKey, title, version. */
    static List<JsonObject> versions(List<JsonObject> articles) {
        List<JsonObject> versions = new ArrayList<>();
        for (JsonObject article : articles) {
            JsonObject version = new JsonObject();
            for (String field : new String[]{"id", "positionKey", "title", "version"}) {
                version.add(field, article.get(field));
            }
            versions.add(version);
        }
        return versions;
    }
}
