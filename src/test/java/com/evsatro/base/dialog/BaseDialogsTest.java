/*
 * Opens each dialog of base/dialog on a bare AppCompatActivity host and drives it with clicks,
 * then checks what it posted to the server, which activity it started, what it toasted and whether
 * it closed. setUp resets the application singletons and ARouter before each test because they are
 * static and outlive a single test. The started helper drains Robolectric's queue of started
 * activities, so each call uses up the intents it passes over.
 */
package com.evsatro.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.R;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.res.bean.SecondaryRealNameBean;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import io.rong.imkit.utils.RouteUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The dialogs of base/dialog as the screens open them: the agent order tip, rating a seller,
 * changing a goods price, the service fee tip, the secondary real-name pictures, sharing goods and
 * the claimed login coupons tip.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh rule and
     * its own store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        Utils.init(app);
        try {
            // ARouter keeps static state between tests in the same JVM; destroying it first lets
            // init run again, and before the first init destroy throws InitException, which is
            // ignored.
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        // setup() takes the activity through create, start and resume, so the dialogs have a live
        // window to attach to.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The next activity started of this class. */
    private Intent started(Class<?> type) {
        Intent intent;
        // Intents for other classes are skipped and lost; once the queue is empty without a match
        // it returns null, so a missing start surfaces as a NullPointerException in the caller.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /**
     * goodsNo and catalogue 6 show up in the shared link checked by the share test, and the price
     * 1288.00 sets the starting price in the price change test.
     */
    private static GoodsDetailsEntity goods(String goodsNo, String price) {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo(goodsNo);
        goods.setGameId(1);
        goods.setGoodsCatalogueId(6);
        goods.setPrice(price);
        goods.setTitle("V8 百皮肤");
        goods.setGoodsImg("");
        return goods;
    }

    @Test
    public void theAgentOrderTipReachesTheAgencyServiceOrTradesAsAnAgent() {
        // The consult and trade buttons act for a logged-in user, so a server token is saved
        // first.
        PanZhiUtils.saveToken(server.token("13800000001"));
        // Registers the conversation screen so the consult tap can open it; the target id 90201
        // checked below is what the server answers.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        AgentOrderTipDialog tip = new AgentOrderTipDialog(host);
        tip.show();
        // its buttons take one tap in 250 ms
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tip.findViewById(R.id.btn_consult_service).performClick();
        server.settle();
        assertEquals("90201", started(ConversationActivity.class).getStringExtra(RouteUtils.TARGET_ID));
        assertFalse(tip.isShowing());

        // A second dialog is built because the first one closed after its tap.
        AgentOrderTipDialog again = new AgentOrderTipDialog(host);
        again.show();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        again.findViewById(R.id.btn_trade_now).performClick();
        server.settle();
        assertTrue(started(PZH5Activity.class).getStringExtra("h5Url").endsWith("/buy?intermediary=true"));
        assertFalse(again.isShowing());
    }

    @Test
    public void aSellerIsRatedOnBothScoresOnly() {
        PanZhiUtils.saveToken(server.token("13800000001"));
        BuyerRateSellerDialog rate = new BuyerRateSellerDialog(host, "O1", "G202501010001", "group1");
        AtomicBoolean rated = new AtomicBoolean();
        rate.setOnSubmitSuccess(() -> {
            rated.set(true);
            return null;
        });
        rate.show();
        LinearLayout product = rate.findViewById(R.id.ll_product_stars);
        LinearLayout seller = rate.findViewById(R.id.ll_seller_stars);
        TextView guide = rate.findViewById(R.id.tv_guide_text);

        // Child 3 is the fourth star, so only the product score is set; with the seller row still
        // empty the submit is refused with a toast.
        product.getChildAt(3).performClick();
        assertEquals("提交", ((TextView) rate.findViewById(R.id.tv_submit)).getText().toString());
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完成打分~", ShadowToast.getTextOfLatestToast());

        // the row holding the words takes the tap
        ArrayList<View> oneClick = new ArrayList<>();
        rate.getWindow().getDecorView().findViewsWithText(oneClick, "一键满分评价", View.FIND_VIEWS_WITH_TEXT);
        ((View) oneClick.get(0).getParent()).performClick();
        // The one-click row sets both rows to five stars; tapping seller child 2 then lowers the
        // seller score to three, which is why the stored evaluation holds 5 and 3.
        assertEquals("满分惊艳，爱了爱了!", guide.getText().toString());
        seller.getChildAt(2).performClick();
        assertEquals("还不错，值得买!", guide.getText().toString());
        // a second tap while the first is on its way posts nothing more
        rate.findViewById(R.id.tv_submit).performClick();
        rate.findViewById(R.id.tv_submit).performClick();
        server.settle();

        // Exactly one stored evaluation shows that the second submit tap was dropped.
        assertEquals(1, server.store().all("evaluations").size());
        JsonObject evaluation = server.store().find("evaluations", "orderNo", "O1");
        assertEquals(5, Store.num(evaluation, "goodsQualitySatisfaction"));
        assertEquals(3, Store.num(evaluation, "sellerServiceSatisfaction"));
        assertTrue(rated.get());
        assertFalse(rate.isShowing());
    }

    @Test
    public void aNewPriceStartsAtNinetyPercentWithItsFeeAndIsSaved() {
        PanZhiUtils.saveToken(server.token("13800000002"));
        CommodityPriceChangeDialog change = new CommodityPriceChangeDialog(host, goods("G202501010001", "1288.00"), null);
        AtomicReference<String> saved = new AtomicReference<>();
        change.setCommodityPriceChangeDialogListener(saved::set);
        change.show();
        // The starting price and its fee come back asynchronously, so the server is settled before
        // the fields are read.
        server.settle();
        // The field starts at 90% of the listed price: 1288.00 × 0.9 = 1159.2, shown as 1159.
        assertEquals("1159", ((EditText) change.findViewById(R.id.et_price)).getText().toString());
        assertEquals(View.GONE, change.findViewById(R.id.tv_low_price).getVisibility());
        // The fee 57.95 is 5% of 1159, and the net 1101.05 is 1159 less that fee.
        assertEquals("¥57.95", ((TextView) change.findViewById(R.id.tv_service_charge)).getText().toString());
        assertEquals("¥1101.05", ((TextView) change.findViewById(R.id.tv_price)).getText().toString());

        // a price under the fee, confirmed before its fee is back, is refused
        EditText field = change.findViewById(R.id.et_price);
        // The new price is confirmed right after it is typed, with no settle between, so the fee
        // for it has not come back when the confirm is checked.
        field.setText("8");
        change.findViewById(R.id.tv_haggle_now).performClick();
        server.settle();
        assertEquals("低于最低可售卖价格10元，请重新设置账号价格", ShadowToast.getTextOfLatestToast());
        // The listener was never called, so the refused price was not saved.
        assertNull(saved.get());
        field.setText("1159");

        change.findViewById(R.id.tv_haggle_now).performClick();
        server.settle();
        // The listener gets the price as typed, while the store keeps it with two decimals.
        assertEquals("1159", saved.get());
        assertEquals("1159.00", Store.str(server.store().find("goods", "goodsNo", "G202501010001"), "price"));
    }

    @Test
    public void theServiceFeeTipTellsAFixedOrARatioFee() {
        View anchor = new View(host);
        // The popup needs an anchor attached to a window, so a bare view is made the activity's
        // content.
        host.setContentView(anchor);
        CommonEntity ratio = new CommonEntity();
        ratio.setGeneralFeeWay("RATIO");
        ratio.setPrice("200");
        ratio.setGeneralFeeRatio("5");
        ServiceFeePopupWindow tip = new ServiceFeePopupWindow(host, ratio);
        tip.showOnAnchor(anchor, 1, 0, 0, 0);
        assertTrue(tip.isShowing());
        // For RATIO the text is built from the entity's price and ratio: 200 and 5 give the line
        // with ￥200 and 5%.
        assertEquals("价格￥200X费率5%", ((TextView) tip.getContentView().findViewById(R.id.tv_service_fee)).getText().toString());

        CommonEntity fixed = new CommonEntity();
        fixed.setGeneralFeeWay("FIXED");
        fixed.setGeneralFee("3");
        // For FIXED only generalFee is read; this tip is never shown, so its text is already set
        // when the window is built.
        assertEquals("固定费用￥3", ((TextView) new ServiceFeePopupWindow(host, fixed).getContentView()
                .findViewById(R.id.tv_service_fee)).getText().toString());
    }

    @Test
    public void theSecondaryRealNamePicturesAreAddedAndHandedOn() {
        SecondaryRealNameBean bean = new SecondaryRealNameBean();
        bean.setExampleImage("example.png");
        // valueSize 2 caps the pictures at two.
        bean.setValueSize(2);
        SecondaryRealNameDialog dialog = new SecondaryRealNameDialog(host, bean);
        List<String> handed = new ArrayList<>();
        AtomicBoolean asked = new AtomicBoolean();
        dialog.setItemClickListener(new SecondaryRealNameDialog.ItemClickListener() {
            @Override
            public void addImg(ArrayList<String> list) {
                asked.set(true);
            }

            @Override
            public void provideInformation(ArrayList<String> list) {
                handed.addAll(list);
            }
        });
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.rc_add_img);
        // the add tile and the example
        assertEquals(2, grid.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so it is measured and laid out
        // before asking for the holder at position 0, the add tile.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(asked.get());

        // Two pictures reach the cap of two, so the add tile is dropped from the grid.
        dialog.addImagePath(new ArrayList<>(List.of("/sdcard/a.png", "/sdcard/b.png")));
        // full: the pictures and the example, no add tile
        assertEquals(3, grid.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_provide_information).performClick();
        // Only the picked paths are handed on, not the example image.
        assertEquals(List.of("/sdcard/a.png", "/sdcard/b.png"), handed);
    }

    @Test
    public void theClaimedCouponsTipTellsItsCallerWhenTheImageClosesIt() {
        List<String> told = new ArrayList<>();
        // The two lambdas record confirm and close in the order the dialog calls them.
        LoginClaimCouponsSucceedDialog tip = new LoginClaimCouponsSucceedDialog(host, null, () -> {
            told.add("confirmed");
            return null;
        }, () -> {
            told.add("closed");
            return null;
        });
        tip.show();
        tip.findViewById(R.id.iv_bg).performClick();
        // Idling the main looper runs the work the tap posted, so the dismissal and both callbacks
        // have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tip.isShowing());
        assertEquals(List.of("confirmed", "closed"), told);
    }

    @Test
    public void sharedGoodsCopyTheirLinkWithTheInviter() {
        // The share link takes the user id from USER_INFO in shared preferences and adds it as
        // inviterUserId.
        SPUtils.getInstance().put("USER_INFO", "{\"id\":10001}");
        ShareGoodsViews share = new ShareGoodsViews(host, host, true, "", "商品详情").setGoodsDetailsEntity(goods("G202501010001", "1288.00"));
        share.show();
        share.findViewById(R.id.share_goods_view_copy_link).performClick();
        // The copied link is read back from the system clipboard.
        String link = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("goodsDetails?goodsNo=G202501010001&goodsCatalogueId=6&"));
        assertTrue(link, link.contains("inviterUserId=10001"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // Copying the link also closes the share sheet.
        assertFalse(share.isShowing());
    }
}
