/*
 * Checks the services the main module registers with ARouter by resolving each through its
 * interface and calling it as another module would. A notification tap must open its native page,
 * a downloaded update whose MD5 matches must bring up the install prompt, and games an H5 page
 * reports viewed or searched must land in the recent-games and recommended-search caches. The last
 * test runs both module-init phases in order and finds each phase's log message.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.config.ModuleLifecycleConfig;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.base.utils.RecommendedSearchCache;
import com.evsatro.base.utils.file.FileMD5Utils;
import com.evsatro.base.webview.service.IMsgRouterServiceInMain;
import com.evsatro.base.webview.service.IWebRouterServiceInMain;
import com.evsatro.core.base.v2.INotificationService;
import com.evsatro.core.utils.RecentlyViewedGamesCache;
import com.evsatro.core.utils.MLog;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The services main offers the other modules by ARouter (notification taps: INotificationServiceImp,
 * the downloaded update prompt: MsgRouterServiceInMain, what the H5 pages report of games viewed and
 * searched: WebRouterServiceInMain) and its module init (MainModuleInit).
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Application app;

    @Before
    public void start() {
        // Kept as a field because the notification service and the file paths need the Application
        // as context.
        app = MainApp.start();
    }

    @Test
    public void aNotificationTapOpensItsNativePage() {
        // The action type "NATIVE" makes the second argument a route path; the last argument is
        // left empty.
        ARouter.getInstance().navigation(INotificationService.class).performNotificationAction(app, "NATIVE", "/main/SafeCenter", "");
        MainApp.next(SafeCenterActivity.class);
    }

    @Test
    public void aForcedUpdateAlreadyDownloadedIsOfferedForInstalling() throws Exception {
        // An open activity is needed as the context the install prompt is shown over.
        SafeCenterActivity page = MainApp.open("/main/SafeCenter", SafeCenterActivity.class);
        File apk = new File(app.getExternalFilesDir("update"), "pz-2.0.apk");
        // The bytes are arbitrary: only their MD5, computed just below, has to match the entity's
        // md5Code for the file to count as already downloaded.
        Files.write(apk.toPath(), "apk".getBytes());
        AppForceUpdateConfig.INSTANCE.setMAppVersionEntity(new Gson().fromJson("{\"versionCode\":\"999\",\"forceUpdate\":true,"
                + "\"appUrl\":\"http://files.example/pz-2.0.apk\",\"md5Code\":\"" + FileMD5Utils.getFileMD5(apk.getPath()) + "\"}", AppVersionEntity.class));

        ARouter.getInstance().navigation(IMsgRouterServiceInMain.class).checkAlreadyExistsLocalApk(page);
        // The prompt appears only after the check's work settles, so the test polls until a dialog
        // exists instead of checking at once.
        MainApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(MainActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("安装提示"));
    }

    @Test
    public void gamesViewedAndSearchedInH5PagesAreRemembered() {
        IWebRouterServiceInMain web = ARouter.getInstance().navigation(IWebRouterServiceInMain.class);
        // The game id arrives as JSON and is kept as a long, hence the check for 3L.
        web.updateViewedGameIds("{\"gameId\":3}");
        assertTrue(RecentlyViewedGamesCache.getCacheGameIds().contains(3L));

        web.updateRecommendedSearchData("{\"gameId\":1,\"gameName\":\"王者荣耀\"}");
        server.settle();
        // The reported game name must be first, with the entry "包赔" second, once the server
        // replies have settled.
        assertEquals(Arrays.asList("王者荣耀", "包赔"), Arrays.asList(RecommendedSearchCache.getCaches().get(0).getName(),
                RecommendedSearchCache.getCaches().get(1).getName()));
    }

    @Test
    public void theStartRunsMainsInitInBothPhases() {
        // Logging is switched on only around the init calls, so their messages reach ShadowLog,
        // and switched off again afterwards.
        MLog.init(true);
        ModuleLifecycleConfig.getInstance().initModuleAhead(app);
        // The ahead phase runs before the low phase, the order the app start uses.
        ModuleLifecycleConfig.getInstance().initModuleLow(app);
        MLog.init(false);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("主业务模块初始化 -- onInitAhead")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("主业务模块初始化 -- onInitLow")));
    }
}
