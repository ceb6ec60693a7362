package com.belbenor.freegirlschat.freevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as its host does it: the launcher SplashActivity under Robolectric, with the stand-in servers
 * up, going on to the screen it opens. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        TestSupport.server();
        TestSupport.grantAll();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idleFor(4000);
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();
        System.out.println("Reached " + main.getClass().getSimpleName() + ": \"" + ((TextView) main.findViewById(R.id.tvTitle)).getText()
                + "\", " + main.pagerAdapter.getCount() + " pages, page " + main.viewPager.getCurrentItem() + " showing");
    }
}
