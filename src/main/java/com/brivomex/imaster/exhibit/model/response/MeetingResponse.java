/*
 * Models a nested, four-level list of activities: the response holds DataListBean groups, each
 * group holds ListDayBean days, each day holds ListBean entries, and each entry holds
 * ParticipateListBean records. Every level implements Serializable, so a whole tree can go through
 * Java serialization as long as the List instances placed in it are serializable too. Besides
 * getters and setters, the classes keep some mutable state that changes in place: a group's select
 * flag, a day's expend flag flipped by reverseExpend, and an entry's collectionState and
 * userParticipate, changed by reverseCollectionState and reverseJoinState.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingResponse implements Serializable {

    /**
     * Has no initializer, so it stays null until setDataList runs; readers must handle a null list
     * as well as an empty one.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One group: an int activityType with two String forms (cnActivityType and enActivityType), a
     * select flag, and the group's days in listDay.
     */
    public static class DataListBean implements Serializable{

        private int activityType;
        private String cnActivityType;
        private String enActivityType;
        /**
         * Defaults to false and changes only through setSelect; no method here clears the flag on
         * other groups, so any one-at-a-time rule has to be kept by the code that calls it.
         */
        private boolean select;
        /**
         * Starts as an empty ArrayList, so getListDay returns a non-null list on a new instance;
         * setListDay replaces the reference, and passing null brings the null case back.
         */
        private List<ListDayBean> listDay = new ArrayList<>();

        public int getActivityType() {
            return activityType;
        }

        public String getCnActivityType() {
            return cnActivityType;
        }

        public String getEnActivityType() {
            return enActivityType;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing days through it
         * changes this group.
         */
        public List<ListDayBean> getListDay() {
            return listDay;
        }

        public boolean isSelect() {
            return select;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setCnActivityType(String cnActivityType) {
            this.cnActivityType = cnActivityType;
        }

        public void setEnActivityType(String enActivityType) {
            this.enActivityType = enActivityType;
        }

        public void setListDay(List<ListDayBean> listDay) {
            this.listDay = listDay;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * One day inside a group: a dateDay string, that day's ListBean entries and an expend
         * flag.
         */
        public static class ListDayBean implements Serializable {

            private String dateDay;
            /**
             * Unlike listDay in the enclosing group, this list has no initializer and is null
             * until setList runs.
             */
            private List<ListBean> list;
            /**
             * There is no setter for this flag; it starts false and changes only through
             * reverseExpend.
             */
            private boolean expend;

            public String getDateDay() {
                return dateDay;
            }

            public List<ListBean> getList() {
                return list;
            }

            public boolean isExpend() {
                return expend;
            }

            /**
             * Flips expend on each call: false becomes true, and a second call returns it to
             * false. The field is not transient, so Java serialization keeps its current value.
             */
            public void reverseExpend() {
                this.expend = !this.expend;
            }

            public void setDateDay(String dateDay) {
                this.dateDay = dateDay;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry in a day. Apart from getters and setters, isAvailable reads
             * userParticipate, and reverseCollectionState and reverseJoinState change state in
             * place.
             */
            public static class ListBean implements Serializable {
                private int activityDateState;
                private String activityEndDate;
                private String activityStartDate;
                /**
                 * Held as a String here, while DataListBean.activityType is an int, so comparing
                 * the two needs a conversion.
                 */
                private String activityType;
                private String activityTypeName;
                private String appName;
                private String cnActivityTheme;
                private String cnAddress;
                private String cnLanguageType;
                private String cnSpeaker;
                private String cnSpeakerIntroduce;
                /**
                 * reverseCollectionState treats this as a two-way flag: 0 is one side, and every
                 * other value counts as the other.
                 */
                private int collectionState;
                private String enActivityTheme;
                private String enAddress;
                private String enLanguageType;
                private String enSpeaker;
                private String enSpeakerIntroduce;
                private String exhibitionId;
                private int id;
                private int liveId;
                private int liveState;
                private int liveWatchCount;
                /**
                 * No initializer: null until setParticipateList runs. participateNum is a separate
                 * int, and nothing here keeps it in step with this list's size.
                 */
                private List<ParticipateListBean> participateList;
                private int participateNum;
                private String speakerImg;
                private String streamName;
                /**
                 * isAvailable compares this with 1; it starts at 0, so a new entry counts as
                 * available.
                 */
                private int userParticipate;
                /**
                 * The only ListBean field with a non-zero default: a new entry reports 1 from
                 * getJudgeLive until setJudgeLive changes it, while the other ints start at 0.
                 */
                private int judgeLive = 1;

                public int getActivityDateState() {
                    return activityDateState;
                }

                public String getActivityEndDate() {
                    return activityEndDate;
                }

                public String getActivityStartDate() {
                    return activityStartDate;
                }

                public String getActivityType() {
                    return activityType;
                }

                public String getActivityTypeName() {
                    return activityTypeName;
                }

                public String getAppName() {
                    return appName;
                }

                public String getCnActivityTheme() {
                    return cnActivityTheme;
                }

                public String getCnAddress() {
                    return cnAddress;
                }

                public String getCnLanguageType() {
                    return cnLanguageType;
                }

                public String getCnSpeaker() {
                    return cnSpeaker;
                }

                public String getCnSpeakerIntroduce() {
                    return cnSpeakerIntroduce;
                }

                public int getCollectionState() {
                    return collectionState;
                }

                public String getEnActivityTheme() {
                    return enActivityTheme;
                }

                public String getEnAddress() {
                    return enAddress;
                }

                public String getEnLanguageType() {
                    return enLanguageType;
                }

                public String getEnSpeaker() {
                    return enSpeaker;
                }

                public String getEnSpeakerIntroduce() {
                    return enSpeakerIntroduce;
                }

                public String getExhibitionId() {
                    return exhibitionId;
                }

                public int getId() {
                    return id;
                }

                public int getJudgeLive() {
                    return judgeLive;
                }

                public int getLiveId() {
                    return liveId;
                }

                public int getLiveState() {
                    return liveState;
                }

                public int getLiveWatchCount() {
                    return liveWatchCount;
                }

                public List<ParticipateListBean> getParticipateList() {
                    return participateList;
                }

                public int getParticipateNum() {
                    return participateNum;
                }

                public String getSpeakerImg() {
                    return speakerImg;
                }

                public String getStreamName() {
                    return streamName;
                }

                public int getUserParticipate() {
                    return userParticipate;
                }

                /**
                 * Returns false only when userParticipate is exactly 1; for example, 0 gives true,
                 * 1 gives false and 2 gives true.
                 */
                public boolean isAvailable(){
                    return getUserParticipate() != 1;
                }

                /**
                 * Maps 0 to 1 and any other value to 0. A value of 1 becomes 0, a value of 2 also
                 * becomes 0, and a later call then gives 1.
                 */
                public void reverseCollectionState(){
                    this.collectionState = this.collectionState==0?1:0;
                }
                /**
                 * Sets userParticipate to 1 on every call whatever it held before, so a second
                 * call has no effect and isAvailable returns false afterwards; only
                 * setUserParticipate can move it back.
                 */
                public void reverseJoinState(){
                    this.userParticipate = 1;
                }

                public void setActivityDateState(int activityDateState) {
                    this.activityDateState = activityDateState;
                }

                public void setActivityEndDate(String activityEndDate) {
                    this.activityEndDate = activityEndDate;
                }

                public void setActivityStartDate(String activityStartDate) {
                    this.activityStartDate = activityStartDate;
                }

                public void setActivityType(String activityType) {
                    this.activityType = activityType;
                }

                public void setActivityTypeName(String activityTypeName) {
                    this.activityTypeName = activityTypeName;
                }

                public void setAppName(String appName) {
                    this.appName = appName;
                }

                public void setCnActivityTheme(String cnActivityTheme) {
                    this.cnActivityTheme = cnActivityTheme;
                }

                public void setCnAddress(String cnAddress) {
                    this.cnAddress = cnAddress;
                }

                public void setCnLanguageType(String cnLanguageType) {
                    this.cnLanguageType = cnLanguageType;
                }

                public void setCnSpeaker(String cnSpeaker) {
                    this.cnSpeaker = cnSpeaker;
                }

                public void setCnSpeakerIntroduce(String cnSpeakerIntroduce) {
                    this.cnSpeakerIntroduce = cnSpeakerIntroduce;
                }

                public void setCollectionState(int collectionState) {
                    this.collectionState = collectionState;
                }

                public void setEnActivityTheme(String enActivityTheme) {
                    this.enActivityTheme = enActivityTheme;
                }

                public void setEnAddress(String enAddress) {
                    this.enAddress = enAddress;
                }

                public void setEnLanguageType(String enLanguageType) {
                    this.enLanguageType = enLanguageType;
                }

                public void setEnSpeaker(String enSpeaker) {
                    this.enSpeaker = enSpeaker;
                }

                public void setEnSpeakerIntroduce(String enSpeakerIntroduce) {
                    this.enSpeakerIntroduce = enSpeakerIntroduce;
                }

                public void setExhibitionId(String exhibitionId) {
                    this.exhibitionId = exhibitionId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setJudgeLive(int judgeLive) {
                    this.judgeLive = judgeLive;
                }

                public void setLiveId(int liveId) {
                    this.liveId = liveId;
                }

                public void setLiveState(int liveState) {
                    this.liveState = liveState;
                }

                public void setLiveWatchCount(int liveWatchCount) {
                    this.liveWatchCount = liveWatchCount;
                }

                /**
                 * Stores the caller's list reference as is, so later changes to that list show
                 * through getParticipateList.
                 */
                public void setParticipateList(List<ParticipateListBean> participateList) {
                    this.participateList = participateList;
                }

                public void setParticipateNum(int participateNum) {
                    this.participateNum = participateNum;
                }

                public void setSpeakerImg(String speakerImg) {
                    this.speakerImg = speakerImg;
                }

                public void setStreamName(String streamName) {
                    this.streamName = streamName;
                }

                public void setUserParticipate(int userParticipate) {
                    this.userParticipate = userParticipate;
                }

                /**
                 * One record in an entry's participateList, holding two strings, userAccountId and
                 * userImg, with no logic of its own.
                 */
                public static class ParticipateListBean implements Serializable{

                    private String userAccountId;
                    private String userImg;

                    public String getUserAccountId() {
                        return userAccountId;
                    }

                    public String getUserImg() {
                        return userImg;
                    }

                    public void setUserAccountId(String userAccountId) {
                        this.userAccountId = userAccountId;
                    }

                    public void setUserImg(String userImg) {
                        this.userImg = userImg;
                    }
                }
            }
        }
    }
}
