package com.brivomex.imaster.exhibit.utils;

/**
 * 列表工具：即 {@link CollectionUtils}
 */
public class ListUtils extends CollectionUtils {
}
