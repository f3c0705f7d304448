/*
 * Null-safe emptiness check for any collection: a null reference counts as empty, so callers need
 * no separate null test.
 */
package com.brivomex.imaster.exhibit.utils;

import java.util.Collection;

/**
 * 集合处理工具类
 */
public class CollectionUtils {

    /**
     * 是否为空
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

}
