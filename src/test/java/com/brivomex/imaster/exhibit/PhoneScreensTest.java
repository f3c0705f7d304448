/*
 * Follows one virtual-number call from the visitor detail screen through to the recorded call. The
 * test seeds an exhibitor registration, a visitor and a call quota, then taps through the notice
 * and call screens. It checks the dial intent and the reduced quota, then runs PhoneListenService
 * directly and drives the phone's call state through the TelephonyManager shadow. setUp grants the
 * call permissions before any screen asks for them.
 */
package com.brivomex.imaster.exhibit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.exhibitor.view.activity.AudienceDetailActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.phone.PhoneActivity;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.service.PhoneListenService;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.pause;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issues 15 and 26: calling through the virtual number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {

    @Before
    public void setUp() {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * A visitor's call button (on the exhibitor side, the visitor's detail) opens the call notice, whose OK asks
     * the back end for the calls left and opens the call screen with them; the call asks for the virtual number,
     * dials it, and when the call ends it is recorded.
     */
    @Test
    public void aCallDialsTheVirtualNumberAndIsRecorded() {
        Records r = BackendServer.records();
        // Turns the signed-in user's registration r1 into an exhibitor registration for x1,
        // putting the user on the exhibitor side where a visitor's detail has a call button.
        r.update("exhibitionUserRegisters", "r1", json("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1',"
                + "exhibitionUserCompleteState:{completeExhibitionRegistration:true,completeExhibitorRegister:true}}"));
        r.insert("users", json("{id:'u2002',name:'Tom Lee',mobile:'13700137000'}"));
        r.insert("visitors", json("{id:'v9',exhibitionId:'e1',personRes:{id:'v9',psjName:'Tom Lee',userAccountId:'u2002'}}"));
        // Three calls left and a script text for u1001; the call screen shows both.
        r.insert("phoneQuotas", json("{userAccountId:'u1001',functionCode:'PHONE',lastNumber:3,discourse:'您好，我是华东机械'}"));
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        IntentUtils.intentToVisitorDetail(main, "v9");
        AudienceDetailActivity detail = next(main);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_visitor_name)).getText().length() > 0);
        pause();
        detail.findViewById(R.id.tv_bottom_call_phone).performClick();
        TranslucentActivity notice = next(detail);
        notice.findViewById(R.id.tv_translucent_ok).performClick();
        PhoneActivity phone = next(notice);
        // The text ends with the remaining-call count wrapped in these brackets.
        assertTrue(((TextView) phone.findViewById(R.id.tv_unuse_number)).getText().toString().endsWith("【3】"));
        assertEquals("您好，我是华东机械", ((TextView) phone.findViewById(R.id.tv_huashu)).getText().toString());
        pause();
        phone.findViewById(R.id.tv_call).performClick();

        // The call first asks the server for the virtual number, so the dial intent appears only
        // after that reply.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent dial = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        AppTestSupport.assertDeclared(Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        // The dialled number is the scheme-specific part of the dial data, and it must match the
        // service intent and the call states below.
        String number = dial.getData().getSchemeSpecificPart();
        // The quota drops from 3 to 2 once the call is placed.
        assertEquals("2", Records.text(BackendServer.records().where("phoneQuotas", "userAccountId", "u1001").get(0), "lastNumber"));

        // the phone's call state, watched by the service the screen started
        Intent listen = shadowOf(phone).getNextStartedService();
        assertEquals(number, listen.getStringExtra(PhoneListenService.EXTRA_LISTEN_PHONE_NUM));
        // Robolectric builds and starts the service from the intent the screen started, so its
        // call-state listening can be driven below.
        PhoneListenService service = Robolectric.buildService(PhoneListenService.class, listen).create().startCommand(0, 1).get();
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // Off-hook followed by idle for the same number reads as a call that was answered and then
        // ended; the service is then expected to record exactly one call.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        waitFor(() -> BackendServer.records().table("phoneCallRecords").size() == 1);
        // The callee is the visitor's account u2002 from personRes, not the visitor id v9.
        assertEquals("u2002", Records.text(BackendServer.records().table("phoneCallRecords").get(0), "calleeId"));
    }
}
