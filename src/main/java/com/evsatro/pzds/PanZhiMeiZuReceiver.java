/*
 * Meizu push receiver that forwards clicked notifications to the push library's PushManager as
 * MEIZU-type messages and ignores notification arrivals.
 */
package com.evsatro.pzds;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.meizu.MeiZuReceiver;

public class PanZhiMeiZuReceiver extends MeiZuReceiver {
    private static final String TAG = "PanZhiMeiZuReceiver";
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        // A null message is dropped. Otherwise the self-defined content string is turned into a
        // PushNotificationMessage and passed on together with the calling context.
        if (message != null) {
            RLog.d(TAG, "onNotificationArrived message: " + message.toString());
            PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(message.getSelfDefineContentString());
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.MEIZU, pushNotificationMessage);
        }
    }
}
