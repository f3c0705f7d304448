/*
 * Holds the detail view of one post: its text, times, images or video, a comment list, the like
 * list with avatar links and liker names, and answer entries. Derived helpers turn this raw data
 * into view values. They compute the like flag from the boxed iSure, the image list from a
 * comma-separated imgUrl, avatar urls from the like entries, and a detail type that picks video
 * whenever a video url is present. Nested AnswersBean and LikeData types hold the answer and liker
 * records.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-商圈-详情
 */

public class BusinessCircleDetailData {

    /**
     * businessType : string
     * commercialDistrictId : string
     * content : string
     * createTime : string
     * data : []
     * exhibitionId : string
     * headPortrait : string
     * iSure : 0
     * imgUrl : string
     * likeTotal : 0
     * operateSubjectId : string
     * title : title
     */

    private String businessType;
    private String commercialDistrictId;
    private String content;
    private String createTime;
    private String exhibitionId;
    private String headPortrait;
    /**
     * Boxed so an absent value stays null rather than 0. getISure maps null to 0, and isLiked
     * treats only exactly 1 as liked, so a value of 2 gives getISure 2 but isLiked false.
     */
    private Integer iSure;
    private String imgUrl;
    /**
     * A stored count, not computed from likes; getLikeDataSize gives the list's size instead.
     */
    private int likeTotal;
    private String operateSubjectId;
    private String title;
    private List<ExhibitorCircleComment> data;
    private List<LikeData> likes;
    /**
     * 点赞的人
     */
    private List<String> likeNames;
    // 问题答案列表
    private List<AnswersBean> answers;
    private String previewImageUrl;
    // 图片类型
    public static final int TYPE_IMAGE = 2;
    // 视频类型
    public static final int TYPE_VIDEO = 3;

    /**
     * A non-empty value makes getItemType return TYPE_VIDEO (3), otherwise TYPE_IMAGE (2). These
     * codes differ from the list entity's 0, 1 and 2, so the two type schemes cannot be mixed.
     */
    private String videoUrl;

    public String getBusinessType() {
        return businessType;
    }

    public String getCommercialDistrictId() {
        return commercialDistrictId;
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

    public int getISure() {
        return iSure == null ? 0 : iSure;
    }

    /**
     * 是否点过赞
     */
    public boolean isLiked() {
        // The null check comes first because comparing the Integer with 1 unboxes it, which would
        // throw on null.
        return iSure != null && iSure == 1;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 获取图片列表
     */
    public ArrayList<String> getSenderPicUrls() {
        // Same splitting as the list entity: a new list each call, empty for null or empty imgUrl,
        // no trimming, and trailing empty parts dropped by String.split, so "a,b," gives [a, b].
        ArrayList<String> senderPicUrls;
        if (TextUtils.isEmpty(imgUrl)) {
            senderPicUrls = new ArrayList<>();
        } else {
            senderPicUrls = new ArrayList<>();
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

    public int getLikeTotal() {
        return likeTotal;
    }

    public List<LikeData> getLikes() {
        return likes;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public String getTitle() {
        return title;
    }

    public List<ExhibitorCircleComment> getData() {
        return data;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCommercialDistrictId(String commercialDistrictId) {
        this.commercialDistrictId = commercialDistrictId;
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

    /**
     * setISure and setLiked both write iSure; after either, isLiked is true only if the value
     * written was 1.
     */
    public void setISure(int iSure) {
        this.iSure = iSure;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setLikes(List<LikeData> likes) {
        this.likes = likes;
    }

    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(List<ExhibitorCircleComment> data) {
        this.data = data;
    }

    /**
     * Takes the raw int, not a boolean: passing 1 makes isLiked true and any other number makes it
     * false.
     */
    public void setLiked(int like) {
        this.iSure = like;
    }

    /**
     * 获取点赞人员的头像
     */
    public List<String> getSupportAvatarUrls() {
        // Produces one entry per like so positions stay aligned with likes: a null like becomes an
        // empty string, and a like with no logo contributes null. For likes [A with logo "x",
        // null] the result is ["x", ""]. With no likes it returns an empty list, never null.
        List<String> avatarUrls = new ArrayList<>();
        List<LikeData> supportUserList = getLikes();
        if (supportUserList != null && supportUserList.size() > 0) {
            for (int i = 0; i < supportUserList.size(); i++) {
                if (supportUserList.get(i) == null) {
                    avatarUrls.add("");
                } else {
                    avatarUrls.add(supportUserList.get(i).getAtrLogo());
                }
            }
        }
        return avatarUrls;
    }

    /**
     * Counts null entries too, so it matches the length of getSupportAvatarUrls; a null list
     * counts as 0.
     */
    public int getLikeDataSize() {
        if (likes == null) {
            return 0;
        }
        return likes.size();
    }

    public List<String> getLikeNames() {
        return likeNames;
    }

    public void setLikeNames(List<String> likeNames) {
        this.likeNames = likeNames;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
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

    /**
     * 当前详情的类型
     */
    public int getItemType() {
        // Video wins here even when images exist, the reverse of the list entity's order; a post
        // with neither video nor images still reports TYPE_IMAGE.
        if (!TextUtils.isEmpty(videoUrl)) {
            return TYPE_VIDEO;
        }
        return TYPE_IMAGE;
    }

    /**
     * One answer entry; the outer class never reads its fields, and getAnswers hands the list back
     * as stored.
     */
    public static class AnswersBean {

        /**
         * aliasEnName : string
         * aliasName : string
         * enName : string
         * exhibitionId : string
         * id : string
         * leaf : true
         * name : string
         * parentAnswerId : string
         * questionId : string
         * sequence : 0
         * subAnswerList : []
         */

        private String aliasEnName;
        private String aliasName;
        private String enName;
        /**
         * Gson maps the JSON key exhibitionId to the field exhibitionIdX in both directions, so
         * renaming the field keeps the key, but changing the annotation changes it.
         */
        @SerializedName("exhibitionId")
        private String exhibitionIdX;
        private String id;
        private boolean leaf;
        private String name;
        private String parentAnswerId;
        private String questionId;
        private int sequence;
        /**
         * The element type is a wildcard, so callers must cast or inspect each element before use.
         */
        private List<?> subAnswerList;

        public String getAliasEnName() {
            return aliasEnName;
        }

        public void setAliasEnName(String aliasEnName) {
            this.aliasEnName = aliasEnName;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getExhibitionIdX() {
            return exhibitionIdX;
        }

        public void setExhibitionIdX(String exhibitionIdX) {
            this.exhibitionIdX = exhibitionIdX;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isLeaf() {
            return leaf;
        }

        public void setLeaf(boolean leaf) {
            this.leaf = leaf;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentAnswerId() {
            return parentAnswerId;
        }

        public void setParentAnswerId(String parentAnswerId) {
            this.parentAnswerId = parentAnswerId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public List<?> getSubAnswerList() {
            return subAnswerList;
        }

        public void setSubAnswerList(List<?> subAnswerList) {
            this.subAnswerList = subAnswerList;
        }
    }

    /**
     * Fields are public and also have accessors, so they may be read or written either way.
     */
    public static class LikeData {
        public String id;
        /**
         * 头像链接
         */
        public String atrLogo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * May return null; getSupportAvatarUrls passes that null through unchanged.
         */
        public String getAtrLogo() {
            return atrLogo;
        }

        public void setAtrLogo(String atrLogo) {
            this.atrLogo = atrLogo;
        }
    }
}
