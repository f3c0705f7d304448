/*
 * Presenter contract with a single operation that loads the invite count.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.Presenter;

public interface InviteCountPresenter extends Presenter {

    void loadInviteCount();

}
