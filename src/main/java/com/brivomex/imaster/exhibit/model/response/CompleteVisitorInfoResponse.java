/*
 * Holds a visitor profile as returned in one response: names, contact details, an identity number,
 * company names, location ids, image references, and audit and payment states. Every field,
 * including cityId, countryId and provinceId, is a String, so an unset value reads null rather
 * than 0, and an id in any text form is accepted unchanged. Each getter returns its field and each
 * setter overwrites it, with no checks or derived values.
 */
package com.brivomex.imaster.exhibit.model.response;

public class CompleteVisitorInfoResponse {

    private String address;
    /**
     * auditState and paymentState are free text; no allowed values are enforced.
     */
    private String auditState;
    private String cardNumber;
    /**
     * cityId is a String here while CompleteUserInfoResponse keeps it as an int, so moving a value
     * between the two classes needs Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String cityId;
    private String corporateEnName;
    private String corporateName;
    /**
     * countryId and provinceId follow the same String rule; unlike the user profile, no country,
     * province or city name field is kept alongside them.
     */
    private String countryId;
    private String email;
    private String exhibitionUserId;
    /**
     * facePhotoUrl and headImage are two distinct image fields with no check on either.
     */
    private String facePhotoUrl;
    /**
     * firstName, lastName and name are stored separately; getName returns only name and never
     * combines the other two.
     */
    private String firstName;
    private String gender;
    private String headImage;
    private String id;
    /**
     * identificationNumber has no idType partner in this class, so the kind of document is not
     * recorded here.
     */
    private String identificationNumber;
    private String lastName;
    private String mobile;
    private String name;
    private String paymentState;
    private String post;
    private String provinceId;
    private String qq;
    private String source;
    /**
     * syncVisitorId and source are stored as given and not interpreted here.
     */
    private String syncVisitorId;
    private String telephone;
    private String wechat;

    public String getAddress() {
        return address;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCorporateEnName() {
        return corporateEnName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getEmail() {
        return email;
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

    public String getProvinceId() {
        return provinceId;
    }

    public String getQq() {
        return qq;
    }

    public String getSource() {
        return source;
    }

    public String getSyncVisitorId() {
        return syncVisitorId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCorporateEnName(String corporateEnName) {
        this.corporateEnName = corporateEnName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * Stores the reference as given, null included; nothing checks it against exhibitionUserId or
     * syncVisitorId.
     */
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

    /**
     * Accepts any text, including empty or non-numeric values.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSyncVisitorId(String syncVisitorId) {
        this.syncVisitorId = syncVisitorId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
