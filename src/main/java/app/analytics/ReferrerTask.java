/*
 * Loads the referrer through the owner's provider on this thread, then reads it and offers ("gR",
 * referrer); load must precede getReferrer.
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class ReferrerTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    ReferrerTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        owner.referrerProvider.load(owner.context);
        String referrer = owner.referrerProvider.getReferrer();
        queue.offer(Pair.create("gR", referrer));
    }
}
