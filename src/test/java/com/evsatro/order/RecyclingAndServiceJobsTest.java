/*
 * Checks the recycling centre and the service orders by driving their screens and reading back the
 * server's store. Each test logs in, opens a screen by its route through OrderTesting.open, and
 * clicks shown texts. Every click first lets a second pass on the looper and then settles the
 * server, so the assertion that follows sees what the screen wrote. Rows are read with
 * OrderTesting.rows, which scrolls each shown list and joins each row's texts. Buttons that leave
 * the screen are checked through the intent OrderTesting.started returns.
 */
package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recycling centre with a recycle order's details, and the service orders with theirs. */
@RunWith(RobolectricTestRunner.class)
public class RecyclingAndServiceJobsTest {
    /**
     * No login happens at start, because the recycling tests and the service tests log in as two
     * different users, each in its own first line.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Status values come back as strings, so a number kept in the store is compared as "9" or "3".
     */
    private String status(String table, String id) {
        return Store.str(server.store().find(table, "id", id), "status");
    }

    @Test
    public void recyclingCentreListsTheRecycleOrdersByTab() {
        OrderTesting.login(server, "13800000001");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/RecyclingCenter"));
        String all = OrderTesting.rows(centre).toString();
        assertTrue(all, all.contains("G202501040004") && all.contains("G202501030003"));

        // rows reads again after the click has settled the server, so it sees the 已取消 tab's answer
        // and not the rows of the tab shown on opening.
        OrderTesting.click(server, centre, "已取消");
        String cancelled = OrderTesting.rows(centre).toString();
        assertTrue(cancelled, cancelled.contains("G202501030003"));
        assertFalse(cancelled, cancelled.contains("G202501040004"));
    }

    @Test
    public void eachRecycleRowsButtonLeadsOnByItsState() {
        OrderTesting.login(server, "13800000001");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/RecyclingCenter"));
        // Each button is clicked on its own tab, because click takes the first matching text it
        // finds and so the first row showing that button.
        OrderTesting.click(server, centre, "报价中");
        String quoted = OrderTesting.rows(centre).toString();
        assertTrue(quoted, quoted.contains("G202501040004") && !quoted.contains("G202501110008"));
        OrderTesting.click(server, centre, "查看详情");
        // started polls the looper up to forty times, 50 ms apart, for an intent from this screen
        // or the application. When nothing was started it returns null, and the chained
        // getStringExtra throws and fails the test.
        assertEquals("301", OrderTesting.started(centre).getStringExtra("id"));

        OrderTesting.click(server, centre, "待交易");
        OrderTesting.click(server, centre, "查看会话");
        android.content.Intent chat = OrderTesting.started(centre);
        assertEquals("90001", chat.getStringExtra("targetId"));
        assertTrue(chat.getStringExtra("consultContent"), chat.getStringExtra("consultContent").contains("G202501110008"));

        OrderTesting.click(server, centre, "已回收");
        OrderTesting.click(server, centre, "查看订单");
        String order = OrderTesting.started(centre).getStringExtra("h5Url");
        assertTrue(order, order.contains("HSRC2025010200304"));

        OrderTesting.click(server, centre, "已取消");
        OrderTesting.click(server, centre, "联系他");
        assertEquals("recycle-302", OrderTesting.started(centre).getStringExtra("targetId"));
    }

    @Test
    public void aRecycleOrderStillQuotedIsDeletedFromItsDetails() {
        OrderTesting.login(server, "13800000001");
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/RecyclingCenterDetail").withString("id", "301"));
        OrderTesting.click(server, details, "删除");
        // The confirming text is looked for in the latest dialog before the activity, so this
        // answers the dialog that the 删除 click opened.
        OrderTesting.click(server, details, "确定删除");
        // A delete keeps the row and sets its status to 9, which is why the row can still be read
        // here.
        assertEquals("9", status("recycles", "301"));
        assertEquals("删除成功", OrderTesting.toast());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aRecycleOrdersDetailsTakeAMerchantsQuote() {
        OrderTesting.login(server, "13800000001");
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/RecyclingCenterDetail").withString("id", "301"));
        assertTrue(OrderTesting.texts(details).toString(), OrderTesting.texts(details).contains("RC2025011000301"));
        OrderTesting.click(server, details, "同意报价");
        OrderTesting.click(server, details, "确认回收");
        assertEquals("3", status("recycles", "301"));
        assertEquals("已同意", OrderTesting.toast());
    }

    @Test
    public void serviceOrdersByTabAreCancelledAndRefunded() {
        OrderTesting.login(server, "13800000002");
        Activity list = OrderTesting.open(server, ARouter.getInstance().build("/order/ServiceOrderList"));
        String all = OrderTesting.rows(list).toString();
        assertTrue(all, all.contains("FW2025011000401") && all.contains("FW2025010100403"));

        OrderTesting.click(server, list, "待支付");
        // The first 取消 found on the 待支付 tab belongs to order 401, as the CANCEL check on that id
        // shows.
        OrderTesting.click(server, list, "取消");
        OrderTesting.click(server, list, "确定取消");
        assertEquals("CANCEL", status("serviceOrders", "401"));

        OrderTesting.click(server, list, "服务中");
        OrderTesting.click(server, list, "申请退款");
        OrderTesting.click(server, list, "确定退款");
        assertEquals("REFUND", status("serviceOrders", "402"));
    }

    @Test
    public void aServiceOrdersDetailsAreCancelled() {
        OrderTesting.login(server, "13800000002");
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/ServiceOrderDetail").withString("id", "401"));
        assertTrue(OrderTesting.texts(details).toString(), OrderTesting.texts(details).contains("FW2025011000401"));
        OrderTesting.click(server, details, "取消服务单");
        OrderTesting.click(server, details, "确定取消");
        assertEquals("CANCEL", status("serviceOrders", "401"));
    }
}
