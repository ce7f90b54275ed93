/*
 * Checks in one test two things the module sets up at start. An IM text message that arrives while
 * the app counts as in the background becomes a posted notification that carries its text. The
 * message service, looked up through the router by its interface, answers a sensitive-word check
 * for each text through a callback. Both halves wait on the fake server with settleUntil, because
 * the notification and the callbacks come only after its work has run.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.v2.IMessageService;
import com.evsatro.core.base.v2.SensitiveCheckCallback;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * What the module sets up at start: the IM with its notifications (a message that comes while the
 * app is in the background is notified), and the service other modules call to check a text.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgModuleTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aMessageInTheBackgroundIsNotifiedAndTheServiceFindsSensitiveWords() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Turns the IM notifier's foreground flag off before the message is published, so the
        // message takes the background path this test checks.
        RongNotificationManager.mIsInForeground = false;
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                "{\"content\":\"号还在，随时可以交易\"}".getBytes(StandardCharsets.UTF_8));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MsgApp.settleUntil(server, () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Reads the last notification posted, because earlier ones may already be in the shadow's
        // list; its EXTRA_TEXT must hold the message text.
        assertTrue(String.valueOf(posted.get(posted.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT)).contains("号还在，随时可以交易"));

        IMessageService service = ARouter.getInstance().navigation(IMessageService.class);
        // A concurrent map, so results that callbacks put from any thread are seen by the wait
        // below; each answer is stored under the text it was asked for.
        Map<String, Boolean> sensitive = new ConcurrentHashMap<>();
        for (String text : new String[]{"加微信私聊吧", "这个号还在吗"}) {
            service.verifySensitive(app, text, 1, "10002", new SensitiveCheckCallback() {
                @Override
                public void onError(Throwable e) {
                    // An error fails the test with its cause, instead of only leaving the map one
                    // entry short.
                    throw new AssertionError(e);
                }

                @Override
                public void onResult(boolean isSensitive) {
                    sensitive.put(text, isSensitive);
                }
            });
        }
        // The two texts differ, so two entries mean both checks have answered; the first is
        // expected to be sensitive and the second not.
        MsgApp.settleUntil(server, () -> sensitive.size() == 2);
        assertEquals(Boolean.TRUE, sensitive.get("加微信私聊吧"));
        assertEquals(Boolean.FALSE, sensitive.get("这个号还在吗"));
    }
}
