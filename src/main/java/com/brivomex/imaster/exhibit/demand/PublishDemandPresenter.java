/*
 * Contract for sending a new demand, with two overloads that carry the same form fields. One takes
 * a list of recipient actors plus tag conditions. The other takes only the tag conditions.
 */
package com.brivomex.imaster.exhibit.demand;

import com.brivomex.imaster.baselib.base.Presenter;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * 发布需求：观众发给选中的展商（actors），展商按标签条件（questionList）发布
 */
public interface PublishDemandPresenter extends Presenter {

    void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType,
                       String imgUrl, List<PublishDemandV2Actor> actors, String videoUrl, String previewImageUrl,
                       String publishType, List<FilterExhibitorData> questionList);

    /**
     * Same fields without actors; note questionList sits in the slot the first overload uses for
     * actors.
     */
    void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType,
                       String imgUrl, List<FilterExhibitorData> questionList, String videoUrl, String previewImageUrl,
                       String publishType);
}
