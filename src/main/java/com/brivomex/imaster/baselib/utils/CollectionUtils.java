/*
 * Null-safe collection helpers: isEmpty treats null as empty, and removeNulls deletes null
 * elements in place, which checkItems, ensureNotNull, normalize and validate also do. Removal
 * changes the passed collection, so that collection must allow removal.
 */
package com.brivomex.imaster.baselib.utils;

import java.util.Collection;
import java.util.Iterator;

/**
 * 集合处理工具类
 */
public class CollectionUtils {

    /**
     * 是否为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 移除集合中的 null 元素（交给 Adapter 之前）
     */
    public static void removeNulls(Collection<?> collection) {
        // The contains(null) check lets a collection with no nulls return before any iteration,
        // and null input is ignored.
        if (collection == null || !collection.contains(null)) {
            return;
        }
        // Removing through the iterator keeps the walk valid while elements are dropped.
        for (Iterator<?> it = collection.iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    public static void checkItems(Collection<?> collection) {
        removeNulls(collection);
    }

    public static void ensureNotNull(Collection<?> collection) {
        removeNulls(collection);
    }

    public static void normalize(Collection<?> collection) {
        removeNulls(collection);
    }

    public static void validate(Collection<?> collection) {
        removeNulls(collection);
    }
}
