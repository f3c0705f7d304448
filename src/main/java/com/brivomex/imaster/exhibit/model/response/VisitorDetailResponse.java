/*
 * Carries a visitor's detail payload: base person info, collection state, feature flags and a list
 * of detail rows. The invite getter is true when either the invite flag or the current-exhibition
 * flag is set. getDetails returns a filtered copy of the rows rather than the stored list.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众详情
 */
public class VisitorDetailResponse {

    private VisitorDetailBaseInfo personRes;
    private boolean collected;
    private String collectionId;//收藏id
    private boolean disableIm;
    private boolean disableCircle;
    private boolean invite;
    private boolean currentExhibition;//是否当前展会
    private List<VisitorDetailInfo> details;


    public String getCollectionId() {
        return collectionId;
    }

    public boolean isDisableIm() {
        return currentExhibition;
    }

    public boolean isDisableCircle() {
        return currentExhibition;
    }

    /**
     * Example: invite false with currentExhibition true gives true; only both flags false gives
     * false.
     */
    public boolean isInvite() {
        return invite||currentExhibition;
    }

    /**
     * Returns the stored reference untouched when CollectionUtils calls it empty, otherwise a new
     * list, so edits to a non-empty result never reach the field.
     */
    public List<VisitorDetailInfo> getDetails() {
        if (CollectionUtils.isEmpty(details)) {
            return details;
        } else {
            List<VisitorDetailInfo> list = new ArrayList<>();
            for (VisitorDetailInfo info : details) {
                // Drops null rows and rows without a show value; a row stays only if both content
                // and title are non-null and non-empty, e.g. title "Job" with content "" is
                // dropped.
                if (info == null || info.getShowValue() == null)
                    continue;
                VisitorShowValueData showValue = info.getShowValue();
                if (!TextUtils.isEmpty(showValue.getContent()) && !TextUtils.isEmpty(showValue.getTitle()))
                    list.add(info);
            }
            return list;
        }
    }

    public void setDetails(List<VisitorDetailInfo> details) {
        this.details = details;
    }

    public VisitorDetailBaseInfo getPersonRes() {
        return personRes;
    }

    public void setPersonRes(VisitorDetailBaseInfo personRes) {
        this.personRes = personRes;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setDisableIm(boolean disableIm) {
        this.disableIm = disableIm;
    }

    public void setDisableCircle(boolean disableCircle) {
        this.disableCircle = disableCircle;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean isCurrentExhibition() {
        return currentExhibition;
    }

    public void setCurrentExhibition(boolean currentExhibition) {
        this.currentExhibition = currentExhibition;
    }
}
