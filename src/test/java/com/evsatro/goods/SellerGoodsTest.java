package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.databinding.ActivitySellerGoodsDetailsBinding;
import com.evsatro.goods.databinding.ActivityWaitReleaseDetailsBinding;
import com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsActivity;
import com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsActivity;
import com.evsatro.testing.ServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller's goods: its details, taking it down and shelving it, its price, deleting it; goods waiting to be published. */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void startApp() {
        GoodsApp.startAs(server, "13800000001");
    }

    @After
    public void stopApp() {
        GoodsApp.stop();
    }

    private String status(String goodsNo) {
        return server.store().find("goods", "goodsNo", goodsNo).get("status").getAsString();
    }

    @Test
    public void theSellerTakesHisGoodsDownChangesItsPriceShelvesItAndDeletesIt() {
        SellerGoodsDetailsActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerGoodsDetails")
                .withLong("gameId", 3).withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501030003"), SellerGoodsDetailsActivity.class);
        ActivitySellerGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.sellerGoodsDetailsStatusName.getText().length() > 0);
        assertEquals("已上架", binding.sellerGoodsDetailsStatusName.getText().toString());

        binding.getViewModel().downStandClick.execute();
        server.settle();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> "已下架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ONESELF_DOWN_STAND", status("G202501030003"));

        binding.getViewModel().modPriceClick.execute();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.dialog_modify_price_input)).setText("2199");
        price.findViewById(R.id.dialog_modify_price_sure).performClick();
        server.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2199", server.store().find("goods", "goodsNo", "G202501030003").get("price").getAsString().replace(".00", ""));

        binding.getViewModel().onStandClick.execute();
        GoodsApp.settleUntil(server, () -> "已上架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        assertEquals("ON_SALE", status("G202501030003"));

        // goods on sale can't be deleted; taken down, they are
        binding.getViewModel().downStandClick.execute();
        server.settle();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> "已下架".contentEquals(binding.sellerGoodsDetailsStatusName.getText()));
        binding.getViewModel().delClick.execute();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        assertNull(server.store().find("goods", "goodsNo", "G202501030003"));
        assertTrue(page.isFinishing());
    }
    @Test
    public void goodsWaitingToBePublishedShowTheirNextStepAndAreDeleted() {
        com.google.gson.JsonObject goods = server.store().find("goods", "goodsNo", "G202501040004");
        goods.addProperty("status", "WAIT_PUBLISH");
        goods.addProperty("waitPublishStatus", -1);
        goods.addProperty("thirdShotFailStatus", 2);
        WaitReleaseDetailsActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withLong("gameId", 1).withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501040004"), WaitReleaseDetailsActivity.class);
        ActivityWaitReleaseDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.sellerGoodsDetailsStatusName.getText().length() > 0);
        assertEquals("待上架", binding.sellerGoodsDetailsStatusName.getText().toString());
        assertEquals("重新提交账号密码", binding.getViewModel().operationText.get());

        binding.getViewModel().delClick.execute();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("goods", "goodsNo", "G202501040004"));
        assertTrue(page.isFinishing());
    }
}
