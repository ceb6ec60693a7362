/*
 * Checks AdManager.showInterstitial both ways: a loaded interstitial holds back the next intent
 * until its dismissal runs on the main looper, then the activity finishes; an unloaded one starts
 * the intent at once and the activity stays open.
 */
package app.chat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbenor.freegirlschat.freevideocall.TestSupport;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void goesOnAfterTheLoadedAdIsDismissedElseAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(activity, "id");
        // loadAd posts its completion to the main looper, so the idle below is what marks the ad
        // loaded.
        ad.loadAd();
        TestSupport.idle();
        AdManager.showInterstitial(activity, ad, "id", new Intent("next"), true, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        TestSupport.idle();
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Never loaded, so the intent starts at once; the fifth argument also differs from the
        // first case.
        AdManager.showInterstitial(other, new InterstitialAd(other, "id"), "id", new Intent("next"), false, false);
        assertEquals("next", shadowOf(other).getNextStartedActivity().getAction());
        assertFalse(other.isFinishing());
    }
}
