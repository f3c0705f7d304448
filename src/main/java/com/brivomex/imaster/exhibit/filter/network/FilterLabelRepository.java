/*
 * Posts a LabelSelectRequest built from the given string and hands either the FilterLabel2Response
 * result or the error message to the FilterLabel2View passed to the constructor.
 */
package com.brivomex.imaster.exhibit.filter.network;

import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.filter.FilterLabel2View;
import com.brivomex.imaster.exhibit.filter.FilterLabelView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LabelSelectRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.FilterLabel2Response;

public class FilterLabelRepository implements FilterLabelView{

    private FilterLabel2View view;

    public FilterLabelRepository(FilterLabel2View view) {
        this.view = view;
    }

    @Override
    public void showMessage(String msg) {

        // The string is only handed to the LabelSelectRequest constructor; anything shown to the
        // user happens through the view callbacks below.
        LabelSelectRequest request = new LabelSelectRequest(msg);

        // The result arrives through this callback. Both branches skip the view when it is null,
        // which discards the outcome.
        new BaseNewRequest<LabelSelectRequest>(request).post(new EFCallback<BaseResponse<FilterLabel2Response>>(FilterLabel2Response.class) {
            @Override
            public void onFailed(String msg) {
                if(view != null){
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<FilterLabel2Response> data) {
                if(view != null){
                    view.showLabel2List(data);
                }
            }
        });
    }
}
