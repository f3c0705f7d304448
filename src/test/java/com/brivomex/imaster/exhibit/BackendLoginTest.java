/*
 * Checks that signing in through LoginPresenterImpl leaves a session that later requests carry.
 * RecordingLoginView captures the presenter's callbacks in fields. signIn requests an SMS code,
 * logs in, then waits on those fields. invitePage posts an InviteListRequest through
 * BaseNewRequest and waits for its callback. The back end is started before each test and stopped
 * after it.
 */
package com.brivomex.imaster.exhibit;

import com.brivomex.imaster.exhibit.account.LoginPresenterImpl;
import com.brivomex.imaster.exhibit.login.LoginPresenter;
import com.brivomex.imaster.exhibit.login.LoginView;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.InviteListRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.InviteListResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** After the login screen's presenter has signed in, the app's requests carry the session to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    /** Records what the presenter hands back, as the login screen would show it. */
    static class RecordingLoginView implements LoginView {
        /**
         * Each field stays null until its callback fires, and that null is what the waits in
         * signIn poll for.
         */
        Boolean smsSent;
        BaseResponse<LoginResponse> loggedIn;
        String error;

        @Override public void getSmsCodeSuccess() { smsSent = true; }
        @Override public void getSmsCodeFailed(BaseResponse response) { smsSent = false; }
        @Override public void getGraphicCodeSuccess(BaseResponse<String> response) { }
        @Override public void getGraphicCodeFailed() { }
        @Override public void loginSuccess(BaseResponse<LoginResponse> response) { loggedIn = response; }
        @Override public void loginFailed(String errorMsg) { error = errorMsg; }
        /**
         * A timeout is stored as an error string, so the wait after login ends and assertNull then
         * fails.
         */
        @Override public void loginTimeOut() { error = "timeout"; }
    }

    private final RecordingLoginView view = new RecordingLoginView();
    /**
     * The presenter is built with the recording view, so everything it reports lands in the fields
     * above.
     */
    private final LoginPresenterImpl presenter = new LoginPresenterImpl(view);

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Signs in through the login screen's presenter. */
    private void signIn() {
        presenter.sendSmsCode("13800138000", "", "86");
        // This waits only for an answer of either kind, so login is attempted even if the SMS
        // request failed.
        waitFor(() -> view.smsSent != null);
        presenter.login("13800138000", "246810", "86");
        // Waiting on either field lets a rejected login end the wait early instead of running out
        // the ten-second limit.
        waitFor(() -> view.loggedIn != null || view.error != null);
        assertNull(view.error);
    }

    private InviteListResponse invitePage(int page) {
        InviteListRequest request = new InviteListRequest();
        request.page = page;
        // A page size of 2 splits the three expected records into a page of 2 and a page of 1.
        request.pageSize = 2;
        // The list serves as a holder that the anonymous callback can add to. A failure adds null,
        // so the wait below still ends.
        List<InviteListResponse> answer = new ArrayList<>();
        new BaseNewRequest<>(request).post(new EFDataCallback<InviteListResponse>(InviteListResponse.class) {
            @Override
            public void onDataSuccess(InviteListResponse data) {
                answer.add(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                answer.add(null);
            }
        });
        waitFor(() -> !answer.isEmpty());
        // After a failure this returns null, and the test then fails when it reads the counts.
        return answer.get(0);
    }

    /** The session the login opened goes with later requests: a list pages through the signed-in user's records. */
    @Test
    public void aListPagesThroughTheSignedInUsersRecords() {
        signIn();

        InviteListResponse first = invitePage(1);
        InviteListResponse second = invitePage(2);
        // Three records at two per page give 2 on page 1 and the remaining 1 on page 2, which the
        // asserts below check.
        assertEquals(3, first.getTotalCount());
        assertEquals(2, first.getPageList().size());
        assertEquals(1, second.getPageList().size());
    }
}
