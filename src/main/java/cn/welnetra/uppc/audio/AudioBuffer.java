/*
 * Hands short[] sample blocks from a producer thread to a consumer thread through a blocking queue
 * that put caps by dropping the oldest blocks. A normal take waits a bounded time for the next
 * block. A final take drains the queue without waiting.
 */
package cn.welnetra.uppc.audio;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 录音线程与算法线程之间的数据块队列
 */
public class AudioBuffer {

    /** 48kHz 下 100ms 一块 */
    public static final int DEFAULT_BLOCK_SIZE = 4800;
    /** 算法跟不上时最多缓存的块数，超出丢弃最旧的 */
    private static final int MAX_BLOCKS = 32;
    /**
     * Timeout for a non-final take; it bounds how long the consumer waits before it can recheck
     * its stop condition.
     */
    private static final long WAIT_MS = 500;

    /**
     * Not read inside this class; put accepts arrays of any length.
     */
    public int targetBufferSize = DEFAULT_BLOCK_SIZE;

    private final LinkedBlockingQueue<short[]> mQueue = new LinkedBlockingQueue<>();

    public void put(short[] data) {
        if (data == null) {
            return;
        }
        // With a single producer the queue never exceeds MAX_BLOCKS: at 32 queued, the oldest is
        // polled before the new block is offered.
        while (mQueue.size() >= MAX_BLOCKS) {
            mQueue.poll();
        }
        mQueue.offer(data);
    }

    /**
     * 取一块数据
     *
     * @param last true：线程退出前清空队列，不等待，返回最后一块（没有则为空数组）；
     *             false：等待下一块，等不到时返回空数组，让调用方有机会检查是否该退出
     */
    public short[] take(boolean last) {
        if (last) {
            short[] tail = new short[0];
            short[] block;
            // Draining keeps only the newest block; earlier unread blocks are discarded.
            while ((block = mQueue.poll()) != null) {
                tail = block;
            }
            return tail;
        }
        try {
            short[] block = mQueue.poll(WAIT_MS, TimeUnit.MILLISECONDS);
            return block == null ? new short[0] : block;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller's loop can see it and stop.
            Thread.currentThread().interrupt();
            return new short[0];
        }
    }

    public int size() {
        return mQueue.size();
    }
}
