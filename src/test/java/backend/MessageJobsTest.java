/*
 * Seeds the back end with two pending invitations, four notices, two circle posts and two
 * translations, then stores a session token for u1001. The test calls the notice presenters
 * directly rather than opening screens. Each presenter gets a view from one Notices holder, and
 * that view's callbacks write into the holder's fields. waitFor polls until the awaited field
 * turns non-null. After each test the token is cleared and the server is stopped.
 */
package backend;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.model.response.NoticeListResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponseView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListView;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeDetailPresenterImpl;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeTodoListPresenterImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The message jobs through their presenters against the back-end stand-in (records added by the test). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        // Emptying both tables first leaves only the rows inserted below, so the later counts of
        // to-do groups and items rest on these rows alone.
        for (String seeded : new String[]{"notices", "circles"}) r.table(seeded).clear();
        // Both invitations start in verifyState '0'; the test accepts i5 and declines i6, then
        // expects '1' and '2'.
        r.insert("invites", json("{id:'i5',personJoinId:'u1002',exhibitionId:'e1',verifyState:'0',actor:'李明'}"));
        r.insert("invites", json("{id:'i6',personJoinId:'u1002',exhibitionId:'e1',verifyState:'0',actor:'李明'}"));
        r.insert("notices", json("{id:'n1',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'开幕通知',"
                + "content:'9:00开幕',createTime:1788900000000,seen:'false'}"));
        r.insert("notices", json("{id:'n2',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'交通指引',"
                + "content:'地铁2号线',createTime:1788800000000,seen:'true'}"));
        // businessId ties this INVITE notice to invitation i5, and the next notice ties to i6; the
        // two make the single to-do group of two items.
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
        // Every seeded notice has userId u1001, so the session is opened for that user.
        SharePreferHelper.putToken(r.openSession("u1001"));
    }

    @After
    public void stop() {
        // Clearing the token keeps the next test from starting with this user's session.
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    /**
     * Holds whatever the views last reported; every field stays null until its callback fires,
     * which is what the waitFor conditions test.
     */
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
                // Only non-refresh loads are kept, so a refresh result never overwrites the first
                // page's types.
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
                // handled is a Boolean so that null can mean no answer yet; true is success and
                // false is an error.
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

    /** The to-do groups; accepting and declining move the sender's invitation; an answered one is refused. */
    @Test
    public void todosAndAnswerInvitations() {
        Notices v = new Notices();
        // Of the four notices only n3 and n4 are INVITE, and they come back as one group holding
        // both.
        new NoticeTodoListPresenterImpl(v.todoView()).loadTodoList("INVITE");
        waitFor(() -> v.todos != null);
        assertEquals(1, v.todos.size());
        assertEquals(2, v.todos.get(0).getList().size());

        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i5", true);
        waitFor(() -> v.handled != null);
        assertEquals(true, v.handled);
        // Resetting to null makes the next waitFor wait for this call's answer instead of passing
        // on the earlier true.
        v.handled = null;
        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i6", false);
        waitFor(() -> v.handled != null);
        // Accepting moved i5 from '0' to '1' and declining moved i6 to '2'.
        assertEquals("1", Records.text(BackendServer.records().find("invites", "id", "i5"), "verifyState"));
        assertEquals("2", Records.text(BackendServer.records().find("invites", "id", "i6"), "verifyState"));

        v.handled = null;
        // i5 is no longer in state '0', so answering it again reports an error and handled becomes
        // false.
        new NoticeDetailPresenterImpl(v.detailView()).handleInvite("i5", false);
        waitFor(() -> v.handled != null);
        assertEquals(false, v.handled);
    }
}
