/*
 * Fixed integer ids for two drawables, valid only while they match the compiled resources.
 */
package com.brivomex.imaster.baselib;

/**
 * 图片资源 id 常量
 */
public final class DrawableIds {
    public static final int dqwwl_icon = 2131230920;
    public static final int none_data = 2131231433;
}
