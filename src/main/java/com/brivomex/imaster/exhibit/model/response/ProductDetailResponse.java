/*
 * Holds the product detail reply: product and exhibitor identity, booth location, images, video
 * and web links, view counts, tags, collection and live state, and related products of the same
 * type. Most members store and return values unchanged. getAllLables builds one text label per
 * question from its alias and answers. getProductIcon and getProductLongImage split comma-joined
 * image strings into lists. isInvite, disableCircleGroup and disableIm read the currentExhibition
 * flag, which starts true. Boxed Integer and Boolean fields read null until set; primitive fields
 * read 0 or false, except currentExhibition.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailResponse {

    /**
     * id : 0
     * exhibitionBoothPart : string
     * exhibitionBoothNumber : string
     * exhibitionFloor : string
     * atrId : 0
     * atrLogo : string
     * atrName : string
     * exhibitorId : 0
     * exhibitorName : string
     * exhibitorEnName : string
     * atrProvince : string
     * atrCity : string
     * atrCountry : string
     * productName : string
     * productEnName : string
     * productIdentification : string
     * previewImageUrl : string
     * productIntro : string
     * productPv : 0
     * productUv : 0
     * tagName : string
     * collectionId : 0
     */


    private String id;
    private String exhibitionBoothPart;
    private String exhibitionBoothNumber;
    private String exhibitionFloor;
    private String atrId;
    private String atrLogo;
    private String atrName;
    private String exhibitorId;
    private String exhibitorName;
    private String exhibitorEnName;
    private String atrProvince;
    private String atrCity;
    private String atrCountry;
    private String productName;
    private String productEnName;
    private String productIdentification;
    private String previewImageUrl;
    private String productIntro;
    /**
     * productPv and productUv are boxed and null until set, unlike pageView and uniqueVisitor,
     * which are ints that read 0; unboxing a null here throws NullPointerException.
     */
    private Integer productPv;
    private Integer productUv;
    private List<String> tagName;
    private String collectionId;
    /**
     * Read through both isCollected and getIsCollect, which return the same value.
     */
    private boolean collected;
    /**
     * Boxed Boolean, null until a value is set, so callers must check for null before unboxing.
     */
    private Boolean inPool;

    private Integer scope;

    private String minOrderQuantity;
    private String webUrl;



    private String videoUrl;


    private List<ExhibitorDetailInfo> details;

    /**
     * Related products use this same class, so each may carry its own productList; the getter
     * returns the stored list, null if never set.
     */
    private List<ProductDetailResponse> productList;

    private String pdtId;
    private String pdtKey;
    private String pdtName ;
    private String pdtIntro;
    private String pdtBrand;
    private String icon;
    private String iconUrl;//逗号分隔的商品图片
    private String piiic;//逗号分隔的商品长图
    private String bthCode;
    private String liveId;
    private boolean liveState;
    private int pageView = 0;
    private int uniqueVisitor;

    private String imUserName;

    /**
     * Source of getAllLables; an entry yields a label only when it has both an alias name and a
     * non-empty answer list.
     */
    private List<ExbitionRecommendQuestionList> questionList;//标签列表

    private boolean currentExhibition = true;//true为在当前展会

    private Boolean customizationServices;//展商是否提供定制服务， Boolean ，在线交易

    private Boolean spotTrading;//展商是否提供现场交易， Boolean ，在线交易


    /**
     * Read only by isInvite, and only when currentExhibition is false.
     */
    private boolean invite;

    /**
     * Returns currentExhibition as is, so it is true by default; disableIm returns the same value.
     */
    public boolean disableCircleGroup() {
        return isCurrentExhibition();
    }

    public boolean disableIm() {
        return isCurrentExhibition();
    }

    /**
     * Builds one label per question: the question's alias, a full-width colon, then its answers'
     * alias names joined by slashes. Alias "Size" with answers "S" and "M" gives "Size：S/M".
     * Returns null when questionList is null or empty, but an empty list when every question is
     * skipped, so callers must handle both.
     */
    public List<String> getAllLables() {
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }
        List<String> allLabs = new ArrayList<>();
        for (ExbitionRecommendQuestionList lableQuestion : questionList) {
            // Questions with no answers or no alias name are left out, rather than producing a
            // label with nothing after the colon.
            if (CollectionUtils.isEmpty(lableQuestion.getAnswerList()) || TextUtils.isEmpty(lableQuestion.getAliasName())) {
                continue;
            }
            List<ExbitionRecommendQuestionList.AnswerListBean> answerList = lableQuestion.getAnswerList();

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(lableQuestion.getAliasName());
            stringBuilder.append("：");

            for (ExbitionRecommendQuestionList.AnswerListBean answerListBean : answerList) {
                stringBuilder.append(answerListBean.getAliasName());
                // A slash follows every answer, the last one included; the extra trailing slash is
                // removed after the loop.
                stringBuilder.append("/");
            }

            String labName = stringBuilder.toString();
            if (!TextUtils.isEmpty(labName)) {
                // Strips the single slash left after the last answer.
                if (labName.endsWith("/")) {
                    labName = labName.substring(0, labName.length() - 1);
                }
            }

            allLabs.add(labName);
        }

        return allLabs;
    }

    public String getAtrCity() {
        return atrCity;
    }

    public String getAtrCountry() {
        return atrCountry;
    }

    public String getAtrId() {
        return atrId;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public String getAtrName() {
        return atrName;
    }

    public String getAtrProvince() {
        return atrProvince;
    }

    public String getBthCode() {
        return bthCode;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public Boolean getCustomizationServices() {
        return customizationServices;
    }

    public List<ExhibitorDetailInfo> getDetails() {
        return details;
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

    public String getExhibitorEnName() {
        return exhibitorEnName;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }


    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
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


    /**
     * Same value as isCollected; both read the collected field.
     */
    public boolean getIsCollect() {
        return collected;
    }

    public String getLiveId() {
        return liveId;
    }

    public boolean getLiveState() {
        return liveState;
    }

    public String getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public int getPageView() {
        return pageView;
    }

    public String getPdtBrand() {
        return pdtBrand;
    }

    public String getPdtId() {
        return pdtId;
    }

    public String getPdtIntro() {
        return pdtIntro;
    }

    public String getPdtKey() {
        return pdtKey;
    }

    public String getPdtName() {
        return pdtName;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getProductEnName() {
        return productEnName;
    }

    /**
     * Splits iconUrl on commas into a new list, so "a.jpg,b.jpg" gives [a.jpg, b.jpg]. Returns
     * null, not an empty list, when iconUrl is null or empty. String.split drops trailing empty
     * parts, so "a.jpg," gives [a.jpg], but a leading empty part stays: ",a.jpg" gives ["",
     * a.jpg]. Spaces are not trimmed.
     */
    public List<String> getProductIcon() {
        List<String> iconUrls = null;
        String url = iconUrl;
        if (!TextUtils.isEmpty(url)) {
            iconUrls = new ArrayList<>();
            if (url.contains(",")) {
                // addAll copies the split parts into a new ArrayList, so the caller gets a list it
                // can change.
                iconUrls.addAll(Arrays.asList(url.split(",")));
            } else {
                iconUrls.add(url);
            }
        }

        return iconUrls;
    }

    public String getProductIdentification() {
        return productIdentification;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public List<ProductDetailResponse> getProductList() {
        return productList;
    }

    /**
     * Same splitting rules as getProductIcon, applied to piiic: null when it is empty, otherwise
     * its comma-separated parts in order.
     */
    public List<String> getProductLongImage() {
        List<String> imageUrls = null;
        String url = piiic;
        if (!TextUtils.isEmpty(url)) {
            imageUrls = new ArrayList<>();
            if (url.contains(",")) {
                imageUrls.addAll(Arrays.asList(url.split(",")));
            } else {
                imageUrls.add(url);
            }
        }

        return imageUrls;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductPv() {
        return productPv;
    }

    public Integer getProductUv() {
        return productUv;
    }

    public List<ExbitionRecommendQuestionList> getQuestionList() {
        return questionList;
    }

    /**
     * Boxed Integer, null until set; no range is checked here.
     */
    public Integer getScope() {
        return scope;
    }

    public Boolean getSpotTrading() {
        return spotTrading;
    }

    public List<String> getTagName() {
        return tagName;
    }

    public int getUniqueVisitor() {
        return uniqueVisitor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    /**
     * Returns true whenever currentExhibition is true, whatever invite holds; only when it is
     * false does the stored invite value decide. With the defaults (currentExhibition true, invite
     * false) the result is true.
     */
    public boolean isInvite() {
        if (currentExhibition) {
            return true;
        }

        return invite;
    }

    public void setAtrCity(String atrCity) {
        this.atrCity = atrCity;
    }

    public void setAtrCountry(String atrCountry) {
        this.atrCountry = atrCountry;
    }

    public void setAtrId(String atrId) {
        this.atrId = atrId;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public void setAtrProvince(String atrProvince) {
        this.atrProvince = atrProvince;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    /**
     * Sets the value that both isCollected and getIsCollect read.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Setting false changes four results at once: disableCircleGroup, disableIm and
     * isCurrentExhibition return false, and isInvite falls back to invite.
     */
    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public void setCustomizationServices(Boolean customizationServices) {
        this.customizationServices = customizationServices;
    }

    public void setDetails(List<ExhibitorDetailInfo> details) {
        this.details = details;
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

    public void setExhibitorEnName(String exhibitorEnName) {
        this.exhibitorEnName = exhibitorEnName;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setPdtBrand(String pdtBrand) {
        this.pdtBrand = pdtBrand;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public void setPdtIntro(String pdtIntro) {
        this.pdtIntro = pdtIntro;
    }

    public void setPdtKey(String pdtKey) {
        this.pdtKey = pdtKey;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setProductEnName(String productEnName) {
        this.productEnName = productEnName;
    }

    public void setProductIdentification(String productIdentification) {
        this.productIdentification = productIdentification;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public void setProductList(List<ProductDetailResponse> productList) {
        this.productList = productList;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPv(Integer productPv) {
        this.productPv = productPv;
    }

    public void setProductUv(Integer productUv) {
        this.productUv = productUv;
    }

    /**
     * Replaces the list getAllLables reads; labels are rebuilt on each call, so the next call
     * reflects the new list.
     */
    public void setQuestionList(List<ExbitionRecommendQuestionList> questionList) {
        this.questionList = questionList;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setSpotTrading(Boolean spotTrading) {
        this.spotTrading = spotTrading;
    }

    public void setTagName(List<String> tagName) {
        this.tagName = tagName;
    }

    public void setUniqueVisitor(int uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
