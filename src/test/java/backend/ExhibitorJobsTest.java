package backend;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorDetailPresenter;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorListPresenter;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorListPresenterImpl;
import com.brivomex.imaster.exhibit.follow.ExhibitorDetailView;
import com.brivomex.imaster.exhibit.h.FilterLabelView;
import com.brivomex.imaster.exhibit.label.FilterLabelRepositoryImpl;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.FilterLabelResponse;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;
import com.brivomex.imaster.exhibit.mvp.AudienceDetailView;
import com.brivomex.imaster.exhibit.mvp.audience.AudienceDetailPresenterImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 7's jobs through their presenters against the back-end stand-in (records added by the test). */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorJobsTest {

    /** The list screens' view: what would be shown. */
    static class ListScreen implements ExhibitorListView {
        Collection rows;
        String error;
        int count = -1;
        Boolean added;

        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { error = msg; }
        @Override public void onLoadFirstDataEmpty(boolean r) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection data) { rows = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection data) { rows = data; }
        @Override public void showGuideStatus(boolean isShow) { }
        @Override public void onExhibitorCount(int c) { count = c; }
        @Override public void onCallbackAddCollection(boolean ok, String id, String msg) { added = ok; }
        @Override public void onCallbackCancleCollection(boolean ok, String id, String msg) { added = !ok; }

        void reset() { rows = null; error = null; count = -1; }
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        for (String seeded : new String[]{"exhibitors", "pavilions", "visitors"}) r.table(seeded).clear();
        r.insert("exhibitors", json("{id:'t1',exhibitionId:'e9',name:'Zeta 机床',enName:'Zeta Tools',pageView:5,"
                + "navigatePlanId:'hallA',tagIds:['a1','a11'],details:[{keyword:'addr',showValue:{title:'地址',content:'上海'}}]}"));
        r.insert("exhibitors", json("{id:'t2',exhibitionId:'e9',name:'Alpha 机床',enName:'Alpha Tools',pageView:9,"
                + "navigatePlanId:'hallB',tagIds:['a2']}"));
        r.insert("exhibitors", json("{id:'t3',exhibitionId:'e9',name:'Beta 电子',enName:'Beta Electronics',pageView:1,"
                + "navigatePlanId:'hallA',tagIds:['a2']}"));
        r.insert("labelQuestions", json("{id:'q1',showType:'ACTOR_LIST',aliasName:'行业',answerList:["
                + "{id:'a1',aliasName:'机械',subAnswerList:[{id:'a11',aliasName:'机床'}]},{id:'a2',aliasName:'电子'}]}"));
        r.insert("visitors", json("{id:'v1',personRes:{userAccountId:'u1001'},details:[{keyword:'company',showValue:{title:'公司',content:'ACME'}}]}"));
    }

    @After
    public void stop() {
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    private static List<String> names(Collection rows) {
        List<String> names = new ArrayList<>();
        for (Object o : rows) names.add(((ExhibitorListData) o).getAtrName());
        return names;
    }

    /** Job 2: the exhibitors of one hall. */
    @Test
    public void exhibitorsOfAHall() {
        ListScreen screen = new ListScreen();
        ExhibitorListPresenterImpl presenter = new ExhibitorListPresenterImpl(screen);
        presenter.loadExhibitors("hallA", 1, new ArrayList<>());
        waitFor(() -> screen.rows != null || screen.error != null);
        assertEquals(2, screen.count);
        assertTrue(names(screen.rows).containsAll(java.util.Arrays.asList("Zeta 机床", "Beta 电子")));
    }

    /** Job 3: detail, then follow and unfollow; the list shows the change. */
    @Test
    public void detailFollowAndUnfollow() {
        SharePreferHelper.putToken(BackendServer.records().openSession("u1001"));
        final ExhibitorDetailResponse[] shown = new ExhibitorDetailResponse[1];
        final Boolean[] followed = new Boolean[1];
        final String[] collectionId = new String[1];
        ExhibitorDetailPresenter presenter = new ExhibitorDetailPresenter(new ExhibitorDetailView() {
            @Override public void getExhibitorDetailSuccess(ExhibitorDetailResponse d) { shown[0] = d; }
            @Override public void getExhibitorDetailFailed(String msg) { }
            @Override public void onCallbackAddCollection(boolean ok, String id, String msg) { followed[0] = ok; collectionId[0] = id; }
            @Override public void onCallbackCancleCollection(boolean ok, String id, String msg) { followed[0] = !ok; }
        });
        presenter.loadExhibitorDetail("t1");
        waitFor(() -> shown[0] != null);
        assertFalse(shown[0].isCollected());
        assertEquals("上海", shown[0].getDetails().get(0).getShowValue().getContent());

        presenter.toggleCollect(null, "t1", false);
        waitFor(() -> followed[0] != null);
        assertTrue(followed[0]);

        ListScreen screen = new ListScreen();
        new ExhibitorListPresenter(screen).searchByKeyword(1, "Zeta", "");
        waitFor(() -> screen.rows != null);
        assertTrue(((ExhibitorListData) screen.rows.iterator().next()).getCollected());

        followed[0] = null;
        presenter.toggleCollect(collectionId[0], "t1", true);
        waitFor(() -> followed[0] != null);
        assertFalse(followed[0]);
        assertTrue(BackendServer.records().table("collections").isEmpty());
    }
}
