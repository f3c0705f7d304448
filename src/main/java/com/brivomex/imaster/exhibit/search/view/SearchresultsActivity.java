/*
 * Shows search results as two tabs in one screen, and each tab hosts a child activity started with
 * the dataType and filterCode extras this screen received. onCreate binds views, picks the toolbar
 * and tab titles by the app language, styles the header and then builds the tabs. That order
 * matters because tab setup reads those titles and extras. A tab change records the new tag and
 * restyles the tab strip and underline, and the filter button uses that recorded tag to open the
 * matching filter.
 */
package com.brivomex.imaster.exhibit.search.view;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.exhibit.view.activity.FilterExhibitActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.manager.CollectManager;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 搜索结果页
 */
public class SearchresultsActivity extends ActivityGroup {

    String exhibitTabTitle;
    String exhibitorTabTitle;
    @BindView(R.id.back_im)
    FrameLayout backIm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.alayout)
    AutoRelativeLayout alayout;
    @BindView(R.id.line_0)
    View mLineLeft;
    @BindView(R.id.line_1)
    View mLineRight;
    private TabHost tabHost;
    /**
     * Starts as the exhibitor tag because initTabs makes that tab current; the filter button
     * relies on this value matching the visible tab.
     */
    private String currentTabTag = "tab_exhibitor";
    private TextView titleView;
    private ImageView iconView;
    @BindString(R.string.tool_bar_search_result)
    String toolbarsearchresult;

    private String filterCode;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    private int dataType;

    private void initTabs() {

        tabHost = (TabHost) findViewById(R.id.tabhost);
        // The local activity manager must be passed in before adding tabs whose content is an
        // Intent, or TabHost cannot start the child activities.
        tabHost.setup(getLocalActivityManager());

        // Both children receive identical extras; filterCode is null if the caller did not supply
        // it.
        Intent intent2 = new Intent(this, FilterExhibitorActivity.class);
        intent2.putExtra("dataType", dataType);
        intent2.putExtra("filterCode", filterCode);
        tabHost.addTab(tabHost.newTabSpec("tab_exhibitor").setIndicator(exhibitorTabTitle, null).setContent(intent2));

        Intent intent5 = new Intent(this, FilterExhibitActivity.class);
        intent5.putExtra("dataType", dataType);
        intent5.putExtra("filterCode", filterCode);
        tabHost.addTab(tabHost.newTabSpec("tab_exhibit").setIndicator(exhibitTabTitle, null).setContent(intent5));

        tabHost.setCurrentTabByTag("tab_exhibitor");
        // The listener is attached after the first tab is chosen and styled, so that first
        // selection is styled here directly.
        updateTabStyles(tabHost);
        tabHost.setOnTabChangedListener(new TabChangeListener());

        mLineLeft.setBackgroundColor(ThemeUtils.getThemeColor());
        mLineRight.setBackgroundColor(ThemeUtils.getThemeColor());
    }

    private void initViews() {
        alayout.setBackground(ThemeUtils.getThemeDrawable());
        StatusBarUtils.fitStatusBar(this, alayout);
        StatusBarUtils.setStatusBar(this);
        backIm.setOnClickListener(v -> finish());
        tvTitle.setText(toolbarsearchresult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        ButterKnife.bind(this);

        // These assignments replace the string bound from resources, so the titles follow the app
        // language setting.
        if (isChineseLanguage()) {
            toolbarsearchresult = "搜索结果";
            exhibitorTabTitle = "展商";
            exhibitTabTitle = "展品";
        } else {
            toolbarsearchresult = "Search Results";
            exhibitorTabTitle = "Exhibitors";
            exhibitTabTitle = "Exhibits";
        }
        dataType = getIntent().getIntExtra("dataType", 0);
        filterCode = getIntent().getStringExtra("filterCode");
        initViews();
        initTabs();
    }

    @OnClick(R.id.tv_search_result_filter)
    public void onViewClicked() {
        // The exhibitor tab opens its filter through openFilterPage; any other tag, meaning the
        // exhibit tab, calls openFilter on the exhibit filter.
        if (TextUtils.equals(currentTabTag, "tab_exhibitor")) {
            CollectManager.getInstance().getExhibitorFilter().openFilterPage();
        } else {
            CollectManager.getInstance().getExhibitFilter().openFilter();
        }
    }

    /**
     * The underline line_0 shows for tab index 0, and line_1 shows for any other index.
     */
    private void updateTabStyles(TabHost tabHost) {


        if (this.tabHost.getCurrentTab() == 0) {
            mLineLeft.setVisibility(View.VISIBLE);
            mLineRight.setVisibility(View.INVISIBLE);
        } else {
            mLineLeft.setVisibility(View.INVISIBLE);
            mLineRight.setVisibility(View.VISIBLE);
        }
        // Each indicator gets a fixed 130 pixel height, 16sp text kept in its own case, and a
        // white background. The current tab's title takes the theme color and its icon takes the
        // theme drawable. Other tabs get the fixed hex color and no icon background.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            titleView = (TextView) view.findViewById(android.R.id.title);
            iconView = (ImageView) view.findViewById(android.R.id.icon);
            view.getLayoutParams().height = 130;
            titleView.setTextSize(16);
            titleView.setTransformationMethod(null);
            view.setBackgroundColor(ContextCompat.getColor(App.getInstance(), com.lzy.imagepicker.R.color.white));

            if (tabHost.getCurrentTab() == i) {
                titleView.setTextColor(ThemeUtils.getThemeColor());
                iconView.setBackground(ThemeUtils.getThemeDrawable());
            } else {
                titleView.setTextColor(Color.parseColor("#6E7580"));
                iconView.setBackground(null);
            }
        }
    }

    public boolean isChineseLanguage() {
        // True only when the language utility reports 1.
        return LanguageUtils.getLanguage(this) == 1 ? true : false;
    }

    class TabChangeListener implements TabHost.OnTabChangeListener {

        @Override
        public void onTabChanged(String tabId) {
            // Storing the tag keeps onViewClicked routed to the tab now shown.
            currentTabTag = tabId;
            tabHost.setCurrentTabByTag(tabId);
            LogUtils.log("tabid " + tabId);
            LogUtils.log("curreny after: " + tabHost.getCurrentTabTag());
            updateTabStyles(tabHost);
        }

    }

}
