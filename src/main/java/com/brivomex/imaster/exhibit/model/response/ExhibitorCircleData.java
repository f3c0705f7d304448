/*
 * Holds one item of server data with text, author, company, booth and media fields, mostly plain
 * strings behind getters and setters, and reports its layout type to a multi-item list adapter
 * through getItemType. getItemType picks text-only, text-with-images or text-with-video from which
 * media URLs are filled in and from PictureHelper.isAvailable(). splitImageUrls turns the
 * comma-joined imgUrl into a list. Like state lives in the nullable iSure field, which isLiked
 * reads and setLiked or setiSure write. The createTime field is reached through two getter and
 * setter pairs that share it.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import app.picker.PictureHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 盛会接口
 * </p>
 */

public class ExhibitorCircleData implements MultiItemEntity {
    /**
     * 纯文字
     */
    public static final int TYPE_TEXT_ONLY = 0;
    /**
     * 文字和图片
     */
    public static final int TYPE_TEXT_AND_IMAGES = 1;
    /**
     * 文字和视频
     */
    public static final int TYPE_TEXT_AND_VIDEO = 2;
    private String commercialDistrictId;
    private String exhibitionId;
    private String title;
    private String businessType;
    private String content;
    private int likeTotal;
    /**
     * Nullable like flag. Only the value 1 counts as liked in isLiked, so null, 0 or any other
     * number all read as not liked.
     */
    private Integer iSure;
    /**
     * The annotation fixes the JSON key for Gson to imgUrl. The value may hold several URLs joined
     * by commas, and both getItemType and splitImageUrls read it.
     */
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("sendSubjectHead")
    private String sendSubjectHead;
    private String operateSubjectId;
    private String headPortrait;
    private String createTime;
    private String commercialName;
    private String imUserName;
    private String companyName;
    private String emberId;
    private String emberName;
    private String emberUrl;
    private String userAccountId;
    private String atrIntro;
    private String atrIntroEn;
    private String previewImageUrl;
    private String videoUrl;
    private String translate;
    private int commentNum;
    /**
     * Filled from the JSON key data. getData and setData expose it unchanged, so it may be null
     * when the key is absent.
     */
    @SerializedName("data")
    private List<ExhibitorCircleComment> data;
    private RecordsBean live;
    /**
     * Read through isLiveState, whose own comment defines true as live and false as replay.
     */
    private boolean liveState;
    private String commercialEName;
    private String publishType;

    private String liveId;
    private String bthCode;
    private String operateSubjectType;
    private String companyEName;
    /**
     * Stored and returned as given. Nothing in this class reads it, and it is separate from
     * likeTotal and iSure.
     */
    private List<String> likes;

    /**
     * 是否是直播
     *
     * @return true 直播 反之 回看
     */
    public boolean isLiveState() {
        return liveState;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }

    public List<String> getLikes() {
        return likes;
    }

    public void setLikes(List<String> likes) {
        this.likes = likes;
    }

    public String getCompanyEName() {
        return companyEName;
    }

    public void setCompanyEName(String companyEName) {
        this.companyEName = companyEName;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public RecordsBean getLive() {
        return live;
    }

    public void setLive(RecordsBean live) {
        this.live = live;
    }

    public String getOperateSubjectType() {
        return operateSubjectType;
    }

    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    /**
     * Returns the raw boxed value, which may be null. isLiked gives the boolean view.
     */
    public Integer getiSure() {
        return iSure;
    }

    public void setiSure(Integer iSure) {
        this.iSure = iSure;
    }

    public String getEmberId() {
        return emberId;
    }

    public void setEmberId(String emberId) {
        this.emberId = emberId;
    }

    public String getEmberName() {
        return emberName;
    }

    public void setEmberName(String emberName) {
        this.emberName = emberName;
    }

    public String getEmberUrl() {
        return emberUrl;
    }

    public void setEmberUrl(String emberUrl) {
        this.emberUrl = emberUrl;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public void setAtrIntro(String atrIntro) {
        this.atrIntro = atrIntro;
    }

    public String getAtrIntroEn() {
        return atrIntroEn;
    }

    public void setAtrIntroEn(String atrIntroEn) {
        this.atrIntroEn = atrIntroEn;
    }

    public String getCommercialEName() {
        return commercialEName;
    }

    public void setCommercialEName(String commercialEName) {
        this.commercialEName = commercialEName;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommercialDistrictId() {
        return commercialDistrictId;
    }

    public void setCommercialDistrictId(String commercialDistrictId) {
        this.commercialDistrictId = commercialDistrictId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public boolean isLiked() {
        // Checking null before the == 1 comparison keeps Java from unboxing a null Integer, which
        // would throw a NullPointerException. A missing value reads as not liked.
        return iSure != null && iSure == 1;
    }

    /**
     * Writes the same field as setiSure, boxing the int. setLiked(1) makes isLiked true, and
     * setLiked(0) makes it false.
     */
    public void setLiked(int iSure) {
        this.iSure = iSure;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> splitImageUrls() {
        // TextUtils.isEmpty covers both null and "". Either way a new empty list comes back, never
        // null.
        if (TextUtils.isEmpty(imgUrl)) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        // Splits on every comma with no trimming. "a.jpg,b.jpg" gives [a.jpg, b.jpg],
        // "a.jpg,,b.jpg" gives [a.jpg, "", b.jpg], and a trailing comma adds no empty entry
        // because String.split drops trailing empty strings.
        if (imgUrl.contains(",")) {
            list.addAll(Arrays.asList(imgUrl.split(",")));
        } else {
            // A value with no comma becomes a one-element list. Each call returns a fresh mutable
            // list, so callers may change it without touching imgUrl.
            list.add(imgUrl);
        }
        return list;
    }

    public String getSendSubjectHead() {
        return sendSubjectHead;
    }

    public void setSendSubjectHead(String sendSubjectHead) {
        this.sendSubjectHead = sendSubjectHead;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<ExhibitorCircleComment> getData() {
        return data;
    }

    public void setData(List<ExhibitorCircleComment> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // 功能不可用时不判断TYPE_TEXT_AND_VIDEO
        if (!PictureHelper.isAvailable()) {
            if (!TextUtils.isEmpty(getImgUrl())) {
                return TYPE_TEXT_AND_IMAGES;
            }
            return TYPE_TEXT_ONLY;
        } else {
            // imgUrl takes priority over videoUrl. An item with both "x.jpg" and "v.mp4" is
            // TYPE_TEXT_AND_IMAGES, and video is chosen only when imgUrl is empty and videoUrl is
            // not.
            if (TextUtils.isEmpty(getImgUrl())) {
                if (!TextUtils.isEmpty(getVideoUrl())) {
                    return TYPE_TEXT_AND_VIDEO;
                }
                return TYPE_TEXT_ONLY;
            } else {
                return TYPE_TEXT_AND_IMAGES;
            }
        }
    }

    @Override
    public String toString() {
        // Lists only some fields. likes, live, liveState, likeTotal's companions such as
        // commentNum, and several other fields are left out of the text.
        return "ExhibitorCircleData{" +
                "commercialDistrictId='" + commercialDistrictId + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", title='" + title + '\'' +
                ", businessType='" + businessType + '\'' +
                ", content='" + content + '\'' +
                ", likeTotal=" + likeTotal +
                ", iSure=" + iSure +
                ", imgUrl='" + imgUrl + '\'' +
                ", sendSubjectHead='" + sendSubjectHead + '\'' +
                ", operateSubjectId='" + operateSubjectId + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", createTime='" + createTime + '\'' +
                ", commercialName='" + commercialName + '\'' +
                ", imUserName='" + imUserName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", bthCode='" + bthCode + '\'' +
                ", atrIntro='" + atrIntro + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", translate='" + translate + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Reads the same createTime field as getCreateTime, so both getters always agree.
     */
    public String getAMECreateTime() {
        return createTime;
    }

    /**
     * Overwrites the createTime field shared with setCreateTime.
     */
    public void setAMECreateTime(String createTime) {
        this.createTime = createTime;
    }
}
