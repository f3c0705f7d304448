/*
 * Holds a full user profile as returned in one response: personal names and contact details,
 * identity document data, company details in two sets (one plain, one with a HeadQuater suffix),
 * location ids and names, audit and payment states, and one nested completion-state object. Each
 * getter returns its field unchanged and each setter overwrites it with no validation, so fields
 * are independent and no value is derived from another. A fresh instance has its int fields at 0
 * and everything else null. CompleteVisitorInfoResponse carries a subset of the same names, with
 * its location ids as Strings instead of ints.
 */
package com.brivomex.imaster.exhibit.model.response;

public class CompleteUserInfoResponse {

    /**
     * address and addressHeadQuater are two independent fields; setting one never fills in the
     * other, and the same holds for the other HeadQuater pairs (country, email, fax, name,
     * telephone, website).
     */
    private String address;
    private String addressHeadQuater;
    /**
     * auditState and paymentState are free Strings; no set of allowed values is enforced here.
     */
    private String auditState;
    private String brand;
    private String cardNumber;
    /**
     * cityId is an int, so an unset city reads 0; the matching cityName is kept separately and is
     * not looked up from the id.
     */
    private int cityId;
    private String cityName;
    /**
     * comZipCode and zipCode are distinct fields and are not reconciled.
     */
    private String comZipCode;
    /**
     * corporateCountryId and corporateCountryName are stored side by side without any check that
     * they match.
     */
    private int corporateCountryId;
    private String corporateCountryName;
    private String corporateEnName;
    private String corporateName;
    /**
     * countryCode is text and sits apart from the int countryId; nothing converts one into the
     * other.
     */
    private String countryCode;
    private String countryHeadQuater;
    /**
     * countryHeadQuaterId is the only HeadQuater field typed int, so it reads 0 when unset while
     * its text partner countryHeadQuater reads null.
     */
    private int countryHeadQuaterId;
    private int countryId;
    private String countryName;
    /**
     * department and post are plain text with no link to the company fields.
     */
    private String department;
    private String email;
    private String emailHeadQuater;
    private String enBrand;
    /**
     * The nested completion state is held by reference: getExhibitionUserCompleteState returns the
     * same object that was set, so changes made to it are seen through this response too, and it
     * is null until set.
     */
    private ExhibitionUserCompleteStateData exhibitionUserCompleteState;
    private String exhibitionUserId;
    /**
     * facePhotoUrl and headImage are separate image references; neither is fetched or checked
     * here.
     */
    private String facePhotoUrl;
    private String fax;
    private String faxHeadQuater;
    /**
     * firstName, lastName and name are three separate fields; getName does not join the first two,
     * so a caller wanting a full name must pick or combine them.
     */
    private String firstName;
    private String gender;
    private String headImage;
    private String id;
    /**
     * idType and identificationNumber are stored as given; no format check ties the number to the
     * type.
     */
    private String idType;
    private String identificationNumber;
    private String languageType;
    private String lastName;
    /**
     * mobile and telephone are kept apart and either may be null.
     */
    private String mobile;
    private String name;
    private String nameHeadQuater;
    private String paymentState;
    private String post;
    /**
     * provinceId follows the same int rule as cityId: 0 when never set.
     */
    private int provinceId;
    private String provinceName;
    /**
     * qq, wechat and socialMedia are plain Strings with no format rules.
     */
    private String qq;
    private String registration;
    private String socialMedia;
    /**
     * source, syncVisitorId and registration are free Strings; nothing here reads or interprets
     * them.
     */
    private String source;
    private String syncVisitorId;
    private String telephone;
    private String telephoneHeadQuater;
    private String website;
    private String websiteHeadQuater;
    private String wechat;
    /**
     * workPass is kept as a String like the other text fields and is not parsed.
     */
    private String workPass;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public String getAddressHeadQuater() {
        return addressHeadQuater;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getBrand() {
        return brand;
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

    public String getComZipCode() {
        return comZipCode;
    }

    public int getCorporateCountryId() {
        return corporateCountryId;
    }

    public String getCorporateCountryName() {
        return corporateCountryName;
    }

    public String getCorporateEnName() {
        return corporateEnName;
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

    public int getCountryHeadQuaterId() {
        return countryHeadQuaterId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailHeadQuater() {
        return emailHeadQuater;
    }

    public String getEnBrand() {
        return enBrand;
    }

    public ExhibitionUserCompleteStateData getExhibitionUserCompleteState() {
        return exhibitionUserCompleteState;
    }

    public String getExhibitionUserId() {
        return exhibitionUserId;
    }

    public String getFacePhotoUrl() {
        return facePhotoUrl;
    }

    public String getFax() {
        return fax;
    }

    public String getFaxHeadQuater() {
        return faxHeadQuater;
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

    public String getIdType() {
        return idType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getLanguageType() {
        return languageType;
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

    public String getNameHeadQuater() {
        return nameHeadQuater;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPost() {
        return post;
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

    public String getRegistration() {
        return registration;
    }

    public String getSocialMedia() {
        return socialMedia;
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

    public String getTelephoneHeadQuater() {
        return telephoneHeadQuater;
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

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes only the HeadQuater address; address itself is left as it was.
     */
    public void setAddressHeadQuater(String addressHeadQuater) {
        this.addressHeadQuater = addressHeadQuater;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Any int is accepted, including 0 and negatives; there is no range check against known
     * cities.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComZipCode(String comZipCode) {
        this.comZipCode = comZipCode;
    }

    public void setCorporateCountryId(int corporateCountryId) {
        this.corporateCountryId = corporateCountryId;
    }

    public void setCorporateCountryName(String corporateCountryName) {
        this.corporateCountryName = corporateCountryName;
    }

    public void setCorporateEnName(String corporateEnName) {
        this.corporateEnName = corporateEnName;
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
     * Stores the int as given; an explicit 0 is indistinguishable from a never-set id.
     */
    public void setCountryHeadQuaterId(int countryHeadQuaterId) {
        this.countryHeadQuaterId = countryHeadQuaterId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailHeadQuater(String emailHeadQuater) {
        this.emailHeadQuater = emailHeadQuater;
    }

    public void setEnBrand(String enBrand) {
        this.enBrand = enBrand;
    }

    /**
     * Replaces the nested object outright; passing null clears it, and no field of the old object
     * is merged in.
     */
    public void setExhibitionUserCompleteState(ExhibitionUserCompleteStateData exhibitionUserCompleteState) {
        this.exhibitionUserCompleteState = exhibitionUserCompleteState;
    }

    public void setExhibitionUserId(String exhibitionUserId) {
        this.exhibitionUserId = exhibitionUserId;
    }

    public void setFacePhotoUrl(String facePhotoUrl) {
        this.facePhotoUrl = facePhotoUrl;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFaxHeadQuater(String faxHeadQuater) {
        this.faxHeadQuater = faxHeadQuater;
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

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets only name; firstName and lastName keep their previous values.
     */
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

    public void setProvinceId(int provinceId) {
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

    public void setSocialMedia(String socialMedia) {
        this.socialMedia = socialMedia;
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

    public void setTelephoneHeadQuater(String telephoneHeadQuater) {
        this.telephoneHeadQuater = telephoneHeadQuater;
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

    /**
     * zipCode is set independently of comZipCode.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
