/*
 * Abstract presenter for the exhibitor list, covering paged keyword search, tag or attribute
 * filters alone or combined, follow toggling, the guide-status check and request cancellation.
 * Every load method takes the page number first. Implementations report back through the
 * ExhibitorListView given to the constructor, which is passed on to BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.exhibitor;

import android.content.Context;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * 展商列表：关键字搜索、标签/属性筛选、关注
 */
public abstract class ExhibitorPresenter extends BaseListPresenter {

    public ExhibitorPresenter(ExhibitorListView view) {
        super(view);
    }

    public abstract void changeCollectionState(boolean isCollect, String exhibitorId, String id, String collectionId);

    public abstract void searchByKeyword(int page, String key, String sourceAnswers);

    public abstract void filterExhibitors(int page, List<FilterExhibitorData> data, String key);

    public abstract void filterByTags(int page, List<FilterExhibitorData> answerList, String id);

    public abstract void filterByAttribute(int page, String attrTagId, String sourceAnswerId);

    public abstract void filterByTagsAndAttribute(int page, List<FilterExhibitorData> data, String attrTagId, String sourceAnswerId);

    public abstract void cancelRequest();

    public abstract void checkGuideStatus(Context context);
}
