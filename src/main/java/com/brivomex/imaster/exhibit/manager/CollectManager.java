/*
 * Lazily created process-wide holder with one slot for an exhibitor list listener and one for an
 * exhibit list listener. A search result page uses it to reach the list currently registered and
 * ask it to open its filter page. Each setter overwrites the previous listener, and passing null
 * empties the slot.
 */
package com.brivomex.imaster.exhibit.manager;

/**
 * 搜索结果页与其中展商/展品列表之间的桥：列表登记自己，搜索结果页的筛选按钮打开它的筛选页
 */
public class CollectManager {

    public interface GuideStatusListener {
        void openFilterPage();
    }

    public interface ExhibitFilterListener {
        void openFilter();
    }

    private static volatile CollectManager instance;

    private GuideStatusListener exhibitorFilter;
    private ExhibitFilterListener exhibitFilter;

    public static CollectManager getInstance() {
        if (instance == null) {
            synchronized (CollectManager.class) {
                if (instance == null) {
                    instance = new CollectManager();
                }
            }
        }
        return instance;
    }

    public void addGuideStatusListener(GuideStatusListener listener) {
        exhibitorFilter = listener;
    }

    public GuideStatusListener getExhibitorFilter() {
        return exhibitorFilter;
    }

    public void setExhibitFilter(ExhibitFilterListener listener) {
        exhibitFilter = listener;
    }

    public ExhibitFilterListener getExhibitFilter() {
        return exhibitFilter;
    }
}
