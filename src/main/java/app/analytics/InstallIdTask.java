/*
 * Reads the install id from the owner's installInfo and offers it as an ("aI", id) pair, passing a
 * null id unchanged.
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class InstallIdTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    InstallIdTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        String id = owner.installInfo.getInstallId();
        queue.offer(Pair.create("aI", id));
    }
}
