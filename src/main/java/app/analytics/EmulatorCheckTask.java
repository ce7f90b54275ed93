/*
 * Asks the OaidHelper singleton whether the owner's context runs on a simulator, and offers ("si",
 * "true" or "false").
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class EmulatorCheckTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    EmulatorCheckTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        boolean sim = OaidHelper.getInstance().isSimulator(owner.context);
        queue.offer(Pair.create("si", String.valueOf(sim)));
    }
}
