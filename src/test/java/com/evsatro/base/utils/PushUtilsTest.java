/*
 * Feeds push payload JSON to PushUtils.landingPageJumps and links to OutLinkUtils.jumpInSide, then
 * reads the activity Robolectric recorded as started and, in the first test, the recall hits the
 * server stored. Each test sets the application and resets ARouter first, because routing goes
 * through ARouter's static instance. Routes can pass through interceptors and server calls before
 * a page starts, so the server is settled before the started intent is read.
 */
package com.evsatro.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push the user taps lands on the page its payload names (here the collection), and tells the
 * server it was shown and touched in time. A jump link carries the user's token only to the app's own H5 host.
 */
@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTappedPushOpensItsPageAndReportsItself() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        try {
            // ARouter's static state survives between tests; destroy lets init run again, and it
            // throws InitException before the first init, which is ignored.
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);

        // pushTimeMills is set to the current time; type 1 with a route path names the page to
        // land on.
        PushUtils.landingPageJumps("{\"eventId\":\"E1\",\"pushTimeMills\":\"" + System.currentTimeMillis()
                + "\",\"jumpPage\":{\"type\":1,\"path\":\"/other/Collection\"}}");
        server.settle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // the collection is an H5 page (the route's interceptor opens it through RouterActivityNavigation)
        assertEquals(PZH5Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString(), started.getStringExtra("h5Url").contains("center/collect"));
        // Gathers the events from every stored hit of kind recall as "event eventId" strings, so
        // both reports for E1 are found whichever hit carried them.
        List<String> recalls = server.store().all("hits").stream()
                .filter(hit -> "recall".equals(hit.get("kind").getAsString()))
                .flatMap(hit -> hit.getAsJsonArray("recalls").asList().stream())
                .map(recall -> ((JsonObject) recall).get("event").getAsString() + " " + ((JsonObject) recall).get("eventId").getAsString())
                .collect(Collectors.toList());
        assertTrue(recalls.toString(), recalls.contains("PUSH_EXPOSURE E1"));
        assertTrue(recalls.toString(), recalls.contains("PUSH_TOUCH E1"));
    }

    @Test
    public void aGoodsPushWithoutACatalogueOpensTheAccountDetails() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);

        // The jump carries only goodsNo as a parameter, with no catalogue.
        PushUtils.landingPageJumps("{\"jumpPage\":{\"type\":1,\"path\":\"/goods/GoodsDetails\","
                + "\"params\":[{\"paramKey\":\"goodsNo\",\"paramValue\":\"G202501010001\"}]}}");
        // settleUntil keeps settling until a start is recorded; peek leaves the intent queued for
        // the read below.
        server.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The goods details land on an H5 page whose url holds the buy path with the goods number.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("h5Url").contains("buy/6/0/G202501010001"));
    }

    @Test
    public void aCampaignLinkGetsTheTokenOnlyOnTheAppsOwnHost() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        // The token the own-host link should carry and the outside link should not.
        PanZhiUtils.saveToken("token-of-10001");

        OutLinkUtils.jumpInSide(app, "https://partner.example/lego-activity/#/index", "");
        server.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The outside link opens unchanged under the "url" extra, with no token added.
        assertEquals("https://partner.example/lego-activity/#/index", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        OutLinkUtils.jumpInSide(app, UrlConstantConfig.getLotteryRootUrl() + "/lego-activity/#/index", "");
        server.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A link under the lottery root url opens under "h5Url" with the saved token added.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("h5Url").contains("token=token-of-10001"));
    }
}
