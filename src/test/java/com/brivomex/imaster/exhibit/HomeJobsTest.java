/*
 * Robolectric tests of the home tab and the pages it opens. Each test runs with the back end
 * started before it and stopped after it, signs in, waits for the home fragment and its function
 * pager, and compares screens with the back end's records. The helpers lay out a RecyclerView 1080
 * px wide so its rows get view holders, scroll to a row, and tap the row or its first listening
 * descendant after advancing the main looper by one second. They also count a list's data rows,
 * leaving out footers. Some tests insert records first; others assert on what the back end already
 * holds.
 */
package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.index.func.FuncAllShownActivity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;
import com.brivomex.imaster.exhibit.index.view.MemoriesListActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingMineActivity;
import com.brivomex.imaster.exhibit.news.view.ExhibitionNewsActivity;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.startedBy;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and its pages, from the app's start, against the back end's records. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void startBackend() throws ReflectiveOperationException {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** The home tab once the back end has answered (the function pager built). */
    static View homeTab(MainActivity main) {
        // A one-element array, so the lambda can set the fragment it finds.
        IndexFragment[] home = new IndexFragment[1];
        waitFor(() -> {
            // The fragment list is scanned again on each poll; if there are several
            // IndexFragments, the last one wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof IndexFragment) home[0] = (IndexFragment) f;
            }
            return home[0] != null && home[0].getView() != null;
        });
        View view = home[0].getView();
        // The function pager's adapter appears only once the back end has answered, so the view is
        // returned only then.
        waitFor(() -> ((ViewPager) view.findViewById(R.id.viewpager_func)).getAdapter() != null);
        return view;
    }

    /** The list's rows, laid out as on a screen. */
    static RecyclerView laidOut(RecyclerView list) {
        // Width fixed at 1080 px; the height is left unspecified, so the list measures to the
        // height its rows ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The layout pass binds view holders, which findViewHolderForAdapterPosition needs.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Row {@code position} of a list, scrolled to. */
    static View row(View screen, int listId, int position) {
        RecyclerView list = laidOut(screen.findViewById(listId));
        // If the row was not bound by the first layout, the list is scrolled to it and laid out
        // again; if it is still unbound, the next line throws.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            laidOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row {@code position} of a list (the row, or the part of it that listens), as a user does, not too fast. */
    static void tapRow(View screen, int listId, int position) {
        View row = row(screen, listId, position);
        // Rows without their own listener delegate to their first listening descendant.
        tap(row.hasOnClickListeners() ? row : clickable((ViewGroup) row));
    }

    /**
     * Depth-first search for the first descendant with a click listener, or null if there is none.
     */
    static View clickable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) return child;
            if (child instanceof ViewGroup && clickable((ViewGroup) child) != null) return clickable((ViewGroup) child);
        }
        return null;
    }

    static void tap(View view) {
        // Runs main-looper work that falls due within one second on the clock, so delayed work
        // from earlier taps is done before this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The rows a list shows (without a load-more footer). */
    static int rows(View screen, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as empty.
        if (adapter == null) return 0;
        // For BaseQuickAdapter the data size is used, because getItemCount also counts header and
        // footer rows.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Banners, function pages, news, interviews, the last recorded live, the exhibition, the exhibits block;
     * "all functions" lists every function and opens the one tapped.
     */
    @Test
    public void homeTabShowsTheRecordsAndAllFunctionsOpensOne() {
        insert("homeBanners", "{exhibitionId:'e1',position:'HOME',sequence:'0',title:'新',coverIcon:'http://x/n.jpg',url:'http://x/banner.html',urlType:'INTERH5'}");
        // Sequence 99 puts this function last, which is the row tapped in the all-functions list
        // below.
        insert("homeMenus", "{exhibitionId:'e1',kind:'IN',sequence:99,snName:'指南',type:'INTERH5',inClass:'http://x/guide.html'}");
        insert("products", "{id:'pr1',exhibitionId:'e1',productName:'数控车床',exhibitorName:'华东机械有限公司',scope:0,inPool:true,iconUrl:'http://x/pr1.jpg'}");
        View home = homeTab(AppTestSupport.signIn("13800138000", "246810"));
        // Waits for the single inserted product to reach the exhibits block before the other
        // checks read the tab.
        waitFor(() -> rows(home, R.id.rv_exhibit_content) == 1);
        int banners = BackendServer.records().where("homeBanners", "exhibitionId", "e1", "position", "HOME").size();
        // The banner pager is the first child of the banner view.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) home.findViewById(R.id.bn_main_header)).getChildAt(0);
        assertEquals(banners, bannerPages.getAdapter().getCount());
        int functions = BackendServer.records().where("homeMenus", "exhibitionId", "e1", "kind", "IN").size();
        // Ten functions fit on a page, so the page count is the functions divided by ten, rounded
        // up: 11 gives (11+9)/10 = 2, and 10 gives 1.
        assertEquals((functions + 9) / 10, ((ViewPager) home.findViewById(R.id.viewpager_func)).getAdapter().getCount());
        assertEquals(3, rows(home, R.id.news_recycler));
        assertEquals(BackendServer.records().where("interviews", "exhibitionId", "e1").size(), rows(home, R.id.interview_recycler));
        assertEquals("2025 新品发布", text(home, R.id.item_main_memories_title));
        assertEquals(BackendServer.records().find("exhibitions", "id", "e1").get("name").getAsString(), text(home, R.id.tv_exhibition_name));

        // more than ten functions: nine and "all" on the grid; "all" lists every one and opens the one tapped
        assertEquals(10, rows(home, R.id.rv_main_func));
        // Position 9 is the "all" cell.
        tapRow(home, R.id.rv_main_func, 9);
        FuncAllShownActivity all = next((Activity) home.getContext());
        View allView = all.getWindow().getDecorView();
        assertEquals(functions, rows(allView, R.id.index_func_rv_content));
        // The last row holds the sequence-99 function inserted above, whose inClass points at
        // guide.html.
        tapRow(allView, R.id.index_func_rv_content, functions - 1);
        // toUri(0) turns the started intent, extras included, into a string that can be searched
        // for the page.
        assertTrue(startedBy(all).toUri(0).contains("guide.html"));
    }

    /** The home tab's exhibits page on when the home scroll view reaches its bottom. */
    @Test
    public void homeExhibitsPageOnAtTheBottomOfTheHomeTab() {
        // Twenty-three exhibits: the first page shows 20, and the next page adds the remaining 3.
        for (int i = 0; i < 23; i++) {
            insert("products", "{id:'pp" + i + "',exhibitionId:'e1',productName:'exhibit " + i + "',scope:0,inPool:true,iconUrl:'http://x/pp.jpg'}");
        }
        View home = homeTab(AppTestSupport.signIn("13800138000", "246810"));
        waitFor(() -> rows(home, R.id.rv_exhibit_content) == 20);
        NestedScrollView scroll = home.findViewById(R.id.sv_main_index_root);
        // Scrolling to the content's full height reaches the bottom, which triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> rows(home, R.id.rv_exhibit_content) == 23);
    }

    /** The seeded home banner opens its page in the app; the seeded first function opens the exhibitor finder. */
    @Test
    public void seededBannerAndFunctionOpenTheirPages() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        ViewPager bannerPages = (ViewPager) ((ViewGroup) home.findViewById(R.id.bn_main_header)).getChildAt(0);
        // Taps the first page of the banner pager.
        tap(bannerPages.getChildAt(0));
        JsonObject banner = BackendServer.records().where("homeBanners", "exhibitionId", "e1", "position", "HOME").get(0);
        // The started page gets the URL of the first HOME banner record for e1.
        assertEquals(banner.get("url").getAsString(), startedBy(main).getStringExtra("url"));
        tapRow(home, R.id.rv_main_func, 0);
        assertEquals(FindActorActivity.class.getName(), startedBy(main).getComponent().getClassName());
    }

    /** Ten functions or fewer all fit on the grid: no "all functions" entry. */
    @Test
    public void tenFunctionsNeedNoAllFunctionsEntry() {
        // With record m11 removed, the test expects exactly ten functions, so the grid's last cell
        // is a function (问卷) and not "all".
        BackendServer.records().delete("homeMenus", "m11");
        View home = homeTab(AppTestSupport.signIn("13800138000", "246810"));
        assertEquals(10, rows(home, R.id.rv_main_func));
        assertEquals("问卷", text(row(home, R.id.rv_main_func, 9), R.id.index_item_fun_tv_name));
    }

    /** The news list and a news item; the memories list (the recorded lives by day); an interview. */
    @Test
    public void newsMemoriesAndInterviews() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        tap(home.findViewById(R.id.news_look_more));
        ExhibitionNewsActivity news = next(main);
        View newsView = news.getWindow().getDecorView();
        waitFor(() -> rows(newsView, R.id.rv_news) == 4);
        tapRow(newsView, R.id.rv_news, 0);
        // The id is checked in encoded form (%3D is '='), since it sits inside an encoded
        // parameter of the started intent.
        assertTrue(startedBy(news).toUri(0).contains("id%3Dn1"));

        tap(home.findViewById(R.id.item_main_memories_see_more));
        MemoriesListActivity memories = next(main);
        // The memories list shows recorded lives grouped by day; two rows are expected.
        waitFor(() -> rows(memories.getWindow().getDecorView(), R.id.rv_memories_content) == 2);

        tapRow(home, R.id.interview_recycler, 1);
        assertTrue(startedBy(main).toUri(0).contains("interview2.html"));
    }

    /** Meetings by day, one meeting's detail, collecting it and taking it back (as recorded), joining, "my meetings". */
    @Test
    public void meetingsByDayDetailCollectAndMine() {
        // Sequence 0 makes this "my meetings" function the first cell, which is the one tapped at
        // the end of the test.
        insert("homeMenus", "{exhibitionId:'e1',kind:'IN',sequence:0,snName:'我的会议',type:'INTERNAL',inClass:'MeetingSchedule'}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        tap(home.findViewById(R.id.tv_to_meetingdetail));
        MeetingDetailActivity list = next(main);
        View listView = list.getWindow().getDecorView();
        waitFor(() -> rows(listView, R.id.rv_meeting_list) == 3);
        // In list mode the action bar (collect and join) is not shown.
        assertFalse(listView.findViewById(R.id.ll_meeting_action).isShown());
        // The date label shows on rows 0 and 2 and is hidden on row 1.
        assertEquals(View.VISIBLE, row(listView, R.id.rv_meeting_list, 0).findViewById(R.id.tv_date).getVisibility());
        assertEquals(View.GONE, row(listView, R.id.rv_meeting_list, 1).findViewById(R.id.tv_date).getVisibility());
        assertEquals(View.VISIBLE, row(listView, R.id.rv_meeting_list, 2).findViewById(R.id.tv_date).getVisibility());

        tapRow(listView, R.id.rv_meeting_list, 2);
        // A meeting's detail opens as the same activity class, with one row and the action bar
        // shown.
        MeetingDetailActivity one = next(list);
        View oneView = one.getWindow().getDecorView();
        assertEquals(1, rows(oneView, R.id.rv_meeting_list));
        assertTrue(oneView.findViewById(R.id.ll_meeting_action).isShown());
        // Collections are counted before the taps: collecting adds one and collecting again takes
        // it back.
        int collected = BackendServer.records().table("meetingCollections").size();
        tap(oneView.findViewById(R.id.tv_meeting_collect));
        waitFor(() -> text(oneView, R.id.tv_meeting_collect).equals(one.getString(R.string.meeting_collected)));
        assertEquals(collected + 1, BackendServer.records().table("meetingCollections").size());
        tap(oneView.findViewById(R.id.tv_meeting_collect));
        waitFor(() -> text(oneView, R.id.tv_meeting_collect).equals(one.getString(R.string.meeting_collect)));
        assertEquals(collected, BackendServer.records().table("meetingCollections").size());

        tap(oneView.findViewById(R.id.tv_meeting_join));
        // Joining is confirmed by the join button becoming disabled.
        waitFor(() -> !oneView.findViewById(R.id.tv_meeting_join).isEnabled());
        tapRow(home, R.id.rv_main_func, 0);
        MeetingMineActivity mine = next(main);
        View mineView = mine.getWindow().getDecorView();
        waitFor(() -> rows(mineView, R.id.rv_meeting_mine) == 2);
        // The user's schedules in the back end must match the two rows shown in "my meetings".
        assertEquals(2, BackendServer.records().where("meetingSchedules", "userId", "u1001").size());
    }

    /** An empty answer shows the empty state; pulling to refresh loads again and shows what is there now. */
    @Test
    public void emptyNewsThenPullToRefresh() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        // All of e1's news is removed after the home tab has loaded, so only the news page sees
        // the empty answer.
        for (JsonObject n : BackendServer.records().where("news", "exhibitionId", "e1")) {
            BackendServer.records().delete("news", n.get("id").getAsString());
        }
        tap(home.findViewById(R.id.news_look_more));
        ExhibitionNewsActivity news = next(main);
        View newsView = news.getWindow().getDecorView();
        // Waits for the refresh indicator to stop, which means the empty answer has arrived.
        waitFor(() -> !((SwipeRefreshLayout) newsView.findViewById(R.id.srl_news_refresh)).isRefreshing());
        assertEquals(0, rows(newsView, R.id.rv_news));
        // In the empty state the list itself is hidden.
        assertFalse(newsView.findViewById(R.id.rv_news).isShown());

        insert("news", "{id:'n9',exhibitionId:'e1',showType:'HEADLINE',title:'new',createTime:9000000001000}");
        // onRefresh is called directly, in place of a pull gesture.
        news.onRefresh();
        waitFor(() -> rows(newsView, R.id.rv_news) == 1);
        assertTrue(newsView.findViewById(R.id.rv_news).isShown());
    }
}
