/*
 * Holds one employee record that ties a user account to an exhibitor: flat id fields, resigned and
 * admin flags, and an embedded ExhibitorBean that carries the exhibitor's profile. Both classes
 * are plain data holders with matching getters and setters and no logic of their own, so values
 * come back exactly as set; unset ints read 0, unset booleans false and unset references null.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitorEmployeeData {

    private String id;
    /**
     * Nested profile of the exhibitor; exhibitorId is a separate field, and nothing here checks
     * that it matches exhibitor.getId().
     */
    private ExhibitorBean exhibitor;
    private String exhibitorId;
    private String userAccountId;
    /**
     * Independent flags with no combined check here; both are false when never set.
     */
    private boolean resigned;
    private boolean admin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExhibitorBean getExhibitor() {
        return exhibitor;
    }

    public void setExhibitor(ExhibitorBean exhibitor) {
        this.exhibitor = exhibitor;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public boolean isResigned() {
        return resigned;
    }

    public void setResigned(boolean resigned) {
        this.resigned = resigned;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Static nested class, so it can be created without an employee instance. It repeats most
     * profile fields of ExhibitorDetailResponse but names the numeric location ids cityId,
     * countryId and provinceId and adds confirmationCode. It has none of that class's detail
     * entries, products, labels or derived helper methods.
     */
    public static class ExhibitorBean {
        private String address;
        /**
         * Stored as a single string; unlike ExhibitorDetailResponse.getTotalUrl, no method here
         * splits it on commas or pairs it with the video preview.
         */
        private String advertsImage;
        private String advertsVideo;
        private String advertsVideoImage;
        private int attendTimes;
        /**
         * Numeric city id paired with cityName as text; the two are set independently.
         */
        private int cityId;
        private String cityName;
        /**
         * collected and collectionId are set independently, and nothing here clears one when the
         * other changes.
         */
        private boolean collected;
        private String collectionId;
        private String companyScale;//规模
        private String countryName;
        private int countryId;
        /**
         * Primitive int, so an absent value reads 0 and cannot be told apart from a real 0.
         */
        private int confirmationCode;
        private String name;
        private String enName;
        private String exhibitionBoothNumber;
        private String exhibitionBoothPart;
        private String exhibitionFloor;
        private String identificationNumber;
        private String logoImage;
        /**
         * View and visitor counters are plain ints with no range checks; any value, including a
         * negative one, is stored as given.
         */
        private int pageView;
        private String provinceName;
        private int provinceId;
        private int uniqueVisitor;
        /**
         * The exhibitor's own id, separate from the employee record's id field in the outer class.
         */
        private String id;
        private String zipCode;
        private String registeredCapital;
        private boolean listed;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdvertsImage() {
            return advertsImage;
        }

        public void setAdvertsImage(String advertsImage) {
            this.advertsImage = advertsImage;
        }

        public String getAdvertsVideo() {
            return advertsVideo;
        }

        public void setAdvertsVideo(String advertsVideo) {
            this.advertsVideo = advertsVideo;
        }

        public String getAdvertsVideoImage() {
            return advertsVideoImage;
        }

        public void setAdvertsVideoImage(String advertsVideoImage) {
            this.advertsVideoImage = advertsVideoImage;
        }

        public int getAttendTimes() {
            return attendTimes;
        }

        public void setAttendTimes(int attendTimes) {
            this.attendTimes = attendTimes;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public void setCompanyScale(String companyScale) {
            this.companyScale = companyScale;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getConfirmationCode() {
            return confirmationCode;
        }

        public void setConfirmationCode(int confirmationCode) {
            this.confirmationCode = confirmationCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getExhibitionBoothNumber() {
            return exhibitionBoothNumber;
        }

        public void setExhibitionBoothNumber(String exhibitionBoothNumber) {
            this.exhibitionBoothNumber = exhibitionBoothNumber;
        }

        public String getExhibitionBoothPart() {
            return exhibitionBoothPart;
        }

        public void setExhibitionBoothPart(String exhibitionBoothPart) {
            this.exhibitionBoothPart = exhibitionBoothPart;
        }

        public String getExhibitionFloor() {
            return exhibitionFloor;
        }

        public void setExhibitionFloor(String exhibitionFloor) {
            this.exhibitionFloor = exhibitionFloor;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * Kept separately from pageView; nothing here derives one counter from the other.
         */
        public int getUniqueVisitor() {
            return uniqueVisitor;
        }

        public void setUniqueVisitor(int uniqueVisitor) {
            this.uniqueVisitor = uniqueVisitor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        /**
         * Kept as a String, so amounts are stored as text with no numeric parsing or validation.
         */
        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        /**
         * Returns false until setListed(true) is called, because the field is a primitive boolean.
         */
        public boolean isListed() {
            return listed;
        }

        public void setListed(boolean listed) {
            this.listed = listed;
        }
    }
}
