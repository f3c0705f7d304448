/*
 * Callbacks reporting whether a submitted suggestion succeeded, or failed with a message.
 */
package com.brivomex.imaster.exhibit.suggest;

import com.brivomex.imaster.baselib.base.BaseView;

public interface SuggestView extends BaseView<SuggestPresenter> {
    void addSuggestSuccess();

    void addSuggestFailed(String msg);
}
