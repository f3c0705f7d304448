/*
 * Holds one audience member's profile as a plain mutable bean: personal names, contact channels,
 * company names, location and identity fields, plus state strings for audit, payment and record
 * source. It has no logic; every getter returns its field unchanged and every setter overwrites it
 * with no check, so values reach callers exactly as last set.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * 观众信息
 */

public class AudienceInfo {

    /**
     * address : string
     * auditState : PENDING
     * cardNumber : string
     * cityId : 0
     * cityName : string
     * corporateEnName : string
     * corporateName : string
     * countryId : 0
     * countryName : string
     * email : string
     * exhibitionId : string
     * exhibitionUserId : string
     * facePhotoUrl : string
     * firstName : string
     * gender : MALE
     * headImage : string
     * id : string
     * identificationNumber : string
     * lastName : string
     * mobile : string
     * name : string
     * paymentState : PAID
     * post : string
     * projectId : string
     * provinceId : 0
     * provinceName : string
     * qq : string
     * source : MANUAL
     * syncVisitorId : 0
     * telephone : string
     * wechat : string
     */

    private String address;
    /**
     * Audit state is kept as a raw string rather than an enum, so any value set here is stored as
     * is; callers must compare text, and an unknown value does not fail.
     */
    private String auditState;
    private String cardNumber;
    /**
     * The location ids here and below are primitive ints, so an unset id reads as 0 and cannot be
     * told apart from a real id of 0. The matching name fields are separate and are not derived
     * from the ids.
     */
    private int cityId;
    private String cityName;
    private String corporateEnName;
    private String corporateName;
    private int countryId;
    private String countryName;
    private String email;
    private String exhibitionId;
    /**
     * Kept beside the plain id; nothing in this class links the two or checks that either is
     * present.
     */
    private String exhibitionUserId;
    private String facePhotoUrl;
    /**
     * First and last name are stored apart from the full name field. No method joins or splits
     * them, so the three can differ.
     */
    private String firstName;
    /**
     * Gender, like the other state fields, is free text, so a value outside the expected set is
     * kept as given.
     */
    private String gender;
    private String headImage;
    private String id;
    private String identificationNumber;
    private String lastName;
    private String mobile;
    private String name;
    /**
     * Payment state is independent of audit state; neither setter looks at the other, so any mix
     * of the two can be stored.
     */
    private String paymentState;
    private String post;
    private String projectId;
    private int provinceId;
    private String provinceName;
    private String qq;
    /**
     * Source is a raw string like the other states; the setter accepts any text, null included.
     */
    private String source;
    /**
     * Primitive int, so an absent sync id reads as 0.
     */
    private int syncVisitorId;
    private String telephone;
    private String wechat;

    /**
     * Getters return the stored references directly; a null field comes back as null, never as an
     * empty string.
     */
    public String getAddress() {
        return address;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCorporateEnName() {
        return corporateEnName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmail() {
        return email;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitionUserId() {
        return exhibitionUserId;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPost() {
        return post;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getQq() {
        return qq;
    }

    public String getSource() {
        return source;
    }

    public int getSyncVisitorId() {
        return syncVisitorId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Setters assign without validation or trimming, so null, empty or malformed text is kept and
     * later returned by the matching getter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Takes a primitive, so the only way to return the id to an unset state is to write 0.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCorporateEnName(String corporateEnName) {
        this.corporateEnName = corporateEnName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionUserId(String exhibitionUserId) {
        this.exhibitionUserId = exhibitionUserId;
    }

    public void setFacePhotoUrl(String facePhotoUrl) {
        this.facePhotoUrl = facePhotoUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSyncVisitorId(int syncVisitorId) {
        this.syncVisitorId = syncVisitorId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
