/*
 * Loads the list of exhibitions and logs the user into the one they pick, reporting each outcome
 * to the ExhibitionSelectView given at construction. Both operations build a request object, wrap
 * it in BaseNewRequest and post it asynchronously, and the anonymous callbacks route success and
 * failure to view methods. The login path also reads the Authorization response header into the
 * static AppConfig.token, state that is shared across the app rather than held by this presenter.
 */
package com.brivomex.imaster.exhibit.account;

import androidx.annotation.NonNull;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.ExhibitionSelectPresenter;
import com.brivomex.imaster.exhibit.login.ExhibitionSelectView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitionLoginRequest;
import com.brivomex.imaster.exhibit.model.request.SelectExhibitionData;
import com.brivomex.imaster.exhibit.model.request.SelectExhibitionRequest;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import okhttp3.Headers;

public class ExhibitionPresenterImpl implements ExhibitionSelectPresenter {
    /**
     * Held for the presenter's lifetime; the loadExhibitions callbacks skip the view when it has
     * been set to null, the selectExhibition callbacks call it directly.
     */
    private ExhibitionSelectView view;

    public ExhibitionPresenterImpl(@NonNull ExhibitionSelectView view) {
        this.view = view;
    }

    @Override
    public void selectExhibition(String id) {
        // The login request carries only the chosen exhibition id; the response data is handed to
        // the view as a LoginResponse.
        ExhibitionLoginRequest request = new ExhibitionLoginRequest();
        request.exhibitionId = id;
        BaseNewRequest<ExhibitionLoginRequest> baseRequest = new BaseNewRequest<>(request);
        baseRequest.post(new EFDataCallback<LoginResponse>(LoginResponse.class) {
            @Override
            public void onDataSuccess(LoginResponse loginResponse) {
                view.showLoginResult(loginResponse);
            }

            // Both failure kinds send their message to showExhibitionName, so the error text
            // appears where the view shows the exhibition name.
            @Override
            public void onFailed(String msg) {
                view.showExhibitionName(msg);
            }

            @Override
            public void onDevFailed(String msg) {
                view.showExhibitionName(msg);
            }

            @Override
            public void onSuccessHeader(Headers headers) {
                // The token is replaced only when the headers are non-empty and contain
                // Authorization; if the header is absent, the previous AppConfig.token is kept.
                if (headers != null && headers.size() > 0) {
                    String authToken = headers.get("Authorization");
                    // Logs only whether the token exists, never its value.
                    LogUtils.log("selectExhibitionLogin token present: " + (authToken != null));
                    if (authToken != null) {
                        AppConfig.token = authToken;
                    }
                }

            }
        });
    }

    @Override
    public void loadExhibitions() {
        SelectExhibitionRequest request = new SelectExhibitionRequest();
        BaseNewRequest<SelectExhibitionRequest> baseNewRequest = new BaseNewRequest<>(request);
        // The false flag goes with a single SelectExhibitionData payload, while the location
        // lookups in this package pass true together with a List type.
        baseNewRequest.post(new EFDataCallback<SelectExhibitionData>(SelectExhibitionData.class, false) {
            @Override
            public void onDataSuccess(SelectExhibitionData selectExhibitionData) {
                if (view != null) {
                    view.showExhibitionData(selectExhibitionData);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null)
                    view.showExhibitionError(msg);
            }

            @Override
            public void onDevFailed(String msg) {
                if (view != null)
                    view.showExhibitionError(msg);
            }
        });
    }
}
