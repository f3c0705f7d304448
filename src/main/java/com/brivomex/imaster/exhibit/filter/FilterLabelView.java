/*
 * Presenter sub-contract that adds one callback for showing a text message.
 */
package com.brivomex.imaster.exhibit.filter;

import com.brivomex.imaster.baselib.base.Presenter;

public interface FilterLabelView extends Presenter {

    void showMessage(String msg);

}
