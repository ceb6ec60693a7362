/*
 * Drives two prank-call flows through real activities, a fragment and a service. One taps a
 * contact in the main screen's grid, reads the choice back from the CallSettings preferences and
 * opens the profile from the started intent. The other seeds those preferences, picks a ten-second
 * delay, advances the looper clock until CallRingingService starts, then runs the service and the
 * call screen it launched. The shadow queues of started activities and stopped services give up
 * one entry per getNext call, so the order of checks matters.
 */
package app.chat;

import static com.belbenor.freegirlschat.freevideocall.TestSupport.idle;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.PrankFragment;
import app.chat.util.CallSettings;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.belbenor.freegirlschat.freevideocall.activities.PrankProfileActivity;
import com.belbenor.freegirlschat.freevideocall.activities.PreviewActivity;
import com.belbenor.freegirlschat.freevideocall.service.CallRingingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PrankCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A missing id makes findViewById return null, so getText throws NullPointerException and the
     * test fails rather than comparing empty text.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gridTapStoresContactAndOpensItsProfile() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrankFragment page = (PrankFragment) host.fragments.get(0);
        // Runs pending main-looper tasks first; findViewHolderForAdapterPosition returns null for
        // a position with no laid-out holder.
        idle();
        RecyclerView grid = page.recyclerView;
        assertEquals(10, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Brooklyn", ((TextView) cell.findViewById(R.id.tvItemName)).getText().toString());
        cell.performClick();

        // A fresh CallSettings reads back what the click wrote, under the keys Name, Number and
        // image_name.
        CallSettings settings = new CallSettings(app);
        assertEquals("Brooklyn", settings.prefs.getString("Name", null));
        assertEquals("95-658-452-358", settings.prefs.getString("Number", null));
        assertEquals("g3", settings.prefs.getString("image_name", null));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(PrankProfileActivity.class.getName(), open.getComponent().getClassName());

        // The profile is built from the very intent the tap started, and its labels must match the
        // stored contact; the country label shows the fixed text Country.
        PrankProfileActivity profile = Robolectric.buildActivity(PrankProfileActivity.class, open).setup().get();
        assertEquals("Brooklyn", text(profile, R.id.tvName));
        assertEquals("95-658-452-358", text(profile, R.id.tvNumber));
        assertEquals("Country", text(profile, R.id.tvCountry));
    }

    @Test
    public void delayRingsThenCallScreenWorksAndBackStopsRinging() {
        new CallSettings(app).prefs.edit().putString("Name", "Kinsley").putString("image_name", "g8").apply();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The back camera gets id 0 and the front id 1, so getLastOpenedCameraId tells which
        // facing the call screen opened.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        // The profile closes right after the choice; the delay runs on without it.
        ActivityController<PrankProfileActivity> profile = Robolectric.buildActivity(PrankProfileActivity.class).setup();
        profile.get().findViewById(R.id.txt_10sec).performClick();
        assertTrue(profile.get().isFinishing());
        idle();
        // Destroying the profile before the clock moves shows the pending ring does not depend on
        // that activity staying alive.
        profile.pause().stop().destroy();
        // 9 s is short of the delay, so no service yet; 1.5 s more brings the clock to 10.5 s,
        // past the 10 s mark, and the service start appears.
        idleFor(9000);
        assertNull(shadowOf(app).getNextStartedService());
        idleFor(1500);
        Intent ring = shadowOf(app).getNextStartedService();
        assertEquals(CallRingingService.class.getName(), ring.getComponent().getClassName());

        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Registers the default ringtone as a 3000 ms source with no preparation delay, so the
        // shadow player can prepare it instead of failing on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ServiceController<CallRingingService> service = Robolectric.buildService(CallRingingService.class, ring).create().startCommand(0, 1);
        MediaPlayer first = service.get().player;
        service.startCommand(0, 2); // a second ring while the first plays leaves one playing
        // END is the shadow's state after release, so the first player was released before the
        // second start's player began.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(service.get().player.isPlaying());
        // The first activity the service started is discarded; only the second is checked as the
        // call screen.
        shadowOf(app).getNextStartedActivity();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("IsBroadcasted", false));
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<PreviewActivity> screen = Robolectric.buildActivity(PreviewActivity.class, call).setup();
        PreviewActivity a = screen.get();
        assertTrue(a.isBroadcasted);
        assertEquals("Kinsley", text(a, R.id.txt_name));
        // It starts on the front camera, previewing.
        assertTrue(a.useFrontCamera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(a.camera).isPreviewing());
        screen.pause().resume(); // leaving and coming back keeps the front camera
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // The camera button toggles: one tap stops the preview and hides cPreview, the next
        // restarts it and shows it again.
        a.cameraBtn.performClick();
        assertFalse(shadowOf(a.camera).isPreviewing());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cPreview).getVisibility());
        a.cameraBtn.performClick();
        assertTrue(shadowOf(a.camera).isPreviewing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cPreview).getVisibility());

        a.switchBtn.performClick();
        assertFalse(a.useFrontCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(a.camera).isPreviewing());

        // Ending the call finishes the screen and stops the ringing service; each stop is queued,
        // so it is read once here.
        a.btnCall.performClick();
        assertTrue(a.isFinishing());
        assertEquals(CallRingingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A second screen from the same intent checks that back also stops the service, read as
        // its own stop entry.
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class, call).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(CallRingingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.get().player).getState());
    }
}
