/*
 * Checks that screen views, tab clicks and user actions reach both the MobclickAgent recorder and
 * the back end's "statistics" table. The first test signs in, clicks a tab and opens a visitor's
 * detail page. It then triggers IM and invite, pauses the page, and compares the statistics rows
 * and the new MobclickAgent entries. The second test checks that two quick taps on a debounced
 * view start only one screen.
 */
package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.exhibitor.view.activity.AudienceDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page views and events reach the analytics stand-in (Umeng) and the back end's statistics endpoint. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    @Before
    public void startBackend() throws ReflectiveOperationException {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Opening and leaving a screen records a page view with its time; a tab click reaches the analytics
     * backend; the IM and invite actions on a visitor's page reach the statistics endpoint.
     */
    @Test
    public void pageViewsTabClicksAndActionsAreRecorded() throws ReflectiveOperationException {
        // Entries recorded before this test are skipped by taking a sublist from this index.
        int before = MobclickAgent.records().size();
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        EFIconFontTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        tabs.getChildAt(1).performClick();

        IntentUtils.intentToVisitorDetail(main, "v2");
        // The helper starts the detail page for visitor v2; next returns the activity it started.
        Activity detail = AppTestSupport.next(main);
        assertTrue(detail instanceof AudienceDetailActivity);
        pause();
        detail.findViewById(R.id.tv_bottom_im).performClick();
        // Opening the page writes the first statistics row, so the IM action is in once there are
        // at least 2.
        waitFor(() -> BackendServer.records().table("statistics").size() >= 2);
        // pause lets the click debounce pass before the next tap.
        pause();
        detail.findViewById(R.id.tv_bottom_invite).performClick();
        waitFor(() -> BackendServer.records().table("statistics").size() >= 3);
        // The shadow keeps its ActivityController in a private field named "controller". It is
        // read by reflection so that the page can be paused, which records the page's end and
        // time.
        ActivityController<?> leaving = ReflectionHelpers.getField(shadowOf(detail), "controller");
        leaving.pause();

        List<String> events = new ArrayList<>();
        // Each statistics row must name the signed-in user u1001 and, in its prop, the viewed
        // visitor v2.
        for (JsonObject row : BackendServer.records().table("statistics")) {
            assertEquals("u1001", row.get("userId").getAsString());
            assertEquals("v2", row.getAsJsonObject("prop").get("userId").getAsString());
            events.add(row.get("event").getAsString());
        }
        // The events must come in the order they happened: detail view, IM, invite.
        assertEquals(List.of(StasticsRequest.EVENT_DETAIL, StasticsRequest.EVENT_IM, StasticsRequest.EVENT_INVITE), events);

        List<String> umeng = MobclickAgent.records().subList(before, MobclickAgent.records().size());
        String page = AudienceDetailActivity.class.getName();
        assertTrue(umeng.toString(), umeng.contains("pageStart:" + page));
        // The page view entry must have the form "pageView:<class>=<digits>ms"; the dots of the
        // class name are escaped so that they match only dots.
        assertTrue(umeng.toString(), umeng.stream().anyMatch(r -> r.matches("pageView:" + page.replace(".", "\\.") + "=\\d+ms")));
        // The tab click must be logged as the clicktab event with tab_id=2.
        assertTrue(umeng.toString(), umeng.stream().anyMatch(r -> r.startsWith("event:clicktab") && r.contains("tab_id=2")));
    }

    /** Two taps on the exhibitor circle's @SingleClick head picture within the interval open one page. */
    @Test
    public void twoQuickTapsOnASingleClickButtonRunItOnce() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        main.startActivity(new Intent(main, ExhibitorsActivity.class));
        Activity circle = AppTestSupport.next(main);
        RecyclerView list = circle.findViewById(R.id.rv_message_exhibitors_content);
        // The list has data only after the back end has answered.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates child views only after measure and layout; an exact 1080 by 1920
        // size makes the first row exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View head = list.getChildAt(0).findViewById(R.id.img_person_head_text);

        // Both taps happen at the same instant, inside any debounce interval.
        head.performClick();
        head.performClick();
        // waitFor with a condition that is already true gives pending work a chance to run before
        // the started activities are read.
        waitFor(() -> true);
        Intent opened = shadowOf(circle).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The second tap must not have started another screen.
        assertNull(shadowOf(circle).getNextStartedActivity());
    }
}
