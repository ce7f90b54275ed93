/*
 * Exposes analytics tracking to React Native JavaScript under the module name "NativeTDTrack" and
 * hands each call to TDHelper, GoodsListEventUtils or TriggerLoginEventUtils. Every method first
 * writes a debug log line and then delegates. Most methods wrap the delegate in try/catch, so a
 * failure is logged and the JavaScript side sees nothing; login and logout call TDHelper with no
 * such guard. Event properties arrive either as a ReadableMap or as a JSON string, and both are
 * turned into an org.json JSONObject before TDHelper.track.
 */
package com.evsatro.pzds.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.pzds.react.NativeTDTrackSpec;
import com.evsatro.react.utils.ReadableMapExtKt;

import java.util.HashMap;

import org.json.JSONObject;

@ReactModule(name = "NativeTDTrack")
public class NativeTDTrackModule extends NativeTDTrackSpec {

    public NativeTDTrackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void setGoodListClickLocation(@NonNull String location) {
        PLog.debugLog("NativeTDTrack", () -> "setGoodListClickLocation: " + location);
        try {
            GoodsListEventUtils.setGoodListClickLocation(location);
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "setGoodListClickLocation", e);
        }
    }

    @Override
    public void triggerLoginOnHomeEvent(@NonNull String eventName) {
        PLog.debugLog("NativeTDTrack", () -> "triggerLoginOnHomeEvent: " + eventName);
        try {
            TriggerLoginEventUtils.onHomeEvent(eventName);
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "triggerLoginOnHomeEvent", e);
        }
    }

    @Override
    public void setHomeClickLocation(@NonNull String location) {
        PLog.debugLog("NativeTDTrack", () -> "setHomeClickLocation: " + location);
        try {
            TriggerLoginEventUtils.setHomeClickLocation(location);
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "setHomeClickLocation", e);
        }
    }

    @Override
    public void track(@NonNull String eventName, @NonNull ReadableMap properties) {
        PLog.debugLog("NativeTDTrack", () -> "track: eventName=" + eventName);
        try {
            // Convert ReadableMap to JSONObject
            HashMap<String, Object> map = ReadableMapExtKt.toSafelyMap(properties);
            // Any exception from the map conversion, the JSONObject construction or the tracking
            // call falls into the catch, so a bad property map drops the event rather than
            // reaching JavaScript.
            JSONObject jsonObject = new JSONObject(map);
            TDHelper.track(eventName, jsonObject);
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "track", e);
        }
    }

    @Override
    public void trackJson(@NonNull String eventName, @NonNull String propertiesJson) {
        PLog.debugLog("NativeTDTrack", () -> "trackJson: eventName=" + eventName);
        try {
            // A malformed propertiesJson makes this constructor throw JSONException, which is
            // logged below, so the event is dropped rather than sent with empty properties.
            JSONObject jsonObject = new JSONObject(propertiesJson);
            TDHelper.track(eventName, jsonObject);
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "trackJson", e);
        }
    }

    @Override
    public void login(@NonNull String loginId) {
        PLog.debugLog("NativeTDTrack", () -> "login: " + loginId);
        // Unlike the guarded methods, there is no try/catch here, so an exception from
        // TDHelper.login propagates to the bridge caller.
        TDHelper.login(loginId);
    }

    @Override
    public void enterHomeEvent() {
        PLog.debugLog("NativeTDTrack", () -> "enterHomeEvent");
        try {
            TDHelper.enterHomeEvent();
        } catch (Exception e) {
            PLog.debugError("NativeTDTrack", "enterHomeEvent", e);
        }
    }

    @Override
    public void logout() {
        PLog.debugLog("NativeTDTrack", () -> "logout");
        // As with login, an exception from TDHelper.logout is not caught here.
        TDHelper.logout();
    }
}
