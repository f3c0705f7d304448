/*
 * Copies user profile and onboarding state from server responses and business-card data into a
 * UserInfoNew record, and reads or sets single flags on it. Two stores hold that record: a
 * temporary one reached through UserTemHelper and a logged-in one through UserOptHelper. Some
 * methods pick the store with isLoggedIn, backed by SharePreferHelper, and others always use one
 * fixed store. Each writer follows the same order: fetch the current record, set fields on it,
 * then pass it to that store's update method. Fields a call does not touch keep their earlier
 * values. Language fields also save a login-language code to SharePreferHelper.
 */
package com.brivomex.imaster.exhibit.utils;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitionData;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserCompleteStateData;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserRegisterData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorEmployeeData;
import com.brivomex.imaster.exhibit.model.response.ImAccountData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.model.response.UserInfoData;
import com.brivomex.imaster.exhibit.model.response.VisitorData;

/**
 * Holds only static methods and no state of its own; all state lives in the two stores,
 * SharePreferHelper and the AppConfig flags.
 */
public class ExhibitUserInfoUtils {
    //应用登录接口信息到用户
    public static void applyLoginResponse(LoginResponse loginResponse) {
        // A null response leaves everything untouched. Otherwise the result goes only to the temp
        // store, even when the user is already logged in.
        if (loginResponse == null) {
            return;
        }
        // Starts from the existing temp record so that fields this response lacks keep their
        // earlier values; a fresh UserInfoNew is used only when the store returns null.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfoNew();
        }

        // The six required-step flags are copied unconditionally, so a false in the response
        // clears a flag left over from an earlier login.
        boolean requireBindExhibitor = loginResponse.isRequireBindExhibitor();
        boolean requiredCompleteUserInfo = loginResponse.isRequiredCompleteUserInfo();
        boolean requiredSelectExhibition = loginResponse.isRequiredSelectExhibition();
        boolean requiredSelectSubject = loginResponse.isRequiredSelectSubject();
        boolean requiredSetPassword = loginResponse.isRequiredSetPassword();
        boolean requiredValidateEmail = loginResponse.isRequiredValidateEmail();
        userInfo.setRequiredBindExhibitor(requireBindExhibitor);
        userInfo.setRequiredCompleteUserInfo(requiredCompleteUserInfo);
        userInfo.setRequiredSelectExhibition(requiredSelectExhibition);
        userInfo.setRequiredSelectSubject(requiredSelectSubject);
        userInfo.setRequiredValidateEmail(requiredValidateEmail);
        userInfo.setRequiredSetPassword(requiredSetPassword);

        // Only the exhibition name is taken from this block; the exhibition id comes from the
        // register data below.
        ExhibitionData exhibition = loginResponse.getExhibition();
        if (exhibition != null) {
            userInfo.setExhibitionName(exhibition.getName());
        }

        // When the register block is absent, only the flags and the exhibition name change;
        // identity, profile and completion state stay as they were.
        ExhibitionUserRegisterData exhibitionUserRegisterData = loginResponse.getExhibitionUserRegister();
        if (exhibitionUserRegisterData != null) {
            userInfo.setExhibitionId(exhibitionUserRegisterData.getExhibitionId());
            userInfo.setProjectId(exhibitionUserRegisterData.getProjectId());
            String subjectType = exhibitionUserRegisterData.getSubjectType();
            userInfo.setSubjectType(subjectType);
            userInfo.setUserAccountId(exhibitionUserRegisterData.getUserAccountId());
            userInfo.setSubjectId(exhibitionUserRegisterData.getSubjectId());
            userInfo.setLanguageType(exhibitionUserRegisterData.getLanguageType());
            // The match ignores case: "en", "EN" or "En" saves 3, and any other non-null value
            // such as "zh" saves 1. A null language saves nothing, so the earlier stored code
            // remains, although languageType on the record was just set to null.
            if (exhibitionUserRegisterData.getLanguageType() != null){
                SharePreferHelper.saveUserLoginLanguage(exhibitionUserRegisterData.getLanguageType().toUpperCase().equals("en".toUpperCase()) ? 3 : 1);
            }
            // Messaging credentials and the business-card URL are taken from the user-info block
            // for every subject type, before the branch on subjectType.
            UserInfoData userInfoData = exhibitionUserRegisterData.getUserInfo();
            if (userInfoData != null) {
                ImAccountData imAccount = userInfoData.getImAccount();
                // If imAccount is missing, the old account and password stay on the record rather
                // than being cleared.
                if (imAccount != null) {
                    String easemobAccount = imAccount.getEasemobAccount();
                    String easemobPassword = imAccount.getEasemobPassword();
                    userInfo.setEasemobAccount(easemobAccount);
                    userInfo.setEasemobPassword(easemobPassword);
                }
                userInfo.setBusinessCardUrl(userInfoData.getBusinessCardUrl());
            }
            // TextUtils.equals is null-safe, so a null or unrecognised subjectType matches neither
            // branch and no profile fields are copied. Exhibitor accounts take their profile from
            // the user-info block, visitors from the visitor block.
            if (TextUtils.equals("ACTOR", subjectType)) {//参展商
                if (userInfoData != null) {
                    userInfo.setAddress(userInfoData.getAddress());
                    userInfo.setCityName(userInfoData.getCityName());
                    userInfo.setCountryName(userInfoData.getCountryName());
                    userInfo.setProvinceName(userInfoData.getProvinceName());
                    userInfo.setCorporateName(userInfoData.getCorporateName());
                    userInfo.setEmail(userInfoData.getEmail());
                    userInfo.setGender(userInfoData.getGender());
                    userInfo.setHeadImage(userInfoData.getHeadImage());
                    userInfo.setMobile(userInfoData.getMobile());
                    userInfo.setIdentificationNumber(userInfoData.getIdentificationNumber());
                    userInfo.setName(userInfoData.getName());
                    userInfo.setPost(userInfoData.getPost());
                    userInfo.setQq(userInfoData.getQq());
                    userInfo.setWechat(userInfoData.getWechat());
                    userInfo.setTelephone(userInfoData.getTelephone());
                    userInfo.setCountryId(userInfoData.getCountryId());
                    userInfo.setCityId(userInfoData.getCityId());
                    userInfo.setProvinceId(userInfoData.getProvinceId());
                    userInfo.setFacePhotoUrl(userInfoData.getFacePhotoUrl());
                }
                // Booth number, booth part and exhibitor name are set only when both the employee
                // and its nested exhibitor are present, and only in the ACTOR branch.
                if (exhibitionUserRegisterData.getExhibitorEmployee() != null
                        && exhibitionUserRegisterData.getExhibitorEmployee().getExhibitor() != null) {
                    userInfo.setExhibitionBoothNumber(exhibitionUserRegisterData.getExhibitorEmployee().getExhibitor().getExhibitionBoothNumber());
                    userInfo.setExhibitorName(exhibitionUserRegisterData.getExhibitorEmployee().getExhibitor().getName());
                    userInfo.setExhibitionBoothPart(exhibitionUserRegisterData.getExhibitorEmployee().getExhibitor().getExhibitionBoothPart());
                }

            } else if (TextUtils.equals("VISITOR", subjectType)) { //观众
                // Visitors carry a larger field set than exhibitors. It includes visitor id, card
                // number, audit state, registration and the headquarters and company contact
                // fields, none of which the ACTOR branch sets.
                VisitorData visitor = exhibitionUserRegisterData.getVisitor();
                if (visitor != null) {
                    userInfo.setVisitorId(visitor.getId());
                    userInfo.setCardNumber(visitor.getCardNumber());
                    // The face photo URL comes from the visitor block here, whereas the ACTOR
                    // branch takes it from the user-info block.
                    userInfo.setFacePhotoUrl(visitor.getFacePhotoUrl());
                    userInfo.setAddress(visitor.getAddress());
                    userInfo.setCityName(visitor.getCityName());
                    userInfo.setCountryName(visitor.getCountryName());
                    userInfo.setProvinceName(visitor.getProvinceName());
                    userInfo.setCorporateName(visitor.getCorporateName());
                    userInfo.setGender(visitor.getGender());
                    userInfo.setHeadImage(visitor.getHeadImage());
                    userInfo.setMobile(visitor.getMobile());
                    userInfo.setIdentificationNumber(visitor.getIdentificationNumber());
                    userInfo.setName(visitor.getName());
                    userInfo.setPost(visitor.getPost());
                    userInfo.setQq(visitor.getQq());
                    userInfo.setWechat(visitor.getWechat());
                    userInfo.setTelephone(visitor.getTelephone());
                    userInfo.setCountryId(visitor.getCountryId());
                    userInfo.setCityId(visitor.getCityId());
                    userInfo.setProvinceId(visitor.getProvinceId());
                    userInfo.setEmail(visitor.getEmail());
                    userInfo.setAuditState(visitor.getAuditState());
                    userInfo.setAddressHeadQuater(visitor.getAddressHeadQuater());
                    userInfo.setBrand(visitor.getBrand());
                    userInfo.setComZipCode(visitor.getComZipCode());
                    userInfo.setCorporateCountryId(visitor.getCorporateCountryId());
                    userInfo.setCorporateCountryName(visitor.getCorporateCountryName());
                    userInfo.setCountryCode(visitor.getCountryCode());
                    userInfo.setCountryHeadQuaterId(visitor.getCountryHeadQuaterId());
                    userInfo.setCountryHeadQuater(visitor.getCountryHeadQuater());
                    userInfo.setDepartment(visitor.getDepartment());
                    userInfo.setEmailHeadQuater(visitor.getEmailHeadQuater());
                    userInfo.setEnBrand(visitor.getEnBrand());
                    userInfo.setFax(visitor.getFax());
                    userInfo.setFaxHeadQuater(visitor.getFaxHeadQuater());
                    userInfo.setIdType(visitor.getIdType());
                    userInfo.setNameHeadQuater(visitor.getNameHeadQuater());
                    userInfo.setRegistration(visitor.getRegistration());
                    userInfo.setSocialMedia(visitor.getSocialMedia());
                    userInfo.setTelephoneHeadQuater(visitor.getTelephoneHeadQuater());
                    userInfo.setWebsite(visitor.getWebsite());
                    userInfo.setWebsiteHeadQuater(visitor.getWebsiteHeadQuater());
                    userInfo.setWorkPass(visitor.getWorkPass());
                    userInfo.setZipCode(visitor.getZipCode());
                }
            }
            // Completion state is applied for every subject type, after the profile branch, and
            // only when the response carries the block.
            ExhibitionUserCompleteStateData exhibitionUserCompleteState = exhibitionUserRegisterData.getExhibitionUserCompleteState();
            if (exhibitionUserCompleteState != null) {
                userInfo.setCompleteExhibitionRegistration(exhibitionUserCompleteState.isCompleteExhibitionRegistration());
                userInfo.setCompleteQuestionnaire(exhibitionUserCompleteState.isCompleteQuestionnaire());
                userInfo.setCompletePaid(exhibitionUserCompleteState.isCompletePaid());
                userInfo.setCompleteVisitor(exhibitionUserCompleteState.isCompleteVisitor());
                userInfo.setCompleteVisitorRegister(exhibitionUserCompleteState.isCompleteVisitorRegister());
                userInfo.setCompleteExhibitorRegister(exhibitionUserCompleteState.isCompleteExhibitorRegister());
            }

            // Employee role and ids are copied whenever an employee block exists, even when
            // subjectType is not ACTOR; only the booth fields above are limited to exhibitors.
            ExhibitorEmployeeData exhibitorEmployee = exhibitionUserRegisterData.getExhibitorEmployee();
            if (exhibitorEmployee != null) {
                userInfo.setAdmin(exhibitorEmployee.isAdmin());

                userInfo.setResigned(exhibitorEmployee.isResigned());
                userInfo.setEmployeeId(exhibitorEmployee.getId());
                userInfo.setExhibitorId(exhibitorEmployee.getExhibitorId());
            }
        }

        // One update call after all fields are set, so the store receives the record only once per
        // response.
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }

    /**
     * Reads the record from the logged-in store when isLoggedIn is true and from the temp store
     * otherwise. It always passes the result to UserOptHelper.updateUserInfo. A null response
     * returns before any store is read.
     */
    public static void applyCompleteUserInfoToUser(CompleteUserInfoResponse response) {
        if (response == null) {
            return;
        }
        UserInfoNew userInfo =null;
        if (isLoggedIn()) {
            userInfo = UserOptHelper.getInstance().getUserInfo();
        } else {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        }
        // Every profile field is overwritten from the response, null strings included, so a field
        // the response leaves empty is cleared on the record too.
        String name = response.getName();
        String headImage = response.getHeadImage();
        String corporateName = response.getCorporateName();
        String post = response.getPost();
        int countryId = response.getCountryId();
        String countryName = response.getCountryName();
        int provinceId = response.getProvinceId();
        String provinceName = response.getProvinceName();
        int cityId = response.getCityId();
        String cityName = response.getCityName();
        String address = response.getAddress();
        String mobile = response.getMobile();
        String email = response.getEmail();
        String gender = response.getGender();

        userInfo.setName(name);
        userInfo.setHeadImage(headImage);
        userInfo.setCorporateName(corporateName);
        userInfo.setPost(post);
        userInfo.setCountryId(countryId);
        userInfo.setCountryName(countryName);
        userInfo.setProvinceId(provinceId);
        userInfo.setProvinceName(provinceName);
        userInfo.setCityId(cityId);
        userInfo.setCityName(cityName);
        userInfo.setAddress(address);
        userInfo.setMobile(mobile);
        userInfo.setEmail(email);
        userInfo.setGender(gender);

        userInfo.setQq(response.getQq());
        userInfo.setWechat(response.getWechat());
        userInfo.setTelephone(response.getTelephone());
        userInfo.setIdentificationNumber(response.getIdentificationNumber());
        userInfo.setAddressHeadQuater(response.getAddressHeadQuater());
        userInfo.setBrand(response.getBrand());
        userInfo.setComZipCode(response.getComZipCode());
        userInfo.setCorporateCountryId(response.getCorporateCountryId());
        userInfo.setCorporateCountryName(response.getCorporateCountryName());
        userInfo.setCountryHeadQuaterId(response.getCountryHeadQuaterId());
        userInfo.setCountryCode(response.getCountryCode());
        userInfo.setCountryHeadQuater(response.getCountryHeadQuater());
        userInfo.setDepartment(response.getDepartment());
        userInfo.setEmailHeadQuater(response.getEmailHeadQuater());
        userInfo.setEnBrand(response.getEnBrand());
        userInfo.setFax(response.getFax());
        userInfo.setFaxHeadQuater(response.getFaxHeadQuater());
        userInfo.setIdType(response.getIdType());
        userInfo.setNameHeadQuater(response.getNameHeadQuater());
        userInfo.setSocialMedia(response.getSocialMedia());
        userInfo.setTelephoneHeadQuater(response.getTelephoneHeadQuater());
        userInfo.setWebsite(response.getWebsite());
        userInfo.setWebsiteHeadQuater(response.getWebsiteHeadQuater());
        userInfo.setWorkPass(response.getWorkPass());
        userInfo.setZipCode(response.getZipCode());
        userInfo.setLanguageType(response.getLanguageType());
        // Same mapping as in applyLoginResponse: "en" in any letter case saves 3, other non-null
        // values save 1, and null saves nothing.
        if (response.getLanguageType() != null){
            SharePreferHelper.saveUserLoginLanguage(response.getLanguageType().toUpperCase().equals("en".toUpperCase()) ? 3 : 1);
        }
        // Without a completion block the stored completion flags are kept as they were.
        ExhibitionUserCompleteStateData exhibitionUserCompleteState = response.getExhibitionUserCompleteState();
        if (exhibitionUserCompleteState != null) {
            userInfo.setCompleteExhibitionRegistration(exhibitionUserCompleteState.isCompleteExhibitionRegistration());
            userInfo.setCompleteQuestionnaire(exhibitionUserCompleteState.isCompleteQuestionnaire());
            userInfo.setCompletePaid(exhibitionUserCompleteState.isCompletePaid());
            userInfo.setCompleteVisitor(exhibitionUserCompleteState.isCompleteVisitor());
            userInfo.setCompleteVisitorRegister(exhibitionUserCompleteState.isCompleteVisitorRegister());
            userInfo.setCompleteExhibitorRegister(exhibitionUserCompleteState.isCompleteExhibitorRegister());
        }

        UserOptHelper.getInstance().updateUserInfo(userInfo);
    }

    /**
     * Copies the same fields as applyCompleteUserInfoToUser, but it reads from and writes to the
     * temp store regardless of login state.
     */
    public static void applyCompleteUserInfoToTemp(CompleteUserInfoResponse response) {
        if (response == null) {
            return;
        }
        // Precondition: the temp store must already hold a record, because unlike
        // applyLoginResponse no new UserInfoNew is created here.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        String name = response.getName();
        String headImage = response.getHeadImage();
        String corporateName = response.getCorporateName();
        String post = response.getPost();
        int countryId = response.getCountryId();
        String countryName = response.getCountryName();
        int provinceId = response.getProvinceId();
        String provinceName = response.getProvinceName();
        int cityId = response.getCityId();
        String cityName = response.getCityName();
        String address = response.getAddress();
        String mobile = response.getMobile();
        String email = response.getEmail();
        String gender = response.getGender();

        userInfo.setName(name);
        userInfo.setHeadImage(headImage);
        userInfo.setCorporateName(corporateName);
        userInfo.setPost(post);
        userInfo.setCountryId(countryId);
        userInfo.setCountryName(countryName);
        userInfo.setProvinceId(provinceId);
        userInfo.setProvinceName(provinceName);
        userInfo.setCityId(cityId);
        userInfo.setCityName(cityName);
        userInfo.setAddress(address);
        userInfo.setMobile(mobile);
        userInfo.setEmail(email);
        userInfo.setGender(gender);

        userInfo.setQq(response.getQq());
        userInfo.setWechat(response.getWechat());
        userInfo.setTelephone(response.getTelephone());
        userInfo.setIdentificationNumber(response.getIdentificationNumber());
        userInfo.setAddressHeadQuater(response.getAddressHeadQuater());
        userInfo.setBrand(response.getBrand());
        userInfo.setComZipCode(response.getComZipCode());
        userInfo.setCorporateCountryId(response.getCorporateCountryId());
        userInfo.setCorporateCountryName(response.getCorporateCountryName());
        userInfo.setCountryCode(response.getCountryCode());
        userInfo.setCountryHeadQuaterId(response.getCountryHeadQuaterId());
        userInfo.setCountryHeadQuater(response.getCountryHeadQuater());
        userInfo.setDepartment(response.getDepartment());
        userInfo.setEmailHeadQuater(response.getEmailHeadQuater());
        userInfo.setEnBrand(response.getEnBrand());
        userInfo.setFax(response.getFax());
        userInfo.setFaxHeadQuater(response.getFaxHeadQuater());
        userInfo.setIdType(response.getIdType());
        userInfo.setNameHeadQuater(response.getNameHeadQuater());
        userInfo.setSocialMedia(response.getSocialMedia());
        userInfo.setTelephoneHeadQuater(response.getTelephoneHeadQuater());
        userInfo.setWebsite(response.getWebsite());
        userInfo.setWebsiteHeadQuater(response.getWebsiteHeadQuater());
        userInfo.setWorkPass(response.getWorkPass());
        userInfo.setZipCode(response.getZipCode());
        userInfo.setLanguageType(response.getLanguageType());
        if (response.getLanguageType() != null){
            SharePreferHelper.saveUserLoginLanguage(response.getLanguageType().toUpperCase().equals("en".toUpperCase()) ? 3 : 1);
        }
        ExhibitionUserCompleteStateData exhibitionUserCompleteState = response.getExhibitionUserCompleteState();
        if (exhibitionUserCompleteState != null) {
            userInfo.setCompleteExhibitionRegistration(exhibitionUserCompleteState.isCompleteExhibitionRegistration());
            userInfo.setCompleteQuestionnaire(exhibitionUserCompleteState.isCompleteQuestionnaire());
            userInfo.setCompletePaid(exhibitionUserCompleteState.isCompletePaid());
            userInfo.setCompleteVisitor(exhibitionUserCompleteState.isCompleteVisitor());
            userInfo.setCompleteVisitorRegister(exhibitionUserCompleteState.isCompleteVisitorRegister());
            userInfo.setCompleteExhibitorRegister(exhibitionUserCompleteState.isCompleteExhibitorRegister());
        }

        // The login-language code has already been saved to SharePreferHelper before this write of
        // the record.
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }

    /**
     * 将名片信息保存到用户中
     */
    public static void applyCardUserInfo(CardUserInfo cardUserInfo) {
        // Only the six card fields are replaced: name, email, telephone, post, company and
        // address. Everything else on the temp record stays. Precondition: cardUserInfo is
        // non-null and the temp store holds a record.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setName(cardUserInfo.getName());
        userInfo.setEmail(cardUserInfo.getEmail());
        userInfo.setTelephone(cardUserInfo.getTelephone());
        userInfo.setPost(cardUserInfo.getPost());
        userInfo.setCorporateName(cardUserInfo.getCorporateName());
        userInfo.setAddress(cardUserInfo.getAddress());
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    //是否登录
    public static boolean isLoggedIn() {
        // Login state comes only from SharePreferHelper. It picks the store in getCurrentUserInfo,
        // getFacePhotoUrl2, setPreRegistrationLater and applyCompleteUserInfoToUser.
        return SharePreferHelper.getLoginState();
    }
    public static UserInfoNew getCurrentUserInfo() {
        // This method only reads; changes a caller makes to the returned object are persisted only
        // if it then calls the matching store's update method, as the writers in this class do.
        if (isLoggedIn()) {
            return UserOptHelper.getInstance().getUserInfo();
        } else {
            return UserTemHelper.getInstance().getTemUserInfo();
        }
    }
    public static void setPreRegistrationLater(boolean preRegistrationLate) {
        // Writes the flag to whichever store matches the current login state;
        // setTempPreRegistrationLater always targets the temp store instead.
        if (isLoggedIn()) {
            UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
            userInfo.setPreRegistrationLater(preRegistrationLate);
            UserOptHelper.getInstance().updateUserInfo(userInfo);
        } else {
            UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
            userInfo.setPreRegistrationLater(preRegistrationLate);
            UserTemHelper.getInstance().updateTemUserInfo(userInfo);
        }
    }
    public static void setTempPreRegistrationLater(boolean preRegistrationLate) {
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setPreRegistrationLater(preRegistrationLate);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    public static boolean isPreRegistrationLater() {
            // Reads only the logged-in store, whatever the login state. A null Boolean counts as
            // false, so an unset flag reads as false.
            UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
            return userInfo.getPreRegistrationLater() == null ? false:userInfo.getPreRegistrationLater();
    }
    public static boolean getPreRegistrationLaterState() {
        // Returns exactly what isPreRegistrationLater returns.
        return isPreRegistrationLater();
    }

    /**
     * 是否已完成展会报名（修改资料前需检查语言）
     */
    public static boolean isCheckRequired() {
        // Delegates to isCompleteExhibitionRegistration, so the store it reads follows
        // AppConfig.useTempUserInfo rather than the login state.
        return isCompleteExhibitionRegistration();
    }

    public static void setCompleteVisitor(boolean completeVisitor) {
        // Changes completeVisitor on the temp record only; the logged-in store is not touched.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setCompleteVisitor(completeVisitor);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    //是否完成展商
    public static void setCompleteExhibitorRegister(boolean completeExhibitorRegister) {
        // Unlike the neighbouring setters, this one reads and updates the logged-in store through
        // UserOptHelper, not the temp store.
        UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
        userInfo.setCompleteExhibitorRegister(completeExhibitorRegister);
        UserOptHelper.getInstance().updateUserInfo(userInfo);
    }
    //是否要完善信息
    public static void setRequiredCompleteUserInfo(boolean requiredCompleteUserInfo) {
        // Each setter from here down does one read, one field change and one write on the temp
        // store, and leaves the logged-in store alone.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setRequiredCompleteUserInfo(requiredCompleteUserInfo);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    //是否设置密码
    public static void setRequiredSetPassword(boolean requiredSetPassword) {
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setRequiredSetPassword(requiredSetPassword);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    //是否验证邮箱
    public static void setRequiredValidateEmail(boolean requiredValidateEmail) {
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setRequiredValidateEmail(requiredValidateEmail);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    //保存人脸url到usertemhelper
    public static void setFacePhotoUrl(String facePhotoUrl) {
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setFacePhotoUrl(facePhotoUrl);
        // The AppConfig.facePhotoUpdated flag is raised before the record is saved, and no method
        // in this class resets it.
        AppConfig.facePhotoUpdated = true;
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    /**
     * Reads from the store chosen by login state, whereas setFacePhotoUrl always writes to the
     * temp store.
     */
    public static String getFacePhotoUrl2() {
        if (isLoggedIn()) {
            return UserOptHelper.getInstance().getUserInfo().getFacePhotoUrl();
        } else {
            return UserTemHelper.getInstance().getTemUserInfo().getFacePhotoUrl();
        }
    }
    //是否注册
    public static void setCompleteExhibitionRegistration(boolean completeExhibitionRegistration) {
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setCompleteExhibitionRegistration(completeExhibitionRegistration);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
    public static boolean isCompleteExhibitionRegistration() {
        UserInfoNew userInfo ;
        // The store is chosen by AppConfig.useTempUserInfo, not by isLoggedIn, so it can differ
        // from the one getCurrentUserInfo returns. A null Boolean counts as not registered.
        if (AppConfig.useTempUserInfo) {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        } else {
            userInfo = UserOptHelper.getInstance().getUserInfo();
        }
        return userInfo.getCompleteExhibitionRegistration() == null ? false: userInfo.getCompleteExhibitionRegistration();
    }

    //更新展会id
    public static void setExhibitionId(String exhibitionId) {
        // Only the temp record's exhibition id changes; this method does not touch the logged-in
        // store.
        UserInfoNew userInfo = UserTemHelper.getInstance().getTemUserInfo();
        userInfo.setExhibitionId(exhibitionId);
        UserTemHelper.getInstance().updateTemUserInfo(userInfo);
    }
}
