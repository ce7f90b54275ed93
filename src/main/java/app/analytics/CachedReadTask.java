/*
 * Reads the tracker's cached entry and offers one pair: "pbH" with redirect data for status 2,
 * "pbT" with track data for status 1, or "pbT" with null otherwise.
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class CachedReadTask implements Runnable {

    final TaskOwner owner;

    final LinkedBlockingQueue queue;

    CachedReadTask(TaskOwner owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {

        CacheEntry entry = owner.tracker.readEntry(true);

        // Status 2 is tested first, so an entry matching both statuses yields "pbH".
        if (entry != null && entry.hasStatus(2)) {
            // 缓存可直接转化
            queue.offer(Pair.create("pbH", entry.getRedirectData()));
        } else if (entry != null && entry.hasStatus(1)) {
            // 发送点击信息
            queue.offer(Pair.create("pbT", entry.getTrackData()));
        } else {
            // 未找到缓存信息
            queue.offer(Pair.create("pbT", null));
        }

    }
}
