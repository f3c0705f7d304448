/*
 * Builds a filter bar: a row of text tabs above a container holding one popup view per tab, with
 * at most one popup shown. setDropDownMenu fills both, a tab click goes to switchMenu, which opens
 * that tab's popup or closes it through closeMenu when already open, and the DropListener hears
 * each open and close. Tabs and dividers share one row, so mCurrentTabPosition is a child index
 * there and popups sit at half that index.
 */
package com.brivomex.imaster.exhibit.widget.drop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选下拉菜单：顶部一排标签，点击标签展开对应的弹出View，再次点击或 closeMenu 收起
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Child 0 of this layout: tab TextViews alternating with 1px dividers, so tab k is at child
     * index 2k.
     */
    private LinearLayout mTabMenuView;
    /**
     * Child 1: the popups in tab order; it is GONE whenever no menu is open.
     */
    private FrameLayout mPopupMenuViews;
    /** 当前展开的标签在标签栏中的位置，-1 为收起 */
    private int mCurrentTabPosition = -1;
    private int mSelectedColor = 0xff890c85;
    private int mUnselectedColor = 0xff111111;
    private DropListener mDropListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        addView(mTabMenuView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPopupMenuViews = new FrameLayout(context);
        mPopupMenuViews.setVisibility(GONE);
        addView(mPopupMenuViews, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    public void setOnDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // Each tab needs exactly one popup; a size mismatch throws before any view is removed.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // Old tabs and popups are cleared first, so a second call replaces the menu instead of
        // appending to it.
        mTabMenuView.removeAllViews();
        mPopupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            mPopupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(List<String> tabTexts, int i) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(0, 24, 0, 24);
        tab.setTextColor(mUnselectedColor);
        tab.setText(tabTexts.get(i));
        tab.setOnClickListener(v -> switchMenu(tab));
        mTabMenuView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        // A divider follows every tab but the last, so three tabs give the children tab, divider,
        // tab, divider, tab.
        if (i < tabTexts.size() - 1) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            mTabMenuView.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 改变当前展开（或最后一次展开）的标签文字
     */
    public void setTabText(String text) {
        // When no menu is open this writes the first tab, child 0, because closeMenu resets the
        // position to -1.
        int position = mCurrentTabPosition != -1 ? mCurrentTabPosition : 0;
        ((TextView) mTabMenuView.getChildAt(position)).setText(text);
    }

    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }

    public void closeMenu() {
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setTextColor(mUnselectedColor);
            // The child index is halved to reach the popup: the tab at child 2 owns popup 1.
            mPopupMenuViews.getChildAt(mCurrentTabPosition / 2).setVisibility(GONE);
            mPopupMenuViews.setVisibility(GONE);
            // The index is kept before the reset so the listener learns which tab closed.
            int closed = mCurrentTabPosition;
            mCurrentTabPosition = -1;
            if (mDropListener != null) {
                mDropListener.onSelectDropChange(closed, false);
            }
        }
    }

    private void switchMenu(View target) {
        for (int i = 0; i < mTabMenuView.getChildCount(); i = i + 2) {
            TextView tab = (TextView) mTabMenuView.getChildAt(i);
            View popup = mPopupMenuViews.getChildAt(i / 2);
            if (target == tab) {
                // Clicking the open tab closes it; closeMenu already notifies the listener, so
                // this returns before the open notification below.
                if (mCurrentTabPosition == i) {
                    closeMenu();
                    return;
                }
                mCurrentTabPosition = i;
                mPopupMenuViews.setVisibility(VISIBLE);
                popup.setVisibility(VISIBLE);
                tab.setTextColor(mSelectedColor);
            } else {
                // Every other tab is reset, so opening one tab while another is open switches
                // directly, with no close callback.
                tab.setTextColor(mUnselectedColor);
                popup.setVisibility(GONE);
            }
        }
        if (mDropListener != null) {
            // Reports the child index (2 for the second tab), not the tab's ordinal.
            mDropListener.onSelectDropChange(mCurrentTabPosition, true);
        }
    }
}
