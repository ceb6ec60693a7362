/*
 * Runs SplashActivity and follows it to MainActivity in four ways: with the configuration server
 * answering, with that server stopped, by calling loadAds directly under each value of
 * AdConfig.SHOW_REWARDED_AD, and with no active network, where a dialog ends the start. The static
 * ad fields and the flag carry over from one test to the next, so the @After step resets them.
 */
package com.belbenor.freegirlschat.freevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.util.AdConfig;

/** Start: SplashActivity to MainActivity through the configuration server, the rewarded ad, offline. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @After
    public void reset() {
        AdConfig.SHOW_REWARDED_AD = false;
        SplashActivity.interstitialOne = SplashActivity.interstitialTwo = null;
        SplashActivity.interstitialThree = SplashActivity.interstitialFour = null;
    }

    /**
     * Permissions are granted before the activity is built; idle then runs what its start posted.
     */
    private static SplashActivity splash() {
        TestSupport.grantAll();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idle();
        return splash;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * idleFor moves the looper clock 4 s for the splash's delayed steps; waitUntil then idles for
     * up to 400 × 25 ms, about 10 s of real time, until the splash finishes.
     */
    private static void assertMainOpened(SplashActivity splash) throws InterruptedException {
        TestSupport.idleFor(4000);
        TestSupport.waitUntil(splash::isFinishing);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void onlineStartAppliesTheConfigurationAndOpensMain() throws Exception {
        TestSupport.server();
        assertMainOpened(splash());
        assertTrue(AdConfig.SHOW_REWARDED_AD); // set by the server's config.json
    }

    @Test
    public void configurationErrorStillOpensMain() throws Exception {
        // Stopping the server right after starting it makes the configuration request fail, and
        // the flag stays at the false the reset left.
        TestSupport.server().stop();
        assertMainOpened(splash());
        assertFalse(AdConfig.SHOW_REWARDED_AD);
    }

    @Test
    public void rewardedAdFlagDecidesTheWayToMain() {
        SplashActivity splash = splash();
        // With the flag false, loadAds starts MainActivity straight away.
        SplashActivity.loadAds(splash);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        AdConfig.SHOW_REWARDED_AD = true;
        SplashActivity.loadAds(splash);
        assertNull(next()); // waits for the rewarded ad's dismissal
        TestSupport.idle();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheDialogAndOkClosesIt() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network reports the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = splash();
        TestSupport.idleFor(4000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ooops!", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        // OK dismisses the dialog and finishes the splash without opening any screen.
        assertTrue(splash.isFinishing());
        assertNull(next());
    }
}
