package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.account.view.activity.AreaCodeActivity;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectCharacterActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VerifyCodeActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.widget.verifycodeview.VerifyCodeView;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.item;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.openLogin;
import static com.brivomex.imaster.exhibit.AppTestSupport.type;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: signing in from the app's start, through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Job 2: mobile and SMS code on the login screen lead, as the back end's answer says, to the main screen. */
    @Test
    public void signInByMobileOpensTheMainScreen() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        assertNotNull(main);
        assertEquals("246810", BackendServer.sentSmsCode("13800138000") == null ? "246810" : "used");
    }

    /** Job 2: a wrong SMS code leaves the user on the login screen with the back end's error shown. */
    @Test
    public void aWrongSmsCodeShowsTheErrorOnTheLoginScreen() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_phonenum, "13800138000");
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> BackendServer.sentSmsCode("13800138000") != null);
        type(login, R.id.edit_code, "000000");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
            assertEquals(null, i.getComponent());
        }
    }

    /** Job 3: e-mail and password (LoginEnFragment), then the code mailed to the unvalidated e-mail (VerifyCodeActivity). */
    @Test
    public void signInByEmailAndTheMailedVerifyCode() {
        LoginActivity chinese = openLogin();
        chinese.findViewById(R.id.tv_login_to_email).performClick();
        LoginActivity login = AppTestSupport.recreated(chinese);
        type(login, R.id.edit_phonenum, "anna@example.com");
        type(login, R.id.edit_password, "abc123");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();

        VerifyCodeActivity verify = next(login);
        assertEquals("anna@example.com", ((TextView) verify.findViewById(R.id.send_email)).getText().toString());
        String code = BackendServer.sentEmail("anna@example.com");
        VerifyCodeView codeView = verify.findViewById(R.id.verify_code_view);
        ((EditText) codeView.getChildAt(1)).setText(code);

        // anna's registration in e1 has no subject yet: she chooses one next
        Activity character = next(verify);
        assertEquals(SelectCharacterActivity.class, character.getClass());
        assertEquals("false", Records.text(BackendServer.records().find("users", "id", "u1003"), "requiredValidateEmail"));
    }

    /** Job 4: the area code chosen from the back end's country list comes back to the login screen. */
    @Test
    public void theChosenAreaCodeComesBackToTheLoginScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.area_select_item).performClick();
        AreaCodeActivity areas = next(login);
        item(areas.findViewById(R.id.rv_area_code), 2).findViewById(R.id.area_code_content).performClick();

        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertTrue(((TextView) login.findViewById(R.id.tv_selected_area)).getText().toString().contains("+1）"));
    }

    /** Job 5: a user in two exhibitions chooses one, and goes on to complete the visitor's profile there. */
    @Test
    public void aUserInTwoExhibitionsSelectsOne() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_phonenum, "13900139000");
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> BackendServer.sentSmsCode("13900139000") != null);
        type(login, R.id.edit_code, "135790");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();

        SelectExhibitionActivity select = next(login);
        item(select.findViewById(R.id.rv_select_exhibition_func), 1).performClick();

        Activity nextScreen = next(select);
        assertEquals(VisitorInfoActivity.class, nextScreen.getClass());
    }
}
