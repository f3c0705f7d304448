/*
 * Holds a visitor's basic profile strings and a list of question labels, and turns those labels
 * into display pairs of a heading and its tag names in the app's current language. getAllLabels
 * reads the question list, which is stored and exposed through getData and setData, and picks
 * Chinese or English text for each label and tag.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:观众标签
 */
public class VisitorDetailBaseInfo {

    private String exhibitionId;
    private String headPortrait;
    private String id;
    private String imUserName;
    private String projectId;
    private String psjComEName;
    private String psjComName;
    private String psjName;
    private String psjRank;
    private String tagId;
    private String userAccountId;

    private String easemobAccount;
    /**
     * Backing list for getData, setData and getAllLabels; the accessor names do not follow the
     * field name.
     */
    private List<ExhibitorListLabel> questionList;

    public List<Pair<String, List<String>>> getAllLabels() {
        // A null or empty list yields null, while a non-empty list with no usable labels yields an
        // empty list, so callers must handle both.
        if (CollectionUtils.isEmpty(questionList)) {
            return null;
        }

        // The language is read once per call, so every pair in one result uses the same language.
        boolean isChinese = LanguageUtils.isChineseLanguage(App.getInstance());
        List<Pair<String, List<String>>> pairList = new ArrayList<>();
        for (ExhibitorListLabel label : questionList) {
            // A label needs both tags and a non-empty Chinese question name, even when English
            // text will be shown.
            if (!CollectionUtils.isEmpty(label.getQusActorTagRes()) && !TextUtils.isEmpty(label.getQusName())) {
                List<String> tagList = new ArrayList<>();
                for (ActorLabelListBean tag : label.getQusActorTagRes()) {
                    // The emptiness test is on the Chinese tag name in both modes; in English the
                    // alias is added without its own check.
                    if (!TextUtils.isEmpty(tag.getTagName())) {
                        if (isChinese) {
                            tagList.add(tag.getTagName());
                        } else {
                            tagList.add(tag.getAliasEnName());
                        }
                    }
                }
                // A label whose tags were all skipped adds no pair. For question name Q with tags
                // A, empty and B in Chinese mode, the pair is Q: with A and B.
                if (!CollectionUtils.isEmpty(tagList)) {
                    if (isChinese) {
                        pairList.add(new Pair<>(label.getQusName() + ":", tagList));
                    } else {
                        pairList.add(new Pair<>(label.getQusEnName() + ":", tagList));
                    }
                }
            }
        }

        return pairList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ExhibitorListLabel> getData() {
        return questionList;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPsjComEName() {
        return psjComEName;
    }

    public String getPsjComName() {
        return psjComName;
    }

    public String getPsjName() {
        return psjName;
    }

    public String getPsjRank() {
        return psjRank;
    }

    public String getTagId() {
        return tagId;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setData(List<ExhibitorListLabel> questionList) {
        this.questionList = questionList;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPsjComEName(String psjComEName) {
        this.psjComEName = psjComEName;
    }

    public void setPsjComName(String psjComName) {
        this.psjComName = psjComName;
    }

    public void setPsjName(String psjName) {
        this.psjName = psjName;
    }

    public void setPsjRank(String psjRank) {
        this.psjRank = psjRank;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }
}
