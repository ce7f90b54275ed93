// Part of the IM stand-in: the JSON form shared by the built-in message contents (extra, sender, mentions).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ContentJson {
    private ContentJson() {
    }

    static JSONObject parse(byte[] data) {
        try {
            return new JSONObject(data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static Uri uri(JSONObject json, String key) {
        String s = json.optString(key, "");
        return s.isEmpty() ? null : Uri.parse(s);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            if (value != null) json.put(key, value instanceof Uri ? value.toString() : value);
        } catch (JSONException ignored) {
            // only finite numbers and strings are put
        }
    }

    /** Writes extra, the sender ("user") and the mentions of a content. */
    static void writeCommon(JSONObject json, MessageContent content) {
        put(json, "extra", content.getExtra());
        UserInfo user = content.getUserInfo();
        if (user != null) {
            JSONObject u = new JSONObject();
            put(u, "id", user.getUserId());
            put(u, "name", user.getName());
            put(u, "portrait", user.getPortraitUri());
            put(u, "extra", user.getExtra());
            put(json, "user", u);
        }
        MentionedInfo mentioned = content.getMentionedInfo();
        if (mentioned != null) {
            JSONObject m = new JSONObject();
            put(m, "type", mentioned.getType().name());
            if (mentioned.getMentionedUserIdList() != null) put(m, "userIdList", new JSONArray(mentioned.getMentionedUserIdList()));
            put(m, "mentionedContent", mentioned.getMentionedContent());
            put(json, "mentionedInfo", m);
        }
    }

    static void readCommon(JSONObject json, MessageContent content) {
        if (json.has("extra")) content.setExtra(json.optString("extra"));
        JSONObject u = json.optJSONObject("user");
        if (u != null) {
            UserInfo user = new UserInfo(u.optString("id"), u.optString("name"), uri(u, "portrait"));
            if (u.has("extra")) user.setExtra(u.optString("extra"));
            content.setUserInfo(user);
        }
        JSONObject m = json.optJSONObject("mentionedInfo");
        if (m != null) {
            List<String> ids = new ArrayList<>();
            JSONArray a = m.optJSONArray("userIdList");
            for (int i = 0; a != null && i < a.length(); i++) ids.add(a.optString(i));
            MentionedInfo.MentionedType type;
            try {
                type = MentionedInfo.MentionedType.valueOf(m.optString("type", "NONE"));
            } catch (IllegalArgumentException e) {
                type = MentionedInfo.MentionedType.NONE;
            }
            content.setMentionedInfo(new MentionedInfo(type, ids, m.optString("mentionedContent", null)));
        }
    }
}
