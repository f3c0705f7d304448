/*
 * Serializable profile record of strings, three boxed Integer location ids and a nested
 * ImAccountData, exposed through plain getters and setters with no validation, formatting or
 * defaulting of any field.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 登录用户的个人资料
 */
public class UserInfoData implements Serializable {

    private String address;
    /**
     * Both URL fields, businessCardUrl and facePhotoUrl, are plain strings; nothing checks that
     * they are well-formed links.
     */
    private String businessCardUrl;
    /**
     * Boxed Integer, as are countryId and provinceId, so each id can be null when unset; unboxing
     * one into an int without a check throws NullPointerException.
     */
    private Integer cityId;
    /**
     * Stored beside cityId with nothing here linking the two, so updating one without the other
     * leaves the record inconsistent; the same holds for the country and province pairs.
     */
    private String cityName;
    private String corporateName;
    private Integer countryId;
    private String countryName;
    private String email;
    private String facePhotoUrl;
    /**
     * Free text rather than an enum, so any string passes through the setter unchanged.
     */
    private String gender;
    private String headImage;
    /**
     * Held as a string, which keeps leading zeros and non-digit characters intact, unlike a
     * numeric type would.
     */
    private String identificationNumber;
    /**
     * Nested object reference; the getter returns the stored instance itself, so changes made
     * through it alter this record.
     */
    private ImAccountData imAccount;
    /**
     * Mobile and telephone are separate strings with no check or normalisation, so either may hold
     * any format or be null.
     */
    private String mobile;
    private String name;
    private String post;
    private Integer provinceId;
    private String provinceName;
    private String qq;
    private String telephone;
    private String wechat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public void setFacePhotoUrl(String facePhotoUrl) {
        this.facePhotoUrl = facePhotoUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public ImAccountData getImAccount() {
        return imAccount;
    }

    public void setImAccount(ImAccountData imAccount) {
        this.imAccount = imAccount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
