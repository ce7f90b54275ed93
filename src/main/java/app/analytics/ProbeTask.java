/*
 * Reads and resolves the cached entry, offers one pair describing the outcome, then clears the
 * tracker's retry flag.
 */
package app.analytics;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

class ProbeTask implements Runnable {

    final SdkComponents owner;

    final LinkedBlockingQueue queue;

    ProbeTask(SdkComponents owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {

        CacheEntry entry = owner.tracker.readEntry(true);
        // 尝试解析唤起参数
        entry = owner.resolveEntry(entry);
        // If a retry is pending and resolving produced no entry, the offered pair is ("pbR",
        // "false") instead of the empty "pbT".
        if (owner.tracker.shouldRetry() && entry == null) {
            // 解析失败
            queue.offer(Pair.create("pbR", String.valueOf(false)));
        } else if (entry != null && entry.hasStatus(2)) {
            // 发送点击信息，可直接转化
            queue.offer(Pair.create("pbH", entry.getRedirectData()));
        } else if (entry != null && entry.hasStatus(1)) {
            // 发送点击信息
            queue.offer(Pair.create("pbT", entry.getTrackData()));
        } else {
            // 未找到缓存信息
            queue.offer(Pair.create("pbT", null));
        }
        // 重置标志
        owner.tracker.setRetry(false);
    }
}
