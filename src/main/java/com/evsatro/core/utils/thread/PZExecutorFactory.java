/*
 * Supplies the executors behind the shared thread pools: a core size derived once from the
 * processor count, and static factories that wrap ThreadPoolExecutor or the Executors single and
 * cached pools around a thread factory the caller passes in.
 */
package com.evsatro.core.utils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pools of PZCommonThreadPools.
 */
public final class PZExecutorFactory {

    /**
     * Read once when the class loads. For example, 8 processors give CORE_POOL_SIZE max(2, min(7,
     * 4)) = 4, and 2 processors give max(2, min(1, 4)) = 2.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Between 2 and 4 core threads, one fewer than the CPUs.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    private PZExecutorFactory() {
    }

    public static ExecutorService newCustomerThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveMillis,
                                                        BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // keepAliveMillis is read as milliseconds. Threads beyond corePoolSize start only when
        // workQueue refuses a task, and once both are full the default policy throws
        // RejectedExecutionException.
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                workQueue, threadFactory);
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {
        return Executors.newCachedThreadPool(threadFactory);
    }
}
