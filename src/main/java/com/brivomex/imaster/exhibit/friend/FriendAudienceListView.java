/*
 * Marker view for the audience friend list, bound to FriendListPresenter.
 */
package com.brivomex.imaster.exhibit.friend;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface FriendAudienceListView extends BaseListView<FriendListPresenter> {
}
