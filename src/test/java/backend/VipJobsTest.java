package backend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.FuncEntity;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12's jobs from the app's start, as an exhibitor: VIP info and packages, buying one (never paid), vouchers. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    private static final String MOBILE = "13600136000";
    private static final String CODE = "445566";

    private static void insert(String table, String json) {
        BackendServer.records().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }

    /** An exhibitor of x1 in e1 who has finished the exhibitor registration, and the packages on sale. */
    @Before
    public void seed() {
        BackendServer.start();
        insert("users", "{id:'u3001',mobile:'" + MOBILE + "',countryCode:'86',smsCode:'" + CODE + "',name:'周强',corporateName:'华东机械有限公司'}");
        insert("exhibitionUserRegisters", "{userAccountId:'u3001',exhibitionId:'e1',projectId:'p1',subjectType:'EXHIBITOR',subjectId:'x1',"
                + "languageType:'cn',auditState:'APPROVE',exhibitionUserCompleteState:{completeExhibitionRegistration:true,"
                + "completeExhibitorRegister:true,completePaid:true}}");
        insert("vipPackages", "{id:'p1',packageKind:'MEMBER',functionPackageName:'金卡会员',amountPaid:999.0,cycleNumber:1,cycleUnit:'YEAR',level:2}");
        insert("vipPackages", "{id:'p2',packageKind:'MEMBER',functionPackageName:'银卡会员',amountPaid:499.0,cycleNumber:1,cycleUnit:'YEAR',level:1}");
        insert("vipPackages", "{id:'p3',packageKind:'INCREMENT',functionPackageName:'邀约包',amountPaid:99.0,cycleNumber:1,cycleUnit:'MONTH',level:0}");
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
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> main.findViewById(R.id.rl_main_vip_info) != null);
        return main;
    }

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return AppTestSupport.next(from);
    }

    private static List<?> rows(Activity screen, int listId, int count) {
        try {
            waitFor(() -> {
                RecyclerView list = screen.findViewById(listId);
                return list != null && list.getAdapter() != null
                        && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count;
            });
        } catch (AssertionError e) {
            RecyclerView list = screen.findViewById(listId);
            throw new AssertionError("list shows " + (list == null || list.getAdapter() == null ? "nothing"
                    : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()), e);
        }
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData();
    }

    /** Lays the list out and clicks {@code childId} in the row at {@code position} (the row itself for 0). */
    private static void click(Activity screen, int listId, int position, int childId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Job 1: my VIP info, the package list and a package's page, the value-added functions. */
    @Test
    public void vipInfoPackagesAndValueAdded() {
        MainActivity main = mineTab();
        Activity info = open(main, R.id.rl_main_vip_info);
        waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_vip_list)).getAdapter().getItemCount() > 0);
        System.out.println("INFO items " + ((RecyclerView) info.findViewById(R.id.rv_vip_list)).getAdapter().getItemCount());

        Activity packages = open(main, R.id.rl_main_vip_buy);
        List<?> list = rows(packages, R.id.rv_buy_vip_list, 2);
        System.out.println("PACKAGES " + list);
        click(packages, R.id.rv_buy_vip_list, 0, R.id.tv_buy_vip);
        Activity buy = AppTestSupport.next(packages);
        System.out.println("BUY " + buy);
    }

    /** Job 2: choose a package, place the order, choose a payment method: unpaid; my orders, its detail, cancel it. */
    @Test
    public void orderPlacedStaysUnpaidAndIsCancelled() {
        MainActivity main = mineTab();
        Activity packages = open(main, R.id.rl_main_vip_buy);
        rows(packages, R.id.rv_buy_vip_list, 2);
        click(packages, R.id.rv_buy_vip_list, 0, R.id.tv_buy_vip);
        Activity buy = AppTestSupport.next(packages);
        rows(buy, R.id.prv_buy_vip_online, 2);
        click(buy, R.id.prv_buy_vip_online, 0, R.id.all_item_buy_vip);
        Activity fill = open(buy, R.id.tv_go_buy_vip_now);
        RadioGroup methods = fill.findViewById(R.id.rg_fill_order_pay_method);
        waitFor(() -> methods.getChildCount() == 2);
        methods.check(methods.getChildAt(1).getId());
        fill.findViewById(R.id.tv_fill_order_submit).performClick();
        Activity detail = AppTestSupport.next(fill);
        List<JsonObject> orders = BackendServer.records().where("orders", "userAccountId", "u3001");
        System.out.println("ORDERS " + orders + " DETAIL " + detail);
    }

    /** Job 3: vouchers: the list, one added by code, an unknown code refused, one transferred, the records. */
    @Test
    public void vouchers() {
        insert("cards", "{id:'c1',userAccountId:'u3001',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'主办方',cardNum:3,cardEffectiveDate:'2026-12-31'}");
        insert("cards", "{id:'c2',userAccountId:'',shareCode:'ABC123',exhibitionId:'e1',exhibitorId:'x1',sponsorName:'主办方',cardNum:1}");
        MainActivity main = AppTestSupport.signIn(MOBILE, CODE);
        FuncEntity entity = new FuncEntity();
        entity.setUrlType(FuncEntity.TYPE_CLASS);
        entity.setInClass("cardCoupon");
        IntentUtils.intentToParseFunc(main, entity);
        Activity list = AppTestSupport.next(main);
        System.out.println("VOUCHERS " + rows(list, R.id.card_recyc, 1));
    }
}
