/*
 * Drives the exhibitor's VIP and voucher screens end to end under Robolectric, against a
 * BackendServer that is started before each test and stopped after it. seed stores one exhibitor
 * account, three packages and two pay methods. Tests sign in through AppTestSupport and move from
 * screen to screen by clicking views and taking the next started activity. They then check both
 * what the screens hold and the records the server keeps. The private helpers click and row force
 * a fixed 1080 by 1920 layout so a RecyclerView has view holders before a row is read or clicked,
 * and open and click first idle the main looper for a second so the app's double-tap guard lets
 * the click through.
 */
package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.FuncEntity;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PackageListVipResponse;
import com.brivomex.imaster.exhibit.mine.VIP.view.WebPackageItemInfoActivity;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.rows;
import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP jobs from the app's start, as an exhibitor: VIP info and packages, buying one (never paid), vouchers. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /**
     * The sign-in pair; seed stores them on the user row as mobile and smsCode, so signIn with
     * these two values reaches user u3001.
     */
    private static final String MOBILE = "13600136000";
    private static final String CODE = "445566";

    /** An exhibitor of x1 in e1 who has finished the exhibitor registration, and the packages on sale. */
    @Before
    public void seed() {
        BackendServer.start();
        insert("users", "{id:'u3001',mobile:'" + MOBILE + "',countryCode:'86',smsCode:'" + CODE + "',name:'周强',corporateName:'华东机械有限公司'}");
        insert("exhibitionUserRegisters", "{userAccountId:'u3001',exhibitionId:'e1',projectId:'p1',subjectType:'EXHIBITOR',subjectId:'x1',"
                + "languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{completeExhibitionRegistration:true,"
                + "completeExhibitorRegister:true,completePaid:true}}");
        // Two MEMBER packages and one INCREMENT package. The buy list is expected to show just p3
        // as its single row, while the upgrade screen shows two rows, and its row 0 turns out to
        // be p1 (level 2), as the order lookup in the ordering test confirms.
        insert("vipPackages", "{id:'p1',packageKind:'MEMBER',functionPackageName:'金卡会员',amountPaid:999.0,cycleNumber:1,cycleUnit:'YEAR',level:2}");
        insert("vipPackages", "{id:'p2',packageKind:'MEMBER',functionPackageName:'银卡会员',amountPaid:499.0,cycleNumber:1,cycleUnit:'YEAR',level:1}");
        insert("vipPackages", "{id:'p3',packageKind:'INCREMENT',functionPackageName:'邀约包',amountPaid:99.0,cycleNumber:1,cycleUnit:'MONTH',level:0}");
        // Two methods, so the fill-order radio group is waited on until it has two children; the
        // first, WECHAT, is the one picked and then looked for in the pay page's data string.
        insert("payMethods", "{code:'WECHAT',name:'微信支付'}");
        insert("payMethods", "{code:'OFFLINE',name:'线下转账'}");
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Signs in and opens the mine tab (the bottom bar's last tab). */
    private static MainActivity mineTab() {
        MainActivity main = AppTestSupport.signIn(MOBILE, CODE);
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        // The bar's last child is the mine tab; the wait makes sure the VIP info entry exists
        // before callers click it.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> main.findViewById(R.id.rl_main_vip_info) != null);
        return main;
    }

    private static Activity open(Activity from, int viewId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
        from.findViewById(viewId).performClick();
        // Whatever AppTestSupport.next yields for from after the click is returned, and callers
        // use it as the newly opened screen.
        return AppTestSupport.next(from);
    }

    /** Lays the list out and clicks {@code childId} in the row at {@code position} (the row itself for 0). */
    private static void click(Activity screen, int listId, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
        RecyclerView list = screen.findViewById(listId);
        // Scrolling alone binds nothing; the explicit measure and layout pass creates the holders,
        // otherwise findViewHolderForAdapterPosition returns null and the next lines throw a
        // NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** The row at {@code position} of the screen's list, laid out. */
    private static View row(Activity screen, int listId, int position) {
        // Same scroll, measure and layout as click, without the looper idle, because nothing is
        // clicked here.
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** u3001's company is a silver member with one value-added package. */
    private static void silverMember() {
        // The record holds one quota entry (INVITATION, 10 in total, 2 spent) and one increment
        // entry (PHONE, 100 in total, none spent); the info test expects the privileges row to
        // list 2 items for it.
        insert("userPackages", "{personJoinId:'u3001',exhibitorId:'x1',exhibitorName:'华东机械有限公司',logoImage:'',"
                + "userMemberPackage:{functionPackageId:'p2',membershipName:'银卡会员',membershiplevel:1,packageEndTime:'4102416000000',"
                + "functionPackageQuotaList:[{functionId:'f1',code:'INVITATION',name:'邀约',total:10,expend:2,cycleUnit:'YEAR'}]},"
                + "userIncrementPackageList:[{functionId:'f2',code:'PHONE',name:'短信',total:100,expend:0,cycleUnit:'MONTH'}]}");
    }

    /** My VIP info, a package's page, the package list and its value-added functions. */
    @Test
    public void vipInfoPackagesAndValueAdded() {
        silverMember();
        MainActivity main = mineTab();
        Activity info = open(main, R.id.rl_main_vip_info);
        // Four rows are waited for; row 0 carries the membership name and row 1 a nested
        // privileges list, and rows 2 and 3 aren't checked.
        waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_vip_list)).getAdapter().getItemCount() == 4);
        View top = row(info, R.id.rv_vip_list, 0);
        assertEquals("银卡会员", ((TextView) top.findViewById(R.id.tv_vip_membership_name)).getText().toString());
        RecyclerView privileges = row(info, R.id.rv_vip_list, 1).findViewById(R.id.rv_vip_content_list);
        assertEquals(2, privileges.getAdapter().getItemCount());
        privileges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_pk).performClick();
        assertEquals(WebPackageItemInfoActivity.class, AppTestSupport.next(info).getClass());

        // The package list is opened from main's mine tab again, not from the info screen.
        Activity packages = open(main, R.id.rl_main_vip_buy);
        // rows returns the adapter's data items, so the check reads the name from a
        // PackageListVipResponse bean rather than from a view; with p3 as the only row, the list
        // holds the INCREMENT package only.
        List<?> list = rows(packages, R.id.rv_buy_vip_list, 1);
        assertEquals("邀约包", ((PackageListVipResponse) list.get(0)).getFunctionPackageName());
        click(packages, R.id.rv_buy_vip_list, 0, R.id.tv_buy_vip);
        Activity valueAdded = AppTestSupport.next(packages);
        // The value-added screen lists IncrementOrMembersListBean entries, and the same single
        // package p3 appears there.
        List<?> functions = rows(valueAdded, R.id.prv_buy_vip_online, 1);
        assertEquals("邀约包", ((IncrementOrMembersListBean) functions.get(0)).getFunctionPackageName());
    }

    /** Choose a package, place the order, choose a payment method: unpaid; my orders, its detail, cancel it. */
    @Test
    public void orderPlacedStaysUnpaidAndIsCancelled() {
        silverMember();
        MainActivity main = mineTab();
        Activity info = open(main, R.id.rl_main_vip_info);
        waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_vip_list)).getAdapter().getItemCount() == 4);
        // Upgrade on the membership row opens the buy screen that offers the two MEMBER packages.
        row(info, R.id.rv_vip_list, 0).findViewById(R.id.tv_vip_upgrade).performClick();
        Activity buy = AppTestSupport.next(info);
        // Called only to wait until both package rows are present before one is clicked.
        rows(buy, R.id.prv_buy_vip_online, 2);
        click(buy, R.id.prv_buy_vip_online, 0, R.id.all_item_buy_vip);
        Activity fill = open(buy, R.id.tv_go_buy_vip_now);
        RadioGroup methods = fill.findViewById(R.id.rg_fill_order_pay_method);
        waitFor(() -> methods.getChildCount() == 2);
        // Child 0 is the first seeded pay method, WECHAT.
        methods.check(methods.getChildAt(0).getId());
        fill.findViewById(R.id.tv_fill_order_submit).performClick();
        Activity detail = AppTestSupport.next(fill);
        // The order is read straight from the server: submitting has to have created exactly one
        // order for p1.
        List<JsonObject> orders = BackendServer.records().where("orders", "functionPackageId", "p1");
        assertEquals(1, orders.size());
        // The id is kept so the pay page's data string can be matched against it.
        String orderId = Records.text(orders.get(0), "id");

        // paying opens the billing service's page; nothing is paid there, so the order stays unpaid
        TextView pay = detail.findViewById(R.id.tv_vip_order_determine);
        assertEquals(detail.getString(R.string.vipTopay), pay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
        pay.performClick();
        // A one-element array lets the lambda store the started intent, since locals a lambda
        // captures must be effectively final.
        Intent[] payPage = new Intent[1];
        waitFor(() -> (payPage[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertTrue(payPage[0].getDataString().contains(orderId) && payPage[0].getDataString().contains("WECHAT"));
        // The object read before paying is checked here and again at the end, where it must turn
        // CANCELLED, so the test relies on it reflecting later changes to the stored order.
        assertEquals("SIGNED", Records.text(orders.get(0), "orderState"));

        Activity list = open(main, R.id.mine_my_vip_order);
        // My orders shows the one order, still SIGNED after the pay page was opened.
        IncrementOrMembersListBean mine = (IncrementOrMembersListBean) rows(list, R.id.rv_order_vip_list, 1).get(0);
        assertEquals("SIGNED", mine.getOrderState());
        click(list, R.id.rv_order_vip_list, 0, R.id.item_all_order);
        Activity shown = AppTestSupport.next(list);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_vip_order_cancel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
        shown.findViewById(R.id.tv_vip_order_cancel).performClick();
        // Cancelling asks for confirmation first; clicking tv_base_goto in the latest dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_goto).performClick();
        waitFor(() -> "CANCELLED".equals(Records.text(orders.get(0), "orderState")));
    }

    private static Activity voucherList(MainActivity main) {
        FuncEntity entity = new FuncEntity();
        // Opens the voucher list the way a function entry does: a TYPE_CLASS entity with inClass
        // cardCoupon goes through IntentUtils.intentToParseFunc, which starts the screen from
        // main.
        entity.setUrlType(FuncEntity.TYPE_CLASS);
        entity.setInClass("cardCoupon");
        IntentUtils.intentToParseFunc(main, entity);
        return AppTestSupport.next(main);
    }

    /** A visitor's side: my vouchers, an unknown code refused, one added by code, a used one's record. */
    @Test
    public void visitorAddsVoucherByCode() {
        // c1 belongs to u1001 and has a useTime, so its use-record action has a value to pass on.
        // c2 has no owner and share code ABC123, the code claimed on the add screen below.
        insert("cards", "{id:'c1',userAccountId:'u1001',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'主办方',cardNum:1,"
                + "cardEffectiveDate:'2026-12-31',useTime:'1789000000000'}");
        insert("cards", "{id:'c2',userAccountId:'',shareCode:'ABC123',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'协办方',cardNum:1}");
        // This account is u1001, the owner of c1, so the list starts with c1 as its only row.
        Activity vouchers = voucherList(AppTestSupport.signIn("13800138000", "246810"));
        assertEquals("主办方", ((CardListData) rows(vouchers, R.id.card_recyc, 1).get(0)).getSponsorName());
        click(vouchers, R.id.card_recyc, 0, R.id.use_recorded);
        Activity used = AppTestSupport.next(vouchers);
        // The use-record screen gets useTime as a string extra, identical to the stored value.
        assertEquals("1789000000000", used.getIntent().getStringExtra("useTime"));

        Activity add = open(vouchers, R.id.card_tv_add_card_ticket);
        ((EditText) add.findViewById(R.id.et_card_ticket_code)).setText("NOPE");
        // NOPE matches no card's shareCode, so the add is refused with the 卡券码无效 toast.
        add.findViewById(R.id.btn_card_ticket_add).performClick();
        waitFor(() -> "卡券码无效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_card_ticket_code)).setText("ABC123");
        add.findViewById(R.id.btn_card_ticket_add).performClick();
        // A valid code reassigns c2 to u1001 on the server; the voucher list must then show two
        // rows.
        waitFor(() -> "u1001".equals(Records.text(BackendServer.records().find("cards", "id", "c2"), "userAccountId")));
        rows(vouchers, R.id.card_recyc, 2);
    }

    /** An exhibitor's side: a voucher given to a phone leaves the list and shows in the transfer records with that phone. */
    @Test
    public void exhibitorGivesVoucher() {
        // Both cards are owned by u3001, so the list starts with 2 rows and is expected to drop to
        // 1 after one is given away.
        insert("cards", "{id:'c1',userAccountId:'u3001',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'主办方',cardNum:3,cardEffectiveDate:'2026-12-31'}");
        insert("cards", "{id:'c3',userAccountId:'u3001',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'协办方',cardNum:1,cardEffectiveDate:'2026-12-31'}");
        Activity vouchers = voucherList(AppTestSupport.signIn(MOBILE, CODE));
        rows(vouchers, R.id.card_recyc, 2);
        click(vouchers, R.id.card_recyc, 0, R.id.given_transfer);
        // The give action opens a popup window, and its tv_share_app view (an id from ViewIdRes)
        // leads to the give screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ViewIdRes.tv_share_app).performClick();
        Activity give = AppTestSupport.next(vouchers);
        ((EditText) give.findViewById(R.id.et_given_phone)).setText("13900139000");
        give.findViewById(R.id.btn_given_transfer).performClick();
        // The wait for a cardShares record comes before the row count so the list is checked only
        // after the server has stored the share.
        waitFor(() -> !BackendServer.records().table("cardShares").isEmpty());
        rows(vouchers, R.id.card_recyc, 1);

        Activity records = open(vouchers, R.id.card_tv_transfer_record);
        RecyclerView shares = records.findViewById(R.id.rv_transfer_record);
        // The adapter is null-checked inside the wait because the transfer-record list may not
        // have one yet when the screen opens.
        waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getItemCount() == 1);
        assertEquals("13900139000", ((TextView) row(records, R.id.rv_transfer_record, 0).findViewById(R.id.tv_transfer_receiver)).getText().toString());
    }
}
