/*
 * Implements the add-friend presenter by posting the scanned QR text and a project id as an
 * AddFriendRequest through BaseNewRequest, then reporting the outcome to the view given at
 * construction. A successful response is read as an id string and passed to onAddFriendSuccess,
 * and both failure callbacks forward their message to onAddFriendFailed. The always-scan flag is
 * read and written through SharePreferHelper. The Call returned by post is kept in a field so that
 * cancelRequests can abort it when the screen is torn down.
 */
package com.brivomex.imaster.exhibit.addfriend.impl;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.exhibit.addfriend.AddFriendPresenter;
import com.brivomex.imaster.exhibit.addfriend.AddFriendView;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddFriendRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;

import retrofit2.Call;

public class AddFriendPresenterImpl implements AddFriendPresenter {

    private AddFriendView view;

    /**
     * cancelRequests cancels each of these that is non-null; addFriend stores its request in
     * addFriendCall.
     */
    Call requestCall, addFriendCall,pendingCall;

    public AddFriendPresenterImpl(AddFriendView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void cancelRequests() {
        if (requestCall != null) {
            requestCall.cancel();
        }
        if (addFriendCall != null) {
            addFriendCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public boolean isAlwaysScan(Context context) {
        return SharePreferHelper.getAlwaysScan();
    }

    @Override
    public void setAlwaysScan(Context context, boolean b) {
        SharePreferHelper.putAlwaysScan(b);
    }

    @Override
    public void addFriend(String qrResult, String projectId) {
        // Null or empty QR text ends here, with no request and no view callback.
        if (TextUtils.isEmpty(qrResult)) {
            return;
        }
        AddFriendRequest addFriendRequest = new AddFriendRequest(qrResult, projectId);
        // Each call replaces the stored Call reference with the newest request.
        addFriendCall = new BaseNewRequest<AddFriendRequest>(addFriendRequest).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    // The response payload is cast to String and passed on as an id, with false as
                    // the second argument; an empty string produces no view callback at all.
                    String zhanshangId = (String) data;
                    if (!"".equals(zhanshangId)) {
                        view.onAddFriendSuccess(zhanshangId,false);
                    }
                }
            }

            @Override
            public void onDevFailed(String message) {
                if (view != null) {
                    view.onAddFriendFailed(message);
                }
            }

            @Override
            public void onFailed(String message) {
                if (view != null) {
                    view.onAddFriendFailed(message);
                }
            }
        });
    }
}
