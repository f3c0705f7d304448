/*
 * Holds one exhibitor company's profile as mutable fields: names, media, location ids and names,
 * booth, contacts, counters and a favourite flag. Every field is read and written through a plain
 * accessor that does no checking, so values stay exactly as set and unset ones keep Java defaults
 * (null, 0 or false). The only derived value is getImageUrls, which splits the comma-joined
 * advertsImage string into a fresh list.
 */
package com.brivomex.imaster.exhibit.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg one exists and a new instance starts
 * with every field at its default until something assigns it.
 */
public class CompanyInfo {

    /**
     * Separator used by getImageUrls; String.split treats it as a regular expression, and a single
     * comma matches itself literally.
     */
    public static final String IMAGE_DELIMITER = ",";
    // 展商ID
    private String id;
    // 展商名称
    private String name;
    // 公司页面宣传图片
    private String advertsImage;
    // 公司页面logo图片
    private String logoImage;
    // 公司页面宣传视频
    private String advertsVideo;
    // 公司页面宣传视频的封面照片
    private String advertsVideoImage;
    // 经营品牌
    private String brand;
    // 挂靠省份id
    private int provinceId;
    //挂靠省份名称
    private String provinceName;
    // 挂靠城市id
    private int cityId;
    //挂靠城市名称
    private String cityName;
    // 挂靠主会场
    private String exhibitionFloor;
    // 挂靠分会场
    private String exhibitionBoothPart;
    // 国家地区id
    private int countryId;
    //国家
    private String countryName;
    //公司代码
    private long confirmationCode;
    /**
     * 英文名称
     */
    private String enName;

    /**
     * 注册资本
     */
    private String registeredCapital;
    /**
     * 企业规模
     */
    private String companyScale;
    // 展位号
    private String exhibitionBoothNumber;
    // 生效状态
    private boolean listed;
    // 认证状态
    private String certification;


    /**
     * 展会次数
     */
    private int attendTimes;
    /**
     * 注册手机号
     */
    private String linkMobile;
    /**
     * 注册名
     */
    private String linkName;
    /**
     * 注册email
     */
    private String linkEmail;
    /**
     * 负责人1名称
     */
    private String linkName1;
    /**
     * 负责人1email
     */
    private String linkEmail1;
    /**
     * 负责人1手机号
     */
    private String linkMobile1;

    /**
     * 是否已收藏 true为已收藏，false为未收藏
     */
    private boolean collected;
    /**
     * 联系电话
     */
    private String telephone;
    /**
     * 公司邮箱
     */
    private String email;
    /**
     * 传真
     */
    private String fax;
    /**
     * 邮箱编码
     */
    private String zipCode;
    /**
     * 地址
     */
    private String address;
    /**
     * 网站链接
     */
    private String webUrl;
    /**
     * 公司简介(中)
     */
    private String introduction;
    /**
     * 公司简介(英)
     */
    private String enIntroduction;
    /**
     * 收藏id
     */
    private String collectionId;
    /**
     * 语言类型
     */
    private String languageType;

    /**
     * 浏览量
     */
    private int pageView;
    /**
     * 访客量
     */
    private int uniqueVisitor;
    /**
     * 产品简介
     */
    private String itemIntroduction;


    /**
     * Has no field comment; it is stored and returned unchanged by setUrl3d and getUrl3d.
     */
    private String url3d;


    /**
     * Stored and returned unchanged by setIdentificationNumber and getIdentificationNumber, with
     * no format check.
     */
    private String identificationNumber;

    /**
     * 获取展商名称
     *
     * @return name
     */
    public String getName() {
        // Returns null until setName is called; no fallback to enName is applied.
        return name;
    }

    /**
     * 获取公司页面宣传照片数组
     *
     * @return 如果为空，返回长度为0的list
     */
    public List<String> getImageUrls() {
        // A new list is built on every call, so callers may add to or remove from it without
        // touching advertsImage.
        List<String> urls = new ArrayList<>();
        // TextUtils.isEmpty covers both null and the empty string, so either yields an empty list
        // rather than null.
        if (TextUtils.isEmpty(advertsImage)) {
            return urls;
        }
        // A value with no comma becomes a one-element list, e.g. "a.jpg" gives [a.jpg].
        if (!advertsImage.contains(IMAGE_DELIMITER)) {
            urls.add(advertsImage);
        } else {
            // Split keeps inner and leading empty pieces but drops trailing ones: "a.jpg,b.jpg"
            // gives [a.jpg, b.jpg], "a.jpg,,b.jpg" gives [a.jpg, "", b.jpg] and "a.jpg," gives
            // [a.jpg]. Spaces around commas stay part of each entry. Copying into the ArrayList
            // makes the result resizable, unlike the fixed-size list from Arrays.asList.
            urls.addAll(Arrays.asList(advertsImage.split(IMAGE_DELIMITER)));
        }
        return urls;
    }

    /**
     * 获取公司logo照片
     *
     * @return
     */
    public String getLogoImage() {
        // Returns the raw logo value; unlike advertsImage it is never split, so a comma inside it
        // stays.
        return logoImage;
    }

    /**
     * @return 获取注册资本
     */
    public String getRegisteredCapital() {
        // Registered capital is kept as text; nothing here parses it as a number.
        return registeredCapital;
    }


    /**
     * @return 经营品牌
     */
    public String getBrand() {
        return brand;
    }


    /**
     * 获取展馆字段
     *
     * @return
     */
    public String getExhibitionFloor() {
        // Returned as stored; exhibitionBoothPart is a separate field with its own accessor and is
        // not combined with this one.
        return exhibitionFloor;
    }


    /**
     * 获取展位号字段
     *
     * @return exhibitionBoothNumber
     */
    public String getExhibitionBoothNumber() {
        // Null until setExhibitionBoothNumber is called; no formatting is applied.
        return exhibitionBoothNumber;
    }

    /**
     * 获取公司地址字段
     *
     * @return
     */
    public String getAddress() {
        // Address and zipCode are independent fields; setting one never changes the other.
        return address;
    }

    /**
     * 获取公司地址邮箱编码字段
     *
     * @return
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * 验证码
     *
     * @return
     */
    public long getConfirmationCode() {
        // Held as a long and 0 when never set.
        return confirmationCode;
    }

    public void setConfirmationCode(long confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    /**
     * 是否有效
     *
     * @return
     */
    public boolean isListed() {
        // False until setListed(true) is called, because the primitive field has no initializer.
        return listed;
    }

    /**
     * 是否认证通过
     *
     * @return
     */
    public String getCertification() {
        // The value is a String, not a boolean, so callers compare its text rather than test it as
        // a flag.
        return certification;
    }

    /**
     * 获取展会次数字段
     *
     * @return
     */
    public int getAttendTimes() {
        // Zero when never set.
        return attendTimes;
    }

    /**
     * 获取注册电话
     *
     * @return
     */
    public String getLinkMobile() {
        return linkMobile;
    }

    /**
     * 获取注册名
     *
     * @return
     */
    public String getLinkName() {
        return linkName;
    }


    /**
     * 获得注册eamil
     *
     * @return
     */
    public String getLinkEmail() {
        return linkEmail;
    }


    /**
     * 获取负责人1姓名
     *
     * @return
     */
    public String getLinkName1() {
        // The unsuffixed link fields and the ones ending in 1 are two separate sets; filling one
        // never fills the other.
        return linkName1;
    }

    /**
     * 获取负责人1邮箱
     *
     * @return
     */
    public String getLinkEmail1() {
        return linkEmail1;
    }

    /**
     * 获得负责人1手机号码
     *
     * @return
     */
    public String getLinkMobile1() {
        return linkMobile1;
    }

    public String getId() {
        return id;
    }

    public boolean isCollected() {
        // collected and collectionId are set independently; setCollected neither clears nor fills
        // collectionId.
        return collected;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getEnIntroduction() {
        return enIntroduction;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdvertsImage() {
        // Returns the raw comma-joined string that getImageUrls splits.
        return advertsImage;
    }

    public void setAdvertsImage(String advertsImage) {
        // The next getImageUrls call reflects this value, because that method reads the field each
        // time instead of caching a list.
        this.advertsImage = advertsImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setAdvertsVideo(String advertsVideo) {
        this.advertsVideo = advertsVideo;
    }

    public void setAdvertsVideoImage(String advertsVideoImage) {
        this.advertsVideoImage = advertsVideoImage;
    }

    public String getAdvertsVideo() {
        // The video and its cover image are separate fields; setting one does not set the other.
        return advertsVideo;
    }

    public String getAdvertsVideoImage() {
        return advertsVideoImage;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setEnIntroduction(String enIntroduction) {
        this.enIntroduction = enIntroduction;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Each location is two unlinked fields: provinceId/provinceName, cityId/cityName and
     * countryId/countryName. Setting a name never updates its id, and the reverse.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnName() {
        return enName;
    }

    public int getCityId() {
        // Zero when never set, as with provinceId and countryId.
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public void setExhibitionFloor(String exhibitionFloor) {
        this.exhibitionFloor = exhibitionFloor;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setListed(boolean listed) {
        // The only way the listed flag changes in this class.
        this.listed = listed;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public void setAttendTimes(int attendTimes) {
        this.attendTimes = attendTimes;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public void setLinkName1(String linkName1) {
        this.linkName1 = linkName1;
    }

    public void setLinkEmail1(String linkEmail1) {
        this.linkEmail1 = linkEmail1;
    }

    public void setLinkMobile1(String linkMobile1) {
        // Stores the value as given, with no check on its format.
        this.linkMobile1 = linkMobile1;

    }

    public int getPageView() {
        // No method in this class increments pageView or uniqueVisitor; they change only through
        // their setters.
        return pageView;
    }

    public int getUniqueVisitor() {
        return uniqueVisitor;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public void setUniqueVisitor(int uniqueVisitor) {
        this.uniqueVisitor = uniqueVisitor;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setLanguageType(String languageType) {
        // Kept as a plain String; nothing here checks it against a fixed set of values.
        this.languageType = languageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getItemIntroduction() {
        // Separate from introduction and enIntroduction; none of the three is derived from
        // another.
        return itemIntroduction;
    }

    public void setItemIntroduction(String itemIntroduction) {
        this.itemIntroduction = itemIntroduction;
    }

    public String getUrl3d() {
        return url3d;
    }

    public void setUrl3d(String url3d) {
        this.url3d = url3d;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }
}
