// Stand-in for the IM kit's RongNotificationManager: follows which activity is in front and, for each received
// message that the interceptor lets through, posts a system notification (app in the background), or plays the
// sound set for a message of another chat while the app is in front.
package io.rong.imkit.notification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RongNotificationManager {
    private static final String CHANNEL_ID = "rc_notification_id";
    private static final long SOUND_INTERVAL = 3000;
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();

    public static volatile boolean mIsInForeground;
    public Activity mTopForegroundActivity;
    public long mLastSoundTime;
    private Application application;
    private int started;
    private final Set<Integer> posted = new CopyOnWriteArraySet<>();

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (application != null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                mIsInForeground = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopForegroundActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started = Math.max(0, started - 1);
                mIsInForeground = started > 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopForegroundActivity == activity) mTopForegroundActivity = null;
            }
        });
    }

    /** Whether the activity in front is the conversation screen. */
    public boolean isInConversationPage() {
        Activity top = mTopForegroundActivity;
        return top != null && top.getClass() == RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
    }

    private boolean isShowing(Message message) {
        Activity top = mTopForegroundActivity;
        if (!isInConversationPage() || top.getIntent() == null) return false;
        Intent intent = top.getIntent();
        return message.getTargetId() != null && message.getTargetId().equals(intent.getStringExtra(RouteUtils.TARGET_ID))
                && message.getConversationType().getName().equals(intent.getStringExtra(RouteUtils.CONVERSATION_TYPE));
    }

    public void onReceived(Message message) {
        if (application == null || message.getContent() == null) return;
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED) return;
        if (RongConfigCenter.notificationConfig().getInterceptor().isNotificationIntercepted(message)) return;
        if (!mIsInForeground) {
            prepareToSendNotification(message);
            return;
        }
        if (isShowing(message)) return;
        switch (RongConfigCenter.notificationConfig().getForegroundOtherPageAction()) {
            case Notification:
                prepareToSendNotification(message);
                break;
            case Sound:
                if (System.currentTimeMillis() - mLastSoundTime > SOUND_INTERVAL && RongConfigCenter.featureConfig().rc_sound_in_foreground) {
                    mLastSoundTime = System.currentTimeMillis();
                    vibrate();
                    sound();
                }
                break;
            default:
                break;
        }
    }

    /** Posts a system notification for the message; tapping it opens its conversation. */
    public void prepareToSendNotification(Message message) {
        Context context = application;
        if (context == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
        }
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
            if (group != null && group.getName() != null) title = group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (user == null) user = message.getContent().getUserInfo();
            if (user != null && user.getName() != null) title = user.getName();
        }
        CharSequence text = RongConfigCenter.conversationConfig().getMessageSummary(context, message.getContent());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        Class<? extends Activity> target = RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
        if (target != null) {
            Intent intent = new Intent(context, target)
                    .putExtra(RouteUtils.CONVERSATION_TYPE, message.getConversationType().getName())
                    .putExtra(RouteUtils.TARGET_ID, message.getTargetId())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, message.getMessageId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        int id = (message.getConversationType().getName() + message.getTargetId()).hashCode();
        posted.add(id);
        manager.notify(id, builder.build());
    }

    /** Takes down every notification this manager posted. */
    public void clearAllNotification() {
        NotificationManager manager = application == null ? null : (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        for (int id : posted) manager.cancel(id);
        posted.clear();
    }

    public void vibrate() {
        Vibrator vibrator = application == null ? null : (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(200);
    }

    public void sound() {
        if (application == null) return;
        Ringtone ringtone = RingtoneManager.getRingtone(application, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) ringtone.play();
    }
}
