package com.brivomex.imaster.exhibit;

import backend.BackendServer;

import com.brivomex.imaster.exhibit.account.LoginPresenterImpl;
import com.brivomex.imaster.exhibit.converter.MeetingDataConverter;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.HomePresenter;
import com.brivomex.imaster.exhibit.home.HomeView;
import com.brivomex.imaster.exhibit.home.NoticeCallback;
import com.brivomex.imaster.exhibit.home.VideoListView;
import com.brivomex.imaster.exhibit.home2.HomeDataModel;
import com.brivomex.imaster.exhibit.home2.JdQueryListPresenter;
import com.brivomex.imaster.exhibit.home2.NoticeModelImpl;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingAddRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingCollectRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingListRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingMineRequest;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingMineResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;
import com.brivomex.imaster.exhibit.news.NewsView;
import com.brivomex.imaster.exhibit.news.presenter.NewsPresenterImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 6's jobs (home tab) through the home presenters and requests against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static class HomeScreen implements HomeView, NoticeCallback {
        HomeConfigData config;
        GetExhibitionBean exhibition;
        ArrayList<IndexNoticeResponse> notices;
        List<NewsData> news;
        String error;

        @Override public void onResponseFailed(boolean unlogin, String message) { error = message; }
        @Override public void onResponseSuccess(boolean unlogin, int type, HomeConfigData response) { config = response; }
        @Override public void showGuideStatus(boolean isShow) { }
        @Override public void onPavilionMapResponseFailed(String message) { }
        @Override public void onPavilionMapResponse(ArrayList<PavilionBean> list) { }
        @Override public void getHomeLiveStateSuccess(HomeLiveStateResponse data) { }
        @Override public void onSuccessExhibition(GetExhibitionBean bean) { exhibition = bean; }
        @Override public void onFailedExhibition(String message) { error = message; }
        @Override public void getHomeLiveStateFailed(String message) { }
        @Override public void onNoticeInfoFailed(String info) { error = info; }
        @Override public void onNoticeInfoSuccess(ArrayList<IndexNoticeResponse> list) { notices = list; }
    }

    static class ListScreen implements VideoListView {
        Collection rows;
        String error;

        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { error = msg; }
        @Override public void onLoadFirstDataEmpty(boolean r) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection data) { rows = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection data) { rows = data; }
    }

    static void insert(String table, String json) {
        BackendServer.records().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Posts the request as the screens do; the answer's data, "ok" for an empty success, null on a failure. */
    static <T> Object post(Object request, Class<T> type) {
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        new BaseNewRequest<>((com.brivomex.imaster.exhibit.model.request.ExhIdRequest) request).post(new EFDataCallback<T>(type) {
            @Override public void onDataSuccess(T data) { result[0] = data == null ? "ok" : data; done[0] = true; }
            @Override public void onDevFailed(String msg) { done[0] = true; }
            @Override public void onFailed(String msg) { done[0] = true; }
        });
        waitFor(() -> done[0]);
        return result[0];
    }

    @Before
    public void setUp() {
        BackendServer.start();
        BackendLoginTest.RecordingLoginView login = new BackendLoginTest.RecordingLoginView();
        LoginPresenterImpl signIn = new LoginPresenterImpl(login);
        signIn.sendSmsCode("13800138000", "", "86");
        waitFor(() -> login.smsSent != null);
        signIn.login("13800138000", "246810", "86");
        waitFor(() -> login.loggedIn != null || login.error != null);
        insert("homeBanners", "{exhibitionId:'e1',position:'HOME',sequence:'2',title:'B',coverIcon:'http://x/b.jpg',url:'http://x/b'}");
        insert("homeBanners", "{exhibitionId:'e1',position:'HOME',sequence:'1',title:'A',coverIcon:'http://x/a.jpg',url:'http://x/a'}");
        for (int i = 1; i <= 11; i++) {
            insert("homeMenus", "{exhibitionId:'e1',kind:'IN',sequence:" + i + ",snName:'f" + i + "',type:'H5',url:'http://x/" + i + "'}");
        }
        insert("news", "{id:'n1',exhibitionId:'e1',showType:'HEADLINE',title:'old',createTime:9000000000000}");
        insert("news", "{id:'n2',exhibitionId:'e1',showType:'HEADLINE',title:'new',createTime:9000000001000}");
        insert("homeNotices", "{exhibitionId:'e1',content:'开馆',enContent:'open',createTime:'2099-09-01 08:00:00'}");
        insert("memories", "{id:7,exhibitionId:'e1',type:4901,dateStr:'2025-09-10',liveName:'回放',liveStartDate:1000}");
        insert("meetings", "{id:9501,exhibitionId:'e1',activityType:1,cnActivityType:'论坛',cnActivityTheme:'A',activityStartDate:'2099-09-10 09:30:00',activityEndDate:'2099-09-10 11:00:00'}");
        insert("meetings", "{id:9502,exhibitionId:'e1',activityType:1,cnActivityType:'论坛',cnActivityTheme:'B',activityStartDate:'2099-09-11 09:30:00',activityEndDate:'2099-09-11 11:00:00'}");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Job 2: the news list and the memories (recorded lives grouped by day). */
    @Test
    public void newsAndMemories() {
        HomeScreen screen = new HomeScreen();
        new NewsPresenterImpl(new NewsView() {
            @Override public void onNewsFailed(int type) { screen.error = "news"; }
            @Override public void onNewsLoaded(int type, List<NewsData> data) { screen.news = data; }
        }).loadNews(0, "");
        waitFor(() -> screen.news != null);
        assertEquals("n2", screen.news.get(0).getId());
        assertEquals("n1", screen.news.get(1).getId());
        ListScreen memories = new ListScreen();
        new JdQueryListPresenter(memories).loadPage(1, 4901);
        waitFor(() -> memories.rows != null);
        assertEquals(1, memories.rows.size());
    }

    /** Job 3: meetings by type and day, collecting one, joining one and "my meetings". */
    @Test
    public void meetingsCollectAndMine() {
        MeetingResponse list = (MeetingResponse) post(new MeetingListRequest(), MeetingResponse.class);
        assertEquals(0, meeting(list, 9502).getCollectionState());
        assertTrue(meeting(list, 9502).getActivityStartDate().startsWith("2099-09-11"));
        assertEquals("ok", post(MeetingCollectRequest.createReqeust(9502, 1), Object.class));
        list = (MeetingResponse) post(new MeetingListRequest(), MeetingResponse.class);
        assertEquals(1, meeting(list, 9502).getCollectionState());
        int before = ((MeetingMineResponse) post(MeetingMineRequest.createReqeust(), MeetingMineResponse.class)).getDataList().size();
        assertEquals("ok", post(MeetingAddRequest.createReqeust(9501, "1"), Object.class));
        List<MeetingResponse.DataListBean.ListDayBean.ListBean> mine =
                ((MeetingMineResponse) post(MeetingMineRequest.createReqeust(), MeetingMineResponse.class)).getDataList();
        assertEquals(before + 1, mine.size());
        assertEquals(9501, mine.get(mine.size() - 1).getId());
    }

    private static MeetingResponse.DataListBean.ListDayBean.ListBean meeting(MeetingResponse list, int id) {
        for (MeetingResponse.DataListBean.ListDayBean.ListBean m : MeetingDataConverter.flatten(list)) {
            if (m.getId() == id) return m;
        }
        throw new AssertionError("no meeting " + id);
    }

    /** Job 4: an empty answer reaches the empty state; loading again after new records shows them. */
    @Test
    public void emptyThenRefresh() {
        ListScreen screen = new ListScreen();
        JdQueryListPresenter presenter = new JdQueryListPresenter(screen);
        presenter.loadPage(1, 7001);
        waitFor(() -> screen.rows != null);
        assertTrue(screen.rows.isEmpty());
        insert("memories", "{id:8,exhibitionId:'e1',type:7001,dateStr:'2025-09-12',liveName:'论坛',liveStartDate:2000}");
        screen.rows = null;
        presenter.loadPage(1, 7001);
        waitFor(() -> screen.rows != null);
        assertEquals(1, screen.rows.size());
    }
}
