/*
 * Holds one exhibitor record from a list response, mostly as plain string and boolean fields with
 * getters and setters, and derives display data from a few of them. Every label method reads
 * questionList: getFirstQuestion and getFirstQuestionAnswer turn the first entry into text,
 * getFirstLabels and getSecondLabels go through getLabels to take entry 0 or 1 as a name/tags
 * pair, and getAllLabels builds a pair for each usable entry. getImageVideoData merges
 * atrVideoUrl, previewImageUrl and the comma-split advertsImage from getImageUrls into one media
 * list, with the video first. isCurrentSession compares exhibitionId with the exhibition id held
 * by the UserHelper singleton.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExhibitorListData {

    private String id;//+	true	唯一标识
    private String atrName;//+		参展商名称
    private String atrEName;//+		参展商英文名称
    private String atrIntro;//+		参展商简介
    private String uniqueVisitor;//+		浏览量
    private String address;//参展商联系地址
    private String atrLogo;//+		参展商Logo
    private String listed;//+		是否上市
    private String country;//+		国家
    private String province;//+		省份
    private String city;//+		城市
    private String attendTimes;//+		参加次数
    private String showType;//+		展示方式
    private String identificationNumber;//+		统一社会信用代码
    private String emberName;//企业会员
    private String advertsImage;//+ 	广告图片
    private String advertsVideo;//-		广告视频
    private String advertsVideoImage;
    private String pageView;//+		主页浏览量
    private String actorId; //+		参展商ID
    private String subjectType;  // 	类目（产品/技术）  product产品  technology技术
    private String atrVideoUrl; //参展商视频
    private String previewImageUrl; //参展商视频缩略图
    private String atrImageUrl;
    private String vrUrl; //+ 小程序跳转地址
    private String exhibitionBoothNumber; //展位标识
    private String exhibitionBoothPart; //展位国家馆
    private String pavilionCode; //RELEASE(发布)、HIS(历史)
    private String collectionId;
    private String exhibitionFloor;
    private String tagId;//	展商标签
    private String logoImage; //logo图
    private String projectId;
    /**
     * Starts as true, so an instance reports the current exhibition until
     * setCurrentExhibition(false) is called.
     */
    private boolean currentExhibition = true;
    private String languageType;//语言类型

    private boolean isTagOpen;// 展商标签是否展开

    private String exhibitionId;// 展示ID
    /**
     * Separator that getImageUrls uses to split advertsImage; getImageDelimiter returns the same
     * value.
     */
    public static final String IMAGE_DELIMITER = ",";

    private String bthCode;//+	否	参展商展位
    private String enName;//+	否	参展商英文名称

    private String emberId; //企业会员id
    private String emberUrl; //企业会员图片
    private String companyScale;//+	是	公司规模(字典表值)活动编号（例如"2G86"）
    private String confirmationCode;//+	是	确认号
    private String name;//+	是	名称(姓名...)

    private int sequence;//+	true	排序

    private String imUserName;//用户名称 定向消息用户
    private boolean collected; //已收藏  true 已收藏 false 未收藏
    private boolean recommend; //已评估  通过属性为2 再一次确认是否参加
    private boolean liveState; //是否直播中 默认：0 false  - 否 true 是
    private String liveId; //	直播ID
    private boolean invite; //有待查找的是否参加(true 是参加  false 不参加)


    /**
     * Shared by two accessor pairs, getData/setData and getQuestionList/setQuestionList, so a
     * write through either pair is seen by both and by every label method.
     */
    private List<ExhibitorListLabel> questionList; //全部标签集合

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdvertsImage() {
        return advertsImage;
    }

    public void setAdvertsImage(String advertsImage) {
        this.advertsImage = advertsImage;
    }

    public String getAdvertsVideo() {
        return advertsVideo;
    }

    public void setAdvertsVideo(String advertsVideo) {
        this.advertsVideo = advertsVideo;
    }

    public String getAdvertsVideoImage() {
        return advertsVideoImage;
    }

    public void setAdvertsVideoImage(String advertsVideoImage) {
        this.advertsVideoImage = advertsVideoImage;
    }

    public String getAtrEName() {
        return atrEName;
    }

    public void setAtrEName(String atrEName) {
        this.atrEName = atrEName;
    }

    public String getAtrImageUrl() {
        return atrImageUrl;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public void setAtrIntro(String atrIntro) {
        this.atrIntro = atrIntro;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public String getAtrName() {
        return atrName;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public String getAtrVideoUrl() {
        return atrVideoUrl;
    }

    public void setAtrVideoUrl(String atrVideoUrl) {
        this.atrVideoUrl = atrVideoUrl;
    }

    public String getAttendTimes() {
        return attendTimes;
    }

    public void setAttendTimes(String attendTimes) {
        this.attendTimes = attendTimes;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    /**
     * Returns the list object itself, the same one getQuestionList returns, so a caller that
     * modifies it changes this record's labels.
     */
    public List<ExhibitorListLabel> getData() {
        return questionList;
    }

    public void setData(List<ExhibitorListLabel> data) {
        this.questionList = data;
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

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getExhibitionBoothNumber() {
        return exhibitionBoothNumber;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    public String getExhibitionFloor() {
        return exhibitionFloor;
    }

    public void setExhibitionFloor(String exhibitionFloor) {
        this.exhibitionFloor = exhibitionFloor;
    }

    /**
     * 一层筛选标签
     */
    public Pair<String, List<String>> getFirstLabels() {
        // Returns null when questionList is null or empty or when its first entry has no tags; see
        // getLabels.
        return getLabels(0);
    }

    public String getFirstQuestion() {
        // Returns the first entry's alias name, or an empty string when questionList is null or
        // empty; the name itself may still be null.
        return CollectionUtils.isEmpty(questionList) ? "" : questionList.get(0).getAliasName();
    }

    /**
     * Joins the alias names of the first entry's answers with '、'. Every name gets a separator
     * after it and the last character is then cut, so answers A and B give 'A、B、' and then 'A、B'.
     * Returns an empty string when questionList or that answer list is null or empty.
     */
    public String getFirstQuestionAnswer() {
        if (!CollectionUtils.isEmpty(questionList)) {
            List<ActorLabelListBean> list = questionList.get(0).getAnswerList();
            if (!CollectionUtils.isEmpty(list)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getAliasName());
                    // Added after every item, the last one included, which is why one trailing
                    // character is removed below.
                    sb.append("、");

                }
                // 去掉末尾多余的分隔符
                if (!TextUtils.isEmpty(sb)) {
                    // The list is non-empty here, so the builder holds at least one separator and
                    // removing its last character never cuts into a name.
                    return sb.toString().substring(0, sb.toString().length() - 1);
                }
            }
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    /**
     * 全部标签
     */
    public List<Pair<String,List<String>>> getAllLabels() {
        // Returns null, not an empty list, when questionList is null or empty; past this check the
        // result is a list, which is still empty if every entry is skipped.
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }
        List<Pair<String,List<String>>> list = new ArrayList<>();
        for (ExhibitorListLabel label : questionList) {
            // Skips entries with no tags or a blank name. getQusActorTagRes reads the same
            // answerList that getFirstQuestionAnswer reads through getAnswerList.
            if (CollectionUtils.isEmpty(label.getQusActorTagRes()) || TextUtils.isEmpty(label.getQusName())) {
                continue;
            }
            List<String> tagList = new ArrayList<>();
            for (ActorLabelListBean l : label.getQusActorTagRes()) {
                // Blank tag names are dropped here, unlike getLabels, which keeps every tag name
                // as it is.
                if (TextUtils.isEmpty(l.getTagName())) {
                    continue;
                }
                tagList.add(l.getTagName());
            }
            // An entry whose tag names were all blank is left out rather than added with an empty
            // list.
            if (CollectionUtils.isEmpty(tagList)) {
                continue;
            }
            // The name gets a trailing colon: for name Size with tags Large and an empty one, the
            // pair is ('Size:', [Large]).
            list.add(new Pair<>(label.getQusName() + ":", tagList));
        }
        return list;
    }

    public List<ImageVideoResponse> getImageVideoData() {
        // Builds a new list on each call: at most one video item, then one image item for each
        // entry of getImageUrls.
        List<ImageVideoResponse> mImageVideoData = new ArrayList<>();
        // Tests atrVideoUrl, not advertsVideo, so isVideoExist can disagree with whether a video
        // item is added here.
        if (!TextUtils.isEmpty(atrVideoUrl)) {
            ImageVideoResponse noticeDetailData = new ImageVideoResponse();
            // The thumbnail comes from previewImageUrl and may be null even when a video URL is
            // set.
            noticeDetailData.setThumbnailUrl(getPreviewImageUrl());
            noticeDetailData.setVideoUrl(getAtrVideoUrl());
            mImageVideoData.add(noticeDetailData);
        }
        if (!CollectionUtils.isEmpty(getImageUrls())) {
            // getImageUrls splits advertsImage again on every call, for each bound check and each
            // item. Example: with a video URL and advertsImage 'a.jpg,b.jpg', the result has three
            // items, the video first.
            for (int i = 0; i < getImageUrls().size(); i++) {
                ImageVideoResponse noticeDetailData = new ImageVideoResponse();
                noticeDetailData.setImageUrl(getImageUrls().get(i));
                mImageVideoData.add(noticeDetailData);
            }
        }
        return mImageVideoData;
    }

    public List<String> getImageUrls() {
        // Returns a new mutable list and never null; a null or empty advertsImage gives an empty
        // list.
        List<String> imageUrls = new ArrayList<>();
        if (TextUtils.isEmpty(advertsImage)) {
            return imageUrls;
        }
        // Without a comma, the whole string is taken as one URL.
        if (!advertsImage.contains(IMAGE_DELIMITER)) {
            imageUrls.add(advertsImage);
        } else {
            // String.split drops trailing empty parts but keeps leading and inner ones, so 'a,b,'
            // gives [a, b] while 'a,,b' gives [a, '', b].
            imageUrls.addAll(Arrays.asList(advertsImage.split(IMAGE_DELIMITER)));
        }
        return imageUrls;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getListed() {
        return listed;
    }

    public void setListed(String listed) {
        this.listed = listed;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getPavilionCode() {
        return pavilionCode;
    }

    public void setPavilionCode(String pavilionCode) {
        this.pavilionCode = pavilionCode;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<ExhibitorListLabel> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ExhibitorListLabel> questionList) {
        this.questionList = questionList;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getUniqueVisitor() {
        return uniqueVisitor;
    }

    public void setUniqueVisitor(String uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }


    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    /**
     * 二层筛选标签
     */
    public Pair<String, List<String>> getSecondLabels() {
        return getLabels(1);
    }

    /**
     * 获取一、二层筛选标签
     * @param pos 获取第几个筛选标签位置
     */
    private Pair<String, List<String>> getLabels(int pos) {
        // Returns null when questionList is null, has no entry at pos, or that entry has no tags.
        // Otherwise it pairs the entry's name, with no colon added, with all of its tag names,
        // null or empty ones included. With pos 1 and a one-entry list, the size check fails and
        // null is returned.
        Pair<String, List<String>> pair = null;
        if (!CollectionUtils.isEmpty(questionList) && questionList.size() > pos) {
            ExhibitorListLabel label = questionList.get(pos);
            if (!CollectionUtils.isEmpty(label.getQusActorTagRes())) {
                List<String> list = new ArrayList<>();
                for (ActorLabelListBean l : label.getQusActorTagRes()) {
                    list.add(l.getTagName());
                }
                pair = new Pair<>(label.getQusName(), list);
            }
        }
        return pair;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public boolean isTagOpen() {
        return isTagOpen;
    }

    public void setTagOpen(boolean tagOpen) {
        isTagOpen = tagOpen;
    }

    /**
     * 是否属于当前用户所在展会
     */
    public boolean isCurrentSession() {
        // TextUtils.equals treats two nulls as equal, so a record with no exhibitionId counts as
        // current when UserHelper also holds none.
        return TextUtils.equals(UserHelper.getInstance().getExhibitionId(), exhibitionId);
    }

    public boolean isVideoExist(){
        // Only tests that advertsVideo is non-empty; getImageVideoData uses atrVideoUrl instead.
        return !TextUtils.isEmpty(advertsVideo);
    }

    public static String getImageDelimiter() {
        return IMAGE_DELIMITER;
    }

}
