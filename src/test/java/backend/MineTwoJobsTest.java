package backend;

import com.brivomex.imaster.exhibit.card.contract.CardAddView;
import com.brivomex.imaster.exhibit.card.contract.CardListView;
import com.brivomex.imaster.exhibit.card.impl.CardAddPresenterImpl;
import com.brivomex.imaster.exhibit.card.impl.VoucherListPresenterImpl;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.invitation.InvitationView;
import com.brivomex.imaster.exhibit.invitation.presenter.InvitationPresenterImpl;
import com.brivomex.imaster.exhibit.invite.UpdateInviteStateView;
import com.brivomex.imaster.exhibit.invite.impl.InvitePresenterImpl;
import com.brivomex.imaster.exhibit.model.response.CardListResponse;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.module.order.OrderView;
import com.brivomex.imaster.exhibit.module.order.PayView;
import com.brivomex.imaster.exhibit.module.order.presenter.OrderPresenterImpl;
import com.brivomex.imaster.exhibit.module.order.presenter.PayPresenterImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issues 11 and 12: invitations, VIP orders (never paid) and vouchers, through their presenters. */
@RunWith(RobolectricTestRunner.class)
public class MineTwoJobsTest {

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Before
    public void seed() {
        BackendServer.start();
        Records r = BackendServer.records();
        r.insert("vipPackages", json("{id:'p1',packageKind:'MEMBER',functionPackageName:'金卡会员',amountPaid:999.0,cycleNumber:1,cycleUnit:'YEAR',level:2}"));
        r.insert("vipPackages", json("{id:'p2',packageKind:'INCREMENT',functionPackageName:'邀约包',amountPaid:99.0,cycleNumber:1,cycleUnit:'MONTH',level:0}"));
        r.insert("payMethods", json("{code:'WECHAT',name:'微信支付'}"));
        r.insert("payMethods", json("{code:'OFFLINE',name:'线下转账'}"));
        r.insert("cards", json("{id:'c1',userAccountId:'u1001',exhibitionId:'e1',sponsorName:'主办方',cardNum:1,cardEffectiveDate:'2026-12-31'}"));
        r.insert("cards", json("{id:'c2',userAccountId:'',shareCode:'ABC123',exhibitionId:'e1',sponsorName:'主办方',cardNum:1}"));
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
        boolean cancelled;
        boolean paid;

        @Override public void showPayMethods(List<PayMethodBean> list) { }
        @Override public void showPayMethodsFailed(String msg) { error = msg; }
        @Override public void showPayFailed(String msg) { error = msg; }
        @Override public void showOrderInfo(IncrementOrMembersListBean data) { info = data; }
        @Override public void showOrderInfoFailed(String msg) { error = msg; }
        @Override public void onCancelSuccess() { cancelled = true; }
        @Override public void showCancelFailed(String msg) { error = msg; }
        @Override public void showPayInfo(PayMethodBean data) { paid = true; }
    }

    /** Issue 12 job 2: place an order, pay it: the billing stand-in answers unpaid; the order stays SIGNED; cancel it. */
    @Test
    public void orderIsPlacedNeverPaidAndCancelled() {
        PayScreen fill = new PayScreen();
        PayPresenterImpl pay = new PayPresenterImpl(fill);
        pay.loadPayMethods();
        waitFor(() -> fill.methods != null);
        assertEquals(2, fill.methods.size());

        pay.pay("p1", "WECHAT");
        waitFor(() -> fill.orderId != null || fill.error != null);
        assertNotNull(fill.orderId);
        String orderId = fill.orderId;

        OrderScreen screen = new OrderScreen();
        OrderPresenterImpl order = new OrderPresenterImpl(screen);
        order.payOrder(orderId, "WECHAT", "");
        waitFor(() -> screen.error != null || screen.paid);
        assertTrue(!screen.paid);

        order.loadOrderInfo(orderId);
        waitFor(() -> screen.info != null);
        assertEquals("SIGNED", screen.info.getOrderState());
        assertEquals("金卡会员", screen.info.getFunctionPackageName());

        order.cancelOrder(orderId);
        waitFor(() -> screen.cancelled);
        screen.info = null;
        order.loadOrderInfo(orderId);
        waitFor(() -> screen.info != null);
        assertEquals("CANCELLED", screen.info.getOrderState());
    }

    static class CardScreen implements CardListView, CardAddView {
        CardListResponse cards;
        String error;
        boolean added;

        @Override public void onCardListLoaded(CardListResponse response) { cards = response; }
        @Override public void onCardListFailed(String message) { error = message; }
        @Override public void onUnclaimedVouchersLoaded(List<String> vouchers) { }
        @Override public void onUnclaimedVouchersFailed(String message) { }
        @Override public void onVoucherShared(String content, int shareType, String cardId, String description) { }
        @Override public void onVoucherShareFailed(String message) { }
        @Override public void onCardAdded() { added = true; }
        @Override public void onCardAddFailed(String message) { error = message; }
    }

    /** Issue 12 job 3: an unknown code is refused, a valid one adds the voucher to the list. */
    @Test
    public void voucherAddedByCodeUnknownRefused() {
        CardScreen screen = new CardScreen();
        CardAddPresenterImpl add = new CardAddPresenterImpl(screen);
        add.addCardOutApp("13800138000", "NOPE");
        waitFor(() -> screen.error != null || screen.added);
        assertEquals("卡券码无效", screen.error);

        screen.error = null;
        add.addCardOutApp("13800138000", "ABC123");
        waitFor(() -> screen.error != null || screen.added);
        assertTrue(screen.added);

        new VoucherListPresenterImpl(screen).loadCardList();
        waitFor(() -> screen.cards != null || screen.error != null);
        assertEquals(2, screen.cards.getCardList().size());
    }

    /** The invitation edit screen's view. */
    static class SendScreen implements InvitationView {
        Boolean sent;

        @Override public void onInviteFailed(String msg) { sent = false; }
        @Override public void onInviteSuccess() { sent = true; }
    }

    /** The invitation lists' view. */
    static class InviteScreen implements UpdateInviteStateView {
        Collection rows;
        boolean updated;
        String error;

        @Override public void updateInviteStateSuccess(String s, int pos) { updated = true; }
        @Override public void updateInviteStateFailed(String errorMessage) { error = errorMessage; }
        @Override public void onLoadDataFailed(boolean r, int i, boolean l, String msg) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataEmpty(boolean r) { rows = new ArrayList<>(); }
        @Override public void onLoadFirstDataSuccess(boolean r, boolean more, Collection data) { rows = data; }
        @Override public void onLoadMoreDataSuccess(int i, boolean more, Collection data) { rows = data; }
    }

    private static List<InviteListData> load(InviteScreen screen, String verifyState, String type) {
        screen.rows = null;
        new InvitePresenterImpl(screen).loadInviteList(1, 20, verifyState, type);
        waitFor(() -> screen.rows != null);
        List<InviteListData> list = new ArrayList<>();
        for (Object o : screen.rows) list.add((InviteListData) o);
        return list;
    }

    /** Issue 11 job 3: u1001 invites u1002; u1002 sees it unconfirmed and confirms it; both sides' lists move it. */
    @Test
    public void invitationSentConfirmedOnBothSides() {
        SendScreen edit = new SendScreen();
        new InvitationPresenterImpl(edit).sendInvitation("u1002");
        waitFor(() -> edit.sent != null);
        assertTrue(edit.sent);
        InviteScreen screen = new InviteScreen();
        assertEquals(1, load(screen, "0", "SEND").size());

        SharePreferHelper.putToken(BackendServer.records().openSession("u1002"));
        List<InviteListData> received = load(screen, "0", "RECEIVE");
        assertEquals(1, received.size());
        new InvitePresenterImpl(screen).updateInviteState("APPROVE", received.get(0).getId(), "张伟", "", 0);
        waitFor(() -> screen.updated || screen.error != null);
        assertTrue(screen.updated);
        assertTrue(load(screen, "0", "RECEIVE").isEmpty());
        assertEquals(1, load(screen, "1", "RECEIVE").size());

        SharePreferHelper.putToken(BackendServer.records().openSession("u1001"));
        assertTrue(load(screen, "0", "SEND").isEmpty());
        assertEquals(1, load(screen, "1", "SEND").size());
    }
}
