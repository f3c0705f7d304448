package com.brivomex.imaster.baselib.utils;

import java.util.Collection;

/**
 * 列表数据在交给 Adapter 前的整理：去掉 null 项
 */
public class ListDataUtils {

    public static void prepare(Collection<?> data) {
        CollectionUtils.removeNulls(data);
    }
}
