/*
 * Two text-size dimension ids as fixed integers, which must match the compiled resources.
 */
package com.brivomex.imaster.baselib;

/**
 * 尺寸资源 id 常量
 */
public final class DimenIds {
    public static final int base_message_tab_title_normal_text_size = 2131165184;
    public static final int base_message_tab_title_select_text_size = 2131165185;
}
