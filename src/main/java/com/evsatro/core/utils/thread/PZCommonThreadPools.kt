/*
 * Provides process-wide executors. A task pool is built eagerly when the object initialises, and
 * the single-thread, scheduled and cached executors are created lazily on first request under the
 * object's lock. The task pool and its bounded queue are shared by execute, shutdownNow and
 * shutDown. shutDown stops every executor created so far, while shutdownNow touches only the task
 * pool.
 */
package com.evsatro.core.utils.thread

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor

object PZCommonThreadPools {

    /**
     * 120,000 ms is two minutes of idleness before a pool thread may exit; core threads are
     * included once timeout is allowed below.
     */
    private const val KEEP_ALIVE_MILLISECONDS = 120_000L

    private val poolWorkQueue: BlockingQueue<Runnable>
    
    private var commonCachedThreadPoolExecutor: ExecutorService? = null
    
    private val commonTaskExecutorService: ExecutorService
    
    private var commonScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    
    private var commonSingleThreadExecutor: ExecutorService? = null

    init {
        // Capacity 8 caps how many tasks can wait in the task pool's queue at once.
        poolWorkQueue = LinkedBlockingQueue<Runnable>(8)
        
        commonTaskExecutorService = PZExecutorFactory.newCustomerThreadPool(
            PZExecutorFactory.CORE_POOL_SIZE,
            PZExecutorFactory.CPU_COUNT * 2,
            KEEP_ALIVE_MILLISECONDS,
            poolWorkQueue,
            PZThreadFactory("pz_common_task_thread")
        )

        // The factory's declared type is ExecutorService, so the cast check is required. Allowing
        // core timeout lets an idle task pool shrink to zero threads.
        if (commonTaskExecutorService is ThreadPoolExecutor) {
            commonTaskExecutorService.allowCoreThreadTimeOut(true)
        }
    }

    @JvmStatic
    fun execute(taskRunner: Runnable) {
        commonTaskExecutorService.execute(taskRunner)
    }
    
    @JvmStatic
    @Synchronized
    fun executeSingleThread(taskRunner: Runnable) {
        // Check-and-create runs under @Synchronized, so concurrent first callers share one
        // executor.
        if (commonSingleThreadExecutor == null) {
            commonSingleThreadExecutor = PZExecutorFactory.newSingleThreadExecutor(
                PZThreadFactory("pz_common_single_task_thread")
            )
        }
        commonSingleThreadExecutor?.let {
            it.execute(taskRunner)
        }
    }

    @JvmStatic
    @Synchronized
    fun getScheduledThreadPool(): ScheduledThreadPoolExecutor {
        if (commonScheduledThreadPoolExecutor == null) {
            commonScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(
                PZExecutorFactory.CORE_POOL_SIZE,
                PZThreadFactory("pz_common_scheduled_task_thread")
            )
        }
        // The !! cannot fail, since the field is assigned just above and only written inside this
        // synchronized method.
        return commonScheduledThreadPoolExecutor!!
    }
    
    @JvmStatic
    @Synchronized
    fun getCachedThreadPool(): ExecutorService {
        if (commonCachedThreadPoolExecutor == null) {
            commonCachedThreadPoolExecutor = PZExecutorFactory.newCachedThreadPool(
                PZThreadFactory("pz_common_cached_task_thread")
            )
        }
        return commonCachedThreadPoolExecutor!!
    }

    @JvmStatic
    fun shutdownNow(): List<Runnable> {
        // Returns the tasks that were queued and never started.
        return commonTaskExecutorService.shutdownNow()
    }

    @JvmStatic
    fun shutDown() {
        commonCachedThreadPoolExecutor?.shutdown()
        commonScheduledThreadPoolExecutor?.shutdown()
        commonSingleThreadExecutor?.shutdown()
        commonTaskExecutorService.shutdown()
        // Drops tasks still waiting in the shared queue, which a plain shutdown of a
        // ThreadPoolExecutor would otherwise still run.
        poolWorkQueue.clear()
    }
}
