/*
 * Marker view for the exhibitor friend list, bound to FriendListPresenter.
 */
package com.brivomex.imaster.exhibit.friend;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface FriendActorListView extends BaseListView<FriendListPresenter> {
}
