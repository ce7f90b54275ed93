package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterActivity;
import com.evsatro.msg.ui.dialog.BargainAgreeBuyerOfferDialog;
import com.evsatro.msg.ui.dialog.BargainBuyerCounterOfferDialog;
import com.evsatro.msg.ui.dialog.BargainSellerCounterOfferDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bargain centre of one session: the goods and the messages, the seller agreeing to or
 * countering the buyer's offer, and the buyer offering again.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainCentreTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSellerAgreesToTheBuyersOffer() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("2");
        assertTrue(Views.texts(centre).contains("V8 百皮肤 全英雄 荣耀王者"));
        String messages = messages(centre);
        assertTrue(messages, messages.contains("诚心要，1000出") && messages.contains("¥1000.00"));
        TextView action = centre.findViewById(R.id.tv_action);
        assertEquals("同意出价", action.getText().toString());

        MsgApp.click(action);
        server.settle();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree instanceof BargainAgreeBuyerOfferDialog);
        assertEquals("¥1000", ((TextView) agree.findViewById(R.id.tv_buyer_bid_amount)).getText().toString());
        MsgApp.click(agree.findViewById(R.id.tv_agree));
        server.settle();
        JsonObject bargain = server.store().find("bargains", "id", "105");
        assertEquals("SUCCESS", bargain.get("status").getAsString());
        assertEquals("1000.00", bargain.get("bargainPrice").getAsString());
        assertFalse(agree.isShowing());
        assertEquals(View.GONE, centre.findViewById(R.id.cl_bottom_area).getVisibility());
    }

    @Test
    public void theSellerCountersAndTheBuyerOffersAgain() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("1");
        tapNewest(centre, R.id.tv_item_counter_offer);
        server.settle();
        Dialog counter = ShadowDialog.getLatestDialog();
        assertTrue(counter instanceof BargainSellerCounterOfferDialog);
        ((EditText) counter.findViewById(R.id.et_price)).setText("1200");
        MsgApp.settleUntil(server, () -> counter.findViewById(R.id.tv_sure).isEnabled());
        MsgApp.click(counter.findViewById(R.id.tv_sure));
        server.settle();
        assertEquals("1200.00", server.store().find("bargains", "id", "101").get("sellerPrice").getAsString());
        assertFalse(counter.isShowing());

        MsgApp.loginAs(server, "13800000001");
        centre = open("1");
        assertTrue(messages(centre).contains("¥1200.00"));
        assertEquals("立即购买", ((TextView) centre.findViewById(R.id.tv_action)).getText().toString());
        tapNewest(centre, R.id.tv_item_bid);
        server.settle();
        Dialog bid = ShadowDialog.getLatestDialog();
        assertTrue(bid instanceof BargainBuyerCounterOfferDialog);
        ((EditText) bid.findViewById(R.id.et_price)).setText("1150");
        MsgApp.click(bid.findViewById(R.id.tv_sure));
        server.settle();
        JsonObject bargain = server.store().find("bargains", "id", "101");
        assertEquals("1150.00", bargain.get("buyerPrice").getAsString());
        assertEquals("WAITING_FOR_SELLER_RESPONSE", bargain.get("substatus").getAsString());
        TextView action = centre.findViewById(R.id.tv_action);
        MsgApp.settleUntil(server, () -> "请等待卖家回复".contentEquals(action.getText()));
        assertFalse(action.isEnabled());
    }

    private static String messages(BargainCenterActivity centre) {
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            texts.append(Views.row(messages, i));
        }
        return texts.toString();
    }

    private BargainCenterActivity open(String sessionId) {
        BargainCenterActivity centre = MsgApp.open(ARouter.getInstance().build("/msg/bargainCenter")
                .withString("sessionId", sessionId).withString("goodsNo", "G202501010001"), BargainCenterActivity.class);
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        MsgApp.settleUntil(server, () -> messages.getAdapter().getItemCount() > 1);
        MsgApp.later(server);
        return centre;
    }

    /** A tap on the button with this id of the newest message that shows it (the list takes the taps of its rows' buttons). */
    private void tapNewest(BargainCenterActivity centre, int id) {
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        for (int position = messages.getAdapter().getItemCount() - 1; position >= 0; position--) {
            messages.scrollToPosition(position);
            int shown = position;
            MsgApp.settleUntil(server, () -> messages.findViewHolderForAdapterPosition(shown) != null);
            View button = messages.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
            if (button != null && button.isShown()) {
                int[] list = new int[2];
                int[] at = new int[2];
                messages.getLocationOnScreen(list);
                button.getLocationOnScreen(at);
                float x = at[0] + button.getWidth() / 2f;
                float y = at[1] + button.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                    event.offsetLocation(-list[0], -list[1]);
                    messages.dispatchTouchEvent(event);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no message shows " + centre.getResources().getResourceEntryName(id));
    }
}
