/*
 * Keeps the fixed bottom-tab table of the main screen, where each tag maps to a Fragment class and
 * a title string resource, held in two insertion-ordered maps that init fills together. Every
 * lookup goes through getTabList, which fills the table on first use, so callers need not call
 * init first. Tab ids are derived from insertion order rather than stored.
 */
package com.brivomex.imaster.exhibit.main.utils;

import androidx.fragment.app.Fragment;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.config.model.ConfigModel;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitRecommendWebFragment;
import com.brivomex.imaster.exhibit.exhibitor.view.fragment.ContactPersonWebFragment;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.MessageNotifyFragment;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.model.FuncEntity;
import com.brivomex.imaster.jingdong.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 首页底部 Tab：tag -> fragment、标题、统计 id
 */
public class Mapper {

    /**
     * LinkedHashMap keeps insertion order, which is both the tab display order and the basis of
     * getTabId.
     */
    private static final Map<String, Class<? extends Fragment>> TAB_FRAGMENTS = new LinkedHashMap<>();
    private static final Map<String, Integer> TAB_TITLES = new LinkedHashMap<>();

    /**
     * 建立底部 tab，顺序即显示顺序：首页、消息、推荐、联系人、我的
     * （app 配置切换时重建；配置中没有 tab 列表，各 tab 固定）
     *
     * @param config app 配置，可为空
     */
    public static synchronized void init(ConfigModel config) {
        // Clearing first makes a repeated init rebuild the same five entries instead of appending.
        TAB_FRAGMENTS.clear();
        TAB_TITLES.clear();
        put(FuncEntity.CLASS_HOME_PAGE, IndexFragment.class, R.string.main_tab_home);
        put(FuncEntity.CLASS_MESSAGE_PAGE, MessageNotifyFragment.class, R.string.main_tab_message);
        put(FuncEntity.CLASS_RECOMMENDATION, ExhibitRecommendWebFragment.class, R.string.tab_recommend_goods);
        put(FuncEntity.CLASS_LINKMAN, ContactPersonWebFragment.class, R.string.tab_concat);
        put(FuncEntity.CLASS_MINE_PAGE, MineFragment.class, R.string.main_tab_mine);
    }

    private static void put(String tag, Class<? extends Fragment> fragment, int title) {
        TAB_FRAGMENTS.put(tag, fragment);
        TAB_TITLES.put(tag, title);
    }

    /**
     * 底部 tab：tag -> fragment 类，按显示顺序
     */
    public static synchronized Map<String, Class<? extends Fragment>> getTabList() {
        if (TAB_FRAGMENTS.isEmpty()) {
            init(null);
        }
        // Callers get a copy, so they cannot change the shared table.
        return new LinkedHashMap<>(TAB_FRAGMENTS);
    }

    /**
     * 新建 tag 对应的 fragment
     */
    public static Fragment getFragmentByTag(String tag) {
        Class<? extends Fragment> clazz = getTabList().get(tag);
        if (clazz == null) {
            return null;
        }
        try {
            // Each call creates a new instance through the no-argument constructor; a class
            // without an accessible one fails here.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create tab fragment " + clazz.getName(), e);
        }
    }

    /**
     * tag 对应的 tab 标题
     */
    public static String getTabTitles(String tag) {
        // Called for its side effect: it fills both maps if they are empty before TAB_TITLES is
        // read.
        getTabList();
        Integer title = TAB_TITLES.get(tag);
        // An unknown tag gives an empty string, not null.
        return title == null ? "" : App.getInstance().getString(title);
    }

    /**
     * tag 对应的 tab 统计 id：从 1 起的显示位置
     */
    public static String getTabId(String tag) {
        // Ids count from 1 in display order: home is 1, message 2, mine 5; an unknown tag gives an
        // empty string.
        int index = 1;
        for (String key : getTabList().keySet()) {
            if (key.equals(tag)) {
                return String.valueOf(index);
            }
            index++;
        }
        return "";
    }
}
