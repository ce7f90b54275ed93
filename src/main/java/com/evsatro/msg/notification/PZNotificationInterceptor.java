/*
 * Notification interceptor that runs its own routing for each incoming message and then reports
 * the message as intercepted. In the background it hands the message to the library's notification
 * path. In the foreground it does nothing on a conversation page; otherwise it follows the
 * configured foreground action, and for the Sound action it may play sound or vibrate and show a
 * MessageNotice banner over the top activity.
 */
package com.evsatro.msg.notification;

import android.content.Context;
import android.media.AudioManager;

import com.evsatro.core.utils.Utils;
import com.evsatro.msg.config.IMManager;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 自己决定是否展示前台通知
 */
public class PZNotificationInterceptor extends DefaultInterceptor {
    @Override
    public boolean isNotificationIntercepted(Message message) {
        preToNotify(message);
        // Always true, so handling depends only on what preToNotify did.
        return true;
    }

    private void preToNotify(Message message) {
        /**
         * 后台则发通知
         */
        if (!RongNotificationManager.mIsInForeground) {
            // In the background only the library's own notification path is used, and nothing else
            // here runs.
            RongNotificationManager.getInstance().prepareToSendNotification(message);
            return;
        }
        /**
         * 当前在会话界面不弹通知
         */
        if (RongNotificationManager.getInstance().isInConversationPage()) {
            return;
        }

        /**
         * 匹配其他会话界面的弹框逻辑
         */
        NotificationConfig.ForegroundOtherPageAction foregroundOtherPageAction = RongConfigCenter.notificationConfig().getForegroundOtherPageAction();
        // equals is called on the configured value, so a null action throws NullPointerException
        // here; any action other than Notification or Sound does nothing.
        if (foregroundOtherPageAction.equals(NotificationConfig.ForegroundOtherPageAction.Notification)) {
            RongNotificationManager.getInstance().prepareToSendNotification(message);
        } else if (foregroundOtherPageAction.equals(NotificationConfig.ForegroundOtherPageAction.Sound)) {
            // Sound, vibration and the banner all need more than 3000 ms since mLastSoundTime; a
            // message 1500 ms after the last sound gets none of them. mLastSoundTime is updated
            // only when the ringer is not silent and foreground sound is enabled, so in silent
            // mode this check passes for each message and the banner appears every time.
            long lastSound = System.currentTimeMillis() - RongNotificationManager.getInstance().mLastSoundTime;
            if (lastSound > 3000L) {
                AudioManager audioManager = (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                    // 声音提示
                    if (RongConfigCenter.featureConfig().rc_sound_in_foreground) {
                        RongNotificationManager.getInstance().mLastSoundTime = System.currentTimeMillis();
                        // 震动
                        RongNotificationManager.getInstance().vibrate();
                        // In vibrate mode only the vibration runs; in normal mode both vibration
                        // and sound run.
                        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                            RongNotificationManager.getInstance().sound();
                        }
                    }
                }

                // 判断当前界面是否在消息中心或者为不是登录后的主界面

                if (RongNotificationManager.getInstance().mTopForegroundActivity != null) {

                    // Screens are matched by simple class name, so renaming MessageActivity or
                    // MainActivity changes which screens suppress the banner without any compile
                    // error.
                    String clsName = RongNotificationManager.getInstance().mTopForegroundActivity.getClass().getSimpleName();
                    if (clsName.equals("MessageActivity")) {
                        return;
                    }
                    // 判断是不是在主页消息界面
                    if (clsName.equals("MainActivity") && IMManager.getInstance().isMessageFragmentShow()) {
                        return;
                    }
                    String targetId = message.getTargetId();
                    // Fallback title, kept when no name is found and for conversation types other
                    // than private and group.
                    String title = "通知";
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        // Private chats take the name from the user info carried in the message
                        // content, not from a lookup.
                        if (message.getContent().getUserInfo() != null) {
                            title = message.getContent().getUserInfo().getName();
                        }

                    } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {

                        // Groups use RongUserInfoManager's group info for the target id; when that
                        // returns null the fallback title stays.
                        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                        if (groupInfo != null) {
                            title = groupInfo.getName();
                        }
                    }

                    String content = getMessage(message);

                    new NoticeBuilder.Builder(RongNotificationManager.getInstance().mTopForegroundActivity)
                            .setTitle(title)
                            .setMessage(content)
                            .setRMessage(message)
                            .show();

                }
            }
        }
    }

    /**
     * 得到内容
     */
    private String getMessage(Message message) {
        // Only TextMessage content is shown as its text; every other content type gets a fixed
        // generic line.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            return textMessage.getContent();
        }
        return "你收到了一条新消息";
    }
}
