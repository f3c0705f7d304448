/*
 * Contract for submitting the text of one suggestion.
 */
package com.brivomex.imaster.exhibit.suggest;

import com.brivomex.imaster.baselib.base.Presenter;

public interface SuggestPresenter extends Presenter {
    void addSuggest(String suggestContent);
}
