/*
 * Horizontal tab bar built in code from EFTabEntity data: each tab is a FrameLayout with an
 * icon-font glyph over a title and a small MsgView badge near the top. setTabData rebuilds all tab
 * views, and every change of selection, colors or fixed-color tabs goes through updateTabStyles,
 * which repaints each tab from currentTab. Child views are found again by the tags "icon", "title"
 * and "msg", so createTab and the getters must agree on them.
 */
package com.brivomex.imaster.exhibit.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 底部导航：每个 tab 是一个字体图标加标题，可在 tab 右上角显示小红点
 */
public class EFIconFontTabLayout extends LinearLayout {

    /**
     * Parallel to tabViews: entry i is drawn by view i.
     */
    private final List<EFTabEntity> tabEntities = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    /**
     * 选中时不改变颜色的 tab
     */
    private final Set<Integer> fixedColorTabs = new HashSet<>();
    private int currentTab;
    private int textSelectColor = Color.parseColor("#61399c");
    private int textUnselectColor = Color.GRAY;
    private OnTabSelectListener listener;

    public EFIconFontTabLayout(Context context) {
        this(context, null);
    }

    public EFIconFontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        // Before setTabData there are no tab views, so the repaint does nothing and the color is
        // just kept.
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void disableSpecTabColorChange(int position) {
        fixedColorTabs.add(position);
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabData(ArrayList<EFTabEntity> entities) {
        // Null or empty data throws before the current tabs are touched.
        if (entities == null || entities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(entities);
        notifyDataSetChanged();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 选中 position 处的 tab（只改显示，不回调）
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored and the selection stays as it was.
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
    }

    public void showDot(int position) {
        MsgView dot = getMsgView(position);
        if (dot != null) {
            // Clears any text so the badge shows as a bare dot.
            dot.setText("");
            dot.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView dot = getMsgView(position);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    public MsgView getMsgView(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return null;
        }
        return (MsgView) tabViews.get(position).findViewWithTag("msg");
    }

    /**
     * Unlike getMsgView, this getter and getIconView do no range check, so position must be below
     * getTabCount.
     */
    public TextView getTitleView(int position) {
        return (TextView) tabViews.get(position).findViewWithTag("title");
    }

    public IconFontTextView getIconView(int position) {
        return (IconFontTextView) tabViews.get(position).findViewWithTag("icon");
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            View tab = createTab(tabEntities.get(i));
            final int position = i;
            // With no listener a tap selects the tab here; with one, the listener is only told,
            // and the selection changes only if it calls setCurrentTab. A tap on the current tab
            // reports a reselect.
            tab.setOnClickListener(v -> {
                if (listener == null) {
                    setCurrentTab(position);
                } else if (currentTab == position) {
                    listener.onTabReselect(position);
                } else {
                    listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        // Keeps the selection valid when new data has fewer tabs: currentTab 4 with three new tabs
        // falls back to 0.
        if (currentTab >= tabViews.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private View createTab(EFTabEntity entity) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);

        IconFontTextView icon = new IconFontTextView(context);
        icon.setTag("icon");
        icon.setGravity(Gravity.CENTER);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        content.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setTag("title");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setText(entity.getTabTitle());
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        MsgView dot = new MsgView(context);
        dot.setTag("msg");
        dot.setVisibility(GONE);
        int size = dp2px(8);
        // The 8dp dot is centered at the top of the tab, then shifted 14dp right and 4dp down.
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dp2px(14);
        dotParams.topMargin = dp2px(4);
        tab.addView(dot, dotParams);
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == currentTab;
            EFTabEntity entity = tabEntities.get(i);
            IconFontTextView icon = getIconView(i);
            TextView title = getTitleView(i);
            icon.setText(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            // Tabs in fixedColorTabs keep the unselected color even while selected, though their
            // glyph still switches: with tab 2 fixed and selected, it shows its selected glyph in
            // the unselected color.
            int color = fixedColorTabs.contains(i) ? textUnselectColor : (selected ? textSelectColor : textUnselectColor);
            icon.setTextColor(color);
            title.setTextColor(color);
            tabViews.get(i).setSelected(selected);
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 8dp at density 2.75 is 22 plus 0.5, which truncates to 22.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
