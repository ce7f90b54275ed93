/*
 * Robolectric tests drive the seller's goods pages against a fake server from `ServerRule`, whose
 * store is both changed to set up each case and read back to check what the pages wrote. Each test
 * opens a page through an ARouter route with `GoodsApp.open`. It waits with `settleUntil` until
 * the page shows loaded data, then acts through view-model commands or clicks on the dialogs that
 * follow. Last, it settles the server and checks toasts, store records, started intents or whether
 * the page is finishing. Store records are `JsonObject`s changed in place, and the final test
 * reads its record after submitting and finds the server's writes there.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.databinding.ActivityModifyGoodsBinding;
import com.evsatro.goods.databinding.ActivitySellerGoodsDetailsBinding;
import com.evsatro.goods.databinding.ActivityWaitReleaseDetailsBinding;
import com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsActivity;
import com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsActivity;
import com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultActivity;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.res.dialog.ServicePayDialog;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller's goods: its details, taking it down and shelving it, its price, deleting it; goods waiting to be published, changed after a failed review. */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule, its
     * own store and a session logged in as this number.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /**
     * Reads the status the server recorded, not what the page shows; once the goods are deleted,
     * `find` returns null, so this is only called while the record exists.
     */
    private String status(String goodsNo) {
        return server.store().find("goods", "goodsNo", goodsNo).get("status").getAsString();
    }

    /** The page of the seller's goods G202501040004 waiting to be published, its account refused by the platform's login. */
    static WaitReleaseDetailsActivity openWaitingGoods(ServerRule server) {
        // The record is changed before the route is opened, so the details the page requests
        // already carry these values.
        com.google.gson.JsonObject goods = server.store().find("goods", "goodsNo", "G202501040004");
        goods.addProperty("status", "WAIT_PUBLISH");
        goods.addProperty("waitPublishStatus", -1);
        goods.addProperty("thirdShotFailStatus", 2);
        return GoodsApp.open(ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withLong("gameId", 1).withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501040004"), WaitReleaseDetailsActivity.class);
    }

    /**
     * The fast-sell flag must be on before the page opens, because the page shows the purchase
     * offer from what it loads.
     */
    @Test
    public void theSellerBuysFastSellTakesHisGoodsDownChangesItsPriceShelvesItAndDeletesIt() {
        // 原神 offers its sellers fast sell
        server.store().find("games", "id", "3").addProperty("enableFastSell", true);
        SellerGoodsDetailsActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerGoodsDetails")
                .withLong("gameId", 3).withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501030003"), SellerGoodsDetailsActivity.class);
        ActivitySellerGoodsDetailsBinding binding = GoodsApp.binding(page);
        // A non-empty status name marks the goods details as loaded; the assertions below depend
        // on it.
        GoodsApp.settleUntil(server, () -> binding.sellerGoodsDetailsStatusName.getText().length() > 0);
        assertEquals("已上架", binding.sellerGoodsDetailsStatusName.getText().toString());

        // the service is ordered, its cashier shown
        TextView buy = binding.includedLayout.findViewById(R.id.tv_pay);
        assertEquals("¥10 立即购买", buy.getText().toString());
        GoodsApp.click(buy);
        // Waiting for the cashier also lets the order request finish, so the service order is in
        // the store by the next line.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof ServicePayDialog);
        assertEquals("FAST_SELL", server.store().find("serviceOrders", "goodsNo", "G202501030003").get("serviceType").getAsString());
        // The cashier is closed without paying; the order checked above stays recorded.
        ShadowDialog.getLatestDialog().dismiss();

        binding.getViewModel().downStandClick.execute();
        // Pending work is run first so the confirmation dialog is the latest one before its right
        // button is clicked.
        server.settle();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> "已下架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ONESELF_DOWN_STAND", status("G202501030003"));

        // The price dialog appears at once, with no server call, so it is fetched without
        // settling.
        binding.getViewModel().modPriceClick.execute();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.dialog_modify_price_input)).setText("2199");
        price.findViewById(R.id.dialog_modify_price_sure).performClick();
        server.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The store may hold the price with two decimals; stripping ".00" makes "2199.00" compare
        // equal to "2199".
        assertEquals("2199", server.store().find("goods", "goodsNo", "G202501030003").get("price").getAsString().replace(".00", ""));

        // Shelving needs no confirmation dialog, unlike taking down, so only the status is
        // awaited.
        binding.getViewModel().onStandClick.execute();
        GoodsApp.settleUntil(server, () -> "已上架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        assertEquals("ON_SALE", status("G202501030003"));

        // goods on sale can't be deleted; taken down, they are
        binding.getViewModel().downStandClick.execute();
        server.settle();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> "已下架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        // Deleting asks for confirmation at once; the store loses the record and the page finishes
        // only after the server answers.
        binding.getViewModel().delClick.execute();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        assertNull(server.store().find("goods", "goodsNo", "G202501030003"));
        assertTrue(page.isFinishing());
    }
    @Test
    public void theServiceAskedFromTheSellersGoodsPagesGetsTheGoodsNumber() {
        // Initialises the message module, which the customer-service screen needs before either
        // page can start it.
        new MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
        // 原神 has a service on duty for its goods too
        com.google.gson.JsonObject service = server.store().find("gameCustomers", "gameId", "1").deepCopy();
        service.addProperty("gameId", 3);
        server.store().add("gameCustomers", service);
        SellerGoodsDetailsActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerGoodsDetails")
                .withLong("gameId", 3).withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501030003"), SellerGoodsDetailsActivity.class);
        ActivitySellerGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.sellerGoodsDetailsStatusName.getText().length() > 0);
        GoodsApp.click(binding.llCustomer);
        server.settle();
        // `startedFrom` returns the intent the page launched; its consult text must end with this
        // goods number.
        assertTrue(GoodsApp.startedFrom(page).getStringExtra("consultContent").endsWith("商品编号：G202501030003"));

        WaitReleaseDetailsActivity waiting = openWaitingGoods(server);
        ActivityWaitReleaseDetailsBinding waitingBinding = GoodsApp.binding(waiting);
        GoodsApp.settleUntil(server, () -> waitingBinding.sellerGoodsDetailsStatusName.getText().length() > 0);
        // On the waiting page the service is reached through the title bar's right view, not a
        // layout row.
        GoodsApp.click(waitingBinding.sellerGoodsDetailsBar.getRightView());
        server.settle();
        assertTrue(GoodsApp.startedFrom(waiting).getStringExtra("consultContent").endsWith("商品编号：G202501040004"));
    }

    @Test
    public void goodsWaitingToBePublishedShowTheirNextStepAndAreDeleted() {
        WaitReleaseDetailsActivity page = openWaitingGoods(server);
        ActivityWaitReleaseDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.sellerGoodsDetailsStatusName.getText().length() > 0);
        assertEquals("待上架", binding.sellerGoodsDetailsStatusName.getText().toString());
        // For this waiting state the page offers resubmitting the account and password as its next
        // step.
        assertEquals("重新提交账号密码", binding.getViewModel().operationText.get());
        // fast sell, which its game offers, is offered to buy
        assertEquals("¥10 立即购买", ((TextView) binding.includedLayout.findViewById(R.id.tv_pay)).getText().toString());

        // Same delete flow as on the details page, but here the success toast reads 已删除.
        binding.getViewModel().delClick.execute();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("goods", "goodsNo", "G202501040004"));
        assertTrue(page.isFinishing());
    }
    @Test
    public void goodsThatFailedReviewAreChangedAndSentForReviewAgain() {
        // The record is kept as a reference, so the asserts at the end read the server's writes on
        // it.
        com.google.gson.JsonObject stored = server.store().find("goods", "goodsNo", "G202501040004");
        stored.addProperty("status", "VERIFY_FAIL");
        stored.addProperty("gameAccount", "wzry-004");
        java.util.Map<String, Object> action = new java.util.HashMap<>();
        action.put("goodsNo", "G202501040004");
        CommonRequest<java.util.Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        // The details are fetched through the app's own API client and the same fake server;
        // `blockingFirst` waits for the answer.
        GoodsDetailsEntity goods = RetrofitClient.getInstance().create(GoodsApiService.class).goodsGoodsDetails(request).blockingFirst().getResult();
        // as the server picker hands it on after the server and screenshot method are chosen again
        goods.setSimpleMessage("安卓QQ区_");
        goods.setShotType("PZDS_OFFICIAL");
        goods.setSingle1("11");
        // The form needs the game as a serialized entity and the server id as a separate string,
        // both passed through the route.
        GameEntity game = new GameEntity();
        game.setId(1);
        game.setName("王者荣耀");
        ModifyGoodsActivity form = GoodsApp.open(ARouter.getInstance().build("/goods/EditGoods").withSerializable("gameEntity", game)
                .withString("gameServerId", "11_").withSerializable("goodsDetailsEntity", goods), ModifyGoodsActivity.class);
        RecyclerView account = form.findViewById(R.id.modify_goods_account_info_rv);
        // The account rows load asynchronously; typing into them before they exist would find no
        // labelled row.
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        Views.type(form.findViewById(R.id.modify_goods_base_info_rv), "商品价格", "420");
        Views.type(account, "游戏密码", "pw654321");
        ActivityModifyGoodsBinding binding = DataBindingUtil.findBinding(account);
        // The first submit comes before the contact phone is filled in; the button still reading
        // 提交 shows no submission started, and the phone is typed before the second try.
        GoodsApp.click(binding.tvSubmit);
        assertEquals("提交", binding.tvSubmit.getText().toString());
        Views.type(form.findViewById(R.id.modify_goods_safeguard_info_rv), "联系电话", "13800000001");
        GoodsApp.click(binding.tvSubmit);
        // Waits for a dialog whose text contains 立即发布, because other dialogs may be shown first.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即发布"));
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即发布");
        server.settle();
        assertEquals(ReleaseGoodsResultActivity.class.getName(), GoodsApp.startedFrom(form).getComponent().getClassName());
        // The new price is written to the stored record, the untouched account stays as it was,
        // and the goods go back to waiting for review.
        assertEquals("420", stored.get("price").getAsString());
        assertEquals("wzry-004", stored.get("gameAccount").getAsString());
        assertEquals("WAIT_VERIFY", stored.get("status").getAsString());
    }
}
