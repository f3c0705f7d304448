/*
 * Carries the detail of one live activity entry: state codes and counters as ints, text and URLs
 * as Strings, and two child lists of products and want-to-see users. Most members are plain
 * getters and setters over their fields. getDayTime and getMonthDay instead derive display text by
 * parsing liveStartDate as a long and passing it to DateUtils, so that field must hold a decimal
 * number string before either is called. The playback state lives in the capitalized field
 * PlayBackState, which its getter, setter and toString all use.
 */
package com.brivomex.imaster.exhibit.model.response;

import com.brivomex.imaster.exhibit.utils.DateUtils;

import java.util.List;

public class LiveDetailResponse {

    /**
     * A numeric id held as an int, while exhibitionId and the sponsor and anchor ids are Strings.
     */
    private int id;
    /**
     * Stored independently of activityTypeName; nothing in this class maps one to the other.
     */
    private int activityType;
//    1	线上直播    //4	活动秀
//   2	互动回放    //5	会刊回顾
//    3	讲座视频    //6	展会研讨会

    private int activityId; // 活动id
    private int liveParty;

    private int wantLive;  // 待播,直播 ,
    /**
     * Backing field for both getPlayBackState and setPlayBackState.
     */
    private int PlayBackState; //  0：未回放，1:已回放
    private int playBackState;
    private int sponsorRecommendation; //   运营推荐
    private int lianmaiState; //  0：未连麦 1：是
    private int onlineState; // 直播   0:未开始直播，1：开始直播 ，2-结束
    private int clarity; // "0: '标清' || 1:'高清' || 2:'超清'"
    private int liveState; // ' 1-待开播 2-开播中 3-已结束',
    private int liveWatchCount;   //  观看人数
    /**
     * Plain ints set from outside; nothing here increments these counters or guards against
     * negative values.
     */
    private int liveLikeCount;
    private int liveWantCount;
    private int recommendedSort;


    private String exhibitionId;
    private String liveName;
    private String liveDesc;
    private String liveImgUrl;
    private String playBackUrl; //     回放地址
    private String playBackType; //    视频类型
    private String activityTypeName;
    private String liveSponsorId;
    private String liveSponsorName;
    private String anchorId;
    private String anchorName;
    private String anchorPost;
    private String anchorImgUrl;
    private String shareImgUrl;
    private String theAppName;
    /**
     * Stored separately from liveUrl, pullUrl and pushUrl; this class builds no URL from
     * theAppName and streamName.
     */
    private String streamName;
    private String liveUrl;
    private String pullUrl;  // 拉流
    private String pushUrl;  // 推流

    // 开播时间的毫秒数，以字符串保存
    private String liveStartDate;

    /**
     * Holds the reference passed to setProductList and is null until set; toString prints it
     * through the list's own toString.
     */
    private List<LiveProductListData> productList;
    /**
     * Its elements are LiveWantSeeListData, each created through that class's two-argument
     * constructor.
     */
    private List<LiveWantSeeListData> wantSeeList;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorImgUrl() {
        return anchorImgUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorPost() {
        return anchorPost;
    }

    public int getClarity() {
        return clarity;
    }

    /**
     * Parses liveStartDate with Long.valueOf and hands the resulting long to DateUtils.formatTime;
     * for example "1700000000000" becomes 1700000000000L before formatting. A null, empty or
     * non-numeric liveStartDate makes Long.valueOf throw NumberFormatException, so call this only
     * after a numeric string has been set.
     */
    public String getDayTime() {
        return DateUtils.formatTime(Long.valueOf(liveStartDate));
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public int getId() {
        return id;
    }

    /**
     * A boxed Boolean, so unlike the primitive flags it reads null rather than false until
     * setJudgeContact is called.
     */
    private Boolean judgeContact;
    public Boolean getJudgeContact() {
        return judgeContact;
    }

    public void setJudgeContact(Boolean judgeContact) {
        this.judgeContact = judgeContact;
    }

    public int getLianmaiState() {
        return lianmaiState;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public int getLiveLikeCount() {
        return liveLikeCount;
    }

    public String getLiveName() {
        return liveName;
    }

    public int getLiveParty() {
        return liveParty;
    }

    public String getLiveSponsorId() {
        return liveSponsorId;
    }

    public String getLiveSponsorName() {
        return liveSponsorName;
    }

    public String getLiveStartDate() {
        return liveStartDate;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getLiveWantCount() {
        return liveWantCount;
    }

    public int getLiveWatchCount() {
        return liveWatchCount;
    }

    /**
     * Uses the same parsing as getDayTime but formats through DateUtils.formatDateWithPattern, and
     * throws NumberFormatException under the same conditions.
     */
    public String getMonthDay() {
        return DateUtils.formatDateWithPattern(Long.valueOf(liveStartDate));
    }

    public int getOnlineState() {
        return onlineState;
    }

    public int getPlayBackState() {
        return PlayBackState;
    }

    public String getPlayBackType() {
        return playBackType;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<LiveProductListData> getProductList() {
        return productList;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getRecommendedSort() {
        return recommendedSort;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public int getSponsorRecommendation() {
        return sponsorRecommendation;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getTheAppName() {
        return theAppName;
    }

    public int getWantLive() {
        return wantLive;
    }

    public List<LiveWantSeeListData> getWantSeeList() {
        return wantSeeList;
    }


    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Accepts any int; values outside the listed codes are stored as given.
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorImgUrl(String anchorImgUrl) {
        this.anchorImgUrl = anchorImgUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorPost(String anchorPost) {
        this.anchorPost = anchorPost;
    }

    public void setClarity(int clarity) {
        this.clarity = clarity;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLianmaiState(int lianmaiState) {
        this.lianmaiState = lianmaiState;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public void setLiveImgUrl(String liveImgUrl) {
        this.liveImgUrl = liveImgUrl;
    }

    public void setLiveLikeCount(int liveLikeCount) {
        this.liveLikeCount = liveLikeCount;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLiveParty(int liveParty) {
        this.liveParty = liveParty;
    }

    public void setLiveSponsorId(String liveSponsorId) {
        this.liveSponsorId = liveSponsorId;
    }

    public void setLiveSponsorName(String liveSponsorName) {
        this.liveSponsorName = liveSponsorName;
    }

    /**
     * Accepts any string; the numeric requirement is only met or broken later, when getDayTime or
     * getMonthDay parses it.
     */
    public void setLiveStartDate(String liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLiveWantCount(int liveWantCount) {
        this.liveWantCount = liveWantCount;
    }

    public void setLiveWatchCount(int liveWatchCount) {
        this.liveWatchCount = liveWatchCount;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setPlayBackState(int playBackState) {
        // Writes the capitalized PlayBackState field rather than playBackState. The bare name
        // resolves to that field without this. because it differs from the parameter only in case.
        PlayBackState = playBackState;
    }

    public void setPlayBackType(String playBackType) {
        this.playBackType = playBackType;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public void setProductList(List<LiveProductListData> productList) {
        this.productList = productList;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRecommendedSort(int recommendedSort) {
        this.recommendedSort = recommendedSort;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setSponsorRecommendation(int sponsorRecommendation) {
        this.sponsorRecommendation = sponsorRecommendation;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setTheAppName(String theAppName) {
        this.theAppName = theAppName;
    }

    public void setWantLive(int wantLive) {
        this.wantLive = wantLive;
    }

    public void setWantSeeList(List<LiveWantSeeListData> wantSeeList) {
        this.wantSeeList = wantSeeList;
    }

    @Override
    public String toString() {
        return "LiveDetailResponse{" +
                "id=" + id +
                ", activityType=" + activityType +
                ", activityId=" + activityId +
                ", liveParty=" + liveParty +
                ", liveState=" + liveState +
                ", sponsorRecommendation=" + sponsorRecommendation +
                ", PlayBackState=" + PlayBackState +
                ", lianmaiState=" + lianmaiState +
                ", onlineState=" + onlineState +
                ", clarity=" + clarity +
                ", wantLive=" + wantLive +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", liveName='" + liveName + '\'' +
                ", liveDesc='" + liveDesc + '\'' +
                ", liveImgUrl='" + liveImgUrl + '\'' +
                ", activityTypeName='" + activityTypeName + '\'' +
                ", liveSponsorId='" + liveSponsorId + '\'' +
                ", liveSponsorName='" + liveSponsorName + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", anchorName='" + anchorName + '\'' +
                ", anchorPost='" + anchorPost + '\'' +
                ", anchorImgUrl='" + anchorImgUrl + '\'' +
                ", shareImgUrl='" + shareImgUrl + '\'' +
                ", theAppName='" + theAppName + '\'' +
                ", streamName='" + streamName + '\'' +
                ", liveUrl='" + liveUrl + '\'' +
                ", liveStartDate=" + liveStartDate +
                ", productList=" + productList +
                ", wantSeeList=" + wantSeeList +
                '}';
    }
}
