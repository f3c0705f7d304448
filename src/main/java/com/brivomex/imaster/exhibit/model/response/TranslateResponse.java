/*
 * Carries a translation result whose fields Gson fills from the keys from, to and trans_result,
 * and joins the translated text of all entries into one string.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TranslateResponse implements Serializable {


    /**
     * from
     */
    @SerializedName("from")
    private String from;
    /**
     * to
     */
    @SerializedName("to")
    private String to;
    /**
     * trans_result
     */
    @SerializedName("trans_result")
    private List<TranslateModel> transResult;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Joins the dst text of the entries with newlines; empty entries before the last are skipped,
     * and the last entry is appended without a trailing newline and ends the method. For entries
     * Hello, empty and World the result is Hello\nWorld.
     */
    public String getTransContent() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(transResult)) {
            for (int i = 0; i < transResult.size(); i++) {
                if (i == transResult.size() - 1) {
                    //不用加换行了
                    return stringBuilder.append(transResult.get(i).getDst()).toString();
                } else if (!TextUtils.isEmpty(transResult.get(i).getDst())) {
                    stringBuilder.append(transResult.get(i).getDst());
                    stringBuilder.append("\n");
                }
            }
        }
        // Reached only when the list is null or empty.
        return "";
    }

    public List<TranslateModel> getTransResult() {
        return transResult;
    }

    @Override
    public String toString() {
        return "TranslateResponse{" +
                "transResult=" + transResult +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                '}';
    }
}
