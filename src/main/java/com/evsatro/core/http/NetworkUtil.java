/*
 * Static helpers for network state: whether a connected network exists, running a task once a
 * network is available, and finding a local IPv4 address. runOnceWhenConnected builds on
 * isNetworkAvailable, running the task at once when connected and otherwise waiting for the
 * default network through a callback it removes after the first use.
 */
package com.evsatro.core.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Network state of the device.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device is reported as offline.
        if (manager == null) {
            return false;
        }
        // A null active network means none is up; a present one may still be connecting, hence the
        // isConnected check.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs the task now when a network is up, else once, as soon as one comes up.
     */
    public static void runOnceWhenConnected(Context context, Runnable task) {
        // When already connected the task runs synchronously on the caller's thread.
        if (isNetworkAvailable(context)) {
            task.run();
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // onAvailable can be delivered more than once before unregistering takes effect; the
        // compareAndSet lets only the first call run the task.
        AtomicBoolean done = new AtomicBoolean(false);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // When it waits, the task runs on the thread that delivers network callbacks, not
                // the caller's.
                if (done.compareAndSet(false, true)) {
                    manager.unregisterNetworkCallback(this);
                    task.run();
                }
            }
        });
    }

    /**
     * The device's first non-loopback IPv4 address, "" when it has none.
     */
    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces can return null; Collections.list then throws
            // NullPointerException, which the catch turns into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Interfaces and addresses are scanned in the order the system lists them, and
                    // the first match wins, so with several interfaces the result depends on that
                    // order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
