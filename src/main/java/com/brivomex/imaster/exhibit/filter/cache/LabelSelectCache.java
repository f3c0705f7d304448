/*
 * Process-wide store of label-filter selections, one LabelSelectEntry2 per string tab id, reached
 * through the lazily created getInstance singleton and read or written with getEntry and putEntry.
 */
package com.brivomex.imaster.exhibit.filter.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签筛选，缓存
 */

public class LabelSelectCache {

    private Map<String, LabelSelectEntry2> entries;

    public static volatile LabelSelectCache instance = null;

    private LabelSelectCache() {
        entries = new HashMap<>();
    }

    public static LabelSelectCache getInstance() {
        // Checked again under the class lock so that concurrent first calls create only one
        // instance.
        if (instance == null) {
            synchronized (LabelSelectCache.class) {
                if (instance == null) {
                    instance = new LabelSelectCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null or empty id and for an id never stored, so entries put under a null
     * or empty key cannot be read back here.
     */
    public LabelSelectEntry2 getEntry(String mTabId) {
        if (TextUtils.isEmpty(mTabId)) {
            return null;
        }
        if (entries == null) {
            entries = new HashMap<>();
            return null;
        }
        if (entries.containsKey(mTabId)) {
            return entries.get(mTabId);
        }
        return null;
    }

    public void putEntry(String key, LabelSelectEntry2 entry) {
        if (entries == null) {
            entries = new HashMap<>();
        }
        entries.put(key, entry);
    }

}
