package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyTodoDetailActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices, to-dos, the exhibitor circle and chat, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void setUp() {
        BackendServer.start();
        Records r = BackendServer.records();
        // Only these three tables are emptied, so each test sees just the notices, posts and
        // translations it inserts; the list sizes it waits for depend on that.
        for (String seeded : new String[]{"notices", "circles", "translations"}) r.table(seeded).clear();
    }

    @After
    public void tearDown() {
        // The back end is stopped after every test and started again in the next, so records
        // changed by one test do not reach another.
        BackendServer.stop();
    }

    private static MainActivity messageTab() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        EFIconFontTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        // Index 1 of the bottom navigation is the message tab.
        tabs.getChildAt(1).performClick();
        return main;
    }

    /** The list's row for the item at position, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        // Robolectric draws no real frames, so the list is measured and laid out by hand at
        // 1080x1920; without a layout pass no view holder is bound for the position, and the
        // lookup returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rowOfType(RecyclerView list, String type) {
        // Assumes every item in the adapter is a NoticeListData; the first row of the matching
        // type wins.
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (type.equals(((NoticeListData) data.get(i)).getNoticeType())) return i;
        }
        // Failing here gives a readable message instead of a later null or index error.
        throw new AssertionError("no row of type " + type);
    }

    private static RecyclerView listOf(Activity screen, int count) {
        // The list may not exist yet, or may still be filling, so the wait is for exactly count
        // items.
        waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.rv_message_notify_content);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return screen.findViewById(R.id.rv_message_notify_content);
    }

    /** Notices by type on the message tab, a type's list, a notice's detail; read, the tab's dot goes. */
    @Test
    public void noticesByTypeDetailAndTheTabsUnreadDot() {
        // Two SPONSOR notices and one SCHEDULE notice give two rows on the type list, one per
        // type. Only n1 is unread, so it alone raises the tab's dot.
        insert("notices", "{id:'n1',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'开幕通知',"
                + "content:'9:00开幕',createTime:1788900000000,seen:'false'}");
        insert("notices", "{id:'n2',userId:'u1001',exhibitionId:'e1',noticeType:'SPONSOR',title:'交通指引',"
                + "content:'地铁2号线',createTime:1788800000000,seen:'true'}");
        insert("notices", "{id:'n5',userId:'u1001',exhibitionId:'e1',noticeType:'SCHEDULE',title:'日程提醒',"
                + "content:'论坛14:00开始',createTime:1788950000000,seen:'true'}");
        MainActivity main = messageTab();
        EFIconFontTabLayout tabs = main.findViewById(R.id.bottom_navigation);
        RecyclerView types = listOf(main, 2);
        // The dot must show before the list is opened, or its disappearance below would prove
        // nothing.
        waitFor(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);

        row(types, rowOfType(types, "SPONSOR")).findViewById(R.id.rl_notify_item_message).performClick();
        NotifyListActivity sponsor = next(main);
        RecyclerView notices = listOf(sponsor, 2);
        // Row 0 holds n1, the later of the two createTime values, so the list is expected newest
        // first.
        assertEquals("9:00开幕", ((TextView) row(notices, 0).findViewById(R.id.tv_item_notify_content)).getText().toString());
        // Opening the type's list marks its notices read: the dot goes and n1 is stored as seen.
        waitFor(() -> tabs.getMsgView(1).getVisibility() == View.GONE);
        assertEquals("true", Records.text(BackendServer.records().find("notices", "id", "n1"), "seen"));

        row(notices, 0).findViewById(R.id.tv_item_notify_invite_detail).performClick();
        NotifyInviteDetailActivity detail = next(sponsor);
        TextView content = detail.findViewById(R.id.message_tv_notify_detail_content);
        waitFor(() -> "9:00开幕".contentEquals(content.getText()));
    }

    /** The to-do list and a to-do's detail; accepting an invitation notice moves the sender's invitation. */
    @Test
    public void todosAndAcceptingAnInvitation() {
        // The invitation starts at verifyState '0'. Notice n3 points at it through businessId, and
        // accepting should move it to '1'.
        insert("invites", "{id:'i7',personJoinId:'u1002',exhibitionId:'e1',verifyState:'0',actor:'李明'}");
        insert("notices", "{id:'n3',userId:'u1001',exhibitionId:'e1',noticeType:'INVITE',title:'邀约通知',"
                + "content:'王芳邀请您洽谈',createTime:1788950000000,seen:'false',businessId:'i7',"
                + "inviteTime:'2026-09-01 10:00',verifyState:'PENDING'}");
        insert("notices", "{id:'n6',userId:'u1001',exhibitionId:'e1',noticeType:'TODOLIST',title:'待办',"
                + "content:'1个待办',createTime:1788960000000,seen:'false'}");
        MainActivity main = messageTab();
        RecyclerView types = listOf(main, 2);

        row(types, rowOfType(types, "TODOLIST")).findViewById(R.id.rl_notify_item_message).performClick();
        NotifyListActivity todos = next(main);
        // The to-do list shows one group.
        RecyclerView groups = listOf(todos, 1);
        row(groups, 0).findViewById(R.id.tv_item_notify_invite_detail).performClick();
        NotifyTodoDetailActivity todo = next(todos);
        TextView time = todo.findViewById(R.id.tv_item_notify_time);
        // The to-do detail shows the inviteTime carried by the invitation notice.
        waitFor(() -> "2026-09-01 10:00".contentEquals(time.getText()));

        // The type list on the main screen is reused after the to-do screens.
        row(types, rowOfType(types, "INVITE")).findViewById(R.id.rl_notify_item_message).performClick();
        NotifyListActivity invites = next(main);
        RecyclerView list = listOf(invites, 1);
        row(list, 0).findViewById(R.id.tv_item_notify_invite_detail).performClick();
        NotifyInviteDetailActivity detail = next(invites);
        // The agree button exists only once the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.tv_notice_detail_agree) != null);
        detail.findViewById(R.id.tv_notice_detail_agree).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog reuses the id tv_notice_detail_agree. This click, inside the dialog,
        // is the one that sends the acceptance.
        confirm.findViewById(R.id.tv_notice_detail_agree).performClick();
        waitFor(() -> "1".equals(Records.text(BackendServer.records().find("invites", "id", "i7"), "verifyState")));
        // The confirmation text appears only after the back end has accepted.
        waitFor(() -> detail.findViewById(R.id.message_tv_notify_detail_confirm) != null);
        assertTrue(((TextView) detail.findViewById(R.id.message_tv_notify_detail_confirm)).getText().length() > 0);
    }

    private static int rowOfPost(RecyclerView list, String id) {
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(((com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData) data.get(i)).getCommercialDistrictId())) return i;
        }
        throw new AssertionError("no post " + id);
    }

    /** The circle feed from the mine tab: a picture opened, a like, a comment (an empty one refused), a translation. */
    @Test
    public void circleFeedPictureLikeCommentTranslate() {
        // Posts are sorted by sortTime 3, 2, 1. cd1 starts with one like and one comment, cd2 has
        // two comma-separated pictures, and cd3 has a video. The translation row matches cd1's
        // content exactly.
        insert("circles", "{commercialDistrictId:'cd1',exhibitionId:'e1',content:'欢迎参观我们的展位',"
                + "commercialName:'华东机械有限公司',operateSubjectId:'x1',sortTime:3,likes:['v2'],"
                + "data:[{commentId:'c1',commentSubjectId:'v2',commentName:'王芳',commentContent:'几号馆？'}]}");
        insert("circles", "{commercialDistrictId:'cd2',exhibitionId:'e1',content:'新品首发',sortTime:2,operateSubjectId:'x1',"
                + "imgUrl:'http://img.venueimages.example/a.jpg,http://img.venueimages.example/b.jpg',likes:[],data:[]}");
        insert("circles", "{commercialDistrictId:'cd3',exhibitionId:'e1',content:'展位视频',sortTime:1,operateSubjectId:'x1',"
                + "videoUrl:'http://video.venueimages.example/a.mp4',previewImageUrl:'http://img.venueimages.example/v.jpg',likes:[],data:[]}");
        insert("translations", "{src:'欢迎参观我们的展位',from:'zh',to:'en',dst:'Welcome to our booth'}");
        // a device with an app that picks videos: the circle shows videos
        android.content.pm.ResolveInfo picker = new android.content.pm.ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "PickActivity";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                        .setType("video/*").addCategory(android.content.Intent.CATEGORY_OPENABLE), picker);
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // the mine tab's "circle" entry starts it so (the mine tab's layout is not in this build yet)
        Activity circle = org.robolectric.Robolectric.buildActivity(ExhibitorsActivity.class,
                new android.content.Intent(main, ExhibitorsActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView list = circle.findViewById(R.id.rv_message_exhibitors_content);
            return list != null && list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3;
        });
        RecyclerView feed = circle.findViewById(R.id.rv_message_exhibitors_content);
        // The post with a video is expected to be view type 2.
        assertEquals(2, list(feed).getItemViewType(rowOfPost(feed, "cd3")));

        ViewGroup grid = row(feed, rowOfPost(feed, "cd2")).findViewById(R.id.rv_item_message_im_img);
        // The two URLs in imgUrl make two grid cells.
        assertEquals(2, grid.getChildCount());
        pause();
        grid.getChildAt(1).performClick();
        // Tapping the second picture opens the picture viewer.
        assertEquals(PicScanActivity.class.getName(), AppTestSupport.startedBy(circle).getComponent().getClassName());

        pause();
        row(feed, rowOfPost(feed, "cd1")).findViewById(R.id.al_item_exhibitors_follow).performClick();
        // cd1 already had one like, so the signed-in user's like makes two.
        waitFor(() -> BackendServer.records().find("circles", "commercialDistrictId", "cd1").getAsJsonArray("likes").size() == 2);

        EFCommentBox box = circle.findViewById(R.id.box_comment);
        pause();
        row(feed, rowOfPost(feed, "cd1")).findViewById(R.id.al_message_pl_icon).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        // With the input empty, the send button is refused with the toast and nothing is stored.
        box.getChildAt(1).performClick();
        assertEquals(circle.getString(com.lzy.imagepicker.R.string.base_toast_input_content), ShadowToast.getTextOfLatestToast());
        ((EditText) box.getChildAt(0)).setText("1号馆见");
        box.getChildAt(1).performClick();
        // Comments grow from one to two. The check below expects the new comment first, at index
        // 0.
        waitFor(() -> BackendServer.records().find("circles", "commercialDistrictId", "cd1").getAsJsonArray("data").size() == 2);
        assertEquals("1号馆见", Records.text(BackendServer.records().find("circles", "commercialDistrictId", "cd1")
                .getAsJsonArray("data").get(0).getAsJsonObject(), "commentContent"));

        row(feed, rowOfPost(feed, "cd1")).findViewById(R.id.tv_messagecontent).performLongClick();
        // The long-press menu is held in the adapter's private popupWindow field, so it is read by
        // reflection.
        ListPopupWindow popup = (ListPopupWindow) ReflectionHelpers.getField(feed.getAdapter(), "popupWindow");
        // The first menu item asks for the translation, which shows under the post's text.
        popup.getListView().performItemClick(popup.getListView().getChildAt(0), 0, 0);
        waitFor(() -> "Welcome to our booth".contentEquals(
                ((TextView) row(feed, rowOfPost(feed, "cd1")).findViewById(R.id.tv_messagecontent_translate)).getText()));
    }

    private static BaseQuickAdapter<?, ?> list(RecyclerView feed) {
        return (BaseQuickAdapter<?, ?>) feed.getAdapter();
    }

    /** A chat opened as an exhibitor's "chat" button opens it; a message sent shows in the conversation. */
    @Test
    public void chatSendsAMessageIntoTheConversation() {
        // The chat account is attached before signing in. The sender checked below is this
        // account.
        BackendServer.records().find("users", "id", "u1001").add("imAccount",
                JsonParser.parseString("{easemobAccount:'im_u1001',easemobPassword:'im-pass'}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // the detail screens' chat button starts it so, with the other side's chat account and a title
        com.brivomex.imaster.moblib.ui.ChatActivity.start(main, "x1", "华东机械有限公司");
        Activity chat = next(main);
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("您好，想了解新品");
        chat.findViewById(R.id.btn_send).performClick();
        android.widget.ListView messages = chat.findViewById(R.id.message_list);
        // After one send, the conversation holds exactly one message.
        waitFor(() -> messages.getAdapter().getCount() == 1);
        assertEquals("您好，想了解新品", ((com.hyphenate.chat.EMTextMessageBody) ((com.hyphenate.chat.EMMessage)
                messages.getAdapter().getItem(0)).getBody()).getMessage());
        assertEquals("im_u1001", ((com.hyphenate.chat.EMMessage) messages.getAdapter().getItem(0)).getFrom());
    }
}
