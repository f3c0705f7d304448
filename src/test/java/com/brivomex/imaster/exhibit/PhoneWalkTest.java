/*
 * Drives the app under Robolectric against a local backend that is started before and stopped
 * after each test. The one test walks from the guide to the sign-in, where the SMS code is read
 * back from the backend, then to the main screen, each bottom tab, the settings screen and the
 * search screen. tap sends a real down and up through the root view after asserting that the view
 * is shown, has a size, lies on the screen and becomes pressed or focused. check walks the whole
 * view tree and asserts that every control has a size and lies on the screen unless a scrolling
 * container holds it. Between steps the main looper is idled so that layout and posted work are
 * done.
 */
package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a phone of 360 x 740 dp, followed by touch from its start: the guide, the sign-in, each tab of the main
 * screen, a screen opened from two of them. Each control that is touched must be on the screen, not 0 px, and reached by the touch; on each screen, every
 * control (a view with a click listener) must have a size and, unless a list or a scrolling view holds it, lie on the
 * screen. {@code -Dwalk.pictures=DIR} writes a picture and the views' places of each screen there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void fromTheStartByTouch() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        // The adapter may be set only after setup returns, so its page count is read only once it
        // exists.
        waitFor(() -> guide.getAdapter() != null);
        // The last guide page is the one that holds the start button.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        check(splash, "guide");
        tap(splash.findViewById(R.id.btn_guide_start));

        Activity screen = next(splash);
        check(screen, "login");
        enter(screen, R.id.edit_phonenum, "13800138000");
        tap(screen.findViewById(R.id.btn_code));
        // The code is taken from what the backend recorded for this number, so the test enters
        // exactly the code the request produced.
        waitFor(() -> BackendServer.sentSmsCode("13800138000") != null);
        enter(screen, R.id.edit_code, BackendServer.sentSmsCode("13800138000"));
        tap(screen.findViewById(R.id.cb_terms));
        tap(screen.findViewById(R.id.btn_next));
        // Up to six screens may come between sign-in and the main screen; the loop stops at the
        // first MainActivity.
        for (int i = 0; i < 6 && !(screen instanceof MainActivity); i++) {
            screen = next(screen);
        }
        pause();
        EFIconFontTabLayout tabs = screen.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tap(tabs.getChildAt(i));
            pause();
            // The tab's index goes into the name, giving main-tab0, main-tab1 and so on.
            check(screen, "main-tab" + i);
        }
        // a third touch from the tabs: the mine tab's settings, the home tab's search box
        tap(screen.findViewById(R.id.mine_setting));
        check(next(screen), "settings");
        // Back to tab 0, because the search box lies on that tab.
        tap(tabs.getChildAt(0));
        pause();
        tap(screen.findViewById(R.id.rv_main_tool_search2));
        check(next(screen), "search");
    }

    /** Touches the labelled edit box and types into it. */
    private static void enter(Activity screen, int id, String text) {
        // The labelled box wraps the real edit view, and the touch goes to that inner view so the
        // pressed or focused assertion applies to the view that takes the input.
        TextView edit = ((EFPublicEditText) screen.findViewById(id)).getContentEditText();
        tap(edit);
        edit.setText(text);
    }

    /** A finger's touch at the middle of the view: it must be on the screen, and the view must take it (be pressed). */
    private static void tap(View view) {
        // Lets pending layout and posted work run first, so the place and size read below are
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px at " + at[0] + "," + at[1],
                view.getWidth() > 0 && view.getHeight() > 0 && onScreen(view, at, root));
        // The touch lands at the centre; a view at 20,600 of 320 x 48 px is touched at 180,624.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waiting longer than the tap timeout lets a view inside a scrolling container, whose
        // pressed state Android delays, show it before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // An edit view may take focus instead of showing as pressed, so either one counts.
        assertTrue(name(view) + " does not take the touch", view.isPressed() || view.isFocused());
        // The up event reuses the down time, so the two events form one gesture and the click
        // fires.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and whatever it posts, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every control the screen shows has a size and, outside lists and scrolling views, lies on the screen. */
    private static void check(Activity screen, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = screen.getWindow().getDecorView();
        String dir = System.getProperty("walk.pictures");
        if (dir != null) {
            // The picture takes the size of the decor view; with native graphics mode, drawing
            // gives real pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            new File(dir).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + name + " " + screen.getClass().getSimpleName());
        }
        // An empty indent turns on the dump of views and places; null keeps it silent.
        check(root, root, false, dir != null ? "" : null);
    }

    private static void check(View view, View root, boolean scrolled, String indent) {
        // Views that are not visible are skipped with their whole subtree, so hidden controls need
        // no size.
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (indent != null) System.out.println(indent + name(view) + " " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view.hasOnClickListeners()) {
            assertTrue(name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
            // Children of lists, scroll views and pagers may lie beyond the window until scrolled,
            // so only their size is asserted.
            assertTrue(name(view) + " lies off the screen at " + at[0] + "," + at[1], scrolled || onScreen(view, at, root));
        }
        if (view instanceof ViewGroup) {
            // Once a container is met, the flag stays true for its whole subtree.
            boolean inner = scrolled || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), root, inner, indent == null ? null : indent + " ");
            }
        }
    }

    /** The view, at {@code at} in its window, lies inside the window {@code root}. */
    private static boolean onScreen(View view, int[] at, View root) {
        // The view's whole rectangle must fit; a view at x 300 and 80 px wide ends at 380 and
        // fails in a 360 px wide window.
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    private static String name(View view) {
        try {
            // getResourceEntryName throws for an id that has no resource entry, so the catch falls
            // back to the numeric id.
            return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId()));
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName() + " #" + view.getId();
        }
    }
}
