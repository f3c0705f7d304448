/*
 * Holds fixed int view identifiers as compile-time constants, so code that reads them gets the
 * values inlined and must be recompiled whenever one changes.
 */
package com.brivomex.imaster.baselib;

/**
 * 控件 id 常量
 */
public final class ViewIds {
    /**
     * The three subtitle ids take consecutive values.
     */
    public static final int ef_tv_base_subtitle_action = 2131296640;
    public static final int ef_tv_base_subtitle_name = 2131296641;
    public static final int ef_tv_base_subtitle_tips = 2131296642;
    public static final int iv_none_data_logo = 2131297014;
    public static final int ll_none_data_root = 2131297243;
    public static final int pb_empty_loading = 2131297433;
    public static final int tv_email_content = 2131297914;
    public static final int tv_none_data_tips = 2131298164;
}
