/*
 * Presenter contract for the add-friend flow: reads and stores the always-scan flag, submits a
 * scanned QR result, and cancels outstanding requests.
 */
package com.brivomex.imaster.exhibit.addfriend;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface AddFriendPresenter extends Presenter {
    boolean isAlwaysScan(Context context);

    void setAlwaysScan(Context context, boolean b);

    void cancelRequests();

    public void addFriend(String qrResult, String zhanhuiId);
}
