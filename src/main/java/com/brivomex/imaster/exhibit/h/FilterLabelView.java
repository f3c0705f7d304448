/*
 * Callbacks for filter label loading: the wrapped label response on success, or an error message
 * on failure.
 */
package com.brivomex.imaster.exhibit.h;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.FilterLabelResponse;

public interface FilterLabelView extends BaseView<FilterLabelPresenter> {
    
    void onFilterLabelsLoaded(BaseResponse<FilterLabelResponse> filterLabelResponse);

    void onFilterError(String error);
}
