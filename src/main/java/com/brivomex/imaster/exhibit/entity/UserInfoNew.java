/*
 * Carries one user record as 78 mutable fields covering account ids, personal and contact data,
 * location names and ids, exhibition, exhibitor and visitor progress flags, and a block of
 * headquarter and company details. Callers build it in one of two ways: with the no-argument
 * constructor followed by setters, or with the single constructor that takes every field
 * positionally. Values are then read back through getters that return each field unchanged. No
 * method validates, converts or derives anything, so a field holds exactly what was last stored.
 * toString renders a fixed subset of the fields as text.
 */
package com.brivomex.imaster.exhibit.entity;

/**
 * 新的用户信息实体类
 */

public class UserInfoNew {

    /**
     * Builds the text by plain string concatenation in a fixed order: String fields are wrapped in
     * single quotes and Integer and Boolean fields are not. A null value prints as the word null,
     * still inside quotes for strings. For example, projectId "p1", name null and countryId 3 give
     * UserInfoNew{projectId='p1', ... name='null', ... countryId=3, ...}. Only the fields listed
     * here appear: requiredValidateEmail, requiredSetPassword, completeVisitorRegister and every
     * field from addressHeadQuater onward are not printed. A new field shows up only if it is
     * appended here too.
     */
    @Override
    public String toString() {
        return "UserInfoNew{" +
                "projectId='" + projectId + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", id='" + id + '\'' +
                ", userAccountId='" + userAccountId + '\'' +
                ", name='" + name + '\'' +
                ", headImage='" + headImage + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", gender='" + gender + '\'' +
                ", countryName='" + countryName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countryId=" + countryId +
                ", cityId=" + cityId +
                ", provinceId=" + provinceId +
                ", address='" + address + '\'' +
                ", identificationNumber='" + identificationNumber + '\'' +
                ", qq='" + qq + '\'' +
                ", wechat='" + wechat + '\'' +
                ", telephone='" + telephone + '\'' +
                ", post='" + post + '\'' +
                ", corporateName='" + corporateName + '\'' +
                ", department='" + department + '\'' +
                ", businessCardUrl='" + businessCardUrl + '\'' +
                ", facePhotoUrl='" + facePhotoUrl + '\'' +
                ", easemobAccount='" + easemobAccount + '\'' +
                ", easemobPassword='" + easemobPassword + '\'' +
                ", completeQuestionnaire=" + completeQuestionnaire +
                ", completeExhibitionRegistration=" + completeExhibitionRegistration +
                ", requiredSelectExhibition=" + requiredSelectExhibition +
                ", requiredSelectSubject=" + requiredSelectSubject +
                ", requiredBindExhibitor=" + requiredBindExhibitor +
                ", requiredCompleteUserInfo=" + requiredCompleteUserInfo +
                ", admin=" + admin +
                ", employeeId='" + employeeId + '\'' +
                ", resigned=" + resigned +
                ", exhibitorId='" + exhibitorId + '\'' +
                ", exhibitorName='" + exhibitorName + '\'' +
                ", exhibitionBoothPart='" + exhibitionBoothPart + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", visitorId='" + visitorId + '\'' +
                ", isPreRegistration=" + isPreRegistration +
                ", auditState='" + auditState + '\'' +
                ", paymentState='" + paymentState + '\'' +
                ", completePaid=" + completePaid +
                ", preRegistrationLater=" + preRegistrationLater +
                ", faceRecognationCompleteState=" + faceRecognationCompleteState +
                ", completeVisitor=" + completeVisitor +
                ", exhibitionBoothNumber='" + exhibitionBoothNumber + '\'' +
                ", languageType='" + languageType + '\'' +
                ", completeExhibitorRegister=" + completeExhibitorRegister +
                ", exhibitionName='" + exhibitionName + '\'' +
                '}';
    }

    /**
     * Fields are declared in the same order as the parameters of the all-field constructor, which
     * keeps the positional mapping easy to check when a field is added or moved.
     */
    private String projectId;
    private String exhibitionId;
    private String subjectType;
    private String subjectId;
    private String id;
    private String userAccountId;
    private String name;
    private String headImage;
    private String mobile;
    private String email;
    private String gender;
    /**
     * countryName, provinceName and cityName are held apart from the numeric ids below, and
     * nothing in this class links a name to its id.
     */
    private String countryName;
    private String provinceName;
    private String cityName;
    /**
     * countryId, cityId and provinceId are Integer, so an unset value is null rather than 0. This
     * differs from corporateCountryId and countryHeadQuaterId further down, which are int.
     */
    private Integer countryId;
    private Integer cityId;
    private Integer provinceId;
    private String address;
    private String identificationNumber;
    private String qq;
    private String wechat;
    private String telephone;
    private String post;
    private String corporateName;
    private String department;
    private String businessCardUrl;
    private String facePhotoUrl;
    private String easemobAccount;
    private String easemobPassword;

    /**
     * These flags are Boolean wrappers, so each has three states: true, false and null. Only admin
     * has an initializer; the others start as null. Code that unboxes one directly, for example if
     * (user.getCompletePaid()), throws NullPointerException when the flag was never set.
     */
    private Boolean completeQuestionnaire;
    private Boolean completeExhibitionRegistration;
    private Boolean requiredSelectExhibition;
    private Boolean requiredSelectSubject;
    private Boolean requiredBindExhibitor;
    private Boolean requiredCompleteUserInfo;
    /**
     * requiredValidateEmail and requiredSetPassword can be set and read like the other flags but
     * are left out of toString.
     */
    private Boolean requiredValidateEmail;
    private Boolean requiredSetPassword;

    /**
     * Field initializers run before the constructor body, so false is the value a no-argument
     * instance keeps. The all-field constructor overwrites it with its admin argument, which can
     * be null.
     */
    private Boolean admin = false;
    private String employeeId;
    private Boolean resigned;

    /**
     * From exhibitorId to languageType, values are plain strings and Boolean flags stored as
     * given. auditState and paymentState are free-form Strings, so any value a caller sets is kept
     * without being checked against a fixed set.
     */
    private String exhibitorId;
    private String exhibitorName;
    private String exhibitionBoothPart;
    private String cardNumber;
    private String visitorId;
    /**
     * This one field is exposed under two property names:
     * getIsPreRegistration/setIsPreRegistration and getPreRegistration/setPreRegistration all read
     * or write it.
     */
    private Boolean isPreRegistration;
    private String auditState;
    private String paymentState;
    private Boolean completePaid;
    private Boolean preRegistrationLater;
    private Boolean faceRecognationCompleteState;
    private Boolean completeVisitor;
    /**
     * Stored and exposed like completeVisitor, but not included in toString.
     */
    private Boolean completeVisitorRegister;
    private String exhibitionBoothNumber;
    private String languageType;

    private Boolean completeExhibitorRegister;

    /**
     * Stored independently of exhibitionId; setting one leaves the other as it was.
     */
    private String exhibitionName;

    /**
     * Every field from here to zipCode is set by the constructor and setters but is not part of
     * the toString output.
     */
    private String addressHeadQuater;
    private String brand;
    private String comZipCode;
    /**
     * Primitive int, so it defaults to 0 when never set and cannot hold null. A caller that checks
     * for null to detect an unset value will never see one here.
     */
    private int corporateCountryId;
    private String corporateCountryName;
    private String countryCode;
    /**
     * Same primitive int behaviour as corporateCountryId: 0 when unset, never null.
     */
    private int countryHeadQuaterId;
    private String countryHeadQuater;
    private String emailHeadQuater;
    private String enBrand;
    private String fax;
    private String faxHeadQuater;
    private String idType;
    private String nameHeadQuater;
    private String registration;
    private String socialMedia;
    private String telephoneHeadQuater;
    private String website;
    private String websiteHeadQuater;
    private String workPass;
    private String zipCode;

    /**
     * Takes all 78 fields positionally in declaration order, from projectId first to zipCode last,
     * and stores each argument as given with no null checks or validation. Long runs of adjacent
     * parameters share a type, such as the String run from projectId to easemobPassword and the
     * Boolean run from completeQuestionnaire to requiredSetPassword. Passing two such arguments in
     * the wrong order still compiles and only shows up as swapped values at run time.
     */
    public UserInfoNew(String projectId, String exhibitionId, String subjectType, String subjectId, String id, String userAccountId, String name, String headImage, String mobile, String email, String gender, String countryName, String provinceName, String cityName, Integer countryId, Integer cityId, Integer provinceId, String address, String identificationNumber, String qq, String wechat, String telephone, String post, String corporateName, String department, String businessCardUrl, String facePhotoUrl, String easemobAccount, String easemobPassword, Boolean completeQuestionnaire, Boolean completeExhibitionRegistration, Boolean requiredSelectExhibition, Boolean requiredSelectSubject, Boolean requiredBindExhibitor, Boolean requiredCompleteUserInfo, Boolean requiredValidateEmail, Boolean requiredSetPassword, Boolean admin, String employeeId, Boolean resigned, String exhibitorId, String exhibitorName, String exhibitionBoothPart, String cardNumber, String visitorId, Boolean isPreRegistration, String auditState, String paymentState, Boolean completePaid, Boolean preRegistrationLater, Boolean faceRecognationCompleteState, Boolean completeVisitor, Boolean completeVisitorRegister, String exhibitionBoothNumber, String languageType, Boolean completeExhibitorRegister, String exhibitionName, String addressHeadQuater, String brand, String comZipCode, int corporateCountryId, String corporateCountryName, String countryCode, int countryHeadQuaterId, String countryHeadQuater, String emailHeadQuater, String enBrand, String fax, String faxHeadQuater, String idType, String nameHeadQuater, String registration, String socialMedia, String telephoneHeadQuater, String website, String websiteHeadQuater, String workPass, String zipCode) {
        // Each assignment reads only its own parameter, so the order of these statements has no
        // effect on the result.
        this.projectId = projectId;
        this.exhibitionId = exhibitionId;
        this.subjectType = subjectType;
        this.subjectId = subjectId;
        this.id = id;
        this.userAccountId = userAccountId;
        this.name = name;
        this.headImage = headImage;
        this.mobile = mobile;
        this.email = email;
        this.gender = gender;
        this.countryName = countryName;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countryId = countryId;
        this.cityId = cityId;
        this.provinceId = provinceId;
        this.address = address;
        this.identificationNumber = identificationNumber;
        this.qq = qq;
        this.wechat = wechat;
        this.telephone = telephone;
        this.post = post;
        this.corporateName = corporateName;
        this.department = department;
        this.businessCardUrl = businessCardUrl;
        this.facePhotoUrl = facePhotoUrl;
        this.easemobAccount = easemobAccount;
        this.easemobPassword = easemobPassword;
        this.completeQuestionnaire = completeQuestionnaire;
        this.completeExhibitionRegistration = completeExhibitionRegistration;
        this.requiredSelectExhibition = requiredSelectExhibition;
        this.requiredSelectSubject = requiredSelectSubject;
        this.requiredBindExhibitor = requiredBindExhibitor;
        this.requiredCompleteUserInfo = requiredCompleteUserInfo;
        this.requiredValidateEmail = requiredValidateEmail;
        this.requiredSetPassword = requiredSetPassword;
        // Replaces the false initializer, so passing null here leaves admin null and getAdmin
        // returns null.
        this.admin = admin;
        this.employeeId = employeeId;
        this.resigned = resigned;
        this.exhibitorId = exhibitorId;
        this.exhibitorName = exhibitorName;
        this.exhibitionBoothPart = exhibitionBoothPart;
        this.cardNumber = cardNumber;
        this.visitorId = visitorId;
        this.isPreRegistration = isPreRegistration;
        this.auditState = auditState;
        this.paymentState = paymentState;
        this.completePaid = completePaid;
        this.preRegistrationLater = preRegistrationLater;
        this.faceRecognationCompleteState = faceRecognationCompleteState;
        this.completeVisitor = completeVisitor;
        this.completeVisitorRegister = completeVisitorRegister;
        this.exhibitionBoothNumber = exhibitionBoothNumber;
        this.languageType = languageType;
        this.completeExhibitorRegister = completeExhibitorRegister;
        this.exhibitionName = exhibitionName;
        this.addressHeadQuater = addressHeadQuater;
        this.brand = brand;
        this.comZipCode = comZipCode;
        // corporateCountryId and countryHeadQuaterId are int parameters. If a caller passes an
        // Integer variable that is null, auto-unboxing throws NullPointerException at the call,
        // before this constructor runs.
        this.corporateCountryId = corporateCountryId;
        this.corporateCountryName = corporateCountryName;
        this.countryCode = countryCode;
        this.countryHeadQuaterId = countryHeadQuaterId;
        this.countryHeadQuater = countryHeadQuater;
        this.emailHeadQuater = emailHeadQuater;
        this.enBrand = enBrand;
        this.fax = fax;
        this.faxHeadQuater = faxHeadQuater;
        this.idType = idType;
        this.nameHeadQuater = nameHeadQuater;
        this.registration = registration;
        this.socialMedia = socialMedia;
        this.telephoneHeadQuater = telephoneHeadQuater;
        this.website = website;
        this.websiteHeadQuater = websiteHeadQuater;
        this.workPass = workPass;
        this.zipCode = zipCode;
    }

    /**
     * Each getter returns its field directly with no defaulting. Boolean and Integer getters can
     * return null, while the two int getters return 0 when unset.
     */
    public String getAddress() {
        return address;
    }

    public String getAddressHeadQuater() {
        return addressHeadQuater;
    }

    /**
     * Returns false for an instance made with the no-argument constructor until setAdmin is
     * called. It can return null after setAdmin(null) or after the all-field constructor is given
     * a null admin.
     */
    public Boolean getAdmin() {
        return admin;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getBrand() {
        return brand;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getComZipCode() {
        return comZipCode;
    }


    /**
     * Can return null when the flag was never stored; Boolean.TRUE.equals on the result treats
     * null as false without unboxing.
     */
    public Boolean getCompleteExhibitionRegistration() {
        return completeExhibitionRegistration;
    }

    public Boolean getCompleteExhibitorRegister() {
        return completeExhibitorRegister;
    }

    public Boolean getCompletePaid() {
        return completePaid;
    }

    public Boolean getCompleteQuestionnaire() {
        return completeQuestionnaire;
    }

    public Boolean getCompleteVisitor() {
        return completeVisitor;
    }

    public Boolean getCompleteVisitorRegister() {
        return completeVisitorRegister;
    }

    /**
     * Returns 0, never null, when no value was stored.
     */
    public int getCorporateCountryId() {
        return corporateCountryId;
    }

    public String getCorporateCountryName() {
        return corporateCountryName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryHeadQuater() {
        return countryHeadQuater;
    }

    /**
     * Like getCorporateCountryId, returns 0 rather than null when unset.
     */
    public int getCountryHeadQuaterId() {
        return countryHeadQuaterId;
    }

    /**
     * Returns null, not 0, when no value was stored.
     */
    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDepartment() {
        return department;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailHeadQuater() {
        return emailHeadQuater;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEnBrand() {
        return enBrand;
    }

    public String getExhibitionBoothNumber() {
        return exhibitionBoothNumber;
    }

    public String getExhibitionBoothPart() {
        return exhibitionBoothPart;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public Boolean getFaceRecognationCompleteState() {
        return faceRecognationCompleteState;
    }

    public String getFax() {
        return fax;
    }

    public String getFaxHeadQuater() {
        return faxHeadQuater;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * id and userAccountId are separate fields with separate setters, and nothing here keeps them
     * equal.
     */
    public String getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    /**
     * Returns the same field as getPreRegistration; the two differ only in name.
     */
    public Boolean getIsPreRegistration() {
        return isPreRegistration;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNameHeadQuater() {
        return nameHeadQuater;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPost() {
        return post;
    }

    /**
     * Reads isPreRegistration, the same field as getIsPreRegistration, so both always agree.
     */
    public Boolean getPreRegistration() {
        return isPreRegistration;
    }

    public Boolean getPreRegistrationLater() {
        return preRegistrationLater;
    }

    public String getProjectId() {
        return projectId;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getQq() {
        return qq;
    }

    public String getRegistration() {
        return registration;
    }

    public Boolean getRequiredBindExhibitor() {
        return requiredBindExhibitor;
    }

    /**
     * Like the other required flags, this is null when never set. A null check or
     * Boolean.TRUE.equals is needed before using it as a condition.
     */
    public Boolean getRequiredCompleteUserInfo() {
        return requiredCompleteUserInfo;
    }

    public Boolean getRequiredSelectExhibition() {
        return requiredSelectExhibition;
    }

    public Boolean getRequiredSelectSubject() {
        return requiredSelectSubject;
    }

    /**
     * Set only through the constructor or setRequiredSetPassword, and absent from toString output.
     */
    public Boolean getRequiredSetPassword() {
        return requiredSetPassword;
    }

    public Boolean getRequiredValidateEmail() {
        return requiredValidateEmail;
    }

    /**
     * resigned is a Boolean set independently of employeeId. Nothing here ties the two together,
     * so either can be set without the other.
     */
    public Boolean getResigned() {
        return resigned;
    }

    public String getSocialMedia() {
        return socialMedia;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephoneHeadQuater() {
        return telephoneHeadQuater;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteHeadQuater() {
        return websiteHeadQuater;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWorkPass() {
        return workPass;
    }

    /**
     * zipCode and comZipCode are independent fields, each with its own getter and setter.
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Each setter assigns its argument straight to one field, with no validation and no effect on
     * any other field. null is accepted for every reference-typed field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressHeadQuater(String addressHeadQuater) {
        this.addressHeadQuater = addressHeadQuater;
    }

    /**
     * Accepts null, which overrides the false default so that later getAdmin calls return null.
     */
    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComZipCode(String comZipCode) {
        this.comZipCode = comZipCode;
    }

    public void setCompleteExhibitionRegistration(Boolean completeExhibitionRegistration) {
        this.completeExhibitionRegistration = completeExhibitionRegistration;
    }

    public void setCompleteExhibitorRegister(Boolean completeExhibitorRegister) {
        this.completeExhibitorRegister = completeExhibitorRegister;
    }

    public void setCompletePaid(Boolean completePaid) {
        this.completePaid = completePaid;
    }

    public void setCompleteQuestionnaire(Boolean completeQuestionnaire) {
        this.completeQuestionnaire = completeQuestionnaire;
    }

    public void setCompleteVisitor(Boolean completeVisitor) {
        this.completeVisitor = completeVisitor;
    }

    public void setCompleteVisitorRegister(Boolean completeVisitorRegister) {
        this.completeVisitorRegister = completeVisitorRegister;
    }

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException at the call
     * site through auto-unboxing.
     */
    public void setCorporateCountryId(int corporateCountryId) {
        this.corporateCountryId = corporateCountryId;
    }

    public void setCorporateCountryName(String corporateCountryName) {
        this.corporateCountryName = corporateCountryName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryHeadQuater(String countryHeadQuater) {
        this.countryHeadQuater = countryHeadQuater;
    }

    /**
     * Same int parameter rule as setCorporateCountryId.
     */
    public void setCountryHeadQuaterId(int countryHeadQuaterId) {
        this.countryHeadQuaterId = countryHeadQuaterId;
    }

    /**
     * Accepts null, which getCountryId then returns. countryName is not changed, so the id and the
     * name can disagree if only one of them is set.
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailHeadQuater(String emailHeadQuater) {
        this.emailHeadQuater = emailHeadQuater;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEnBrand(String enBrand) {
        this.enBrand = enBrand;
    }

    public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
        this.exhibitionBoothNumber = exhibitionBoothNumber;
    }

    public void setExhibitionBoothPart(String exhibitionBoothPart) {
        this.exhibitionBoothPart = exhibitionBoothPart;
    }

    /**
     * Changes only the id; exhibitionName is a separate field and keeps its old value.
     */
    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setFacePhotoUrl(String facePhotoUrl) {
        this.facePhotoUrl = facePhotoUrl;
    }

    public void setFaceRecognationCompleteState(Boolean faceRecognationCompleteState) {
        this.faceRecognationCompleteState = faceRecognationCompleteState;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFaxHeadQuater(String faxHeadQuater) {
        this.faxHeadQuater = faxHeadQuater;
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

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    /**
     * The parameter is named preRegistration, which differs from the field name, so the assignment
     * needs no this. It writes the same field as setPreRegistration, and whichever of the two is
     * called last decides the value.
     */
    public void setIsPreRegistration(Boolean preRegistration) {
        isPreRegistration = preRegistration;
    }

    /**
     * languageType is stored as given; nothing here parses or normalises it.
     */
    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHeadQuater(String nameHeadQuater) {
        this.nameHeadQuater = nameHeadQuater;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Writes isPreRegistration just like setIsPreRegistration. After setIsPreRegistration(true)
     * then setPreRegistration(false), both getIsPreRegistration and getPreRegistration return
     * false.
     */
    public void setPreRegistration(Boolean preRegistration) {
        isPreRegistration = preRegistration;
    }

    public void setPreRegistrationLater(Boolean preRegistrationLater) {
        this.preRegistrationLater = preRegistrationLater;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setRequiredBindExhibitor(Boolean requiredBindExhibitor) {
        this.requiredBindExhibitor = requiredBindExhibitor;
    }

    public void setRequiredCompleteUserInfo(Boolean requiredCompleteUserInfo) {
        this.requiredCompleteUserInfo = requiredCompleteUserInfo;
    }

    public void setRequiredSelectExhibition(Boolean requiredSelectExhibition) {
        this.requiredSelectExhibition = requiredSelectExhibition;
    }

    public void setRequiredSelectSubject(Boolean requiredSelectSubject) {
        this.requiredSelectSubject = requiredSelectSubject;
    }

    public void setRequiredSetPassword(Boolean requiredSetPassword) {
        this.requiredSetPassword = requiredSetPassword;
    }

    /**
     * Stored only through this setter or the constructor, and not printed by toString.
     */
    public void setRequiredValidateEmail(Boolean requiredValidateEmail) {
        this.requiredValidateEmail = requiredValidateEmail;
    }

    public void setResigned(Boolean resigned) {
        this.resigned = resigned;
    }

    public void setSocialMedia(String socialMedia) {
        this.socialMedia = socialMedia;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * subjectType is a plain String with no check against a fixed set, like auditState and
     * paymentState.
     */
    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTelephoneHeadQuater(String telephoneHeadQuater) {
        this.telephoneHeadQuater = telephoneHeadQuater;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWebsiteHeadQuater(String websiteHeadQuater) {
        this.websiteHeadQuater = websiteHeadQuater;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWorkPass(String workPass) {
        this.workPass = workPass;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Leaves admin false, the two int fields corporateCountryId and countryHeadQuaterId at 0, and
     * every other field null. Callers then fill in what they need through setters.
     */
    public UserInfoNew() {
    }

}
