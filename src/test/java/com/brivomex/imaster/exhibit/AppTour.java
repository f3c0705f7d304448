/*
 * Drives the app once from its launcher through the guide pages, the login screen and each screen
 * that follows, until the main screen opens. Every screen's class and visible texts are printed
 * along the way. The before and after hooks start and stop the back end and the venue coordinate
 * service around the single test. show gathers the texts by walking the window's view tree through
 * the recursive collect. Moving between screens relies on AppTestSupport.next, which waits for the
 * started Intent and builds the next activity from it.
 */
package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.ConstellationServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.type;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher as a first start does, with the back-end stand-in (and the location SDK's coordinate
 * service), and prints each screen it shows:
 * the screen's class and its visible texts. {@code mvn -B -ntp test -Dtest=AppTour}
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    @Before
    public void startBackend() throws IOException {
        // Whatever each start call returns is printed, so the run's output records both services.
        System.out.println("back end: " + BackendServer.start());
        System.out.println("venue coordinates: " + ConstellationServer.start());
    }

    @After
    public void stopBackend() {
        // The services are stopped in the reverse of the order they were started.
        ConstellationServer.stop();
        BackendServer.stop();
    }

    @Test
    public void fromTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // the launch picture's time passes, the guide pages follow
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        // waitFor idles the main looper in 10 ms steps, for up to 10 seconds, until the pager has
        // its adapter.
        waitFor(() -> guide.getAdapter() != null);
        // Jumps straight to the last page (index count minus one, so item 2 of a three-page guide)
        // before the start button is tapped.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        // Idling runs the main-looper work that the page change posted, so the next show sees the
        // new page.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  (guide page " + guide.getAdapter().getCount() + " of " + guide.getAdapter().getCount() + ")");
        show(splash);
        splash.findViewById(R.id.btn_guide_start).performClick();

        Activity screen = next(splash);
        show(screen);
        type(screen, R.id.edit_phonenum, "13800138000");
        screen.findViewById(R.id.btn_code).performClick();
        // The code is read from what the back end recorded as sent, so the test types the code the
        // server actually issued.
        waitFor(() -> BackendServer.sentSmsCode("13800138000") != null);
        System.out.println("  (SMS to 13800138000: " + BackendServer.sentSmsCode("13800138000") + ")");
        type(screen, R.id.edit_code, BackendServer.sentSmsCode("13800138000"));
        screen.findViewById(R.id.cb_terms).performClick();
        screen.findViewById(R.id.btn_next).performClick();
        // At most six screens are followed after login, and if the main screen never appears the
        // assertion at the end fails. Only the screens in between are printed here; the main
        // screen is printed once, after idling.
        for (int i = 0; i < 6 && !(screen instanceof MainActivity); i++) {
            screen = next(screen);
            if (!(screen instanceof MainActivity)) show(screen);
        }
        // A second of idle time lets the main screen's own posted work run before its texts are
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(screen);
        assertTrue(screen instanceof MainActivity);
    }

    /** Prints the screen's class and the texts it shows (edit boxes as [text] or [hint]). */
    private static void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and its whole subtree are skipped, because this return comes before the
        // loop over children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested before TextView because it extends TextView. The typed text is
        // preferred, the hint is used only when the box is empty, and brackets mark edit boxes in
        // the output.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            CharSequence shown = edit.getText().length() > 0 ? edit.getText() : edit.getHint();
            if (shown != null && shown.length() > 0) texts.add("[" + shown + "]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are blank or only whitespace are dropped; the rest are printed trimmed.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        // Children are visited depth first in index order, so texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
