/*
 * A Robolectric test that builds a minimal BaseActivity subclass and checks three things: the base
 * class's toolbar and content frame are reachable through the numeric ids in ViewIdRes, the
 * subclass's content view ends up inside that frame, and the title passed to initToolbar is shown
 * on the toolbar.
 */
package com.brivomex.imaster.baselib.base;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivomex.imaster.baselib.ViewIdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The base screen lays its toolbar and content out from the resources, found by their numeric ids. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    public static class Screen extends BaseActivity {
        TextView content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new TextView(this);
            // This call goes through BaseActivity, which the test expects to place the TextView
            // inside the base_fl_content frame.
            setContentView(content);
            // The "Exhibitors" passed here is the title that the test reads back from
            // getToolbar().
            initToolbar(0, "Exhibitors", false);
        }
    }

    @Test
    public void toolbarAndContentAreFoundByTheirIds() {
        // setup() takes the screen through create, start and resume, so onCreate has run before
        // any lookup.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertTrue(screen.findViewById(ViewIdRes.base_toolbar) instanceof Toolbar);
        assertSame(screen.getToolbar(), screen.findViewById(ViewIdRes.base_toolbar));
        FrameLayout frame = screen.findViewById(ViewIdRes.base_fl_content);
        assertSame(frame, screen.content.getParent());
        assertEquals("Exhibitors", screen.getToolbar().getTitle().toString());
    }
}
