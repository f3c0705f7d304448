/*
 * Delegates to CollectionUtils: null counts as empty, and null elements are removed in place.
 */
package com.brivomex.imaster.baselib.utils;

import java.util.Collection;

/**
 * 列表工具
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return CollectionUtils.isEmpty(list);
    }

    public static void removeNull(Collection<?> list) {
        CollectionUtils.removeNulls(list);
    }
}
