package com.brivomex.imaster.exhibit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.phone.PhoneActivity;
import com.brivomex.imaster.exhibit.service.PhoneListenService;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: calling through the virtual number. */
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

    /** Job 3: the call asks the back end for the virtual number, dials it, and when the call ends it is recorded. */
    @Test
    public void aCallDialsTheVirtualNumberAndIsRecorded() {
        BackendServer.records().insert("phoneQuotas", JsonParser.parseString(
                "{userAccountId:'u1001',functionCode:'PHONE',lastNumber:3}").getAsJsonObject());
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // the contact screens' call button starts it so, with the callee and the free calls left
        PhoneActivity.start(main, "u1002", "3", "", "");
        PhoneActivity phone = next(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        phone.findViewById(R.id.tv_call).performClick();

        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent dial = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        String number = dial.getData().getSchemeSpecificPart();
        assertEquals("2", Records.text(BackendServer.records().where("phoneQuotas", "userAccountId", "u1001").get(0), "lastNumber"));

        // the phone's call state, watched by the service the screen started
        Intent listen = shadowOf(phone).getNextStartedService();
        assertEquals(number, listen.getStringExtra(PhoneListenService.EXTRA_LISTEN_PHONE_NUM));
        PhoneListenService service = Robolectric.buildService(PhoneListenService.class, listen).create().startCommand(0, 1).get();
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        waitFor(() -> BackendServer.records().table("phoneCallRecords").size() == 1);
    }
}
