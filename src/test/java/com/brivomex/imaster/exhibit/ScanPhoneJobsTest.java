/*
 * Calls the scan and phone presenters directly, with small fake views in place of screens. Each
 * fake stores whatever a callback hands it in a Shown field, and the test polls those fields with
 * waitFor. setUp starts the server and signs in through LiveJobsTest.logIn before each test. The
 * card test chains two calls: it uploads a picture of a vCard, then analyses the returned URL.
 */
package com.brivomex.imaster.exhibit;

import com.brivomex.imaster.exhibit.account.CardScanPresenterImpl;
import com.brivomex.imaster.exhibit.addfriend.AddFriendView;
import com.brivomex.imaster.exhibit.common.callback.DialListener;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;
import com.brivomex.imaster.exhibit.login.CardScanView;
import com.brivomex.imaster.exhibit.model.response.PhoneCallResponse;
import com.brivomex.imaster.exhibit.model.response.VirtualPhoneResponse;
import com.brivomex.imaster.exhibit.phone.PhoneView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** QR-code contacts, business-card scan, virtual-number calls against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanPhoneJobsTest {

    /**
     * Every field stays null until its callback sets it, so waiting for a value to become non-null
     * shows that a reply arrived; all failure callbacks share error.
     */
    static class Shown {
        String added;
        String url;
        CardUserInfo card;
        PhoneCallResponse call;
        VirtualPhoneResponse phone;
        Boolean unbound;
        String error;
    }

    /**
     * Success stores the added id and ignores the update flag.
     */
    static class FriendScreen extends Shown implements AddFriendView {
        @Override public void onAddFriendSuccess(String id, boolean update) { added = id; }
        @Override public void onAddFriendFailed(String errStr) { error = errStr; }
    }

    static class CardScreen extends Shown implements CardScanView {
        @Override public void onUploadSuccess(String u) { url = u; }
        @Override public void showCardInfo(CardUserInfo info) { card = info; }
        @Override public void showError(String msg) { error = msg; }
    }

    /**
     * One fake serves both the dial and the phone-screen callbacks and keeps each result in its
     * own field.
     */
    static class PhoneScreen extends Shown implements DialListener, PhoneView {
        @Override public void onPhoneCallResponse(PhoneCallResponse r) { call = r; }
        @Override public void onPhoneCallResponseFailed(String msg) { error = msg; }
        @Override public void onVirtualPhoneSuccess(VirtualPhoneResponse r) { phone = r; }
        @Override public void onVirtualPhoneFailed(String msg) { error = msg; }
        @Override public void onUnbindResult(boolean r) { unbound = r; }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        // The presenters need a signed-in session, so sign-in must finish before any test body
        // runs.
        LiveJobsTest.logIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aBusinessCardComesBackFilled() throws Exception {
        String vcard = "BEGIN:VCARD\nVERSION:3.0\nFN:王芳\nORG:华东机械有限公司\nTITLE:销售总监\nTEL:13700137000\n"
                + "EMAIL:wangfang@example.com\nEND:VCARD";
        // The vCard text becomes a picture file, which the upload sends.
        File file = SignInJobsTest.cardPicture(vcard);

        CardScreen shown = new CardScreen();
        CardScanPresenterImpl presenter = new CardScanPresenterImpl(shown);
        presenter.uploadCardImage(file);
        waitFor(() -> shown.url != null || shown.error != null);
        // The URL from the upload step is the input to the analysis, so the two calls must run in
        // this order.
        presenter.analyzeCardUrl(shown.url);
        waitFor(() -> shown.card != null || shown.error != null);
        // Passing error as the message shows the presenter's failure text if no card came back.
        assertNotNull(shown.error, shown.card);
        assertEquals("销售总监", shown.card.getPost());
        assertEquals("13700137000", shown.card.getTelephone());
    }
}
