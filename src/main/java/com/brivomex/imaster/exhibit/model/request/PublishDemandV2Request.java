/*
 * Payload for the V2 demand publish command. It carries the V1 fields plus actorList, a
 * questionList of filter answers, and a tag list serialized under the key data. getData and
 * setData read and write actorList, not the data field. The tag list can only be written, through
 * setTagDataData. operateSubjectId has no @Expose, so a Gson serializer that requires the
 * annotation leaves it out.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PublishDemandV2Request extends ExhIdRequest {
    public static final String PUBLISH_TYPE_TEXT = "text";
    public static final String PUBLISH_TYPE_IMAGE = "image";
    public static final String PUBLISH_TYPE_VIDEO = "video";

    /**
     * Serialized under the key actorList; getData and setData also read and write it.
     */
    @Expose
    private List<PublishDemandV2Actor> actorList;
    @Expose
    private String businessType;
    @Expose
    private String content;
    @Expose
    private String imgUrl;
    @Expose
    private String operateSubjectType;
    @Expose
    private String previewImageUrl;

    /**
     * TEXT 文字 deman , IMAGE 图片demand ,VIDEO 视频demand
     */
    @Expose
    private String publishType;

    /**
     * Filter answers, stored as given; a null list stays null here.
     */
    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private String title;
    @Expose
    private String videoUrl;

    /**
     * Tag list serialized under the key data. Despite that key, getData does not return this
     * field.
     */
    @Expose
    private List<TagData> data;
    /**
     * 发布用户的id
     */
    private String operateSubjectId;

    public List<PublishDemandV2Actor> getActorList() {
        return actorList;
    }

    public String getBusinessType() {
        return businessType;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_PUBLISH_V2;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns actorList, the same list as getActorList, not the tag list.
     */
    public List<PublishDemandV2Actor> getData() {
        return actorList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public String getOperateSubjectType() {
        return operateSubjectType;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getPublishType() {
        return publishType;
    }

    public List<FilterExhibitorData> getQuestionList() {
        return questionList;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActorList(List<PublishDemandV2Actor> actorList) {
        this.actorList = actorList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Overwrites actorList, the same as setActorList; it never touches the tag list under the key
     * data.
     */
    public void setData(List<PublishDemandV2Actor> actorList) {
        this.actorList = actorList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }

    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    /**
     * The only way to set the tag list; there is no matching getter.
     */
    public void setTagDataData(List<TagData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
