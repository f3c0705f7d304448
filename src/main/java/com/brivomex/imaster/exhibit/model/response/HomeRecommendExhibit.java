/*
 * Holds product, actor and exhibition fields of one entry as a serializable bean, almost all
 * exposed through plain getters and setters. A few methods derive values instead of returning a
 * field: getDeleted and getEnabled read string flags with opposite defaults, getFormatUrl,
 * getIconUrlList and getProductLongImage split comma-joined URL strings, getTargetID falls back
 * from productId to actorId, isInvite merges two flags, and isCurrentSession compares exhibitionId
 * with the exhibition held by the UserHelper singleton. The verifyState field feeds isOnline,
 * isPending and isOffline through the three VERIFY_STATE constants.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.UserHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable, so Java serialization of an instance succeeds only if every non-null field value,
 * including the list instances and their elements, is itself serializable.
 */
public class HomeRecommendExhibit implements Serializable {


    /**
     * - ONLINE 线上展示
     * - PENDING 审核中
     * - OFFLINE 下线/禁用
     */
    public static final String VERIFY_STATE_ONLINE = "ONLINE";
    /**
     * isOnline, isPending and isOffline compare verifyState to these constants with
     * TextUtils.equals, which is case-sensitive, so a value such as "online", another state or
     * null makes all three return false.
     */
    public static final String VERIFY_STATE_PENDING = "PENDING";
    public static final String VERIFY_STATE_OFFLINE = "OFFLINE";
    /**
     * iconUrl : 图片地址
     * productName : 产品名称
     * subjectType : PRODUCT or PRODUCER  or  WEB
     * atrLogo : 头像路径
     * imUserName : 聊天名
     * previewImageUrl : 产品预览图  和iconUrl 一个东西
     * videoUrl : 产品播放地址
     * piiic : 产品长图，多个地址以逗号分隔
     */

    public String enabled;
    /**
     * Booth number, booth part and floor are independent strings; nothing here joins them into one
     * location.
     */
    private String exhibitionBoothNumber;
    private String exhibitionBoothPart;
    private String exhibitionFloor;
    private String exhibitionId;
    private String exhibitorEnName;
    private String exhibitorId;
    private String exhibitorName;
    /**
     * Starts as an empty string, so getId gives "" rather than null on a fresh object; setId(null)
     * can still store null.
     */
    private String id = "";
    private int pageView;
    /**
     * Null until set; getQuestionList and setQuestionList pass the same list reference, so edits
     * made by a caller show up in this object.
     */
    private List<ExbitionRecommendQuestionList> questionList;
    /**
     * Same sharing as questionList: the list reference is stored and returned without a copy.
     */
    private List<String> tagName;
    private int uniqueVisitor;
    private boolean invite;
    private String actorId;
    private String actorName;
    private String pdtBrand;
    private String pdtEName;
    private String pdtIntro;
    private String pdtKey;
    /**
     * When this is null or empty, getTargetID returns actorId instead.
     */
    private String productId;
    private String productName;
    private String projectId;
    private String showType;
    /**
     * No method here branches on this value; it is only stored, returned and printed.
     */
    private String subjectType;
    private String tagId;
    private String parentTagId;
    private String webUrl;
    /**
     * Defaults to 0 when absent, like the other int counters pageView and uniqueVisitor.
     */
    private int productRanking;
    private boolean recommend;
    private String liveId;
    /**
     * A plain flag; it is not derived from whether liveId is set.
     */
    private boolean liveState;


    private String productBrand;
    /**
     * Text price kept apart from the int productBuyPrice and productSalePrice; nothing here
     * converts between them.
     */
    private String price;
    private String productSize;
    private String productNo;
    private String productIdentification;
    /**
     * Boxed flags, here and in customizationServices and inPool, are null until set, which differs
     * from false; a caller that unboxes the getter result without a null check gets a
     * NullPointerException.
     */
    private Boolean spotTrading;
    private Boolean customizationServices;
    /**
     * Stored separately from iconUrl; none of the URL-splitting methods read it.
     */
    private String previewImageUrl;
    private String productIntro;
    private String videoUrl;
    private String productEnIntro;
    private String productEnName;
    /**
     * Raw comma-joined string parsed by getProductLongImage; parts are not trimmed, so "a.jpg,
     * b.jpg" yields " b.jpg" with a leading space.
     */
    private String piiic;
    /**
     * One URL or several joined by commas; getIconUrl, geticonUrl, getFormatUrl and getIconUrlList
     * all read this field, and setIconUrl and seticonUrl both write it.
     */
    private String iconUrl;
    private String minOrderQuantity;
    /**
     * Public string flag that can be changed without the setter; getDeleted turns it into a
     * boolean.
     */
    public String deleted;
    private Boolean inPool;
    private String atrEName;
    private String atrLogo;
    private String questionId;
    private boolean collected;
    /**
     * Starts empty like id, so getCollectionId gives "" rather than null until set.
     */
    private String collectionId = "";
    /**
     * Makes isInvite true; isCurrentSession ignores it and compares exhibitionId with UserHelper
     * instead.
     */
    private boolean currentExhibition;
    private String languageType;
    private String productEIntro;
    private String productEName;
    private String imUserName;
    /**
     * Integer prices, separate from the text price field; both default to 0.
     */
    private int productBuyPrice;
    private int productSalePrice;

    /**
     * Read only by isOnline, isPending, isOffline and toString.
     */
    private String verifyState;
    private String verifyContent;

    /**
     * Boxed, so getScope returns null when no value was set.
     */
    private Integer scope;


    public String getActorId() {
        return actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public String getAtrEName() {
        return atrEName;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    /**
     * Primitive boolean, false until setCollected is called; collectionId is kept separately and
     * is not checked against it.
     */
    public boolean getCollected() {
        return collected;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public Boolean getCustomizationServices() {
        return customizationServices;
    }

    /**
     * Null or empty means not deleted; otherwise only "true" in any letter case counts, so "TRUE"
     * gives true while "1" or "yes" give false.
     */
    public boolean getDeleted() {
        if (TextUtils.isEmpty(deleted)) {
            return false;
        } else {
            return deleted.equalsIgnoreCase("true");
        }
    }

    /**
     * Default is the reverse of getDeleted: null or "" counts as enabled, but any other non-empty
     * value except case-insensitive "true", e.g. "false" or "0", gives false.
     */
    public boolean getEnabled() {
        if (TextUtils.isEmpty(enabled)) {
            return true;
        } else {
            return enabled.equalsIgnoreCase("true");
        }
    }

    public String getExhibitionBoothNumber() {
        return exhibitionBoothNumber;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public String getExhibitionFloor() {
        return exhibitionFloor;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitorEnName() {
        return exhibitorEnName;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    /**
     * 多个地址以逗号分隔时返回第一个
     */
    public String getFormatUrl() {
        String url = iconUrl;
        // Returns iconUrl unchanged when it is null, empty or has no comma; otherwise the text
        // before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg", and ",b.jpg" gives an empty
        // string.
        if (!TextUtils.isEmpty(iconUrl) && iconUrl.contains(",")) {
            String[] urls = iconUrl.split(",");
            url = urls[0];
        }
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Always returns a new non-null list: empty for null or "", one element for a comma-free
     * value, otherwise the split parts in order. String.split drops trailing empty parts, so
     * "a,b," gives two entries, while "a,,b" keeps an empty middle entry.
     */
    public List<String> getIconUrlList() {
        List<String> urlList = new ArrayList<>();
        if (TextUtils.isEmpty(iconUrl)) {
            return urlList;
        } else if (iconUrl.contains(",")) {
            String[] urls = iconUrl.split(",");
            // Copies every split part in order, including empty middle parts, into the new list.
            for (int i = 0; i < urls.length; i++) {
                urlList.add(urls[i]);
            }
        } else {
            urlList.add(iconUrl);
        }
        return urlList;
    }

    public String getId() {
        return id;
    }

    public String getImUserName() {
        return imUserName;
    }

    public Boolean getInPool() {
        return inPool;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public int getPageView() {
        return pageView;
    }

    public String getParentTagId() {
        return parentTagId;
    }

    public String getPdtBrand() {
        return pdtBrand;
    }

    public String getPdtEName() {
        return pdtEName;
    }

    public String getPdtIntro() {
        return pdtIntro;
    }

    public String getPdtKey() {
        return pdtKey;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public int getProductBuyPrice() {
        return productBuyPrice;
    }

    public String getProductEIntro() {
        return productEIntro;
    }

    public String getProductEName() {
        return productEName;
    }

    public String getProductEnIntro() {
        return productEnIntro;
    }

    public String getProductEnName() {
        return productEnName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIdentification() {
        return productIdentification;
    }

    public String getProductIntro() {
        return productIntro;
    }

    /**
     * Unlike getIconUrlList, returns null rather than an empty list when piiic is null or empty,
     * so callers must check for null; otherwise a new list, e.g. "x,y" gives [x, y] and "x" gives
     * [x].
     */
    public List<String> getProductLongImage() {
        List<String> urlList = null;
        if (!TextUtils.isEmpty(piiic)) {
            urlList = new ArrayList<>();
            if (piiic.contains(",")) {
                // Arrays.asList wraps the split array, and addAll copies it into the ArrayList so
                // the returned list can grow or shrink.
                urlList.addAll(Arrays.asList(piiic.split(",")));
            } else {
                urlList.add(piiic);
            }
        }
        return urlList;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getProductRanking() {
        return productRanking;
    }

    public int getProductSalePrice() {
        return productSalePrice;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<ExbitionRecommendQuestionList> getQuestionList() {
        return questionList;
    }

    public Integer getScope() {
        return scope;
    }

    public String getShowType() {
        return showType;
    }

    public Boolean getSpotTrading() {
        return spotTrading;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTagId() {
        return tagId;
    }

    public List<String> getTagName() {
        return tagName;
    }

    /**
     * Prefers productId; when it is null or "", returns actorId, which may itself be null, e.g.
     * productId "" with actorId "A1" gives "A1".
     */
    public String getTargetID() {
        return TextUtils.isEmpty(productId) ? actorId : productId;
    }

    public int getUniqueVisitor() {
        return uniqueVisitor;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Reads the same iconUrl field as getIconUrl and returns an identical value.
     */
    public String geticonUrl() {
        return iconUrl;
    }


    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    /**
     * Reads UserHelper's exhibition id on every call, so the answer follows later changes there;
     * TextUtils.equals treats two nulls as equal, so an entry without exhibitionId matches when
     * UserHelper also has none.
     */
    public boolean isCurrentSession() {
        return TextUtils.equals(UserHelper.getInstance().getExhibitionId(), exhibitionId);
    }

    /**
     * True if either invite or currentExhibition is set, so both must be false for a false result.
     */
    public boolean isInvite() {
        return invite || currentExhibition;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public boolean isOffline() {
        return TextUtils.equals(verifyState, VERIFY_STATE_OFFLINE);
    }

    public boolean isOnline() {
        return TextUtils.equals(verifyState, VERIFY_STATE_ONLINE);
    }

    public boolean isPending() {
        return TextUtils.equals(verifyState, VERIFY_STATE_PENDING);
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setAtrEName(String atrEName) {
        this.atrEName = atrEName;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public void setCustomizationServices(Boolean customizationServices) {
        this.customizationServices = customizationServices;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    public void setExhibitionFloor(String exhibitionFloor) {
        this.exhibitionFloor = exhibitionFloor;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitorEnName(String exhibitorEnName) {
        this.exhibitorEnName = exhibitorEnName;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setInPool(Boolean inPool) {
        this.inPool = inPool;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public void setParentTagId(String parentTagId) {
        this.parentTagId = parentTagId;
    }

    public void setPdtBrand(String pdtBrand) {
        this.pdtBrand = pdtBrand;
    }

    public void setPdtEName(String pdtEName) {
        this.pdtEName = pdtEName;
    }

    public void setPdtIntro(String pdtIntro) {
        this.pdtIntro = pdtIntro;
    }

    public void setPdtKey(String pdtKey) {
        this.pdtKey = pdtKey;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductBuyPrice(int productBuyPrice) {
        this.productBuyPrice = productBuyPrice;
    }

    public void setProductEIntro(String productEIntro) {
        this.productEIntro = productEIntro;
    }

    public void setProductEName(String productEName) {
        this.productEName = productEName;
    }

    public void setProductEnIntro(String productEnIntro) {
        this.productEnIntro = productEnIntro;
    }

    public void setProductEnName(String productEnName) {
        this.productEnName = productEnName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductIdentification(String productIdentification) {
        this.productIdentification = productIdentification;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductRanking(int productRanking) {
        this.productRanking = productRanking;
    }

    public void setProductSalePrice(int productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionList(List<ExbitionRecommendQuestionList> questionList) {
        this.questionList = questionList;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSpotTrading(Boolean spotTrading) {
        this.spotTrading = spotTrading;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(List<String> tagName) {
        this.tagName = tagName;
    }

    public void setUniqueVisitor(int uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Writes the same iconUrl field as setIconUrl, so whichever runs last wins.
     */
    public void seticonUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "HomeRecommendExhibit{" +
                "productId='" + productId + '\'' +
                ", pdtKey='" + pdtKey + '\'' +
                ", actorId='" + actorId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", actorName='" + actorName + '\'' +
                ", productName='" + productName + '\'' +
                ", productRanking=" + productRanking +
                ", atrLogo='" + atrLogo + '\'' +
                ", imUserName='" + imUserName + '\'' +
                ", pdtIntro='" + pdtIntro + '\'' +
                ", deleted='" + deleted + '\'' +
                ", enabled='" + enabled + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", parentTagId='" + parentTagId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", productBrand='" + productBrand + '\'' +
                ", productBuyPrice=" + productBuyPrice +
                ", productEIntro='" + productEIntro + '\'' +
                ", productEName='" + productEName + '\'' +
                ", productIntro='" + productIntro + '\'' +
                ", productSalePrice=" + productSalePrice +
                ", videoUrl='" + videoUrl + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", questionId='" + questionId + '\'' +
                ", minOrderQuantity='" + minOrderQuantity + '\'' +
                ", customizationServices=" + customizationServices +
                ", productIdentification='" + productIdentification + '\'' +
                ", spotTrading=" + spotTrading +
                ", atrEName='" + atrEName + '\'' +
                ", currentExhibition=" + currentExhibition +
                ", languageType='" + languageType + '\'' +
                ", pdtEName='" + pdtEName + '\'' +
                ", projectId='" + projectId + '\'' +
                ", showType='" + showType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", collected=" + collected +
                ", collectionId='" + collectionId + '\'' +
                ", exhibitionBoothNumber='" + exhibitionBoothNumber + '\'' +
                ", exhibitionBoothPart='" + exhibitionBoothPart + '\'' +
                ", exhibitionFloor='" + exhibitionFloor + '\'' +
                ", exhibitorEnName='" + exhibitorEnName + '\'' +
                ", exhibitorId='" + exhibitorId + '\'' +
                ", exhibitorName='" + exhibitorName + '\'' +
                ", id='" + id + '\'' +
                ", pageView=" + pageView +
                ", productEnName='" + productEnName + '\'' +
                ", questionList=" + questionList +
                ", tagName=" + tagName +
                ", uniqueVisitor=" + uniqueVisitor +
                ", pdtBrand='" + pdtBrand + '\'' +
                ", recommend=" + recommend +
                ", invite=" + invite +
                ", liveState=" + liveState +
                ", liveId='" + liveId + '\'' +
                ", piiic='" + piiic + '\'' +
                ", scope=" + scope +
                ", inPool=" + inPool +
                ", productEnIntro='" + productEnIntro + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", productNo='" + productNo + '\'' +
                ", productSize='" + productSize + '\'' +
                ", price='" + price + '\'' +
                ", verifyState='" + verifyState + '\'' +
                ", verifyContent='" + verifyContent + '\'' +
                '}';
    }
}
