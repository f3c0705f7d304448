/*
 * Presenter contract for an exhibit screen: loads its data and detaches its view.
 */
package com.brivomex.imaster.exhibit.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ExhibitPresenter extends Presenter {

    void loadData();

    void detachView();

}
