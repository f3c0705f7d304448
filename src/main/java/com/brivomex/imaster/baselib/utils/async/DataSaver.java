package com.brivomex.imaster.baselib.utils.async;

/**
 * 异步存贮结果
 */
public interface DataSaver<T> {

    /**
     * 保存的结果
     */
    T saveData();
}
