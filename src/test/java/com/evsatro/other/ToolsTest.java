/*
 * Robolectric tests that reach the other module's screens through their ARouter routes, with phone
 * 13800000001 logged in before each test body runs. Each test opens a page with OtherApp.open,
 * finds views by text or id, presses them with OtherApp.click, lets the server answer with settle
 * or settleUntil, and then checks views, toasts, dialogs, Intents or rows in server.store(). The
 * store can be read and changed directly, and a test may do so before or during a flow to set up a
 * case. Intents are read one at a time from the application's queue of started activities, so the
 * order of navigations and checks matters.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.other.base.OtherModuleInit;
import com.evsatro.other.ui.activity.buyWithConfidenc.GetBuyWithConfidencActivity;
import com.evsatro.other.ui.activity.rn.ReactDevConfigActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.react.ui.ReactRouterActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The seller's buy-with-confidence share, the React Native developer page, the module's init and
 * the intermediary guarantee route.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * JUnit builds a new ToolsTest for each test method, so each test gets its own rule. loggedIn
     * runs OtherApp.startAs first, which reloads the routes, saves the phone's token and stores
     * the fetched user info under USER_INFO for the screens that read it.
     */
    @Rule
    public ServerRule server = OtherApp.loggedIn("13800000001");

    @Test
    public void aSellerPicksOneOfHisGoodsAndSharesIt() {
        // open waits up to five seconds for the started Intent and throws an AssertionError if it
        // names any class other than GetBuyWithConfidencActivity.
        GetBuyWithConfidencActivity page = OtherApp.open("/other/confidence_rights", GetBuyWithConfidencActivity.class);
        // The notice is checked only after the page's first requests have been answered.
        server.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_notice).getVisibility());
        // texts joins every TextView on the screen with newlines, so this passes wherever the
        // sentence is shown.
        assertTrue(Views.texts(page).contains("用户小王刚刚 获得一次无货赔付免费权益"));

        // With no goods picked, sharing only shows a toast.
        OtherApp.click(page.findViewById(R.id.url_share_btn));
        assertEquals("请先添加抵消商品", ShadowToast.getTextOfLatestToast());

        // withText returns the first TextView in layout order that shows exactly this text. click
        // first moves the clock two seconds past the click throttle.
        OtherApp.click(Views.withText(page, "添加商品"));
        // The sheet appears only after the goods list has been answered. getLatestDialog is null
        // before any dialog exists, so the null check has to come first.
        OtherApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView goods = sheet.findViewById(R.id.rc_good_list);
        // his goods on sale, newest first
        assertEquals(2, goods.getAdapter().getItemCount());
        // row lays the list out 1080 wide and up to 20000 tall, so both rows are bound before
        // their texts are read.
        assertTrue(Views.row(goods, 0).contains("星耀段位 限定皮肤20"));
        assertTrue(Views.row(goods, 1).contains("满命胡桃 五星角色12个"));
        // Sending the first row picks its goods. The sheet closes, its title is copied onto the
        // page, and the view for picking other goods becomes visible.
        OtherApp.click(Views.holder(goods, 0).itemView.findViewById(R.id.tv_send));
        assertFalse(sheet.isShowing());
        assertEquals("星耀段位 限定皮肤20", ((android.widget.TextView) page.findViewById(R.id.select_goods_message)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.select_other_goods).getVisibility());

        OtherApp.click(page.findViewById(R.id.url_share_btn));
        // With a goods picked, sharing creates a confidenceShares row for that goods number. The
        // wait ends once the row is in the store.
        OtherApp.settleUntil(server, () -> server.store().find("confidenceShares", "goodsNo", "G202501040004") != null);
        JsonObject share = server.store().find("confidenceShares", "goodsNo", "G202501040004");
        assertEquals("SHARE_NEW_USER", share.get("shareType").getAsString());
        // The share's own result is handled after the record has been saved. Here it ends in the
        // failure toast.
        server.settle();
        // WeChat is not reachable here: the share fails with the platform's message
        assertEquals("分享失败：该分享平台不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsPutOnSaleAfterAnEmptyListCanBePicked() {
        // Every on-sale goods of seller 10001 is taken off sale in the store. onSale keeps the
        // same JsonObject instances, so they can be put back on sale later.
        java.util.List<JsonObject> onSale = new java.util.ArrayList<>();
        for (JsonObject goods : server.store().all("goods")) {
            if ("10001".equals(goods.get("sellerId").getAsString()) && "ON_SALE".equals(goods.get("status").getAsString())) {
                goods.addProperty("status", "OFF_SHELF");
                onSale.add(goods);
            }
        }
        GetBuyWithConfidencActivity page = OtherApp.open("/other/confidence_rights", GetBuyWithConfidencActivity.class);
        server.settle();
        OtherApp.click(Views.withText(page, "添加商品"));
        OtherApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty list shows the no-data view in the sheet.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.linear_no_data).getVisibility());
        OtherApp.click(sheet.findViewById(R.id.iv_close));

        // his goods go on sale, and he opens the list again
        onSale.forEach(goods -> goods.addProperty("status", "ON_SALE"));
        OtherApp.click(Views.withText(page, "添加商品"));
        // The wait watches the dialog object from the first opening, so this step expects the page
        // to show the same sheet again.
        OtherApp.settleUntil(server, sheet::isShowing);
        RecyclerView goods = sheet.findViewById(R.id.rc_good_list);
        assertEquals(2, goods.getAdapter().getItemCount());
        // With rows to show, the no-data view goes back to GONE.
        assertEquals(View.GONE, sheet.findViewById(R.id.linear_no_data).getVisibility());
        OtherApp.click(Views.holder(goods, 0).itemView.findViewById(R.id.tv_send));
        assertEquals("星耀段位 限定皮肤20", ((android.widget.TextView) page.findViewById(R.id.select_goods_message)).getText().toString());
    }

    @Test
    public void aGoodsGivenByTheRouteIsAlreadyPicked() {
        // The route carries the goods title and number as extras. The page starts with that goods
        // already picked, and its add button is INVISIBLE.
        GetBuyWithConfidencActivity page = OtherApp.open(ARouter.getInstance().build("/other/confidence_rights")
                .withString("title", "满命胡桃 五星角色12个").withString("goodsNo", "G202501030003"), GetBuyWithConfidencActivity.class);
        server.settle();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.add_goods).getVisibility());
        assertEquals("满命胡桃 五星角色12个", ((android.widget.TextView) page.findViewById(R.id.select_goods_message)).getText().toString());
        OtherApp.click(page.findViewById(R.id.url_share_btn));
        // Sharing the goods from the route creates the record without the sheet ever being opened.
        OtherApp.settleUntil(server, () -> server.store().find("confidenceShares", "goodsNo", "G202501030003") != null);
    }

    @Test
    public void theReactDeveloperPageOpensTheNamedPageAndKeepsTheNames() {
        ReactDevConfigActivity page = OtherApp.open("/other/rn_dev_config", ReactDevConfigActivity.class);
        EditText module = page.findViewById(R.id.et_rn_module_name);
        EditText name = page.findViewById(R.id.et_rn_page_name);
        // A new page starts with the page name "index" and an empty module name.
        assertEquals("index", name.getText().toString());
        assertEquals("", module.getText().toString());
        OtherApp.click(page.findViewById(R.id.btn_open));
        // An empty module name stops the open with a toast.
        assertEquals("请输入模块名称", ShadowToast.getTextOfLatestToast());

        module.setText("pz_rn_setting");
        name.setText("SettingPage");
        ((CheckBox) page.findViewById(R.id.cb_dev_mode)).setChecked(true);
        OtherApp.click(page.findViewById(R.id.btn_open));
        // awaitStarted is used instead of open because only the Intent is checked. The React page
        // itself is never set up.
        Intent opened = OtherApp.awaitStarted();
        assertEquals(ReactRouterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pz_rn_setting", opened.getStringExtra(ReactRouterActivity.KEY_HOST_NAME));
        assertEquals("SettingPage", opened.getStringExtra(ReactRouterActivity.KEY_PAGE_NAME));
        assertTrue(opened.getBooleanExtra(ReactRouterActivity.KEY_USE_DEV_SUPPORT, false));
        // The entries are kept in SPUtils under keys ending in "@dev".
        assertEquals("pz_rn_setting", SPUtils.getInstance().getString("rn_module_name@dev"));
        assertEquals("SettingPage", SPUtils.getInstance().getString("rn_page_name@dev"));
        assertTrue(SPUtils.getInstance().getBoolean("rn_dev_mode@dev"));

        // A second opening fills both fields from those kept values.
        ReactDevConfigActivity again = OtherApp.open("/other/rn_dev_config", ReactDevConfigActivity.class);
        assertEquals("pz_rn_setting", ((EditText) again.findViewById(R.id.et_rn_module_name)).getText().toString());
        assertEquals("SettingPage", ((EditText) again.findViewById(R.id.et_rn_page_name)).getText().toString());
    }

    @Test
    public void theModuleInitDoesNoStartWork() {
        OtherModuleInit init = new OtherModuleInit();
        // Both init hooks return false.
        assertFalse(init.onInitAhead(RuntimeEnvironment.getApplication()));
        assertFalse(init.onInitLow(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theIntermediaryGuaranteeRouteOpensTheH5BuyPageForIntermediaries() {
        // The route is navigated from the application context, in the same way OtherApp.open does
        // it.
        ARouter.getInstance().build("/other/IntermediaryGuarantee").navigation(RuntimeEnvironment.getApplication());
        Intent opened = OtherApp.awaitStarted();
        assertEquals(PZH5Activity.class.getName(), opened.getComponent().getClassName());
        // The h5Url extra is UrlConstantConfig.getAppH5UrlWeb() followed by
        // "buy?intermediary=true".
        assertEquals(UrlConstantConfig.getAppH5UrlWeb() + "buy?intermediary=true", opened.getStringExtra("h5Url"));
    }
}
