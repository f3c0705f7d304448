/*
 * Callback pair for a notice request: a failure message, or the list of index notices on success.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;

import java.util.ArrayList;

public interface NoticeCallback {
    void onNoticeInfoFailed(String info);

    void onNoticeInfoSuccess(ArrayList<IndexNoticeResponse> list);
}
