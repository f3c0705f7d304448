/*
 * Payload for publishing a demand post through the first-version exhibitor-circle publish command.
 * Callers fill every field through setters, and no field is checked or defaulted here. publishType
 * is meant to take one of the three PUBLISH_TYPE constants. Each field marked @Expose is
 * serialized as it is stored.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PublishDemandRequest extends ExhIdRequest {
    /**
     * Lowercase values for publishType, passed in by callers through setPublishType.
     */
    public static final String PUBLISH_TYPE_TEXT = "text";
    public static final String PUBLISH_TYPE_IMAGE = "image";
    public static final String PUBLISH_TYPE_VIDEO = "video";

    @Expose
    private String businessType;
    @Expose
    private String content;
    /**
     * Actor entries, each with an id and atrName, serialized under the key data.
     */
    @Expose
    private List<PublishDemandV2Actor> data;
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

    @Expose
    private String title;
    @Expose
    private String videoUrl;

    public String getBusinessType() {
        return businessType;
    }

    /**
     * First-version command; PublishDemandV2Request sends the V2 command instead.
     */
    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_PUBLISH;
    }

    public String getContent() {
        return content;
    }

    public List<PublishDemandV2Actor> getData() {
        return data;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear in the request.
     */
    public void setData(List<PublishDemandV2Actor> data) {
        this.data = data;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    /**
     * Accepts any string; nothing limits it to the PUBLISH_TYPE constants.
     */
    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
