/*
 * Exercises MainActivity's navigation: the bottom bar, page swipes and the side menu must keep
 * page, title and selected tab in step; menu entries open share, store, privacy and rating
 * targets; back first returns to page 0, then goes through the exit interstitial to ExitActivity.
 * Package manager entries added mid-test change what later menu taps resolve to, so the order
 * inside each test matters.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import static com.belbenor.freegirlschat.freevideocall.TestSupport.idle;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsService;

import com.belbenor.freegirlschat.freevideocall.R;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected store page of this package; the share text and the rating fallback must both use
     * it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.belbenor.freegirlschat.freevideocall";

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Opens the side menu and taps its child at that index (1 Prank .. 7 More). */
    private Intent menu(MainActivity a, int item) {
        a.findViewById(R.id.ivMenu).performClick();
        a.menuLayout.getChildAt(item).performClick();
        idleFor(1000);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Only the bar child whose index equals the page may be selected, checked over the first three
     * children.
     */
    private void assertPage(MainActivity a, int page, String title) {
        assertEquals(page, a.viewPager.getCurrentItem());
        assertEquals(title, a.titleText.getText().toString());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page, a.bottomBar.getChildAt(i).isSelected());
        }
    }

    @Test
    public void barSwipeAndMenuKeepPagesInStep() {
        MainActivity a = main();
        assertPage(a, 0, "Prank Video Call");
        a.bottomBar.getChildAt(2).performClick();
        assertPage(a, 2, "Live Chat Prank");
        a.viewPager.setCurrentItem(1); // where a swipe ends
        assertPage(a, 1, "Live Video Call");

        a.findViewById(R.id.ivMenu).performClick();
        assertEquals(View.VISIBLE, a.menuLayout.getVisibility());
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        a.findViewById(R.id.ivCloseMenu).performClick();
        // Closing is not immediate; both views are gone only after the second of looper time.
        idleFor(1000);
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        assertEquals(View.GONE, a.overlayView.getVisibility());

        // Menu children 1 to 3 map to pages 0 to 2: item 3 gives page 2, item 1 page 0, item 2
        // page 1, and each tap closes the menu.
        menu(a, 3);
        assertPage(a, 2, "Live Chat Prank");
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        menu(a, 1);
        assertPage(a, 0, "Prank Video Call");
        menu(a, 2);
        assertPage(a, 1, "Live Video Call");
    }

    @Test
    public void shareMoreAndSettingOpenTheirPages() {
        MainActivity a = main();
        Intent chooser = menu(a, 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Install Now\n\n" + STORE));

        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", menu(a, 7).getDataString());

        Uri privacy = Uri.parse("https://sites.google.com/view/examplestudio");
        // With no browser registered, item 6 falls back to a plain view intent with no package
        // set.
        Intent fallback = menu(a, 6);
        assertEquals(privacy, fallback.getData());
        assertNull(fallback.getPackage());

        // A browser that supports Custom Tabs gets the page as a Custom Tab.
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        // A view handler for http in one package, plus a service in that package answering the
        // Custom Tabs connection action, is what the androidx helper looks for when picking a
        // browser that supports Custom Tabs.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "org.browser";
        service.serviceInfo.name = "org.browser.Tabs";
        pm.addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.browser"), service);
        Intent tab = menu(a, 6);
        assertEquals(privacy, tab.getData());
        assertEquals("org.browser", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void rateReviewsInStoreAppElseOpensStorePage() {
        MainActivity a = main();
        // Without the store app installed, rating opens the store page instead.
        assertEquals(STORE, menu(a, 5).getDataString());
        ComponentName dialog = new ComponentName(a.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        // 1 is COMPONENT_ENABLED_STATE_ENABLED: after the rating tap the dialog wrapper activity
        // is explicitly enabled rather than left at the default 0.
        assertEquals(1, a.getPackageManager().getComponentEnabledSetting(dialog));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once the store package is installed, rating goes through the in-app flow, which opens a
        // market: address aimed at that package.
        shadowOf(a.getPackageManager()).installPackage(store);
        Intent review = menu(a, 5);
        assertEquals("com.android.vending", review.getPackage());
        assertEquals("market://details?id=" + a.getPackageName(), review.getDataString());
    }

    @Test
    public void backGoesToFirstPageThenThroughAdToExit() {
        MainActivity a = main();
        a.viewPager.setCurrentItem(2);
        // Back on a page other than 0 only returns to page 0 and starts nothing.
        a.onBackPressed();
        assertPage(a, 0, "Prank Video Call");
        assertNull(shadowOf(a).getNextStartedActivity());

        // The exit path uses the static interstitialTwo; loadAd and the idle leave it loaded, so
        // back now shows it.
        SplashActivity.interstitialTwo = new InterstitialAd(a, "exit");
        SplashActivity.interstitialTwo.loadAd();
        idle();
        a.onBackPressed();
        assertNull(shadowOf(a).getNextStartedActivity()); // the ad is up until it is dismissed
        idle();
        Intent exit = shadowOf(a).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.btnNo).performClick();
        assertTrue(no.isFinishing());
        assertNull(shadowOf(no).getNextStartedActivity()); // back to the open main screen, no new one
        // Yes finishes too and starts no activity of its own.
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());
        assertNull(shadowOf(yes).getNextStartedActivity());
    }
}
