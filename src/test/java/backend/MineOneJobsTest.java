package backend;

import android.graphics.Bitmap;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.friend.FriendAudienceListView;
import com.brivomex.imaster.exhibit.friend.impl.FriendListPresenterImpl;
import com.brivomex.imaster.exhibit.mine.impl.MinePresenterImpl;
import com.brivomex.imaster.exhibit.mine.info.presenter.CompanyInfoPresenterImpl;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;
import com.brivomex.imaster.exhibit.model.response.QRCreator;
import com.brivomex.imaster.exhibit.mine.info.contract.CompanyInfoView;
import com.brivomex.imaster.exhibit.mvp.mine.feedback.FeedbackSuggestPresenterImpl;
import com.brivomex.imaster.exhibit.staff.EmployeePresenterImpl;
import com.brivomex.imaster.exhibit.staff.ReceptionistEditPresenterImpl;
import com.brivomex.imaster.exhibit.suggest.SuggestView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeDetailView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeView;
import com.brivomex.imaster.exhibit.userinfo.UserInfoView;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.QRView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 10 (mine, part 1): the mine tab, company and staff, feedback, friends and the QR code, through presenters. */
@RunWith(RobolectricTestRunner.class)
public class MineOneJobsTest {

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        // u1003 works for exhibitor x1 in e1 (as binding with its invite code would leave it)
        r.update("exhibitionUserRegisters", "r4", json("{subjectType:'ACTOR',subjectId:'a-r4',exhibitorId:'x1'}"));
        r.insert("friends", json("{userAccountId:'u1003',type:'AUDIENCE',friendId:'u1001'}"));
        r.insert("friends", json("{userAccountId:'u1003',type:'AUDIENCE',friendId:'u1002'}"));
        r.insert("collections", json("{userAccountId:'u1003',actorId:'x2'}"));
        SharePreferHelper.putToken(r.openSession("u1003"));
        UserInfoNew me = new UserInfoNew();
        me.setId("u1003");
        me.setUserAccountId("u1003");
        me.setName("Anna Smith");
        me.setExhibitionId("e1");
        me.setExhibitorId("x1");
        me.setSubjectType("ACTOR");
        me.setSubjectId("a-r4");
        UserOptHelper.getInstance().updateUserInfo(me);
        UserHelper.getInstance().release();
    }

    @After
    public void stop() {
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    /** Job 1: the mine tab's counts come from the back end. */
    @Test
    public void mineTabShowsCounts() {
        MineCountResponse[] counts = new MineCountResponse[1];
        UserInfoView tab = new UserInfoView() {
            @Override public void onShowUserInfo(UserInfoNew userInfo) { }
            @Override public void showGuideStatus(boolean isAlertGuide) { }
            @Override public void getMineCountSuccess(MineCountResponse r) { counts[0] = r; }
            @Override public void getMineCountFailed() { }
        };
        new MinePresenterImpl(tab).loadUserInfo();
        waitFor(() -> counts[0] != null);
        assertEquals(2, counts[0].getFriend());
        assertEquals(1, counts[0].getCollection());
        assertEquals(0, counts[0].getTrail());
    }

    static class StaffScreen implements EmployeeView {
        List<EmployeeDetailData> employees;
        boolean unbound;
        String error;

        @Override public void showError(String massage) { error = massage; }
        @Override public void showEmployees(List<EmployeeDetailData> data) { employees = data; }
        @Override public void hideProgress() { unbound = true; }
        @Override public void showProgress(String text) { error = text; }
    }

    static class EditScreen implements EmployeeDetailView {
        String name = "张伟";
        String post = "销售";
        String phoneOrEmail;
        String id;
        String shown;
        boolean saved;

        @Override public String getName() { return name; }
        @Override public String getPost() { return post; }
        @Override public String getPhoneOrEmail() { return phoneOrEmail; }
        @Override public String getMobile() { return "name required"; }
        @Override public void setMobile(String mobile) { shown = mobile; }
        @Override public String getId() { return id; }
        @Override public boolean isEditMode() { return id != null; }
        @Override public void onEditSuccess() { saved = true; }
    }

    /** Jobs 2 and 3: company info; a receptionist is refused with a bad phone, added, edited, listed and unbound. */
    @Test
    public void companyAndReceptionists() {
        CompanyInfo[] company = new CompanyInfo[1];
        new CompanyInfoPresenterImpl(new CompanyInfoView() {
            @Override public void showCompanyDetail(CompanyInfo info) { }
            @Override public void showLoadError(String errorMsg) { }
            @Override public void showCompanyInfo(CompanyInfo info) { company[0] = info; }
            @Override public void showError(String errorMsg) { }
            @Override public void onPhotoUploaded(ImageUploadEntity photoUrl, int pos) { }
            @Override public void onUploadFailed() { }
            @Override public void showLocations(EFPublicEditText view, String name, List<LocationData> data) { }
            @Override public void onLocationError(EFPublicEditText view, String name) { }
        }).loadCompanyInfo();
        waitFor(() -> company[0] != null);
        assertEquals("华东机械有限公司", company[0].getName());

        EditScreen add = new EditScreen();
        add.phoneOrEmail = "12ab";
        ReceptionistEditPresenterImpl editor = new ReceptionistEditPresenterImpl(add);
        assertFalse(editor.validateInput());
        assertNotNull(add.shown);

        add.phoneOrEmail = "13700137000";
        editor.showEmployeeDetail(new EmployeeDetailData());
        waitFor(() -> add.saved);

        StaffScreen staff = new StaffScreen();
        EmployeePresenterImpl list = new EmployeePresenterImpl(staff);
        list.showEmptyView();
        waitFor(() -> staff.employees != null);
        assertEquals(2, staff.employees.size());
        assertEquals("u1003", staff.employees.get(0).getUserAccountId());
        EmployeeDetailData added = staff.employees.get(1);
        assertEquals("13700137000", added.getMobile());

        EditScreen edit = new EditScreen();
        edit.id = added.getId();
        edit.post = "经理";
        edit.phoneOrEmail = "zw@example.com";
        new ReceptionistEditPresenterImpl(edit).showEmployeeDetail(added);
        waitFor(() -> edit.saved);

        list.showEditDialog(added.getId(), added.getUserAccountId());
        waitFor(() -> staff.unbound);
        staff.employees = null;
        list.showEmptyView();
        waitFor(() -> staff.employees != null);
        assertEquals(1, staff.employees.size());
        JsonObject person = BackendServer.records().find("users", "id", added.getUserAccountId());
        assertEquals("经理", Records.text(person, "post"));
        assertEquals("zw@example.com", Records.text(person, "email"));
    }

    /** Job 4: feedback is recorded, an empty one refused; the friends list pages in. */
    @Test
    public void feedbackAndFriends() {
        String[] result = new String[1];
        SuggestView view = new SuggestView() {
            @Override public void addSuggestSuccess() { result[0] = "ok"; }
            @Override public void addSuggestFailed(String msg) { result[0] = "failed"; }
        };
        new FeedbackSuggestPresenterImpl(view).addSuggest("");
        waitFor(() -> result[0] != null);
        assertEquals("failed", result[0]);
        result[0] = null;
        new FeedbackSuggestPresenterImpl(view).addSuggest("地图加载慢");
        waitFor(() -> result[0] != null);
        assertEquals("ok", result[0]);
        assertEquals("地图加载慢", Records.text(BackendServer.records().table("suggests").get(0), "content"));

        List<Object> friends = new ArrayList<>();
        boolean[] done = new boolean[1];
        FriendAudienceListView screen = new FriendAudienceListView() {
            @Override public void onLoadDataFailed(boolean r, int i, boolean last, String msg) { done[0] = true; }
            @Override public void onLoadFirstDataEmpty(boolean r) { done[0] = true; }
            @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection list) { friends.addAll(list); done[0] = true; }
            @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection list) { friends.addAll(list); done[0] = true; }
        };
        new FriendListPresenterImpl(screen).loadAudienceList(1, 20);
        waitFor(() -> done[0]);
        assertEquals(2, friends.size());
    }

    /** Job 5: the QR view shows a code that decodes to the user's data (exhibitor: subjectId; visitor: card json). */
    @Test
    public void qrCodeDecodesToTheUser() throws Exception {
        QRView view = new QRView(RuntimeEnvironment.getApplication());
        assertEquals("a-r4", view.getQrContent());
        assertEquals("{\"type\":\"VISITOR\",\"cardNumber\":\"8120001\"}",
                QRCreator.createVisitorQR("8120001").getQRJson());
        Bitmap bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(view.getQrContent(), 300);
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals("a-r4", decoded);
        assertTrue(QRCreator.createVisitorQR("").getQRJson().isEmpty());
    }
}
