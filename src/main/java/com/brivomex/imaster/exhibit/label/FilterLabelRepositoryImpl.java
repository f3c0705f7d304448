/*
 * Loads filter labels for a course by posting a LabelSelectRequest built from the course id and
 * forwarding the outcome to the held FilterLabelView. On failure the view receives the reason
 * text; on success it receives the whole BaseResponse wrapper, not just the label payload. If the
 * view is null, results are dropped.
 */
package com.brivomex.imaster.exhibit.label;

import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.h.FilterLabelPresenter;
import com.brivomex.imaster.exhibit.h.FilterLabelView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LabelSelectRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.FilterLabelResponse;

/**
 * @Description: 筛选标签获取
 */
public class FilterLabelRepositoryImpl implements FilterLabelPresenter {

    /**
     * Receiver of both callbacks; it may be null, so each callback checks it before use.
     */
    private FilterLabelView presenter;

    public FilterLabelRepositoryImpl(FilterLabelView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadLabels(String courseId) {
        LabelSelectRequest request = new LabelSelectRequest(courseId);
        // The callback is given FilterLabelResponse.class along with the generic wrapper type of
        // the response.
        new BaseNewRequest<LabelSelectRequest>(request).post(new EFCallback<BaseResponse<FilterLabelResponse>>(FilterLabelResponse.class) {
            @Override
            public void onFailed(String reason) {
                if (presenter != null) {
                    presenter.onFilterError(reason);
                }
            }

            @Override
            public void onSuccess(BaseResponse<FilterLabelResponse> data) {
                if (presenter != null) {
                    presenter.onFilterLabelsLoaded(data);
                }
            }
        });

    }
}
