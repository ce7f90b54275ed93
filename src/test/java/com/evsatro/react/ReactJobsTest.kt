/*
 * Runs React Native pages end to end under Robolectric, with the module list and bundles served by
 * the ServerRule's store. Each test changes that store's rows, starts JsModuleManager's fetch, and
 * then steps the main looper through waitUntil until background downloads, unzips or host starts
 * reach the expected state. The results are checked in JsModuleStore records, the chosen bundle
 * file, the row's download counter, opened activities and rendered text. ReactHostManager and
 * JsModuleStore keep process-wide state, so clear() runs both before and after every test. MePage
 * is the embedded fragment that the embedding tests attach.
 */
package com.evsatro.react

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.evsatro.base.base.PrivacyAgreedEvent
import com.evsatro.base.router.service.ReactPageBridge
import com.evsatro.base.router.service.ReactPagePath
import com.evsatro.core.utils.Utils
import com.evsatro.pzds.react.ReactPageRouterImpl
import com.evsatro.react.entity.JsBundleFile
import com.evsatro.react.entity.ReactRoute
import com.evsatro.react.entity.fakeJsBundleInfo
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.ui.EmbeddedReactFragment
import com.evsatro.react.ui.ReactRouterActivity
import com.evsatro.react.utils.JsModuleDownloader
import com.evsatro.react.utils.JsModuleManager
import com.evsatro.react.utils.ReactBundleManager
import com.evsatro.react.utils.ReactHelper
import com.evsatro.react.utils.ReactHostManager
import com.evsatro.react.utils.ReactModuleConfig.PZ_RN_MAIN
import com.evsatro.react.utils.ReactModuleConfig.PZ_RN_SETTING
import com.evsatro.react.utils.ReactPageManager
import com.evsatro.react.utils.RouteParser
import com.evsatro.server.Store
import com.evsatro.testing.ServerRule
import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonArray
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A page of pz_rn_main embedded in a native screen, as the main module's tabs do. */
class MePage : EmbeddedReactFragment() {
    override val rnModuleName = PZ_RN_MAIN
    /**
     * The page name is the first line of the text rendered for this page, for example "MePage\n"
     * followed by the bundle path.
     */
    override val rnPageName = "MePage"
}

/**
 * React Native pages: the start, the bundle store and downloader against the server stand-in, and
 * pages opened by route, as an activity and embedded.
 */
@RunWith(RobolectricTestRunner::class)
class ReactJobsTest {

    /**
     * Tests edit rows of this rule's store through row() before fetching, and the next module-list
     * response reflects those edits.
     */
    @get:Rule
    val server = ServerRule()

    private val app: Application = RuntimeEnvironment.getApplication()

    /** What the Application does for React Native at its start. */
    @Before
    fun start() {
        // Utils and MMKV are set up before clear(), which already calls into JsModuleStore and
        // ReactHostManager.
        Utils.init(app)
        MMKV.initialize(app)
        clear() // nor what an earlier test of the process left
        // ReactHelper.init runs after clear(), so the start sees an empty bundle record store
        // unless a test saves one and calls init again.
        ReactHelper.init(app)
        // openReactPageByPath goes through this router, as the route test relies on.
        ReactPageBridge.router = ReactPageRouterImpl()
    }

    /**
     * Hosts and bundle records live in process-wide objects: none is left to the next test, nor
     * work of this one, whose steps on the main looper would be dropped with it.
     */
    @After
    fun clear() {
        // Thirty steps move the looper clock about 3 s (30 × 100 ms) and sleep about 300 ms of
        // real time, so pending work finishes before hosts are destroyed.
        repeat(30) { idle() }
        for (module in listOf(PZ_RN_MAIN, PZ_RN_SETTING)) {
            ReactHostManager.destroyReactHost(module)
            // Every version that queryStoredVersions reports is removed, so the next test starts
            // with no downloaded bundle for either module.
            JsModuleStore.removeBundleStates(module, JsModuleStore.queryStoredVersions(module))
        }
    }

    /**
     * The row is changed in place with addProperty or add, and the server's later answers use the
     * new values.
     */
    private fun row(module: String) = server.store().find("jsModules", "moduleName", module)

    /** Runs the main looper (its clock 100 ms a step) until the background work gives the condition. */
    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 20 s of real time. check throws IllegalStateException with "timed out"
        // once it passes while the condition still fails.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short real sleep gives background threads time to run between looper steps.
        // Advancing the looper clock alone would not move them forward.
        Thread.sleep(10)
    }

    /** The module list from the server, and both modules' bundles downloaded and unzipped. */
    private fun fetchAndDownload() {
        JsModuleManager.fetchJsModuleConfig()
        // Waits until both modules have a completed bundle, not just until the module list
        // arrives.
        waitUntil { listOf(PZ_RN_MAIN, PZ_RN_SETTING).all { JsModuleManager.findNewestCompletedJsBundle(it) != null } }
    }

    /**
     * runBlocking makes the test thread wait for the lookup's result.
     */
    private fun bundleFile(module: String) = runBlocking { ReactBundleManager.findJsBundleFile(app, module) }

    /**
     * Depth-first search that returns the first TextView's text, or null when none is found.
     * waitUntil treats null as "not rendered yet".
     */
    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theStartKeepsTheModuleListAndPreloadsTheMainHostOnPrivacyAgreement() {
        // The list is saved before a second init, so the assertion shows that init loads the
        // stored list into the snapshot's second element.
        JsModuleStore.saveJsBundleInfoList(listOf(fakeJsBundleInfo()))
        ReactHelper.init(app)
        assertEquals(listOf(fakeJsBundleInfo()), JsModuleManager.getJsModuleConfigSnapshot()?.second)

        fetchAndDownload()
        // The privacy event triggers the main host's preload. The wait ends once that host has a
        // React context.
        PrivacyAgreedEvent.onPrivacyAgreed()
        waitUntil { ReactHostManager.getCachedReactHost(PZ_RN_MAIN)?.currentReactContext != null }
        assertEquals(bundleFile(PZ_RN_MAIN), ReactHostManager.getMarkedJsBundleFile(PZ_RN_MAIN))
    }

    @Test
    fun aBundleIsDownloadedFromTheServerUnzippedAndChosen() {
        fetchAndDownload()

        // Versions 19 and 3 are the resourceVersion values in the server rows, kept in the
        // server's order.
        assertEquals(listOf(PZ_RN_MAIN to 19, PZ_RN_SETTING to 3),
            JsModuleStore.getJsBundleInfoList()!!.map { it.moduleName to it.resourceVersion })
        val file = bundleFile(PZ_RN_SETTING) as JsBundleFile.LocalFile
        assertEquals(3, file.version)
        // The unzipped file holds exactly the row's source text, and one download was counted.
        assertEquals(Store.str(row(PZ_RN_SETTING), "source"), File(file.path).readText())
        assertEquals(1, Store.num(row(PZ_RN_SETTING), "downloads"))
    }

    @Test
    fun aNewerVersionReplacesTheOldOneThatIsNoLongerActive() {
        fetchAndDownload()
        val old = bundleFile(PZ_RN_SETTING) as JsBundleFile.LocalFile
        // Raising the version to 4 and listing only 4 as active makes the stored version 3
        // inactive.
        row(PZ_RN_SETTING).apply {
            addProperty("resourceVersion", 4)
            add("activeVersions", JsonArray().apply { add(4) })
            addProperty("source", "(function(){ /* pz_rn_setting 4 */ })();")
        }

        JsModuleManager.fetchJsModuleConfig()
        // Exactly [4] means version 4 was stored and version 3 was removed.
        waitUntil { JsModuleStore.queryStoredVersions(PZ_RN_SETTING) == listOf(4) }

        val file = bundleFile(PZ_RN_SETTING) as JsBundleFile.LocalFile
        assertEquals(4, file.version)
        assertEquals("(function(){ /* pz_rn_setting 4 */ })();", File(file.path).readText())
        // Removing the inactive version also deletes its unzipped file.
        assertFalse(File(old.path).exists())
    }

    @Test
    fun aDownloadThatFailsItsCheckIsDroppedAndRetriedThreeTimesInAll() {
        val wrongMd5 = "0".repeat(32)
        // The download record is keyed by module, version and md5, so later lookups pass the same
        // value.
        row(PZ_RN_SETTING).addProperty("resourceMd5", wrongMd5)

        JsModuleManager.fetchJsModuleConfig()
        waitUntil {
            // The record's empty downloadPath shows that the failed download was dropped.
            Store.num(row(PZ_RN_SETTING), "downloads") == 3L
                    && JsModuleStore.getBundleState(PZ_RN_SETTING, 3, wrongMd5)?.downloadPath == ""
        }
        // About 10 s more of looper time (100 × 100 ms) gives room for any further attempt, and
        // the next line asserts none happened.
        repeat(100) { idle() }

        assertEquals(3, Store.num(row(PZ_RN_SETTING), "downloads"))
        // The dropped record's progress is back at 0.
        assertEquals(0f, JsModuleStore.getBundleState(PZ_RN_SETTING, 3, wrongMd5)!!.downloadProgress)
        // the bundle built into the app stays in use
        assertEquals(JsBundleFile.AssetFile("pz_rn_setting.bundle", 2), bundleFile(PZ_RN_SETTING))
    }

    @Test
    fun aDownloadThatPassesItsCheckButFailsToUnzipIsRetriedThreeTimesInAll() {
        // an empty bundle in a zip whose own md5 is right
        row(PZ_RN_SETTING).addProperty("source", "")

        JsModuleManager.fetchJsModuleConfig()
        // The wait ends at the third download. The extra steps then show that no fourth one
        // starts.
        waitUntil { Store.num(row(PZ_RN_SETTING), "downloads") == 3L }
        repeat(100) { idle() }

        assertEquals(3, Store.num(row(PZ_RN_SETTING), "downloads"))
        assertEquals(JsBundleFile.AssetFile("pz_rn_setting.bundle", 2), bundleFile(PZ_RN_SETTING))
    }

    @Test
    fun aPassStartedWhileABundleIsUnzippedDoesNotDownloadItAgain() {
        // a debuggable build logs the unzip's end: pz_rn_setting's is held there until the pass
        // another bundle's end starts has run
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // unzipping signals that pz_rn_setting's unzip has logged its end. passRun releases that
        // thread once the second pass has been stepped.
        val unzipping = CountDownLatch(1)
        val passRun = CountDownLatch(1)
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                // Only the first matching log line blocks, so later lines and other modules pass
                // straight through.
                if (x.orEmpty().contains("unzipAndVerifyBundle[$PZ_RN_SETTING], unzip ok") && unzipping.count > 0) {
                    unzipping.countDown()
                    // The 20 s cap keeps the unzip thread from hanging forever if the test fails
                    // before releasing it.
                    passRun.await(20, TimeUnit.SECONDS)
                }
            }
        }
        try {
            JsModuleManager.fetchJsModuleConfig()
            waitUntil { unzipping.count == 0L }
            // This second pass starts while pz_rn_setting's unzip is still held before finishing.
            JsModuleDownloader.downloadAllJsBundle()
            repeat(10) { idle() }
        } finally {
            // Releasing in finally lets the unzip thread go on even if the steps above throw.
            // Resetting the stream restores normal logging.
            passRun.countDown()
            ShadowLog.stream = null
        }
        waitUntil { JsModuleManager.findNewestCompletedJsBundle(PZ_RN_SETTING) != null }
        repeat(10) { idle() }

        // One download in total shows that the second pass did not fetch the bundle being
        // unzipped.
        assertEquals(1, Store.num(row(PZ_RN_SETTING), "downloads"))
    }

    @Test
    fun aPageOpensByItsRouteWithItsParams() {
        fetchAndDownload()
        val bundle = bundleFile(PZ_RN_SETTING) as JsBundleFile.LocalFile

        // The params bundle ("scene" → "trade") travels with the route into the opened activity.
        ReactPageBridge.openReactPageByPath(app, ReactPagePath.IDENTITY_AUTH, bundleOf("scene" to "trade"))
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // The route opens ReactRouterActivity, not a page activity specific to the module.
        assertEquals(ReactRouterActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(ReactRouterActivity::class.java, intent).setup()
        val activity = controller.get()
        // The rendered text carries, one per line, the page name, each param as key=value, and the
        // bundle file used.
        assertEquals("IdentityAuthPage\nscene=trade\n${bundle.path}", textIn(activity.findViewById(R.id.lay_react_container)))
        assertTrue(ReactPageManager.hasRunningReactPage(PZ_RN_SETTING))

        // Back press finishes the activity. The running page is unregistered only once the
        // activity is destroyed.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertFalse(ReactPageManager.hasRunningReactPage(PZ_RN_SETTING))
    }

    @Test
    fun anEmbeddedPageShowsItsPageFromTheNewerDownloadedBundle() {
        // The activity is set up before the download. The page is added afterwards, so it loads
        // the downloaded bundle, not the asset.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fetchAndDownload()
        val page = MePage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitUntil { textIn(page.view) != null }
        assertEquals("MePage\n${(bundleFile(PZ_RN_MAIN) as JsBundleFile.LocalFile).path}", textIn(page.view))

        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        // Hiding the fragment sends onPageVisibilityChanged to the host's JS context with the page
        // name and visible=false, and it is the last event sent.
        val event = ReactHostManager.getCachedReactHost(PZ_RN_MAIN)!!.currentReactContext!!.jsEvents.last()
        assertEquals("onPageVisibilityChanged", event.name)
        assertEquals("MePage", (event.data as ReadableMap).getString("pageName"))
        assertFalse((event.data as ReadableMap).getBoolean("visible"))
    }

    @Test
    fun anEmbeddedPageKeepsOneReactPageWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fetchAndDownload()
        // The tag lets the test find the fragment again after recreation restores it.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MePage(), "me").commitNow()
        waitUntil { textIn(controller.get().supportFragmentManager.findFragmentByTag("me")!!.view) != null }

        controller.recreate()
        val page = controller.get().supportFragmentManager.findFragmentByTag("me") as MePage
        waitUntil { textIn(page.view) != null }
        repeat(10) { idle() }
        // After recreation the restored page holds a single child fragment, so its React page was
        // not added twice.
        assertEquals(1, page.childFragmentManager.fragments.size)
    }

    @Test
    fun routesSplitIntoModuleAndPage() {
        // The query string is dropped, the last path segment is the page, and the segments before
        // it form the module.
        assertEquals(ReactRoute("pz_rn_setting", "IdentityAuthPage"), RouteParser.parseReactRoute("/pz_rn_setting/IdentityAuthPage?scene=trade"))
        // Leading slashes are ignored, and a module can span several segments, as in
        // "market/product".
        assertEquals(ReactRoute("market/product", "detail"), RouteParser.parseReactRoute("//market/product/detail"))
        // A single segment becomes the module with an empty page name, while an empty route yields
        // null.
        assertEquals(ReactRoute("market", ""), RouteParser.parseReactRoute("market"))
        assertNull(RouteParser.parseReactRoute(""))
    }
}
