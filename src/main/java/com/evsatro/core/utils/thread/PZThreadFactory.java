/*
 * Gives every thread made by one instance the same prefix and its own sequence number, so threads
 * from different pools can be told apart.
 */
package com.evsatro.core.utils.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a pool "<name>-1", "<name>-2", ...
 */
public class PZThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public PZThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet is atomic and the counter starts at 0, so the first thread gets 1 and
        // concurrent callers get distinct numbers.
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
