/*
 * Robolectric tests for collected goods, browse records and similar goods, and for the routes that
 * send the collection and merchant lists to the H5 page. Route tests navigate, or run the page
 * interceptor directly, and then read the intent of the page that starts. List tests start the
 * activity and settle the rule's server. They then check adapter rows and view visibility, and
 * check the server store after deletes and clears.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.other.enity.CollectionItem;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.other.ui.activity.browseRecords.BrowseRecordsActivity;
import com.evsatro.other.ui.activity.collection.CollectionActivity;
import com.evsatro.other.ui.activity.similarGoods.SimilarGoodsActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.other.ui.adapter.GoodsCollectionAdapter;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The goods a user collected, browsed and may like, and the H5 page that collections open on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecordsTest {

    /**
     * A JUnit rule on an instance field, so it is built anew for each test method.
     */
    @Rule
    public ServerRule server = OtherApp.loggedIn("13800000001");

    @Test
    public void theCollectionRouteOpensTheH5CollectionPage() {
        // Navigating /other/Collection with discountType 2 starts the H5 activity rather than a
        // native page, with an h5Url on the collect path.
        ARouter.getInstance().build("/other/Collection").withInt("discountType", 2).navigation(RuntimeEnvironment.getApplication());
        Intent page = OtherApp.awaitStarted();
        assertEquals(PZH5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("h5Url").contains("center/collect"));
    }

    @Test
    public void theMerchantListIsInterceptedToTheH5ContactPageWithTheGoods() {
        // The entity is built from JSON with goodsNo, gameId and goodsCatalogueId, the values the
        // URL check below looks for.
        com.evsatro.core.entity.GoodsDetailsEntity goods = new com.google.gson.Gson().fromJson(
                "{\"goodsNo\":\"G202501010001\",\"gameId\":1,\"goodsCatalogueId\":6,\"title\":\"V8\"}",
                com.evsatro.core.entity.GoodsDetailsEntity.class);
        // Calling process directly tests this one interceptor outside the router's navigation.
        com.alibaba.android.arouter.facade.Postcard postcard = new com.alibaba.android.arouter.facade.Postcard("/msg/MerchantGameCsList", "msg");
        postcard.withSerializable("goodsDetailsEntity", goods);
        // A one-element array lets the anonymous callback record the interrupt, because an inner
        // class can only capture effectively final locals.
        boolean[] interrupted = {false};
        new com.evsatro.other.ui.interceptor.PageInterceptor().process(postcard, new com.alibaba.android.arouter.facade.callback.InterceptorCallback() {
            @Override
            public void onContinue(com.alibaba.android.arouter.facade.Postcard p) {
            }

            @Override
            public void onInterrupt(Throwable exception) {
                interrupted[0] = true;
            }
        });
        // The interceptor interrupts the navigation and starts the H5 page itself, with the goods
        // values in its query.
        assertTrue(interrupted[0]);
        String url = OtherApp.awaitStarted().getStringExtra("h5Url");
        assertTrue(url, url.contains("sell/recycle/contact?goodsNo=G202501010001") && url.contains("gameId=1")
                && url.contains("goodsCatalogueId=6"));
    }

    @Test
    public void collectedGoodsAreGroupedByMonthAndUncollected() {
        // Started with a plain intent and no router extras.
        CollectionActivity page = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class),
                CollectionActivity.class);
        RecyclerView list = page.findViewById(R.id.recycle);
        // the adapter comes with the first answer; its rows are diffed on a background thread before they show
        OtherApp.settleUntil(server, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        GoodsCollectionAdapter adapter = (GoodsCollectionAdapter) list.getAdapter();
        // The six rows mix month headers and goods: headers sit at positions 0 and 3, so the
        // January goods are rows 1 and 2.
        assertEquals(6, adapter.getItemCount());
        assertEquals(new CollectionItem.DateItem("2025年01月"), adapter.getCurrentList().get(0));
        assertEquals(new CollectionItem.DateItem("2024年12月"), adapter.getCurrentList().get(3));
        assertTrue(Views.row(list, 1).contains("1288"));

        // Select all puts the number of selected goods on the delete button, here 3.
        OtherApp.click(page.findViewById(R.id.tv_select_all));
        assertEquals("取消收藏(3)", ((android.widget.TextView) page.findViewById(R.id.btn_delete)).getText().toString());
        OtherApp.click(page.findViewById(R.id.btn_delete));
        ConsultTest.confirm();
        // Waits until the adapter holds no goods, then checks that the store has no collection
        // left for userId 10001.
        OtherApp.settleUntil(server, () -> adapter.getGoodsItemCount() == 0);
        assertNull(server.store().find("collections", "userId", "10001"));
        assertEquals(0, adapter.getGoodsItemCount());
    }

    @Test
    public void pullingTheCollectionReloadsIt() {
        CollectionActivity page = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class),
                CollectionActivity.class);
        RecyclerView list = page.findViewById(R.id.recycle);
        OtherApp.settleUntil(server, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the pulled area holds the list, reloaded
        android.view.View refresh = page.findViewById(R.id.rc_refresh);
        // The first collection row is dropped before the pull, so the reload is expected to show
        // two goods.
        server.store().table("collections").remove(0);
        OtherApp.pull(server, refresh, () -> ((GoodsCollectionAdapter) list.getAdapter()).getGoodsItemCount() == 2);
        assertEquals(2, ((GoodsCollectionAdapter) list.getAdapter()).getGoodsItemCount());
        // The month header still shows inside the pulled area after the reload.
        assertTrue(Views.texts(refresh), Views.texts(refresh).contains("2025年01月"));
    }

    @Test
    public void lapsedGoodsAreClearedAndLikelyGoodsRecommendedAtTheEnd() {
        // Marking one collected goods SOLD is expected to show both the clear bar for lapsed goods
        // and the recommended goods.
        server.store().find("goods", "goodsNo", "G202412300005").addProperty("status", "SOLD");
        CollectionActivity page = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class),
                CollectionActivity.class);
        server.settle();
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.clear_lapse_goods_rela).getVisibility());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.linear_recommend).getVisibility());
        assertTrue(((RecyclerView) page.findViewById(R.id.recycler_recommend)).getAdapter().getItemCount() > 0);

        // Clearing removes the lapsed collection from the store and hides the bar, leaving two
        // goods in the list.
        OtherApp.click(page.findViewById(R.id.clearText));
        server.settle();
        assertNull(server.store().find("collections", "goodsNo", "G202412300005"));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.clear_lapse_goods_rela).getVisibility());
        assertEquals(2, ((GoodsCollectionAdapter) ((RecyclerView) page.findViewById(R.id.recycle)).getAdapter()).getGoodsItemCount());
    }

    @Test
    public void aBrowseRecordIsDeletedAfterConfirming() {
        BrowseRecordsActivity page = OtherApp.started(new Intent(RuntimeEnvironment.getApplication(), BrowseRecordsActivity.class),
                BrowseRecordsActivity.class);
        server.settle();
        RecyclerView list = page.findViewById(R.id.recycle);
        // Two browse records are listed, the first for G202501020002.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Views.row(list, 0).contains("G202501020002"));
        // The delete button inside the first row starts the delete, which ConsultTest.confirm then
        // confirms before the store is checked.
        OtherApp.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearDelete));
        ConsultTest.confirm();
        server.settle();
        assertNull(server.store().find("browses", "goodsNo", "G202501020002"));
    }

    @Test
    public void similarGoodsAreListed() {
        // The similar goods come in the route extras, parsed from a JSON array and wrapped in an
        // ArrayList for withSerializable.
        java.util.ArrayList<GoodsListEntity> similar = new java.util.ArrayList<>(java.util.Arrays.asList(
                new com.google.gson.Gson().fromJson("[{\"goodsNo\":\"G202501040004\",\"title\":\"星耀段位 限定皮肤20\",\"price\":\"399.00\",\"gameId\":1}]", GoodsListEntity[].class)));
        SimilarGoodsActivity page = OtherApp.open(ARouter.getInstance().build("/other/SimilarGoods")
                .withSerializable("similarGoodsListData", similar), SimilarGoodsActivity.class);
        RecyclerView list = page.findViewById(R.id.recycle);
        // The list is checked without settling the server, so its row comes from the passed
        // extras.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Views.row(list, 0).contains("星耀段位 限定皮肤20"));
    }
}
