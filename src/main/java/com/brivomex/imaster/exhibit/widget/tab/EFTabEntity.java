/*
 * What a bottom tab needs: a title and two icon strings, one per selection state.
 */
package com.brivomex.imaster.exhibit.widget.tab;

/**
 * 底部 tab 的数据：标题，选中与未选中的字体图标
 */
public interface EFTabEntity {

    String getTabTitle();

    String getTabSelectedIcon();

    String getTabUnselectedIcon();
}
