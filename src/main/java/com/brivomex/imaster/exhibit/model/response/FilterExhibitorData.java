/*
 * Carries one filter step's choice: the question answered, the question that follows it, the
 * chosen answer ids and their tag names. It can pass between Android components as a Parcelable,
 * where writeToParcel and the Parcel constructor must handle the four fields in the same order. It
 * is also Serializable, and every field is marked with Gson's @Expose.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选后展商结果
 */
public class FilterExhibitorData implements Parcelable, Serializable {

    /**
     * questionId
     */
    @Expose
    public String questionId;

    /**
     * nextQuestionId
     */
    @Expose
    public String nextQuestionId;

    /**
     * answerIds
     */
    @Expose()
    public List<String> answerIds;

    /**
     * There is no setter here, so callers assign this public field directly.
     */
    @Expose()
    public List<String> tagNames;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerIds(List<String> answerIds) {
        this.answerIds = answerIds;
    }

    @Override
    public String toString() {
        return "FilterExhibitorData{" +
                "questionId='" + questionId + '\'' +
                ", nextQuestionId='" + nextQuestionId + '\'' +
                ", answerIds=" + answerIds +
                ", tagNames=" + tagNames +
                '}';
    }

    public String getQuestionId() {
        return questionId;
    }

    public FilterExhibitorData() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order questionId, nextQuestionId, answerIds, tagNames must match the reads in the
        // Parcel constructor, because a Parcel holds values in sequence and has no field names.
        dest.writeString(this.questionId);
        dest.writeString(this.nextQuestionId);
        dest.writeStringList(this.answerIds);
        dest.writeStringList(this.tagNames);
    }

    protected FilterExhibitorData(Parcel in) {

        this.questionId = in.readString();
        this.nextQuestionId = in.readString();
        // createStringArrayList returns null for a list that was written as null, so answerIds and
        // tagNames can be null after unparceling.
        this.answerIds = in.createStringArrayList();
        this.tagNames = in.createStringArrayList();
    }

    /**
     * Required by Parcelable; createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<FilterExhibitorData> CREATOR = new Creator<FilterExhibitorData>() {
        @Override
        public FilterExhibitorData createFromParcel(Parcel source) {
            return new FilterExhibitorData(source);
        }

        @Override
        public FilterExhibitorData[] newArray(int size) {
            return new FilterExhibitorData[size];
        }
    };
}
