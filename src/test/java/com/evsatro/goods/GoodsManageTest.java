/*
 * Exercises the seller's goods management screens under Robolectric, logged in, against the fake
 * server whose store each test checks after the screen's requests. openManagePage opens the seller
 * center on a tab and waits until that tab's list has rows. list finds a tab's recycler through
 * the fragment manager, and shownRow scrolls a list until the goods' row is attached so a popup
 * menu can anchor on it. The tests click row buttons, dialogs and popups, then read toasts, badges
 * and the store's goods fields such as status, price, stock and skus. Some tests first change the
 * store (a status, a game flag, an account, a goods' packages) to reach a given path.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.dialog.ShareGoodsViews;
import com.evsatro.goods.databinding.ActivityGoodsManageBinding;
import com.evsatro.goods.databinding.ActivityGoodsStockManageBinding;
import com.evsatro.goods.databinding.FragmentGoodsManageBinding;
import com.evsatro.goods.ui.activity.manage.GoodsManageActivity;
import com.evsatro.goods.ui.activity.manage.GoodsStockManageActivity;
import com.evsatro.other.ui.activity.coupon.SelectExposureCouponActivity;
import com.evsatro.res.dialog.ReceivingAccountAuthRemindDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** The seller's goods manage page: its tabs and their counts, each row's actions (price, take down, shelve, packages, price and stock), the stock page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {

    /**
     * Logged in with this phone number; the Alipay account added later with userId 10001 lets this
     * seller shelve, so 10001 is this login's user.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /**
     * Reads the goods' status straight from the store rather than from the screen.
     */
    private String status(String goodsNo) {
        return server.store().find("goods", "goodsNo", goodsNo).get("status").getAsString();
    }

    private GoodsManageActivity openManagePage(int tab) {
        GoodsManageActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerCenter").withInt("index", tab),
                GoodsManageActivity.class);
        // Returns only once the chosen tab's list has a row, so a tab without goods never meets
        // the condition.
        GoodsApp.settleUntil(server, () -> list(page, tab).getAdapter().getItemCount() > 0);
        return page;
    }

    private static RecyclerView list(GoodsManageActivity page, int tab) {
        // The tab index is used as the index into the fragment manager's fragments, so the
        // fragments must be held there in tab order.
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(tab);
        return DataBindingUtil.<FragmentGoodsManageBinding>getBinding(fragment.getView()).fragmentGoodsManageRecycler;
    }

    /** The row on screen showing the goods, the list scrolled down to it (a popup needs its anchor in a window). */
    private static View shownRow(RecyclerView list, String goodsNo) {
        // Scrolls to each position in turn and lets 50 ms pass for layout, then checks only the
        // attached children; if no laid-out row shows the goods number, an AssertionError is
        // thrown.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Views.allText(list.getChildAt(i)).contains(goodsNo)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row on screen shows " + goodsNo);
    }

    @Test
    public void theSellerSeesHisGoodsByTabChangesAPriceTakesGoodsDownAndShelvesThem() {
        // One goods is set to WAIT_VERIFY before the page opens, so the waiting-review badge reads
        // "1" and the failed-review badge has no text.
        server.store().find("goods", "goodsNo", "G202501040004").addProperty("status", "WAIT_VERIFY");
        GoodsManageActivity page = openManagePage(0);
        RecyclerView all = list(page, 0);
        // The statuses of the all tab's rows, in list order.
        assertEquals("[已上架, 待审核, 已下架]", Views.rowTexts(all, R.id.tv_goods_status).toString());
        assertTrue(Views.allText(Views.row(all, "G202501050006")).contains("库存25"));
        // The badges are read by reflection from the page's private map keyed by status.
        Map<String, Object> badges = ReflectionHelpers.getField(page, "badgeHashMap");
        assertEquals("1", ReflectionHelpers.getField(badges.get("WAIT_VERIFY"), "badgeText"));
        assertEquals(null, ReflectionHelpers.getField(badges.get("VERIFY_FAIL"), "badgeText"));
        // without a bound Alipay account, the page asks the seller to set one up
        assertEquals("设置交易收款账户", GoodsApp.<ActivityGoodsManageBinding>binding(page).tvWechatTitle.getText().toString());
        // a search by a word of the title, cleared again
        ActivityGoodsManageBinding manage = GoodsApp.binding(page);
        // A search by a word of the title narrows the all tab to one row; iconDelete clears it and
        // the three rows come back.
        manage.orderSearchInput.setText("星耀");
        manage.orderSearch.performClick();
        GoodsApp.settleUntil(server, () -> Views.rowTexts(all, R.id.tv_goods_status).size() == 1);
        assertEquals("[待审核]", Views.rowTexts(all, R.id.tv_goods_status).toString());
        manage.iconDelete.performClick();
        GoodsApp.settleUntil(server, () -> Views.rowTexts(all, R.id.tv_goods_status).size() == 3);

        // a new price: the dialog suggests a tenth off, the seller types his own
        GoodsApp.click(Views.row(all, "G202501030003").findViewById(R.id.tv_btn_tow));
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_price)).setText("2000");
        // The service charge appears only once the typed price has been handled, so the submit
        // waits for it.
        GoodsApp.settleUntil(server, () -> price.findViewById(R.id.tv_service_charge).getVisibility() == View.VISIBLE);
        price.findViewById(R.id.tv_haggle_now).performClick();
        GoodsApp.settleUntil(server, () -> Views.allText(Views.row(all, "G202501030003")).contains("¥2000"));
        // The store keeps the price with two decimals: 2000 is stored as "2000.00".
        assertEquals("2000.00", server.store().find("goods", "goodsNo", "G202501030003").get("price").getAsString());

        // taken down through the row's menu, it leaves the list of all goods
        shownRow(all, "G202501030003").findViewById(R.id.tv_btn_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.row(menu.getContentView().findViewById(R.id.rc_content), "下架").performClick();
        // The confirm dialog's right button confirms the take-down.
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> Views.row(all, "G202501030003") == null);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ONESELF_DOWN_STAND", status("G202501030003"));

        // the down tab holds goods taken down by their seller; shelving asks for the Alipay account first
        GoodsApp.<ActivityGoodsManageBinding>binding(page).goodsManagePager.setCurrentItem(4);
        RecyclerView down = list(page, 4);
        GoodsApp.settleUntil(server, () -> Views.row(down, "G202501030003") != null && Views.row(down, "G202501050006") != null);
        GoodsApp.click(Views.row(down, "G202501050006").findViewById(R.id.tv_btn_three));
        // With no Alipay account in the store, shelving only shows the remind dialog, and the
        // status stays ONESELF_DOWN_STAND.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof ReceivingAccountAuthRemindDialog);
        assertEquals("ONESELF_DOWN_STAND", status("G202501050006"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        JsonObject account = new JsonObject();
        account.addProperty("userId", 10001);
        account.addProperty("channel", "C2C_ALIPAY");
        // A C2C_ALIPAY account of user 10001 goes into the store, and the same click then shelves
        // the goods.
        server.store().add("c2cAccounts", account);
        GoodsApp.click(Views.row(down, "G202501050006").findViewById(R.id.tv_btn_three));
        GoodsApp.settleUntil(server, () -> Views.row(down, "G202501050006") == null);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ON_SALE", status("G202501050006"));
        // The other goods stays in the down list, and the page keeps running.
        assertNotNull(Views.row(down, "G202501030003"));
        assertFalse(page.isFinishing());
    }

    /** Taps an entry of the row's ⋯ menu. */
    private static void menu(RecyclerView list, String goodsNo, String entry) {
        shownRow(list, goodsNo).findViewById(R.id.tv_btn_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.row(menu.getContentView().findViewById(R.id.rc_content), entry).performClick();
    }

    @Test
    public void theSellerSharesEditsAndBuysAServiceForHisGoodsFromTheirRows() {
        // 原神 offers its sellers buy with confidence
        server.store().find("games", "id", "3").addProperty("enableConfidenceBuy", true);
        server.store().find("goods", "goodsNo", "G202501050006").addProperty("autoShip", false);
        GoodsManageActivity page = openManagePage(0);
        RecyclerView all = list(page, 0);
        menu(all, "G202501030003", "分享");
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof ShareGoodsViews);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Sharing creates a confidence share in the store whose code is "SC" followed by the goods
        // number.
        assertEquals("SCG202501030003", server.store().find("confidenceShares", "goodsNo", "G202501030003").get("shareCode").getAsString());
        ShadowDialog.getLatestDialog().dismiss();

        // editing: the account's H5 form, the general goods' one; not while an order of the goods trades
        menu(all, "G202501030003", "编辑商品");
        server.settle();
        // The edit form's url ends with the game id and the goods number as query parameters.
        assertTrue(GoodsApp.awaitStarted().getStringExtra("h5Url").endsWith("sell/releaseV2/editSomeFields?gameId=3&goodsNo=G202501030003"));
        menu(all, "G202501040004", "编辑商品");
        server.settle();
        // The goods with an order trading get a refusal toast instead of the edit form.
        assertEquals("商品交易中，暂不支持编辑", ShadowToast.getTextOfLatestToast());

        // the service its game offers is bought from the row: ordered, and its payment handed to Alipay
        View buy = shownRow(all, "G202501030003").findViewById(R.id.tv_buy_with_confidence);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // The service button shows on G202501030003's row and is gone on G202501040004's.
        assertEquals(View.GONE, shownRow(all, "G202501040004").findViewById(R.id.tv_buy_with_confidence).getVisibility());
        GoodsApp.click(buy);
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        // Paying writes a service order to the store and posts to the payment API; the store's
        // calls list records each request's method and path.
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        server.settle();
        JsonObject service = server.store().find("serviceOrders", "goodsNo", "G202501030003");
        assertEquals("CONFIDENCE_BUY", service.get("serviceType").getAsString());
        assertTrue(server.store().calls.contains("POST /api/app-client/v2/payment/pay"));

        menu(all, "G202501050006", "编辑商品");
        server.settle();
        // G202501050006 opens a different edit form, whose data follow "parameter=".
        assertTrue(GoodsApp.awaitStarted().getStringExtra("h5Url").contains("sell/releaseV3?parameter="));

        // with an exposure coupon unused, the row offers it: 曝光券 opens the choice of coupons for the goods
        View row = Views.row(all, "G202501040004");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_exposure_coupons).getVisibility());
        Views.clickText(row, "曝光券");
        Intent exposure = GoodsApp.awaitStarted();
        assertEquals(SelectExposureCouponActivity.class.getName(), exposure.getComponent().getClassName());
        // The coupon choice receives the goods number as an extra.
        assertEquals("G202501040004", exposure.getStringExtra("goodsNo"));
    }

    @Test
    public void theSellerPicksAMainPackageAndDeletesOneButNotTheLast() {
        GoodsManageActivity page = openManagePage(0);
        // On goods with packages, the same tv_btn_tow opens the packages dialog, unlike the price
        // dialog it opened for G202501030003.
        GoodsApp.click(Views.row(list(page, 0), "G202501050006").findViewById(R.id.tv_btn_tow));
        Dialog packages = ShadowDialog.getLatestDialog();
        RecyclerView combos = packages.findViewById(R.id.goods_message_recycler);
        GoodsApp.settleUntil(server, () -> combos.getAdapter().getItemCount() == 2);
        // skus is taken from the store once and checked after each action, so it must be the array
        // the server changes.
        JsonArray skus = server.store().find("goods", "goodsNo", "G202501050006").getAsJsonArray("skus");

        // Making "300点券" the main package moves the master flag: index 1 becomes true and index 0
        // false.
        Views.row(combos, "300点券").findViewById(R.id.tv_set_main_package).performClick();
        GoodsApp.settleUntil(server, () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(skus.get(1).getAsJsonObject().get("master").getAsBoolean());
        assertFalse(skus.get(0).getAsJsonObject().get("master").getAsBoolean());

        // Deleting "60点券" goes through the confirm dialog, which leaves one sku in the list and in
        // the store.
        Views.row(combos, "60点券").findViewById(R.id.icon_delete_img).performClick();
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        GoodsApp.settleUntil(server, () -> combos.getAdapter().getItemCount() == 1);
        assertEquals(1, skus.size());
        // The last package cannot be deleted: a toast is shown and the array keeps its one sku.
        Views.row(combos, "300点券").findViewById(R.id.icon_delete_img).performClick();
        assertEquals("请确保至少有一个套餐", ShadowToast.getTextOfLatestToast());
        assertEquals(1, skus.size());
    }

    @Test
    public void goodsWithoutPackagesGetANewPriceAndStockUpTo999() {
        // The goods become goods without packages and with stock 8, so the same button opens a
        // price-and-stock dialog.
        JsonObject goods = server.store().find("goods", "goodsNo", "G202501050006");
        goods.addProperty("needSku", false);
        goods.remove("skus");
        goods.addProperty("allStock", 8);
        GoodsManageActivity page = openManagePage(0);
        GoodsApp.click(Views.row(list(page, 0), "G202501050006").findViewById(R.id.tv_btn_tow));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(Views.allText(edit.getWindow().getDecorView()).contains("当前库存8"));

        EditText stock = edit.findViewById(R.id.tv_edit_stock_text);
        // 1000 is above the limit of 999: the stock tip shows and the store's stock stays 8.
        stock.setText("1000");
        edit.findViewById(R.id.tv_sure).performClick();
        server.settle();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_tips_stock).getVisibility());
        assertEquals("8", goods.get("allStock").getAsString());

        stock.setText("50");
        // the service fee (10.00 at least) is the least price that can be asked
        ((EditText) edit.findViewById(R.id.tv_edit_price)).setText("8");
        // The looper is run 500 ms forward after each typed price, before the price tips are
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GoodsApp.settleUntil(server, () -> edit.findViewById(R.id.tv_tips_price).getVisibility() == View.VISIBLE);
        // 8 is below the minimum of 10, so the tip names 10.
        assertEquals("低于最低可售卖价格10元，请重新设置账号价格", ((TextView) edit.findViewById(R.id.tv_tips_price)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_edit_price)).setText("12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GoodsApp.settleUntil(server, () -> edit.findViewById(R.id.ll_service).getVisibility() == View.VISIBLE);
        // Worked fee: a price of 12 with the fixed fee of 10 leaves 12 − 10 = 2 as the seller's
        // hand value.
        assertEquals("¥10", ((TextView) edit.findViewById(R.id.tv_service_charge_value)).getText().toString());
        assertEquals("¥2", ((TextView) edit.findViewById(R.id.tv_price_hand_value)).getText().toString());
        // "?" tells how the fee is reached
        edit.findViewById(R.id.img_explain).performClick();
        PopupWindow fee = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("固定费用￥10.00", ((TextView) fee.getContentView().findViewById(R.id.tv_service_fee)).getText().toString());
        fee.dismiss();
        // With price 12 and stock 50, the submit closes the dialog; the store keeps "12.00" and
        // 50.
        edit.findViewById(R.id.tv_sure).performClick();
        GoodsApp.settleUntil(server, () -> !edit.isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12.00", goods.get("price").getAsString());
        assertEquals("50", goods.get("allStock").getAsString());
    }

    @Test
    public void theStockPageListsTheStockItemsFiltersThemAndTakesNewOnes() {
        // The stock route opens with no extras and lists the seller's CDK items.
        GoodsStockManageActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/StockManage"), GoodsStockManageActivity.class);
        ActivityGoodsStockManageBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.stockRecycler.getAdapter().getItemCount() > 0);
        assertEquals("[CDK-60-0001, CDK-60-0002]", Views.rowTexts(binding.stockRecycler, R.id.tv_ship_value1).toString());

        binding.linearCanUsedTitle.performClick();
        // The used-stock entry of the availability popup relabels that filter's title.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_used_stock).performClick();
        assertEquals("已用库存", binding.tvStockCanUsedTitle.getText().toString());
        binding.linearWarehousingTime.performClick();
        RecyclerView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.filter_recycler);
        // The time filter popup has a "到期时间" row, which becomes the time filter's label.
        Views.row(times, "到期时间").findViewById(R.id.linear_item).performClick();
        assertEquals("到期时间", binding.tvWarehousingTime.getText().toString());

        binding.tvAddCdk.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_input_cdk)).setText("CDK-1\nCDK-2");
        assertEquals("2/300行", ((TextView) add.findViewById(R.id.dialog_words)).getText().toString());
    }

    @Test
    public void aPackageChangeWaitsForTheReviewBeforeItCanBeEditedAgain() {
        GoodsManageActivity page = openManagePage(0);
        GoodsApp.click(Views.row(list(page, 0), "G202501050006").findViewById(R.id.tv_btn_tow));
        RecyclerView combos = ShadowDialog.getLatestDialog().findViewById(R.id.goods_message_recycler);
        GoodsApp.settleUntil(server, () -> combos.getAdapter().getItemCount() == 2);
        Views.row(combos, "60点券").findViewById(R.id.icon_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        RecyclerView fields = edit.findViewById(R.id.edit_recycler);
        GoodsApp.settleUntil(server, () -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 0);
        // Submitting untouched fields is refused with a "no change" toast.
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("商品资料无修改", ShadowToast.getTextOfLatestToast());

        // Views.type fills the field in the row that carries the given label.
        Views.type(fields, "套餐名称", "60点券 秒到");
        // a price typed without its ￥ is taken as typed
        Views.type(fields, "套餐价格", "58");
        edit.findViewById(R.id.tv_sure).performClick();
        GoodsApp.settleUntil(server, () -> !edit.isShowing());
        // The edit awaits review: the new title and price sit in pendingChange, while skuTitle
        // keeps "60点券".
        JsonObject sku = server.store().find("goods", "goodsNo", "G202501050006").getAsJsonArray("skus").get(0).getAsJsonObject();
        assertEquals("60点券 秒到", sku.getAsJsonObject("pendingChange").get("skuTitle").getAsString());
        assertEquals("58", sku.getAsJsonObject("pendingChange").get("skuPrice").getAsString());
        assertEquals("60点券", sku.get("skuTitle").getAsString());
        // The edit icon is awaited on the refreshed row, then tapping it is refused while the
        // change awaits review.
        GoodsApp.settleUntil(server, () -> Views.row(combos, "60点券").findViewById(R.id.icon_edit) != null);
        Views.row(combos, "60点券").findViewById(R.id.icon_edit).performClick();
        assertEquals("请审核完成后再编辑", ShadowToast.getTextOfLatestToast());
    }
}
