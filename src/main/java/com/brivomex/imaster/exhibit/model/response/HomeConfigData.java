/*
 * Groups the parts of a configuration response into one object: banner lists under fixed slot
 * fields, interview data, pop-up entries, news items, a meeting record, a menu of inner and outer
 * buttons, a grid of function buttons and an int refresh value. Three static nested classes,
 * BannerMapBean, ExhibitionMenuMapBean and PopUpListBean, together with HOMEBean, INBUTTONSBean
 * and OUTBUTTONSBean nested inside the first two, describe the nested parts, while the outer class
 * only holds references to them. Every accessor reads or replaces a single field with no copying,
 * defaulting or validation, so lists come back as the very instances that were set, and parts
 * never set stay null.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class HomeConfigData {


    //首页轮播图
    private BannerMapBean bannerMap;

    //专家访谈
    private InterviewData bigGuyMap;

    //弹窗
    private List<PopUpListBean> popUpList;
    //运营快讯
    private List<NewsData> news;
    //即将开始的会议
    private RecordsDate meeting;
    //功能菜单
    private List<List<ExhibitionMenuMapBean.INBUTTONSBean>> newFunctions;
    /**
     * refreshTime carries no unit and no range check here; a fresh instance holds 0 until
     * setRefreshTime is called.
     */
    private int refreshTime;


    /**
     * Returns the stored reference itself, so a caller that edits the returned banner object
     * changes this response as well.
     */
    public BannerMapBean getBannerMap() {
        return bannerMap;
    }

    public InterviewData getBigGuyMap() {
        return bigGuyMap;
    }

    /**
     * Reads exhibitionMenuMap, which is declared further down the class body; a field's position
     * in the class does not affect methods that use it.
     */
    public ExhibitionMenuMapBean getExhibitionMenuMap() {
        return exhibitionMenuMap;
    }


    public RecordsDate getMeeting() {
        return meeting;
    }

    /**
     * newFunctions is a list of lists, with INBUTTONSBean entries grouped into inner lists; the
     * outer list is returned itself, so adding or removing groups through it changes this object.
     */
    public List<List<ExhibitionMenuMapBean.INBUTTONSBean>> getNewFunctions() {
        return newFunctions;
    }


    /**
     * news and popUpList are returned as stored; a caller should expect null, not an empty list,
     * when the setter was never called.
     */
    public List<NewsData> getNews() {
        return news;
    }

    public List<PopUpListBean> getPopUpList() {
        return popUpList;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly; the two cases
     * cannot be told apart here.
     */
    public int getRefreshTime() {
        return refreshTime;
    }

    /**
     * Stores the argument reference directly; passing null clears the banner part.
     */
    public void setBannerMap(BannerMapBean bannerMap) {
        this.bannerMap = bannerMap;
    }

    public void setBigGuyMap(InterviewData bigGuyMap) {
        this.bigGuyMap = bigGuyMap;
    }

    /**
     * Replaces the whole menu, so both button lists inside it change together.
     */
    public void setExhibitionMenuMap(ExhibitionMenuMapBean exhibitionMenuMap) {
        this.exhibitionMenuMap = exhibitionMenuMap;
    }

    public void setMeeting(RecordsDate meeting) {
        this.meeting = meeting;
    }

    /**
     * Stores the outer list as given; an empty outer list stays empty and a null argument leaves
     * the field null.
     */
    public void setNewFunctions(List<List<ExhibitionMenuMapBean.INBUTTONSBean>> newFunctions) {
        this.newFunctions = newFunctions;
    }

    public void setNews(List<NewsData> news) {
        this.news = news;
    }

    public void setPopUpList(List<PopUpListBean> popUpList) {
        this.popUpList = popUpList;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Starts null like the other reference fields and is reached only through getExhibitionMenuMap
     * and setExhibitionMenuMap.
     */
    private ExhibitionMenuMapBean exhibitionMenuMap;

    /**
     * Holds ten independently settable lists of HOMEBean under the upper-case field names ADV,
     * ADV1 to ADV4, HOME and WDF1 to WDF4; the accessors keep those exact spellings, such as
     * getADV and setWDF3, so any mapping by accessor name must match them letter for letter.
     */
    public static class BannerMapBean {
        /**
         * All ten slots share the HOMEBean element type, so an entry can move from one slot's list
         * to another with no conversion.
         */
        private List<HOMEBean> ADV;
        private List<HOMEBean> ADV1;
        private List<HOMEBean> ADV2;
        private List<HOMEBean> ADV3;
        private List<HOMEBean> ADV4;
        private List<HOMEBean> HOME;
        private List<HOMEBean> WDF1;
        private List<HOMEBean> WDF2;
        private List<HOMEBean> WDF3;
        private List<HOMEBean> WDF4;

        public List<HOMEBean> getADV() {
            return ADV;
        }

        public List<HOMEBean> getADV1() {
            return ADV1;
        }

        public List<HOMEBean> getADV2() {
            return ADV2;
        }

        public List<HOMEBean> getADV3() {
            return ADV3;
        }

        public List<HOMEBean> getADV4() {
            return ADV4;
        }

        public List<HOMEBean> getHOME() {
            return HOME;
        }

        public List<HOMEBean> getWDF1() {
            return WDF1;
        }

        public List<HOMEBean> getWDF2() {
            return WDF2;
        }

        public List<HOMEBean> getWDF3() {
            return WDF3;
        }

        public List<HOMEBean> getWDF4() {
            return WDF4;
        }

        public void setADV(List<HOMEBean> ADV) {
            this.ADV = ADV;
        }

        public void setADV1(List<HOMEBean> ADV1) {
            this.ADV1 = ADV1;
        }

        public void setADV2(List<HOMEBean> ADV2) {
            this.ADV2 = ADV2;
        }

        public void setADV3(List<HOMEBean> ADV3) {
            this.ADV3 = ADV3;
        }

        public void setADV4(List<HOMEBean> ADV4) {
            this.ADV4 = ADV4;
        }

        public void setHOME(List<HOMEBean> HOME) {
            this.HOME = HOME;
        }

        public void setWDF1(List<HOMEBean> WDF1) {
            this.WDF1 = WDF1;
        }

        public void setWDF2(List<HOMEBean> WDF2) {
            this.WDF2 = WDF2;
        }

        public void setWDF3(List<HOMEBean> WDF3) {
            this.WDF3 = WDF3;
        }

        public void setWDF4(List<HOMEBean> WDF4) {
            this.WDF4 = WDF4;
        }

        /**
         * One banner entry made of nine strings; sequence is a String here, so ordering by it
         * compares text and puts "10" before "2", unlike the int sequence fields in INBUTTONSBean,
         * OUTBUTTONSBean and PopUpListBean.
         */
        public static class HOMEBean {
            private String coverIcon;
            private String exhibitionId;
            private String id;
            private String sequence;
            private String showType;
            private String subjectType;
            private String title;
            private String url;
            /**
             * url and urlType are stored separately; nothing here requires a url whenever urlType
             * is set.
             */
            private String urlType;

            public String getCoverIcon() {
                return coverIcon;
            }

            public String getExhibitionId() {
                return exhibitionId;
            }

            public String getId() {
                return id;
            }

            public String getSequence() {
                return sequence;
            }

            public String getShowType() {
                return showType;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlType() {
                return urlType;
            }

            public void setCoverIcon(String coverIcon) {
                this.coverIcon = coverIcon;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlType(String urlType) {
                this.urlType = urlType;
            }
        }
    }

    /**
     * Splits menu buttons into two lists, INBUTTONS and OUTBUTTONS, each with its own element type
     * even though the two element classes declare the same ten fields.
     */
    public static class ExhibitionMenuMapBean {
        private List<INBUTTONSBean> INBUTTONS;
        private List<OUTBUTTONSBean> OUTBUTTONS;

        public List<INBUTTONSBean> getINBUTTONS() {
            return INBUTTONS;
        }

        public List<OUTBUTTONSBean> getOUTBUTTONS() {
            return OUTBUTTONS;
        }

        /**
         * Both setters store the list reference as given, so setting one list leaves the other
         * untouched.
         */
        public void setINBUTTONS(List<INBUTTONSBean> INBUTTONS) {
            this.INBUTTONS = INBUTTONS;
        }

        public void setOUTBUTTONS(List<OUTBUTTONSBean> OUTBUTTONS) {
            this.OUTBUTTONS = OUTBUTTONS;
        }

        /**
         * One menu button; this type is also the element type of the outer newFunctions grid, so a
         * change to this class affects both the menu and that grid.
         */
        public static class INBUTTONSBean {
            private String exhibitionId;
            private String iconUrl;
            private String id;
            private String inClass;
            /**
             * sequence is an int, so it defaults to 0 when unset and orders numerically, with 2
             * before 10.
             */
            private int sequence;
            private String showType;
            private String snName;
            private String subjectType;
            private String type;
            private String url;

            public String getExhibitionId() {
                return exhibitionId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getId() {
                return id;
            }

            public String getInClass() {
                return inClass;
            }

            public int getSequence() {
                return sequence;
            }

            public String getShowType() {
                return showType;
            }

            public String getSnName() {
                return snName;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInClass(String inClass) {
                this.inClass = inClass;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setSnName(String snName) {
                this.snName = snName;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same ten fields and accessors as INBUTTONSBean but is a distinct type, so a list
         * of one cannot be assigned to a field typed for the other without building new entries.
         */
        public static class OUTBUTTONSBean {
            private String exhibitionId;
            private String iconUrl;
            private String id;
            private String inClass;
            /**
             * Like the inner buttons, sequence here is an int that reads 0 until set.
             */
            private int sequence;
            private String showType;
            private String snName;
            private String subjectType;
            private String type;
            private String url;

            public String getExhibitionId() {
                return exhibitionId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getId() {
                return id;
            }

            public String getInClass() {
                return inClass;
            }

            public int getSequence() {
                return sequence;
            }

            public String getShowType() {
                return showType;
            }

            public String getSnName() {
                return snName;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInClass(String inClass) {
                this.inClass = inClass;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setSnName(String snName) {
                this.snName = snName;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }


    /**
     * One pop-up entry with identifiers, display fields, audit fields and the two flags deleted
     * and enabled; the flags are stored as given, and nothing here filters out entries that are
     * deleted or not enabled.
     */
    public static class PopUpListBean {
        private String appId;
        /**
         * createTime and updateTime are longs that read 0 until set; no unit and no order between
         * them is enforced.
         */
        private long createTime;
        private String createUser;
        /**
         * deleted and enabled are independent booleans, so one entry can be both enabled and
         * deleted; code choosing what to show has to check both.
         */
        private boolean deleted;
        private boolean enabled;
        private String exhibitionId;
        private String id;
        private String name;
        private String previewImageUrl;
        /**
         * sequence is an int with no uniqueness rule, so two entries may share a value and their
         * relative order is then left to the caller.
         */
        private int sequence;
        /**
         * type is a raw int passed through unchanged; no named values for it are defined in this
         * class.
         */
        private int type;
        private long updateTime;
        private String updateUser;
        private String url;

        public String getAppId() {
            return appId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Boolean getters use the is prefix, so isDeleted and isEnabled expose the flags as
         * deleted and enabled to name-based property access.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
