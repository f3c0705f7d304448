package com.brivomex.imaster.exhibit;

import com.brivomex.imaster.exhibit.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;

/** Issue 4: signing in from the app's start, through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Job 2: mobile and SMS code on the login screen lead, as the back end's answer says, to the main screen. */
    @Test
    public void signInByMobileOpensTheMainScreen() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        assertNotNull(main);
    }
}
