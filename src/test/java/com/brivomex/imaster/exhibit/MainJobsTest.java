/*
 * Checks the main screen reached after a real sign-in against a local BackendServer. It covers tab
 * switching, an invitation push that reopens the screen on the contacts tab, a version check that
 * downloads an APK and hands it to the installer, and the token time-out dialog that sends the
 * user to login. shown finds the fragment visible in fl_content, and started drains the
 * application's started-activity queue for a matching intent. The tests combine these with
 * Robolectric's dialog and activity shadows, and each relies on startBackend having started the
 * server.
 */
package com.brivomex.imaster.exhibit;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitRecommendWebFragment;
import com.brivomex.imaster.exhibit.exhibitor.view.fragment.ContactPersonWebFragment;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.MessageNotifyFragment;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.utils.UpdateManager;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after sign-in: its tabs, a push notice, the version check, the token time-out. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void startBackend() throws ReflectiveOperationException {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * The bottom tabs show their titles and icons, and each tab clicked shows its own fragment.
     */
    @Test
    public void eachBottomTabOpensItsFragment() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        EFIconFontTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        // titles and pages are parallel arrays indexed by tab position, with home first and mine
        // last.
        String[] titles = {main.getString(R.string.main_tab_home), main.getString(R.string.main_tab_message),
                main.getString(R.string.tab_recommend_goods), main.getString(R.string.tab_concat),
                main.getString(R.string.main_tab_mine)};
        Class<?>[] pages = {IndexFragment.class, MessageNotifyFragment.class, ExhibitRecommendWebFragment.class,
                ContactPersonWebFragment.class, MineFragment.class};
        assertEquals(titles.length, tabs.getTabCount());
        // Walking from the last tab down means the loop ends by clicking back to the first tab
        // after all the others were shown.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            tabs.getChildAt(i).performClick();
            // A condition that is true at once, used as a settling step so the click's fragment
            // change is in place before the checks.
            waitFor(() -> true);
            assertEquals(i, tabs.getCurrentTab());
            // The icon is a text glyph in a TextView, so non-empty text means an icon was set.
            assertFalse(tabs.getIconView(i).getText().toString().isEmpty());
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown(main)));
        }
    }

    /** An invitation notice, opened, brings the main screen back on its contacts tab. */
    @Test
    public void anInvitationNoticeOpensTheContactsTab() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        Application app = RuntimeEnvironment.getApplication();
        // Opening the notice starts an activity; started keeps the intent flagged with a true PUSH
        // extra.
        JPushInterface.openNotification(app, "{\"noticeType\":\"INVITE\",\"exhibitionId\":\"e1\"}");
        Intent push = started(app, i -> i.getBooleanExtra("PUSH", false));

        // Robolectric's activity shadow keeps the controller that built main in a private field;
        // reflection fetches it so the push intent can be delivered as a new intent.
        ActivityController<MainActivity> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        controller.newIntent(push);
        // The new intent leaves the controller holding a different MainActivity instance, so the
        // test waits for that replacement and checks it instead of main.
        waitFor(() -> controller.get() != main);
        MainActivity again = controller.get();
        waitFor(() -> true);
        EFIconFontTabLayout tabs = again.findViewById(R.id.bottom_navigation);
        // Position 3 is the contacts tab, matching the titles and pages order in the first test.
        assertEquals(3, tabs.getCurrentTab());
        assertTrue(shown(again) instanceof ContactPersonWebFragment);
    }

    /** A newer version on the back end is offered when the main screen opens; OK downloads it for the installer. */
    @Test
    public void aNewerVersionIsOfferedAndDownloadedForTheInstaller() throws Exception {
        // Five bytes stored as the uploaded package; the only check on them is that they come back
        // byte for byte after the download.
        byte[] apk = {'P', 'K', 3, 4, 9};
        // start() returns the server's base address, which together with upload/ and the stored
        // name forms the download URL for version 900.
        String url = BackendServer.start() + "upload/" + BackendServer.records().storeUpload(apk,
                "application/vnd.android.package-archive", "apk", "9.0.0.apk");
        // Two versions are seeded and the dialog is expected to offer only the higher one, showing
        // versionName, a newline, then updateContent.
        BackendServer.records().insert("appVersions", json("{id:'v1',versionCode:1,versionName:'1.0.0',"
                + "downloadUrl:'/apk/1.0.0.apk',updateContent:'',forceUpdate:false}"));
        BackendServer.records().insert("appVersions", json("{id:'v9',versionCode:900,versionName:'9.0.0',"
                + "downloadUrl:'" + url + "',updateContent:'New hall map',forceUpdate:false}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = offer.findViewById(android.R.id.message);
        assertEquals("9.0.0\nNew hall map", message.getText().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The installer intent is picked out by ACTION_VIEW; its data is a content URI from the
        // app's file provider that names the downloaded file.
        Intent install = started(main.getApplication(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(UpdateManager.getApkPath(main));
        assertEquals("com.brivomex.imaster.jingdong.fileProvider", install.getData().getAuthority());
        assertEquals(downloaded.getName(), install.getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }

    /**
     * A request answered with the time-out code asks to sign in again, which sends the main screen to log out
     * to the login screen.
     */
    @Test
    public void aTimedOutTokenLogsOutToTheLoginScreen() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        EFIconFontTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        // Replacing the stored token makes the next request come back with the time-out code.
        SharePreferHelper.putToken("expired-token");
        tabs.getChildAt(1).performClick();   // the message tab asks the back end for the notices

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_account_timeout),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK starts the login screen, clears the login state and finishes main.
        assertTrue(AppTestSupport.next(main) instanceof LoginActivity);
        assertFalse(SharePreferHelper.getLoginState());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the first fragment in fl_content that is added and not hidden, or null when there is
     * none; fragments in other containers are skipped.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The screen the app started last of those {@code which} accepts, once it has started one. */
    private static Intent started(Application app, Predicate<Intent> which) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so every poll drains the
            // queue and non-matching intents are dropped. The last match seen is kept, and the
            // wait ends once one exists.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (which.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

}
