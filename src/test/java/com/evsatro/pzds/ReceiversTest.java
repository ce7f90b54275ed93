/*
 * Drives two entry points the system calls. One test checks that a push-notification click starts
 * the IM conversation screen for the message's target. The other checks that the notification
 * listener service is the one this package declares and that it logs when a notification is
 * posted. Both tests share the same application instance.
 */
package com.evsatro.pzds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.notification.NotificationListenerService;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.pzds.wxapi.NotificationListener;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** What the system and the push SDKs hand the app: a Meizu push click, the notification listener. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMeizuPushClickOpensItsConversation() {
        // the IM's pages are registered by the privacy-bound start, as after the user agreed
        ((PanZhiApplication) app).initPrivacySdk();
        // The message JSON names a private conversation and its target id. The click handler's
        // result is read from the activity it queues, not from a return value.
        new PanZhiMeiZuReceiver().onNotificationClicked(app, new MzPushMessage("{\"conversationType\":\"private\",\"targetId\":\"20002\"}"));
        // getNextStartedActivity removes the intent from Robolectric's queue, so it can be read
        // only once.
        Intent conversation = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        // The target id is checked through the extras' string form, so the check passes whatever
        // key carries it.
        assertTrue(conversation.getExtras().toString().contains("20002"));
    }

    @Test
    public void theNotificationListenerIsTheAppsAndLogsWhatIsPosted() {
        // Only services in this package that answer the listener action are queried. The first
        // result must be the app's class.
        List<ResolveInfo> listeners = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(NotificationListener.class.getName(), listeners.get(0).serviceInfo.name);
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        // The test checks only the listener's log message, not what the listener does with the
        // null notification.
        listener.onNotificationPosted(null);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "系统消息4".equals(log.msg)));
    }
}
