package com.brivomex.imaster.baselib;

/**
 * 颜色资源 id 常量
 */
public final class ColorIds {
    public static final int base_bg_tvColor = 2131099648;
}
