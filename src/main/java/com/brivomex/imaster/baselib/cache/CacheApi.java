package com.brivomex.imaster.baselib.cache;

/**
 * 缓存的接口
 */
public interface CacheApi {
}
