/*
 * Drives the staff-side visitor screens under Robolectric against BackendServer. seed turns
 * registration r1 into an ACTOR of exhibitor x1 and stores 21 visitors of e1 (v9 tagged b1, twenty
 * others tagged b2) and a label question whose answers are b1 and b2. Three tests open the
 * find-visitors screen and act through the BaseQuickAdapter's click listeners instead of laid-out
 * rows, then check the adapter data and the server's records. For the filter, the test builds
 * FilterV2Activity itself from the started intent and hands its result back with receiveResult.
 */
package backend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.AudienceDetailActivity;
import com.brivomex.imaster.exhibit.export.view.ExportDataActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.VisitorListData;
import com.brivomex.imaster.exhibit.search.view.SearchActivity;
import com.brivomex.imaster.exhibit.staff.visitor.view.activity.FilterVisitorActivity;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.startedBy;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The visitor jobs from the app's start, on the exhibitor side: 13800138000 (u1001) signs in as staff (ACTOR) of the
 * exhibitor x1 in e1; the test's visitors are 21 of that exhibition.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        // update, not insert, so r1 has to be in the records already; this makes the signed-in
        // account staff of x1.
        r.update("exhibitionUserRegisters", "r1", json("{subjectType:'ACTOR',subjectId:'a-r1',"
                + "exhibitorId:'x1',exhibitionUserCompleteState:{completeExhibitionRegistration:true,completeExhibitorRegister:true}}"));
        // v9 is the only visitor tagged b1 and the only one at ACME, so both the label filter and
        // the acme search narrow the list to v9 alone.
        r.insert("visitors", json("{id:'v9',exhibitionId:'e1',visitorName:'Tom Lee',corporateName:'ACME',post:'Buyer',"
                + "tagIds:['b1'],personRes:{id:'v9',psjName:'Tom Lee',psjComName:'ACME',psjRank:'Buyer'}}"));
        // i runs from 10 to 29, adding 20 visitors for 21 in all, one more than the first page of
        // 20, so load-more stays enabled.
        for (int i = 10; i < 30; i++) {
            r.insert("visitors", json("{id:'w" + i + "',exhibitionId:'e1',visitorName:'Visitor " + i
                    + "',corporateName:'Other Co',tagIds:['b2']}"));
        }
        // The PERSON_LIST question gives the filter screen its label choices; b1 is its first
        // answer, so clicking child 0 of the first row filters by b1.
        r.insert("labelQuestions", json("{id:'q5',exhibitionId:'e1',showType:'PERSON_LIST',aliasName:'角色',answerList:["
                + "{id:'b1',aliasName:'采购'},{id:'b2',aliasName:'学生'}]}"));
    }

    @After
    public void stop() {
        // Clears the saved sign-in token so the next test's signIn doesn't start with it.
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Polls until the scrolled-to position has a holder, which needs the screen to lay the
        // list out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row {@code position}: what the adapter does for a click on it. */
    static void tap(RecyclerView list, int position) {
        // Calls the adapter's item-click listener directly with a null view, so it works without
        // laid-out rows; the listener must not use the view.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads names from the adapter's data rather than from views; every item must be a
        // VisitorListData or the cast throws.
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) names.add(((VisitorListData) o).getVisitorName());
        return names;
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data items, not its laid-out child views.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static FindActorActivity visitors(MainActivity main) {
        FindActorActivity.start(main, FindActorActivity.TYPE_VISITOR); // the home page's "find visitors"
        FindActorActivity find = AppTestSupport.next(main);
        // The first page is expected to hold 20 of the 21 visitors.
        waitFor(() -> rows(find.findViewById(R.id.rv_main_exhibitor_content)) == 20);
        return find;
    }

    /**
     * The visitor list, 20 a page (more to load); filtered by a label; searched by keyword from the
     * main screen's search; a row opens the visitor's detail.
     */
    @Test
    public void listFilterSearchAndDetail() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity find = visitors(main);
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        assertTrue(((BaseQuickAdapter) list.getAdapter()).isLoadMoreEnable());
        // The expected total (21 for e1) is counted from the server's records and looked for in
        // the count label.
        String count = String.valueOf(BackendServer.records().where("visitors", "exhibitionId", "e1").size());
        waitFor(() -> text(find, R.id.tv_main_exhibitor_count).contains(count));

        pause();
        find.findViewById(R.id.rl_filter).performClick();
        Intent opened = startedBy(find);
        // FilterV2Activity is built by the test from the intent find started, and its result code
        // and intent are then passed to find with receiveResult.
        FilterV2Activity filter = Robolectric.buildActivity(FilterV2Activity.class, opened).setup().get();
        waitFor(() -> filter.<RecyclerView>findViewById(R.id.rv_filter_label).getAdapter() != null);
        View question = row(filter.findViewById(R.id.rv_filter_label), 0);
        ((ViewGroup) question.findViewById(R.id.tfl_item_filter_label_level_one)).getChildAt(0).performClick();
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        shadowOf(find).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only v9 carries label b1, so the filtered data is exactly that one visitor.
        waitFor(() -> names(list).equals(Collections.singletonList("Tom Lee")));

        pause();
        tap(list, 0); // the visitor rows are not laid out here (placeholder layout): the row's click listener
        AudienceDetailActivity detail = AppTestSupport.next(find);
        waitFor(() -> !text(detail, R.id.tv_visitor_name).isEmpty());
        assertEquals("Tom Lee", text(detail, R.id.tv_visitor_name));

        pause();
        // The search starts from the main screen, and the lower-case keyword acme is expected to
        // find the visitor whose company is ACME.
        main.openSearch();
        SearchActivity search = AppTestSupport.next(main);
        EditText keyword = search.findViewById(R.id.searchView);
        keyword.setText("acme");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FilterVisitorActivity found = AppTestSupport.next(search);
        waitFor(() -> rows(found.findViewById(R.id.rv_main_exhibitor_content)) == 1);
        // The search results screen keeps its filter entry hidden.
        assertFalse(found.findViewById(R.id.rl_filter).isShown());
        assertEquals("Tom Lee", names(found.findViewById(R.id.rv_main_exhibitor_content)).get(0));
    }

    /** "add to client pool" on a visitor's row, confirmed, puts the visitor into the exhibitor's client pool. */
    @Test
    public void visitorIntoTheClientPool() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity find = visitors(main);
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        int tom = names(list).indexOf("Tom Lee");
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        View button = new View(find);
        // The child-click listener is given this view carrying the client-pool button's id,
        // together with v9's row position.
        button.setId(R.id.ll_exhibitor_item_client_pool); // the row's button (rows not laid out here)
        pause();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, tom);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Adding asks for confirmation; the positive button confirms.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !BackendServer.records().table("clientPool").isEmpty());
        JsonObject added = BackendServer.records().table("clientPool").get(0);
        assertEquals("v9", Records.text(added, "userId"));
        assertEquals("u1001", Records.text(added, "ownerId"));
        // Exactly one pool entry, with v9 as the user and the signed-in u1001 as its owner.
        assertEquals(1, BackendServer.records().table("clientPool").size());
    }

    /** The chat button on another user's visitor row opens the chat with that visitor. */
    @Test
    public void chatButtonOnAVisitorRow() {
        // Gives v9 a user account and an IM account, so the row belongs to another user and has
        // someone to chat with.
        BackendServer.records().update("visitors", "v9", json("{userAccountId:'u5001',easemobAccount:'im_u5001'}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity find = visitors(main);
        RecyclerView list = find.findViewById(R.id.rv_main_exhibitor_content);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        View button = new View(find);
        button.setId(R.id.ll_exhibitor_item_im); // the row's button (rows not laid out here)
        pause();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, names(list).indexOf("Tom Lee"));
        Intent chat = startedBy(find);
        // Only the started intent's component class is compared; the chat screen itself isn't
        // launched.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The exhibitor list's export sends the listed exhibitors to an e-mail address and shows the result. */
    @Test
    public void exportData() {
        ExportDataActivity export = AppTestSupport.exportList(FindActorActivity.TYPE_EXHIBITOR, "staff@example.com");
        assertEquals(export.getString(R.string.export_data_success), text(export, R.id.tv_export_result));
        assertEquals("staff@example.com", Records.text(BackendServer.records().table("exports").get(0), "email"));
        // Commas are removed before comparing, so actorIds must contain x1 and nothing else apart
        // from separators.
        assertEquals("x1", Records.text(BackendServer.records().table("exports").get(0), "actorIds").replace(",", ""));
    }
}
