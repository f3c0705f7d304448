/*
 * Process-wide store of LabelSelectEntry records keyed by a type string. getInstance creates it
 * lazily with double-checked locking. Callers store an entry with putSelectItems, read it back
 * with getSelectItems, and drop one key with clear or all of them with clearAll.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储一级标签和二级标签筛选记录的单例类
 */
public class LabelSelectorNew {
    /**
     * volatile makes the instance assigned inside the synchronized block visible to threads doing
     * the first unsynchronized null check.
     */
    public static volatile LabelSelectorNew sInstance;
    private Map<String, LabelSelectEntry> mCacheTypeSelectItems;


    private LabelSelectorNew() {
        this.mCacheTypeSelectItems = new HashMap<>();

    }

    public static LabelSelectorNew getInstance() {
        if (null == sInstance) {
            synchronized (LabelSelectorNew.class) {
                if (null == sInstance) {
                    sInstance = new LabelSelectorNew();
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据key清除数据
     *
     * @param key
     */
    public void clear(String key) {
        // A null or empty key is ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mCacheTypeSelectItems != null && mCacheTypeSelectItems.containsKey(key)) {
            mCacheTypeSelectItems.remove(key);
        }
    }

    /**
     * 清空数据源
     */
    public void clearAll() {
        if (null != mCacheTypeSelectItems && !mCacheTypeSelectItems.isEmpty()) {
            mCacheTypeSelectItems.clear();
        }
    }

    /**
     * 根据key取出当前缓存的对象
     *
     * @param key
     * @return
     */
    public LabelSelectEntry getSelectItems(String key) {
        // Returns null for an empty key, for an unknown key, or when the map was null, in which
        // case a new map is created here. A found entry is the stored object itself, so editing it
        // changes the cached selection.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (mCacheTypeSelectItems == null) {
            mCacheTypeSelectItems = new HashMap<>();
            return null;
        }
        LabelSelectEntry selectItems = null;
        if (mCacheTypeSelectItems.containsKey(key)) {
            selectItems = mCacheTypeSelectItems.get(key);
        }
        return selectItems;
    }

    /**
     * 以注册类型为key 缓存记录
     *
     * @param itemType    注册的key
     * @param selectItems 一级标签和二级标签的选择记录
     */
    public void putSelectItems(String itemType, LabelSelectEntry selectItems) {
        if (mCacheTypeSelectItems == null) {
            mCacheTypeSelectItems = new HashMap<>();
        }
        // Overwrites any entry already under itemType. The key is not checked here, but
        // getSelectItems returns null for null or empty keys.
        mCacheTypeSelectItems.put(itemType, selectItems);
    }

}
