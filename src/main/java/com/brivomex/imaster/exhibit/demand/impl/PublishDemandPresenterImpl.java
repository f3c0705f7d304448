/*
 * Turns the publish form fields into a PublishDemandV2Request and posts it through BaseNewRequest.
 * Success or failure is reported back to the view. The overload without actors delegates to the
 * full one with a null actor list. The view is called straight from the callback with no thread
 * switch in this class.
 */
package com.brivomex.imaster.exhibit.demand.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.demand.PublishDemandPresenter;
import com.brivomex.imaster.exhibit.demand.PublishDemandView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Request;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

public class PublishDemandPresenterImpl implements PublishDemandPresenter {

    private final PublishDemandView view;

    public PublishDemandPresenterImpl(PublishDemandView view) {
        this.view = view;
    }

    @Override
    public void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType,
                              String imgUrl, List<PublishDemandV2Actor> actors, String videoUrl, String previewImageUrl,
                              String publishType, List<FilterExhibitorData> questionList) {
        // Each argument is copied as given, nulls included; no checks are made here.
        PublishDemandV2Request request = new PublishDemandV2Request();
        // exhibitionId is a public field, while the other values go through setters.
        request.exhibitionId = exhibitionId;
        request.setTitle(title);
        request.setBusinessType(businessType);
        request.setContent(content);
        request.setOperateSubjectType(operateSubjectType);
        request.setImgUrl(imgUrl);
        request.setActorList(actors);
        request.setVideoUrl(videoUrl);
        request.setPreviewImageUrl(previewImageUrl);
        request.setPublishType(publishType);
        request.setQuestionList(questionList);
        // The reply is parsed as a plain Object, because only success matters to the caller.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onPublishSuccess();
            }

            // Both failure callbacks lead to onPublishFailed, so the view has a single failure
            // path.
            @Override
            public void onDevFailed(String msg) {
                view.onPublishFailed(msg);
            }

            @Override
            public void onFailed(String errorString) {
                view.onPublishFailed(errorString);
            }
        });
    }

    @Override
    public void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType,
                              String imgUrl, List<FilterExhibitorData> questionList, String videoUrl, String previewImageUrl,
                              String publishType) {
        // Reorders the arguments: questionList moves to the last slot and actors is null.
        publishDemand(exhibitionId, title, businessType, content, operateSubjectType, imgUrl, null, videoUrl,
                previewImageUrl, publishType, questionList);
    }
}
