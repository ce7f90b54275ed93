/*
 * Loads the OAID through the owner's provider on this thread, then reads it and offers ("oa",
 * oaid); load must precede getOaid.
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class OaidTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    OaidTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {

        owner.oaidProvider.load(owner.context);
        String oaid = owner.oaidProvider.getOaid();
        queue.offer(Pair.create("oa", oaid));

    }
}
