/*
 * Represents one visitor in a list, with contact, company, exhibition and messaging fields plus a
 * list of question groups whose tags can be turned into display labels. getLabels reads one group
 * by index, while getAllLabels walks every group and picks Chinese or English names from the app
 * language. Invite and messaging state depend on currentExhibition, which starts true. The object
 * can travel through an Android Parcel: writeToParcel and the Parcel constructor must handle
 * fields in the same order, and the question groups are not part of that parcel.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorListData implements Parcelable {

    private String id;
    private String address;
    private String city;
    private String corporateEnName;
    private String corporateName;
    private String country;
    private String easemobAccount;
    private String email;
    private String exhibitionId;
    private String exhibitionUserId;
    private String firstName;
    private String gender;
    private String headImage;
    private String identificationNumber;
    private String lastName;
    private String mobile;
    private String visitorName;
    private String post;
    private String projectId;
    private String province;
    private String qq;
    private boolean invite;
    /**
     * Question groups, each carrying a name, an English name and tags; getData and getQuestionList
     * both return this same list, and setData and setQuestionList both replace it.
     */
    private List<ExhibitorListLabel> questionList;
    private String psjName;
    private String psjComName;
    private String psjRank;
    private String tagId;
    private String headPortrait;
    /**
     * Set by setIm or the Parcel constructor and read only by writeToParcel; the class has no
     * getter for it.
     */
    private boolean isIm;
    private String imUserName;
    private boolean collected;//是否收藏
    private String collectionId;//收藏id
    /**
     * Starts true, so a newly built object answers true from isInvite and disableIm until
     * setCurrentExhibition(false) is called.
     */
    private boolean currentExhibition = true;//是否当前展会
    private String matchingDegree;//牛人匹配度
    private String exhibitionName;
    private String userAccountId;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIm(boolean im) {
        isIm = im;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getPsjName() {
        return psjName;
    }

    public void setPsjName(String psjName) {
        this.psjName = psjName;
    }

    public String getPsjComName() {
        return psjComName;
    }

    public void setPsjComName(String psjComName) {
        this.psjComName = psjComName;
    }

    public String getPsjRank() {
        return psjRank;
    }

    public void setPsjRank(String psjRank) {
        this.psjRank = psjRank;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCorporateEnName() {
        return corporateEnName;
    }

    public void setCorporateEnName(String corporateEnName) {
        this.corporateEnName = corporateEnName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionUserId() {
        return exhibitionUserId;
    }

    public void setExhibitionUserId(String exhibitionUserId) {
        this.exhibitionUserId = exhibitionUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * setInvite(false) alone cannot make this false while currentExhibition is true; both flags
     * must be false.
     */
    public boolean isInvite() {
        return invite||currentExhibition;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    /**
     * Result is currentExhibition, so it follows that flag's default of true.
     */
    public boolean disableIm() {
        return currentExhibition;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Returns the same field as isCollected.
     */
    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Same list as getQuestionList; setData replaces it just as setQuestionList does.
     */
    public List<ExhibitorListLabel> getData() {
        return questionList;
    }

    public void setData(List<ExhibitorListLabel> data) {
        this.questionList = data;
    }

    public List<ExhibitorListLabel> getQuestionList() {
        return questionList;
    }

    /**
     * Kept as a string; nothing here parses or computes it.
     */
    public String getMatchingDegree() {
        return matchingDegree;
    }

    public void setMatchingDegree(String matchingDegree) {
        this.matchingDegree = matchingDegree;
    }

    public void setQuestionList(List<ExhibitorListLabel> questionList) {
        this.questionList = questionList;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    /**
     * Returns null when the list is empty, when number is not a valid index (size 2 and number 2
     * gives null), or when the chosen group has no tags; otherwise pairs the group's name with its
     * tag names in order. Unlike getAllLabels it keeps empty tag names, adds no colon and ignores
     * language.
     */
    private Pair<String, List<String>> getLabels(int number) {
        Pair<String, List<String>> pair = null;
        if (!CollectionUtils.isEmpty(questionList) && questionList.size() > number) {
            ExhibitorListLabel data = questionList.get(number);
            if (!CollectionUtils.isEmpty(data.getQusActorTagRes())) {
                List<String> list = new ArrayList<>();
                for (ActorLabelListBean itemResListBean : data.getQusActorTagRes()) {
                    list.add(itemResListBean.getTagName());
                }
                pair = new Pair<>(data.getQusName(), list);
            }
        }
        return pair;
    }

    /**
     * Index 0, 1 and 2 wrappers; each can be null independently, e.g. a one-group list gives a
     * first pair but null second and third.
     */
    public Pair<String, List<String>> getFirstLabels() {
        return getLabels(0);
    }

    public Pair<String, List<String>> getSecondLabels() {
        return getLabels(1);
    }

    public Pair<String, List<String>> getThirdLabels() {
        return getLabels(2);
    }


    /**
     * 获取所有标签
     */
    public List<Pair<String, List<String>>> getAllLabels() {
        // When CollectionUtils reports the list empty the result is null, not an empty list;
        // otherwise a list is returned even if no group qualifies.
        if (CollectionUtils.isEmpty(questionList)) return null;
        // Language is read once before the loop so every group and tag in one call uses the same
        // choice.
        boolean chinese = LanguageUtils.isChinese(App.getInstance());
        List<Pair<String, List<String>>> listPair = new ArrayList<>();
        for (ExhibitorListLabel data : questionList) {
            {
                // Groups are skipped when they have no tags or an empty Chinese name; the Chinese
                // name is checked even in English mode, where qusEnName is used as the key.
                if (!CollectionUtils.isEmpty(data.getQusActorTagRes()) && !TextUtils.isEmpty(data.getQusName())) {
                    List<String> list = new ArrayList<>();
                    for (ActorLabelListBean itemResListBean : data.getQusActorTagRes()) {
                        // The emptiness test is on tagName in both modes; in English mode the
                        // alias is what gets added, as is. Example, English mode: tags with
                        // tagName "a"/alias "Food" and tagName ""/alias "Tech" give ["Food"].
                        if (!TextUtils.isEmpty(itemResListBean.getTagName())) {
                            if (chinese) {
                                list.add(itemResListBean.getTagName());
                            } else {
                                list.add(itemResListBean.getAliasEnName());
                            }
                        }
                    }
                    // A group whose tags were all filtered out is left out entirely; kept groups
                    // get a colon on the key, so qusEnName "Industry" becomes "Industry:".
                    if (!CollectionUtils.isEmpty(list)) {
                        if (chinese) {
                            listPair.add(new Pair<>(data.getQusName() + ":", list));
                        } else {
                            listPair.add(new Pair<>(data.getQusEnName() + ":", list));
                        }
                    }
                }
            }
        }
        return listPair;
    }

    /**
     * Declaring the Parcel constructor removes Java's default one, so this keeps a no-argument way
     * to build the object; it leaves every field at its default, including currentExhibition true.
     */
    public VisitorListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.psjName);
        dest.writeString(this.psjComName);
        dest.writeString(this.psjRank);
        dest.writeString(this.tagId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.imUserName);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeString(this.collectionId);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.corporateEnName);
        dest.writeString(this.corporateName);
        dest.writeString(this.country);
        dest.writeString(this.easemobAccount);
        dest.writeString(this.email);
        dest.writeString(this.exhibitionId);
        dest.writeString(this.exhibitionUserId);
        dest.writeString(this.firstName);
        dest.writeString(this.gender);
        dest.writeString(this.headImage);
        dest.writeString(this.identificationNumber);
        dest.writeString(this.lastName);
        dest.writeString(this.mobile);
        dest.writeString(this.visitorName);
        dest.writeString(this.post);
        dest.writeString(this.projectId);
        dest.writeString(this.province);
        dest.writeString(this.qq);
        dest.writeString(this.matchingDegree);
        dest.writeString(this.userAccountId);
        dest.writeByte(this.invite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.currentExhibition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIm ? (byte) 1 : (byte) 0);
        dest.writeString(this.exhibitionName);
    }

    /**
     * Mirrors writeToParcel step for step: any nonzero byte reads as true, and strings come back
     * null if they were written null.
     */
    protected VisitorListData(Parcel in) {
        this.id = in.readString();
        this.psjName = in.readString();
        this.psjComName = in.readString();
        this.psjRank = in.readString();
        this.tagId = in.readString();
        this.headPortrait = in.readString();
        this.imUserName = in.readString();
        this.collected = in.readByte() != 0;
        this.collectionId = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.corporateEnName = in.readString();
        this.corporateName = in.readString();
        this.country = in.readString();
        this.easemobAccount = in.readString();
        this.email = in.readString();
        this.exhibitionId = in.readString();
        this.exhibitionUserId = in.readString();
        this.firstName = in.readString();
        this.gender = in.readString();
        this.headImage = in.readString();
        this.identificationNumber = in.readString();
        this.lastName = in.readString();
        this.mobile = in.readString();
        this.visitorName = in.readString();
        this.post = in.readString();
        this.projectId = in.readString();
        this.province = in.readString();
        this.qq = in.readString();
        // The question groups are not in the parcel, so they start as an empty list and every
        // label getter finds no labels on an unparcelled copy.
        this.questionList = new ArrayList<ExhibitorListLabel>();
        // Read here between qq and userAccountId because that is where writeToParcel writes it.
        this.matchingDegree=in.readString();
        this.userAccountId=in.readString();
        this.invite = in.readByte() != 0;
        this.currentExhibition = in.readByte() != 0;
        this.isIm = in.readByte() != 0;
        this.exhibitionName = in.readString();
    }

    /**
     * Android uses this creator to rebuild objects and arrays of this type from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<VisitorListData> CREATOR = new Creator<VisitorListData>() {
        @Override
        public VisitorListData createFromParcel(Parcel source) {
            return new VisitorListData(source);
        }

        @Override
        public VisitorListData[] newArray(int size) {
            return new VisitorListData[size];
        }
    };

    /**
     * Carried through the parcel between matchingDegree and invite.
     */
    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }
}
