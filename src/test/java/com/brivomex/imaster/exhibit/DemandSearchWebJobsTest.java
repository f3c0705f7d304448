/*
 * Robolectric tests that sign in, drive the demand, search and web screens end to end against a
 * local back end, and then check both what the screens show and what the back end records. Each
 * test starts with the back end up and three seeded products, and ends with the main looper idled
 * and the back end stopped. The helpers open the publish screen with a prepared model and tap a
 * labelled button. They also put a generated picture into a content provider registered under the
 * media store authority, run the image picker and return its result, and call a page's JavaScript
 * bridge.
 */
package com.brivomex.imaster.exhibit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.common.WebPDFActivity;
import com.brivomex.imaster.exhibit.common.WebTagActivity;
import com.brivomex.imaster.exhibit.common.WebTicketActivity;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibit.view.activity.FilterExhibitActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.search.view.SearchActivity;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.clickItem;
import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a demand, searching, and the web pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DemandSearchWebJobsTest {

    @Before
    public void setUp() throws Exception {
        // The back end is started before the inserts below add to its records.
        BackendServer.start();
        // Two of the three product names contain 机床 and the third does not, which is why the
        // search test expects exactly two results for that keyword.
        insert("products", "{id:'p1',exhibitionId:'e1',exhibitorId:'x1',productName:'数控机床',scope:0,inPool:true,verifyState:'ONLINE',iconUrl:'http://x/a.jpg'}");
        insert("products", "{id:'p2',exhibitionId:'e1',exhibitorId:'x1',productName:'机床刀具',scope:0,inPool:true,verifyState:'ONLINE',iconUrl:'http://x/a.jpg'}");
        insert("products", "{id:'p3',exhibitionId:'e1',exhibitorId:'x1',productName:'电子秤',scope:0,inPool:true,verifyState:'ONLINE',iconUrl:'http://x/a.jpg'}");
    }

    @After
    public void tearDown() {
        // the taps' pending work (ButterKnife re-enables clicks with a post) runs before the next test
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The back end is stopped only after the looper has run its pending work, so that work
        // still runs with the back end up.
        BackendServer.stop();
    }

    /**
     * The publish screen, with the app's own start method, holding the tags the visitor chose (as the exhibitor select
     * screen hands them on; that screen resets its model right after starting, which on a device has already been
     * parcelled but under Robolectric is the very object the next screen reads).
     */
    private static DemandPublishActivity openPublish(MainActivity main) {
        // One tag, with question q1, answer a7 and name 机械: publishDemand checks that the
        // selected-object field ends with 机械 and that a7 reaches the recorded post.
        FilterExhibitorData tag = new FilterExhibitorData();
        tag.setQuestionId("q1");
        tag.setAnswerIds(new ArrayList<>(Arrays.asList("a7")));
        tag.tagNames = new ArrayList<>(Arrays.asList("机械"));
        DemandModel model = new DemandModel();
        model.filterExhibitors = new ArrayList<>(Arrays.asList(tag));
        DemandPublishActivity.start(main, null, null, model);
        return AppTestSupport.next(main);
    }

    /**
     * Taps the first view in the screen's tree whose text matches the label; findViewsWithText
     * matches text that contains the label, ignoring case.
     */
    private static void confirm(Activity screen, String label) {
        List<View> found = new ArrayList<>();
        pause();
        screen.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        // If no view carries the label, get(0) throws and the test fails here.
        found.get(0).performClick();
    }

    /** Text and two pictures (picked, compressed, uploaded) go to the exhibitors of the chosen tags; the back end records it. */
    @Test
    public void publishDemand() throws IOException {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        DemandPublishActivity publish = openPublish(main);
        assertTrue(((EditText) publish.findViewById(R.id.et_selected_object)).getText().toString().endsWith("机械"));
        ((EditText) publish.findViewById(R.id.et_message_content)).setText("求购五轴机床");
        // Camera permission is granted on the shadow application before the add-image taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File picture = null;
        RecyclerView grid = publish.findViewById(R.id.gridview);
        // Each pass writes a fresh picture (the same file, overwritten), taps the add slot, picks
        // it and waits for the grid to grow: the grid holds 2 items after the first pass and 3
        // after the second, that is, the pictures plus the add slot.
        for (int pictures = 1; pictures <= 2; pictures++) {
            picture = putPictureOnDevice(600);
            // The add-image slot is always the grid's last item, so its index is the item count
            // minus one.
            clickItem(grid, grid.getAdapter().getItemCount() - 1, R.id.iv_add_image);
            pickFirst(publish);
            // Copied into an effectively final local so the lambda below can read it.
            int shown = pictures + 1;
            waitFor(() -> grid.getAdapter().getItemCount() == shown);
        }
        confirm(publish, publish.getString(R.string.publish_demand_confirm));
        // The screen finishing marks the end of the publish, so the back end's record is looked up
        // only after it.
        waitFor(publish::isFinishing);
        // the back end records it as a post of the exhibition's business circle
        JsonObject demand = BackendServer.records().where("circles", "content", "求购五轴机床").get(0);
        assertEquals("VISITOR", demand.get("operateSubjectType").getAsString());
        assertEquals("image", demand.get("publishType").getAsString());
        // The picture URLs are stored as one comma-joined string, so two pictures give two parts,
        // which must be different uploads.
        String[] urls = demand.get("imgUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].contains("/upload/") && urls[1].contains("/upload/") && !urls[0].equals(urls[1]));
        // it goes to the exhibitors of the tag chosen before the select screen
        assertEquals("a7", demand.getAsJsonArray("questionList").get(0).getAsJsonObject().getAsJsonArray("answerIds").get(0).getAsString());
        // Checks that the picture handed to the picker was over 100 KB (102400 bytes).
        assertTrue(picture.length() > 102400L);
    }

    /** An empty text is refused with the code's message; nothing is recorded. */
    @Test
    public void emptyDemandIsRefused() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        DemandPublishActivity publish = openPublish(main);
        // Posts are counted before the tap, so the check below compares against this count and not
        // against a fixed number.
        int posts = BackendServer.records().where("circles", "exhibitionId", "e1").size();
        confirm(publish, publish.getString(R.string.publish_demand_confirm));
        // The refusal toast carries the content hint string.
        assertEquals(publish.getString(R.string.publish_demand_content_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, BackendServer.records().where("circles", "exhibitionId", "e1").size());
    }

    /** Search exhibits by a keyword from the home page, open a result; the keyword stays in the history. */
    @Test
    public void searchExhibitsAndHistory() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        pause();
        main.findViewById(R.id.rv_main_tool_search2).performClick();
        SearchActivity search = AppTestSupport.next(main);
        search.findViewById(R.id.ll_search_type_root).performClick();
        // The search-type choices are read from the most recently shown popup window.
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (!(types instanceof ListView)) {
            types = ((ViewGroup) (View) types).findViewById(android.R.id.list);
        }
        // Position 1 is the second entry, which the next assertion expects to be the exhibits
        // type.
        types.performItemClick(null, 1, 1);
        assertEquals(search.getString(R.string.search_type_exhibits),
                ((TextView) search.findViewById(R.id.tv_search_check_type)).getText().toString());
        ((EditText) search.findViewById(R.id.searchView)).setText("机床");
        pause();
        search.findViewById(R.id.tv_search_confirm).performClick();
        FilterExhibitActivity results = AppTestSupport.next(search);
        RecyclerView rows = results.findViewById(R.id.rv_exhibit_filter);
        // The wait is on the item count, but the assertion uses the adapter's data, which holds
        // only the matching products (p1 and p2).
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        clickItem(rows, 0, View.NO_ID);
        ExhibitDetailActivity detail = AppTestSupport.next(results);
        TextView name = detail.findViewById(R.id.tv_exhibit_detail_name);
        waitFor(() -> name.getText().toString().contains("机床"));
        // Exactly one search-trend record for the keyword is expected after the search.
        assertEquals(1, BackendServer.records().where("searchTrends", "keyword", "机床").size());

        // A fresh search screen built directly must show the keyword as its first history tag.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout history = again.findViewById(R.id.tagflow_history_layout);
        assertEquals("机床", history.getAdapter().getItem(0));
    }

    /** The tag, ticket, PDF and plain web pages open the URL they are given and take the page's calls. */
    @Test
    public void webPagesOpenTheirUrlAndTakeThePageCalls() throws Exception {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");

        WebTagActivity.Entry tagEntry = new WebTagActivity.Entry();
        tagEntry.exhibitionId = "e1";
        tagEntry.token = "t";
        tagEntry.source = "SettingActivity";
        WebTagActivity.start(main, tagEntry);
        WebTagActivity tag = AppTestSupport.next(main);
        WebView tagWeb = tag.findViewById(R.id.web_view);
        // The tag page's URL carries the exhibition id from the entry.
        assertTrue(shadowOf(tagWeb).getLastLoadedUrl().contains("exhibitionId=e1"));
        // the questionnaire's last page hands over the card number
        pause();
        // The client's override hook is called directly with a URL carrying psjVisitorCard=C77, as
        // the questionnaire's last page would load it.
        shadowOf(tagWeb).getWebViewClient().shouldOverrideUrlLoading(tagWeb, "https://x/skip.html?psjVisitorCard=C77");
        // The failure message shows the stored card number, to help tell whether the card was
        // taken but the screen stayed open.
        assertTrue("card " + UserOptHelper.getInstance().getUserInfo().getCardNumber(), tag.isFinishing());
        assertEquals("C77", UserOptHelper.getInstance().getUserInfo().getCardNumber());

        WebTicketActivity.Entry ticketEntry = new WebTicketActivity.Entry();
        ticketEntry.exhibitionId = "e1";
        ticketEntry.visitorId = "v1";
        // The ticket page is started with a plain intent carrying the entry under the "data"
        // extra.
        main.startActivity(new Intent(main, WebTicketActivity.class).putExtra("data", ticketEntry));
        WebTicketActivity ticket = AppTestSupport.next(main);
        WebView ticketWeb = ticket.findViewById(R.id.web_ticket_view);
        assertTrue(shadowOf(ticketWeb).getLastLoadedUrl().contains("visitorId=v1"));
        // No assertion follows: the step passes as long as the bridge method runs without
        // throwing.
        callJs(ticketWeb, "appTab", "updateTab");

        WebPDFActivity.start(main, "http://x/guide.pdf", "指南");
        WebPDFActivity pdf = AppTestSupport.next(main);
        WebView pdfWeb = pdf.findViewById(R.id.web_pdf);
        assertTrue(shadowOf(pdfWeb).getLastLoadedUrl().contains("guide.pdf"));

        EFWebViewActivity.startWebView(main, "http://x/page.html", "页面");
        EFWebViewActivity page = AppTestSupport.next(main);
        // The plain web page's WebView is found by walking the view tree, since no id is used for
        // it.
        WebView pageWeb = findWebView(page.getWindow().getDecorView());
        assertEquals("http://x/page.html", shadowOf(pageWeb).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static void callJs(WebView web, String name, String method) throws Exception {
        // The object the page registered under this JavaScript name, read through the WebView's
        // shadow.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        // getMethod finds only public methods that take no arguments, and throws
        // NoSuchMethodException otherwise.
        Method m = bridge.getClass().getMethod(method);
        // Needed when the public method belongs to a class that is not public, which reflection
        // would otherwise refuse to call.
        m.setAccessible(true);
        m.invoke(bridge);
        // Runs the main-thread work the bridge call posted before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: it returns the first WebView in child order, or null if the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A noisy picture of side x side pixels (over 100 KB) on the device's storage, listed by the media store. */
    private static File putPictureOnDevice(int side) throws IOException {
        // The file name is fixed, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "machine.png");
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // The fixed seed gives the same pixels on every run.
        Random random = new Random(1);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Random noise barely compresses, so a 600 by 600 PNG (360000 pixels, about 1 MB
                // of colour data) stays well over 100 KB. The alpha byte is forced to opaque.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The columns an image picker reads from the media store: name, path, size, width, height,
        // type and date added.
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED});
        cursor.addRow(new Object[]{file.getName(), file.getAbsolutePath(), file.length(), side, side, "image/png", 1L});
        // Shared static state: each call replaces the single cursor that every query to the
        // provider returns.
        DeviceMedia.rows = cursor;
        // Registers the provider under the media store authority, so queries to it reach
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        return file;
    }

    /** Opens the picker the screen started, picks its first picture and hands the choice back. */
    private static void pickFirst(Activity screen) {
        Intent request = AppTestSupport.startedBy(screen);
        // The picker is built with the intent the screen actually sent, so it gets the same
        // options.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // If the pick alone did not finish the picker, the root's first child is tapped before the
        // result is read.
        if (!picker.isFinishing()) {
            root.getChildAt(0).performClick();
        }
        // The picker's result code and data are delivered to the screen as the answer to its
        // request.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The device's media store: the pictures a test put on the device. */
    public static class DeviceMedia extends android.content.ContentProvider {
        /**
         * Set by putPictureOnDevice; it is static because Robolectric creates the provider
         * instance itself.
         */
        static android.database.Cursor rows;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query ignores its URI, projection, selection and order and returns the same
         * cursor.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
