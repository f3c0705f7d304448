/*
 * Drives the live-streaming screens end to end on Robolectric against a local BackendServer. setUp
 * seeds one home-menu entry, three lives (living, coming and ended) and a product, and each test
 * reaches the live list through a real sign-in. liveList and fragmentView are the shared entry
 * points. From there the tests follow taps on list rows into the transition, audience, playback,
 * anchor and video-player activities, and check both what each screen shows and what the server
 * recorded. logIn signs in through the presenter without any screen, and ScanPhoneJobsTest reuses
 * it.
 */
package com.brivomex.imaster.exhibit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivomex.imaster.exhibit.account.LoginPresenterImpl;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveListFragment;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCMainActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCReVideoListFragment;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.playback.TCPlaybackActivity;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static com.brivomex.imaster.exhibit.HomeJobsTest.homeTab;
import static com.brivomex.imaster.exhibit.HomeJobsTest.rows;
import static com.brivomex.imaster.exhibit.HomeJobsTest.tap;
import static com.brivomex.imaster.exhibit.HomeJobsTest.tapRow;
import static com.brivomex.imaster.exhibit.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;

/** Live lists, want-to-see, the transition page, watching, replay, the anchor, the video player. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        BackendServer.start();
        // This is the only home menu seeded, so it is the row liveList taps at position 0 of the
        // function grid.
        insert("homeMenus", "{exhibitionId:'e1',kind:'IN',sequence:0,snName:'直播',type:'INTERNAL',inClass:'LiveList'}");
        // The living live, with state 2 and a pull URL. The tests expect it as row 0 of the live
        // tab and tap it to reach the audience screen, whose product comes from the liveProducts
        // row for live '1'.
        insert("lives", "{id:1,exhibitionId:'e1',liveName:'living',liveState:2,liveParty:1,liveStartDate:3000,anchorId:'a1',anchorName:'Wu',"
                + "pullUrl:'rtmp://example.invalid/live/1',playBackUrl:'http://example.invalid/replay/1.mp4'}");
        // The coming live, with state 1, and the only one with liveParty 2, so the holder filter
        // is expected to leave it alone in the list. Its sponsor x1 is the exhibitor the video
        // test opens from its transition page.
        insert("lives", "{id:2,exhibitionId:'e1',liveName:'coming',liveState:1,liveParty:2,liveStartDate:2000,anchorId:'a2',anchorName:'Li',liveSponsorId:'x1'}");
        // The ended live, with state 3, which shows only on the replay tab and plays from its
        // playBackUrl.
        insert("lives", "{id:3,exhibitionId:'e1',liveName:'replay',liveState:3,liveParty:1,liveStartDate:1000,anchorId:'a1',anchorName:'Wu',"
                + "playBackUrl:'http://example.invalid/replay/3.mp4'}");
        // liveId is a string here while the lives rows use numeric ids; the audience test expects
        // exactly this one product for live 1.
        insert("liveProducts", "{liveId:'1',id:'p1',pdtName:'Lathe',actorId:'x1',iconUrl:'http://example.invalid/p1.jpg'}");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Signs in through the login presenter (ScanPhoneJobsTest uses it). */
    static void logIn() {
        // The waits below poll this view's smsSent, loggedIn and error fields, which the
        // presenter's callbacks fill.
        BackendLoginTest.RecordingLoginView login = new BackendLoginTest.RecordingLoginView();
        LoginPresenterImpl presenter = new LoginPresenterImpl(login);
        presenter.sendSmsCode("13800138000", "", "86");
        // The SMS code is requested first, and login is sent only after that callback has arrived.
        waitFor(() -> login.smsSent != null);
        presenter.login("13800138000", "246810", "86");
        // A failed login also ends the wait, so this method never asserts success itself; callers
        // see a failure only through later steps.
        waitFor(() -> login.loggedIn != null || login.error != null);
    }

    /** The live list, opened from the home tab's function grid. */
    private static TCMainActivity liveList() {
        // Uses the same number and code as logIn, then taps row 0 of rv_main_func; next(main)
        // hands back the activity that tap started.
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        tapRow(home, R.id.rv_main_func, 0);
        return next(main);
    }

    /**
     * Polls the activity's fragments until one of the given type has a view, so callers can wait
     * out fragment creation. The one-element array lets the lambda hand the view out, and if
     * several fragments match, the last one in the manager's list wins.
     */
    private static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Living and coming lives on the live tab, the drop-down filter by who holds the live, ended ones on replay. */
    @Test
    public void listsByStateWithTheDropDownFilter() {
        TCMainActivity lives = liveList();
        View live = fragmentView(lives, TCLiveListFragment.class);
        // Two rows, the living and the coming live; the ended one stays off this tab.
        waitFor(() -> rows(live, R.id.rv_live_list) == 2);

        ViewGroup menu = live.findViewById(R.id.dropDownMenu);
        // The drop-down's first child holds the tab headers, and tapping the first header opens
        // the holder list, found next as the first child of the menu's second child.
        tap(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        ListView holders = (ListView) ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        // Picks position 2 of the holder list; afterwards only the liveParty 2 live is expected to
        // remain.
        holders.performItemClick(null, 2, 2);
        waitFor(() -> rows(live, R.id.rv_live_list) == 1);
        assertEquals("coming", text(HomeJobsTest.row(live, R.id.rv_live_list, 0), R.id.tv_live_title));

        // Child 1 of the tab host is the replay tab.
        tap(((ViewGroup) lives.findViewById(R.id.tabaaahost)).getChildAt(1));
        View replay = fragmentView(lives, TCReVideoListFragment.class);
        waitFor(() -> rows(replay, R.id.rv_live_list) == 1);
        assertEquals("replay", text(HomeJobsTest.row(replay, R.id.rv_live_list, 0), R.id.tv_live_title));
    }

    /** A coming live opens its transition page; wanting to see it counts up once, and the back end records it. */
    @Test
    public void comingLiveTransitionWantToSeeCountsUp() {
        TCMainActivity lives = liveList();
        View live = fragmentView(lives, TCLiveListFragment.class);
        waitFor(() -> rows(live, R.id.rv_live_list) == 2);
        // Row 1 is the coming live; the tap goes to its all_item_layout view.
        tap(HomeJobsTest.row(live, R.id.rv_live_list, 1).findViewById(R.id.all_item_layout));
        TCLiveTransitionActivity transition = next(lives);
        View page = transition.getWindow().getDecorView();
        waitFor(() -> "coming".equals(text(page, R.id.tv_sponsor_live_title)));
        // No liveWants rows are seeded, so the count starts at zero.
        assertEquals("0", text(page, R.id.tv_live_want_count));

        tap(page.findViewById(R.id.ll_live_want));
        waitFor(() -> "1".equals(text(page, R.id.tv_live_want_count)));
        // u1001 is the account the sign-in numbers resolve to in the seeded data, the same id that
        // owns live 4 in the anchor test.
        assertEquals(1, BackendServer.records().where("liveWants", "liveId", "2", "userAccountId", "u1001").size());

        // wanting it again counts nothing more
        tap(page.findViewById(R.id.ll_live_want));
        // Nothing is expected to change, so there is no condition to wait on; a condition that is
        // already true is used as a settling step before the count is read.
        waitFor(() -> true);
        assertEquals("1", text(page, R.id.tv_live_want_count));
        // Filtering by liveId alone would also catch a second row for the same user, so this shows
        // the repeat tap recorded nothing.
        assertEquals(1, BackendServer.records().where("liveWants", "liveId", "2").size());
    }

    /** A living live opens for the audience: its products listed, the player playing, the watch log sent. */
    @Test
    public void watchingALiveListsItsProductsAndSendsTheWatchLog() {
        TCMainActivity lives = liveList();
        View live = fragmentView(lives, TCLiveListFragment.class);
        waitFor(() -> rows(live, R.id.rv_live_list) == 2);
        tap(HomeJobsTest.row(live, R.id.rv_live_list, 0).findViewById(R.id.all_item_layout));
        TCAudienceActivity audience = next(lives);
        View page = audience.getWindow().getDecorView();
        // One row, product p1, tied to live 1 through its liveId.
        waitFor(() -> rows(page, R.id.rv_audience_products) == 1);
        waitFor(() -> audience.getString(R.string.live_play_playing).equals(text(page, R.id.tv_audience_play_state)));
        // Exactly one watch log for live 1, so opening the screen sends it once.
        waitFor(() -> BackendServer.records().where("liveWatchLogs", "liveId", "1").size() == 1);
        assertEquals("living", text(page, R.id.tv_audience_room_title));
    }

    /** An ended live plays its replay to the end, logged as a replay watch. */
    @Test
    public void aReplayPlaysToTheEnd() {
        TCMainActivity lives = liveList();
        // Goes straight to the replay tab, child 1, without waiting for the live tab's rows.
        tap(((ViewGroup) lives.findViewById(R.id.tabaaahost)).getChildAt(1));
        View replay = fragmentView(lives, TCReVideoListFragment.class);
        waitFor(() -> rows(replay, R.id.rv_live_list) == 1);
        tap(HomeJobsTest.row(replay, R.id.rv_live_list, 0).findViewById(R.id.all_item_layout));
        TCPlaybackActivity playback = next(lives);
        View page = playback.getWindow().getDecorView();
        // The play state reaching the end string shows the replay ran to completion rather than
        // merely starting.
        waitFor(() -> playback.getString(R.string.live_play_end).equals(text(page, R.id.tv_audience_play_state)));
        // Reads the first log row for live 3; the test expects a replay watch to be logged with
        // watchType 2.
        assertEquals("2", BackendServer.records().where("liveWatchLogs", "liveId", "3").get(0).get("watchType").getAsString());
    }

    /** An exhibitor's own live: the home tab's live button opens the anchor's screen, which starts pushing. */
    @Test
    public void anAnchorStartsALiveFromTheHomeTab() {
        // Turns record r1 into an exhibitor registration for x1 with every completion flag set;
        // the test then waits for the home live button to become visible.
        BackendServer.records().update("exhibitionUserRegisters", "r1", JsonParser.parseString(
                "{subjectType:'ACTOR',exhibitorId:'x1',exhibitionUserCompleteState:{completeExhibitionRegistration:true,"
                        + "completeExhibitorRegister:true,completeQuestionnaire:true,completePaid:true}}").getAsJsonObject());
        // Live 4 belongs to the signed-in account u1001, is in state 2 and carries a push URL for
        // the anchor screen.
        insert("lives", "{id:4,exhibitionId:'e1',liveName:'mine',liveState:2,liveParty:2,liveStartDate:4000,userAccountId:'u1001',"
                + "anchorId:'u1001',anchorName:'Li Ming',pushUrl:'rtmp://example.invalid/push/4'}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        View home = homeTab(main);
        waitFor(() -> home.findViewById(R.id.live_btn).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.live_btn));
        TCCameraAnchorActivity anchor = next(main);
        View page = anchor.getWindow().getDecorView();
        // The title is read without waiting, so the anchor screen must fill it in while it starts.
        assertEquals("mine", text(page, R.id.tv_anchor_room_title));
        waitFor(() -> anchor.getString(R.string.live_living_).equals(text(page, R.id.tv_anchor_push_state)));
    }

    /** From a live's page to its exhibitor, whose video opens the video player, which plays it. */
    @Test
    public void aVideoOfTheLivesExhibitorOpensTheVideoPlayer() {
        // Gives exhibitor x1 an advert video and its cover image; the exhibitor's picture list
        // then has a first row that opens the player.
        BackendServer.records().update("exhibitors", "x1", JsonParser.parseString(
                "{advertsVideo:'http://example.invalid/x1.mp4',advertsVideoImage:'http://example.invalid/x1.jpg'}")
                .getAsJsonObject());
        TCMainActivity lives = liveList();
        View live = fragmentView(lives, TCLiveListFragment.class);
        waitFor(() -> rows(live, R.id.rv_live_list) == 2);
        // Row 1, the coming live, is sponsored by x1, so its exhibitor link leads to that
        // exhibitor.
        tap(HomeJobsTest.row(live, R.id.rv_live_list, 1).findViewById(R.id.all_item_layout));
        TCLiveTransitionActivity transition = next(lives);
        View page = transition.getWindow().getDecorView();
        waitFor(() -> "coming".equals(text(page, R.id.tv_sponsor_live_title)));
        tap(page.findViewById(R.id.tv_live_exhibitor_detail));
        ExhibitorDetailActivity exhibitor = next(transition);
        View detail = exhibitor.getWindow().getDecorView();
        waitFor(() -> rows(detail, R.id.exhibitor_detail_picture_recycler) > 0);
        tapRow(detail, R.id.exhibitor_detail_picture_recycler, 0);
        VideoPlayerActivity player = next(exhibitor);
        // The URL seeded on x1 reaches the player unchanged through EXTRA_VIDEO_URL.
        assertEquals("http://example.invalid/x1.mp4", player.getIntent().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL));
        waitFor(() -> player.getString(R.string.live_play_end).equals(
                text(player.getWindow().getDecorView(), R.id.tv_video_play_state)));
    }
}
