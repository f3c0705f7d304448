/*
 * Carries one audience entry for a list: its person and company fields, plus a list of questions,
 * each with a question name and its chosen tags. Helper methods turn that question list into
 * display values: a question name by position, a (question name, tag names) pair by position, or
 * every such pair. Positions 0 to 2 are served by fixed first, second and third accessors that
 * share one private lookup. Each of these returns an empty or null value when the position is
 * missing. A separate check compares this entry's exhibition id with the current user's exhibition
 * id held by UserHelper.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众Data数据
 */

public class AudienceListData {

    /**
     * exhibitionId : string
     * headPortrait : string
     * id : string
     * imUserName : string
     * psjComEName : string
     * psjComName : string
     * psjName : string
     * psjRank : string
     * showType : string
     * tagId : string
     * data:[]
     */

    private String id;
    private String exhibitionId;
    private String headPortrait;
    private String languageType;
    /**
     * Stored flag set from outside. isCurrentSession does not read it and compares ids instead, so
     * the two can give different answers.
     */
    private boolean currentExhibition;
    /**
     * 个人userName
     */
    private String imUserName;
    /**
     * 职位
     */
    private String psjName;
    /**
     * 公司-中文
     */
    private String psjComName;
    /**
     * 公司-英文
     */
    private String psjComEName;
    private String subjectType;
    private String showType;
    private String projectId;
    /**
     * 职位级别ID
     */
    private String psjRank;
    /**
     * 标签ID
     */
    private String tagId;
    /**
     * 各问题下的标签信息
     */
    private List<AudienceListLabel> data;

    /**
     * 是否属于当前用户所在的展会
     * @return true:当前会展
     */
    public boolean isCurrentSession() {
        // TextUtils.equals treats two nulls as equal, so when neither the user nor this entry has
        // an exhibition id the entry counts as current; one null and one non-null gives false.
        if (TextUtils.equals(UserHelper.getInstance().getExhibitionId(), exhibitionId)) {
            return true;
        }
        return false;
    }

    /**
     * 指定位置的问题题目
     *
     * @param index 问题下标
     * @return 当前问题
     */
    private String getLabelName(int index) {
        // Guards the lookup so a missing or short list yields an empty string instead of an
        // exception. For example, with two questions, index 2 fails the size check (2 <= 2) and
        // returns empty. The index must not be negative.
        if (CollectionUtils.isEmpty(data) || data.size() <= index) {
            return "";
        }
        // The question name itself may still be null if the question was stored without one.
        return data.get(index).getQusName();
    }

    /**
     * 第一个问题题目
     */
    public String getLabelName1() {
        // Uses position 0 of data; the second and third accessors below use 1 and 2 the same way.
        return getLabelName(0);
    }

    /**
     * 第二个问题题目
     */
    public String getLabelName2() {
        return getLabelName(1);
    }

    /**
     * 第三个问题题目
     */
    public String getLabelName3() {
        return getLabelName(2);
    }

    /**
     * 指定index的标签内容
     */
    private Pair<String, List<String>> getLabels(int index) {
        // Unlike getLabelName, a missing position returns null, so callers of the first, second
        // and third label accessors must check for null.
        if (CollectionUtils.isEmpty(data) || data.size() <= index) {
            return null;
        }
        AudienceListLabel audienceListLabel = data.get(index);
        // A question with no tags also yields null, even when it has a name.
        if (CollectionUtils.isEmpty(audienceListLabel.getQusActorTagRes())) {
            return null;
        }
        List<String> labels = new ArrayList<>();
        // Collects only tag names, in list order. Tag ids and parent ids are dropped, and a null
        // tag name is added as null.
        for (AudienceListLabel.LabelListResultBean labelListResultBean : audienceListLabel.getQusActorTagRes()) {
            labels.add(labelListResultBean.getTagName());
        }
        // The pair's first value is the bare question name, without the colon that getAllLabels
        // adds.
        return new Pair<>(audienceListLabel.getQusName(), labels);
    }

    /**
     * 第一个问题的标签内容
     */
    public Pair<String, List<String>> getFirstLabels() {
        return getLabels(0);
    }

    /**
     * 第二个问题的标签内容
     */
    public Pair<String, List<String>> getSecondLabels() {
        return getLabels(1);
    }

    /**
     * 第三个问题的标签内容
     */
    public Pair<String, List<String>> getThirdLabels() {
        return getLabels(2);
    }

    /**
     * 所有标签
     */
    public List<Pair<String, List<String>>> getAllLabels() {
        // No questions gives null, while questions that are all skipped below give an empty list;
        // callers must handle both.
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        List<Pair<String, List<String>>> list = new ArrayList<>();
        for (AudienceListLabel audienceListLabel : data) {
            // Skips a question with no tags or an empty name. The result can therefore be shorter
            // than data, and its positions need not match data's indexes.
            if (CollectionUtils.isEmpty(audienceListLabel.getQusActorTagRes()) || TextUtils.isEmpty(audienceListLabel.getQusName())) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            for (AudienceListLabel.LabelListResultBean labelListResultBean : audienceListLabel.getQusActorTagRes()) {
                labels.add(labelListResultBean.getTagName());
            }
            // A colon is appended for display: a question named Industry with tags A and B becomes
            // the pair ("Industry:", [A, B]).
            Pair<String, List<String>> pair = new Pair<>(audienceListLabel.getQusName()+":", labels);
            list.add(pair);
        }
        return list;
    }

    /**
     * 标签实体
     */
    public static class AudienceListLabel {

        /**
         * qusActorTagRes : []
         * qusId : string
         * qusName : string
         */

        private String qusId;
        private String qusName;
        /**
         * Tags chosen under this question; an empty or null list makes the outer helpers skip the
         * question or return null for it.
         */
        private List<LabelListResultBean> qusActorTagRes;

        public List<LabelListResultBean> getQusActorTagRes() {
            return qusActorTagRes;
        }

        public String getQusId() {
            return qusId;
        }

        public String getQusName() {
            return qusName;
        }

        public void setQusActorTagRes(List<LabelListResultBean> qusActorTagRes) {
            this.qusActorTagRes = qusActorTagRes;
        }

        public void setQusId(String qusId) {
            this.qusId = qusId;
        }

        public void setQusName(String qusName) {
            this.qusName = qusName;
        }

        /**
         * One tag; of its fields, the outer helpers read only tagName.
         */
        public static class LabelListResultBean {
            /**
             * parentTagId : string
             * tagId : string
             * tagName : string
             * leaf : true
             */

            private String parentTagId;
            private String tagId;
            private String tagName;
            private boolean leaf;

            public String getParentTagId() {
                return parentTagId;
            }

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public boolean isLeaf() {
                return leaf;
            }

            public void setLeaf(boolean leaf) {
                this.leaf = leaf;
            }

            public void setParentTagId(String parentTagId) {
                this.parentTagId = parentTagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getPsjName() {
        return psjName;
    }

    public String getPsjComName() {
        return psjComName;
    }

    public String getPsjComEName() {
        return psjComEName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getShowType() {
        return showType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPsjRank() {
        return psjRank;
    }

    public String getTagId() {
        return tagId;
    }

    /**
     * Returns the held list itself, so changes made through it show up in every label helper.
     */
    public List<AudienceListLabel> getData() {
        return data;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setPsjName(String psjName) {
        this.psjName = psjName;
    }

    public void setPsjComName(String psjComName) {
        this.psjComName = psjComName;
    }

    public void setPsjComEName(String psjComEName) {
        this.psjComEName = psjComEName;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPsjRank(String psjRank) {
        this.psjRank = psjRank;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Replacing the list changes what all label helpers return on their next call; nothing is
     * cached.
     */
    public void setData(List<AudienceListLabel> data) {
        this.data = data;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }
}
