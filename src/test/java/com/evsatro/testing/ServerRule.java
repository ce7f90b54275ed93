package com.evsatro.testing;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.evsatro.server.Store;
import com.evsatro.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in (stubs/server) for job tests: started once per JVM on the port that the build
 * reserves (pz.server.port; else a free one), the app pointed at it (setting pz.api.url, which the
 * build sets for every test), its store reset to data.json before each test.
 *
 * <pre>
 * &#64;Rule public ServerRule server = new ServerRule();
 * PanZhiUtils.saveToken(server.token("13800000001"));   // a user of data.json, logged in
 * ... start the screen or call ...; server.settle();      // answers arrived, main looper idle
 * </pre>
 */
public class ServerRule extends ExternalResource {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(Integer.getInteger("pz.server.port", 0));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("pz.api.url", server.apiUrl());
        return server;
    }

    /** Also puts the device online (Robolectric's network has no internet capability), as the app checks it. */
    @Override
    protected void before() {
        server().store.reset();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * Closes the windows the test left open (screens, dialogs, toasts): a window that still draws
     * would run its next frame in the next test's start, before that test's application exists.
     */
    @Override
    protected void after() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (android.view.View window : new java.util.ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
    }

    public Store store() {
        return server().store;
    }

    /** An app login token for the user of data.json with this phone (what a login hands out). */
    public String token(String phone) {
        return store().issue("tk", store().find("users", "phone", phone));
    }

    /** Runs the main looper until the app's calls are answered and handled (no answer for 100 ms). */
    public void settle() {
        try {
            int seen;
            do {
                seen = server.answered.get();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            } while (seen != server.answered.get() || server.open.get() > 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
