/*
 * Stores cookies in a private SharedPreferences file, one string set per request host, each string
 * a cookie in Set-Cookie form. Saving reads the host's set, drops old cookies that a new one
 * replaces, adds the new ones, removes expired ones and writes the set back. Loading parses the
 * same set and returns the unexpired cookies that match the request url. Both methods are
 * synchronized on the store, so one save's read-modify-write cannot interleave with another
 * through the same instance.
 */
package com.evsatro.core.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host in SharedPreferences, in Set-Cookie form. A cookie replaces the one of the same
 * name, domain and path; expired cookies are dropped when read.
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        // Example: stored a=1 and b=2, response sets a=3; a=1 is dropped as the same name, domain
        // and path, leaving b=2 and a=3.
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : read(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                if (sameCookie(old, cookie)) {
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                kept.add(old);
            }
        }
        // Two cookies with the same name, domain and path in one response are both added; both are
        // kept unless their strings are identical.
        kept.addAll(cookies);
        Set<String> values = new HashSet<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : kept) {
            // A server deletes a cookie by sending it with an expiry in the past: it replaces the
            // stored one above and is then filtered out here.
            if (cookie.expiresAt() > now) {
                values.add(cookie.toString());
            }
        }
        // The set is keyed by the exact host, so a request to another host under the same domain
        // reads a different entry. apply writes to disk in the background.
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : read(url)) {
            // matches checks domain, path and secure flag against the url, so one host's set can
            // still hold cookies that some requests do not get.
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // Cookie.parse reads each string relative to this url, filling a missing domain or path
        // from it; a string it cannot parse returns null and is skipped.
        for (String value : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, value);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static boolean sameCookie(Cookie a, Cookie b) {
        // Two cookies count as the same when name, domain and path are all equal; value and expiry
        // are ignored.
        return a.name().equals(b.name()) && a.domain().equals(b.domain()) && a.path().equals(b.path());
    }
}
