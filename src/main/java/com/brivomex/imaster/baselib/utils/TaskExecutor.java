/*
 * Creates one thread pool on first use and shares it through getInstance; all three getters return
 * that same executor.
 */
package com.brivomex.imaster.baselib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局后台线程池（缓存、数据库、文件等耗时操作），结果回到主线程由调用方处理（见 AsyncDataManager）
 */
public class TaskExecutor {

    /**
     * Processor count clamped to 2..4: one core gives 2 threads, eight cores give 4.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));

    private static volatile TaskExecutor sInstance;

    private final ThreadPoolExecutor executor;

    private TaskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum sizes are equal and the queue is unbounded, so at most POOL_SIZE tasks
        // run at once and the rest wait in order.
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
                // Daemon threads do not keep the JVM alive, and the numbered names tell the
                // threads apart.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Lets even core threads end after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (TaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new TaskExecutor();
                }
            }
        }
        return sInstance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService getExecutorService() {
        return executor;
    }

    public ExecutorService getThreadPool() {
        return executor;
    }
}
