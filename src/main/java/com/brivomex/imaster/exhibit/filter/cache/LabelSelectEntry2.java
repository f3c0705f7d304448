/*
 * Holds label selections in two maps: level-one ids grouped by int tab id, and level-two ids keyed
 * by the "tabId-lv1Id" string from makeKey. The setters merge, replace or exclusively select
 * level-one ids, and setSelectorsExclusive also drops the level-two entries of the level-one ids
 * it deselects. The remove methods prune a tab or key once nothing is selected under it. The
 * getters return the live maps, so edits made through them change this entry.
 */
package com.brivomex.imaster.exhibit.filter.cache;

import com.brivomex.imaster.baselib.utils.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 标签筛选，缓存实体
 */

public class LabelSelectEntry2 {

    // 一级标签选择项
    private Map<Integer, Set<Integer>> oneLevelSelectors = new androidx.collection.ArrayMap<>();
    // 二级标签选择项
    private Map<String, Set<Integer>> twoLevelSelectors = new androidx.collection.ArrayMap<>();

    /**
     * Joins the ids with a hyphen; for example, tab 3 and level-one 7 give "3-7". This is the key
     * shape used for twoLevelSelectors.
     */
    public static String makeKey(int tabId, int lv1Id) {
        return String.valueOf(tabId) + "-" + lv1Id;
    }

    /**
     * Adds ids to the tab's existing set instead of replacing it: with {4} stored, calling with
     * (5, 6) leaves {4, 5, 6}. Null or no ids removes the tab's level-one entry, and level-two
     * entries are left alone.
     */
    public void setOneLevelSelectors(int tabId, int... ids) {
        if (ids != null && ids.length > 0) {
            if (oneLevelSelectors.containsKey(tabId)) {
                // 取出原来的
                Set<Integer> oneLvList = oneLevelSelectors.get(tabId);
                // The key may hold a null value, since the map is exposed by getOneLevelSelectors,
                // so a fresh set is created in that case.
                if (oneLvList == null) {
                    oneLvList = new HashSet<>();
                }
                for (int id : ids) {
                    oneLvList.add(id);
                }

                if (oneLevelSelectors.containsKey(tabId)) {
                    oneLevelSelectors.remove(tabId);
                }
                oneLevelSelectors.put(tabId, oneLvList);
            } else {
                Set<Integer> oneLvList = new HashSet<>();
                for (int id : ids) {
                    oneLvList.add(id);
                }
                oneLevelSelectors.put(tabId, oneLvList);
            }
        } else {
            if (oneLevelSelectors.containsKey(tabId)) {
                oneLevelSelectors.remove(tabId);
            }
        }
    }

    public void clear() {
        if (oneLevelSelectors != null) {
            oneLevelSelectors.clear();
        }
        if (twoLevelSelectors != null) {
            twoLevelSelectors.clear();
        }
    }

    @Override
    public String toString() {
        return "LabelSelectEntry{" +
                "mLvOneSelectors=" + oneLevelSelectors +
                ", mLvTwoSelectors=" + twoLevelSelectors +
                '}';
    }

    /**
     * 当选中一级标签时，该类的下的所有标签都不会选中，二级标签都会被清除
     */
    public void setSelectorsExclusive(int tabId, int... ids) {
        // 选中一个一级标签，之前选中的一级标签都失效

        if (ids != null && ids.length > 0) {
            // The tab already has a selection: its old level-one ids lose their level-two entries,
            // the set is emptied, and only ids[0] is kept. Example: with {5, 6} stored for tab 2,
            // calling (2, 9, 10) removes "2-5" and "2-6" and leaves {9}.
            if (oneLevelSelectors.containsKey(tabId)) {
                // 取出原来的
                Set<Integer> oneLvList = oneLevelSelectors.get(tabId);
                if (oneLvList != null && oneLvList.size() > 0) {
                    for (int id : oneLvList) {
                        String key = makeKey(tabId, id);
                        if (twoLevelSelectors != null) {
                            if (twoLevelSelectors.containsKey(key)) {
                                twoLevelSelectors.remove(key);
                            }
                        }
                    }
                }

                if (oneLvList == null) {
                    oneLvList = new HashSet<>();
                } else {
                    // The set is cleared in place, so any reference obtained earlier from
                    // getOneLevelSelectors sees the change.
                    oneLvList.clear();
                }

                oneLvList.add(ids[0]);

                if (oneLevelSelectors.containsKey(tabId)) {
                    oneLevelSelectors.remove(tabId);
                }
                oneLevelSelectors.put(tabId, oneLvList);
            } else {
                // The tab has no previous selection: every id passed is stored, not only the
                // first, and no level-two keys are touched.
                Set<Integer> oneLvList = new HashSet<>();
                for (int id : ids) {
                    oneLvList.add(id);
                }
                if (oneLevelSelectors.containsKey(tabId)) {
                    oneLevelSelectors.remove(tabId);
                }
                oneLevelSelectors.put(tabId, oneLvList);
            }
        } else {
            // Null or no ids drops the tab's level-one set, but its level-two keys stay.
            if (oneLevelSelectors.containsKey(tabId)) {
                oneLevelSelectors.remove(tabId);
            }
        }
    }

    /**
     * Stores the caller's set itself, so later changes made through setOneLevelSelectors or
     * removeSelector also alter that set. A null or empty set clears the tab.
     */
    public void putOneLevelSelectors(int tabId, Set<Integer> levelOneLab) {
        if (levelOneLab != null && levelOneLab.size() > 0) {
            if (oneLevelSelectors != null) {
                oneLevelSelectors.put(tabId, levelOneLab);
            }
        } else {
            if (oneLevelSelectors.containsKey(tabId)) {
                oneLevelSelectors.remove(tabId);
            }
        }
    }

    /**
     * Deletes lv1Id from the tab's set, then drops the tab key if CollectionUtils.isEmpty reports
     * the set empty. Level-two entries under makeKey(tabId, lv1Id) remain; see
     * removeSelectorEntry.
     */
    public void removeSelector(int tabId, int lv1Id) {
        if (oneLevelSelectors == null) return;
        if (oneLevelSelectors.containsKey(tabId)) {
            Set<Integer> list = oneLevelSelectors.get(tabId);
            if (list != null && list.size() > 0) {
                Iterator<Integer> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int i = iterator.next();
                    if (i == lv1Id) {
                        iterator.remove();
                    }
                }
            }
            if (CollectionUtils.isEmpty(list)) {
                oneLevelSelectors.remove(tabId);
            } else {
                oneLevelSelectors.put(tabId, list);
            }

        }
    }

    public Map<String, Set<Integer>> getTwoLevelSelectors() {
        if (twoLevelSelectors == null) {
            return new HashMap<>();
        }
        return twoLevelSelectors;
    }

    /**
     * Follows the same rule as level one: a non-empty set is stored by reference, and null or
     * empty removes the key.
     */
    public void putTwoLevelSelectors(String key, Set<Integer> selectors) {
        if (selectors != null && selectors.size() > 0) {
            if (twoLevelSelectors != null) {
                twoLevelSelectors.put(key, selectors);
            }
        } else {
            if (twoLevelSelectors != null && twoLevelSelectors.containsKey(key)) {
                twoLevelSelectors.remove(key);
            }
        }
    }

    public void removeTwoLevelSelector(String key) {
        if (twoLevelSelectors == null) return;
        if (twoLevelSelectors.containsKey(key)) {
            twoLevelSelectors.remove(key);
        }
    }

    /**
     * Removes the level-two set for this tab and level-one pair. The Integer arguments are unboxed
     * for makeKey, so a null argument throws NullPointerException.
     */
    public void removeSelectorEntry(Integer tabId, Integer mLevelOneId) {
        removeTwoLevelSelector(makeKey(tabId, mLevelOneId));
    }

    public Map<Integer, Set<Integer>> getOneLevelSelectors() {
        if (oneLevelSelectors == null) {
            return new HashMap<>();
        } else {
            return oneLevelSelectors;
        }
    }
}
