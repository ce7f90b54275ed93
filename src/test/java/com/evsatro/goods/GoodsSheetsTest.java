/*
 * Exercises sheets and dialogs of the goods screens against the fake server that ServerRule
 * provides, logged in as one seller. Each test opens a screen through ARouter and GoodsApp, then
 * waits with settleUntil until the server's answers have filled the views. It then taps through
 * the dialog that ShadowDialog reports as latest or shown, and checks toasts, list rows and what
 * the server's store now holds. packagesOf and quickResale reach dialogs that lie several steps
 * deep, and listed reads the goods list's titles for the filter test.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.goods.databinding.ActivityGoodsDetailsBinding;
import com.evsatro.goods.databinding.ActivityGoodsListBinding;
import com.evsatro.goods.databinding.FragmentGoodsManageBinding;
import com.evsatro.goods.dialog.AccountDrLoginDialog;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.info.GoodsDetailsActivity;
import com.evsatro.goods.ui.activity.list.GoodsListActivity;
import com.evsatro.goods.ui.activity.manage.GoodsManageActivity;
import com.evsatro.goods.ui.view.filter.GoodsPropertyFilterView;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The goods list's filter sheet, the packages added to goods, the goods' share card saved, the quick resale's valuation service. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSheetsTest {

    /**
     * A fresh rule for each test, logged in as this phone; its store is what tests read back after
     * a submit, and its smsCodes hold the codes it sent.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /** The packages dialog of a goods item on the seller's goods manage page. */
    private Dialog packagesOf(String goodsNo) {
        // Index 0 opens the manage page on its first tab, and only that first fragment is looked
        // up. The goods rows load from the server, so the wait for the row comes before the tap.
        // The dialog that tap opens is taken as the latest one shown.
        GoodsManageActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerCenter").withInt("index", 0),
                GoodsManageActivity.class);
        Fragment tab = page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView goods = DataBindingUtil.<FragmentGoodsManageBinding>getBinding(tab.getView()).fragmentGoodsManageRecycler;
        GoodsApp.settleUntil(server, () -> Views.row(goods, goodsNo) != null);
        GoodsApp.click(Views.row(goods, goodsNo).findViewById(R.id.tv_btn_tow));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSharedGoodsCardIsSavedAsAPicture() {
        // The price text fills only once the details have loaded, which is the cue that the share
        // dialog has data to draw.
        GoodsDetailsActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/GoodsDetails")
                .withString("goodsNo", "G202501020002").withLong("gameId", 2), GoodsDetailsActivity.class);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);
        binding.ivShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // once laid out, the card is drawn into the picture saved to the gallery
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        share.findViewById(R.id.share_goods_view_save).performClick();
        // idle runs the work posted by the tap. The results are a toast, an insert into the
        // external images URI recorded by the shadow content resolver, and the share dialog
        // closing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(page.getContentResolver()).getInsertStatements().get(0).getUri());
        assertFalse(share.isShowing());
    }

    /** The quick resale sheet of the sell page, opened by its entry. */
    private AccountDrLoginDialog quickResale(SellTypeActivity page) {
        // The sell page's games come from the server, so a game name showing means the page has
        // loaded before the quick resale entry is tapped. The sheet is picked out of the shown
        // dialogs by its type, since other dialogs may be showing too.
        GoodsApp.settleUntil(server, () -> Views.allText(page.getWindow().getDecorView()).contains("和平精英"));
        Views.clickText(page.getWindow().getDecorView(), "快速转售");
        GoodsApp.settleUntil(server, () -> ShadowDialog.getShownDialogs().stream().anyMatch(AccountDrLoginDialog.class::isInstance));
        return (AccountDrLoginDialog) ShadowDialog.getShownDialogs().stream().filter(AccountDrLoginDialog.class::isInstance).findFirst().get();
    }

    @Test
    public void quickResaleSignsInToTheValuationServiceAndReleasesAValuedAccount() {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        AccountDrLoginDialog sheet = quickResale(page);
        RecyclerView records = sheet.findViewById(R.id.rv_records);
        // One valuation record from the store fills the list and makes its section visible; the
        // row shows game, area and server joined by dashes.
        GoodsApp.settleUntil(server, () -> records.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.constraint_bhs_list).getVisibility());
        assertEquals("[王者荣耀-安卓QQ区-王者1区]", Views.rowTexts(records, R.id.tv_item_game_server).toString());
        assertTrue(Views.allText(sheet.getWindow().getDecorView()).contains("支持游戏:  王者荣耀｜和平精英"));

        // the record's release (the list takes taps on its own touch listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The tap opens an H5 transition page whose query names the record's id and bizSource 6.
        Views.tapRow(records, "王者荣耀");
        String url = GoodsApp.startedFrom(page).getStringExtra("h5Url");
        assertTrue(url, url.contains("ghTransition?") && url.contains("ghRecordId=501") && url.contains("bizSource=6"));
    }

    @Test
    public void anExpiredValuationSignInIsRenewedByAnotherPhonesSmsCode() {
        // A stored valuation token the server does not accept. Loading the sheet clears it, and
        // the wait on an empty token catches that before the sign-in section is opened.
        PanZhiUtils.setAccountDrToken("dr-expired");
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        AccountDrLoginDialog sheet = quickResale(page);
        GoodsApp.settleUntil(server, () -> PanZhiUtils.getAccountDrToken().isEmpty());
        sheet.findViewById(R.id.linear_hbs).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.constraint_bhs).getVisibility());

        Views.clickText(sheet.getWindow().getDecorView(), "其他手机号登录");
        ((EditText) sheet.findViewById(R.id.et_phone)).setText("13800000002");
        sheet.findViewById(R.id.tv_send_code).performClick();
        GoodsApp.settleUntil(server, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = sheet.findViewById(R.id.et_code);
        // Picks a code sure to differ from the one the server sent: 111111 if the sent one is
        // 000000, otherwise 000000. The first login therefore fails with the code error.
        code.setText("000000".equals(server.store().smsCodes.get("13800000002")) ? "111111" : "000000");
        sheet.findViewById(R.id.tv_quick_login).performClick();
        GoodsApp.settleUntil(server, () -> ((TextView) sheet.findViewById(R.id.tv_code_error)).length() > 0);
        assertEquals("验证码错误，请重新输入", ((TextView) sheet.findViewById(R.id.tv_code_error)).getText().toString());

        // The code read from the store is the one sent, so this login succeeds and the records
        // list the second phone's account.
        code.setText(server.store().smsCodes.get("13800000002"));
        sheet.findViewById(R.id.tv_quick_login).performClick();
        RecyclerView records = sheet.findViewById(R.id.rv_records);
        GoodsApp.settleUntil(server, () -> records.getAdapter().getItemCount() == 1);
        assertEquals("[和平精英-安卓微信区]", Views.rowTexts(records, R.id.tv_item_game_server).toString());
    }

    private static List<String> listed(ActivityGoodsListBinding binding) {
        // The titles of the goods list's big-image rows, read from the product recycler inside its
        // content view.
        RecyclerView list = binding.goodsListContentView.getContentView().getProduct_menu_content_view_recycler();
        return Views.rowTexts(list, R.id.item_goods_list_big_img_title);
    }

    @Test
    public void theFilterSheetListsTheGoodsOfTheChosenProperties() {
        GoodsListActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", 1), GoodsListActivity.class);
        ActivityGoodsListBinding binding = GoodsApp.binding(page);
        // Two goods are listed before any filter, which gives the filtered count of one something
        // to differ from.
        GoodsApp.settleUntil(server, () -> listed(binding).size() == 2);

        Views.clickText(binding.goodsListContentView, "筛选");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GoodsPropertyFilterView && sheet.isShowing());
        RecyclerView sections = sheet.findViewById(R.id.rc_screening);
        // Within the filter sheet, the section row showing 段位 is found and one option in it
        // tapped. Confirming reloads the list from the server, which narrows it to one goods, and
        // the bar then counts the one choice as 已选(1).
        Views.clickText(Views.row(sections, "段位"), "荣耀王者");
        sheet.findViewById(R.id.goods_property_filter_view_sure).performClick();
        GoodsApp.settleUntil(server, () -> listed(binding).size() == 1);
        assertEquals(List.of("V8 百皮肤 全英雄 荣耀王者"), listed(binding));
        assertTrue(Views.allText(binding.goodsListContentView).contains("已选(1)"));
    }

    @Test
    public void theSellerAddsAPackageThatWaitsForTheReview() {
        // The goods begin with two packages in the store; adding one must bring the packages
        // dialog to three.
        Dialog packages = packagesOf("G202501050006");
        RecyclerView combos = packages.findViewById(R.id.goods_message_recycler);
        GoodsApp.settleUntil(server, () -> combos.getAdapter().getItemCount() == 2);
        packages.findViewById(R.id.tv_add_combo).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        RecyclerView added = add.findViewById(R.id.goods_message_recycler);
        GoodsApp.settleUntil(server, () -> added.getAdapter().getItemCount() == 1);
        // The add dialog's single package row holds a list of fields, and each value is typed into
        // the field found by its label.
        RecyclerView fields = Views.row(added, "").findViewById(R.id.combo_child_recycler);
        Views.type(fields, "名称", "600点券");
        Views.type(fields, "套餐价格", "￥58");
        Views.type(fields, "数额", "600");
        Views.type(fields, "库存", "5");
        add.findViewById(R.id.tv_add_combo_commit).performClick();
        // the goods ship automatically: a package starts with no stock
        assertEquals("发货类型为自动发货时，库存需设为0，请修改后再发布", ShadowToast.getTextOfLatestToast());
        Views.type(fields, "库存", "0");
        add.findViewById(R.id.tv_add_combo_commit).performClick();
        // After the accepted commit the dialog's list grows to three. The store's third sku holds
        // the typed values, the price without its ￥ sign, with addVerify true while it waits for
        // review.
        GoodsApp.settleUntil(server, () -> combos.getAdapter().getItemCount() == 3);
        assertEquals("新增已提交，审核通过后更新资料并消息通知", ShadowToast.getTextOfLatestToast());
        JsonObject sku = server.store().find("goods", "goodsNo", "G202501050006").getAsJsonArray("skus").get(2).getAsJsonObject();
        assertEquals("600点券 58 600 0", sku.get("skuTitle").getAsString() + " " + sku.get("skuPrice").getAsString() + " "
                + sku.get("unitNum").getAsString() + " " + sku.get("skuStock").getAsString());
        assertTrue(sku.get("addVerify").getAsBoolean());
    }
}
