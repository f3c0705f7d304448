/*
 * Mirrors the styleable arrays and index constants used with obtainStyledAttributes. Each int[]
 * lists attribute ids, and each Name_attr constant is a position in that array. For example,
 * ThemeView_theme_textColor is 2 and selects the third id of ThemeView.
 */
package com.brivomex.imaster.baselib;

/**
 * 自定义属性 id 常量
 */
public final class StyleableIds {
    public static final int[] AutoTabLayout = {2130771976};
    public static final int AutoTabLayout_auto_textSize_base_width = 0;
    public static final int[] EFTipsView = {2130771973};
    public static final int EFTipsView_ef_tip_content = 0;
    /**
     * The index constants below must follow this array's order: name at 0, right name at 1.
     */
    public static final int[] SubTitle = {2130771974, 2130771975};
    public static final int SubTitle_ef_sub_title_name = 0;
    public static final int SubTitle_ef_sub_title_right_name = 1;
    public static final int[] TabLayout = {2130771989};
    public static final int TabLayout_tabTextAppearance = 0;
    /**
     * Holds the framework android:textSize attribute, as its index constant's name shows, unlike
     * the app attributes above.
     */
    public static final int[] TextAppearance = {16842901};
    public static final int TextAppearance_android_textSize = 0;
    public static final int[] ThemeView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int ThemeView_theme_background = 0;
    public static final int ThemeView_theme_background_stroke = 1;
    public static final int ThemeView_theme_textColor = 2;
    public static final int ThemeView_theme_selector = 3;
    public static final int ThemeView_theme_normalColor = 4;
}
