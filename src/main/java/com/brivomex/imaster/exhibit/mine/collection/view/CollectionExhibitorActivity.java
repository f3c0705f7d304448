/*
 * Shows the "my collection" screen as two tab pages, exhibitors at index 0 and exhibits at index
 * 1, stacked in one container and switched by hiding and showing fragments. It also routes
 * filtering for the pages. A page's filter button calls startFilter, which opens the filter screen
 * with a page id chosen by the current tab. The result comes back in onActivityResult and goes to
 * every listener registered through addFilterListener, tagged by tab, so each page acts only on
 * its own tag.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的收藏
 * 展商、
 * 展品
 */
public class CollectionExhibitorActivity extends EFBaseActivity {

    /**
     * Container for the tab pages. Its id marks fragments to drop on recreation and is the target
     * of every add.
     */
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tab_collection)
    EFTab mTab;
    @BindString(R.string.search_type_exhibitors)
    String mStrExhibitor;
    @BindString(R.string.search_type_exhibits)
    String mStrExhibit;
    @BindString(R.string.text_active_title)
    String mStrActive;

    @BindString(R.string.mine_item_collection)
    String mTitle;

    /**
     * Page list whose index equals the tab position (0 exhibitor, 1 exhibit), filled in initTab.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Page now shown. It is null until the first switchFragment, which also updates it.
     */
    private Fragment currentFragment;
    /**
     * Last tab clicked. It starts at 0 to match the first page and picks the filter page id and
     * the listener tag.
     */
    private int currentTabIndex;

    /**
     * Receivers of filter results. Being a set, the same listener is held only once.
     */
    private HashSet<FilterActionListener> filterListeners = new HashSet<>();

    /**
     * Ignores null and listeners already present, so a page registering twice still gets each
     * result once.
     */
    public void addFilterListener(FilterActionListener listener) {
        if (listener == null || filterListeners.contains(listener)) {
            return;
        }

        filterListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding must come first, because initView and initTab read the bound views and strings.
        ButterKnife.bind(this);
        initView();
        initTab();
    }

    private void initView() {
        // The navigation icon closes the screen.
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitle, true)
                .setNavigationOnClickListener(v -> finish());
    }

    private void initTab() {
        // After recreation the fragment manager restores old pages into fl_change. Removing them
        // keeps them from sitting under the new instances created below.
        FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_change) {
                cleanup.remove(restored);
            }
        }
        cleanup.commit();
        fragments = new ArrayList<>();
        Fragment fragmentExhibitor = new CollectionExhibitorFragment();
        Fragment fragmentExhibit = new CollectionExhibitFragment();

        fragments.add(fragmentExhibitor);
        fragments.add(fragmentExhibit);

        // Tab 0 starts selected. The labels follow the same order as the fragments list.
        mTab.setTabs(0, ThemeUtils.getThemeColor(), mStrExhibitor, mStrExhibit);
        // On a click the old page is hidden and the new one shown, and the index is recorded. Then
        // the new page's filter list is cleared, so its next load is unfiltered.
        mTab.setOnItemClickListener(((view, position) -> {
            Fragment from = currentFragment;
            Fragment to = getFragment(position);
            switchFragment(from, to);
            currentTabIndex = position;
            // 重置切换后当前页的筛选条件
            if (currentFragment instanceof CollectionExhibitorFragment) {
                ((CollectionExhibitorFragment) currentFragment).resetFilter();
            } else if (currentFragment instanceof CollectionExhibitFragment) {
                ((CollectionExhibitFragment) currentFragment).resetFilter();
            }
        }));

        // currentFragment is still null here, so nothing is hidden and the exhibitor page is
        // added.
        switchFragment(currentFragment, getFragment(0));
    }

    /**
     * No bounds check. Any index other than 0 or 1 throws IndexOutOfBoundsException.
     */
    private Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /**
     * A page not yet added is added to the container on its first visit. Otherwise it is shown
     * again. Hidden pages stay alive, so their loaded lists are kept between tab switches.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (from == to) {
            return;
        }
        // Set before the commit, so the tab click handler sees the new page when it calls
        // resetFilter.
        currentFragment = to;
        if (!to.isAdded()) {
            if (from != null) {
                transaction.hide(from);
            }
            transaction.add(R.id.fl_change, to);
            transaction.commit();
        } else {
            if (from != null) {
                transaction.hide(from);
            }
            transaction.show(to);
            transaction.commit();
        }
    }



    /**
     * Called from a page's filter button. It ignores rapid repeat clicks and silently does nothing
     * without a network. It logs the click with the user's account id, then starts the filter
     * screen with pageId 10 for tab 0 or 11 for tab 1.
     */
    public void startFilter() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ConnectUtils.isNetworkConnected(this)) {
            return;
        }
        Intent filterIntent = new Intent(this, FilterV2Activity.class);
        StatisticsHelper.trackFilterClick(this, UserHelper.getInstance().getUserInfo().getUserAccountId(), "homepage");
        if (currentTabIndex == 1) {
            filterIntent.putExtra("pageId", 11);
        } else if (currentTabIndex == 0) {
            filterIntent.putExtra("pageId", 10);
        } else if (currentTabIndex == 2) {
            filterIntent.putExtra("pageId", 15);
        }

        // Request code 17 must match the check in onActivityResult.
        startActivityForResult(filterIntent, 17);
    }

    /**
     * Handles only an OK result for request 17. The title ("data") and the list ("dataFilter") are
     * sent to every listener, title first and then list, under the current tab's tag. For example,
     * on tab 0 with two filter items, the exhibitor page stores those two items and reloads page 1
     * filtered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            // Defaults to an empty string, so listeners never get a null title.
            String filterTitle = "";
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                filterTitle = data.getStringExtra("data");
            }
            // A fresh list per result. A missing or empty "dataFilter" leaves it empty, which the
            // exhibitor page treats as no filter. The page keeps this very instance, and
            // resetFilter later clears it in place.
            List<FilterExhibitorData> filterExhibitorData = new ArrayList<>();
            if (currentTabIndex == 1) {
                // 展品过滤
                if (data != null && !CollectionUtils.isEmpty(data.getParcelableArrayListExtra(
                        "dataFilter"))) {
                    filterExhibitorData.addAll(data.getParcelableArrayListExtra("dataFilter"));
                }
                for (FilterActionListener listener : filterListeners) {
                    listener.onAction("TAG_INDEX_PRODUCT", R.id.iv_main_tool_filter, filterTitle);
                    listener.onAction("TAG_INDEX_PRODUCT", R.id.iv_main_tool_filter, filterExhibitorData);
                }
            } else if (currentTabIndex == 0) {
                // 展商过滤
                if (data != null && !CollectionUtils.isEmpty(data.getParcelableArrayListExtra(
                        "dataFilter"))) {
                    filterExhibitorData.addAll(data.getParcelableArrayListExtra("dataFilter"));
                }

                for (FilterActionListener listener : filterListeners) {
                    listener.onAction("TAG_INDEX_EXHIBITOR", R.id.iv_main_tool_filter, filterTitle);
                    listener.onAction("TAG_INDEX_EXHIBITOR", R.id.iv_main_tool_filter, filterExhibitorData);
                }
            } else if (currentTabIndex == 2) {
                filterExhibitorData.addAll(data.getParcelableArrayListExtra("filterData"));

                for (FilterActionListener listener : filterListeners) {
                    listener.onAction("TAG_INDEX_VISTOR", R.id.iv_main_tool_filter, filterTitle);
                    listener.onAction("TAG_INDEX_VISTOR", R.id.iv_main_tool_filter, filterExhibitorData);
                }
            }
        }
    }
}
