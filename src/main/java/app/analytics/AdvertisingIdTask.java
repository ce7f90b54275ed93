/*
 * Fetches the advertising identifier off the main thread and offers it to the shared queue as a
 * ("ga", value) pair. It binds the identifier service, blocks on BinderWaiter for the binder, then
 * reads the id and limit flag through AdInfoReader before unbinding. The pair is offered on every
 * path: its value is null on the main thread, on bind or read failure, or when tracking is
 * limited.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class AdvertisingIdTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    AdvertisingIdTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {

        final Context context = owner.context;

        String adValue = null;

        IdResult info = null;
        // must in sub thread
        if (Looper.myLooper() != Looper.getMainLooper()) {

            try {
                // This only probes for the store package; if it is missing, the miss is logged and
                // binding is still attempted.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (Exception e) {
                Logger.logWarn("com.android.vending not found");
            }

            BinderWaiter binderWaiter = new BinderWaiter(null);

            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");

            if (context.bindService(intent, binderWaiter, Context.BIND_AUTO_CREATE)) {
                try {
                    AdInfoReader adInfoRequest = new AdInfoReader(binderWaiter.waitForBinder());
                    info = new IdResult(
                            adInfoRequest.getId(),
                            adInfoRequest.isLimitAdTrackingEnabled(true));
                } catch (Exception e) {
                    Logger.logWarn("AdvertisingIdClient get AdInfo failed");
                } finally {
                    // This runs whether reading succeeded or threw, so a successful bind is always
                    // released.
                    context.unbindService(binderWaiter);
                }

                // A limited result leaves adValue null, so the id is withheld.
                if (info != null && !info.isLimited()) {
                    adValue = info.getValue();
                }
            } else {
                Logger.logWarn("AdvertisingIdClient bindService failed");
            }
        }

        queue.offer(Pair.create("ga", adValue));

    }
}
