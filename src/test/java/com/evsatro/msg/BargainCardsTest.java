/*
 * Runs the chat's bargain cards end to end under Robolectric against the fake server that
 * ServerRule holds. Each test starts the app, logs in, publishes a custom card into the private
 * chat with 10001, opens that chat and taps the card. After every UI step, server.settle() lets
 * pending server replies and main-looper work finish before the test reads the store or the views.
 * The tests check the stored bargain and session, the price filled in for a tapped discount label,
 * and that the slider still draws a bitmap after it is removed from its parent and put back.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.dialog.BargainBuyerInitiationDialog;
import com.evsatro.msg.ui.view.BargainSeekBar;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The bargain cards of a chat: the reminder starts a bargain at the suggested offer, the offer card
 * leads to the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainCardsTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * ServerRule and its own store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReminderStartsABargainAndTheOfferCardOpensTheGoods() {
        Application app = MsgApp.start();
        // The bargain asserted below has buyerId 10002, so this phone number logs in as user
        // 10002.
        MsgApp.loginAs(server, "13800000002");
        publish("panzhi:bargainRemind", "{\"content\":{\"msg\":\"这个号可以砍价哦\",\"goodsNo\":\"G202501030003\",\"gameId\":3,"
                + "\"discount\":88,\"originalPrice\":\"2399.00\",\"businessId\":\"b-1\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();

        // the offer is the dialog's suggestion, 88% of ¥2399
        MsgApp.click(Views.withText(chat, "立即砍价"));
        server.settle();
        Dialog initiation = ShadowDialog.getLatestDialog();
        assertTrue(initiation instanceof BargainBuyerInitiationDialog);
        MsgApp.click(initiation.findViewById(R.id.tv_haggle_now));
        server.settle();
        // get() throws NoSuchElementException when no bargain for this goods number was stored,
        // and that fails the test.
        JsonObject bargain = server.store().all("bargains").stream()
                .filter(b -> "G202501030003".equals(b.get("goodsNo").getAsString())).findFirst().get();
        assertEquals(10002, bargain.get("buyerId").getAsLong());
        // 2399 × 0.88 is 2111.12, so the expected 2112.00 is a whole-yuan price just above the
        // exact product.
        assertEquals("2112.00", bargain.get("buyerPrice").getAsString());
        JsonObject session = server.store().find("bargainSessions", "bargainId", bargain.get("id").getAsString());
        // The session records the other party of the chat, 10001, as its userId.
        assertEquals(10001, session.get("userId").getAsLong());

        // an offer card that comes while the chat is open
        publish("panzhi:bargainMessage", "{\"content\":{\"title\":\"钻石段位\",\"desc\":\"可议价\",\"price\":\"2399.00\","
                + "\"poster\":\"\",\"goodsNo\":\"G202501030003\",\"gameId\":\"3\"}}");
        server.settle();
        MsgApp.click(Views.withText(chat, "去砍价"));
        server.settle();
        android.content.Intent next = MsgApp.awaitStarted();
        // The intent is printed as the failure message, and the null check keeps a missing start
        // from throwing before the assertion can report it.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("G202501030003"));
    }

    @Test
    public void aDiscountTappedWhileTheSliderMovesFillsThatPrice() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        publish("panzhi:bargainRemind", "{\"content\":{\"msg\":\"这个号可以砍价哦\",\"goodsNo\":\"G202501010001\",\"gameId\":3,"
                + "\"discount\":88,\"originalPrice\":\"1288.00\",\"businessId\":\"b-2\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        TextView bargainNow = null;
        // The loop keeps the last match, which is the newest card when the chat shows more than
        // one.
        for (TextView view : Views.all(chat, TextView.class)) {
            if ("立即砍价".contentEquals(view.getText())) {
                bargainNow = view;
            }
        }
        MsgApp.click(bargainNow);
        server.settle();
        Dialog initiation = ShadowDialog.getLatestDialog();
        BargainSeekBar slider = initiation.findViewById(R.id.rangeSlider);

        // 9.5折 (¥1224, 95% of ¥1288) tapped while the slider still moves to the 8.5折 just tapped
        Map<String, PointF> labels = new HashMap<>();
        // The Canvas subclass records where each label's text is drawn, and those points are used
        // as touch coordinates below. This relies on the slider drawing its labels in its own view
        // coordinates. The y value is the text baseline.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.put(text, new PointF(x, y));
            }
        });
        // The down and up events share one timestamp, so each pair is an instant tap, and the 9.5折
        // tap follows 8.5折 with no time passing in between.
        long now = SystemClock.uptimeMillis();
        for (String label : new String[]{"8.5折", "9.5折"}) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // labels.get returns null, and this line throws, if the slider drew no such label.
                slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, labels.get(label).x, labels.get(label).y, 0));
            }
        }
        // Advancing the main looper by a second lets the movement started by the taps run to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 1288 × 0.95 is 1223.6, so the expected value is 1224. A result from 8.5折 would be near
        // 1094.8 (1288 × 0.85), so this shows the later tap wins over the slider still moving.
        assertEquals("1224", ((EditText) initiation.findViewById(R.id.et_price)).getText().toString());
    }

    /** The slider taken off the screen and put back (as a list or a back stack does) still draws its thumb. */
    @Test
    public void theSliderPutBackStillDrawsItsThumb() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        publish("panzhi:bargainRemind", "{\"content\":{\"msg\":\"这个号可以砍价哦\",\"goodsNo\":\"G202501010001\",\"gameId\":3,"
                + "\"discount\":88,\"originalPrice\":\"1288.00\",\"businessId\":\"b-3\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        List<TextView> bargainNow = Views.all(chat, TextView.class);
        // Only views whose text exactly matches are kept. The last of them is tapped, and an empty
        // list throws here.
        bargainNow.removeIf(view -> !"立即砍价".contentEquals(view.getText()));
        MsgApp.click(bargainNow.get(bargainNow.size() - 1));
        server.settle();
        BargainSeekBar slider = ShadowDialog.getLatestDialog().findViewById(R.id.rangeSlider);
        ViewGroup parent = (ViewGroup) slider.getParent();
        // The slider goes back at the same index, so its siblings keep their order while it is
        // detached and attached again.
        int at = parent.indexOfChild(slider);
        parent.removeViewAt(at);
        parent.addView(slider, at);
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the anonymous Canvas subclass set a flag that the test can read
        // afterwards.
        boolean[] thumb = {false};
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // Any drawBitmap call during the slider's draw counts as the thumb being drawn.
                thumb[0] = true;
            }
        });
        assertTrue(thumb[0]);
    }

    /**
     * Every card goes into the private conversation between 10001 and 10002 that the tests open,
     * with the JSON body as UTF-8 bytes.
     */
    private static void publish(String name, String json) {
        MessageStore.getInstance().publish("10001", Conversation.ConversationType.PRIVATE, "10002", name,
                json.getBytes(StandardCharsets.UTF_8));
    }
}
