/*
 * Drives the goods module's routes inside a Robolectric app. Each test builds an ARouter postcard
 * and hands it to GoodsApp, then checks the Intent that comes back. Most often it checks that the
 * Intent targets PZH5Activity and what its h5Url extra holds. GoodsApp.start before every test and
 * GoodsApp.stop after it bracket each case, so the interceptor, the web router service and the Buy
 * tab all run against a started module. Query values are read back with Uri.parse and the
 * checkout's urlData with fastjson, so the checks hold whatever order the other parameters take.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.config.ModuleLifecycleConfig;
import com.evsatro.base.webview.jsinterface.PZJsInterfaceObject;
import com.evsatro.base.webview.service.IWebRouterServiceInGoods;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MLog;
import com.evsatro.goods.ui.activity.bargain.NewBargainActivity;
import com.evsatro.goods.ui.fragment.BuyFragment;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.other.ui.activity.web.PZH5Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The goods module in the running app: its init at start, the routes ParamInterceptor sends to H5
 * pages (and those it lets through), the web router service and the Buy tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsRoutesTest {

    /**
     * Pairs with stopApp below, so each test begins with the module started afresh rather than
     * inheriting state from the test before it.
     */
    @Before
    public void startApp() {
        GoodsApp.start();
    }

    @After
    public void stopApp() {
        GoodsApp.stop();
    }

    /**
     * Fails with "nothing started" when a route started no screen, and fails again unless that
     * screen is PZH5Activity; only then is the URL read, so every caller's string checks run on an
     * H5 page's address.
     */
    private static String h5Url(Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(PZH5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("h5Url");
    }

    @Test
    public void theStartRunsTheGoodsModulesInit() {
        // Logging is switched on only around the two init calls, so their messages reach
        // ShadowLog, and then off again; the init runs the ahead phase before the low phase, and
        // the checks below look for one message from each.
        MLog.init(true);
        ModuleLifecycleConfig.getInstance().initModuleAhead(RuntimeEnvironment.getApplication());
        ModuleLifecycleConfig.getInstance().initModuleLow(RuntimeEnvironment.getApplication());
        MLog.init(false);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("商品业务模块初始化 -- onInitAhead")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("商品业务模块初始化 -- onInitLow")));
    }

    @Test
    public void goodsDetailsGoToTheH5DetailPageOfTheirCatalogue() {
        // With no goodsCatalogueId the route goes to the buy/6/ path, with gameId then goodsNo: 12
        // and G1 give buy/6/12/G1?. The click_location given comes back as a query parameter.
        String url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/GoodsDetails")
                .withLong("gameId", 12).withString("goodsNo", "G1").withString("click_location", "首页")));
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5Url() + "buy/6/12/G1?"));
        assertEquals("首页", Uri.parse(url).getQueryParameter("click_location"));

        // With goodsCatalogueId 7 the general details path is used instead, with the goods number
        // before the catalogue: G2/7?.
        url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/GoodsDetails")
                .withLong("gameId", 12).withString("goodsNo", "G2").withInt("goodsCatalogueId", 7)));
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5Url() + UrlConstantConfig.getAppH5GeneralGoodsDetails() + "G2/7?"));
    }

    @Test
    public void aWebPagesLinkToGoodsDetailsKeepsItsGame() {
        // Opens a real H5 activity and reaches into its fragment's WebView for the page's
        // "android" JavaScript interface, calling it as a web page's link would; here gameId and
        // goodsNo ride as query parameters of the route string.
        PZH5Activity page = GoodsApp.open(ARouter.getInstance().build("/other/PZH5Activity")
                .withString("h5Url", UrlConstantConfig.getAppH5Url() + "center/activity?id=3"), PZH5Activity.class);
        Fragment h5 = page.getSupportFragmentManager().findFragmentByTag("PZ_ACTIVITY_H5");
        WebView web = ReflectionHelpers.getField(h5, "mWebView");
        ((PZJsInterfaceObject) shadowOf(web).getJavascriptInterface("android")).openAppRouting("/goods/GoodsDetails?gameId=12&goodsNo=G1");
        // The interface starts the screen by itself and returns nothing, so the test waits for the
        // started Intent with awaitStarted; the game from the query still lands in buy/6/12/G1.
        String url = h5Url(GoodsApp.awaitStarted());
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5Url() + "buy/6/12/G1?"));
    }

    @Test
    public void checkoutGoesToTheH5CheckoutWithTheOrdersType() {
        // Catalogue 6 with business source RECLAIM picks the V3 checkout; its urlData parameter is
        // JSON whose type comes out as recycle, beside the goodsNo and gameId passed in.
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGameId(3);
        goods.setGoodsCatalogueId(6);
        goods.setBusinessSource("RECLAIM");
        goods.setPrice("100.00");
        String url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/CreateOrder3")
                .withString("goodsNo", "G3").withSerializable("goodsInfo", goods)));
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5UrlWeb() + "buy/checkoutV3?urlData="));
        JSONObject data = JSONObject.parseObject(Uri.parse(url).getQueryParameter("urlData"));
        assertEquals("recycle", data.getString("type"));
        assertEquals("G3", data.getString("goodsNo"));
        assertEquals(3, data.getIntValue("gameId"));

        // the bargain route is an IM bargain whatever the goods' source
        url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/CreateOrderBargain")
                .withString("goodsNo", "G3").withSerializable("goodsInfo", goods)));
        assertEquals("imBargain", JSONObject.parseObject(Uri.parse(url).getQueryParameter("urlData")).getString("type"));

        // other catalogues: the simple checkout with the fields as they are
        goods.setGoodsCatalogueId(9);
        // Catalogue 9 gives the simple checkout, whose query lists goodsNo, goodsCatalogueId,
        // gameId and skuId in that order: G4, 9, 3 and 5.
        url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/CreateOrder3")
                .withString("goodsNo", "G4").withString("skuId", "5").withSerializable("goodsInfo", goods)));
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5UrlWeb() + "buy/checkoutSimple?goodsNo=G4&goodsCatalogueId=9&gameId=3&skuId=5"));
    }

    @Test
    public void sellerPagesAndListsGoToTheirH5Pages() {
        // With catalogue 7 and gameId 0, the seller's general details URL carries the goods number
        // alone and is compared whole.
        String url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/SellerGoodsDetails")
                .withString("goodsNo", "G5").withLong("goodsCatalogueId", 7).withLong("gameId", 0)));
        assertEquals(UrlConstantConfig.getAppH5UrlWeb() + "center/sellerGoods/generalGoodsDetail?goodsNo=G5", url);

        // Catalogue 6 with gameId 2 gives the seller's detail page instead, with gameId among its
        // query parameters.
        url = h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withString("goodsNo", "G6").withLong("goodsCatalogueId", 6).withLong("gameId", 2)));
        assertTrue(url, url.startsWith(UrlConstantConfig.getAppH5Url() + "center/sellerGoods/detail?"));
        assertEquals("2", Uri.parse(url).getQueryParameter("gameId"));

        // The seller center route yields this relative path as it stands, with no host in front.
        assertEquals("center/sellerGoods?", h5Url(GoodsApp.navigate(ARouter.getInstance().build("/goods/SellerCenter"))));
    }

    @Test
    public void loginWithAScreenOpenGoesToOneKeyLoginThenTheH5Login() {
        // One activity is set up and a second is added to AppManager, so the login route runs
        // while a screen is open.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        com.evsatro.core.base.AppManager.getAppManager().addActivity(
                Robolectric.buildActivity(FragmentActivity.class).setup().get());

        Intent started = GoodsApp.navigate(ARouter.getInstance().build("/sign/Login"));
        // one-key login is unavailable here, so the H5 login page opens instead of the native one
        assertTrue(h5Url(started), started.getBooleanExtra("isAuth", false));
        // a second request within two seconds is dropped
        assertNull(GoodsApp.navigate(ARouter.getInstance().build("/sign/Login")));
    }

    @Test
    public void routesItDoesNotNameGoOnToTheirScreens() {
        // BargainNew is not one of the routes the interceptor rewrites, so it reaches
        // NewBargainActivity and carries no h5Url extra.
        Intent started = GoodsApp.navigate(ARouter.getInstance().build("/goods/BargainNew").withString("goodsNo", "G1"));
        assertEquals(NewBargainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.hasExtra("h5Url"));
    }

    @Test
    public void bannersJumpThroughTheWebRouterService() {
        // The service is looked up by its interface through ARouter. jumpBanner parses the JSON
        // string it is given and starts the screen itself, hence awaitStarted. A GOODS_DETAIL jump
        // with gameId 1 takes jumpAddr as the goods number and ends on buy/6/1/<jumpAddr>?.
        IWebRouterServiceInGoods service = ARouter.getInstance().navigation(IWebRouterServiceInGoods.class);
        service.jumpBanner(RuntimeEnvironment.getApplication(),
                "{\"jumpType\":\"GOODS_DETAIL\",\"gameId\":1,\"jumpAddr\":\"G202501010001\",\"click_location\":\"banner\"}");
        assertTrue(h5Url(GoodsApp.awaitStarted()).contains("buy/6/1/G202501010001?"));

        // A BUSINESS_ARTICLE jump hands its articleId on as the long extra id, 7 here; the 0
        // default makes a missing extra fail the check.
        service.jumpBanner(RuntimeEnvironment.getApplication(), "{\"jumpType\":\"BUSINESS_ARTICLE\",\"articleId\":7}");
        Intent article = GoodsApp.awaitStarted();
        assertEquals(7L, article.getLongExtra("id", 0));
    }

    @Test
    public void theBuyTabShowsTheH5GoodsList() {
        // A fragment route's navigation returns the fragment instance itself rather than starting
        // a screen.
        Fragment tab = (Fragment) ARouter.getInstance().build("/goods/Buy").navigation();
        assertTrue(tab instanceof BuyFragment);
        // added while the screen is created, as the main screen adds its tabs
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        // commitNow before start and resume puts the tab in a host that is only created; as the
        // host comes up, the tab adds its H5 child under the tag BUY_FRAGMENT_H5.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        host.start().resume();

        Fragment h5 = tab.getChildFragmentManager().findFragmentByTag("BUY_FRAGMENT_H5");
        // The message prints the child fragments, so a failure shows what the tab did add; the
        // child's h5Url argument must ask for a preloaded page.
        assertTrue(String.valueOf(tab.getChildFragmentManager().getFragments()), h5 instanceof PZH5Fragment);
        assertTrue(h5.getArguments().getString("h5Url").contains("?preload=true"));
    }
}
