/*
 * Mutable holder of a toolbar button's icon resource, label and click listener. Some setters are
 * alias names that forward to the same field: setIconRes, setTitle, setListener and
 * setClickListener act like their plain counterparts.
 */
package com.brivomex.imaster.baselib.toolbar;

import android.view.View;

/**
 * Toolbar 右侧按钮（图标和/或文字），由 BaseActivity.addRightIcon 添加
 */
public class RightIconAction {

    /**
     * Drawable resource id; it stays 0 when no icon is set.
     */
    private int icon;
    private String text;
    private int textColor;
    private View.OnClickListener onClickListener;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconRes(int icon) {
        setIcon(icon);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        setText(title);
    }

    public int getTextColor() {
        return textColor;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
