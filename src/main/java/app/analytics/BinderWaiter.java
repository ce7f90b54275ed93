/*
 * Passes the IBinder given to onServiceConnected to one caller of waitForBinder through a one-slot
 * blocking queue. That caller waits at most three seconds and gets null on timeout.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class BinderWaiter implements ServiceConnection {

    private final LinkedBlockingQueue<IBinder> binders =
            new LinkedBlockingQueue<>(1);

    boolean used = false;

    BinderWaiter(Placeholder placeholder) {
    }

    public IBinder waitForBinder() throws InterruptedException {
        // Only one wait is allowed per instance, so a second call throws IllegalStateException.
        if (used) {
            throw new IllegalStateException();
        }

        used = true;

        return binders.poll(3, TimeUnit.SECONDS);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binders.put(service);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
