/*
 * View contract for receiving either a second-level label list response or an error string; its
 * base view type is parameterized with FilterLabelView.
 */
package com.brivomex.imaster.exhibit.filter;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.FilterLabel2Response;

public interface FilterLabel2View extends BaseView<FilterLabelView> {

    void showLabel2List(BaseResponse<FilterLabel2Response> response);

    void showError(String error);
}
