/*
 * Drives the sign-in flows through the real screens under Robolectric against a local back end
 * that is started before each test and stopped after it. Each test seeds records with
 * BackendServer.records() where it needs them, then types, ticks and clicks on the login screen.
 * It follows the next started activity, using AppTestSupport.next, to reach the screen that the
 * back end's answer selects. It then asserts on that screen, on toasts, or on the back end's
 * records. The private helpers at the end share the steps the tests repeat: the mobile and SMS
 * sequence, switching to the e-mail login, creating users and registrations, filling a dynamic
 * form field, and the MD5 hex that passwords are stored as.
 */
package com.brivomex.imaster.exhibit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.account.view.activity.AreaCodeActivity;
import com.brivomex.imaster.exhibit.account.view.activity.CardLoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.FaceVerifyActivity;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.ModifyPwdActivity;
import com.brivomex.imaster.exhibit.account.view.activity.RetrievePasswordActivity;
import com.brivomex.imaster.exhibit.account.view.activity.TermsWebViewActivity;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectCharacterActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VerifyCodeActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.exhibit.widget.verifycodeview.VerifyCodeView;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;
import com.liu.languagelib.LanguageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.item;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.openLogin;
import static com.brivomex.imaster.exhibit.AppTestSupport.startedBy;
import static com.brivomex.imaster.exhibit.AppTestSupport.type;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in from the app's start, through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * The back end is started before every test, so each test begins from its seeded records
     * whatever an earlier test inserted, updated or deleted.
     */
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Mobile and SMS code on the login screen lead, as the back end's answer says, to the main screen. */
    @Test
    public void signInByMobileOpensTheMainScreen() {
        // AppTestSupport.signIn returns the main screen it reaches, and the assertion below
        // requires that it is reached.
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        assertNotNull(main);
        // Once sign-in has gone through, the back end must report no pending SMS code for this
        // number.
        assertEquals(null, BackendServer.sentSmsCode("13800138000"));
    }

    /** A wrong SMS code leaves the user on the login screen with the back end's error shown. */
    @Test
    public void aWrongSmsCodeShowsTheErrorOnTheLoginScreen() {
        LoginActivity login = openLogin();
        // Opening the login screen must ask for READ_SMS, and only that permission, as its most
        // recent permission request.
        assertArrayEquals(new String[]{Manifest.permission.READ_SMS}, shadowOf(login).getLastRequestedPermission().requestedPermissions);
        AppTestSupport.assertDeclared(Manifest.permission.READ_SMS);
        type(login, R.id.edit_phonenum, "13800138000");
        login.findViewById(R.id.btn_code).performClick();
        // The code may only be typed once the back end has recorded an SMS for this number,
        // because sending is asynchronous.
        waitFor(() -> BackendServer.sentSmsCode("13800138000") != null);
        type(login, R.id.edit_code, "000000");
        // The terms checkbox is ticked before "next", as in every sign-in here; the flow does not
        // continue without it.
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        // Waits for the back end's wrong-code message to appear as the latest toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every activity the login screen started and requires that none names a component.
        // Implicit intents may remain, but no screen of the app was opened.
        for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
            assertEquals(null, i.getComponent());
        }
    }

    /** The login screen shows the graphic code; a wrong one is refused and a new one shown, the right one sends the SMS. */
    @Test
    public void theGraphicCodeGuardsTheSmsCode() {
        LoginActivity login = openLogin();
        ImageView picture = login.findViewById(R.id.iv_graphics_verify);
        login.findViewById(R.id.iv_reset).performClick();
        // Tapping the reset icon fetches a graphic code; the image view holds a BitmapDrawable
        // only after the picture has been decoded.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The back end records the code it issued, so the test knows the correct answer without
        // reading the image.
        String shown = BackendServer.records().issuedGraphicCode();
        type(login, R.id.edit_phonenum, "13800138000");
        // "x" can never match an issued code, so the SMS request must be refused.
        type(login, R.id.et_graphics_verify, "x");
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the back end must issue a different code. The comparison is against
        // the value captured before the wrong attempt.
        waitFor(() -> !shown.equals(BackendServer.records().issuedGraphicCode()));
        // A refused graphic code must not cause an SMS to be sent.
        assertNull(BackendServer.sentSmsCode("13800138000"));

        // The newly issued code is read again from the records, because the one captured earlier
        // is no longer valid.
        type(login, R.id.et_graphics_verify, BackendServer.records().issuedGraphicCode());
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> BackendServer.sentSmsCode("13800138000") != null);
    }

    /** E-mail and password (LoginEnFragment), then the code mailed to the unvalidated e-mail (VerifyCodeActivity). */
    @Test
    public void signInByEmailAndTheMailedVerifyCode() {
        // emailLogin returns the login screen recreated in English, which shows the e-mail and
        // password form.
        LoginActivity login = emailLogin();
        type(login, R.id.edit_phonenum, "anna@example.com");
        type(login, R.id.edit_password, "abc123");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();

        // The seeded user still needs e-mail validation, so the login answer leads to the verify
        // code screen rather than the main screen.
        VerifyCodeActivity verify = next(login);
        // The verify screen shows the address the code was sent to.
        assertEquals("anna@example.com", ((TextView) verify.findViewById(R.id.send_email)).getText().toString());
        // The code is taken from the back end's record of the mail it sent.
        String code = BackendServer.sentEmail("anna@example.com");
        // The code is written into child 1 of the VerifyCodeView; this is the view's input
        // EditText, and entering it there triggers verification.
        VerifyCodeView codeView = verify.findViewById(R.id.verify_code_view);
        ((EditText) codeView.getChildAt(1)).setText(code);

        // anna's registration in e1 has no subject yet: she chooses one next
        Activity character = next(verify);
        assertEquals(SelectCharacterActivity.class, character.getClass());
        // A correct code must clear the requiredValidateEmail flag on the seeded user record
        // u1003, which Records.text reads as the string "false".
        assertEquals("false", Records.text(BackendServer.records().find("users", "id", "u1003"), "requiredValidateEmail"));
    }

    /** A wrong e-mail password leaves the user on the e-mail login with the back end's error shown. */
    @Test
    public void aWrongEmailPasswordShowsTheError() {
        LoginActivity login = emailLogin();
        type(login, R.id.edit_phonenum, "anna@example.com");
        type(login, R.id.edit_password, "wrong99");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "邮箱或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, BackendServer.sentEmail("anna@example.com"));
    }

    /** A visitor signs in with a photo of the business card; its details fill the visitor's form. */
    @Test
    public void aVisitorSignsInWithTheBusinessCard() throws Exception {
        // Turns on the businessCard switch in e1's app config, so that a visitor's login leads to
        // the card login screen.
        BackendServer.records().find("appConfigs", "exhibitionId", "e1").getAsJsonObject("configSwitch").addProperty("businessCard", true);
        // A user with a registration as VISITOR in e1 and no other state; together with the
        // switch, this selects the card screen.
        JsonObject user = newUser("13400134000", "990011");
        JsonObject register = new JsonObject();
        register.addProperty("userAccountId", Records.text(user, "id"));
        register.addProperty("exhibitionId", "e1");
        register.addProperty("subjectType", "VISITOR");
        BackendServer.records().insert("exhibitionUserRegisters", register);

        LoginActivity login = openLogin();
        signInOn(login, "13400134000", "990011");
        CardLoginActivity card = next(login);
        // pause lets the card screen finish its own start-up work before the tap.
        pause();
        card.findViewById(R.id.img_card_login).performClick();
        // The tap on the card image starts the image picker; its intent is needed to address the
        // result.
        Intent picker = shadowOf(card).getNextStartedActivity();
        // the picker answers with the photo of the card chosen from the device
        ImageItem photo = new ImageItem();
        // The photo is a QR code of a vCard, so recognising the card yields these fields.
        photo.path = cardPicture("BEGIN:VCARD\nVERSION:3.0\nFN:刘洋\nORG:远航物流\nTITLE:总监\nEND:VCARD").getPath();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(photo);
        // Delivers the picker's answer as the app reads it: a list of ImageItem under
        // ImagePicker.EXTRA_RESULT_ITEMS.
        shadowOf(card).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
        View registered = card.findViewById(R.id.tv_card_registered);
        // The "registered" view appears only after the card has been read and the back end has
        // answered.
        waitFor(() -> registered.getVisibility() == View.VISIBLE);
        pause();
        registered.performClick();

        VisitorInfoActivity visitor = next(card);
        // The visitor form receives the card's details as the string extra "cardUserInfo", which
        // must contain the ORG value from the vCard.
        assertTrue(visitor.getIntent().getStringExtra("cardUserInfo").contains("远航物流"));
    }

    /** A PNG of the QR code a business card carries. */
    static File cardPicture(String text) throws Exception {
        // The UTF-8 bytes are re-read as ISO-8859-1 so that each byte becomes one char.
        // QRCodeWriter's default byte encoding then writes those bytes unchanged, and a reader
        // that detects UTF-8 gets the Chinese text back. The result is a 300 by 300 matrix.
        BitMatrix matrix = new QRCodeWriter().encode(new String(text.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Copies each cell of the matrix to one pixel: a set cell becomes black (0x000000), a
        // clear cell white (0xFFFFFF). For example, a dark module at (10, 20) becomes a black
        // pixel at (10, 20).
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The PNG goes to a temporary file because the picker result only carries a path.
        File file = File.createTempFile("card", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The area code chosen from the back end's country list comes back to the login screen. */
    @Test
    public void theChosenAreaCodeComesBackToTheLoginScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.area_select_item).performClick();
        AreaCodeActivity areas = next(login);
        // Clicks the content of the third row (position 2) of the area list loaded from the back
        // end.
        item(areas.findViewById(R.id.rv_area_code), 2).findViewById(R.id.area_code_content).performClick();

        // Robolectric does not pass a finished activity's result back to its caller, so the area
        // screen's result code and intent are handed to the login screen's pending request by
        // hand.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        // The selected-area label must now contain "+1" followed by a full-width closing
        // parenthesis, the label's format for the chosen code.
        assertTrue(((TextView) login.findViewById(R.id.tv_selected_area)).getText().toString().contains("+1）"));
    }

    /** A user in two exhibitions chooses one, and goes on to complete the visitor's profile there. */
    @Test
    public void aUserInTwoExhibitionsSelectsOne() {
        LoginActivity login = openLogin();
        // This seeded mobile user is registered in two exhibitions, so the login answer leads to
        // the exhibition choice.
        signInOn(login, "13900139000", "135790");

        SelectExhibitionActivity select = next(login);
        // the first exhibition closes meanwhile: choosing it fails, and the session stays for the other one
        BackendServer.records().delete("exhibitions", "e1");
        // Row 0 is the exhibition just deleted. Choosing it must fail without ending the session,
        // so that row 1 can still be chosen.
        item(select.findViewById(R.id.rv_select_exhibition_func), 0).performClick();
        // pause lets the failed choice's request and its handling settle before the second tap.
        pause();
        item(select.findViewById(R.id.rv_select_exhibition_func), 1).performClick();

        VisitorInfoActivity visitor = next(select);
        // The visitor form is built from back-end field definitions, so its name field is found by
        // keyword and not by id.
        typeField(visitor.findViewById(R.id.layout_basic_info), "name", "王芳");
        pause();
        visitor.findViewById(R.id.btn_next).performClick();
        // Saving the profile must add a completion state to the user's registration r3 in the
        // second exhibition.
        waitFor(() -> BackendServer.records().find("exhibitionUserRegisters", "id", "r3")
                .getAsJsonObject("exhibitionUserCompleteState") != null);
        assertEquals("true", Records.text(BackendServer.records().find("exhibitionUserRegisters", "id", "r3")
                .getAsJsonObject("exhibitionUserCompleteState"), "completeVisitor"));
        // After saving, the visitor screen must start some further screen.
        assertNotNull(startedBy(visitor));
    }

    /** A forgotten password is mailed; the next login with it asks for a new one (ModifyPwdActivity). */
    @Test
    public void aForgottenPasswordIsMailedThenChanged() {
        // Clearing requiredValidateEmail lets the later login skip the verify code screen and go
        // straight to the password change.
        BackendServer.records().find("users", "id", "u1003").addProperty("requiredValidateEmail", false);
        LoginActivity login = emailLogin();
        type(login, R.id.edit_phonenum, "anna@example.com");
        login.findViewById(R.id.tv_forgot_password).performClick();
        RetrievePasswordActivity retrieve = next(login);
        // The retrieve screen takes over the address already typed on the login screen.
        assertEquals("anna@example.com", ((EditText) retrieve.findViewById(R.id.et_retrieve_email)).getText().toString());
        retrieve.findViewById(R.id.btn_retrieve_send).performClick();
        // The retrieve screen finishes itself once the back end has accepted the request.
        waitFor(retrieve::isFinishing);
        // The mailed text is the temporary password, typed below as if the user had copied it from
        // the mail.
        String mailed = BackendServer.sentEmail("anna@example.com");

        type(login, R.id.edit_password, mailed);
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        // Signing in with the mailed password must lead to the password change screen.
        ModifyPwdActivity modify = next(login);
        ((EditText) modify.findViewById(R.id.et_new_password)).setText("secret77");
        ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("secret77");
        modify.findViewById(R.id.btn_modify_submit).performClick();
        // The change screen finishes once the back end has stored the new password.
        waitFor(modify::isFinishing);
        JsonObject anna = BackendServer.records().find("users", "id", "u1003");
        // Setting a new password must clear requiredSetPassword.
        assertEquals("false", Records.text(anna, "requiredSetPassword"));
        // The back end stores passwords as lowercase MD5 hex, so the expected value is computed
        // with the same md5 helper.
        assertEquals(md5("secret77"), Records.text(anna, "password"));
    }

    /** The terms link on the login screen opens the terms. */
    @Test
    public void theTermsLinkOpensTheTerms() {
        LoginActivity login = openLogin();
        TextView terms = login.findViewById(R.id.tv_terms);
        Spanned text = (Spanned) terms.getText();
        // Reads the clickable spans of the terms text in order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The span at index 1 is the one that must open the user agreement; index 0 is another
        // link.
        links[1].onClick(terms);
        TermsWebViewActivity page = next(login);
        // The terms page is told which document to load through the "loginPageUrlType" extra.
        assertEquals("User_Agreement", page.getIntent().getStringExtra("loginPageUrlType"));
    }

    /** A new mobile user completes the profile (UserInfoActivity) after choosing to exhibit. */
    @Test
    public void aNewUserCompletesTheProfile() {
        JsonObject user = newUser("13700137000", "112233");
        // Marks the new user as still needing their profile completed, which routes the login to
        // UserInfoActivity.
        user.addProperty("requiredCompleteUserInfo", true);
        registerAsExhibitorX1(user, "cn");
        // Sets the app to Chinese so that the mobile login screen is the one shown.
        LanguageUtils.setLanguageType(RuntimeEnvironment.getApplication(), LanguageUtils.LANGUAGE_CHINESE);

        LoginActivity login = openLogin();
        signInOn(login, "13700137000", "112233");
        UserInfoActivity info = next(login);
        type(info, R.id.et_user_name, "陈静");
        type(info, R.id.et_user_company, "江南贸易");
        type(info, R.id.et_user_post, "经理");
        pause();
        info.findViewById(R.id.btn_next).performClick();
        // Saving the profile must clear the flag on the user record.
        waitFor(() -> "false".equals(Records.text(user, "requiredCompleteUserInfo")));
        assertEquals("江南贸易", Records.text(user, "corporateName"));
        assertNotNull(startedBy(info));
    }

    /** A new user signing in in English (e-mail login) is asked for the profile too. */
    @Test
    public void aNewUserSigningInInEnglishCompletesTheProfile() {
        JsonObject user = newUser("13300133000", "556677");
        user.addProperty("email", "lena@example.com");
        // The stored password is the MD5 hex of the one typed below, matching how the back end
        // checks it.
        user.addProperty("password", md5("lena99"));
        user.addProperty("requiredCompleteUserInfo", true);
        registerAsExhibitorX1(user, "en");

        LoginActivity login = emailLogin();
        type(login, R.id.edit_phonenum, "lena@example.com");
        type(login, R.id.edit_password, "lena99");
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        // The English e-mail login must lead to the same profile screen as the mobile login.
        assertEquals(UserInfoActivity.class, next(login).getClass());
    }

    /** An exhibitor's employee binds the exhibitor with its invite code and name. */
    @Test
    public void anExhibitorIsBoundWithItsInviteCode() {
        JsonObject user = newUser("13600136000", "445566");
        JsonObject register = new JsonObject();
        register.addProperty("userAccountId", Records.text(user, "id"));
        register.addProperty("exhibitionId", "e1");
        register.addProperty("subjectType", "ACTOR");
        // The record returned by insert is the one that is read later, so register is reassigned
        // to it.
        register = BackendServer.records().insert("exhibitionUserRegisters", register);

        LoginActivity login = openLogin();
        signInOn(login, "13600136000", "445566");
        // A registration as ACTOR with no exhibitor leads to the screen that binds an exhibitor.
        Activity bind = next(login);
        ((EditText) bind.findViewById(R.id.et_invite_code)).setText("HD2026");
        ((EditText) bind.findViewById(R.id.et_show_name)).setText("华东机械有限公司");
        bind.findViewById(R.id.btn_bind_exhibitor).performClick();
        // A lambda may only read effectively final locals, and register was reassigned above, so
        // it is copied into one.
        JsonObject bound = register;
        // A matching invite code and name must set the registration's exhibitorId to x1.
        waitFor(() -> "x1".equals(Records.text(bound, "exhibitorId")));
        assertNotNull(startedBy(bind));
    }

    /** Where the exhibition asks for it, a visitor's face photo from the camera is checked before registering. */
    @Test
    public void aVisitorVerifiesTheFaceWithACameraPhoto() {
        // Turns on the face switch for e1, which sends this visitor to face verification after
        // login.
        BackendServer.records().find("appConfigs", "exhibitionId", "e1").getAsJsonObject("configSwitch").addProperty("face", true);
        JsonObject user = newUser("13500135000", "778899");
        JsonObject register = new JsonObject();
        register.addProperty("userAccountId", Records.text(user, "id"));
        register.addProperty("exhibitionId", "e1");
        register.addProperty("subjectType", "VISITOR");
        // The visitor profile is complete but both registration steps are not, so the face check
        // is the next step.
        JsonObject state = new JsonObject();
        state.addProperty("completeVisitor", true);
        state.addProperty("completeExhibitionRegistration", false);
        state.addProperty("completeVisitorRegister", false);
        register.add("exhibitionUserCompleteState", state);
        BackendServer.records().insert("exhibitionUserRegisters", register);

        LoginActivity login = openLogin();
        signInOn(login, "13500135000", "778899");
        FaceVerifyActivity face = next(login);
        face.findViewById(R.id.btn_face_take_photo).performClick();
        Intent capture = null;
        // Scans every activity started for a result and keeps the last image capture intent; any
        // other request the screen made is skipped.
        for (ShadowActivity.IntentForResult i = shadowOf(face).getNextStartedActivityForResult(); i != null;
             i = shadowOf(face).getNextStartedActivityForResult()) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.intent.getAction())) capture = i.intent;
        }
        // the camera app answers with its photo
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(224, 190, 160));
        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns its picture as a Bitmap under the
        // "data" extra, so the result is delivered that way.
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // The check succeeds once the back end has stored a facePhotoUrl on the user record.
        waitFor(() -> Records.text(user, "facePhotoUrl") != null);
        assertEquals(VisitorInfoActivity.class, next(face).getClass());
    }

    /** Switching to the e-mail login switches the app to English, and the screen shows English texts. */
    @Test
    public void switchingTheLanguageShowsTheOtherLanguagesTexts() {
        // Starts from Chinese so that the switch below is a real change of language.
        LanguageUtils.setLanguageType(RuntimeEnvironment.getApplication(), LanguageUtils.LANGUAGE_CHINESE);
        LoginActivity chinese = openLogin();
        String chineseTerms = ((TextView) chinese.findViewById(R.id.tv_terms)).getText().toString();
        chinese.findViewById(R.id.tv_login_to_email).performClick();
        // Switching the language recreates the login screen; recreated returns the new instance,
        // whose texts are compared.
        LoginActivity english = AppTestSupport.recreated(chinese);

        assertEquals(LanguageUtils.LANGUAGE_ENGLISH, LanguageUtils.getLanguageType(english));
        String englishTerms = ((TextView) english.findViewById(R.id.tv_terms)).getText().toString();
        // The failure message shows the actual English text.
        assertTrue(englishTerms, englishTerms.startsWith("I have read and agree to"));
        // The two terms texts must differ, which fails if the Chinese text was left unchanged.
        assertTrue(chineseTerms, !chineseTerms.equals(englishTerms));
    }

    /** A user of the back end who signs in with this mobile and SMS code. */
    /** The user's registration in e1 as a staff member of exhibitor x1, signing in in that language. */
    private static void registerAsExhibitorX1(JsonObject user, String languageType) {
        JsonObject register = new JsonObject();
        register.addProperty("userAccountId", Records.text(user, "id"));
        register.addProperty("exhibitionId", "e1");
        register.addProperty("subjectType", "ACTOR");
        // The exhibitor is set directly on the registration, so no binding step follows the login.
        register.addProperty("exhibitorId", "x1");
        register.addProperty("languageType", languageType);
        BackendServer.records().insert("exhibitionUserRegisters", register);
    }

    /**
     * Inserts a user that signs in with this mobile and SMS code and returns the inserted record,
     * whose "id" the callers use for registrations.
     */
    private static JsonObject newUser(String mobile, String smsCode) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("smsCode", smsCode);
        user.addProperty("headImage", "");
        return BackendServer.records().insert("users", user);
    }

    /** Types into the visitor form's field of that keyword. */
    private static void typeField(ViewGroup form, String keyword, String text) {
        // Looks only at the form's direct children and stops at the first whose keyword matches.
        for (int i = 0; i < form.getChildCount(); i++) {
            View field = form.getChildAt(i);
            // Only fields implementing IDynamicEditListener carry a keyword; a match is then
            // treated as an EFPublicEditText to reach its inner EditText.
            if (field instanceof IDynamicEditListener && keyword.equals(((IDynamicEditListener) field).getkeyWord())) {
                ((EFPublicEditText) field).getContentEditText().setText(text);
                return;
            }
        }
        // Fails the test when no field has the keyword, rather than typing nowhere.
        throw new AssertionError("no field " + keyword);
    }

    /**
     * Opens the login screen and switches to the e-mail login, which changes the language and
     * recreates the screen; returns the new instance.
     */
    private static LoginActivity emailLogin() {
        LoginActivity chinese = openLogin();
        chinese.findViewById(R.id.tv_login_to_email).performClick();
        return AppTestSupport.recreated(chinese);
    }

    /**
     * Fills the mobile login and submits it; the SMS code is typed only after the back end reports
     * it sent.
     */
    private static void signInOn(LoginActivity login, String mobile, String code) {
        type(login, R.id.edit_phonenum, mobile);
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> BackendServer.sentSmsCode(mobile) != null);
        type(login, R.id.edit_code, code);
        login.findViewById(R.id.cb_terms).performClick();
        login.findViewById(R.id.btn_next).performClick();
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as lowercase hex, two digits per byte, so 32 characters.
     * For example, a byte of -1 is formatted as "ff".
     */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // The checked exceptions of getInstance and getBytes are wrapped, so a failure here
            // fails the test.
            throw new AssertionError(e);
        }
    }
}
