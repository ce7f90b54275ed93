/*
 * Drives the goods details screen and the merchant screen under Robolectric against the fake
 * server held by the ServerRule field, which the tests settle after clicks so the screens'
 * requests get their stored answers. Each test opens a page through an ARouter route and waits
 * with GoodsApp.settleUntil for a loaded value such as the price. It then clicks, and reads views,
 * dialogs, toasts, the clipboard and the intents the page started. Several tests first change the
 * server's store (a union number, an asset model, detail images) so the page loads those data. The
 * private helpers reach the pager's fragments: show marks one visible and drains the main looper,
 * and text reads what it shows.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.databinding.ActivityGoodsDetailsBinding;
import com.evsatro.goods.databinding.ActivityMerchantInfoBinding;
import com.evsatro.goods.databinding.FagmentDetailsAssetBinding;
import com.evsatro.goods.databinding.FragmentDetailsImageBinding;
import com.evsatro.goods.dialog.ScreenShotView;
import com.evsatro.goods.ui.activity.info.GoodsDetailsActivity;
import com.evsatro.goods.ui.activity.merchant.MerchantInfoActivity;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ReadOnlyProvider;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The goods details page (the native screen behind /goods/GoodsDetails): loads the goods from the
 * server, collects it, and buys it through the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /**
     * Every test runs logged in with this phone number; the rule owns the fake server and its
     * store, which the tests read and change directly.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /**
     * Builds the details route with the goods number and game id as extras and hands GoodsApp.open
     * the class the started screen must be.
     */
    private GoodsDetailsActivity open(String goodsNo, long gameId) {
        return GoodsApp.open(ARouter.getInstance().build("/goods/GoodsDetails")
                .withString("goodsNo", goodsNo).withLong("gameId", gameId), GoodsDetailsActivity.class);
    }

    @Test
    public void theDetailsShowTheGoodsAndItIsCollectedAndBought() {
        GoodsDetailsActivity page = open("G202501010001", 1);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        // The price view is empty until the goods' answer is bound, so a non-empty price is the
        // sign that loading finished; settleUntil keeps settling the server until the condition
        // holds.
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);
        assertEquals("1288", binding.goodsDetailsPrice.getText().toString());
        assertEquals("皮肤112 英雄全", binding.goodsDetailsService.getText().toString());
        // collected already by this user
        GoodsApp.settleUntil(server, () -> "已收藏".contentEquals(binding.goodsDetailsCollectBtn.getText()));
        assertEquals("已收藏", binding.goodsDetailsCollectBtn.getText().toString());

        // A click on the button while it reads "已收藏" undoes the collection, and the label returns
        // to "收藏" once the server has answered.
        GoodsApp.click(binding.goodsDetailsCollectBtn);
        GoodsApp.settleUntil(server, () -> "收藏".contentEquals(binding.goodsDetailsCollectBtn.getText()));
        assertEquals("收藏", binding.goodsDetailsCollectBtn.getText().toString());

        // the user's order of these goods waits for its payment: buying opens that order
        GoodsApp.click(binding.tvBuy);
        // settle answers the pending request that decides where buying leads; only after that is
        // the started intent read.
        server.settle();
        Intent order = GoodsApp.startedFrom(page);
        assertEquals(PZH5Activity.class.getName(), order.getComponent().getClassName());
        // The url is also the assertion's message, so a failure prints the whole h5Url.
        assertTrue(order.getStringExtra("h5Url"), order.getStringExtra("h5Url").contains("taskOrder/detail?orderNo=PZ2025011000001"));
    }

    @Test
    public void theUnionsOtherGoodsAreListedTheSellerAskedInAGroupAndBuyingGoesToTheCheckout() {
        // Both goods get the same union number U1 in the store before the page loads, which makes
        // them one union.
        server.store().find("goods", "goodsNo", "G202501020002").addProperty("goodsUnionNo", "U1");
        server.store().find("goods", "goodsNo", "G202501010001").addProperty("goodsUnionNo", "U1");
        GoodsDetailsActivity page = open("G202501020002", 2);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);

        // the union's tag opens its other goods
        GoodsApp.settleUntil(server, () -> binding.getViewModel().siameseNumEntityList.getValue() != null);
        GoodsApp.click(binding.goodsDetailsTagConnect);
        RecyclerView union = ShadowDialog.getLatestDialog().findViewById(R.id.rc_good_list);
        // One row only: the union has two goods, and the opened one is not among the rows.
        assertEquals(List.of("V8 百皮肤 全英雄 荣耀王者"), Views.rowTexts(union, R.id.item_siamese_number_title));
        // Dismissed so the later getLatestDialog calls find the dialogs opened after it.
        ShadowDialog.getLatestDialog().dismiss();

        // this seller is asked in a group chat of the two, the same one again (the chats open as after the start's module inits)
        new MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
        assertEquals("咨询卖家", binding.consultCustomerService.getText().toString());
        GoodsApp.click(binding.consultCustomerService);
        server.settle();
        // The started chat's targetId names a group in the store, so the group's members can be
        // checked there.
        String group = GoodsApp.startedFrom(page).getStringExtra("targetId");
        JsonObject chat = server.store().find("imGroups", "id", group);
        // userIds is compared as JSON text, so the order and format of the two ids matter.
        assertEquals("[10001,10002]", chat.get("userIds").toString());
        GoodsApp.click(binding.consultCustomerService);
        server.settle();
        // A second consult reuses the group: the started chat has the same targetId.
        assertEquals(group, GoodsApp.startedFrom(page).getStringExtra("targetId"));

        GoodsApp.click(binding.tvBuy);
        server.settle();
        Intent checkout = GoodsApp.startedFrom(page);
        assertEquals(PZH5Activity.class.getName(), checkout.getComponent().getClassName());
        // Without a waiting order of this user, buying leads to the checkout H5 page rather than
        // to an order's detail as in the first test.
        assertTrue(checkout.getStringExtra("h5Url"), checkout.getStringExtra("h5Url").contains("buy/checkoutV3?urlData="));
    }

    @Test
    public void itsPagesShowTheDescriptionAndTheGamesTradingGroups() {
        GoodsDetailsActivity page = open("G202501010001", 1);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        // The pager's adapter appears only after loading, so its presence is awaited before its
        // pages are counted: three for these goods.
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPager.getAdapter() != null);
        assertEquals(3, binding.goodsDetailsPager.getAdapter().getCount());

        // Page 1 is made visible before its text is awaited.
        show(binding, 1);
        GoodsApp.settleUntil(server, () -> text(binding, 1).contains("段位"));
        // The description's field name and its value come out on adjacent lines of the page's
        // text.
        assertTrue(text(binding, 1), text(binding, 1).contains("段位\n荣耀王者"));

        show(binding, 2);
        // The third page must come to show 123456 from the store's trading-group data for this
        // game.
        GoodsApp.settleUntil(server, () -> text(binding, 2).contains("123456"));
        assertTrue(text(binding, 2), text(binding, 2).contains("123456"));
    }

    @Test
    public void theMerchantsOfAGameAreListedOrTheirAbsenceTold() {
        // The merchant route takes a game id and a goods catalogue id; game 1 with catalogue 6 has
        // a merchant in the store.
        MerchantInfoActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/MerchantInfo")
                .withLong("gameId", 1).withLong("goodsCatalogueId", 6), MerchantInfoActivity.class);
        ActivityMerchantInfoBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> Views.allText(binding.getRoot()).contains("号商："));
        // The merchant's name and contact come out on adjacent lines of the screen's text.
        assertTrue(Views.allText(binding.getRoot()), Views.allText(binding.getRoot()).contains("号商：回收号商小王\n联系方式：88886666"));

        // Game 2 with the same catalogue has no merchant, so the screen shows a notice; it is read
        // from the decor view because no binding is taken for this page.
        MerchantInfoActivity none = GoodsApp.open(ARouter.getInstance().build("/goods/MerchantInfo")
                .withLong("gameId", 2).withLong("goodsCatalogueId", 6), MerchantInfoActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(none.getWindow().getDecorView()).contains("未分配"));
        assertTrue(Views.allText(none.getWindow().getDecorView()).contains("该游戏未分配号商客服"));
    }

    @Test
    public void theGoodsAreSharedTheirCompensationExplainedAndAnOfferWeighed() {
        // These goods are priced 680, the number the share sheet, the offer range and the saving
        // below all start from.
        GoodsDetailsActivity page = open("G202501020002", 2);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);

        // the share sheet copies the goods' link
        binding.ivShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("680", text(share, R.id.share_goods_view_price));
        // Copy link puts the goods' link on the clipboard; the "&" after the goods number shows
        // that more query parameters follow it.
        share.findViewById(R.id.share_goods_view_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("goodsDetails?goodsNo=G202501020002&"));

        // the compensation's explanation links to the safeguard page
        binding.getViewModel().safeguard.execute();
        TextView explain = ShadowDialog.getLatestDialog().findViewById(R.id.buyAndCoverExplain);
        ((Spanned) explain.getText()).getSpans(0, explain.length(), ClickableSpan.class)[0].onClick(explain);
        Intent safeguard = GoodsApp.awaitStarted();
        assertTrue(safeguard.getStringExtra("url"), safeguard.getStringExtra("url").endsWith("/home/single/safeguard"));
        binding.getViewModel().confidence.execute();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.agreement_tv).endsWith("包赔服务介绍"));

        // the offer sheet: from 60% of the price up to it
        GoodsApp.click(binding.goodsDetailsBargainBtn);
        // The offer sheet appears only after a server answer, so its price field is awaited before
        // the sheet is read.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_price) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("¥680", text(offer, R.id.tv_original_price));
        ((EditText) offer.findViewById(R.id.et_price)).setText("300");
        offer.findViewById(R.id.tv_haggle_now).performClick();
        // Worked range: 60% of 680 is 408, so 300 lies below it and the submit is refused with a
        // toast naming ¥408～¥680.
        assertEquals("请输入¥408～¥680之间的出价", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.et_price)).setText("600");
        assertEquals("高", text(offer, R.id.tv_success));
        assertEquals("比直接购买立省¥80", text(offer, R.id.tv_save));
    }

    @Test
    public void anOfferOnGoodsWithABargainSessionOpensTheSession() {
        // These goods have a bargain session in the store, so the bargain button opens that
        // session's center rather than an offer sheet.
        GoodsDetailsActivity page = open("G202501010001", 1);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);
        GoodsApp.click(binding.goodsDetailsBargainBtn);
        server.settle();
        Intent center = GoodsApp.startedFrom(page);
        // The center is checked by its class name as a string, and it must carry session id "1" as
        // a string extra.
        assertEquals("com.evsatro.msg.ui.activity.bargaincenter.BargainCenterActivity", center.getComponent().getClassName());
        assertEquals("1", center.getStringExtra("sessionId"));
    }

    @Test
    public void goodsWithAnAssetModelShowItsAssetsByTabAndTheirPicturesOpenLarge() {
        // The store's goods object is changed in place before the page opens: an asset model of
        // one component with one child of count 3 and two resources, plus two detail images.
        JsonObject goods = server.store().find("goods", "goodsNo", "G202501010001");
        goods.add("metadataModel", JsonParser.parseString("{\"components\":[{\"id\":1,\"name\":\"英雄\",\"type\":\"HAVE_IMAGE_LIST\","
                + "\"children\":[{\"id\":11,\"name\":\"战士\",\"count\":3,\"resources\":[\"h1\",\"h2\"]}]}],"
                + "\"resources\":[{\"code\":\"h1\",\"name\":\"亚瑟\"},{\"code\":\"h2\",\"name\":\"吕布\"}]}"));
        goods.add("detailsImages", JsonParser.parseString("[\"https://img.example/1.png\",\"https://img.example/2.png\"]"));
        GoodsDetailsActivity page = open("G202501010001", 1);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPager.getAdapter() != null);
        // With the asset model there are four pages instead of the three the first goods showed
        // without one.
        assertEquals(4, binding.goodsDetailsPager.getAdapter().getCount());

        // the assets: a tab of the model shows its group with how many of it the account has
        FagmentDetailsAssetBinding assets = DataBindingUtil.getBinding(((FragmentPagerAdapter) binding.goodsDetailsPager.getAdapter()).getItem(0).getView());
        RecyclerView tabs = assets.rcAssetTopTab;
        GoodsApp.settleUntil(server, () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 1);
        assertEquals(List.of("英雄"), Views.rowTexts(tabs, R.id.tv_details_asset_top_tab));
        GoodsApp.click(tabs);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView pictures = assets.rcImgs;
        GoodsApp.settleUntil(server, () -> pictures.getAdapter() != null);
        // The child lists two resources but has count 3, and three pictures are shown.
        assertEquals(3, pictures.getAdapter().getItemCount());
        // The first picture's number reads 2/3, the two listed resources against the count of 3.
        assertEquals("2/3", Views.rowTexts(pictures, R.id.tv_number).get(0));

        // the screenshots: a picture opens large among the others
        show(binding, 1);
        RecyclerView screenshots = ((FragmentDetailsImageBinding) DataBindingUtil.getBinding(((FragmentPagerAdapter) binding.goodsDetailsPager.getAdapter())
                .getItem(1).getView())).fragmentDetailsImageRecycler;
        GoodsApp.click(screenshots);
        // The second picture, at position 1, is tapped; the large viewer gets index 1 and both
        // image paths.
        screenshots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_goods_details_img).performClick();
        Intent large = GoodsApp.startedFrom(page);
        assertEquals(1, large.getIntExtra("index", -1));
        assertEquals(2, large.getStringArrayListExtra("imagePaths").size());
    }

    @Test
    public void aScreenshotOfTheDetailsOffersToShareIt() {
        // Registers Pictures under the MediaStore authority, so the screen's queries for pictures
        // get the single screenshot row.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        GoodsDetailsActivity page = open("G202501020002", 2);
        ActivityGoodsDetailsBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.goodsDetailsPrice.getText().length() > 0);

        // A change notice on external images, run by idling the main looper, makes the page look
        // up the newest picture and show its screenshot dialog.
        page.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shot = ShadowDialog.getLatestDialog();
        assertTrue(shot instanceof ScreenShotView && shot.isShowing());
        // once laid out, its picture is shared (no platform can be reached here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Sharing to WeChat is tapped; the toast reports that the platform is not available.
        shot.findViewById(R.id.share_goods_view_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败：该分享平台不可用", ShadowToast.getTextOfLatestToast());
    }

    /** The device's pictures: the newest is a screenshot just taken. */
    public static class Pictures extends ReadOnlyProvider {
        /**
         * Answers every query the same way, whatever the uri, selection or order: one row with a
         * screenshot path and the current time. MatrixCursor.addRow throws when the row's length
         * differs from the column count, so a caller must ask for exactly two columns.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor pictures = new MatrixCursor(columns);
            // Dividing the milliseconds by 1000 gives seconds, so the picture's time is the moment
            // of the query.
            pictures.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis() / 1000});
            return pictures;
        }
    }

    /**
     * Reads a dialog's TextView text; the id must name a TextView in that dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The page comes into view, as the pager tells it when its tab is chosen. */
    private static void show(ActivityGoodsDetailsBinding binding, int page) {
        ((FragmentPagerAdapter) binding.goodsDetailsPager.getAdapter()).getItem(page).setUserVisibleHint(true);
        // Idling the main looper runs what the visibility hint posted before the page's text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the pager's page shows. */
    private static String text(ActivityGoodsDetailsBinding binding, int page) {
        View view = ((FragmentPagerAdapter) binding.goodsDetailsPager.getAdapter()).getItem(page).getView();
        // The fragment's view is null until it is created, so empty text is returned then and
        // settleUntil keeps waiting.
        return view == null ? "" : Views.allText(view);
    }
}
