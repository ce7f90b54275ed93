/*
 * Robolectric tests that open each web container through its ARouter path or a direct intent. Each
 * test then checks the address its WebView last loaded, its user agent, its visible text, and
 * which bridge objects are registered under which names. Bridge methods are called directly on
 * those registered objects, as page script would call them. Their effects are read back from the
 * next started intent, the latest toast, the clipboard, or whether the activity is finishing.
 * Tests call settle() on the shared server rule before asserting on anything that waits for a
 * server reply. The two static helpers return the first WebView in an activity and its shadow.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.PZWebView;
import com.evsatro.base.webview.jsinterface.AuthJsInterfaceObject;
import com.evsatro.base.webview.jsinterface.PZJsInterfaceObject;
import com.evsatro.goods.ui.activity.online.OrderPaySuccessActivity;
import com.evsatro.other.ui.activity.image.ImageActivity;
import com.evsatro.other.ui.activity.wallet.myWallet.MyWalletActivity;
import com.evsatro.other.ui.activity.web.AndroidInterfaceWeb;
import com.evsatro.other.ui.activity.web.H5WebActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.other.ui.activity.web.PZH5DialogActivity;
import com.evsatro.other.ui.activity.web.PZH5Fragment;
import com.evsatro.other.ui.activity.web.RichTextActivity;
import com.evsatro.other.ui.activity.web.TbsWebActivity;
import com.evsatro.other.ui.activity.web.WebActivity;
import com.evsatro.other.ui.activity.web.WebArticleInfoActivity;
import com.evsatro.other.ui.activity.webPay.WebPayActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web containers: the page each loads, and the bridge objects a page calls (called here as the
 * page calls them, on the objects the containers add to their web views).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * JUnit builds a fresh rule for each test from OtherApp.loggedIn; the tests call its settle()
     * after any step that waits on a server answer, and only then read the screen, the toast or
     * the next started intent.
     */
    @Rule
    public ServerRule server = OtherApp.loggedIn("13800000001");

    /**
     * Returns the first WebView found under the activity, so every container here is checked
     * through its first web view only.
     */
    private static WebView webView(android.app.Activity page) {
        return Views.all(page, WebView.class).get(0);
    }

    /**
     * Robolectric's shadow records the last loadUrl and loadDataWithBaseURL calls and the objects
     * passed to addJavascriptInterface, keyed by their names, which is how these tests reach the
     * bridges.
     */
    private static ShadowWebView web(android.app.Activity page) {
        return shadowOf(webView(page));
    }

    @Test
    public void theWebPageLoadsItsUrlAndAnswersThePagesCalls() {
        // Built from the configured lottery root so the page sits on the app's own host; a later
        // test shows a WebActivity opened on another host gets no bridge.
        String lottery = UrlConstantConfig.getLotteryRootUrl() + "/activity/lottery";
        WebActivity page = OtherApp.open(ARouter.getInstance().build("/other/Web")
                .withString("title", "抽奖活动").withString("url", lottery), WebActivity.class);
        // getLastLoadedUrl is the shadow's record of loadUrl, so this checks that the url extra is
        // loaded unchanged.
        assertEquals(lottery, web(page).getLastLoadedUrl());
        assertTrue(Views.texts(page).contains("抽奖活动"));
        // Only the prefix is checked, so anything the container appends to the user agent does not
        // break this assertion.
        assertTrue(webView(page).getSettings().getUserAgentString().startsWith("history-web"));

        // The cast fails if the object under "android" is a different bridge type; a second object
        // must also be registered under "slifeJsAgent".
        AndroidInterfaceWeb android = (AndroidInterfaceWeb) web(page).getJavascriptInterface("android");
        assertNotNull(web(page).getJavascriptInterface("slifeJsAgent"));
        // Together these show the bridge hands the page the same token the app holds, and that the
        // token is not empty.
        assertEquals(PanZhiUtils.getToken(), android.appGetToken());
        assertFalse(android.appGetToken().isEmpty());

        // Sharing copies the given link to the system clipboard and shows a toast; both are read
        // back below.
        android.shareActivity("https://pz.example/activity/lottery?from=share");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://pz.example/activity/lottery?from=share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("分享链接复制成功", ShadowToast.getTextOfLatestToast());

        // The argument is a comma-separated list of two image addresses, and the started
        // ImageActivity shows 1/2, so the list is split on commas into two images.
        android.openAPayoutCase("https://pz.example/pay1.png,https://pz.example/pay2.png");
        Intent images = OtherApp.awaitStarted();
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("打款记录", images.getStringExtra("title"));
        assertTrue(Views.texts(OtherApp.started(images, ImageActivity.class)).contains("1/2"));

        // This bridge call finishes the hosting activity instead of going back inside the page.
        android.appGetBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theWebPagesBridgeOpensWhatThePageAsksFor() {
        WebActivity page = OtherApp.open(ARouter.getInstance().build("/other/Web")
                .withString("url", UrlConstantConfig.getLotteryRootUrl() + "/activity/lottery"), WebActivity.class);
        AndroidInterfaceWeb android = (AndroidInterfaceWeb) web(page).getJavascriptInterface("android");

        // The INLINE jump type opens a new WebActivity with jumpAddr as its url extra; the H5 test
        // further down shows OUT_LINK going to the system browser instead.
        android.guideMap("{\"jumpType\":\"INLINE\",\"jumpAddr\":\"https://pz.example/shop\"}");
        Intent inline = OtherApp.awaitStarted();
        assertEquals(WebActivity.class.getName(), inline.getComponent().getClassName());
        assertEquals("https://pz.example/shop", inline.getStringExtra("url"));
        // a page on another host gets no bridge
        assertNull(web(OtherApp.started(inline, WebActivity.class)).getJavascriptInterface("android"));

        // The JSON is parsed into a RichTextEntity sent as the entity extra; the JSON has no type
        // field, and the entity's type name comes back as the label asserted below.
        android.openARecoveryCase("{\"id\":7,\"title\":\"找回案例\",\"content\":\"<p>已追回</p>\",\"createTime\":\"2025-01-03 10:00:00\"}");
        RichTextEntity recovery = (RichTextEntity) OtherApp.awaitStarted().getSerializableExtra("entity");
        assertEquals("找回案例", recovery.getTitle());
        assertEquals("普通", recovery.getTypeName());

        // A single image address opens the image screen with a title of its own, different from
        // the payout-case title.
        android.openTheLawsuitDocument("https://pz.example/doc1.png");
        assertEquals("判决书详情", OtherApp.awaitStarted().getStringExtra("title"));

        // The safe-center screen is matched by its fully qualified class name rather than a class
        // reference.
        android.appGotoBlack();
        assertEquals("com.evsatro.main.ui.activity.safeCenter.SafeCenterActivity", OtherApp.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aPrizeWithoutAnAvatarOpensTheChat() {
        // the chats open as after the start's module inits
        new com.evsatro.msg.base.MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
        WebActivity page = OtherApp.open(ARouter.getInstance().build("/other/Web")
                .withString("url", UrlConstantConfig.getLotteryRootUrl() + "/activity/lottery"), WebActivity.class);
        AndroidInterfaceWeb android = (AndroidInterfaceWeb) web(page).getJavascriptInterface("android");

        // The prize JSON carries an id and a nickname but no avatar, and it still opens a chat
        // whose targetId extra is that id.
        android.receivePrize("{\"id\":\"90001\",\"nickname\":\"领奖客服\"}");
        assertEquals("90001", OtherApp.awaitStarted().getStringExtra("targetId"));
    }

    @Test
    public void anOuterLinkGetsNoBridgeAndNoTitleBar() {
        // isOuterLink still loads the address, but no "android" bridge is added and the title bar
        // view is hidden.
        WebActivity page = OtherApp.open(ARouter.getInstance().build("/other/Web")
                .withString("url", "https://www.example.com/").withBoolean("isOuterLink", true), WebActivity.class);
        assertEquals("https://www.example.com/", web(page).getLastLoadedUrl());
        assertNull(web(page).getJavascriptInterface("android"));
        assertEquals(View.GONE, page.findViewById(R.id.web_bar).getVisibility());
    }

    @Test
    public void theH5WebPageLoadsItsUrlAndSendsGuideLinksToTheBrowser() {
        H5WebActivity page = OtherApp.open(ARouter.getInstance().build("/other/H5Web")
                .withString("title", "导览图").withString("url", "https://pz.example/guide"), H5WebActivity.class);
        assertEquals("https://pz.example/guide", web(page).getLastLoadedUrl());
        // Here the user agent must equal the fixed value exactly, unlike WebActivity, where only a
        // prefix is checked.
        assertEquals("android-pz-app", webView(page).getSettings().getUserAgentString());
        assertTrue(Views.texts(page).contains("导览图"));

        AndroidInterfaceWeb android = (AndroidInterfaceWeb) web(page).getJavascriptInterface("android");
        android.guideMap("{\"jumpType\":\"OUT_LINK\",\"jumpAddr\":\"https://www.example.com/shop\"}");
        // The browser intent is read with getNextStartedActivity on the application shadow, which
        // also removes it from the shadow's queue.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/shop", browser.getDataString());
    }

    @Test
    public void theHtmlPageShowsMarkupInItsFrameAndLoadsAnAddress() {
        RichTextEntity entity = new RichTextEntity();
        entity.setTitle("交易规则");
        entity.setCreateTime("2025-01-01 10:00:00");
        // The url extra holds markup rather than an address; the container wraps it in an html
        // document with a viewport meta tag and loads it with loadDataWithBaseURL.
        TbsWebActivity rules = OtherApp.open(ARouter.getInstance().build("/other/HtmlWeb").withString("title", "规则")
                .withString("url", "<p>成交后24小时内完成交付</p>").withSerializable("entity", entity), TbsWebActivity.class);
        ShadowWebView.LoadDataWithBaseURL loaded = web(rules).getLastLoadDataWithBaseURL();
        assertTrue(loaded.data, loaded.data.startsWith("<html><head><meta name=\"viewport\""));
        assertTrue(loaded.data, loaded.data.endsWith("<body><p>成交后24小时内完成交付</p></body></html>"));
        assertEquals("text/html", loaded.mimeType);
        String shown = Views.texts(rules);
        // The title extra, the entity's title and its creation time all appear as text on the
        // page.
        assertTrue(shown, shown.contains("规则") && shown.contains("交易规则") && shown.contains("2025-01-01 10:00:00"));

        // With no entity and no title, an address in url is loaded through loadUrl instead.
        TbsWebActivity address = OtherApp.open(ARouter.getInstance().build("/other/HtmlWeb")
                .withString("url", "https://pz.example/rules"), TbsWebActivity.class);
        assertEquals("https://pz.example/rules", web(address).getLastLoadedUrl());
    }

    @Test
    public void thePaymentPageAsksForThePaymentWhenTheUserComesBack() {
        // type is an int extra, and the success screen receives it unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPayActivity.class)
                .putExtra("url", "https://pay.example/cashier?no=PZ2025011000002")
                .putExtra("orderNo", "PZ2025011000002").putExtra("payOrderNo", "PZ2025011000002").putExtra("type", 1);
        ActivityController<WebPayActivity> paid = Robolectric.buildActivity(WebPayActivity.class, intent).setup();
        assertEquals("https://pay.example/cashier?no=PZ2025011000002", web(paid.get()).getLastLoadedUrl());
        // Settling after the first start must leave no started activity, so the payment is only
        // queried when the user returns.
        server.settle();
        // no question on the first start
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // back from the payment page (restart starts the page again too)
        paid.pause().stop().restart().resume();
        // After restart and resume, settling lets the query answer; for this order number the
        // answer opens the success screen and finishes the payment page.
        server.settle();
        Intent success = OtherApp.awaitStarted();
        assertEquals(OrderPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("PZ2025011000002", success.getStringExtra("orderNo"));
        assertEquals(1, success.getIntExtra("type", 0));
        assertTrue(paid.get().isFinishing());
        // No second screen follows the success screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // an order still waiting for payment leaves the page open; back goes to the order
        intent = new Intent(intent).putExtra("orderNo", "PZ2025011000001").putExtra("payOrderNo", "PZ2025011000001").putExtra("isJumpDetails", true);
        ActivityController<WebPayActivity> waiting = Robolectric.buildActivity(WebPayActivity.class, intent).setup();
        waiting.pause().stop().restart().resume();
        server.settle();
        assertFalse(waiting.get().isFinishing());
        // Back is sent through onKeyDown rather than onBackPressed, so the key handler is what
        // finishes the page and opens a PZH5Activity whose h5Url carries the order number.
        waiting.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(waiting.get().isFinishing());
        Intent order = OtherApp.awaitStarted();
        assertEquals(PZH5Activity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("h5Url"), order.getStringExtra("h5Url").contains("orderNo=PZ2025011000001"));
    }

    @Test
    public void anArticleIsFetchedAndShown() {
        // Article id 99 has a fetched title and body; id 4040 gets an error answer, and that page
        // stays open with the not-found text and a refresh label.
        WebArticleInfoActivity page = OtherApp.open(ARouter.getInstance().build("/other/WebArticleInfo").withLong("id", 99),
                WebArticleInfoActivity.class);
        server.settle();
        String shown = Views.texts(page);
        assertTrue(shown, shown.contains("购买须知") && shown.contains("交易中的违约行为按购买须知处理。"));

        WebArticleInfoActivity missing = OtherApp.open(ARouter.getInstance().build("/other/WebArticleInfo").withLong("id", 4040),
                WebArticleInfoActivity.class);
        server.settle();
        shown = Views.texts(missing);
        assertTrue(shown, shown.contains("文章不存在") && shown.contains("刷新"));
    }

    @Test
    public void theRichTextPageShowsAnArticleGivenOrFetchedByItsId() {
        RichTextEntity entity = new RichTextEntity();
        entity.setTitle("如何提现？");
        entity.setCreateTime("2025-01-02");
        entity.setContent("<p>在我的钱包中申请提现。</p>");
        // With an entity given, nothing is fetched, and its type selects the page heading asserted
        // below.
        entity.setType("HelepCenter");
        RichTextActivity given = OtherApp.open(ARouter.getInstance().build("/other/RichText").withSerializable("entity", entity),
                RichTextActivity.class);
        String shown = Views.texts(given);
        assertTrue(shown, shown.contains("问题详情") && shown.contains("如何提现？") && shown.contains("在我的钱包中申请提现。"));

        // An int id with no entity makes the page fetch the article, so its text appears only
        // after settle.
        RichTextActivity fetched = OtherApp.open(ARouter.getInstance().build("/other/RichText").withInt("id", 100),
                RichTextActivity.class);
        server.settle();
        shown = Views.texts(fetched);
        assertTrue(shown, shown.contains("拍卖服务协议") && shown.contains("参拍须缴纳保证金，获拍后1小时内完成支付。"));

        // For the not-found id this page shows a toast and finishes, unlike
        // WebArticleInfoActivity, which stays open with a refresh label.
        RichTextActivity missing = OtherApp.open(ARouter.getInstance().build("/other/RichText").withInt("id", 4040),
                RichTextActivity.class);
        server.settle();
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }

    @Test
    public void theH5ContainerLoadsItsPageWithTheAppBridge() {
        // This url already has a query, so the global id is joined with an ampersand; the dialog
        // test shows a url without a query getting a question mark.
        String url = UrlConstantConfig.getAppH5Url() + "center/activity?id=3";
        PZH5Activity page = OtherApp.open(ARouter.getInstance().build("/other/PZH5Activity").withString("h5Url", url),
                PZH5Activity.class);
        // The activity hosts the web page in a PZH5Fragment added under this tag.
        Fragment h5 = page.getSupportFragmentManager().findFragmentByTag("PZ_ACTIVITY_H5");
        assertTrue(h5 instanceof PZH5Fragment);
        PZWebView webView = (PZWebView) Views.all(page, WebView.class).get(0);
        // PZWebView's getLoadedUrl keeps the address as given, while the shadow sees the address
        // with the global id added.
        assertEquals(url, webView.getLoadedUrl());
        // the app adds the page's global id to what it loads
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "&globalId="));

        PZJsInterfaceObject android = (PZJsInterfaceObject) shadowOf(webView).getJavascriptInterface("android");
        // The ordinary container registers only "android"; the auth test shows isAuth registering
        // "androidAuth" instead.
        assertNull(shadowOf(webView).getJavascriptInterface("androidAuth"));
        assertEquals(PanZhiUtils.getToken(), android.getAndroidUserToken());
        android.openWallet();
        OtherApp.started(OtherApp.awaitStarted(), MyWalletActivity.class);
        // the order a bargain produced opens as the order's details (its route's H5 page)
        android.bargainingOrders("{\"gameId\":\"1\",\"buyOrderNo\":\"P2024100100001\",\"orderNo\":\"O2024100100001\"}");
        // The trailing ampersand in the checked text shows that more parameters follow the order
        // number in the route's url.
        assertTrue(OtherApp.awaitStarted().getStringExtra("h5Url").contains("message/taskOrder/detail?orderNo=O2024100100001&"));

        // back with no page history closes the container
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterTheH5ContainerIsRecreatedBackGoesBackInThePage() {
        // Navigating through the router records the intent, which is then used to build a
        // controller so the activity can be recreated.
        ARouter.getInstance().build("/other/PZH5Activity").withString("h5Url", UrlConstantConfig.getAppH5Url() + "center/notice")
                .navigation(RuntimeEnvironment.getApplication());
        ActivityController<PZH5Activity> screen = Robolectric.buildActivity(PZH5Activity.class, OtherApp.awaitStarted()).setup();
        // recreate tears the activity down and builds a new instance, and back handling must still
        // reach the new web view.
        PZH5Activity page = screen.recreate().get();
        // setCanGoBack makes the shadow report history, so back calls goBack exactly once and
        // leaves the activity open.
        shadowOf(webView(page)).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theH5PagesServiceCallsReachTheServiceOnDutyAndTheOfficialAccount() {
        // the chats open as after the start's module inits
        new com.evsatro.msg.base.MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
        PZH5Activity page = OtherApp.open(ARouter.getInstance().build("/other/PZH5Activity")
                .withString("h5Url", UrlConstantConfig.getAppH5Url() + "center/sellerGoods?"), PZH5Activity.class);
        PZJsInterfaceObject android = (PZJsInterfaceObject) shadowOf(webView(page)).getJavascriptInterface("android");
        // a question about goods goes to the consult service on duty
        android.jumpToService("{\"goodsNo\":\"G202501010001\"}");
        server.settle();
        // settle lets the duty lookup answer before the chat opens with that service's id.
        assertEquals("90001", OtherApp.awaitStarted().getStringExtra("targetId"));
        // the seller's own goods go to the customer service of their game
        android.manageCs("{\"goodsNo\":\"G202501040004\",\"gameId\":1,\"goodsCatalogueId\":6}");
        server.settle();
        // The id differs from the consult service because this lookup uses the goods' game and
        // catalogue ids.
        assertEquals("90101", OtherApp.awaitStarted().getStringExtra("targetId"));
        // the official account's link opens WeChat, which this device lacks
        android.openOfficialAccount("");
        server.settle();
        assertEquals("检测到手机未安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAuthContainerHasTheLoginBridgeOnly() {
        String url = UrlConstantConfig.getAppH5Url() + "login";
        PZH5Activity page = OtherApp.open(ARouter.getInstance().build("/other/PZH5Activity").withString("h5Url", url)
                .withBoolean("isAuth", true), PZH5Activity.class);
        WebView webView = Views.all(page, WebView.class).get(0);
        // With isAuth the "android" bridge is absent and only "androidAuth" is registered; its
        // closePage finishes the activity.
        assertNull(shadowOf(webView).getJavascriptInterface("android"));
        AuthJsInterfaceObject androidAuth = (AuthJsInterfaceObject) shadowOf(webView).getJavascriptInterface("androidAuth");
        androidAuth.closePage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theH5DialogShowsItsSkeletonForAnAuthPageAndClosesOnTheOutside() {
        String url = UrlConstantConfig.getAppH5Url() + "login";
        PZH5DialogActivity page = OtherApp.open(ARouter.getInstance().build("/other/PZH5DialogActivity").withString("h5Url", url)
                .withBoolean("isAuth", true), PZH5DialogActivity.class);
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PZ_ACTIVITY_H5_DIALOG") instanceof PZH5Fragment);
        String loaded = shadowOf(Views.all(page, WebView.class).get(0)).getLastLoadedUrl();
        // With no query in the url, the global id is added after a question mark.
        assertTrue(loaded, loaded.startsWith(url + "?globalId="));
        View skeleton = page.findViewById(R.id.view_skeleton);
        // The skeleton view shows only for an auth page; the plain page below hides it.
        assertEquals(View.VISIBLE, skeleton.getVisibility());
        // Clicking the empty background outside the dialog content finishes the activity.
        OtherApp.click(page.findViewById(R.id.view_empty_bg));
        assertTrue(page.isFinishing());

        PZH5DialogActivity plain = OtherApp.open(ARouter.getInstance().build("/other/PZH5DialogActivity")
                .withString("h5Url", UrlConstantConfig.getAppH5Url() + "center/notice"), PZH5DialogActivity.class);
        assertEquals(View.GONE, plain.findViewById(R.id.view_skeleton).getVisibility());
        // With no page history, back finishes the dialog activity.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void theH5FragmentRouteGivesTheContainerFragment() {
        // navigation() with no context returns the fragment registered for a fragment route, and
        // the h5Url extra becomes its argument bundle.
        Object fragment = ARouter.getInstance().build("/other/PZH5").withString("h5Url", "https://pz.example/buy").navigation();
        assertTrue(fragment instanceof PZH5Fragment);
        assertEquals("https://pz.example/buy", ((Fragment) fragment).getArguments().getString("h5Url"));
    }
}
