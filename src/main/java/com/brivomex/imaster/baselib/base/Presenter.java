package com.brivomex.imaster.baselib.base;

/**
 * MVP 基类 Presenter 接口
 */
public interface Presenter {

    /**
     * No-op default, so implementers override it only when needed.
     */
    public default void start() {
    }
}
