/*
 * Describes one post in a feed list: its author's portrait, role and company, its text, like and
 * comment counts, review state and attached media. As a MultiItemEntity it tells a list adapter
 * which layout to use through getItemType. That method checks for images first, then a video, and
 * otherwise falls back to text only. Images arrive as one comma-separated string, which
 * getSenderPicUrls splits into a fresh list on each call. The review-state helpers compare
 * verifyState with the three state constants.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页-商圈
 */

public class BusinessCircleData implements MultiItemEntity, Serializable {

    /**
     * atrIntro : string
     * atrIntroEn : string
     * bthCode : string
     * businessType : string
     * commentNum : 0
     * commercialDistrictId : string
     * commercialEName : string
     * commercialName : string
     * companyEName : string
     * companyName : string
     * content : string
     * createTime : string
     * exhibitionId : string
     * headPortrait : string
     * iSure : 0
     * imUserName : string
     * likeTotal : 0
     * operateSubjectId : string
     * publishType : ATR
     * title : string
     */

    // 发表人职位
    private String atrIntro;
    private String atrIntroEn;
    private String bthCode;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * Comment and like totals are plain ints set as given. They are not derived from any list
     * here, so likeTotal need not equal the size of likes.
     */
    private int commentNum;
    /**
     * 商机ID
     */
    private String commercialDistrictId;
    /**
     * 参展商英文名称
     */
    private String commercialEName;
    /**
     * 参展商中文名称
     */
    private String commercialName;
    // 发表人公司
    private String companyEName;
    private String companyName;
    private String content;
    private String createTime;
    private String exhibitionId;
    // 发表者头像
    private String headPortrait;
    /**
     * 0:未赞过
     */
    private int iSure;
    // 对应聊天ID
    private String imUserName;
    private int likeTotal;
    /**
     * 点赞列表ID
     */
    private List<String> likes;
    /**
     * 操作人员ID
     */
    private String operateSubjectId;
    /**
     * 运营账号类型
     */
    private String operateSubjectType;
    /**
     * 发布类型：ATR
     */
    private String publishType;
    private String title;
    // 审核内容
    private String verifyContent;
    // 校验状态
    private String verifyState;
    // 图片，多张以逗号分隔
    private String imgUrl;
    // 视频
    private String videoUrl;
    // 视频封面
    private String previewImageUrl;

    // 审核状态
    public static final String VERIFY_STATE_ONLINE = "ONLINE";
    /**
     * These three values are the only ones the state checks recognise; any other verifyState, or
     * null, makes isOnline, isOffline and isPending all return false.
     */
    public static final String VERIFY_STATE_PENDING = "PENDING";
    public static final String VERIFY_STATE_OFFLINE = "OFFLINE";

    /**
     * Layout types returned by getItemType; an adapter using this entity needs a layout for each
     * of the three values.
     */
    public static final int TYPE_TEXT_ONLY = 0;
    public static final int TYPE_TEXT_AND_IMAGES = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Images take priority over video: with imgUrl "a.jpg" and a non-empty videoUrl the result is
     * TYPE_TEXT_AND_IMAGES. The video is chosen only when no image name survives splitting.
     */
    @Override
    public int getItemType() {
        // getSenderPicUrls never returns null and builds a new list on every call, so this line
        // splits imgUrl twice. An imgUrl of "," splits to an empty array, so it falls through to
        // the video or text-only case.
        if (getSenderPicUrls() != null && getSenderPicUrls().size() > 0) {
            return TYPE_TEXT_AND_IMAGES;
        } else if (!TextUtils.isEmpty(videoUrl)) {
            return TYPE_VIDEO;
        }
        return TYPE_TEXT_ONLY;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public String getAtrIntroEn() {
        return atrIntroEn;
    }

    public String getBthCode() {
        return bthCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommercialDistrictId() {
        return commercialDistrictId;
    }

    public String getCommercialEName() {
        return commercialEName;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public String getCompanyEName() {
        return companyEName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * getISure and getiSure below read the same field, as do both setters, so a write through
     * either pair is seen by the other.
     */
    public int getISure() {
        return iSure;
    }

    public String getImUserName() {
        return imUserName;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    /**
     * List of like ids as given; no method here checks it against iSure or likeTotal.
     */
    public List<String> getLikes() {
        return likes;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public String getOperateSubjectType() {
        return operateSubjectType;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public void setAtrIntro(String atrIntro) {
        this.atrIntro = atrIntro;
    }

    public void setAtrIntroEn(String atrIntroEn) {
        this.atrIntroEn = atrIntroEn;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommercialDistrictId(String commercialDistrictId) {
        this.commercialDistrictId = commercialDistrictId;
    }

    public void setCommercialEName(String commercialEName) {
        this.commercialEName = commercialEName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public void setCompanyEName(String companyEName) {
        this.companyEName = companyEName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setISure(int iSure) {
        this.iSure = iSure;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setLikes(List<String> likes) {
        this.likes = likes;
    }

    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }

    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public int getiSure() {
        return iSure;
    }

    public void setiSure(int iSure) {
        this.iSure = iSure;
    }

    /**
     * Raw comma-separated image string; getSenderPicUrls gives the split list.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * A non-empty video url only decides the item type when imgUrl yields no images.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 获取图片列表
     */
    public ArrayList<String> getSenderPicUrls() {
        // Builds a new list on each call, so edits to the returned list never reach imgUrl; a null
        // or empty imgUrl gives an empty list.
        ArrayList<String> senderPicUrls;
        if (TextUtils.isEmpty(imgUrl)) {
            senderPicUrls = new ArrayList<>();
        } else {
            senderPicUrls = new ArrayList<>();
            // The contains check only skips the split, since splitting a string without commas
            // would give the same one-element list. Parts are not trimmed, and String.split drops
            // trailing empty parts: "a, b," gives ["a", " b"], while "a,,b" keeps an empty middle
            // entry.
            if (imgUrl.contains(",")) {
                String[] urls = imgUrl.split(",");
                for (int i = 0; i < urls.length; i++) {
                    senderPicUrls.add(urls[i]);
                }
            } else {
                senderPicUrls.add(imgUrl);
            }
        }
        return senderPicUrls;
    }

    /**
     * 当前状态是否是上线状态
     */
    public boolean isOnline() {
        // TextUtils.equals is null-safe, so a null verifyState just returns false here and in the
        // two checks below.
        if (TextUtils.equals(verifyState, VERIFY_STATE_ONLINE)) {
            return true;
        }
        return false;
    }

    /**
     * 当前状态是否是下线状态
     */
    public boolean isOffline() {
        if (TextUtils.equals(verifyState, VERIFY_STATE_OFFLINE)) {
            return true;
        }
        return false;
    }

    /**
     * 当前状态是否是待审核状态
     */
    public boolean isPending() {
        if (TextUtils.equals(verifyState, VERIFY_STATE_PENDING)) {
            return true;
        }
        return false;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }
}
