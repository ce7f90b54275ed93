/*
 * Runs the bargain screens of the order module under Robolectric against the server that
 * ServerRule provides, whose store holds bargain and goods rows as JSON. Each test logs in by
 * phone as a buyer or a seller. It then opens a screen either through an ARouter route or by
 * building the activity from an intent, and works it through OrderTesting clicks on labels or ids.
 * Checks fall on the listed rows, a toast, a started intent or the fields the server wrote back
 * into the store. Tests that need another starting state first set fields on a stored bargain row.
 * After each action that goes to the server, they call server.settle() or settleUntil before
 * asserting.
 */
package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsNewActivity;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bargain centres, older and newer, and the seller's bargaining details. */
@RunWith(RobolectricTestRunner.class)
public class BargainJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Finds the bargain row whose bargainOrderNo matches in the store's bargains collection; tests
     * both read its fields and set fields on it to shape what the screens load.
     */
    private JsonObject bargain(String bargainOrderNo) {
        return server.store().find("bargains", "bargainOrderNo", bargainOrderNo);
    }

    /** The older page of one bargain for its seller (the route of a bargain's details is the buyer's page). */
    /** The newer bargain centre of the user of data.json with this phone, on the buyer's (0) or the seller's (1) tab, its guide closed. */
    private Activity newerCentre(String phone, int tab) {
        OrderTesting.login(server, phone);
        // The tab index travels in an extra spelled "postion", the key this route's screen is
        // given throughout these tests.
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenternNew").withInt("postion", tab));
        OrderTesting.click(server, centre, "我知道了");
        return centre;
    }

    /**
     * Builds the older seller details activity straight from an explicit intent carrying both
     * numbers, instead of through a route. setup() takes it through create, start and resume, and
     * settle() lets its first requests answer before the caller looks at it.
     */
    private Activity sellersDetails(String bargainOrderNo, String goodsNo) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsActivity.class)
                .putExtra("bargainOrderNo", bargainOrderNo).putExtra("goodsNo", goodsNo);
        Activity details = Robolectric.buildActivity(com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsActivity.class, intent).setup().get();
        server.settle();
        return details;
    }

    @Test
    public void olderCentreListsMyBargainsByScene() {
        // Buyer 13800000001 owns both titles. The unfiltered list shows the two, each scene tab
        // keeps only its own, and the 砍价中 tab shows the ￥1150 offer awaiting a reply but not the
        // ￥1200 one.
        OrderTesting.login(server, "13800000001");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter"));
        String all = OrderTesting.rows(centre).toString();
        assertTrue(all, all.contains("V8 百皮肤 全英雄 荣耀王者") && all.contains("王牌段位 玛莎拉蒂 套装多"));

        OrderTesting.click(server, centre, "砍价失败");
        String failed = OrderTesting.rows(centre).toString();
        assertTrue(failed, failed.contains("王牌段位 玛莎拉蒂 套装多"));
        assertFalse(failed, failed.contains("V8 百皮肤 全英雄 荣耀王者"));

        OrderTesting.click(server, centre, "砍价中");
        String going = OrderTesting.rows(centre).toString();
        assertTrue(going, going.contains("待回复") && going.contains("￥1150"));
        assertFalse("the succeeded one", going.contains("￥1200"));
    }

    @Test
    public void anOfferIsCancelledOnceItHasStoodItsFirstMinutes() {
        OrderTesting.login(server, "13800000001");
        // A createTime of now makes the offer brand new, so the first cancel is refused with a
        // toast to retry in 9 minutes.
        bargain("KJ2024122000201").addProperty("createTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter"));
        OrderTesting.click(server, centre, "取消砍价");
        assertEquals("暂不可取消,请9分钟后尝试", OrderTesting.toast());

        // With a createTime long past, the same button goes through once the confirm dialog is
        // accepted. The other bargain is checked to show the cancel touched only one row.
        bargain("KJ2024122000201").addProperty("createTime", "2024-12-20 10:00:00");
        OrderTesting.click(server, centre, "取消砍价");
        OrderTesting.click(server, centre, "确认");
        assertEquals("BUYER_CANCEL", Store.str(bargain("KJ2024122000201"), "status"));
        assertEquals("IN_PROGRESS", Store.str(bargain("KJ2025011200101"), "status"));
    }

    @Test
    public void anAgreedBargainsDepositIsPaidAtTheCashier() {
        OrderTesting.login(server, "13800000001");
        JsonObject agreed = bargain("KJ2024122000201");
        // WAIT_PAY is the status under which this bargain is listed on the 砍价成功 tab with its
        // deposit button.
        agreed.addProperty("status", "WAIT_PAY");
        agreed.addProperty("createTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter"));
        OrderTesting.click(server, centre, "砍价成功");
        OrderTesting.click(server, centre, "支付砍价定金");
        Dialog cashier = ShadowDialog.getLatestDialog();
        cashier.findViewById(com.evsatro.res.R.id.dialog_cashier_desk_pay).performClick();
        // the deposit's pay string is handed to Alipay, whose answer (no Alipay here to pay with) closes the cashier
        server.settleUntil(() -> !cashier.isShowing());
        // The store records each request as "METHOD path", so the deposit's pay call is found by
        // that exact string.
        assertTrue(server.store().calls.toString(), server.store().calls.contains("POST /api/app-client/v2/bargain/pay"));
        assertEquals("支付失败:支付结果解析错误", OrderTesting.toast());
    }

    @Test
    public void theSellerCountersABuyersOfferWithinItsRange() {
        OrderTesting.login(server, "13800000002");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter").withInt("postion", 1));
        // As seller 13800000002 on tab 1, the counter-offer dialog must get a price above the
        // buyer's ￥1150 offer.
        OrderTesting.click(server, centre, "还价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = dialog.findViewById(R.id.dialog_modify_price_input);
        price.setText("1100");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        // 1100 is under 1150, so the dialog answers with this toast. The test then reuses the same
        // dialog and input for the accepted price.
        assertTrue(OrderTesting.toast(), OrderTesting.toast().startsWith("您的还价需要高于1150"));

        price.setText("1200");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        server.settle();
        assertEquals("SELLER_COUNTER_OFFER", Store.str(bargain("KJ2024122000201"), "status"));
        // 1200 passes the range check and is stored as the sellerPrice with the counter-offer
        // status.
        assertEquals("1200", Store.str(bargain("KJ2024122000201"), "sellerPrice"));
    }

    @Test
    public void theSellerAgreesRefusesAndCancelsTheOffersOfEachTab() {
        OrderTesting.login(server, "13800000002");
        // These two statuses place the bargains under the 二次报价 and 买家同意 tabs; the tab labels are
        // clicked with the spaces they carry on screen.
        bargain("KJ2024122100202").addProperty("status", "BUYER_QUOTATION_AGAIN");
        bargain("KJ2025011100103").addProperty("status", "BUYER_AGREE");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter").withInt("postion", 1));
        OrderTesting.click(server, centre, "  买家同意  ");
        String agreedByBuyer = OrderTesting.rows(centre).toString();
        assertTrue(agreedByBuyer, agreedByBuyer.contains("￥1200") && !agreedByBuyer.contains("￥1150"));

        OrderTesting.click(server, centre, "  待处理  ");
        // The first 同意 is the row's button and the second is the confirm dialog's button with the
        // same label; the refusal below repeats the same pair for 拒绝.
        OrderTesting.click(server, centre, "同意");
        OrderTesting.click(server, centre, "同意");
        assertEquals("SELLER_AGREE", Store.str(bargain("KJ2024122000201"), "status"));
        OrderTesting.click(server, centre, "  已同意  ");
        OrderTesting.click(server, centre, "取消砍价");
        OrderTesting.click(server, centre, "确定");
        assertEquals("SELLER_CANCEL", Store.str(bargain("KJ2024122000201"), "status"));

        OrderTesting.click(server, centre, "  二次报价  ");
        OrderTesting.click(server, centre, "拒绝");
        OrderTesting.click(server, centre, "拒绝");
        assertEquals("SELLER_REFUSE", Store.str(bargain("KJ2024122100202"), "status"));
    }

    @Test
    public void aCounteredBargainIsBargainedAgainBelowTheSellersPrice() {
        // Buyer 13800000003 holds a bargain the seller countered at 660, so a new offer must be
        // below 660: 700 is refused and 640 is sent.
        OrderTesting.login(server, "13800000003");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenter"));
        OrderTesting.click(server, centre, "再次砍价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = dialog.findViewById(R.id.dialog_modify_price_input);
        price.setText("700");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        assertTrue(OrderTesting.toast(), OrderTesting.toast().startsWith("您的还价需要低于660"));

        price.setText("640");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        server.settle();
        // The new offer is a new bargain row whose order number the test cannot know, so all
        // bargains are searched for buyer 10003 with price 640 and the quotation status.
        assertTrue(server.store().all("bargains").stream().anyMatch(b -> "10003".equals(Store.str(b, "buyerId"))
                && "640".equals(Store.str(b, "buyerPrice")) && "BUYER_QUOTATION".equals(Store.str(b, "status"))));
        assertEquals("砍价成功", OrderTesting.toast());
    }

    @Test
    public void theBuyerOffersAgainWithinTheSellersCounterOffer() {
        Activity centre = newerCentre("13800000001", 0);
        OrderTesting.click(server, centre, "再次报价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = dialog.findViewById(R.id.dialog_modify_price_input);
        price.setText("700");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        // The seller's counter-offer here is 650, so 700 is refused and 620 is accepted.
        assertTrue(OrderTesting.toast(), OrderTesting.toast().startsWith("您的还价需要低于650"));

        price.setText("620");
        dialog.findViewById(R.id.dialog_modify_price_sure).performClick();
        // After the price dialog a second confirmation, 确认报价, must be clicked before the offer
        // reaches the store.
        OrderTesting.click(server, centre, "确认报价");
        assertEquals("620", Store.str(bargain("KJ2025011200102"), "buyerPrice"));
        assertEquals("WAITING_FOR_SELLER_RESPONSE", Store.str(bargain("KJ2025011200102"), "substatus"));
    }

    @Test
    public void theBuyerAgreesToACounterOfferGivesUpAnotherAndBuysTheSucceededOne() {
        Activity centre = newerCentre("13800000001", 0);
        OrderTesting.click(server, centre, "同意还价");
        // In this two-button dialog the right button confirms agreeing; for giving up below, the
        // left button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button).performClick();
        server.settle();
        assertEquals("SUCCESS", Store.str(bargain("KJ2025011200102"), "stage"));

        OrderTesting.click(server, centre, "放弃砍价");
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_left_button).performClick();
        server.settle();
        assertEquals("FAILED", Store.str(bargain("KJ2025011200101"), "stage"));

        OrderTesting.click(server, centre, "砍价成功");
        OrderTesting.click(server, centre, "立即购买");
        // Buying the succeeded bargain opens an H5 page whose URL names the checkoutV3 flow and
        // carries the bargain's order number.
        String checkout = OrderTesting.started(centre).getStringExtra("h5Url");
        assertTrue(checkout, checkout.contains("checkoutV3") && checkout.contains("KJ2025011200102"));
    }

    @Test
    public void theBuyersBargainDetailsGiveUpOneAndAgreeToACounterOffer() {
        Activity centre = newerCentre("13800000001", 0);
        OrderTesting.click(server, centre, "查看详情");
        // The started intent is only captured, so the test builds the buyer details activity from
        // it itself.
        android.content.Intent opened = OrderTesting.started(centre);
        assertEquals("KJ2025011200101", opened.getStringExtra("bargainOrderNo"));
        Activity details = Robolectric.buildActivity(com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BuyerBargainingDetailsActivity.class, opened).setup().get();
        server.settle();
        String shown = OrderTesting.texts(details).toString();
        // KJ2025011200101 shows the buyer's own ￥1100 offer under 我的报价.
        assertTrue(shown, shown.contains("V8 百皮肤 全英雄 荣耀王者") && shown.contains("我的报价") && shown.contains("¥1100"));
        OrderTesting.click(server, details, R.id.tv_give_up_bargaining);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_left_button).performClick();
        server.settle();
        assertEquals("FAILED", Store.str(bargain("KJ2025011200101"), "stage"));

        // The countered bargain's details are opened by route; agreeing there both sets the stage
        // and starts the checkout page.
        Activity countered = OrderTesting.open(server, ARouter.getInstance().build("/order/PagerBargainCenterBuyerDetail")
                .withString("bargainOrderNo", "KJ2025011200102").withString("goodsNo", "G202501020002"));
        OrderTesting.click(server, countered, R.id.tv_agree_bargaining);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button).performClick();
        server.settle();
        assertEquals("SUCCESS", Store.str(bargain("KJ2025011200102"), "stage"));
        String checkout = OrderTesting.started(countered).getStringExtra("h5Url");
        assertTrue(checkout, checkout.contains("checkoutV3") && checkout.contains("KJ2025011200102"));
    }

    @Test
    public void theSellerSetsAnAutoAgreePriceUpToTheGoodsPrice() {
        Activity centre = newerCentre("13800000002", 1);
        OrderTesting.click(server, centre, "去设置");
        Dialog dialog = ShadowDialog.getLatestDialog();
        com.evsatro.res.switchView.SwitchButton agree = dialog.findViewById(R.id.btn_swicth);
        // The switch toggles on each click, so it is clicked only when closed, leaving it opened
        // either way.
        if (!agree.isOpened()) {
            agree.performClick();
        }
        EditText price = dialog.findViewById(R.id.dialog_modify_price_input);
        // 1300 is above the goods' selling price and is refused with a toast. The later 1250 is
        // saved, with autoAgree set and agreePrice 1250 on goods G202501010001.
        price.setText("1300");
        dialog.findViewById(R.id.save_text).performClick();
        assertEquals("自动同意价格不能高于商品售价", OrderTesting.toast());

        price.setText("1250");
        dialog.findViewById(R.id.save_text).performClick();
        server.settle();
        JsonObject goods = server.store().find("goods", "goodsNo", "G202501010001");
        assertTrue(goods.get("autoAgree").getAsBoolean());
        assertEquals("1250", Store.str(goods, "agreePrice"));
    }

    @Test
    public void newerCentreListsTheBuyersBargainsByStage() {
        Activity centre = newerCentre("13800000001", 0);
        // Each row's texts appear joined by "|", so one check pins title, tags, price, offer and
        // label to the same row.
        String all = OrderTesting.rows(centre).toString();
        // the buyer's first offer (an odd count of offers) is the buyer's, a counter-offer the seller's
        assertTrue(all, all.contains("V8 百皮肤 全英雄 荣耀王者|皮肤112 英雄全|￥1288|￥1100|我的报价") && all.contains("￥680|￥650|卖家还价"));

        OrderTesting.click(server, centre, "砍价失败/取消");
        String failed = OrderTesting.rows(centre).toString();
        assertTrue(failed, failed.contains("王牌段位 玛莎拉蒂 套装多"));
        assertFalse(failed, failed.contains("V8 百皮肤 全英雄 荣耀王者"));
    }

    @Test
    public void newerCentresSellerTabOpensAGoodsBargains() {
        Activity centre = newerCentre("13800000002", 1);
        OrderTesting.click(server, centre, "查看详情");
        android.content.Intent details = OrderTesting.started(centre);
        // From the seller's tab, 查看详情 opens the per-goods details page for goods G202501010001.
        assertEquals("com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsNewActivity",
                details.getComponent().getClassName());
        assertEquals("G202501010001", details.getStringExtra("goodsNo"));
        String goods = OrderTesting.rows(centre).toString();
        assertTrue(goods, goods.contains("G202501010001"));
    }

    @Test
    public void theSellersBargainingDetailsAgreeToTheOffer() {
        OrderTesting.login(server, "13800000002");
        // The older seller details for the buyer's ￥1100 offer on goods G202501010001.
        Activity details = sellersDetails("KJ2025011200101", "G202501010001");
        assertTrue(OrderTesting.texts(details).toString(), OrderTesting.texts(details).contains("V8 百皮肤 全英雄 荣耀王者"));
        OrderTesting.click(server, details, R.id.tv_btn_agree_offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_two_right_button).performClick();
        // Confirming before ticking whether to change the goods price as well only raises this
        // toast. Once it is ticked, the bargain succeeds and the goods price becomes the offer,
        // 1100.00.
        assertEquals("请选择是否同步修改价格", OrderTesting.toast());
        dialog.findViewById(R.id.synchronous_select_img).performClick();
        dialog.findViewById(R.id.custom_two_right_button).performClick();
        server.settle();
        assertEquals("SUCCESS", Store.str(bargain("KJ2025011200101"), "stage"));
        assertEquals("1100.00", Store.str(server.store().find("goods", "goodsNo", "G202501010001"), "price"));
    }

    @Test
    public void aGoodsBargainingPageRefusesAnOffer() {
        Activity centre = newerCentre("13800000002", 1);
        OrderTesting.click(server, centre, "查看详情");
        Activity page = Robolectric.buildActivity(SellerBargainingDetailsNewActivity.class, OrderTesting.started(centre)).setup().get();
        server.settle();
        OrderTesting.click(server, page, "拒绝");
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_left_button).performClick();
        server.settle();
        // Which of the goods' two open offers the first 拒绝 button belongs to is left open.
        // Dropping those whose stage became FAILED must leave exactly one.
        java.util.List<String> open = new java.util.ArrayList<>(java.util.Arrays.asList("KJ2025011200101", "KJ2025011200105"));
        open.removeIf(no -> "FAILED".equals(Store.str(bargain(no), "stage")));
        assertEquals(1, open.size());
    }

    @Test
    public void theSellersBargainingOfAGoodsListsItsOffers() {
        OrderTesting.login(server, "13800000002");
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerBargainingDetails")
                .withString("goodsNo", "G202501010001"));
        String current = OrderTesting.rows(details).toString();
        // Each offer's status is shown as the stage name and the sub-status joined by "-".
        assertTrue(current, current.contains("砍价中-等待卖家回复") && current.contains("砍价成功-待买家付款"));
    }

    @Test
    public void theSellersBargainingOfAGoodsListsAPaidOfferWithNoSubStatus() {
        OrderTesting.login(server, "13800000002");
        JsonObject paid = bargain("KJ2025011100103");
        paid.addProperty("bargainOrderPayStatus", "PAID");
        // Paid and with no sub-status name, the row shows "砍价成功-" with nothing after the dash, and
        // 买家已支付 for the payment.
        paid.remove("subStatusName");
        Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/SellerBargainingDetails")
                .withString("goodsNo", "G202501010001"));
        String current = OrderTesting.rows(details).toString();
        assertTrue(current, current.contains("砍价成功-") && current.contains("买家已支付"));
    }

    @Test
    public void theSellersHistoryTabListsTheGoodsEndedOffers() {
        OrderTesting.login(server, "13800000002");
        JsonObject ended = bargain("KJ2025011200105");
        // Marking this offer FAILED with a sub-status gives the history tab a row "砍价失败-买家取消" to
        // list.
        ended.addProperty("stage", "FAILED");
        ended.addProperty("statusName", "砍价失败");
        ended.addProperty("subStatusName", "买家取消");
        Activity centre = OrderTesting.open(server, ARouter.getInstance().build("/order/BargainCenternNew").withInt("postion", 1));
        OrderTesting.click(server, centre, "我知道了");
        OrderTesting.click(server, centre, "查看详情");
        Activity details = Robolectric.buildActivity(SellerBargainingDetailsNewActivity.class, OrderTesting.started(centre)).setup().get();
        server.settle();
        OrderTesting.click(server, details, "历史砍价");
        // Lets 500 ms pass on Robolectric's clock after the tab switch, then draws the window once
        // onto a one-pixel bitmap before the rows are read.
        OrderTesting.waitFor(server, 500);
        details.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        String history = OrderTesting.rows(details).toString();
        assertTrue(history, history.contains("砍价失败-买家取消"));
        assertFalse(history, history.contains("砍价中"));
    }
}
