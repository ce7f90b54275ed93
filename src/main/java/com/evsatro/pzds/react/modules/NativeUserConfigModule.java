/*
 * Gives React Native JavaScript read and write access to the logged-in user's state under the name
 * "NativeUserConfig". Reads go to PanZhiUtils for login state, user id and tokens, to
 * PZChannelUtils for the blacklist check, and to the MemoryManagerUtils singleton for session and
 * global ids, purchase limits and activity flags. Writes save the token, cache the user JSON and
 * mirror it into RongIM's user cache, toggle the static notification-bar flag, and start account
 * cleanup or the unlogin flow. The last two are run on the UI thread through
 * UiExtKt.runOnUiThread.
 */
package com.evsatro.pzds.react.modules;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.AccountCleanup;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.UiExtKt;
import com.evsatro.pzds.react.NativeUserConfigSpec;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

@ReactModule(name = "NativeUserConfig")
public class NativeUserConfigModule extends NativeUserConfigSpec {

    public NativeUserConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getUserInfo() {
        String userInfo = PanZhiUtils.getUserInfo();
        // A null from PanZhiUtils becomes "" so the @NonNull contract holds, and JavaScript
        // receives an empty string rather than null.
        return userInfo != null ? userInfo : "";
    }

    @Override
    public boolean isLogin() {
        return PanZhiUtils.isLogin();
    }

    @NonNull
    @Override
    public String getUserId() {
        return PanZhiUtils.getUserId();
    }

    @NonNull
    @Override
    public String getToken() {
        return PanZhiUtils.getToken();
    }

    @NonNull
    @Override
    public String getImToken() {
        return PanZhiUtils.getImToken();
    }

    @Override
    public boolean getBargainConfig() {
        return PanZhiUtils.getBargainConfig();
    }

    @Override
    public boolean checkInBlacklist() {
        return PZChannelUtils.checkInBlacklist();
    }

    @NonNull
    @Override
    public String getPublishSessionId() {
        return MemoryManagerUtils.getInstance().getPublishSessionId();
    }

    @Override
    public boolean isLimitPurchases() {
        return MemoryManagerUtils.getInstance().isLimitPurchases();
    }

    @Override
    public boolean isLimitAgencyBuy() {
        return MemoryManagerUtils.getInstance().isLimitAgencyBuy();
    }

    @Override
    public boolean isLimitBargain() {
        return MemoryManagerUtils.getInstance().isLimitBargain();
    }

    @Override
    public boolean isLimitSell() {
        return MemoryManagerUtils.getInstance().isLimitSell();
    }

    @NonNull
    @Override
    public String getGlobalId() {
        return MemoryManagerUtils.getInstance().getGlobalId();
    }

    @NonNull
    @Override
    public String getRefreshGlobalId() {
        return MemoryManagerUtils.getInstance().getRefreshGlobalId();
    }

    @NonNull
    @Override
    public String getHomeGlobalId() {
        return MemoryManagerUtils.getInstance().getHomeGlobalId();
    }

    @NonNull
    @Override
    public String setNewPublishSessionId() {
        return MemoryManagerUtils.getInstance().setNewPublishSessionId();
    }

    @Override
    public boolean getCheckInActivities() {
        // The value holder can yield a null Boolean, and null is reported as false.
        Boolean value = MemoryManagerUtils.getInstance().getCheckInActivities().getValue();
        return value != null && value;
    }

    @Override
    public boolean getTopUpsAreDisplayed() {
        Boolean value = MemoryManagerUtils.getInstance().getTopUpsAreDisplayed().getValue();
        // The same null-as-false rule applies here.
        return value != null && value;
    }

    @Override
    public boolean isCloseNotificationBar() {
        return ConstantsTagUtils.CLOSE_MESSAGE;
    }

    @Override
    public void setCloseNotificationBar(boolean close) {
        // CLOSE_MESSAGE is a static field, so every reader in the process sees the new value. The
        // message that follows always carries true, whatever close is.
        ConstantsTagUtils.CLOSE_MESSAGE = close;
        // Notify the main permission popup of the change
        Messenger.getDefault().send(true, "main_permission_pop");
    }

    @Override
    public void saveToken(@NonNull String token) {
        // Only the method name is logged, never the token itself.
        PLog.debugLog("NativeUserConfig", () -> "saveToken");
        PanZhiUtils.saveToken(token);
    }

    @Override
    public void refreshUserInfo(@NonNull String userJson) {
        PLog.debugLog("NativeUserConfig", () -> "refreshUserInfo");
        // Cache user info to SP
        SPUtils.getInstance().put("USER_INFO", userJson);

        // Sync to RongIM UserInfoManager cache
        try {
            // The preferences write above happens before and outside the try, so the raw string is
            // cached even if it is empty or not valid JSON; in those cases only the RongIM sync is
            // skipped.
            if (!TextUtils.isEmpty(userJson)) {
                JSONObject obj = JSONObject.parseObject(userJson);
                if (obj != null) {
                    String userId = obj.getString("id");
                    String nickname = obj.getString("nickname");
                    String headImage = obj.getString("headImage");
                    // A user is built only when "id" is present. A missing nickname becomes "" and
                    // a missing headImage becomes Uri.parse(""); for example, {"id":"42"} gives
                    // UserInfo("42", "", empty Uri).
                    if (!TextUtils.isEmpty(userId)) {
                        UserInfo rongUser = new UserInfo(
                            userId,
                            nickname != null ? nickname : "",
                            Uri.parse(headImage != null ? headImage : "")
                        );
                        // The same UserInfo object first refreshes RongIM's cache entry and then
                        // becomes the current user.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(rongUser);
                        RongUserInfoManager.getInstance().setCurrentUserInfo(rongUser);
                    }
                }
            }
        } catch (Exception e) {
            // Parse or RongIM failures are logged with PLog.e rather than the debug-only calls,
            // and are not passed back to JavaScript.
            PLog.e("NativeUserConfig", "refreshUserInfo sync RongIM failed", e);
        }
    }

    @Override
    public void performAccountCleanup(@Nullable String reason) {
        // A null reason defaults to "logout". The copy into a final local lets the lambda capture
        // it.
        final String finalReason = reason != null ? reason : "logout";
        UiExtKt.runOnUiThread(() -> {
            // getReactApplicationContext() is read inside the lambda, when the UI-thread task
            // runs, not when performAccountCleanup is called.
            AccountCleanup.perform(getReactApplicationContext(), finalReason);
        });
    }
    @Override
    public void unLogin(boolean invokeErrorCallback) {
        UiExtKt.runOnUiThread(() -> {
            // invokeErrorCallback is passed through unchanged to ApiDisposableObserver.unLogin on
            // the UI thread.
            ApiDisposableObserver.unLogin(invokeErrorCallback);
        });
    }
}
