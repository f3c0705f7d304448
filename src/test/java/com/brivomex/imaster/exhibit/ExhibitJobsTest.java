/*
 * Robolectric tests that drive the exhibit (product) screens from sign-in onward, checking both
 * what the views show and what BackendServer holds afterwards. setUp starts BackendServer and
 * seeds 25 products in exhibition e1. tearDown drains the main looper before stopping the server.
 * Each test moves between activities and fragments through the AppTestSupport helpers and uses
 * waitFor on conditions, since lists and details fill in only after their requests return.
 * pickPicture feeds the image picker through DeviceMedia, a content provider registered under
 * MediaStore.AUTHORITY whose query hands back whatever cursor the test stored in its static field.
 */
package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitGridV2Adapter;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearV2Adapter;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitForIndexFragment;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitFragment;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitRecommendWebFragment;
import com.brivomex.imaster.exhibit.export.view.ExportDataActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.EditExhibitActivity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.ManageExhibitActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.widget.info.SingleLineEditText;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.clickItem;
import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exhibits and products, from the app's start against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before the inserts below, which seed its records for every test in
        // this class.
        BackendServer.start();
        // i runs 1 to 25, giving ids p1 to p25. That is more than the 20 rows
        // exhibitListAndGridWithPaging expects on the first load, so a later load brings the
        // remaining 5.
        for (int i = 1; i <= 25; i++) {
            // Even i gets exhibitorId x1 and odd i gets x9, so x1 owns p2, p4, …, p24, twelve
            // products. Only i == 3 gets a questionList (question q1, answer a7 named 机械), the one
            // tag the filter and detail tests rely on. iconUrl holds two comma-separated picture
            // URLs per product.
            insert("products", "{id:'p" + i + "',exhibitionId:'e1',exhibitorId:'" + (i % 2 == 0 ? "x1" : "x9") + "',exhibitorName:'华东机械有限公司',productName:'机床" + i
                    + "',pdtEName:'Lathe " + i + "',productIntro:'介绍" + i + "',scope:0,inPool:true,verifyState:'ONLINE',iconUrl:'http://x/p" + i + "a.jpg,http://x/p" + i + "b.jpg'"
                    + (i == 3 ? ",questionList:[{id:'q1',aliasName:'行业',answerList:[{id:'a7',name:'机械',aliasName:'机械'}]}]" : "") + "}");
        }
    }

    @After
    public void tearDown() {
        // the taps' pending work (ButterKnife re-enables clicks with a post) runs before the next test
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    /**
     * Finds the home fragment tagged "product" and returns it only once it has a list adapter
     * holding at least one row. The one-element array lets the lambda hand the found fragment out,
     * since a lambda cannot assign a local variable.
     */
    private static ExhibitForIndexFragment homeExhibits(MainActivity main) {
        ExhibitForIndexFragment[] list = new ExhibitForIndexFragment[1];
        // The assignment happens inside the condition, and the short-circuiting && keeps
        // getListAdapter() from being called while the fragment is still null.
        waitFor(() -> (list[0] = (ExhibitForIndexFragment) main.getSupportFragmentManager().findFragmentByTag("product")) != null
                && list[0].getListAdapter() != null && list[0].getListAdapter().getData().size() > 0);
        return list[0];
    }

    /** The home page lists the exhibits a page at a time, as a list or a grid. */
    @Test
    public void exhibitListAndGridWithPaging() {
        ExhibitForIndexFragment list = homeExhibits(AppTestSupport.signIn("13800138000", "246810"));
        // Only 20 of the 25 seeded products are listed at first, so the first load is a page of
        // 20.
        assertEquals(20, list.getListAdapter().getData().size());
        assertTrue(list.getListAdapter() instanceof ExhibitLinearV2Adapter);
        list.loadDataFromServer(); // as the home scroll view's bottom does; until then the list shows it is loading more
        waitFor(() -> list.getListAdapter().getData().size() == 25);
        // Tapping the style toggle must swap the linear adapter for the grid adapter without
        // dropping any of the 25 loaded rows.
        list.getView().findViewById(R.id.iv_main_tool_style).performClick();
        assertTrue(list.getListAdapter() instanceof ExhibitGridV2Adapter);
        assertEquals(25, list.getListAdapter().getData().size());
        // The count label is only checked to contain "25", so its surrounding wording may change
        // freely.
        assertTrue(((TextView) list.getView().findViewById(R.id.tv_main_exhibit_count)).getText().toString().contains("25"));
    }

    /** "find exhibits" (as the home menu's FindProduct opens it), filtered by a tag chosen on the filter screen; the export sends that tag. */
    @Test
    public void filterExhibitsByTag() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        FindActorActivity.start(main, FindActorActivity.TYPE_PRODUCT);
        FindActorActivity find = AppTestSupport.next(main);
        // The first fragment of FindActorActivity is cast to ExhibitFragment, so this test depends
        // on that fragment being first.
        ExhibitFragment fragment = (ExhibitFragment) find.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = fragment.getView().findViewById(R.id.rv_exhibit_content);
        // At least 20 rows must load before filtering, so the later drop to a single row shows the
        // filter at work and not a load still in progress.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 20);
        fragment.getView().findViewById(R.id.iv_main_tool_filter).performClick();
        // The intent the filter tap started is then answered with receiveResult, as the filter
        // screen would answer it.
        Intent filter = AppTestSupport.startedBy(find);
        // The chosen tag is question q1 with answer a7, passed under the "dataFilter" extra. In
        // the seed only p3 carries that pair, so exactly one row should remain.
        FilterExhibitorData tag = new FilterExhibitorData();
        tag.setQuestionId("q1");
        tag.setAnswerIds(new ArrayList<>(Arrays.asList("a7")));
        Intent chosen = new Intent().putParcelableArrayListExtra("dataFilter", new ArrayList<>(Arrays.asList(tag)));
        shadowOf(find).receiveResult(filter, Activity.RESULT_OK, chosen);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // The condition accepts either the original adapter or a new one set on the RecyclerView
        // after filtering; in both cases exactly one row is expected.
        waitFor(() -> adapter == rows.getAdapter() ? adapter.getData().size() == 1 : ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        // the export then sends the chosen tags
        pause();
        // The assertion expects the chosen answer id a7, not the product id p3, under the started
        // intent's "productId" extra.
        fragment.getView().findViewById(R.id.iv_main_tool_export).performClick();
        assertEquals("a7", AppTestSupport.startedBy(find).getStringExtra("productId"));
    }

    /** The recommendation tab opens the recommendation page for the user's exhibition. */
    @Test
    public void recommendationPage() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // The tap on the next line relies on child index 2 of bottom_navigation being the
        // recommendation tab. Reordering the tabs breaks this test.
        pause();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        WebView[] web = new WebView[1];
        // Every fragment is scanned on each check because the recommendation fragment only appears
        // after the tab tap. The wait ends once its WebView has loaded some URL.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ExhibitRecommendWebFragment && f.getView() != null) {
                    web[0] = f.getView().findViewById(R.id.wv_web_view);
                }
            }
            return web[0] != null && shadowOf(web[0]).getLastLoadedUrl() != null;
        });
        String url = shadowOf(web[0]).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was loaded. It must
        // carry the seeded exhibition e1 and showType VISITOR.
        assertTrue(url, url.contains("exhibitionId=e1") && url.contains("showType=VISITOR"));
    }

    /** The exhibit list's export sends the listed exhibits to an e-mail address and shows the result. */
    @Test
    public void exportExhibits() {
        ExportDataActivity export = AppTestSupport.exportList(FindActorActivity.TYPE_PRODUCT, "buyer@example.com");
        assertEquals(export.getString(R.string.export_data_success),
                ((TextView) export.findViewById(R.id.tv_export_result)).getText().toString());
        // get(0) assumes the export made here is the first row in "exports", which holds because
        // each test starts a fresh server.
        JsonObject sent = BackendServer.records().table("exports").get(0);
        assertEquals("buyer@example.com", sent.get("email").getAsString());
        assertTrue(sent.has("productIds"));
    }

    /** An exhibit's detail (pictures, description, exhibitor, "you may like", one of them without pictures), collected from there. */
    @Test
    public void exhibitDetailAndCollect() {
        // an exhibit without pictures: it shows in the home list and under "you may like" as the others do
        BackendServer.records().update("products", "p1", JsonParser.parseString("{iconUrl:null}").getAsJsonObject());
        // Sign-in happens after p1's pictures are cleared, so the list loads p1 already without
        // pictures.
        ExhibitForIndexFragment list = homeExhibits(AppTestSupport.signIn("13800138000", "246810"));
        RecyclerView rows = list.getView().findViewById(R.id.rv_exhibit_content);
        // The loop looks for p3, the only product with a tag, among the rows loaded so far.
        // position stays -1 if p3 is not loaded.
        int position = -1;
        for (int i = 0; i < list.getListAdapter().getData().size(); i++) {
            // The rows must be HomeRecommendExhibit objects for this cast to succeed.
            if ("p3".equals(((com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit) list.getListAdapter().getData().get(i)).getId())) {
                position = i;
            }
        }
        clickItem(rows, position);
        ExhibitDetailActivity detail = AppTestSupport.next(list.getActivity());
        TextView name = detail.findViewById(R.id.tv_exhibit_detail_name);
        // The detail fills in only after its request returns, so the test waits for p3's name
        // before reading the other fields.
        waitFor(() -> "机床3".equals(name.getText().toString()));
        assertEquals("介绍3", ((TextView) detail.findViewById(R.id.tv_exhibit_detail_intro)).getText().toString());
        assertEquals("华东机械有限公司", ((TextView) detail.findViewById(R.id.tv_exhibit_detail_exhibitor_name)).getText().toString());
        // 机械 comes from the answer list in p3's questionList seeded in setUp.
        assertTrue(((TextView) detail.findViewById(R.id.tv_exhibit_detail_tags)).getText().toString().contains("机械"));
        RecyclerView mayLike = detail.findViewById(R.id.rv_exhibit_detail_may_like);
        // "You may like" shows 6 rows, from the 25 seeded products.
        assertEquals(6, mayLike.getAdapter().getItemCount());
        // Each of the six rows, which may include p1 without pictures, is fetched through
        // AppTestSupport.item; nothing is asserted per row.
        for (int i = 0; i < 6; i++) {
            AppTestSupport.item(mayLike, i);
        }
        // The banner stays visible because p3 keeps its two seeded picture URLs.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_exhibit_detail).getVisibility());
        TextView collect = detail.findViewById(R.id.tv_exhibit_detail_collection);
        collect.performClick();
        // Collecting is confirmed first by the label switching to the collected text, and then by
        // exactly one collections row linking u1001 to p3.
        waitFor(() -> collect.getText().toString().equals(detail.getString(R.string.exhibit_detail_collected)));
        assertEquals(1, BackendServer.records().where("collections", "collectorSubjectId", "u1001", "collectionSubjectId", "p3").size());
    }

    /** An exhibitor adds an exhibit with pictures, tags and description, edits it and deletes it. */
    @Test
    public void manageMyExhibits() throws IOException {
        // Seeds the tag question q1 with two answers, a7 (机械) then a8 (电子), for showType
        // PRODUCT_LIST. The tag screen taps the first of these answers.
        insert("labelQuestions", "{id:'q1',exhibitionId:'e1',showType:'PRODUCT_LIST',aliasName:'行业',answerList:[{id:'a7',aliasName:'机械'},{id:'a8',aliasName:'电子'}]}");
        // Registration r1 is set as an ACTOR registration for exhibitor x1, so the signed-in user
        // manages x1's products.
        BackendServer.records().update("exhibitionUserRegisters", "r1",
                JsonParser.parseString("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1'}").getAsJsonObject());
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        main.startActivity(new Intent(main, ManageExhibitActivity.class));
        ManageExhibitActivity manage = AppTestSupport.next(main);
        RecyclerView rows = manage.findViewById(R.id.rv_manage_exhibit_content);
        // x1 owns p2, p4, …, p24, twelve of the 25 seeded products, so at least 12 rows must load
        // before the add.
        waitFor(() -> rows.getAdapter().getItemCount() >= 12);
        // The count is stored so the add can be checked to yield exactly one more row.
        int before = ((BaseQuickAdapter) rows.getAdapter()).getData().size();

        manage.findViewById(R.id.add_editexhibit).performClick();
        EditExhibitActivity edit = AppTestSupport.next(manage);
        ((SingleLineEditText) edit.findViewById(R.id.et_edit_exhibit_name)).setContent("数控车床");
        pickPicture(edit);
        waitFor(() -> !((com.brivomex.imaster.exhibit.widget.configview.AddPictureView) edit.findViewById(R.id.apv_edit_exhibit_pictures)).getContent().isEmpty());
        // a tag, chosen on the filter screen, shows on the form
        edit.findViewById(R.id.eptv_edit_exhibit_tags).performClick();
        FilterV2Activity filter = AppTestSupport.next(edit);
        // The first question row, and within it the first tag of its level-one tag layout, which
        // is 机械 given the answer order seeded above.
        View question = AppTestSupport.item(filter.findViewById(R.id.rv_filter_label), 0);
        ((ViewGroup) question.findViewById(R.id.tfl_item_filter_label_level_one)).getChildAt(0).performClick();
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        // The filter screen's result code and intent are handed back to the edit form by hand with
        // receiveResult.
        shadowOf(edit).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // tagsShown joins the tag labels, so "机械" means exactly one tag is shown.
        assertEquals("机械", tagsShown(edit));
        ((com.brivomex.imaster.exhibit.widget.configview.ProductDescriptionView) edit.findViewById(R.id.pdv_edit_exhibit_desc)).setData("五轴联动");
        edit.findViewById(R.id.btn_edit_exhibit_save).performClick();
        waitFor(edit::isFinishing);
        // The new product is found by its name; get(0) takes the first match.
        JsonObject added = BackendServer.records().where("products", "productName", "数控车床").get(0);
        assertEquals("五轴联动", added.get("productIntro").getAsString());
        // A non-empty iconUrl shows that the picked picture ended up on the saved product.
        assertTrue(added.get("iconUrl").getAsString().length() > 0);
        assertTrue(added.get("questionList").toString().contains("a7"));
        // The manage list must refresh after the form closes and show exactly one row more than
        // before.
        waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == before + 1);

        int at = indexOf(rows, "数控车床");
        // Taps the row's right_menu_edit view, which opens a second EditExhibitActivity for that
        // product.
        clickItem(rows, at, R.id.right_menu_edit);
        EditExhibitActivity change = AppTestSupport.next(manage);
        // The tag saved with the product must be shown again when the form is reopened.
        assertEquals("机械", tagsShown(change));
        ((SingleLineEditText) change.findViewById(R.id.et_edit_exhibit_name)).setContent("数控车床二代");
        change.findViewById(R.id.btn_edit_exhibit_save).performClick();
        waitFor(change::isFinishing);
        waitFor(() -> indexOf(rows, "数控车床二代") >= 0);
        // The product is looked up by the id recorded at creation, so the rename is checked on the
        // same record.
        JsonObject changed = BackendServer.records().find("products", "id", added.get("id").getAsString());
        assertEquals("数控车床二代", changed.get("productName").getAsString());
        assertTrue(changed.get("questionList").toString().contains("a7"));

        // right_menu_delete removes the row. The test waits until the name is gone from the list,
        // then checks that the record is gone too.
        clickItem(rows, indexOf(rows, "数控车床二代"), R.id.right_menu_delete);
        waitFor(() -> indexOf(rows, "数控车床二代") < 0);
        assertNull(BackendServer.records().find("products", "id", added.get("id").getAsString()));
    }

    /** Saving with the name (a required field) empty shows the code's message and records nothing. */
    @Test
    public void saveWithRequiredFieldEmptyIsRefused() {
        // The same ACTOR registration for x1 as in manageMyExhibits, so the manage screen and its
        // add button are reachable.
        BackendServer.records().update("exhibitionUserRegisters", "r1",
                JsonParser.parseString("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1'}").getAsJsonObject());
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        main.startActivity(new Intent(main, ManageExhibitActivity.class));
        ManageExhibitActivity manage = AppTestSupport.next(main);
        manage.findViewById(R.id.add_editexhibit).performClick();
        EditExhibitActivity edit = AppTestSupport.next(manage);
        // The count is taken before the save is tapped with the name left empty, so any new
        // product in e1 would raise it.
        int products = BackendServer.records().where("products", "exhibitionId", "e1").size();
        edit.findViewById(R.id.btn_edit_exhibit_save).performClick();
        SingleLineEditText name = edit.findViewById(R.id.et_edit_exhibit_name);
        // The toast must show the name field's own error tips text.
        assertEquals(name.getErrorTips(), ShadowToast.getTextOfLatestToast());
        assertEquals(products, BackendServer.records().where("products", "exhibitionId", "e1").size());
    }

    // ---- helpers ----

    /** The tags the edit form shows. */
    private static String tagsShown(Activity edit) {
        // Each child of exhibit_tag carries one tag label in tv_gtabname. The labels are joined
        // without a separator, so tags 机械 and 电子 would give "机械电子".
        ViewGroup tags = edit.findViewById(R.id.exhibit_tag);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown.append(((TextView) tags.getChildAt(i).findViewById(R.id.tv_gtabname)).getText());
        }
        return shown.toString();
    }

    /**
     * Returns the index of the first row whose product name equals name, or -1 if none does. Every
     * row is cast to HomeRecommendExhibit, so the adapter's data must be of that type.
     */
    private static int indexOf(RecyclerView rows, String name) {
        List<?> data = ((BaseQuickAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit) data.get(i)).getProductName())) {
                return i;
            }
        }
        return -1;
    }

    /** Puts a picture on the device's storage, taps "add picture" and picks it in the picker. */
    private static void pickPicture(Activity screen) throws IOException {
        // Writes a real 40×30 JPEG at quality 90 into the app's cache directory, so the path
        // listed in the cursor points to a readable file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lathe.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A MatrixCursor with the media-store columns listed here stands in for the device's
        // picture list.
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED});
        // The values follow the column order above: name, absolute path, byte length, width 40,
        // height 30, MIME type, and date 1.
        cursor.addRow(new Object[]{file.getName(), file.getAbsolutePath(), file.length(), 40, 30, "image/jpeg", 1L});
        // The cursor is stored before the provider is registered, and DeviceMedia returns it for
        // any query.
        DeviceMedia.rows = cursor;
        // Registering DeviceMedia under MediaStore.AUTHORITY sends media-store queries made during
        // the test to it.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // The id comes from the com.hyphenate.easeui R class, not the app's own R.
        RecyclerView pictures = screen.findViewById(com.hyphenate.easeui.R.id.recycler);
        // Taps iv_add in the last item of the picture list, which is where the test expects the
        // add button.
        clickItem(pictures, pictures.getAdapter().getItemCount() - 1, R.id.iv_add);
        Intent request = AppTestSupport.startedBy(screen);
        // Builds the picker with the exact intent the add tap started and runs it through setup.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        pick(picker);
        // Hands the picker's result code and intent back to the screen that asked for the picture.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Picks the first picture in the GridView at child 1 of the picker's root layout. If that tap
     * alone does not finish the picker, the test taps child 0 of the same root to complete the
     * pick.
     */
    private static void pick(ImageGridActivity picker) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // performItemClick is called with no view, position 0 and id 0.
        grid.performItemClick(null, 0, 0);
        if (!picker.isFinishing()) {
            root.getChildAt(0).performClick();
        }
    }

    /** The device's media store: the pictures a test put on the device. */
    public static class DeviceMedia extends android.content.ContentProvider {
        /**
         * The field is static so the provider instance Robolectric creates returns the cursor the
         * test stored. It is shared across tests and keeps its last value.
         */
        static android.database.Cursor rows;

        @Override public boolean onCreate() { return true; }
        /**
         * The URI, projection, selection and sort order are all ignored; every query gets the same
         * cursor.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
        @Override public String getType(android.net.Uri uri) { return null; }
        /**
         * Inserts, deletes and updates change nothing; they give null or 0.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
