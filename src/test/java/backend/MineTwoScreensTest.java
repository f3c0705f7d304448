/*
 * Robolectric tests that drive the app from sign-in through its mine functions against a back end
 * started fresh for each test. Each test seeds back-end tables with insert, follows each screen
 * the app starts through AppTestSupport.next, and reads lists with rows, which waits up to ten
 * seconds for an exact row count. Taps that open screens go through open, which first idles the
 * main looper for one second, because the app ignores a second tap within its click interval. The
 * invitation tests use signOut between two signIn calls to play the sender and the receiver in
 * turn.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.model.FuncEntity;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.mine.businesshall.view.BusinessHallActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter.BusinessCircleDetailAdapter;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleDetailData;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.rows;
import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine jobs from the app's start: collections, footprints, invitations, schedule, business hall and circle. */
@RunWith(RobolectricTestRunner.class)
public class MineTwoScreensTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Signs in and opens the mine tab (the bottom bar's last tab). */
    private static MainActivity mineTab(String mobile, String code) {
        MainActivity main = AppTestSupport.signIn(mobile, code);
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        // The mine tab is the bottom bar's last child, so the index is the child count minus one.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The collection entry appears only once the mine page is built, so its presence marks the
        // tab as ready.
        waitFor(() -> main.findViewById(R.id.mine_collection) != null);
        return main;
    }

    /** Lays the list out and clicks the row at {@code position}, as a tap does. */
    private static void clickRow(Activity screen, int listId, int position) {
        // item waits until the adapter holds the position, then scrolls and lays the list out at
        // 1080 by 1920 so the row has a view; unlike clickItem it adds no pause first.
        AppTestSupport.item(screen.findViewById(listId), position).performClick();
    }

    /** Clicks the screen's tab bar (EFTab) at {@code position}. */
    private static void tab(Activity screen, int tabId, int position) {
        ViewGroup tabs = screen.findViewById(tabId);
        // Tabs are the bar's children in order, so position 0 is the first tab.
        tabs.getChildAt(position).performClick();
    }

    /** My collected exhibitors and exhibits; unfollowing one on its page takes it off the list. */
    @Test
    public void collectionsListedAndOneRemoved() {
        // x5 is added here; x1 is only referenced, so the two ACTOR collections below give two
        // exhibitor rows with x5 second, and the PRODUCT collection gives one exhibit row.
        insert("exhibitors", "{id:'x5',actorId:'x5',exhibitionId:'e1',atrName:'东方仪器',name:'东方仪器'}");
        insert("products", "{id:'pd1',productId:'pd1',exhibitionId:'e1',productName:'数控车床',iconUrl:'',scope:0,exhibitorId:'x1',enabled:true}");
        insert("collections", "{collectorSubjectId:'u1001',collectionSubjectType:'ACTOR',collectionSubjectId:'x1'}");
        insert("collections", "{collectorSubjectId:'u1001',collectionSubjectType:'ACTOR',collectionSubjectId:'x5'}");
        insert("collections", "{collectorSubjectId:'u1001',collectionSubjectType:'PRODUCT',collectionSubjectId:'pd1'}");
        MainActivity main = mineTab("13800138000", "246810");
        main.findViewById(R.id.mine_collection).performClick();
        Activity screen = AppTestSupport.next(main);
        List<?> exhibitors = rows(screen, R.id.rv_mine_collection_exhibitor, 2);
        assertEquals("东方仪器", ((ExhibitorListData) exhibitors.get(1)).getAtrName());

        // Tab 1 switches the collection screen to its exhibit list.
        tab(screen, R.id.tab_collection, 1);
        List<?> exhibits = rows(screen, R.id.rv_mine_collection_exhibit, 1);
        assertEquals("数控车床", ((HomeRecommendExhibit) exhibits.get(0)).getProductName());

        tab(screen, R.id.tab_collection, 0);
        // Row 1 is x5, the exhibitor whose collection is removed below.
        clickRow(screen, R.id.rv_mine_collection_exhibitor, 1);
        Activity detail = AppTestSupport.next(screen);
        String collected = detail.getString(R.string.icon_mine_collection);
        // Waits until the heart shows the collected glyph, so the detail has loaded its collected
        // state before the tap toggles it off.
        waitFor(() -> collected.equals(((TextView) detail.findViewById(R.id.iv_exhibitor_item_collection)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.ll_exhibitor_item_collection).performClick();
        // The back end must lose the x5 collection before the list beneath is checked.
        waitFor(() -> BackendServer.records().where("collections", "collectionSubjectId", "x5").isEmpty());
        // The collection screen is not reopened; its list has to drop to one row, leaving x1.
        List<?> left = rows(screen, R.id.rv_mine_collection_exhibitor, 1);
        assertEquals("x1", ((ExhibitorListData) left.get(0)).getId());
    }

    /** The exhibitors and exhibits I viewed, newest first. */
    @Test
    public void footprintsNewestFirst() {
        // viewTime orders the footprints: exhibitors 3000 before 1000 and exhibits 4000 (铣床)
        // before 2000, so the newest of each type comes first.
        insert("footprints", "{personJoinId:'u1001',showType:'ACTOR',viewTime:1000,actorId:'x1',atrName:'早看的展商'}");
        insert("footprints", "{personJoinId:'u1001',showType:'ACTOR',viewTime:3000,actorId:'x2',atrName:'新看的展商'}");
        insert("footprints", "{personJoinId:'u1001',showType:'PRODUCT',viewTime:2000,productId:'pd1',productName:'车床',iconUrl:'',scope:0}");
        insert("footprints", "{personJoinId:'u1001',showType:'PRODUCT',viewTime:4000,productId:'pd2',productName:'铣床',iconUrl:'',scope:0}");
        MainActivity main = mineTab("13800138000", "246810");
        main.findViewById(R.id.tv_mine_footprint).performClick();
        Activity screen = AppTestSupport.next(main);
        List<?> exhibitors = rows(screen, R.id.rv_mine_foot_exhibitor, 2);
        assertEquals("新看的展商", ((ExhibitorListData) exhibitors.get(0)).getAtrName());
        assertEquals("早看的展商", ((ExhibitorListData) exhibitors.get(1)).getAtrName());
        // The footprint screen uses the same tab bar and exhibit list ids as the collection
        // screen.
        tab(screen, R.id.tab_collection, 1);
        List<?> exhibits = rows(screen, R.id.rv_mine_collection_exhibit, 2);
        assertEquals("铣床", ((HomeRecommendExhibit) exhibits.get(0)).getProductName());
    }

    /** Viewing an exhibit and, from it, its exhibitor leaves a footprint of each. */
    @Test
    public void viewedDetailsLeaveFootprints() {
        // Only enName is checked on the detail screens; the footprint row is expected to carry the
        // Chinese name as atrName.
        insert("exhibitors", "{id:'x7',exhibitionId:'e1',name:'南方泵业',enName:'South Pumps'}");
        insert("products", "{id:'pd7',exhibitionId:'e1',exhibitorId:'x7',productName:'离心泵',iconUrl:'',scope:0}");
        MainActivity main = mineTab("13800138000", "246810");
        ExhibitDetailActivity.start(main, "x7", "pd7");
        Activity exhibit = AppTestSupport.next(main);
        // Waiting for the exhibitor name means the exhibit detail has loaded before its exhibitor
        // row is tapped.
        waitFor(() -> "South Pumps".equals(((TextView) exhibit.findViewById(R.id.tv_exhibit_detail_exhibitor_name)).getText().toString()));
        exhibit.findViewById(R.id.ll_exhibit_detail_exhibitor).performClick();
        Activity exhibitor = AppTestSupport.next(exhibit);
        // Both detail screens must finish loading so each leaves a footprint before the list is
        // opened.
        waitFor(() -> "South Pumps".equals(((TextView) exhibitor.findViewById(R.id.tv_exhibitor_name)).getText().toString()));

        // main is still on the mine page from mineTab, so its footprint entry can be tapped
        // directly.
        main.findViewById(R.id.tv_mine_footprint).performClick();
        Activity screen = AppTestSupport.next(main);
        List<?> exhibitors = rows(screen, R.id.rv_mine_foot_exhibitor, 1);
        assertEquals("x7", ((ExhibitorListData) exhibitors.get(0)).getActorId());
        assertEquals("南方泵业", ((ExhibitorListData) exhibitors.get(0)).getAtrName());
        tab(screen, R.id.tab_collection, 1);
        List<?> exhibits = rows(screen, R.id.rv_mine_collection_exhibit, 1);
        assertEquals("离心泵", ((HomeRecommendExhibit) exhibits.get(0)).getProductName());
    }

    /** Opens a mine function entry (the back end's "INTERNAL" class entries) as a tap on it does. */
    private static Activity function(MainActivity main, String inClass) {
        // A TYPE_CLASS entry with an inClass name goes through the same routing as a tapped mine
        // function; the started screen is returned.
        FuncEntity entity = new FuncEntity();
        entity.setUrlType(FuncEntity.TYPE_CLASS);
        entity.setInClass(inClass);
        IntentUtils.intentToParseFunc(main, entity);
        return AppTestSupport.next(main);
    }

    /** Signs out as the settings screen does, so that the next sign-in starts from the login screen. */
    private static void signOut() {
        // All three calls run so that openLogin's splash leads to the login screen again and
        // signIn can take another account.
        SharePreferHelper.loginOut();
        LocalHelper.loginOut();
        UserHelper.getInstance().release();
    }

    /**
     * An exhibitor invites a visitor (u1001, the visitor v1) from the visitor's detail: the invite notice's OK
     * opens the invitation, whose chat button opens the chat with the visitor; both see it unconfirmed; u1001 confirms it; both lists move it.
     */
    @Test
    public void invitationSentReceivedAndConfirmed() {
        // u3001 is the exhibitor-side sender, registered for e1 as an exhibitor of x1 with audit
        // APPROVE and every completion flag true.
        insert("users", "{id:'u3001',mobile:'13600136000',countryCode:'86',smsCode:'445566',name:'周强',corporateName:'华东机械有限公司',"
                + "imAccount:{easemobAccount:'im_u3001',easemobPassword:'im-pass'}}");
        insert("exhibitionUserRegisters", "{userAccountId:'u3001',exhibitionId:'e1',projectId:'p1',subjectType:'EXHIBITOR',subjectId:'x1',"
                + "languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{completeExhibitionRegistration:true,"
                + "completeExhibitorRegister:true,completePaid:true}}");
        // Visitor v1 belongs to account u1001 and carries the IM name checked on the chat intent
        // below.
        insert("visitors", "{id:'v1',exhibitionId:'e1',personRes:{id:'v1',psjName:'李明',psjComName:'华东机械有限公司',userAccountId:'u1001',imUserName:'im_u1001'}}");
        MainActivity main = AppTestSupport.signIn("13600136000", "445566");
        IntentUtils.intentToVisitorDetail(main, "v1");
        Activity detail = AppTestSupport.next(main);
        // A non-empty name shows the detail has loaded before its invite button is tapped.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_visitor_name)).getText().length() > 0);
        // For this exhibitor account the invite button opens a notice screen whose OK leads to the
        // invitation editor.
        Activity notice = open(detail, R.id.tv_bottom_invite);
        notice.findViewById(R.id.tv_translucent_ok).performClick();
        Activity edit = AppTestSupport.next(notice);
        // Idles past the click interval so the chat button's tap is not ignored.
        AppTestSupport.pause();
        edit.findViewById(R.id.ll_invitation_send_message).performClick(); // the chat with the invitee
        // The chat screen receives the invitee's IM user name as the userId extra.
        assertEquals("im_u1001", AppTestSupport.startedBy(edit).getStringExtra("userId"));
        // The toolbar icon sends the invitation; the wait below needs the sender's invite record
        // to exist.
        edit.findViewById(ViewIdRes.base_tv_toolbar_icon).performClick();
        waitFor(() -> !BackendServer.records().where("invites", "personJoinId", "u3001").isEmpty());

        Activity manage = function(main, "invitatManage");
        Activity sent = open(manage, R.id.ll_unconfirmed);
        // The sender's unconfirmed list names the invitee by the visitor's psjName.
        assertEquals("李明", ((InviteListData) rows(sent, R.id.rv_unconfirmed, 1).get(0)).getActor());

        signOut();
        MainActivity other = AppTestSupport.signIn("13800138000", "246810");
        Activity theirs = function(other, "invitatManage");
        // The receiver sees the same invitation among received unconfirmed ones, named by the
        // sender's user name.
        Activity received = open(theirs, R.id.ll_receive_unconfirmed);
        assertEquals("周强", ((InviteListData) rows(received, R.id.rv_unconfirmed, 1).get(0)).getActor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Taps the confirm view inside row 0, not the row itself.
        clickChild(received, R.id.rv_unconfirmed, 0, R.id.tv_invite_confirmed);
        // Waiting for zero rows shows the confirmed invitation has left the unconfirmed list.
        rows(received, R.id.rv_unconfirmed, 0);
        // Confirming on the receiver's side must also set the sender's record (personJoinId u3001)
        // to verifyState "1".
        assertEquals("1", Records.text(BackendServer.records().where("invites", "personJoinId", "u3001").get(0), "verifyState"));
        // theirs is still the invitation manage screen, so the confirmed list opens from the same
        // screen.
        Activity confirmed = open(theirs, R.id.ll_receive_confirmed);
        assertEquals("周强", ((InviteListData) rows(confirmed, R.id.rv_confirmed, 1).get(0)).getActor());
    }

    /**
     * A visitor (u1001) invites an exhibitor from its detail, picking the receptionist from the exhibitor's
     * staff; the invitation goes to that staff member, who sees it among the received ones.
     */
    @Test
    public void invitationWithAPickedReceptionist() {
        // Exhibitor t7 with one staff member u3101, registered for e1 as an exhibitor of t7; the
        // picker below lists that staff member.
        insert("exhibitors", "{id:'t7',exhibitionId:'e1',name:'Zeta 机床',enName:'Zeta Tools'}");
        insert("users", "{id:'u3101',mobile:'13600136001',countryCode:'86',smsCode:'778899',name:'赵敏',post:'销售'}");
        insert("exhibitionUserRegisters", "{id:'r3101',userAccountId:'u3101',exhibitionId:'e1',projectId:'p1',subjectType:'EXHIBITOR',"
                + "subjectId:'t7',exhibitorId:'t7',languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{"
                + "completeExhibitionRegistration:true,completeExhibitorRegister:true,completePaid:true}}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        IntentUtils.intentToExhibitorDetailById(main, "t7");
        Activity detail = AppTestSupport.next(main);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_exhibitor_name)).getText().length() > 0);
        // For the visitor account the invite button opens the editor directly, with no notice
        // screen in between.
        Activity edit = open(detail, R.id.tv_bottom_invite);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picking the receptionist starts the staff list; its intent is captured so the list can
        // be built here and its result handed back.
        edit.findViewById(R.id.arll_invite_edit_peple).performClick();
        Intent pick = AppTestSupport.startedBy(edit);
        // Built from the captured intent, so the staff list gets the editor's extras.
        Activity staff = Robolectric.buildActivity(EmployeeListActivity.class, pick).setup().get();
        rows(staff, R.id.rv_employee_list, 1);
        // clickItem pauses, lays the list out and taps row 0; choosing a staff member finishes the
        // list with a result.
        AppTestSupport.clickItem(staff.findViewById(R.id.rv_employee_list), 0);
        assertTrue(staff.isFinishing());
        // Delivers the staff list's result code and data to the editor, as Android would when the
        // list finishes.
        shadowOf(edit).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        assertEquals("赵敏", ((TextView) edit.findViewById(R.id.tv_invitation_edit_people)).getText().toString());
        edit.findViewById(R.id.tv_invitation_edit_time).performClick(); // the date picker's confirm takes its shown day
        // The picker dialog's confirm is reached by child position inside its content view: the
        // third child of the innermost nested group.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        // The editor shows the day the picker confirmed; it is the expected date.
        String day = ((TextView) edit.findViewById(R.id.tv_invitation_edit_time)).getText().toString();
        edit.findViewById(ViewIdRes.base_tv_toolbar_icon).performClick();
        waitFor(() -> !BackendServer.records().where("invites", "personJoinId", "u3101").isEmpty());
        // The record is filed under the picked staff member u3101, and its inviteTime formats as
        // the chosen day at 00:00, so only the date is sent.
        assertEquals(day + " 00:00", DateUtils.formatInviteDate(BackendServer.records()
                .where("invites", "personJoinId", "u3101").get(0).get("inviteTime").getAsLong()));

        signOut();
        MainActivity other = AppTestSupport.signIn("13600136001", "778899");
        Activity received = open(function(other, "invitatManage"), R.id.ll_receive_unconfirmed);
        // The staff member sees the invitation among received ones, named by the visitor's name.
        assertEquals("李明", ((InviteListData) rows(received, R.id.rv_unconfirmed, 1).get(0)).getActor());
    }

    /**
     * The invitee declines an invitation from its notice (refuse, then confirm); the notice shows it declined,
     * and the sender (u3201) finds it among the rejected ones.
     */
    @Test
    public void invitationDeclinedOnBothSides() {
        // u3201 is the sender, an approved exhibitor of x1 for e1.
        insert("users", "{id:'u3201',mobile:'13600136002',countryCode:'86',smsCode:'112233',name:'钱进'}");
        insert("exhibitionUserRegisters", "{userAccountId:'u3201',exhibitionId:'e1',projectId:'p1',subjectType:'EXHIBITOR',subjectId:'x1',"
                + "exhibitorId:'x1',languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{"
                + "completeExhibitionRegistration:true,completeExhibitorRegister:true,completePaid:true}}");
        // i31 and i32 are the two sides of one invitation, each pointing at the other through
        // pairId; both start at verifyState '0'.
        insert("invites", "{id:'i31',personJoinId:'u3201',exhibitionId:'e1',subjectType:'SEND',verifyState:'0',actor:'李明',pairId:'i32'}");
        insert("invites", "{id:'i32',personJoinId:'u1001',exhibitionId:'e1',subjectType:'RECEIVE',verifyState:'0',actor:'钱进',pairId:'i31'}");
        // The notice for u1001 points at its RECEIVE record i32 and is still pending.
        insert("notices", "{id:'n31',userId:'u1001',exhibitionId:'e1',noticeType:'INVITE',title:'钱进',content:'钱进邀请您洽谈',"
                + "businessId:'i32',verifyState:'PENDING',seen:'false',createTime:1788950000000}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        NotifyInviteDetailActivity.start(main, "n31", true); // as the message tab's invitation notice does
        Activity notice = AppTestSupport.next(main);
        // The refuse button appears only once the notice has loaded.
        waitFor(() -> notice.findViewById(R.id.tv_notice_detail_refuse) != null);
        notice.findViewById(R.id.tv_notice_detail_refuse).performClick();
        // Refusing opens a confirm dialog; its confirm view carries the id tv_notice_detail_agree.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice_detail_agree).performClick(); // the dialog's confirm
        // After declining, the notice replaces its buttons with a confirm-state text, checked for
        // the declined wording.
        waitFor(() -> notice.findViewById(R.id.message_tv_notify_detail_confirm) != null);
        assertEquals(notice.getString(R.string.notify_todo_detail_had_declined),
                ((TextView) notice.findViewById(R.id.message_tv_notify_detail_confirm)).getText().toString());

        signOut();
        MainActivity other = AppTestSupport.signIn("13600136002", "112233");
        // The decline on i32 must reach the sender's side, so the sender finds the invitation
        // among rejected ones.
        Activity rejected = open(function(other, "invitatManage"), R.id.ll_rejected);
        assertEquals("李明", ((InviteListData) rows(rejected, R.id.rv_rejected, 1).get(0)).getActor());
    }

    private static Activity open(Activity from, int viewId) {
        // Without this idle, a tap right after the previous one would be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
        from.findViewById(viewId).performClick();
        return AppTestSupport.next(from);
    }

    /** Lays the list out and clicks one of the views in the row at {@code position}. */
    private static void clickChild(Activity screen, int listId, int position, int childId) {
        RecyclerView list = screen.findViewById(listId);
        // A row already bound is clicked at once; otherwise the list scrolls, is measured and laid
        // out at 1080 by 1920 so a view holder exists.
        if (list.findViewHolderForAdapterPosition(position) != null) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
            return;
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If the position still has no holder after layout, this line throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }

    /** The invitation card, the exhibition's card page. */
    @Test
    public void invitationCard() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        Activity card = function(main, "invitationCard");
        // The card page URL ends with the current exhibition id, e1, as its query.
        assertTrue(card.getIntent().getStringExtra("url").endsWith("?exhibitionId=e1"));
    }

    /** The month calendar marks the days that have items; a day shows its own items. */
    @Test
    public void scheduleCalendarAndADay() {
        // Two confirmed invites on the 14th and 16th, each at 10:00 local time through millis.
        insert("invites", "{personJoinId:'u1001',exhibitionId:'e1',subjectType:'SEND',verifyState:'1',actor:'甲公司',actorId:'x1',inviteTime:"
                + millis("2026-09-14") + "}");
        insert("invites", "{personJoinId:'u1001',exhibitionId:'e1',subjectType:'SEND',verifyState:'1',actor:'乙公司',actorId:'x2',inviteTime:"
                + millis("2026-09-16") + "}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        Activity schedule = function(main, "mySchedule");
        // The calendar is part of the schedule list, so the list is laid out to create its
        // calendar row.
        rows(schedule, R.id.rv_schedule, 3); // with the seeded one on 2026-09-10
        RecyclerView list = schedule.findViewById(R.id.rv_schedule);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        CalendarView calendar = list.findViewById(R.id.calendarView);
        // Days with items get a background mark; the 15th has none.
        assertNotNull(day(calendar, "14").getBackground());
        assertNotNull(day(calendar, "16").getBackground());
        assertNull(day(calendar, "15").getBackground());

        // Tapping the 16th narrows the list to that day's single item.
        day(calendar, "16").performClick();
        List<?> items = rows(schedule, R.id.rv_schedule, 1);
        assertEquals("乙公司", ((ScheduleListSubData) items.get(0)).getActor());
    }

    /** The calendar's cell showing this day of the month. */
    private static TextView day(ViewGroup group, String day) {
        // Depth-first search over the view tree: returns the first TextView whose text equals day,
        // or null; a number shown twice returns the one earlier in child order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && day.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = day((ViewGroup) child, day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long millis(String day) {
        try {
            // The day is read at 10:00 in the default time zone, e.g. "2026-09-14" parses as
            // "2026-09-14 10:00"; a parse failure fails the test as an AssertionError.
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " 10:00").getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** A hall's exhibitors, with its top ones, and the "more" page. */
    @Test
    public void businessHallAndMore() {
        // Both exhibitors belong to hall plan pv1; only h1 is marked top.
        insert("exhibitors", "{id:'h1',actorId:'h1',exhibitionId:'e1',navigatePlanId:'pv1',top:'1',atrName:'置顶展商',name:'置顶展商'}");
        insert("exhibitors", "{id:'h2',actorId:'h2',exhibitionId:'e1',navigatePlanId:'pv1',atrName:'普通展商',name:'普通展商'}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // The hall screen takes the plan id and the title as extras.
        main.startActivity(new Intent(main, BusinessHallActivity.class).putExtra("navigatePlanId", "pv1").putExtra("title", "1号馆"));
        Activity hall = AppTestSupport.next(main);
        // The main exhibitor list shows both, while vr_recycler shows only the top one.
        rows(hall, R.id.exhibitor_recycler, 2);
        assertEquals("置顶展商", ((ExhibitorListData) rows(hall, R.id.vr_recycler, 1).get(0)).getAtrName());
        Activity more = open(hall, R.id.look_more);
        // The more page lists both exhibitors in its own vr_recycler.
        rows(more, R.id.vr_recycler, 2);
    }

    /** My business-circle posts, and a post's detail with its comments and likes. */
    @Test
    public void myCirclePostsAndDetail() {
        // bc1 is the older post, with one like and one comment; bc2 is newer and bare.
        insert("businessCircles", "{commercialDistrictId:'bc1',personJoinId:'u1001',exhibitionId:'e1',content:'旧帖',createTime:'2026-01-01 10:00:00',"
                + "likeTotal:1,likes:[{id:'u1002',atrLogo:'http://img.example/u1002.png'}],data:[{commentId:'c1',commentName:'王芳',commentContent:'不错'}]}");
        insert("businessCircles", "{commercialDistrictId:'bc2',personJoinId:'u1001',exhibitionId:'e1',content:'新帖',createTime:'2026-02-01 10:00:00',likeTotal:0}");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        Activity circle = function(main, "CommercialManage");
        List<?> posts = rows(circle, R.id.rv_business_circle, 2);
        // Row 1 opens the older post, so the list puts the newer post first.
        clickRow(circle, R.id.rv_business_circle, 1);
        Activity detail = AppTestSupport.next(circle);
        // The detail adapter holds one data object rather than rows, so a non-null getData marks
        // the load as done.
        waitFor(() -> {
            RecyclerView list = detail.findViewById(R.id.rv_business_detail);
            return ((BusinessCircleDetailAdapter) list.getAdapter()).getData() != null;
        });
        BusinessCircleDetailData shown = ((BusinessCircleDetailAdapter) ((RecyclerView) detail.findViewById(R.id.rv_business_detail)).getAdapter()).getData();
        // The detail shows the post's content, like total and first comment as seeded.
        assertEquals("旧帖", shown.getContent());
        assertEquals(1, shown.getLikeTotal());
        assertEquals("不错", shown.getData().get(0).getCommentContent());
    }
}
