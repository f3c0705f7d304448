/*
 * Checks where the launcher sends the user, depending on what is stored on the device. Each test
 * builds SplashActivity through its full Robolectric lifecycle. One test starts with nothing
 * stored and walks the guide to the login screen. The other stores a user row, the guide-seen flag
 * and the login flag first, then skips the splash. A local back end runs for each test.
 */
package com.brivomex.imaster.exhibit;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher sends the user on as the stored state says. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** After the launch picture's time, a first start shows the guide; its last page's button opens login. */
    @Test
    public void firstStartShowsTheGuideThenLogin() {
        // setup() takes the splash screen through create, start and resume, so its timer is
        // running.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        View start = splash.findViewById(R.id.btn_guide_start);
        // The guide pager becomes visible only after the launch picture's time has passed.
        waitFor(() -> guide.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, start.getVisibility());

        // Jumps to the last guide page, whose index is the adapter count minus one; only there
        // does the start button show.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Leaving the guide must record that it was shown, so a later start skips it.
        assertTrue(SharePreferHelper.getGuideHasShown());
    }

    /** A stored login (guide seen) goes past the login screen. */
    @Test
    public void aStoredLoginGoesPastLogin() {
        UserInfoNew user = new UserInfoNew();
        user.setId("u1001");
        user.setUserAccountId("u1001");
        // Clears the user table first, so the inserted row is the only stored user.
        GreenDaoManager.getInstance().getSession().getUserInfoNewDao().deleteAll();
        GreenDaoManager.getInstance().getSession().getUserInfoNewDao().insert(user);
        // Calls release() on the UserHelper singleton before the splash screen is built and reads
        // the stored user.
        UserHelper.getInstance().release();
        SharePreferHelper.setGuideHasShown();
        // Both flags are stored before the splash is built, because it reads them when it decides
        // where to go.
        SharePreferHelper.setLoginState();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Skipping ends the launch picture's wait at once.
        splash.findViewById(R.id.tv_splash_skip).performClick();
        // peekNextStartedActivity only looks at the intent; getNextStartedActivity below takes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        String next = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        // Any screen but login passes, because the target depends on the stored user's state.
        assertNotEquals(LoginActivity.class.getName(), next);
    }
}
