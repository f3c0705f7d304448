/*
 * Holds one exhibitor's detail data as strings, counters and a list of question-and-tag groups,
 * mostly behind getters and setters. getImageUrls and getTotalUrl turn the comma-joined
 * atrImageUrl into a list, and getTotalUrl also puts one video entry first when a preview image
 * URL is present. getAllLabels reshapes questionList into name-and-tag pairs for display. getData
 * and setData are the accessors for questionList.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExhibitorDetailBaseInfo {
    private String bthCode;
    private String pavilionCode;
    private String emberUrl;
    private String emberName;
    private String atrName;
    private String atrEName;
    private String atrIntro;
    private String atrLogo;
    private String atrCity;
    private String atrProvince;
    private String atrCountry;
    private String actorId;
    private String previewImageUrl;
    private String atrVideoUrl;
    private String emberId;
    private String imUserName;
    /**
     * Boxed counters that stay null when not set. Callers must check before unboxing.
     */
    private Integer actorPv;
    private Integer actorUv;
    private String collectionId;
    /**
     * May hold several URLs joined by commas. getImageUrls and getTotalUrl split it on every
     * comma.
     */
    private String atrImageUrl;
    private List<ExhibitorListLabel> questionList;

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getPavilionCode() {
        return pavilionCode;
    }

    public void setPavilionCode(String pavilionCode) {
        this.pavilionCode = pavilionCode;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public Integer getActorPv() {
        return actorPv;
    }

    public void setActorPv(Integer actorPv) {
        this.actorPv = actorPv;
    }

    public Integer getActorUv() {
        return actorUv;
    }

    public void setActorUv(Integer actorUv) {
        this.actorUv = actorUv;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }


    public String getEmberName() {
        return emberName;
    }

    public void setEmberName(String emberName) {
        this.emberName = emberName;
    }

    public String getAtrCity() {
        return atrCity;
    }

    public void setAtrCity(String atrCity) {
        this.atrCity = atrCity;
    }

    public String getEmberUrl() {
        return emberUrl;
    }

    public void setEmberUrl(String emberUrl) {
        this.emberUrl = emberUrl;
    }

    public String getAtrEName() {
        return atrEName;
    }

    public void setAtrEName(String atrEName) {
        this.atrEName = atrEName;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public String getAtrName() {
        return atrName;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public String getAtrCountry() {
        return atrCountry;
    }

    public void setAtrCountry(String atrCountry) {
        this.atrCountry = atrCountry;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public String getAtrProvince() {
        return atrProvince;
    }

    public void setAtrProvince(String atrProvince) {
        this.atrProvince = atrProvince;
    }

    /**
     * Null or empty input gives an empty list. "a.jpg,b.jpg" gives [a.jpg, b.jpg]. There is no
     * trimming, and inner empty pieces are kept.
     */
    public List<String> getImageUrls() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(atrImageUrl)) {
            if (atrImageUrl.contains(",")) {
                ///展台首图（url，逗号拼接）
                list.addAll(Arrays.asList(atrImageUrl.split(",")));
            } else {
                list.add(atrImageUrl);
            }
        }
        return list;
    }

    public List<ImageOrVideoModel> getTotalUrl() {
        List<ImageOrVideoModel> list = new ArrayList<>();
        // The video entry depends only on previewImageUrl. It is added even when atrVideoUrl is
        // null, and it always comes before any image entries.
        if (!TextUtils.isEmpty(previewImageUrl)) {
            ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
            imageOrVideoModel.setVideo(true);
            imageOrVideoModel.setAtrVideoUrl(atrVideoUrl);
            imageOrVideoModel.setPreviewImageUrl(previewImageUrl);
            list.add(imageOrVideoModel);
        }
        // With previewImageUrl "p.jpg" and atrImageUrl "a.jpg,b.jpg", the result is [video(p.jpg),
        // image(a.jpg), image(b.jpg)]. With both empty, it is an empty list.
        if (!TextUtils.isEmpty(atrImageUrl)) {
            if (atrImageUrl.contains(",")) {
                ///展台首图（url，逗号拼接）
                for (String oneImageUrl : atrImageUrl.split(",")) {
                    ImageOrVideoModel imageModel = new ImageOrVideoModel();
                    imageModel.setVideo(false);
                    imageModel.setAtrImageUrl(oneImageUrl);
                    list.add(imageModel);
                }
            } else {
                ImageOrVideoModel imageModel = new ImageOrVideoModel();
                imageModel.setVideo(false);
                imageModel.setAtrImageUrl(atrImageUrl);
                list.add(imageModel);
            }
        }
        return list;
    }

    public String getEmberId() {
        return emberId;
    }

    public void setEmberId(String emberId) {
        this.emberId = emberId;
    }

    /**
     * Despite the name, this reads and writes questionList.
     */
    public List<ExhibitorListLabel> getData() {
        return questionList;
    }

    public void setData(List<ExhibitorListLabel> data) {
        this.questionList = data;
    }

    public List<Pair<String, List<String>>> getAllLabels() {
        // A null or empty questionList gives null, not an empty list. A non-empty list whose
        // entries are all skipped gives an empty list, so callers must handle both.
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }
        List<Pair<String, List<String>>> pairList = new ArrayList<>();

        for (ExhibitorListLabel questionListBean : questionList) {
            // An entry is skipped when it has no tags or a null or empty name.
            if (CollectionUtils.isEmpty(questionListBean.getQusActorTagRes()) || TextUtils.isEmpty(questionListBean.getQusName())) {
                continue;
            }
            List<String> labelList = new ArrayList<>();
            for (ActorLabelListBean labelListBean : questionListBean.getQusActorTagRes()) {
                // Tag names are copied as given, with no null or empty check, in the order of the
                // source list.
                labelList.add(labelListBean.getTagName());
            }
            // A colon is appended to the name. A question "Industry" with tags A and B becomes
            // ("Industry:", [A, B]).
            Pair<String, List<String>> pair = new Pair<>(questionListBean.getQusName() + ":", labelList);
            pairList.add(pair);
        }
        return pairList;
    }

}
