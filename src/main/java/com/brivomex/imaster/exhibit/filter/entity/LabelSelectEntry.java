/*
 * Records which filter options are selected, in two maps. The level-one map goes from an int key
 * to a set of selected positions. The level-two map goes from a "parent-child" key built by
 * createLevelTwoTag to a set of positions. The add methods merge or replace sets and drop a key
 * when given no data. resetLvOneData also deletes the level-two records under the previous
 * level-one picks.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import androidx.collection.ArrayMap;

import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 用于存储 筛选弹框被选中的记录实体类
 */
public class LabelSelectEntry {
    private Map<Integer, Set<Integer>> mLvOneSelectors;
    /**
     * Keys come from createLevelTwoTag: parent 2 and child 5 give "2-5".
     */
    private Map<String, Set<Integer>> mLvTwoSelectors;


    public LabelSelectEntry() {
        this.mLvOneSelectors = new ArrayMap<>();
        this.mLvTwoSelectors = new ArrayMap<>();
    }

    /**
     * Keeps the given maps by reference, so changes made through this entry show in the caller's
     * maps and the other way round.
     */
    public LabelSelectEntry(Map<Integer, Set<Integer>> mLvOneSelectors, Map<String, Set<Integer>> mLvTwoSelectors) {
        this.mLvOneSelectors = mLvOneSelectors;
        this.mLvTwoSelectors = mLvTwoSelectors;
    }

    /**
     * 生成二级标签的 key，格式为 "父级-子级"
     *
     * @param parentId
     * @return
     */
    public static String createLevelTwoTag(int parentId, int childId) {
        // The dash keeps keys apart: (12, 3) gives "12-3" while (1, 23) gives "1-23".
        String tagKey = String.valueOf(parentId) + "-" + childId;
        return tagKey;
    }

    /**
     * 添加一级标签数据，可同时添加多个
     *
     * @param key
     * @param itemPosition
     */
    public void addLvOneData(int key, int... itemPosition) {
        // Merges the positions into any existing set, and duplicates collapse because it is a set.
        // For example, key 1 holding {0} followed by addLvOneData(1, 2, 0) leaves {0, 2}. A key
        // mapped to null gets a new set, and passing no positions removes the key.
        if (itemPosition != null && itemPosition.length > 0) {
            if (mLvOneSelectors.containsKey(key)) {
                Set<Integer> vS = mLvOneSelectors.get(key);
                if (vS == null) {
                    vS = new HashSet<>();
                }
                int length = itemPosition.length;
                for (int i = 0; i < length; i++) {
                    int value = itemPosition[i];
                    vS.add(value);
                }
                mLvOneSelectors.put(key, vS);

            } else {
                Set<Integer> vS = new HashSet<>();
                int length = itemPosition.length;
                for (int i = 0; i < length; i++) {
                    int value = itemPosition[i];
                    vS.add(value);
                }
                mLvOneSelectors.put(key, vS);
            }

        } else {
            /*
             * 没有新数据时，移除该 key 的记录
             */
            if (mLvOneSelectors.containsKey(key)) {
                mLvOneSelectors.remove(key);
            }

        }
    }

    /**
     * Unlike the varargs overload, this stores the given set object itself and replaces the
     * previous set without merging. A null or empty set removes the key instead.
     */
    public void addLvOneData(int key, Set<Integer> set) {
        if (set != null && set.size() > 0) {
            if (mLvOneSelectors != null) {
                mLvOneSelectors.put(key, set);
            }
        } else {
            /*
             * 没有新数据时，移除该 key 的记录
             */
            if (mLvOneSelectors.containsKey(key)) {
                mLvOneSelectors.remove(key);
            }
        }
    }

    /**
     * 添加一个二级标签数据
     * <br/>
     * key：由 createLevelTwoTag 生成
     *
     * @param key       二级标签 key
     * @param lvTwoData
     */
    public void addLvTwoData(String key, Set<Integer> lvTwoData) {
        // Replaces any set already stored under the key. A null or empty set removes the key, so
        // no empty level-two record is kept.
        if (lvTwoData != null && lvTwoData.size() > 0) {
            if (mLvTwoSelectors != null) {
                mLvTwoSelectors.put(key, lvTwoData);
            }
        } else {
            /*
             * 没有新数据时，移除该 key 的记录
             */
            if (mLvTwoSelectors != null && mLvTwoSelectors.containsKey(key)) {
                mLvTwoSelectors.remove(key);
            }

        }
    }

    /**
     * Returns the live map, so callers' edits change this entry. A new empty map is returned only
     * when the field is null.
     */
    public Map<Integer, Set<Integer>> getLvOneSelectors() {
        if (mLvOneSelectors == null) {
            return new HashMap<>();
        }
        return mLvOneSelectors;
    }

    public Map<String, Set<Integer>> getLvTwoSelectors() {
        if (mLvTwoSelectors == null) {
            return new HashMap<>();
        }
        return mLvTwoSelectors;
    }

    /**
     * Only checks whether a level-two record exists under "parentId-childId". It returns false
     * when the level-two map is null or empty.
     */
    public boolean isLevelOneSelectHasSubItem(int parentId, int childId) {
        String tagKey = createLevelTwoTag(parentId, childId);
        if (mLvTwoSelectors == null || mLvTwoSelectors.size() == 0) {
            return false;
        }
        return mLvTwoSelectors.containsKey(tagKey);
    }


    /**
     * 移除一级标签
     *
     * @param key
     */

    public void removeLvOneDataByItemPosition(int key) {
        if (null != mLvOneSelectors) {
            if (mLvOneSelectors.containsKey(key)) {
                mLvOneSelectors.remove(key);
            }
        }
    }

    /**
     * 移除一级标签中的单个选项
     *
     * @param key
     */

    public void removeLvOneSingleLabel(int key, int label) {
        // Removes just the value label from the set at key, and drops the key once CollectionUtils
        // reports the set empty. For example, {1, 4} minus 4 leaves {1}, while {4} minus 4 removes
        // the key.
        if (null != mLvOneSelectors) {
            if (mLvOneSelectors.containsKey(key)) {
                Set<Integer> vS = mLvOneSelectors.get(key);
                if (vS != null && vS.size() > 0) {
                    Iterator<Integer> integerIterator = vS.iterator();
                    while (integerIterator.hasNext()) {
                        int value = integerIterator.next();
                        if (value == label) {
                            integerIterator.remove();
                        }
                    }
                }

                if (CollectionUtils.isEmpty(vS)) {
                    mLvOneSelectors.remove(key);
                } else {
                    mLvOneSelectors.put(key, vS);
                }

            }
        }
    }

    public void removeAllData() {
        if (null != mLvOneSelectors) {
            mLvOneSelectors.clear();
        }
        if (null != mLvTwoSelectors) {
            mLvTwoSelectors.clear();
        }

    }


    /**
     * 移除二级标签
     *
     * @param key 由 createLevelTwoTag 生成的二级标签 key
     */
    public void removeLvTwoData(String key) {
        if (null != mLvTwoSelectors) {
            if (mLvTwoSelectors.containsKey(key)) {
                mLvTwoSelectors.remove(key);
            }
        }
    }

    /**
     * 移除二级标签
     */
    public void removeLvTwoData(Integer firstRootId, Integer secondTagId) {
        String lvTwoTagKey = createLevelTwoTag(firstRootId, secondTagId);
        removeLvTwoData(lvTwoTagKey);
    }

    /**
     * 添加一级标签数据，并将之前的相同key值的二级数据删除
     *
     * @param key
     * @param itemPosition
     */
    public void resetLvOneData(int key, int... itemPosition) {


        // If the key already exists, the level-two record for each previously selected position is
        // deleted first, and then only itemPosition[0] is kept. A new key stores every given
        // position. For example, key 2 holding {1, 3} with record "2-1", followed by
        // resetLvOneData(2, 5), removes "2-1" and leaves {5}.
        if (itemPosition != null && itemPosition.length > 0) {
            if (mLvOneSelectors.containsKey(key)) {
                Set<Integer> vS = mLvOneSelectors.get(key);

                if (null != vS && vS.size() > 0) {//清空该一级标签已建立的所有二级标签
                    Iterator integerIterator = vS.iterator();
                    while (integerIterator.hasNext()) {
                        int value = (int) integerIterator.next();
                        String lvTwoKey = createLevelTwoTag(key, value);
                        if (null != mLvTwoSelectors) {
                            if (mLvTwoSelectors.containsKey(lvTwoKey)) {
                                mLvTwoSelectors.remove(lvTwoKey);
                            }
                        }
                    }
                }
                if (vS == null) {
                    vS = new HashSet<Integer>();
                } else {
                    // The old set is cleared in place and reused, so anyone holding a reference to
                    // it also sees it reduced.
                    vS.clear();
                }
                vS.add(itemPosition[0]);

                mLvOneSelectors.put(key, vS);

            } else {//如果不包含key，则直接存入

                Set<Integer> vS = new HashSet<>();
                int length = itemPosition.length;
                for (int i = 0; i < length; i++) {
                    int value = itemPosition[i];
                    vS.add(value);
                }
                mLvOneSelectors.put(key, vS);
            }

        } else {
            /*
             * 没有新数据时，移除该 key 的记录
             */
            if (mLvOneSelectors.containsKey(key)) {
                // With no positions, only the level-one key is removed; its level-two records are
                // left in place.
                mLvOneSelectors.remove(key);
            }

        }
    }

    /**
     * Both setters swap in the caller's map instance as it is, without copying.
     */
    public void setmLvOneSelectors(Map<Integer, Set<Integer>> mLvOneSelectors) {
        this.mLvOneSelectors = mLvOneSelectors;
    }

    public void setmLvTwoSelectors(Map<String, Set<Integer>> mLvTwoSelectors) {
        this.mLvTwoSelectors = mLvTwoSelectors;
    }

    @SuppressWarnings("all")
    @Override
    public String toString() {
        return "LabelSelectEntry{" +
                "mLvOneSelectors=" + mLvOneSelectors +
                ", mLvTwoSelectors=" + mLvTwoSelectors +
                '}';
    }
}
