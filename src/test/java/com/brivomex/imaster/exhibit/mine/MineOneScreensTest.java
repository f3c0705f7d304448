/*
 * Tests the mine tab and the screens it opens, each from a real sign-in with the seeded mobile
 * user against a local back end. The helpers adjust the user's registration, select the tab and
 * return its fragment, and click views after the app's debounce interval to return the screen that
 * opened. The tests cover the tab's texts and counts, editing the user's info and avatar, the
 * company screens, settings, friends and the manual, and the QR codes. Robolectric does not return
 * results between activities, so picker results are handed over by hand. Lists are measured and
 * laid out by hand before rows are read.
 */
package com.brivomex.imaster.exhibit.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.CompanyManagementActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.ReceptionistEditActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.ReceptionistListActivity;
import com.brivomex.fashionshow.publicaudience.kotlin.employee.adapter.EmployeeListAdapter;
import com.brivomex.imaster.exhibit.mine.friend.activity.FriendActivity;
import com.brivomex.imaster.exhibit.kotlin.adapter.AudienceMineAdapter;
import com.brivomex.imaster.exhibit.mine.manual.ManualActivity;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.mine.qr.view.QrCodeXhibitorActivity;
import com.brivomex.imaster.exhibit.model.response.AudienceListData;
import com.brivomex.imaster.exhibit.mine.setting.setting.SettingActivity;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liu.languagelib.LanguageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.type;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineOneScreensTest {

    @Before
    public void start() throws Exception {
        BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    /** The seeded mobile user (u1001) works for exhibitor x1 in e1, registered as its staff. */
    private static void exhibitorSide() {
        // Updates registration r1 to an ACTOR of exhibitor x1 with subject id a-r1, with
        // exhibition and exhibitor registration both complete. The QR test expects a-r1 as the
        // exhibitor card's code.
        BackendServer.records().update("exhibitionUserRegisters", "r1", json("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1',"
                + "exhibitionUserCompleteState:{completeExhibitionRegistration:true,completeExhibitorRegister:true}}"));
    }

    /** Clicks the mine tab (the last one) and returns its fragment once it shows. */
    private static MineFragment mineTab(MainActivity main) {
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        // The mine tab is the last tab, at index tab count minus one.
        bar.getChildAt(bar.getTabCount() - 1).performClick();
        // A one-element array lets the lambda hand out the fragment it finds.
        MineFragment[] mine = new MineFragment[1];
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible() && (mine[0] = (MineFragment) f) != null));
        return mine[0];
    }

    /** Clicks a view of the screen (after the app's click debounce) and returns the screen that click opened. */
    private static <T extends Activity> T click(Activity from, View view) {
        // Advances the main looper by 600 ms so that the app's click debounce does not swallow
        // this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        return AppTestSupport.next(from);
    }

    /**
     * Reads a TextView's text from the fragment's view by id.
     */
    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** A new visitor's tab shows the name, company and post of the visitor's profile. */
    @Test
    public void mineTabShowsANewVisitor() {
        // A visitor with name, company and post, and a registration in e1 marked approved and
        // complete in every step.
        AppTestSupport.insert("users", "{id:'u6001',mobile:'13200132000',smsCode:'667788',name:'孙丽',corporateName:'北方仪器',post:'采购'}");
        AppTestSupport.insert("exhibitionUserRegisters", "{userAccountId:'u6001',exhibitionId:'e1',projectId:'p1',subjectType:'VISITOR',"
                + "subjectId:'v6001',languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{completeExhibitionRegistration:true,"
                + "completeVisitor:true,completeVisitorRegister:true,completeQuestionnaire:true}}");
        MineFragment mine = mineTab(AppTestSupport.signIn("13200132000", "667788"));
        // The user type label is filled last, so a non-empty label shows the tab has loaded.
        waitFor(() -> !text(mine, R.id.tv_mine_user_type).isEmpty());
        assertEquals("孙丽", text(mine, R.id.tv_mine_name));
        assertEquals("北方仪器", text(mine, R.id.tv_mine_company));
        assertEquals("采购", text(mine, R.id.tv_mine_grade));
    }

    /** The tab shows the user and the back end's counts; its functions open their screens. */
    @Test
    public void mineTabShowsUserCountsAndOpensFunctions() {
        // Seeds 1 friend, 3 collections and 5 footprints for u1001, which the counts below must
        // show.
        BackendServer.records().insert("friends", json("{userAccountId:'u1001',type:'AUDIENCE',friendId:'u1002'}"));
        for (String subject : new String[]{"x1", "x2", "x3"}) {
            BackendServer.records().insert("collections", json("{collectorSubjectId:'u1001',collectionSubjectType:'ACTOR',collectionSubjectId:'" + subject + "'}"));
        }
        for (int i = 1; i <= 5; i++) {
            BackendServer.records().insert("footprints", json("{personJoinId:'u1001',showType:'PRODUCT',viewTime:" + i + ",productId:'p" + i + "'}"));
        }
        exhibitorSide();
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        // The friend count starts with "1" once the counts have loaded.
        waitFor(() -> text(mine, R.id.tv_mine_friends).startsWith("1"));
        assertEquals("李明", text(mine, R.id.tv_mine_name));
        assertEquals("华东机械有限公司", text(mine, R.id.tv_mine_company));
        assertEquals("采购经理", text(mine, R.id.tv_mine_grade));
        assertEquals(main.getString(R.string.mine_user_type_exhibitor), text(mine, R.id.tv_mine_user_type));
        // The count is shown directly in front of the label; for example, 3 collections give "3"
        // followed by the collection label.
        assertEquals("3" + main.getString(R.string.mine_item_collection), text(mine, R.id.tv_mine_collection));
        assertEquals("5" + main.getString(R.string.mint_item_foot), text(mine, R.id.tv_mine_footprint));

        assertEquals(SettingActivity.class, click(main, mine.getView().findViewById(R.id.mine_setting)).getClass());
        assertEquals(FriendActivity.class, click(main, mine.getView().findViewById(R.id.tv_mine_friends)).getClass());
        // The QR code entry opens TranslucentActivity.
        assertEquals(TranslucentActivity.class, click(main, mine.getView().findViewById(R.id.mine_qr_code)).getClass());
        assertEquals(CompanyManagementActivity.class, click(main, mine.getView().findViewById(R.id.mine_business_circle)).getClass());
    }

    /** A small photo in the app's cache, as the picker hands it over. */
    private static File png(Activity screen) throws Exception {
        // Writes a 40 by 40 PNG into the screen's cache directory under a fixed name.
        File file = new File(screen.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The avatar address the info screen will save (set once the picture server has it). */
    private static String headImage(Activity info) {
        try {
            // The address is held only in the private field headImageUrl, so it is read by
            // reflection.
            java.lang.reflect.Field field = info.getClass().getDeclaredField("headImageUrl");
            field.setAccessible(true);
            // String.valueOf turns a null field into "null", so the caller's contains check does
            // not throw before an upload.
            return String.valueOf(field.get(info));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** My info from the tab's card (device in the user's language, Chinese): a bad e-mail is refused; name, company, post and a new avatar saved and shown again. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void myInfoEditedSavedAndShownAgain() throws Exception {
        exhibitorSide();
        JsonObject me = BackendServer.records().find("users", "id", "u1001");
        // Removes the seeded e-mail, so the e-mail field is set only by what the test types.
        me.remove("email");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        UserInfoActivity info = click(main, mine.getView().findViewById(R.id.arll_mine_card));
        assertEquals("李明", ((com.brivomex.imaster.exhibit.widget.EFPublicEditText) info.findViewById(R.id.et_user_name))
                .getContentEditText().getText().toString());
        type(info, R.id.et_user_name, "李小明");
        type(info, R.id.et_user_company, "华东机械股份公司");
        type(info, R.id.et_user_post, "销售总监");
        // "liming@" has no domain part, so the screen must refuse it with its EmailCorrect
        // message.
        type(info, R.id.et_user_email, "liming@");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals(info.getString(R.string.EmailCorrect), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any save, so the stored name is still the old one.
        assertEquals("李明", Records.text(me, "name"));

        type(info, R.id.et_user_email, "liming@hd.example.com");
        // Waits out the click debounce before tapping the avatar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        info.findViewById(R.id.audience_head_portrait).performClick();
        Intent picker = AppTestSupport.startedBy(info);
        ImageItem photo = new ImageItem();
        photo.path = png(info).getPath();
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(photo))));
        // Waits until the picture server's address, containing "/upload/", is set on the screen.
        waitFor(() -> headImage(info).contains("/upload/"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        info.findViewById(R.id.btn_next).performClick();
        // A successful save finishes the info screen, after which the records are checked.
        waitFor(info::isFinishing);
        assertEquals("李小明", Records.text(me, "name"));
        assertEquals("销售总监", Records.text(me, "post"));
        assertEquals("liming@hd.example.com", Records.text(me, "email"));
        assertTrue(Records.text(me, "headImage").contains("/upload/"));
        // The tab must show the saved name again without being reopened.
        waitFor(() -> text(mine, R.id.tv_mine_name).equals("李小明"));
        assertEquals("华东机械股份公司", text(mine, R.id.tv_mine_company));
        assertEquals("销售总监", text(mine, R.id.tv_mine_grade));
    }

    /**
     * Finds a list and lays it out at 1080 by 4000 so that its rows exist.
     */
    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, and the tall layout then binds every
        // row that fits.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Lays the list out again, because rows added or changed since the last pass are only bound
     * after a new layout.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition is null for a row without a view, so the layout above
        // has to come first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Company info; receptionists listed, added (a bad phone refused), edited and unbound; the employees list. */
    @Test
    public void companyReceptionistsAndEmployees() {
        exhibitorSide();
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        CompanyManagementActivity company = click(main, mine.getView().findViewById(R.id.mine_business_circle));
        waitFor(() -> ((TextView) company.findViewById(R.id.tv_company_name)).getText().toString().equals("华东机械有限公司"));
        // The company screen also shows the booth from the exhibitor record.
        assertEquals("1A01", ((TextView) company.findViewById(R.id.tv_company_booth)).getText().toString());

        ReceptionistListActivity receptionists = click(company, company.findViewById(R.id.rl_company_receptionist));
        RecyclerView staff = list(receptionists, R.id.rv_staff_list);
        // At first the only receptionist is the signed-in user.
        waitFor(() -> staff.getAdapter().getItemCount() == 1);
        assertEquals("李明", ((TextView) row(staff, 0, R.id.tv_company_mine_name)).getText().toString());

        ViewGroup icons = receptionists.findViewById(com.brivomex.imaster.baselib.ViewIdRes.all_title_right_root);
        // The add screen is opened by the first icon in the list screen's toolbar.
        ReceptionistEditActivity add = click(receptionists, icons.getChildAt(0).findViewById(com.brivomex.imaster.baselib.ViewIdRes.base_tv_toolbar_icon));
        ((EditText) add.findViewById(R.id.et_receptionist_name)).setText("张伟");
        ((EditText) add.findViewById(R.id.et_receptionist_post)).setText("销售");
        ((EditText) add.findViewById(R.id.et_receptionist_phone_or_email)).setText("12ab");
        add.findViewById(R.id.tv_receptionist_save).performClick();
        assertTrue(ShadowToast.showedToast(add.getString(R.string.reception_edit_phoneOrEmail_data_error)));
        ((EditText) add.findViewById(R.id.et_receptionist_phone_or_email)).setText("13700137000");
        add.findViewById(R.id.tv_receptionist_save).performClick();
        // Saving finishes the edit screen, and the list grows to 2 once reloaded.
        waitFor(() -> add.isFinishing() && staff.getAdapter().getItemCount() == 2);
        assertEquals("13700137000", ((TextView) row(staff, 1, R.id.tv_staff_phone)).getText().toString());
        // A new receptionist with a mobile number creates a user record with the name entered.
        JsonObject person = BackendServer.records().find("users", "mobile", "13700137000");
        assertEquals("张伟", Records.text(person, "name"));

        ReceptionistEditActivity edit = click(receptionists, row(staff, 1, R.id.ll_staff_edit));
        ((EditText) edit.findViewById(R.id.et_receptionist_post)).setText("经理");
        edit.findViewById(R.id.tv_receptionist_save).performClick();
        // Waits until the edit screen has finished and row 1 shows the new post.
        waitFor(() -> edit.isFinishing() && "经理".equals(((TextView) row(staff, 1, R.id.tv_staff_rank)).getText().toString()));
        assertEquals("经理", Records.text(person, "post"));

        row(staff, 1, R.id.ll_staff_unbinding).performClick();
        // Unbinding asks for confirmation in a popup window; its confirm button carries the
        // request out.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_action_confirm).performClick();
        waitFor(() -> staff.getAdapter().getItemCount() == 1);
        // Unbinding marks exactly one x1 registration as resigned rather than removing it.
        assertEquals(1, BackendServer.records().where("exhibitionUserRegisters", "exhibitorId", "x1", "resigned", "true").size());

        // Finishes the receptionist list so that the company screen can start the next screen.
        receptionists.finish();
        Activity employees = click(company, company.findViewById(R.id.rl_company_employee));
        RecyclerView people = list(employees, R.id.rv_employee_list);
        waitFor(() -> people.getAdapter().getItemCount() >= 1);
        // The employee list's first entry is the signed-in user.
        assertEquals("李明", ((EmployeeListAdapter) people.getAdapter()).getData().get(0).getName());
    }

    /** Settings from the tab: language switched, cache cleared, about shown, empty feedback refused and feedback sent, logout. */
    @Test
    public void settingsFeedbackAndLogout() throws Exception {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        SettingActivity settings = click(main, mineTab(main).getView().findViewById(R.id.mine_setting));
        TextView language = settings.findViewById(R.id.tv_setting_language);
        // The language row shows the English label while the app is not yet in English.
        assertEquals(settings.getString(R.string.setting_language_en), language.getText().toString());
        settings.findViewById(R.id.rl_setting_language).performClick();
        // Tapping the row must set the language to Chinese.
        assertEquals(LanguageUtils.LANGUAGE_CHINESE, LanguageUtils.getLanguageType(settings));

        File cached = new File(settings.getCacheDir(), "pictures.tmp");
        // Writes 4096 bytes into the cache directory, which clearing the cache must delete.
        Files.write(cached.toPath(), new byte[4096]);
        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        assertTrue(!cached.exists());
        assertEquals(settings.getString(R.string.setting_cache_cleared), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.rl_setting_about).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        settings.findViewById(R.id.rl_setting_feedback).performClick();
        // Confirming with an empty text must be refused by the toast the test waits for below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The refused feedback must not reach the back end.
        assertTrue(BackendServer.records().table("suggests").isEmpty());
        settings.findViewById(R.id.rl_setting_feedback).performClick();
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(feedback).getView()).setText("地图加载慢");
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> settings.getString(R.string.setting_feedback_success).equals(ShadowToast.getTextOfLatestToast()));
        // The sent text is stored as the first row of the "suggests" table.
        assertEquals("地图加载慢", Records.text(BackendServer.records().table("suggests").get(0), "content"));

        settings.findViewById(R.id.tv_setting_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After logout the settings screen starts a screen with loginOut set to true.
        assertTrue(AppTestSupport.startedBy(settings).getBooleanExtra("loginOut", false));
        // Logout must clear the stored token.
        assertTrue(SharePreferHelper.getToken().isEmpty());
    }

    /** The friends list from the tab's friend count; the exhibitor manual opens at the back end's source. */
    @Test
    public void friendsAndManual() {
        exhibitorSide();
        BackendServer.records().insert("friends", json("{userAccountId:'u1001',type:'AUDIENCE',friendId:'u1002'}"));
        BackendServer.records().insert("friends", json("{userAccountId:'u1001',type:'AUDIENCE',friendId:'u1003'}"));
        // Exhibitor x1 gets data source "dsb", which the manual's address must carry as
        // sources=dsb.
        BackendServer.records().update("exhibitors", "x1", json("{dataSource:'dsb',whereEnter:'true',boothArea:'36'}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FriendActivity friends = click(main, mineTab(main).getView().findViewById(R.id.tv_mine_friends));
        RecyclerView rows = list(friends, R.id.rv_friend_list);
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        List<AudienceListData> shown = ((AudienceMineAdapter) rows.getAdapter()).getData();
        // The friends appear in the order of the inserted rows, u1002 first.
        assertEquals("王芳", shown.get(0).getPsjName());
        assertEquals("Anna Smith", shown.get(1).getPsjName());

        // The manual is built directly, with no way into it from the tab.
        ManualActivity manual = Robolectric.buildActivity(ManualActivity.class, new Intent(main, ManualActivity.class)).setup().get();
        WebView web = manual.findViewById(R.id.wv_manual);
        // The web view's address is set only once the back end's source has been loaded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("userId=x1"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("sources=dsb"));
    }

    /** The text of the QR code an image view shows. */
    private static String decode(ImageView view) throws Exception {
        // Copies the shown bitmap into an ARGB int array, one int per pixel, row by row.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns luminance into black and white for QRCodeReader; if no code is
        // found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** My QR code from the tab, and the exhibitor card's, show codes that decode to the user. */
    @Test
    public void qrCodesDecodeToTheUser() throws Exception {
        exhibitorSide();
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        TranslucentActivity mine = click(main, mineTab(main).getView().findViewById(R.id.mine_qr_code));
        // The personal QR code encodes the user's id u1001.
        assertEquals("u1001", decode(mine.findViewById(R.id.iv_translucent_qr_code)));

        // The exhibitor card is opened through its own static start method.
        QrCodeXhibitorActivity.start(main);
        QrCodeXhibitorActivity card = AppTestSupport.next(main);
        ImageView qr = card.findViewById(R.id.iv_qr_shown_qr);
        // The card's QR bitmap appears only after the back end has answered.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // The exhibitor card's code is the registration's subject id a-r1 that exhibitorSide sets.
        assertEquals("a-r1", decode(qr));
        assertEquals("李明", ((TextView) card.findViewById(R.id.tv_qr_shown_name)).getText().toString());
    }
}
