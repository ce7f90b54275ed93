package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.entity.PriceChangeBean;
import com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The buyer confirms the price the seller changed an order to, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyThePriceTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBuyerConfirmsTheNewPriceOnce() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        PriceChangeBean change = new PriceChangeBean();
        change.setType("BUYER_CONFIRM");
        change.setModifyOrderNo("M2025011000001");
        change.setOrderId("901");
        change.setGameId("1");
        change.setOldTransactionPrice("1288.00");
        change.setNewTransactionPrice("1200.00");
        change.setNewCouponDiscount("0");
        ModifyThePriceActivity page = MsgApp.open(ARouter.getInstance().build("/msg/PriceChangeConfirm")
                .withSerializable("PriceChangeBean", change), ModifyThePriceActivity.class);
        server.settle();
        assertTrue(Views.texts(page).contains("1200"));

        MsgApp.click(page.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals("1200.00", server.store().find("orders", "orderId", "901").get("transactionPrice").getAsString());

        ModifyThePriceActivity again = MsgApp.open(ARouter.getInstance().build("/msg/PriceChangeConfirm")
                .withSerializable("PriceChangeBean", change), ModifyThePriceActivity.class);
        server.settle();
        MsgApp.click(again.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("改价已确认", ShadowToast.getTextOfLatestToast());
    }
}
