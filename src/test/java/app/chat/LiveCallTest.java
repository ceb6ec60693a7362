/*
 * Robolectric tests of the random video call page and the call screen. The page is MainActivity's
 * second fragment. Start runs a five-second countdown and then requests a room through the server
 * set up by TestSupport.server(). A reply with a room id opens CallActivity with the room name and
 * the video flag, after which the page is ready again. Failure paths must reset the page, with a
 * toast only when offline. The call screen tests build CallActivity from extras and use camera
 * switching, scaling, mute, the HUD toggle and the leave dialog.
 */
package app.chat;

import static com.belbenor.freegirlschat.freevideocall.TestSupport.idle;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.view.View;

import app.chat.call.CallActivity;
import app.chat.ui.CallFragment;
import app.chat.ui.CallScreen;
import app.chat.ui.HudFragment;
import app.chat.util.AdConfig;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.TestSupport;
import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;
import com.facebook.ads.InterstitialAd;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.RendererCommon.ScalingType;
import org.webrtc.StatsReport;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveCallTest {
    /**
     * Builds MainActivity and returns fragment 1, the call page, once pending work has run.
     */
    private CallScreen page() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (CallScreen) main.fragments.get(1);
    }

    /** Taps start and runs the 5 s countdown; the room request is then on its way. */
    private void start(CallScreen page) {
        page.startButton.performClick();
        idle();
        // The countdown text drops by one for each 1000 ms, and the button stays disabled until
        // the attempt ends.
        assertEquals("Starting in 5 Second.", page.statusText.getText().toString());
        idleFor(1000);
        assertEquals("Starting in 4 Second.", page.statusText.getText().toString());
        assertFalse(page.startButton.isEnabled());
        // The remaining 4000 ms end the countdown; callers wait for the outcome themselves.
        idleFor(4000);
    }

    @Test
    public void everyAdPathJoinsTheRequestedRoom() throws Exception {
        TestSupport.server();
        TestSupport.grantAll();
        CallScreen page = page();
        // googleAdsFirst x shared ad there x interstitial loaded, as StartCallClickListener branches.
        boolean[][] paths = {{true, false, true}, {true, false, false}, {true, true, false},
                {false, false, true}, {false, true, false}, {false, false, false}};
        // Each combination must still end in CallActivity for the room the page requested.
        for (boolean[] path : paths) {
            AdConfig.googleAdsFirst = path[0];
            SplashActivity.sharedRewardedAd = path[1] ? new com.google.android.gms.ads.interstitial.InterstitialAd() : null;
            // A fresh ad on each pass, so a load from an earlier pass cannot carry into a pass
            // meant to be unloaded.
            SplashActivity.interstitialThree = new InterstitialAd(page.context, "three");
            if (path[2]) {
                SplashActivity.interstitialThree.loadAd();
                idle();
            }
            start(page);
            // The reply and any ad step can take several looper turns, so the test keeps idling in
            // 200 ms steps until a started activity is queued.
            TestSupport.waitUntil(() -> {
                idleFor(200);
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String room = Gettersetter.getInstance().getRoomid();
            // The eight-character room id is held both by the Gettersetter singleton and by the
            // page, and the intent carries it with the Videocall_ prefix.
            assertEquals(8, room.length());
            assertEquals(room, page.roomId);
            assertEquals(CallActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Videocall_" + room, next.getStringExtra("org.appspot.apprtc.ROOMID"));
            assertTrue(next.getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", false));
            // Ready for another call.
            assertTrue(page.startButton.isEnabled());
            assertEquals("", page.statusText.getText().toString());
            assertEquals(View.GONE, page.loadingView.getVisibility());
        }
        // The static ad fields are cleared so later tests start without them.
        SplashActivity.sharedRewardedAd = null;
        SplashActivity.interstitialThree = null;
    }

    @Test
    public void failedRequestOrRoomlessReplyResetsThePageAndToastsWhenOffline() throws Exception {
        TestSupport.grantAll();
        CallScreen page = page();
        // With the shared server stopped, the first request fails; the page resets with no toast,
        // because the network is still reported as up.
        TestSupport.server().stop();
        // Port 0 lets the system pick a free port; this server is started only after the two
        // failure checks.
        HttpServer rooms = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            start(page);
            TestSupport.waitUntil(page.startButton::isEnabled);
            assertEquals("", page.statusText.getText().toString());
            assertEquals(View.GONE, page.loadingView.getVisibility());
            assertNull(ShadowToast.getLatestToast());

            ConnectivityManager cm = (ConnectivityManager) page.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network: the same failure now gives the offline toast.
            shadowOf(cm).setActiveNetworkInfo(null);
            start(page);
            TestSupport.waitUntil(page.startButton::isEnabled);
            assertEquals("Please Enable Internet", ShadowToast.getTextOfLatestToast());

            // A reply without a room id resets the page too.
            rooms.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("{}".getBytes());
                exchange.close();
            });
            rooms.start();
            // As the default proxy, the local server gets the room request and answers every path
            // with {}, which has no room id.
            ProxySelector.setDefault(ProxySelector.of(rooms.getAddress()));
            start(page);
            TestSupport.waitUntil(page.startButton::isEnabled);
            assertEquals(View.GONE, page.loadingView.getVisibility());
        } finally {
            // The finally block runs even when an assertion fails, so the local server is stopped,
            // and TestSupport.server() is called again as at the start of the other call test.
            rooms.stop(0);
            TestSupport.server();
        }
    }

    @Test
    public void deniedPermissionsOnlyToast() {
        // A refusal through answerDexter(false) leaves the page idle: a toast, the button enabled,
        // and no loading view.
        CallScreen page = page();
        page.startButton.performClick();
        idle();
        TestSupport.answerDexter(false);
        assertEquals("All Permission Necessary!", ShadowToast.getTextOfLatestToast());
        assertTrue(page.startButton.isEnabled());
        assertEquals(View.GONE, page.loadingView.getVisibility());
    }

    /**
     * Opens CallActivity with the room, video and HUD extras; the HUD flag makes the debug toggle
     * visible.
     */
    private CallActivity call() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("org.appspot.apprtc.ROOMID", "Videocall_42")
                .putExtra("org.appspot.apprtc.VIDEO_CALL", true)
                .putExtra("org.appspot.apprtc.DISPLAY_HUD", true);
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    private Dialog more(CallActivity a) {
        a.findViewById(R.id.Video_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void callScreenControls() {
        // Back camera at index 0 and front at index 1: the screen opens the front one first, and
        // each switch releases the current camera and opens the other.
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CallActivity a = call();
        CallFragment controls = (CallFragment) a.getFragmentManager().findFragmentById(R.id.call_fragment_container);
        assertEquals("Videocall_42", controls.contactNameView.getText().toString());

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera first = a.camera;
        controls.switchCameraButton.performClick();
        assertTrue(shadowOf(first).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        controls.switchCameraButton.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // Two taps cycle the scaling: fit with the full-screen icon, then fill with the return
        // icon.
        int[] icons = {R.drawable.ic_action_full_screen, R.drawable.ic_action_return_from_full_screen};
        ScalingType[] types = {ScalingType.SCALE_ASPECT_FIT, ScalingType.SCALE_ASPECT_FILL};
        for (int i = 0; i < 2; i++) {
            controls.scalingButton.performClick();
            assertEquals(icons[i], shadowOf(controls.scalingButton.getBackground()).getCreatedFromResId());
            assertEquals(types[i], a.videoView.getScalingType());
        }

        // Mute dims the mic button to alpha 0.3 and mutes the microphone; a second tap restores
        // alpha 1.
        controls.micButton.performClick();
        assertEquals(0.3f, controls.micButton.getAlpha(), 0);
        assertTrue(a.audioManager.isMicrophoneMute());
        controls.micButton.performClick();
        assertEquals(1f, controls.micButton.getAlpha(), 0);

        HudFragment hud = (HudFragment) a.getFragmentManager().findFragmentById(R.id.hud_fragment_container);
        // Bwe text starts invisible, and each toggle tap flips the stats text between visible and
        // invisible.
        assertEquals(View.VISIBLE, hud.debugToggle.getVisibility());
        assertEquals(View.INVISIBLE, hud.bweText.getVisibility());
        hud.debugToggle.performClick();
        assertEquals(View.VISIBLE, hud.videoRecvText.getVisibility());
        hud.debugToggle.performClick();
        assertEquals(View.INVISIBLE, hud.videoRecvText.getVisibility());
        // When names repeat in a report, the last value wins, so bwe maps to 2.
        Map<String, String> stats = hud.toStatsMap(new StatsReport(new StatsReport.Value[]{
                new StatsReport.Value("bwe", "1"), new StatsReport.Value("bwe", "2")}));
        assertEquals("2", stats.get("bwe"));

        // No closes the leave dialog and keeps the call; Yes finishes the activity.
        Dialog dialog = more(a);
        dialog.findViewById(R.id.reno).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        more(a).findViewById(R.id.reyes).performClick();
        assertTrue(a.isFinishing());

        // A second activity checks that the disconnect button also finishes it.
        CallActivity b = call();
        b.findViewById(R.id.video_call_disconnect).performClick();
        assertTrue(b.isFinishing());
    }
}
