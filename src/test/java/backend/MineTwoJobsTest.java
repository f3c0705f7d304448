/*
 * Checks that paying an order through the order presenter leaves it unpaid. The test first creates
 * an order for member package p1 with PayPresenterImpl, using the one seeded offline pay method.
 * It then asks OrderPresenterImpl to pay that order and reloads it. Both screens are plain view
 * objects whose callbacks store what they receive.
 */
package backend;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.module.order.OrderView;
import com.brivomex.imaster.exhibit.module.order.PayView;
import com.brivomex.imaster.exhibit.module.order.presenter.OrderPresenterImpl;
import com.brivomex.imaster.exhibit.module.order.presenter.PayPresenterImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The billing service never pays an order (the screens' tests are VipJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MineTwoJobsTest {

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        r.insert("vipPackages", json("{id:'p1',packageKind:'MEMBER',functionPackageName:'金卡会员',amountPaid:999.0,cycleNumber:1,cycleUnit:'YEAR',level:2}"));
        r.insert("payMethods", json("{code:'OFFLINE',name:'线下转账'}"));
        // Opens the session for u1001 so that the order below is placed as that user.
        SharePreferHelper.putToken(r.openSession("u1001"));
    }

    @After
    public void stop() {
        SharePreferHelper.clearToken();
        BackendServer.stop();
    }

    /** The fill-order screen's view. */
    static class PayScreen implements PayView {
        List<PayMethodBean> methods;
        /**
         * Filled by showPayData, which the pay call answers with the id of the order it created.
         */
        String orderId;
        String error;

        @Override public void showPayMethods(List<PayMethodBean> list) { methods = list; }
        @Override public void showPayMethodsFailed(String msg) { error = msg; }
        @Override public void showPayData(String data) { orderId = data; }
        @Override public void showPayFailed(String msg) { error = msg; }
    }

    /** The order detail screen's view. */
    static class OrderScreen implements OrderView {
        String error;
        IncrementOrMembersListBean info;
        /**
         * Plain booleans are enough here because the waits also accept an error, so a missing
         * callback never leaves them unset.
         */
        boolean cancelled;
        boolean paid;

        /**
         * The pay-method list is not checked on this screen, so it is ignored.
         */
        @Override public void showPayMethods(List<PayMethodBean> list) { }
        @Override public void showPayMethodsFailed(String msg) { error = msg; }
        @Override public void showPayFailed(String msg) { error = msg; }
        @Override public void showOrderInfo(IncrementOrMembersListBean data) { info = data; }
        @Override public void showOrderInfoFailed(String msg) { error = msg; }
        @Override public void onCancelSuccess() { cancelled = true; }
        @Override public void showCancelFailed(String msg) { error = msg; }
        @Override public void showPayInfo(PayMethodBean data) { paid = true; }
    }

    /**
     * The billing rule, under the order screens: asking the billing service to pay an order answers unpaid, and
     * the order stays SIGNED (the screens only open the payment page, so nothing else asks it).
     */
    @Test
    public void payingAnOrderAnswersUnpaid() {
        PayScreen fill = new PayScreen();
        new PayPresenterImpl(fill).pay("p1", "OFFLINE");
        // Waiting for either outcome keeps a failed order from stalling the wait, and the next
        // assert then fails on a null id.
        waitFor(() -> fill.orderId != null || fill.error != null);
        assertNotNull(fill.orderId);

        OrderScreen screen = new OrderScreen();
        OrderPresenterImpl order = new OrderPresenterImpl(screen);
        // Pays with the same OFFLINE code, passing an empty string as the third argument.
        order.payOrder(fill.orderId, "OFFLINE", "");
        waitFor(() -> screen.error != null || screen.paid);
        // The test passes only when the wait ended on an error, not on showPayInfo.
        assertTrue(!screen.paid);
        order.loadOrderInfo(fill.orderId);
        waitFor(() -> screen.info != null);
        // Reloading shows that the failed payment left the order in SIGNED.
        assertEquals("SIGNED", screen.info.getOrderState());
    }
}
