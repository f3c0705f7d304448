package com.brivomex.imaster.exhibit;

import android.content.Intent;

import com.brivomex.imaster.exhibit.account.LoginPresenterImpl;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.tlive.liteav.device.LivePlayer;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCLiveTransitionContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCLiveTransitionPresenter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCPlayOrAnchorPresenter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCVideolistPresenter;
import com.brivomex.video.video.VideoPlayerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: live lists and want-to-see, watching (products, watch log, player), the video player. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** What a screen shows, as the presenters hand it over. */
    static class Shown {
        Collection rows;
        Boolean result;
        LiveDetailResponse detail;
        String error;
    }

    static class ListScreen extends Shown implements TCVideoListContract.CollectionTCVideoListView {
        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { error = msg; }
        @Override public void onLoadFirstDataEmpty(boolean r) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection data) { rows = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection data) { rows = data; }
        @Override public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> list) { }
        @Override public void getActivityTypeListError(String msg) { error = msg; }
        @Override public void wantLiveSuccess(Boolean r) { result = r; }
        @Override public void wantLiveError(String msg) { error = msg; }
    }

    static class WatchScreen extends Shown implements TCPlayOrAnchorContract.TCAudienceView {
        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { error = msg; }
        @Override public void onLoadFirstDataEmpty(boolean r) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection data) { rows = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection data) { rows = data; }
        @Override public void addVisitingCardSuccess(Boolean r) { result = r; }
        @Override public void addVisitingCardError(String msg) { error = msg; }
        @Override public void onCallbackAddCollection(boolean s, String id, String msg) { }
        @Override public void onCallbackCancleCollection(boolean s, String id, String msg) { }
        @Override public void thumbUpSuccess(Boolean r) { result = r; }
        @Override public void thumbUpError(String msg) { error = msg; }
        @Override public void watchLogSuccess(Boolean r) { result = r; }
        @Override public void watchLogError(String msg) { error = msg; }
    }

    static class DetailScreen extends Shown implements TCLiveTransitionContract.TCLiveTransitionView {
        @Override public void getCanLiveStateFailed(String msg) { error = msg; }
        @Override public void getCanLiveStateSuccess(Boolean b) { result = b; }
        @Override public void getLiveDetailFailed(String msg) { error = msg; }
        @Override public void getLiveDetailSuccess(LiveDetailResponse bean) { detail = bean; }
        @Override public void updateUserWantSeeFailed(String msg) { error = msg; }
        @Override public void updateUserWantSeeSuccess(Boolean b) { result = b; }
    }


    static void logIn() {
        BackendLoginTest.RecordingLoginView login = new BackendLoginTest.RecordingLoginView();
        LoginPresenterImpl presenter = new LoginPresenterImpl(login);
        presenter.sendSmsCode("13800138000", "", "86");
        waitFor(() -> login.smsSent != null);
        presenter.login("13800138000", "246810", "86");
        waitFor(() -> login.loggedIn != null || login.error != null);
    }

    private static void live(int id, int state, long start) {
        JsonObject live = new JsonObject();
        live.addProperty("id", id);
        live.addProperty("exhibitionId", "e1");
        live.addProperty("liveName", "live " + id);
        live.addProperty("liveState", state);
        live.addProperty("liveParty", 1);
        live.addProperty("liveStartDate", start);
        live.addProperty("pullUrl", "rtmp://127.0.0.1/live/" + id);
        live.addProperty("playBackUrl", "http://127.0.0.1/replay/" + id + ".mp4");
        BackendServer.records().insert("lives", live);
    }

    @Before
    public void setUp() {
        BackendServer.start();
        logIn();
        live(1, 2, 3000L);
        live(2, 1, 2000L);
        live(3, 3, 1000L);
        JsonObject product = new JsonObject();
        product.addProperty("liveId", "1");
        product.addProperty("id", "p1");
        product.addProperty("pdtName", "Lathe");
        BackendServer.records().insert("liveProducts", product);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void listsByStateAndWantToSeeCountsUp() {
        ListScreen screen = new ListScreen();
        TCVideolistPresenter lists = new TCVideolistPresenter(screen);
        lists.getLiveQueryList(1, 0, 0, 1, new HashSet<>(), 1);
        waitFor(() -> screen.rows != null || screen.error != null);
        assertEquals(2, screen.rows.size());
        screen.rows = null;
        lists.getLiveQueryList(1, 0, 0, 1, new HashSet<>(), 2);
        waitFor(() -> screen.rows != null || screen.error != null);
        assertEquals(1, screen.rows.size());

        lists.wantLive("2", "");
        waitFor(() -> screen.result != null || screen.error != null);
        assertEquals(Boolean.TRUE, screen.result);
        DetailScreen transition = new DetailScreen();
        new TCLiveTransitionPresenter(transition).getLiveDetail(2);
        waitFor(() -> transition.detail != null || transition.error != null);
        assertEquals(1, transition.detail.getLiveWantCount());
        assertEquals(1, transition.detail.getWantLive());
    }

    @Test
    public void watchingListsTheProductsSendsTheWatchLogAndPlays() {
        WatchScreen screen = new WatchScreen();
        TCPlayOrAnchorPresenter watch = new TCPlayOrAnchorPresenter(screen);
        watch.getRecommendProductList("1", 1);
        waitFor(() -> screen.rows != null || screen.error != null);
        assertEquals(1, screen.rows.size());
        watch.watchLog("1", "", "1", "1");
        waitFor(() -> screen.result != null || screen.error != null);
        assertEquals(1, BackendServer.records().table("liveWatchLogs").size());

        List<Integer> events = new ArrayList<>();
        LivePlayer replay = new LivePlayer();
        replay.setPlayListener(events::add);
        replay.startPlay("http://127.0.0.1/replay/3.mp4", false);
        waitFor(() -> events.contains(LivePlayer.EVT_END));
        assertEquals(LivePlayer.EVT_PREPARED, (int) events.get(0));
        assertEquals(LivePlayer.EVT_PLAYING, (int) events.get(1));
    }

    @Test
    public void aVideoOpensTheVideoPlayer() {
        VideoPlayerActivity.start(RuntimeEnvironment.getApplication(), "http://127.0.0.1/video.mp4");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("video.mp4"));
    }
}
