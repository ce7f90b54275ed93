/*
 * Covers the seller's side of orders: the list with its tabs, the partial refund dialog by amount
 * and by quantity, and three details screens. The rule logs the seller in before every test, so
 * each test starts by opening a route. The list, details and 2.0 details routes are in
 * OrderTesting.TO_H5, so they are sent through the green channel, past the interceptors, to their
 * native screens. The older details route is navigated the usual way. Checks read the orders table
 * by order number after a click has settled the server, or the intent, toast or dialog texts a
 * step left behind.
 */
package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.ui.activity.sellerOrder.SellerOrderActivity;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seller's orders: the list with its tabs, a partial refund, the details old, new and 2.0. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderJobsTest {
    /**
     * loggedIn saves the seller's token and user info before each test, so no test here calls
     * login itself.
     */
    @Rule
    public ServerRule server = OrderTesting.loggedIn("13800000002");

    private JsonObject order(String orderNo) {
        return server.store().find("orders", "orderNo", orderNo);
    }

    @Test
    public void sellerOrdersListTheSellersSideByTab() {
        // open's type parameter is taken from the assignment, so a route that opened any other
        // activity fails here with a ClassCastException.
        SellerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerOrderList"));
        String all = OrderTesting.rows(activity).toString();
        assertTrue(all, all.contains("王牌段位 玛莎拉蒂 套装多") && all.contains("体力礼包 x10"));
        assertFalse("the buyer's side stays out", all.contains("星耀段位 限定皮肤20"));

        OrderTesting.click(server, activity, "已取消");
        String cancelled = OrderTesting.rows(activity).toString();
        assertTrue(cancelled, cancelled.contains("时装礼包 兑换码"));
        assertFalse(cancelled, cancelled.contains("体力礼包 x10"));
    }

    @Test
    public void aRowOpensTheOrdersDetails() {
        SellerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerOrderList"));
        // The 道具 click comes before the row is looked for, so 体力礼包 x10 is found in the list shown
        // after it.
        OrderTesting.click(server, activity, "道具");
        OrderTesting.click(server, activity, "体力礼包 x10");
        // a 3.5 order's details are the 2.0 page, which the app shows as its H5 page
        Intent details = OrderTesting.started(activity);
        // The row's details arrive as an h5Url extra that names the order and marks the seller's
        // side.
        assertTrue(details.getStringExtra("h5Url"), details.getStringExtra("h5Url").contains("orderNo=PZ2025011200006")
                && details.getStringExtra("h5Url").contains("fromSeller=true"));
    }

    @Test
    public void partialRefundByAmountKeepsToItsLimitAndByQuantity() {
        SellerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerOrderList"));
        OrderTesting.click(server, activity, "交易中");
        OrderTesting.click(server, activity, "道具");
        OrderTesting.click(server, activity, "部分退款");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.input_refund_price);

        amount.setText("20");
        // waitFor lets a second of real time pass while moving the looper's clock in 50 ms steps,
        // so the amount's delayed check runs before the hint and the sure button are read.
        OrderTesting.waitFor(server, 1000);
        assertTrue(OrderTesting.dialogTexts().toString(), OrderTesting.dialogTexts().contains("退款金额不可超过已支付金额的30%"));
        assertFalse(dialog.findViewById(R.id.tv_sure).isEnabled());

        // Worked numbers: 20 is refused as over 30% of the amount paid and 6 is let through, so
        // the paid amount is at least 20 and under about 66.67. The store keeps the accepted 6 as
        // "6.00".
        amount.setText("6");
        OrderTesting.waitFor(server, 1000);
        assertTrue(dialog.findViewById(R.id.tv_sure).isEnabled());
        OrderTesting.click(server, activity, "确认退款");
        assertEquals("6.00", Store.str(order("PZ2025011200006"), "partialRefundAmount"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void partialRefundByQuantityKeepsOneItem() {
        SellerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerOrderList"));
        OrderTesting.click(server, activity, "交易中");
        OrderTesting.click(server, activity, "道具");
        OrderTesting.click(server, activity, "部分退款");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        OrderTesting.click(server, activity, "按数量退款");
        ((EditText) dialog.findViewById(R.id.tv_num_show)).setText("99");
        // After 1.2 seconds the typed 99 has been brought down to 9 and the add button is
        // disabled. Storing 9 units as "27.00" means 3.00 a unit: 9 × 3 = 27.
        OrderTesting.waitFor(server, 1200);
        assertEquals("9", ((EditText) dialog.findViewById(R.id.tv_num_show)).getText().toString());
        assertFalse(dialog.findViewById(R.id.iv_add).isEnabled());

        OrderTesting.click(server, activity, "确认退款");
        assertEquals("27.00", Store.str(order("PZ2025011200006"), "partialRefundAmount"));
    }

    @Test
    public void partialRefundByQuantityConfirmedAtOnceRefundsTheClampedQuantity() {
        SellerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerOrderList"));
        OrderTesting.click(server, activity, "交易中");
        OrderTesting.click(server, activity, "道具");
        OrderTesting.click(server, activity, "部分退款");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        OrderTesting.click(server, activity, "按数量退款");
        ((EditText) dialog.findViewById(R.id.tv_num_show)).setText("99");
        // confirmed before the quantity's debounce has run
        dialog.findViewById(R.id.tv_sure).performClick();
        // Clicking tv_sure directly skips click's one-second pace, and settle only waits for the
        // server. The stored 27.00 is the same as after the debounce, which shows the confirm uses
        // the clamped 9 and not 99.
        server.settle();
        assertEquals("27.00", Store.str(order("PZ2025011200006"), "partialRefundAmount"));
    }

    @Test
    public void detailsV2TakeTheReceivingAccountAndOpenTheContract() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSellerV2")
                .withString("orderNo", "PZ2025011200006"));
        // The checks run in order. An empty contact name is reported first. Once all four fields
        // are filled, the account's form is checked, and the bare name typed there is refused.
        OrderTesting.click(server, details, "签署合同");
        assertEquals("请输入联系人姓名", OrderTesting.toast());

        ((EditText) details.findViewById(R.id.et_emergency_contact)).setText("李四");
        ((EditText) details.findViewById(R.id.et_emergency_contact_phone)).setText("13900000000");
        ((EditText) details.findViewById(R.id.et_payee_name)).setText("张三");
        ((EditText) details.findViewById(R.id.et_payee_account)).setText("zhangsan");
        OrderTesting.click(server, details, "签署合同");
        assertEquals("请填写正确的支付宝账户", OrderTesting.toast());

        ((EditText) details.findViewById(R.id.et_payee_account)).setText("zhangsan@example.com");
        // With an email-form account, signing saves the finance fields to the order and then
        // starts the contract page, which is read below from its url extra.
        OrderTesting.click(server, details, "签署合同");
        JsonObject finance = order("PZ2025011200006").getAsJsonObject("finance");
        assertEquals("张三", Store.str(finance, "realName"));
        assertEquals("zhangsan@example.com", Store.str(finance, "paymentAccount"));
        assertEquals("李四", Store.str(finance, "contactName"));

        Intent contract = OrderTesting.started(details);
        assertTrue(contract.getStringExtra("url"), contract.getStringExtra("url").startsWith("https://sign.pzds.com/task/906"));
    }

    @Test
    public void detailsV2TakeTheCompensationRenewalProof() throws Exception {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSellerV2")
                .withString("orderNo", "PZ2025011200006"));
        // The explanation dialog lists the partner platforms. 去提交 then opens the submission dialog
        // that the rest of the test works on.
        OrderTesting.click(server, details, "续保服务说明");
        assertTrue(OrderTesting.dialogTexts().toString(), OrderTesting.dialogTexts().toString().contains("续保合作平台：盘子续保、安心保"));
        OrderTesting.click(server, details, "去提交");

        OrderTesting.click(server, details, "提交");
        assertEquals("请选择合作续保平台", OrderTesting.toast());
        // The platform is chosen with tap, a touch down and up at the text's middle, because this
        // list takes its item clicks from touches and not from performClick.
        OrderTesting.tap(server, details, "安心保");
        OrderTesting.click(server, details, "提交");
        assertEquals("请上传购买凭证", OrderTesting.toast());

        // the picture picker and the upload are the phone's: the dialog holds a picked and uploaded proof
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // getDeclaredField looks only at the dialog's own class, so both fields must be declared
        // there. A rename throws NoSuchFieldException, which the test's throws clause passes on as
        // a failure. Filling both the picked path and the uploaded address lets 提交 pass its proof
        // check.
        java.lang.reflect.Field paths = dialog.getClass().getDeclaredField("mImagePaths");
        paths.setAccessible(true);
        ((java.util.List<String>) paths.get(dialog)).add("/sdcard/proof.jpg");
        java.lang.reflect.Field remote = dialog.getClass().getDeclaredField("mRemoteImageUrl");
        remote.setAccessible(true);
        remote.set(dialog, "https://oss.pzds.com/proof.jpg");
        OrderTesting.click(server, details, "提交");

        JsonObject finance = order("PZ2025011200006").getAsJsonObject("finance");
        assertEquals("安心保", Store.str(finance, "thirdBuyPlatform"));
        assertEquals("https://oss.pzds.com/proof.jpg", Store.str(finance, "thirdOrderImgs"));
        assertEquals("提交成功", OrderTesting.toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailsV2ShowTheTradesStepsInFull() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSellerV2")
                .withString("orderNo", "PZ2025011200006"));
        // texts holds each shown text view's whole text, so contains here asks for a view that
        // reads exactly 商家金额.
        assertFalse("no merchant discount, no 商家金额 row", OrderTesting.texts(details).contains("商家金额"));
        // The id click throws an AssertionError that names the id when the view is missing or not
        // shown.
        OrderTesting.click(server, details, R.id.tv_expand_info);
        String steps = OrderTesting.dialogTexts().toString();
        assertTrue(steps, steps.contains("填写收款信息") && steps.contains("交易完成"));
    }

    @Test
    public void detailsShowTheOrderAndContactTheGroup() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSeller")
                .withString("orderNo", "PZ2025011000002"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("王牌段位 玛莎拉蒂 套装多"));
        // The contact button starts a chat whose target is the order's group, named as group-
        // followed by the order number.
        OrderTesting.click(server, details, R.id.tv_cc_service);
        Intent chat = OrderTesting.started(details);
        assertEquals("group-PZ2025011000002", chat.getStringExtra("targetId"));
    }

    @Test
    public void detailsOfAPaidOrderShowItsTradesSteps() {
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSeller")
                .withString("orderNo", "PZ2025011000002"));
        assertTrue(details.findViewById(R.id.tradingView).isShown());
    }

    @Test
    public void olderDetailsShowTheOrder() {
        // This route is not in OrderTesting.TO_H5, so it is navigated through the interceptors as
        // usual.
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsSeller1")
                .withString("orderNo", "PZ2025011000002"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("王牌段位 玛莎拉蒂 套装多"));
    }
}
