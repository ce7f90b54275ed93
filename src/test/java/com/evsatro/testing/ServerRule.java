package com.evsatro.testing;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.evsatro.core.http.RetrofitClient;
import com.evsatro.server.Store;
import com.evsatro.server.StubServer;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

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

    /** The tasks given to RxJava's io threads (where the app's calls run) that have not run yet or are running. */
    private static final Set<Disposable> ioTasks = ConcurrentHashMap.newKeySet();

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(Integer.getInteger("pz.server.port", 0));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // the IM stand-in's server takes each group's members from this server, as the app's server tells its IM server
            io.rong.imlib.MessageStore.getInstance().setGroupDirectory(ServerRule::groupMembers);
        }
        System.setProperty("pz.api.url", server.apiUrl());
        return server;
    }

    /** The members of the server's group with this id (none for a group it doesn't hold). */
    private static java.util.List<String> groupMembers(String groupId) {
        java.util.List<String> members = new java.util.ArrayList<>();
        synchronized (server.store) {
            com.google.gson.JsonObject group = server.store.find("imGroups", "id", groupId);
            if (group != null) {
                group.getAsJsonArray("userIds").forEach(id -> members.add(id.getAsString()));
            }
        }
        return members;
    }

    /** Also puts the device online (Robolectric's network has no internet capability), as the app checks it. */
    @Override
    protected void before() {
        server().store.reset();
        trackIoTasks();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** The screens a test's helper started, closed when the test ends. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Has this screen closed (paused, stopped, destroyed) when the test ends. */
    public static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> closedAtTheEnd(
            org.robolectric.android.controller.ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    /**
     * Closes the screens the helpers started, newest first: a screen left in front goes on handling
     * later tests' IM messages and events (an open chat marks its conversation read, whoever is
     * logged in then). Then closes the windows the test left open (screens, dialogs, toasts): a
     * window that still draws would run its next frame in the next test's start, before that test's
     * application exists. The app's activity stack (a static of the sandbox, which all tests share)
     * forgets them too.
     */
    @Override
    protected void after() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.remove(i).close();
        }
        com.evsatro.core.base.AppManager.getActivityStack().clear();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (android.view.View window : new java.util.ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
    }

    /** A rule that also runs this start (the app's, a user logged in) before each test, once the store is reset. */
    public static ServerRule startingWith(java.util.function.Consumer<ServerRule> start) {
        return new ServerRule() {
            @Override
            protected void before() {
                super.before();
                start.accept(this);
            }
        };
    }

    public Store store() {
        return server().store;
    }

    /** An app login token for the user of data.json with this phone (what a login hands out). */
    public String token(String phone) {
        return store().issue("tk", store().find("users", "phone", phone));
    }

    /**
     * Runs the main looper until the app's calls are answered and handled: no answer for 100 ms, and
     * none of the app's calls on its way (on RxJava's io threads or OkHttp's), however slow the
     * machine is.
     */
    public void settle() {
        try {
            int seen;
            do {
                seen = server.answered.get();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                long deadline = System.currentTimeMillis() + 10_000;
                while (callsUnderWay() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } while (seen != server.answered.get() || server.open.get() > 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Settles until the condition holds, for 10 s at the most (what the app does after its answers). */
    public void settleUntil(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    private static boolean callsUnderWay() {
        ioTasks.removeIf(Disposable::isDisposed);
        if (!ioTasks.isEmpty()) {
            return true;
        }
        try {
            java.lang.reflect.Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // every client of the app is built from one shared client, so they share its dispatcher
            okhttp3.Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the tasks scheduled at once on RxJava's io scheduler, each until it has run or is dropped. */
    private static void trackIoTasks() {
        if (RxJavaPlugins.getIoSchedulerHandler() != null) {
            return;
        }
        Scheduler io = Schedulers.io();
        Scheduler tracked = new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        Disposable task = worker.schedule(run, delay, unit);
                        if (delay <= 0) {
                            ioTasks.add(task);
                        }
                        return task;
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> tracked);
    }
}
