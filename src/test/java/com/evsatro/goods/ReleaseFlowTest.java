/*
 * Walks the seller's release flow against the ServerRule's fake server. It starts at the sell
 * page's game list and goes through the server picker, the screenshot method and the seller's
 * notice into a release form, then on to the result page or the login dialogs that automatic
 * screenshots lead to. openForm reaches a loaded form, fill types its fields, and release submits
 * and confirms it. authorize submits a form set to automatic screenshots so each login test can
 * take up whichever dialog its chosen area leads to. The field result is set by release and read
 * afterwards, and most checks end on the store's records for the account hpjy-001 that fill types.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.goods.databinding.ActivityReleaseGoodsBinding;
import com.evsatro.goods.databinding.ActivityReleaseGoodsResultBinding;
import com.evsatro.goods.databinding.ActivityServerRegionPickerBinding;
import com.evsatro.goods.databinding.ActivityXiaomiReleaseGoodsBinding;
import com.evsatro.goods.databinding.ActivitySellTypeNewBinding;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.picker.GamePickerSelectActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultActivity;
import com.evsatro.goods.ui.activity.release.SelectGoodsCategoryActivity;
import com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsActivity;
import com.evsatro.goods.ui.view.dialog.ReleaseLoading;
import com.evsatro.goods.ui.view.dialog.mihoyo.XiaoSuanSDKSmsCodeDialog;
import com.evsatro.goods.ui.view.dialog.you.YouSmsCodeDialog;
import com.evsatro.res.dialog.ServicePayDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The seller's release: a game of the sell page, its server and screenshot method, the seller's notice, the form and its goods saved. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFlowTest {

    /**
     * A fresh rule for each test, logged in as this seller; the contact phone typed in the tests
     * is either this same number or another one that must be proved.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /** The form goes on to the seller's page of the goods it released (an H5 page). */
    private void assertSellerGoodsDetailsOpen(Activity form) {
        // The goods are found in the store by the account fill types, so this holds only after a
        // form filled by fill has been submitted; the H5 URL must carry that goods number.
        String page = GoodsApp.startedFrom(form).getStringExtra("h5Url");
        String goodsNo = server.store().find("goods", "gameAccount", "hpjy-001").get("goodsNo").getAsString();
        assertTrue(page, page.contains("center/sellerGoods/detail") && page.contains(goodsNo));
    }

    private static GameEntity game(long id, String name) {
        GameEntity game = new GameEntity();
        game.setId(id);
        game.setName(name);
        return game;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** From the sell page through 和平精英's server (none: its Xiaomi transfer), the screenshot method and the seller's notice to its release form. */
    private Activity openForm(String area, String screenshots) {
        // Waits for the sell page's games to load before tapping a row. The tap calls the server
        // first, so settle runs before the started server picker is taken up.
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        Views.tapRow(GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames, "和平精英");
        server.settle();
        ServerRegionPickerActivity picker = GoodsApp.started(GoodsApp.startedFrom(page), ServerRegionPickerActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("安卓微信区"));
        // A null area takes the picker's transfer entry rather than a named area, and the form
        // class expected below changes with it.
        if (area == null) {
            GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).serverRegionPickerXiaomi);
        } else {
            Views.clickText(root(picker), area);
        }
        // The screenshot methods show only once the server answers for the chosen area, hence the
        // wait on their label.
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains(screenshots));
        Views.clickText(root(picker), screenshots);
        GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).tvNext);
        // The notice is taken as the latest dialog right after Next. settle lets its content load
        // before consent starts the form.
        Dialog notice = ShadowDialog.getLatestDialog();
        server.settle();
        notice.findViewById(R.id.seller_notice_consent).performClick();
        Intent intent = GoodsApp.startedFrom(picker);
        Activity form = area == null ? GoodsApp.started(intent, XiaomiReleaseGoodsActivity.class) : GoodsApp.started(intent, ReleaseGoodsActivity.class);
        RecyclerView account = form.findViewById(R.id.release_goods_account_info_rv);
        // The account section fills from the server, so a form is handed back only once it has
        // rows.
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        return form;
    }

    /** Taps "选择其他", the ninth choice of the list's row that shows this title. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openMore(RecyclerView list, String title, int choices) {
        // Rows are built and bound from the adapter by hand rather than read off the screen, so
        // rows below the visible area are found too. The first row whose text holds the title is
        // used.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (Views.allText(row.itemView).contains(title)) {
                RecyclerView grid = row.itemView.findViewById(choices);
                RecyclerView.ViewHolder more = grid.getAdapter().createViewHolder(grid, 0);
                // Position 8 of the row's choice grid is bound and must read 选择其他. Its tap opens
                // the full list, and idle lets that dialog show before the caller picks from it.
                grid.getAdapter().bindViewHolder(more, 8);
                assertEquals("选择其他", Views.allText(more.itemView).trim());
                more.itemView.findViewById(R.id.ll_bg).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A title no row shows fails the test rather than passing silently.
        throw new AssertionError("no row shows " + title);
    }

    /** Fills the form's first page with this price and the account, and its second with the contact phone. */
    private static void fill(Activity form, String price) {
        // Price and account are typed here; the contact phone on the second page is typed by
        // release or by the test itself.
        Views.type(form.findViewById(R.id.release_goods_base_info_rv), "商品价格", price);
        Views.type(form.findViewById(R.id.release_goods_account_info_rv), "游戏账号", "hpjy-001");
        Views.type(form.findViewById(R.id.release_goods_account_info_rv), "游戏密码", "pw123456");
    }

    private static TextView submit(Activity form) {
        // Both form layouts use this account list id, so the binding found from it tells which
        // form this is and where its submit button lies.
        ViewDataBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.release_goods_account_info_rv));
        return binding instanceof ActivityReleaseGoodsBinding ? ((ActivityReleaseGoodsBinding) binding).tvSubmit
                : ((ActivityXiaomiReleaseGoodsBinding) binding).tvSubmit;
    }

    /** The result page the last release opened. */
    private Intent result;

    /** Submits the filled form (its second page filled unless it shows already) and confirms the release: the result page it opens, with the goods saved. */
    private JsonObject release(Activity form) {
        TextView submit = submit(form);
        // The button reads 提交 only on the last page; otherwise one tap moves to that page, and the
        // phone is typed there before the real submit.
        if (!"提交".contentEquals(submit.getText())) {
            GoodsApp.click(submit);
            assertEquals("提交", submit.getText().toString());
            Views.type(form.findViewById(R.id.release_goods_safeguard_info_rv), "联系电话", "13800000001");
        }
        GoodsApp.click(submit);
        // Waits for the dialog offering 立即发布, which shows once the server has checked the form.
        // Tapping it and settling starts the result page, whose goodsNo is looked up in the store
        // to check the saved account and the WAIT_VERIFY status.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即发布"));
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即发布");
        server.settle();
        result = GoodsApp.startedFrom(form);
        assertEquals(ReleaseGoodsResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject goods = server.store().find("goods", "goodsNo", result.getStringExtra("goodsNo"));
        assertEquals("hpjy-001", goods.get("gameAccount").getAsString());
        assertEquals("WAIT_VERIFY", goods.get("status").getAsString());
        return goods;
    }

    @Test
    public void aGameWithoutItsOwnFormIsReleasedThroughTheNativeForm() {
        Activity form = openForm("安卓微信区", "官方截图");
        // its 放心购 entry explains the service
        Views.clickText(form.findViewById(R.id.layout_share_activity), "放心购");
        assertTrue(Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无货赔付卖家协议"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        // A price of 1 is under the least service fee of 2.0, so the submit is refused with this
        // toast; 300 is then typed over it.
        fill(form, "1");
        GoodsApp.click(submit(form));
        assertEquals("商品价格需大于最低服务费，当前商品最低服务费2.0元", ShadowToast.getTextOfLatestToast());
        fill(form, "300");
        // the ways to sell explained
        RecyclerView saleTypes = form.findViewById(R.id.release_goods_sale_type_rv);
        // The first sale type row is bound by hand to reach the text view that opens the explain
        // dialog, which must hold its image.
        RecyclerView.ViewHolder saleType = saleTypes.getAdapter().createViewHolder(saleTypes, saleTypes.getAdapter().getItemViewType(0));
        saleTypes.getAdapter().bindViewHolder(saleType, 0);
        saleType.itemView.findViewById(R.id.item_input_goods_info_sale_type_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.model_explain_img) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.model_explain_close).performClick();
        // choices past the first eight are made in the full lists
        RecyclerView base = form.findViewById(R.id.release_goods_base_info_rv);
        // A rank comes from the single-select's full list, and two suits from the multi-select's
        // full list confirmed with 确定. They are saved below as single4 and as a JSON array of
        // suits in the order tapped.
        openMore(base, "段位", R.id.rc_single_select);
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "殿堂");
        openMore(base, "套装", R.id.rc_multi_select);
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "机甲套");
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海盗套");
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // a contact phone not the seller's own is proved by the code sent to it
        GoodsApp.click(submit(form));
        Views.type(form.findViewById(R.id.release_goods_safeguard_info_rv), "联系电话", "13900000009");
        GoodsApp.click(submit(form));
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_check_mobile_input) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        server.settle();
        ((EditText) check.findViewById(R.id.dialog_check_mobile_input)).setText("000000");
        // A wrong code gets the expired-or-wrong toast; the code stored for that phone is then
        // typed and sent with the dialog's button.
        Views.clickText(check.getWindow().getDecorView(), "确定");
        server.settle();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.dialog_check_mobile_input)).setText(server.store().smsCodes.get("13900000009"));
        check.findViewById(R.id.dialog_check_mobile_btn).performClick();
        // release finds the button already reading 提交, so it only confirms; the goods keep the
        // proved phone, the price, CONSIGN and the chosen server's single1.
        JsonObject goods = release(form);
        assertEquals("13900000009", goods.get("linkPhone").getAsString());
        assertEquals("300", goods.get("price").getAsString());
        assertEquals("10", goods.get("single4").getAsString());
        assertEquals("CONSIGN", goods.get("sellMethod").getAsString());
        assertEquals("[\"机甲套\",\"海盗套\"]", goods.get("suits").toString());
        assertEquals("21", goods.get("single1").getAsString());
        assertEquals("PZDS_OFFICIAL", goods.get("shotType").getAsString());

        // 和平精英's sellers buy with confidence (offered, and left checked): the result page orders the service and shows its cashier
        ReleaseGoodsResultActivity page = GoodsApp.started(result, ReleaseGoodsResultActivity.class);
        // The cashier shows after the service order is made, so the store already holds that order
        // waiting for payment.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof ServicePayDialog);
        JsonObject service = server.store().find("serviceOrders", "goodsNo", goods.get("goodsNo").getAsString());
        assertEquals("CONFIDENCE_BUY", service.get("serviceType").getAsString());
        assertEquals("WAIT_PAY", service.get("status").getAsString());
        Dialog cashier = ShadowDialog.getLatestDialog();
        cashier.findViewById(com.evsatro.res.R.id.dialog_cashier_desk_pay).performClick();
        // its pay string goes to Alipay, whose answer (no Alipay here to pay with) closes the cashier
        GoodsApp.settleUntil(server, () -> !cashier.isShowing());
        assertEquals("支付失败:支付码支付失败", ShadowToast.getTextOfLatestToast());
        // binding WeChat to the service account opens its mini program, in the WeChat this device lacks
        GoodsApp.<ActivityReleaseGoodsResultBinding>binding(page).getViewModel().JumpWeChatBind.execute();
        server.settle();
        assertEquals("检测到手机未安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aXiaomiTransferIsReleasedThroughItsOwnFormWithItsOwnScreenshots() {
        // null takes the transfer entry, so openForm expects the transfer form, which also asks
        // for a title.
        Activity form = openForm(null, "官方截图");
        Views.type(form.findViewById(R.id.release_goods_base_info_rv), "商品标题", "和平精英 小米转区号");
        fill(form, "520");
        // an account another seller lists already is refused
        JsonObject listed = server.store().find("goods", "goodsNo", "G202501020002");
        listed.addProperty("gameAccount", "hpjy-001");
        GoodsApp.click(submit(form));
        Views.type(form.findViewById(R.id.release_goods_safeguard_info_rv), "联系电话", "13800000001");
        GoodsApp.click(submit(form));
        GoodsApp.settleUntil(server, () -> Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布账号重复"));
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        listed.remove("gameAccount");
        JsonObject goods = release(form);
        assertEquals("520", goods.get("price").getAsString());
        assertEquals(true, goods.get("isXiaomiTransfer").getAsBoolean());
        assertEquals("ONESELF", goods.get("shotType").getAsString());
    }

    @Test
    public void aFormWhoseGameConfigFailedStillReleasesToTheResultPageWithNoService() {
        // The first form is opened only for the Intent the notice starts; a second form is started
        // from that same Intent once the game's record is altered.
        Activity first = openForm("安卓微信区", "官方截图");
        // opened again while the server fails the game's config (the services its sellers may buy)
        server.store().find("games", "id", "2").add("enableXiaomiTransfer", new JsonObject());
        Activity form = GoodsApp.started(first.getIntent(), ReleaseGoodsActivity.class);
        RecyclerView account = form.findViewById(R.id.release_goods_account_info_rv);
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        fill(form, "300");
        release(form);
        assertEquals("", result.getStringExtra("serviceType"));
    }

    @Test
    public void aGameOfSeveralCategoriesAsksForOneThenGoesToItsForm() {
        // Game 3 with jumpType 2 leads to the category picker rather than the server picker, and
        // the Intent is kept to start it twice.
        Intent categories = GoodsApp.navigate(ARouter.getInstance().build("/goods/ServerRegionPicker").withSerializable("gameEntity", game(3, "原神")).withInt("jumpType", 2));
        // items: the H5 release form of its general flow
        SelectGoodsCategoryActivity page = GoodsApp.started(categories, SelectGoodsCategoryActivity.class);
        server.settle();
        // Next with no category chosen gets the toast. With the 道具 category, it opens the H5
        // release page whose URL-encoded parameter carries publishFlowId 12, and the page
        // finishes.
        page.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择商品类目", ShadowToast.getTextOfLatestToast());
        Views.clickText(root(page), "道具");
        page.findViewById(R.id.next_btn).performClick();
        server.settle();
        String h5 = GoodsApp.startedFrom(page).getStringExtra("h5Url");
        assertTrue(h5, h5.contains("sell/releaseV3?parameter=") && h5.contains("%22publishFlowId%22%3A12"));
        assertTrue(page.isFinishing());
        // accounts: the server picker of the native form
        SelectGoodsCategoryActivity again = GoodsApp.started(categories, SelectGoodsCategoryActivity.class);
        server.settle();
        // The 账号 category instead starts the native server picker.
        Views.clickText(root(again), "账号");
        again.findViewById(R.id.next_btn).performClick();
        assertEquals(ServerRegionPickerActivity.class.getName(), GoodsApp.startedFrom(again).getComponent().getClassName());
    }

    /** Submits the filled form of automatic screenshots and lets the platform log in to the account. */
    private void authorize(Activity form) {
        // The first submit moves to the second page and the second sends the form. The
        // authorization dialog then stands before any login, and its tap hands on to whatever
        // login the server picks for the area.
        fill(form, "300");
        GoodsApp.click(submit(form));
        Views.type(form.findViewById(R.id.release_goods_safeguard_info_rv), "联系电话", "13800000001");
        GoodsApp.click(submit(form));
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_authorization_auth) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_authorization_auth).performClick();
        server.settle();
        // the sign-in dialog asks how the platform logs in three seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        server.settle();
    }

    @Test
    public void automaticScreenshotsLetThePlatformLogInByTheSellersQrCode() {
        // The chosen area decides which login dialog authorize leads to; here it is a QR code,
        // whose status reads 刷新二维码 once loaded.
        Activity form = openForm("安卓微信区", "自动截图");
        authorize(form);
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_panzhi_qr_code_status) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_panzhi_qr_code_status)).getText().length() > 0);
        assertEquals("刷新二维码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_panzhi_qr_code_status)).getText().toString());
        // The goods already sit in the store with the third-party shot type and the task code the
        // server returned.
        JsonObject goods = server.store().find("goods", "gameAccount", "hpjy-001");
        assertEquals("THIRD_SHOT", goods.get("shotType").getAsString());
        assertEquals("200", goods.get("shotTaskCode").getAsString());
    }

    @Test
    public void aServerPastTheFirstEightIsFoundInTheFullListAndHandedToTheForm() {
        // Game 4's picker shows 选择其他, so its servers run past the grid. Searching 玫瑰 in the full
        // list leaves one row, which is bound by hand and tapped.
        ServerRegionPickerActivity picker = GoodsApp.started(GoodsApp.navigate(ARouter.getInstance().build("/goods/ServerRegionPicker")
                .withSerializable("gameEntity", game(4, "英雄联盟")).withInt("jumpType", 2)), ServerRegionPickerActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("选择其他"));
        Views.clickText(root(picker), "选择其他");
        Dialog servers = ShadowDialog.getLatestDialog();
        ((EditText) servers.findViewById(R.id.custom_select_game_server_input)).setText("玫瑰");
        servers.findViewById(R.id.custom_select_game_server_search_btn).performClick();
        RecyclerView found = servers.findViewById(R.id.custom_select_game_rv);
        assertEquals("[黑色玫瑰]", Views.rowTexts(found, R.id.item_select_game_server_item_title).toString());
        RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, 0);
        found.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.item_select_game_server_item_title).performClick();
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("官方截图"));
        Views.clickText(root(picker), "官方截图");
        GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).tvNext);
        Dialog notice = ShadowDialog.getLatestDialog();
        server.settle();
        notice.findViewById(R.id.seller_notice_consent).performClick();
        Intent form = GoodsApp.startedFrom(picker);
        // The chosen server's name goes on with a trailing underscore, and submitServer is JSON
        // holding the region's id, 50.
        assertEquals("黑色玫瑰_", form.getStringExtra("gameServerName"));
        assertEquals("{\"大区\":50}", form.getStringExtra("submitServer"));
    }

    @Test
    public void aLoginBySmsCodeTakesTheCodeTheSellerGotThenLeadsToTheGoodsWaitingForRelease() {
        Activity form = openForm("安卓QQ区", "自动截图");
        authorize(form);
        // An empty code is refused by toast first; the code typed then reaches the store as
        // verifyCode once the delayed send has run.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sms_code_auth) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.dialog_sms_code_auth).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.dialog_sms_code_et)).setText("246810");
        sms.findViewById(R.id.dialog_sms_code_auth).performClick();
        // the code goes three seconds after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        server.settle();
        JsonObject goods = server.store().find("goods", "gameAccount", "hpjy-001");
        assertEquals("246810", goods.get("verifyCode").getAsString());
        assertSellerGoodsDetailsOpen(form);
    }

    @Test
    public void aServerUnderMaintenanceIsToldAndTheGoodsWaitForRelease() {
        Activity form = openForm("苹果QQ区", "自动截图");
        // the automatic screenshots' tip
        DataBindingUtil.<ActivityReleaseGoodsBinding>findBinding(form.findViewById(R.id.release_goods_account_info_rv)).getViewModel().thirdShotTipClick.execute();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_third_shot_tip_btn).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        authorize(form);
        // For this area, the latest dialog after authorize is the maintenance notice; closing it
        // still leads to the seller's page.
        Dialog shutdown = ShadowDialog.getLatestDialog();
        assertTrue(Views.allText(shutdown.getWindow().getDecorView()).contains("截图系统正在更新维护"));
        shutdown.findViewById(R.id.dialog_shutdown_btn).performClick();
        assertSellerGoodsDetailsOpen(form);
    }

    @Test
    public void aLoginByScriptShowsTheQrCodeToScanOrLeavesTheGoodsWaitingForRelease() {
        Activity form = openForm("苹果微信区", "自动截图");
        authorize(form);
        Dialog qrCode = ShadowDialog.getLatestDialog();
        // The QR code dialog's next button opens a confirm dialog, and confirming leaves the goods
        // waiting and opens the seller's page.
        assertTrue(Views.allText(qrCode.getWindow().getDecorView()).contains("需要使用微信扫码登录"));
        qrCode.findViewById(R.id.dialog_you_qr_code_next).performClick();
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertSellerGoodsDetailsOpen(form);
    }

    @Test
    public void aLoginByScriptAsksForTheSmsCodeThenLeadsToTheGoodsWaitingForRelease() {
        Activity form = openForm("云游戏区", "自动截图");
        authorize(form);
        Dialog sms = ShadowDialog.getLatestDialog();
        // For this area the login asks for an SMS code; after the delayed send, the dialog closes
        // and the code sits in the store as scriptSmsCode.
        assertTrue(sms instanceof YouSmsCodeDialog && sms.isShowing());
        ((EditText) sms.findViewById(R.id.dialog_sms_code_et)).setText("112233");
        sms.findViewById(R.id.dialog_sms_code_auth).performClick();
        // the code goes three seconds after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        server.settle();
        assertTrue(!sms.isShowing());
        assertEquals("112233", server.store().find("goods", "gameAccount", "hpjy-001").get("scriptSmsCode").getAsString());
        assertSellerGoodsDetailsOpen(form);
    }

    @Test
    public void aLoginBySdkAsksForTheSmsCodeAndReportsItsResult() {
        Activity form = openForm("模拟器区", "自动截图");
        authorize(form);
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms instanceof XiaoSuanSDKSmsCodeDialog && sms.isShowing());
        // An empty code is refused by toast. With a code, a ReleaseLoading dialog shows until the
        // server settles, after which both dialogs are gone and the store's sdkVerifyCode holds
        // -100.
        sms.findViewById(R.id.dialog_sms_code_auth).performClick();
        assertEquals("输入验证码后，再授权上号", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.dialog_sms_code_et)).setText("135790");
        sms.findViewById(R.id.dialog_sms_code_auth).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ReleaseLoading && waiting.isShowing());
        server.settle();
        // the verification service can't be reached here: its failure is reported and the goods wait for release
        assertTrue(!waiting.isShowing() && !sms.isShowing());
        JsonObject goods = server.store().find("goods", "gameAccount", "hpjy-001");
        assertEquals("-100", goods.get("sdkVerifyCode").getAsString());
        assertSellerGoodsDetailsOpen(form);
    }

    @Test
    public void aGamePickedAmongAllGamesGoesToItsServerPicker() {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        // The more-games button starts the all-games picker, which the started Intent is checked
        // against.
        GoodsApp.<ActivitySellTypeNewBinding>binding(page).tvMoreGame.performClick();
        GamePickerSelectActivity all = GoodsApp.started(GoodsApp.startedFrom(page), GamePickerSelectActivity.class);
        // all the games, grouped by their first characters
        RecyclerView groups = all.findViewById(R.id.custom_game_picker_recycler);
        GoodsApp.settleUntil(server, () -> groups.getAdapter().getItemCount() > 0);
        assertEquals("[C, H, M, W, Y]", Views.rowTexts(groups, R.id.item_tv_firstChar).toString());
        // laid out below the hot games, with a height of its own
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(groups.getHeight() > 0 && groups.getChildCount() > 0);
        // Each letter group holds its own recycler of games, found inside the group row that shows
        // the letter.
        RecyclerView gamesOfH = Views.row(groups, "H").findViewById(R.id.anchors_recycler);
        assertEquals("[和平精英, 火影忍者]", Views.rowTexts(gamesOfH, R.id.item_picker_game_name).toString());
        Views.row(gamesOfH, "和平精英").findViewById(R.id.item_picker_game_layout).performClick();
        server.settle();
        Intent picker = GoodsApp.startedFrom(all);
        assertEquals(ServerRegionPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, ((GameEntity) picker.getSerializableExtra("gameEntity")).getId());
    }

    /** The bought accounts' list of the quick resale sheet, once it shows. */
    private static RecyclerView boughtList() {
        // Shown dialogs are searched for the one holding the bought list, since several may be
        // open; null is returned until it shows, which the wait below relies on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rc_good_list) != null) {
                return dialog.findViewById(R.id.rc_good_list);
            }
        }
        return null;
    }

    @Test
    public void quickResaleOffersTheBoughtAccountsToSellAgain() {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        Views.clickText(root(page), "快速转售");
        GoodsApp.settleUntil(server, () -> boughtList() != null && boughtList().getAdapter().getItemCount() > 0);
        RecyclerView bought = boughtList();
        assertEquals("[英雄级武器9把]", Views.rowTexts(bought, R.id.tv_title).toString());
        // The bought row is bound by hand and its sold button tapped. The server picker then
        // receives resell true and the order number of the purchase.
        RecyclerView.ViewHolder row = bought.getAdapter().createViewHolder(bought, 0);
        bought.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tv_sold).performClick();
        server.settle();
        Intent picker = GoodsApp.startedFrom(page);
        assertEquals(ServerRegionPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("resell", false));
        assertEquals("PZ2025010800003", picker.getStringExtra("orderNo"));
    }

    @Test
    public void aGameTappedLoggedOutAsksToLogIn() {
        // The test name takes this token as logged out; the tap then toasts 请先登录, and the store's
        // call log shows that no category request was made.
        PanZhiUtils.saveToken("");
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        Views.tapRow(GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames, "和平精英");
        server.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().calls.stream().noneMatch(call -> call.contains("publish/general/sub/catalogue")));
    }
}
