/*
 * Presenter type with no methods; changePassword exists only on ModifyPasswordPresenterImpl.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ModifyPasswordPresenter extends Presenter {
}
