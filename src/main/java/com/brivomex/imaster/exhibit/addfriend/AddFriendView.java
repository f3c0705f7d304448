/*
 * Callbacks the add-friend presenter uses to report an id string on success, or an error message
 * on failure.
 */
package com.brivomex.imaster.exhibit.addfriend;

import com.brivomex.imaster.baselib.base.BaseView;

public interface AddFriendView extends BaseView<AddFriendPresenter> {
    void onAddFriendSuccess(String toExhibitor, boolean update);

    void onAddFriendFailed(String errStr);
}
