/*
 * Fixed-size LIFO stack of weak references, so pooled objects can still be garbage collected. push
 * and pop are synchronized on the pool instance.
 */
package com.brivomex.imaster.exhibit.n.d.d;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 数组实现的栈
 */

public final class WeakObjectPool<T> {
    private int top = -1;//当前栈顶索引，空栈为-1

    private WeakReference<T>[] items;//池数组

    /***
     * 初始化数组大小
     */
    @SuppressWarnings("unchecked")
    public WeakObjectPool(int maxRecycleSize) {
        items = (WeakReference<T>[]) Array.newInstance(WeakReference.class, maxRecycleSize); //初始化堆栈数组
    }

    /***
     * 出栈
     */
    public synchronized T pop() {
        T re = null;

        if (top != -1 && top <= items.length) {//判断当前栈是否有元素
            // If the referent has been collected, pop returns null but still consumes the slot.
            re = items[top].get();
            items[top] = null;//置空已出栈位置
            top--;//栈顶递减
        }

        return re;
    }

    /***
     * 入栈
     */
    public synchronized boolean push(T e) {
        boolean re = false;

        // A full stack rejects the push and returns false. For example, a pool of capacity 2
        // accepts two pushes and refuses the third.
        if (top == -1 || top < items.length - 1) {//栈未满
            top++;//栈顶递增
            items[top] = new WeakReference<>(e);//压栈
            re = true;
        }

        return re;
    }

}
