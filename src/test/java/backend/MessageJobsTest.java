package backend;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.image.decode.UnreadMessageCounter;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.TranslateRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.model.response.NoticeListResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.model.response.TranslateResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponseView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeDetailPresenterImpl;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeListPresenterImpl;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeListResponsePresenterImpl;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeTodoListPresenterImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** Issue 9's jobs through their presenters against the back-end stand-in (records added by the test). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        for (String seeded : new String[]{"notices", "circles"}) r.table(seeded).clear();
        r.insert("invites", json("{id:'i5',personJoinId:'u1002',exhibitionId:'e1',verifyState:'0',actor:'李明'}"));
        r.insert("invites", json("{id:'i6',personJoinId:'u1002',exhibitionId:'e1',verifyState:'0',actor:'李明'}"));
        r.insert("notices", json("{id:'n1',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'开幕通知',"
                + "content:'9:00开幕',createTime:1788900000000,seen:'false'}"));
        r.insert("notices", json("{id:'n2',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'交通指引',"
                + "content:'地铁2号线',createTime:1788800000000,seen:'true'}"));
        r.insert("notices", json("{id:'n3',userId:'u1001',exhibitionId:'e1',noticeType:'INVITE',title:'邀约通知',"
                + "content:'王芳邀请您洽谈',createTime:1788950000000,seen:'false',businessId:'i5',"
                + "inviteTime:'2026-09-01 10:00',verifyState:'PENDING'}"));
        r.insert("notices", json("{id:'n4',userId:'u1001',exhibitionId:'e1',noticeType:'INVITE',title:'邀约通知',"
                + "content:'王芳邀请您参观',createTime:1788940000000,seen:'false',businessId:'i6',"
                + "inviteTime:'2026-09-01 10:00',verifyState:'PENDING'}"));
        r.insert("circles", json("{commercialDistrictId:'cd1',exhibitionId:'e1',content:'欢迎参观我们的展位',"
                + "commercialName:'华东机械有限公司',operateSubjectId:'x1',sortTime:2,likes:['v2'],"
                + "data:[{commentId:'c1',commentSubjectId:'v2',commentName:'王芳',commentContent:'几号馆？'}]}"));
        r.insert("circles", json("{commercialDistrictId:'cd2',exhibitionId:'e1',content:'新品首发',sortTime:1,"
                + "imgUrl:'http://img.venueimages.example/a.jpg,http://img.venueimages.example/b.jpg',likes:[],data:[]}"));
        r.insert("translations", json("{src:'欢迎参观我们的展位',from:'zh',to:'en',dst:'Welcome to visit our booth'}"));
        r.insert("translations", json("{src:'欢迎参观我们的展位',from:'zh',to:'zh',dst:'欢迎参观我们的展位'}"));
        SharePreferHelper.putToken(r.openSession("u1001"));
    }

    @After
    public void stop() {
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    static class Notices {
        List<NoticeListData> types;
        NoticeListResponse list;
        NoticeDetailResponse detail;
        List<NoticeTodoDetailResponse> todos;
        Boolean handled;
        String error;

        NoticeListView typeView() {
            return new NoticeListView() {
                @Override public void onLoadListDataFailed(boolean refresh, String e) { error = e; }
                @Override public void onLoadListDataSuccess(boolean refresh, List<NoticeListData> response) { if (!refresh) types = response; }
            };
        }

        NoticeListResponseView listView() {
            return new NoticeListResponseView() {
                @Override public void onLoadListDataFailed(boolean refresh, String e) { error = e; }
                @Override public void onLoadListDataSuccess(boolean refresh, NoticeListResponse response) { list = response; }
            };
        }

        NoticeDetailView detailView() {
            return new NoticeDetailView() {
                @Override public void onLoadNoticeFailed(String e) { error = e; }
                @Override public void showNoticeDetail(NoticeDetailResponse response) { detail = response; }
                @Override public void showHandleSuccess() { handled = true; }
                @Override public void showHandleError(String e) { handled = false; error = e; }
            };
        }

        NoticeTodoListView todoView() {
            return new NoticeTodoListView() {
                @Override public void onLoadNoticeSuccess(List<NoticeTodoDetailResponse> response) { todos = response; }
                @Override public void onLoadNoticeFailed(String e) { error = e; }
            };
        }
    }

    /** Job 1: notices by type, unread count on the tab, a type's list marks it read, a notice's detail. */
    @Test
    public void noticesByTypeAndUnreadCount() {
        Notices v = new Notices();
        new NoticeListPresenterImpl(v.typeView()).loadListData(1, false);
        waitFor(() -> v.types != null);
        assertEquals(2, v.types.size());
        new MainActivity.NotifyView(RuntimeEnvironment.getApplication()).onLoadListDataSuccess(false, v.types);
        assertEquals(2, UnreadMessageCounter.getUnreadCount());

        new NoticeListResponsePresenterImpl(v.listView()).loadNoticeList("SPONSOR");
        waitFor(() -> v.list != null);
        assertEquals(2, v.list.getPageList().size());

        v.types = null;
        new NoticeListPresenterImpl(v.typeView()).loadListData(1, false);
        waitFor(() -> v.types != null);
        new MainActivity.NotifyView(RuntimeEnvironment.getApplication()).onLoadListDataSuccess(false, v.types);
        assertEquals(1, UnreadMessageCounter.getUnreadCount());

        new NoticeDetailPresenterImpl(v.detailView()).loadNoticeDetail("n3");
        waitFor(() -> v.detail != null);
        assertEquals("i5", v.detail.getBusinessId());
    }

    /** Job 2: the to-do list, then accept one invitation and decline the other: the sender's invitations change. */
    @Test
    public void todosAndAnswerInvitations() {
        Notices v = new Notices();
        new NoticeTodoListPresenterImpl(v.todoView()).loadTodoList("INVITE");
        waitFor(() -> v.todos != null);
        assertEquals(1, v.todos.size());
        assertEquals(2, v.todos.get(0).getList().size());

        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i5", true);
        waitFor(() -> v.handled != null);
        assertEquals(true, v.handled);
        v.handled = null;
        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i6", false);
        waitFor(() -> v.handled != null);
        assertEquals("1", Records.text(BackendServer.records().find("invites", "id", "i5"), "verifyState"));
        assertEquals("2", Records.text(BackendServer.records().find("invites", "id", "i6"), "verifyState"));

        v.handled = null;
        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i5", false);
        waitFor(() -> v.handled != null);
        assertEquals(false, v.handled);
    }

    /** Job 3: the feed, like, comment (an empty one refused), translate. */
    @Test
    public void circleFeedLikeCommentTranslate() {
        final Object[] got = new Object[3];
        Records r = BackendServer.records();
        com.brivomex.imaster.exhibit.n.d.c.CommentPresenterImpl presenter =
                new com.brivomex.imaster.exhibit.n.d.c.CommentPresenterImpl(new CircleScreen(got), null);
        presenter.loadData(1, false);
        waitFor(() -> got[0] != null);
        assertEquals(2, ((java.util.Collection) got[0]).size());

        presenter.praise("cd1", 0, null);
        waitFor(() -> got[1] != null);
        assertEquals(2, r.find("circles", "commercialDistrictId", "cd1").getAsJsonArray("likes").size());

        got[2] = null;
        presenter.addComment("cd1", null, "", 0);
        waitFor(() -> got[2] != null);
        assertEquals("评论内容不能为空", got[2]);
        got[2] = null;
        ExhibitorCircleComment replyTo = new ExhibitorCircleComment();
        replyTo.setCommentSubjectId("v2");
        presenter.addComment("cd1", replyTo, "1号馆", 0);
        waitFor(() -> got[2] != null);
        assertEquals("ok", got[2]);
        assertEquals("王芳", Records.text(r.find("circles", "commercialDistrictId", "cd1").getAsJsonArray("data")
                .get(0).getAsJsonObject(), "receiveCommentName"));

        final String[] translated = new String[1];
        new BaseNewRequest(TranslateRequest.create("欢迎参观我们的展位")).get(new EFCallback(Object.class) {
            @Override public void onNetSuccess(String body) {
                translated[0] = new Gson().fromJson(body, TranslateResponse.class).getTransContent();
            }
            @Override public void onSuccess(Object o) { }
            @Override public void onFailed(String msg) { }
        });
        waitFor(() -> translated[0] != null);
        assertEquals(true, translated[0].length() > 0);
    }

    static class CircleScreen implements com.brivomex.imaster.exhibit.n.d.CommentView {
        final Object[] got;
        CircleScreen(Object[] got) { this.got = got; }
        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { got[0] = msg; }
        @Override public void onLoadFirstDataEmpty(boolean r) { got[0] = new java.util.ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, java.util.Collection data) { got[0] = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, java.util.Collection data) { got[0] = data; }
        @Override public void onAddCommentFailed(String msg) { got[2] = msg; }
        @Override public void onAddCommentSuccess(ExhibitorCircleComment c, String content, int position) { got[2] = "ok"; }
        @Override public void onFollowedFailed() { got[1] = false; }
        @Override public void onFollowedSuccess(int position, com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter.BaseTextViewHolder h) { got[1] = true; }
        @Override public void showEditBox(android.view.View a, int p, String id, com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView v) { }
    }
}
