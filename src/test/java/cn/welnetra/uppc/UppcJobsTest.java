package cn.welnetra.uppc;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.utils.location.LocationHelper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import backend.BackendServer;
import backend.ConstellationServer;
import cn.welnetra.uppc.debugs.DebugActivity;
import cn.welnetra.uppc.debugs.TADebugDataManager;
import cn.welnetra.uppc.debugs.data.LocationWrapper;
import cn.welnetra.uppc.inner.MessageConst;
import cn.welnetra.uppc.threads.RecordThread;
import cn.welnetra.uppc.threads.UppcThread;

import static com.brivomex.imaster.exhibit.AppTestSupport.json;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The indoor-location SDK with the device's stand-ins that every Robolectric run has (ShadowUppcLib for the
 * native ranging, MicReplay as the microphone) and the coordinates served by backend.ConstellationServer; the main
 * screen initialises the SDK.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UppcJobsTest {

    /**
     * Records what the SDK reports. Each field stays null until its callback runs, so null means
     * "not heard yet", and the waits below depend on that.
     */
    static class Listener extends TALocationListener {
        Boolean loaded;
        Integer loadError;
        TALocation location;

        @Override public void onLoadConstellationCoordinatesSuccess() { loaded = true; }
        /**
         * A failure sets loaded to false rather than leaving it null, so a wait on loaded != null
         * also ends on failure.
         */
        @Override public void onLoadConstellationCoordinatesFailed(int reason) { loaded = false; loadError = reason; }
        @Override public void onLocationFailed(int errorCode) { }
        @Override public void onLocationUpdated(TALocation l) { location = l; }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        // Only the app's back end starts for every test. The coordinate service starts only in the
        // tests that need it, so test a runs without one.
        BackendServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TALocationManager.unInit();
        // the SDK's threads end before the next test's main looper could receive their messages
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Each join waits at most 10 seconds. A thread still running after that does not fail
            // the teardown.
            if (t instanceof RecordThread || t instanceof UppcThread) t.join(10_000);
        }
        ConstellationServer.stop();
        BackendServer.stop();
    }

    /** The main screen starts the SDK (it loads the coordinates); the listener hears the load result. */
    private MainActivity mainScreenHearingTheLoad() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // The listener is set once the main screen exists. waitFor then runs the looper until the
        // load result arrives.
        TALocationManager.getInstance().setLocationListener(listener);
        waitFor(() -> listener.loaded != null);
        return main;
    }

    /** With no coordinate service to answer, the failure reaches the listener as the error code. */
    @Test
    public void a_failureToLoadTheCoordinatesReachesTheListener() {
        // The class runs tests in name order, so this a_ test runs first. No coordinate service is
        // started here, so the load must fail.
        mainScreenHearingTheLoad();
        assertFalse(listener.loaded);
        assertEquals(Integer.valueOf(MessageConst.UPPC_DEMODULIZE_LOCATION_FAILED), listener.loadError);
    }

    /** From the main screen the SDK loads the coordinates, its threads locate, un-init ends them. */
    @Test
    public void b_startLocationGivesCoordinatesAndStopEndsTheThreads() throws Exception {
        ConstellationServer.start();
        mainScreenHearingTheLoad();
        assertTrue(listener.loaded);
        LocationHelper.startLocation();
        waitFor(() -> listener.location != null);
        assertNotNull(listener.location.getCoords());

        LocationHelper.uninitLocation();
        // Un-init must end both the record and the UppcThread threads, not just stop the updates.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> (t instanceof RecordThread || t instanceof UppcThread) && t.isAlive()));
    }

    /** The debug screen, as the SDK starts it, shows the live data on each page and passes its settings on. */
    @Test
    public void c_theDebugScreenShowsLiveDataAndItsSettingsReachTheSdk() throws Exception {
        ConstellationServer.start();
        mainScreenHearingTheLoad();
        ActivityController<DebugActivity> screen = Robolectric.buildActivity(DebugActivity.class).setup();
        DebugActivity debug = screen.get();
        TADebugDataManager data = TADebugDataManager.getInstance();
        assertEquals(DebugActivity.PAGE_CPS, debug.getCurrentPage());

        // The values go in order: constant distance, SNR, variance constant. Giving a variance
        // constant also turns variance on, as the asserts below show.
        debug.applySettings(new String[]{"2.5", "9", "0.3"});
        assertEquals(2.5, TALocationManager.getInstance().getConstDistance(), 1e-9);
        assertEquals(9.0, TALocationManager.getInstance().getSNR(), 1e-9);
        assertEquals(true, TALocationManager.getInstance().isVariance());
        assertEquals(0.3, TALocationManager.getInstance().getVarianceConst(), 1e-9);
        // the settings dialog: a value typed in one field changes that setting only
        debug.findViewById(R.id.debug_btn_settings).performClick();
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup fields = settings.findViewById(R.id.dialog_edit_layout);
        ((com.google.android.material.textfield.TextInputLayout) fields.getChildAt(0)).getEditText().setText("4");
        settings.findViewById(R.id.dialog_btn_enter).performClick();
        assertEquals(4.0, TALocationManager.getInstance().getConstDistance(), 1e-9);
        assertEquals(9.0, TALocationManager.getInstance().getSNR(), 1e-9);

        // the CPS page's start locates; its chart redraws as the calls are counted
        View cps = debug.findViewById(R.id.cps_view);
        debug.findViewById(R.id.debug_btn_start).performClick();
        // The success counter reads "0000" until a location succeeds. The chart must also have
        // redrawn since the start.
        waitFor(() -> !"0000".equals(data.getSuccessful()) && shadowOf(cps).wasInvalidated());
        assertTrue(data.getRecent().isSuccess());

        // each other page, opened by its tab, redraws (or, for the algorithm trace, keeps receiving) the live locations
        for (int[] page : new int[][]{{R.id.debug_tab_replay, DebugActivity.PAGE_REPLAY, R.id.replay_precision_view},
                {R.id.debug_tab_spectrum, DebugActivity.PAGE_SPECTRUM, R.id.spectrum_view},
                {R.id.debug_tab_algorithm, DebugActivity.PAGE_ALGORITHM_TRACE, 0}}) {
            debug.findViewById(page[0]).performClick();
            assertEquals(page[1], debug.getCurrentPage());
            View chart = page[2] == 0 ? null : debug.findViewById(page[2]);
            // The wait only passes once a location object arrives that differs from this one, that
            // is, one received after the tab opened.
            LocationWrapper last = data.getRecent();
            waitFor(() -> data.getRecent() != last && (chart == null || shadowOf(chart).wasInvalidated()));
        }

        // closing the debug screen stops the SDK
        screen.pause().stop().destroy();
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> (t instanceof RecordThread || t instanceof UppcThread) && t.isAlive()));
    }

    /** An exhibitor signed in from the start allows the microphone that the main screen asks for, and is located. */
    @Test
    public void d_anExhibitorAllowingTheMicrophoneIsLocated() throws Exception {
        ConstellationServer.start();
        // Record r1 makes the user an exhibitor with both registrations complete. That is what
        // makes the main screen ask for the microphone.
        BackendServer.records().update("exhibitionUserRegisters", "r1", json("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1',"
                + "exhibitionUserCompleteState:{completeExhibitionRegistration:true,completeExhibitorRegister:true}}"));
        MainActivity main = mainScreenHearingTheLoad();
        assertTrue(listener.loaded);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        AppTestSupport.assertDeclared(asked.requestedPermissions);
        // The grant goes to the application first, so that any permission check the app makes
        // while handling the result sees it granted.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> listener.location != null);
        assertNotNull(listener.location.getCoords());
    }
}
