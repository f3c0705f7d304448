package backend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.AudienceDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitionInterActorActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.filter.view.LabelFilterActivity;
import com.brivomex.imaster.exhibit.index.view.ExhibitorActivity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionExhibitorActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.search.view.SearchActivity;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.startedBy;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exhibitor jobs from the app's start: signed in as the visitor 13800138000 (exhibition e1), on the test's exhibitors. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorJobsTest {

    @Before
    public void seed() {
        // Each test gets a fresh back end. Exhibitors are cleared, then 23 are seeded in e1: t1,
        // t2, t3 and f10–f29.
        BackendServer.start();
        Records r = BackendServer.records();
        r.table("exhibitors").clear();
        // t1 is the only exhibitor with the second-level label a11, and the only one with a
        // product, details and a tag answer. It shares plan pv1 with t3.
        r.insert("exhibitors", json("{id:'t1',exhibitionId:'e1',name:'Zeta 机床',enName:'Zeta Tools',pageView:5,"
                + "navigatePlanId:'pv1',tagIds:['a1','a11'],exhibitionBoothNumber:'1A08',details:[{keyword:'addr',showValue:{title:'地址',content:'上海'}}],"
                + "questionList:[{aliasName:'行业',answerList:[{tagName:'机床'}]}]}"));
        r.insert("products", json("{id:'p1',exhibitionId:'e1',exhibitorId:'t1',productName:'数控机床',exhibitorName:'Zeta 机床',scope:0,inPool:true,iconUrl:'http://x/p1.jpg'}"));
        // Names sort as Alpha, Beta, Filler…, Zeta, so Zeta leads one order and Alpha the other.
        r.insert("exhibitors", json("{id:'t2',exhibitionId:'e1',name:'Alpha 机床',enName:'Alpha Tools',pageView:9,"
                + "navigatePlanId:'pv2',tagIds:['a2']}"));
        r.insert("exhibitors", json("{id:'t3',exhibitionId:'e1',name:'Beta 电子',enName:'Beta Electronics',pageView:1,"
                + "navigatePlanId:'pv1',tagIds:['a2']}"));
        // Twenty fillers, all on a2 and pv2. With t2 and t3, a2 has 22 exhibitors. 20 of 23 is the
        // first page; 3 more come on the second.
        for (int i = 10; i < 30; i++) {
            r.insert("exhibitors", json("{id:'f" + i + "',exhibitionId:'e1',name:'Filler " + i + "',enName:'Filler " + i
                    + "',navigatePlanId:'pv2',tagIds:['a2']}"));
        }
        // Answer indexes used by filter(find, n): 0 is a1 (with sub-label a11), 1 is a2, 2 is a3,
        // which no exhibitor has.
        r.insert("labelQuestions", json("{id:'q1',exhibitionId:'e1',showType:'ACTOR_LIST',aliasName:'行业',answerList:["
                + "{id:'a1',aliasName:'机械',subAnswerList:[{id:'a11',aliasName:'机床'}]},{id:'a2',aliasName:'电子'},"
                + "{id:'a3',aliasName:'化工'}]}"));
    }

    @After
    public void stop() {
        // The token is cleared so the next test signs in from scratch.
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    // ---- helpers ----

    /** Opens the screen {@code from} started and keeps its Intent, so a result can go back. */
    private static final class Opened<T extends Activity> {
        final Intent intent;
        final T screen;

        @SuppressWarnings("unchecked")
        Opened(Activity from) {
            // The screen's class comes from the Intent. T is only what the caller declares, so a
            // wrong T fails at the caller's use.
            intent = startedBy(from);
            try {
                // setup() runs create, start and resume, so the screen is ready to use.
                screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        /** Gives the result this screen set back to {@code parent}, as Android does when it finishes. */
        void returnTo(Activity parent) {
            // A result is delivered only by a screen that has finished, as after a confirm click.
            assertTrue(screen.isFinishing());
            shadowOf(parent).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    /** Scrolls a list to row {@code position} and gives the row's view, as the user sees it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The view holder exists only after a layout pass following the scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row is assumed to be ExhibitorListData. Lists of other types throw
        // ClassCastException here.
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) names.add(((ExhibitorListData) o).getAtrName());
        return names;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Clicks the n-th tag of a tag row (first-level labels in the filter, second-level on their own screen). */
    static void clickTag(View tagRow, int n) {
        ((ViewGroup) tagRow).getChildAt(n).performClick();
    }

    /** On the filter screen: picks answer {@code n} of the first question, then confirms; the list gets the result. */
    private static Opened<FilterV2Activity> filter(FindActorActivity find, int... answers) {
        pause();
        find.findViewById(R.id.iv_main_tool_filter).performClick();
        Opened<FilterV2Activity> filter = new Opened<>(find);
        waitFor(() -> filter.screen.<RecyclerView>findViewById(R.id.rv_filter_label).getAdapter() != null);
        View question = row(filter.screen.findViewById(R.id.rv_filter_label), 0);
        // No answers just opens the filter, as the reset step needs.
        for (int n : answers) clickTag(question.findViewById(R.id.tfl_item_filter_label_level_one), n);
        return filter;
    }

    private static void confirm(Opened<FilterV2Activity> filter, FindActorActivity find) {
        filter.screen.findViewById(R.id.tv_filter_confirm).performClick();
        filter.returnTo(find);
    }

    // ---- jobs ----

    /**
     * The exhibitor list from the home page's "find exhibitors": 20 a page and the next page at the end,
     * the count; A–Z both ways; a one-level label, a second-level label, a label nobody has, the filter's reset;
     * and the keyword search from the main screen's search.
     */
    @Test
    public void listPagingSortFilterAndSearch() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity.start(main, FindActorActivity.TYPE_EXHIBITOR);
        FindActorActivity find = AppTestSupport.next(main);
        // 20 is one page. The count shows all 23.
        waitFor(() -> rows(find.findViewById(R.id.rv_main_exhibitor_content)) == 20);
        assertTrue(((TextView) find.findViewById(R.id.tv_main_exhibitor_count)).getText().toString().contains("23"));

        pause();
        // The first tap sorts Z to A (Zeta first); the second sorts A to Z.
        find.findViewById(R.id.tv_main_tool_az).performClick();
        waitFor(() -> names(find.findViewById(R.id.rv_main_exhibitor_content)).get(0).equals("Zeta 机床"));
        pause();
        find.findViewById(R.id.tv_main_tool_az).performClick();
        waitFor(() -> names(find.findViewById(R.id.rv_main_exhibitor_content)).get(0).equals("Alpha 机床"));
        assertEquals("Beta 电子", names(find.findViewById(R.id.rv_main_exhibitor_content)).get(1));

        // one level: 电子
        Opened<FilterV2Activity> filter = filter(find, 1);
        confirm(filter, find);
        // 22 is t2, t3 and the 20 fillers tagged a2. Paging still shows 20 rows.
        waitFor(() -> ((TextView) find.findViewById(R.id.tv_main_exhibitor_count)).getText().toString().equals("22 exhibitors"));
        assertEquals(20, rows(find.findViewById(R.id.rv_main_exhibitor_content)));

        // second level: 机械 opens its sub-labels, 机床 chosen there
        filter = filter(find, 0);
        Opened<LabelFilterActivity> sub = new Opened<>(filter.screen);
        clickTag(sub.screen.findViewById(R.id.tfl_label_filter_level_two), 0);
        // a chosen label looks chosen: its background has a drawable of its own for the checked state
        StateListDrawable label = (StateListDrawable) ((ViewGroup) sub.screen.findViewById(R.id.tfl_label_filter_level_two))
                .getChildAt(0).findViewById(R.id.tv_item_lv_two_label).getBackground();
        // Different drawable indexes for checked and for no state mean a checked label has a
        // background of its own.
        assertNotEquals(label.findStateDrawableIndex(new int[]{android.R.attr.state_checked}), label.findStateDrawableIndex(new int[0]));
        sub.screen.findViewById(R.id.tv_filter_confirm).performClick();
        sub.returnTo(filter.screen);
        confirm(filter, find);
        // Only t1 carries a11.
        waitFor(() -> names(find.findViewById(R.id.rv_main_exhibitor_content)).equals(Arrays.asList("Zeta 机床")));

        // a label no exhibitor has: the "no data" view over the list, count 0
        filter = filter(find, 2);
        confirm(filter, find);
        // a3 matches nobody, so the empty-state view shows.
        waitFor(() -> find.findViewById(R.id.ev_main_exhibitor_state).getVisibility() == View.VISIBLE);
        assertEquals("0 exhibitors", ((TextView) find.findViewById(R.id.tv_main_exhibitor_count)).getText().toString());

        // reset: all again
        filter = filter(find);
        filter.screen.findViewById(R.id.tv_filter_reset).performClick();
        confirm(filter, find);
        waitFor(() -> rows(find.findViewById(R.id.rv_main_exhibitor_content)) == 20);
        assertEquals(View.GONE, find.findViewById(R.id.ev_main_exhibitor_state).getVisibility());

        // the next page at the list's end
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        // Reaching the last row triggers load more: 20 + 3 = 23.
        row(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(find.findViewById(R.id.rv_main_exhibitor_content)) == 23);

        // keyword from the main screen's search
        pause();
        main.openSearch();
        SearchActivity search = AppTestSupport.next(main);
        EditText keyword = search.findViewById(R.id.searchView);
        keyword.setText("机床");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the results screen shows its exhibitor tab: FilterExhibitorActivity with the same extras
        Intent results = startedBy(search);
        FilterExhibitorActivity found = Robolectric.buildActivity(FilterExhibitorActivity.class,
                new Intent(search, FilterExhibitorActivity.class).putExtras(results)).setup().get();
        waitFor(() -> rows(found.findViewById(R.id.rv_exhibit_content)) > 0);
        // Only names containing the keyword match, so Beta 电子 is left out.
        assertEquals(Arrays.asList("Zeta 机床", "Alpha 机床"), names(found.findViewById(R.id.rv_exhibit_content)));
    }

    /**
     * A row of the list opens the exhibitor's detail (name, booth, basic info with its labels, products);
     * follow shows in the detail, the list's row and "my collection", unfollow takes it back; invite opens
     * its screen.
     */
    @Test
    public void detailFollowAndInvite() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity.start(main, FindActorActivity.TYPE_EXHIBITOR);
        FindActorActivity find = AppTestSupport.next(main);
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> rows(list) == 20);
        // The row index is found by name, since list order is not fixed here.
        int zeta = names(list).indexOf("Zeta 机床");
        pause();
        row(list, zeta).performClick();
        ExhibitorDetailActivity detail = AppTestSupport.next(find);
        waitFor(() -> !text(detail, R.id.tv_exhibitor_name).isEmpty());
        assertEquals("Zeta Tools", text(detail, R.id.tv_exhibitor_name));
        assertEquals("1A08", text(detail, R.id.tv_exhibitor_bth));
        waitFor(() -> shows(detail.findViewById(R.id.info_root_view), "上海"));
        assertTrue(shows(detail.findViewById(R.id.tag_root_view), "行业：机床"));
        waitFor(() -> rows(detail.findViewById(R.id.exhibitor_detail_product_recycler)) == 1);

        // follow: the detail, the list's row, the back end and "my collection"
        pause();
        detail.findViewById(R.id.ll_exhibitor_item_collection).performClick();
        // Following writes exactly one collections record: subject t1, collector u1001.
        waitFor(() -> BackendServer.records().table("collections").size() == 1);
        // The row in the still-open list reflects the follow without a reload.
        waitFor(() -> ((ExhibitorListData) ((BaseQuickAdapter) list.getAdapter()).getData().get(zeta)).getCollected());
        assertEquals(detail.getString(R.string.icon_mine_collection), text(detail, R.id.iv_exhibitor_item_collection));
        JsonObject followed = BackendServer.records().table("collections").get(0);
        assertEquals("t1", Records.text(followed, "collectionSubjectId"));
        assertEquals("u1001", Records.text(followed, "collectorSubjectId"));
        main.startActivity(new Intent(main, CollectionExhibitorActivity.class));
        CollectionExhibitorActivity mine = AppTestSupport.next(main);
        waitFor(() -> rows(mine.findViewById(R.id.rv_mine_collection_exhibitor)) == 1);

        // unfollow
        pause();
        detail.findViewById(R.id.ll_exhibitor_item_collection).performClick();
        waitFor(() -> BackendServer.records().table("collections").isEmpty());
        waitFor(() -> !((ExhibitorListData) ((BaseQuickAdapter) list.getAdapter()).getData().get(zeta)).getCollected());

        // invite
        pause();
        detail.findViewById(R.id.tv_bottom_invite).performClick();
        Intent invite = startedBy(detail);
        assertEquals(InvitationEditActivity.class.getName(), invite.getComponent().getClassName());
    }

    /**
     * The detail's chat button, for a user with a chat account, opens the exhibitor's staff to chat with
     * (the staff list of that exhibitor, from the back end); a staff member's row opens the chat with them, where a
     * message sent goes to their chat account. The detail has no call button.
     */
    @Test
    public void detailChatButton() {
        Records r = BackendServer.records();
        // The signed-in user gets a chat account, which the chat button path needs.
        r.find("users", "id", "u1001").add("imAccount",
                JsonParser.parseString("{easemobAccount:'im_u1001',easemobPassword:'im-pass'}"));
        r.insert("users", json("{id:'u2001',name:'Wang Lei',post:'Sales',easemobAccount:'im_u2001'}"));
        // This registration ties u2001 to t1, so t1's staff list has one row.
        r.insert("exhibitionUserRegisters", json("{id:'r2001',userAccountId:'u2001',exhibitionId:'e1',exhibitorId:'t1'}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity.start(main, FindActorActivity.TYPE_EXHIBITOR);
        FindActorActivity find = AppTestSupport.next(main);
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> rows(list) == 20);
        pause();
        row(list, names(list).indexOf("Zeta 机床")).performClick();
        ExhibitorDetailActivity detail = AppTestSupport.next(find);
        waitFor(() -> !text(detail, R.id.tv_exhibitor_name).isEmpty());

        pause();
        detail.findViewById(R.id.ll_exhibitor_item_im).performClick();
        EmployeeListActivity staff = AppTestSupport.next(detail);
        assertEquals("t1", staff.getIntent().getStringExtra("actorId"));
        RecyclerView people = staff.findViewById(R.id.rv_employee_list);
        waitFor(() -> rows(people) == 1);
        assertTrue(shows(row(people, 0), "Wang Lei"));

        AppTestSupport.clickItem(people, 0);
        Activity chat = AppTestSupport.next(staff);
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问展位在几号馆？");
        chat.findViewById(R.id.btn_send).performClick();
        android.widget.ListView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        EMMessage sent = (EMMessage) messages.getAdapter().getItem(0);
        // The message goes to the staff member's chat account, not to the exhibitor.
        assertEquals("im_u2001", sent.getTo());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
    }

    /** A hall of the home page's map opens that hall's exhibitors (and only them). */
    @Test
    public void exhibitorsOfAHallFromTheHomeMap() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // pv1 holds t1 and t3, so exactly those two rows are expected.
        ExhibitorActivity.start(main, "pv1"); // as a hall's block on the home page does
        ExhibitorActivity halls = AppTestSupport.next(main);
        RecyclerView list = halls.findViewById(R.id.rv_main_exhibitor_content);
        waitFor(() -> rows(list) == 2);
        assertTrue(names(list).containsAll(Arrays.asList("Zeta 机床", "Beta 电子")));
    }

    /** A visitor's detail, as the app opens it by the visitor's id: name, company, post and details. */
    @Test
    public void audienceDetail() {
        BackendServer.records().insert("visitors", json("{id:'v9',exhibitionId:'e1',personRes:{id:'v9',psjName:'Tom Lee',"
                + "psjComName:'ACME',psjRank:'Buyer'},details:[{keyword:'addr',showValue:{title:'地址',content:'Berlin'}}]}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        main.startActivity(new Intent(main, AudienceDetailActivity.class).putExtra("actor_id", "v9"));
        AudienceDetailActivity detail = AppTestSupport.next(main);
        waitFor(() -> !text(detail, R.id.tv_visitor_name).isEmpty());
        assertEquals("Tom Lee", text(detail, R.id.tv_visitor_name));
        assertEquals("ACME", text(detail, R.id.tv_visitor_company));
        assertEquals("Buyer", text(detail, R.id.tv_visitor_job));
        assertTrue(shows(detail.getWindow().getDecorView(), "Berlin"));
    }

    /** The contact persons tab of the main screen and the exhibition's inter-actors: their pages load. */
    @Test
    public void contactsTabAndInterActors() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        pause();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        // Index 3 of the bottom navigation is the contacts tab. Its web view may not exist until
        // the tab shows, so the wait covers both creation and the load.
        waitFor(() -> main.findViewById(R.id.wv_web_view) != null
                && shadowOf((WebView) main.findViewById(R.id.wv_web_view)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) main.findViewById(R.id.wv_web_view)).getLastLoadedUrl().startsWith(API.PAGE_EXHIBIT_CONTACTS_EN));

        main.startActivity(new Intent(main, ExhibitionInterActorActivity.class)); // the home menu "ExhibitorsRegistration"
        ExhibitionInterActorActivity actors = AppTestSupport.next(main);
        waitFor(() -> shadowOf((WebView) actors.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) actors.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(API.EXHIBITION_INTER_ACTOR));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether some text view under {@code root} shows {@code text}. */
    static boolean shows(View root, String text) {
        // Depth-first over the whole tree, matching on contains rather than equals.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
