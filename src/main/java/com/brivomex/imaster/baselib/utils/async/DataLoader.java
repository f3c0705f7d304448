package com.brivomex.imaster.baselib.utils.async;

/**
 * 异步读取数据
 */
public interface DataLoader<T> {
    /**
     * 加载数据
     */
    T loadData();
}
