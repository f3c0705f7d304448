/*
 * Three style resource ids as literal integers, which must agree with the built resource table.
 */
package com.brivomex.imaster.baselib;

/**
 * 样式资源 id 常量
 */
public final class StyleIds {
    public static final int ConfirmDialogStyle = 2131755008;
    public static final int TextAppearance_Design_Tab = 2131755009;
    public static final int Widget_Design_TabLayout = 2131755010;
}
