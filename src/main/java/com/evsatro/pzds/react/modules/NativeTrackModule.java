/*
 * Bridges four kinds of analytics events (click, exposure, page view and browse) from React Native
 * JavaScript, under the module name "NativeTrack", to the matching tracker classes. Each method
 * logs the event name and URL at debug level and turns the ReadableMap properties into a HashMap
 * with toSafelyMap. It then passes that map, together with the event fields, to its tracker. Any
 * exception is caught and logged, so a tracking failure never reaches JavaScript. Durations arrive
 * as JavaScript numbers (double) and are narrowed to long before they are passed on.
 */
package com.evsatro.pzds.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.base.utils.BrowseEventTracker;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.utils.PLog;
import com.evsatro.pzds.react.NativeTrackSpec;
import com.evsatro.react.utils.ReadableMapExtKt;

import java.util.HashMap;

@ReactModule(name = "NativeTrack")
public class NativeTrackModule extends NativeTrackSpec {

    public NativeTrackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void trackClickEvent(@NonNull String eventName, @NonNull String pageName,
                                @NonNull String pageUrl, ReadableMap properties) {
        PLog.debugLog("NativeTrack", () -> "trackClickEvent: eventName=" + eventName + ", pageUrl=" + pageUrl);
        try {
            // The converted map goes to the tracker as its extra parameters, alongside the name,
            // page name and URL.
            HashMap<String, Object> extraParams = ReadableMapExtKt.toSafelyMap(properties);

            ClickEventTracker.trackClickEventNew(
                eventName,
                pageName,
                pageUrl,
                extraParams
            );
        } catch (Exception e) {
            PLog.debugError("NativeTrack", "trackClickEvent", e);
        }
    }

    @Override
    public void trackExposureEvent(@NonNull String eventName, @NonNull String pageUrl,
                                   double residenceTime, ReadableMap properties) {
        PLog.debugLog("NativeTrack", () -> "trackExposureEvent: eventName=" + eventName + ", pageUrl=" + pageUrl);
        try {
            HashMap<String, Object> extraParams = ReadableMapExtKt.toSafelyMap(properties);

            // The (long) cast truncates toward zero, so 1500.9 becomes 1500; NaN becomes 0, and
            // values outside the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
            ExposureEventTracker.ExposureEvent(eventName, pageUrl, (long) residenceTime, extraParams);
        } catch (Exception e) {
            PLog.debugError("NativeTrack", "trackExposureEvent", e);
        }
    }

    @Override
    public void trackPageViewEvent(@NonNull String eventName, @NonNull String pageName,
                                   @NonNull String pageUrl, ReadableMap properties) {
        PLog.debugLog("NativeTrack", () -> "trackPageViewEvent: eventName=" + eventName + ", pageUrl=" + pageUrl);
        try {
            HashMap<String, Object> extraParams = ReadableMapExtKt.toSafelyMap(properties);

            PageViewEventTracker.trackPageViewEventNew(
                eventName,
                pageName,
                pageUrl,
                extraParams
            );
        } catch (Exception e) {
            PLog.debugError("NativeTrack", "trackPageViewEvent", e);
        }
    }

    @Override
    public void trackBrowseEvent(@NonNull String url, @NonNull String title,
                                 double browseTime, ReadableMap properties) {
        // The log labels url as pageUrl and title as pageTitle; the values are the same.
        PLog.debugLog("NativeTrack", () -> "trackBrowseEvent: pageUrl=" + url + ", pageTitle=" + title);
        try {
            HashMap<String, Object> extraParams = ReadableMapExtKt.toSafelyMap(properties);

            // browseTime is narrowed the same way as residenceTime, for example 2.7 becomes 2.
            BrowseEventTracker.browseClickEvent(url, title, (long) browseTime, extraParams);
        } catch (Exception e) {
            PLog.debugError("NativeTrack", "trackBrowseEvent", e);
        }
    }
}
