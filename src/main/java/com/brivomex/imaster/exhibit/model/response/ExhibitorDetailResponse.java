/*
 * Holds one exhibitor's detail record as plain fields with getters and setters, plus derived views
 * built from those fields for display. getDetails drops detail entries that lack a title or
 * content. getTotalUrl turns the video preview and a comma-separated image string into an ordered
 * media list. Two label methods flatten questionList into text. The currentExhibition flag, true
 * by default, feeds disableIm, disableCircleGroup and isInvite, so one setCurrentExhibition call
 * changes all three answers; the derived methods change no stored field and rebuild their results
 * from current values on each call.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorDetailResponse {

    private String id;

    private String enName;

    private String name;

    /**
     * Numeric ids for country, city and province; the display text is held separately in
     * countryName, cityName and provinceName, and nothing here keeps the ids and names in step.
     */
    private int country;

    private int city;

    private int province;

    /**
     * Raw detail entries; getDetails reads them and leaves out incomplete ones.
     */
    private List<ExhibitorDetailInfo> details;

    private String companyScale;

    private String address;

    private String logoImage;

    private String identificationNumber;

    private int pageView;

    private int attendTimes;

    private int uniqueVisitor;

    private boolean listed;

    private String zipCode;

    private String advertsVideo;

    private String advertsImage;

    /**
     * Exposed through getProducts and setProducts rather than through accessors named after the
     * field.
     */
    private List<HomeRecommendExhibit> productList;

    private String countryName;

    private String cityName;

    private String provinceName;//省份信息

    private String advertsVideoImage;

    private String exhibitionFloor;

    private String exhibitionBoothPart;

    private String exhibitionBoothNumber;

    private String exhibitionId;

    private String liveId;

    private boolean liveState;

    private String imUserName;

    private String vrUrl;

    private String registeredCapital;//注册资本

    //标签数据
    private List<ExhibitorListLabel> questionList;

    private boolean collected;

    private String collectionId;

    private String emberName;

    private String projectId;

    //转播数据
    private String emberId;//转播的展览id
    private String emberUrl;//转播url
    /**
     * Boxed Boolean, so it stays null until set and getVr can return null; unboxing it into a
     * boolean without a null check throws NullPointerException.
     */
    private Boolean vr;//是否显示vr按钮

    //用于判断是否是当前展览的展商
    private boolean currentExhibition = true;
    /**
     * Combined with currentExhibition in isInvite; on its own it decides the result only after
     * currentExhibition has been set to false.
     */
    private boolean invite;

    /**
     * Returns currentExhibition unchanged, so with the default of true this answers true until
     * setCurrentExhibition(false) is called; disableCircleGroup reads the same flag.
     */
    public boolean disableIm() {
        return currentExhibition;
    }

    public boolean disableCircleGroup() {
        return currentExhibition;
    }

    /**
     * True when either flag is set: while currentExhibition is true, invite has no effect, and
     * after setCurrentExhibition(false) the result equals invite.
     */
    public boolean isInvite() {
        return invite || currentExhibition;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getEmberId() {
        return emberId;
    }

    public void setEmberId(String emberId) {
        this.emberId = emberId;
    }

    public String getEmberUrl() {
        return emberUrl;
    }

    public void setEmberUrl(String emberUrl) {
        this.emberUrl = emberUrl;
    }

    public Boolean getVr() {
        return vr;
    }

    public void setVr(Boolean vr) {
        this.vr = vr;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getEmberName() {
        return emberName;
    }

    public void setEmberName(String emberName) {
        this.emberName = emberName;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public boolean getLiveState() {
        return liveState;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionFloor() {
        return exhibitionFloor;
    }

    public void setExhibitionFloor(String exhibitionFloor) {
        this.exhibitionFloor = exhibitionFloor;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    public String getExhibitionBoothNumber() {
        return exhibitionBoothNumber;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public String getAdvertsVideoImage() {
        return advertsVideoImage;
    }

    public void setAdvertsVideoImage(String advertsVideoImage) {
        this.advertsVideoImage = advertsVideoImage;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdvertsVideo() {
        return advertsVideo;
    }

    public void setAdvertsVideo(String advertsVideo) {
        this.advertsVideo = advertsVideo;
    }

    public String getAdvertsImage() {
        return advertsImage;
    }

    public void setAdvertsImage(String advertsImage) {
        this.advertsImage = advertsImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public int getAttendTimes() {
        return attendTimes;
    }

    public void setAttendTimes(int attendTimes) {
        this.attendTimes = attendTimes;
    }

    public int getUniqueVisitor() {
        return uniqueVisitor;
    }

    public void setUniqueVisitor(int uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }

    public boolean isListed() {
        return listed;
    }

    public void setListed(boolean listed) {
        this.listed = listed;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the productList reference itself, so changes made to the returned list also change
     * this object's products.
     */
    public List<HomeRecommendExhibit> getProducts() {
        return productList;
    }

    public void setProducts(List<HomeRecommendExhibit> list) {
        productList = list;
    }

    /**
     * On each call with a non-empty list, builds a new list that keeps only entries with a
     * non-null showValue whose content and title are both non-empty by TextUtils.isEmpty. For
     * example, entries [null, {title "Scale", content ""}, {title "Scale", content "50"}] give a
     * one-element list holding the last entry. When CollectionUtils reports the stored list empty,
     * the stored reference is returned as is and no new list is built.
     */
    public List<ExhibitorDetailInfo> getDetails() {
        if (CollectionUtils.isEmpty(details)) {
            return details;
        }
        List<ExhibitorDetailInfo> ret = new ArrayList<>();
        for (ExhibitorDetailInfo info : details) {
            // Null entries and entries without a showValue are skipped before getShowValue is
            // dereferenced below.
            if (info == null || info.getShowValue() == null) {
                continue;
            }
            ExhibitorShowValueData showValueData = info.getShowValue();
            if (!TextUtils.isEmpty(showValueData.getContent()) && !TextUtils.isEmpty(showValueData.getTitle())) {
                ret.add(info);
            }
        }
        return ret;
    }

    public void setDetails(List<ExhibitorDetailInfo> details) {
        this.details = details;
    }

    /**
     * Order is fixed: the video entry comes first if there is one, then the images in the order
     * they appear in the string.
     */
    public List<ImageOrVideoModel> getTotalUrl() {
        List<ImageOrVideoModel> models = new ArrayList<>();
        // The video entry is added only when its preview image is set; advertsVideo is not
        // checked, so the entry can carry a null or empty video URL.
        if (!TextUtils.isEmpty(getAdvertsVideoImage())) {
            ImageOrVideoModel model = new ImageOrVideoModel();
            model.setVideo(true);
            model.setAtrVideoUrl(getAdvertsVideo());
            model.setPreviewImageUrl(getAdvertsVideoImage());
            models.add(model);
        }

        if (!TextUtils.isEmpty(getAdvertsImage())) {
            // A comma means the string holds several URLs. String.split keeps inner empty pieces
            // but drops trailing ones, so "a.jpg,,b.jpg" gives three models, one with an empty
            // URL, while "a.jpg," gives only "a.jpg".
            if (getAdvertsImage().contains(",")) {
                String[] urls = getAdvertsImage().split(",");
                for (String str : urls) {
                    ImageOrVideoModel model = new ImageOrVideoModel();
                    model.setVideo(false);
                    model.setAtrImageUrl(str);
                    models.add(model);
                }
            } else {
                // With no comma, one image model holds the whole string.
                ImageOrVideoModel model = new ImageOrVideoModel();
                model.setVideo(false);
                model.setAtrImageUrl(getAdvertsImage());
                models.add(model);
            }
        }

        return models;
    }

    /**
     * Produces one string per usable question: the name, a full-width colon, then every tag name
     * joined by "/". For example, name "Scale" with tags "Small" and "Large" gives
     * "Scale：Small/Large". Returns null instead of an empty list when questionList is empty, and
     * uses getTagName for every tag whatever the app language.
     */
    public List<String> getAllLables() {
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }
        List<String> lables = new ArrayList<>();
        for (ExhibitorListLabel question : questionList) {
            // Questions with no tags or a blank name are skipped, so the result can be empty even
            // when questionList is not.
            if (CollectionUtils.isEmpty(question.getQusActorTagRes()) || TextUtils.isEmpty(question.getQusName())) {
                continue;
            }
            List<ActorLabelListBean> beanList = question.getQusActorTagRes();
            StringBuilder sb = new StringBuilder();
            sb.append(question.getQusName());
            sb.append("：");

            for (ActorLabelListBean bean : beanList) {
                sb.append(bean.getTagName());
                sb.append("/");
            }
            String lable = sb.toString();
            // Every tag appends "/", and beanList is non-empty here, so this step removes the
            // final separator.
            if (!TextUtils.isEmpty(lable) && lable.endsWith("/")) {
                lable = lable.substring(0, lable.length() - 1);
            }
            lables.add(lable);
        }
        return lables;
    }

    /**
     * Groups tags by question like getAllLables but keeps each question's tags as a list, and
     * chooses the language once per call. In Chinese mode the key is qusName plus ":" and the
     * values are tag names; otherwise the key is qusEnName plus ":" and the values are
     * aliasEnName, which are added even when null. Returns null when questionList is empty.
     */
    public List<Pair<String, List<String>>> getAllLabels() {
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }
        // Read once before the loop so every pair in one result uses the same language.
        boolean isCN = LanguageUtils.isChinese(App.getInstance());
        List<Pair<String, List<String>>> ret = new ArrayList<>();
        for (ExhibitorListLabel question : questionList) {
            // The skip test looks only at qusName in both modes, but in non-Chinese mode the key
            // comes from qusEnName, and a null qusEnName concatenates as "null:".
            if (CollectionUtils.isEmpty(question.getQusActorTagRes()) || TextUtils.isEmpty(question.getQusName())) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            List<ActorLabelListBean> beanList = question.getQusActorTagRes();
            for (ActorLabelListBean bean : beanList) {
                if (isCN) {
                    labels.add(bean.getTagName());
                } else {
                    labels.add(bean.getAliasEnName());
                }

            }
            if (isCN) {
                Pair<String, List<String>> pair = new Pair<>(question.getQusName() + ":", labels);
                ret.add(pair);
            } else {
                Pair<String, List<String>> pair = new Pair<>(question.getQusEnName() + ":", labels);
                ret.add(pair);
            }
        }
        return ret;
    }
}
