/*
 * Connects the signed-in user to RongCloud IM and logs them out again. connect needs the app
 * token, the IM token and the stored user-info JSON, builds a RongCloud UserInfo from that JSON,
 * signs the id into Umeng analytics and then connects. On success the device push token is
 * uploaded after two seconds; on failure three known error codes each get their own toast, and any
 * other code gets one retry when connect was called with reConnect false.
 */
package com.evsatro.base.im;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class ImUtils {

    public static void connect(boolean reConnect, Context context) {
        // Any empty value ends the call silently, so no connect and no callback happen.
        if (StringUtils.isEmpty(PanZhiUtils.getToken())) return;
        if (StringUtils.isEmpty(PanZhiUtils.getImToken())) return;
        if (StringUtils.isEmpty(PanZhiUtils.getUserInfo())) return;
        String token = PanZhiUtils.getImToken();  //融云Token
        JSONObject jsonObject = JSONObject.parseObject(PanZhiUtils.getUserInfo());
        final String headImage = jsonObject.getString("headImage");
        final String nickname = jsonObject.getString("nickname");
        final String id = jsonObject.getString("id");

        // A missing headImage gives a null portrait Uri instead of being parsed.
        UserInfo userInfo = new UserInfo(id, nickname, headImage == null ? null : Uri.parse(headImage));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        RongUserInfoManager.getInstance().setCurrentUserInfo(userInfo);
        MobclickAgent.onProfileSignIn(id);
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }

            @Override
            public void onSuccess(String userId) {
                // Waits 2000 ms on a Handler tied to the current thread's looper before uploading
                // the push token.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PushUtils.uploadPushToken(context);
                    }
                }, 2000);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                    Toaster.showShort("IM连接失败，请重新登录APP");
                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    Toaster.showShort("网络错误");
                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_USER_BLOCKED)) {
                    Toaster.showShort("当前用户暂时封禁聊天功能");
                } else {
                    // Example: connect(false) fails with an unlisted code, so it disconnects and
                    // 2000 ms later calls connect(true); if that also fails the toast shows and no
                    // further retry runs.
                    if (reConnect) {
                        Toaster.showShort("IM连接失败");
                    } else {
                        RongIM.getInstance().disconnect();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                connect(true, context);
                            }
                        }, 2000);
                    }

                }

            }
        });

    }

    public static void logout() {
        RongIM.getInstance().logout();
    }

}
