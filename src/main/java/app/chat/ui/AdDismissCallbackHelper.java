package app.chat.ui;

import android.app.Activity;
import android.util.Log;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * a() logs the dismissal, requests a new object for adUnitId, then joins the call room straight
 * away.
 */
public class AdDismissCallbackHelper extends c.f.b.c.a.l {
    public final CallStarter owner;
    public final Activity activity;
    public final String adUnitId;

    @Override
    public final void a() {
        Log.d("TAG", "The ad was dismissed.");
        // Finishes later: b stores the result in SplashActivity.sharedRewardedAd and a sets it to
        // null. The join below does not wait.
        c.f.b.c.a.z.a_2.a(activity, adUnitId, new c.f.b.c.a.e_2(new c.f.b.c.a.e_2.a_2()), new c.f.b.c.a.z.b_2() {
            @Override
            public void b(final Object o) {
                SplashActivity.sharedRewardedAd = (c.f.b.c.a.z.a_2) o;
            }

            @Override
            public void a(final c.f.b.c.a.n error) {
                SplashActivity.sharedRewardedAd = null;
            }
        });
        // The room name is "Videocall_" plus roomId; the id is stored in Gettersetter first.
        String roomName = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(roomName, false, false, false, 0);
    }

    public AdDismissCallbackHelper(final CallStarter ref, final Activity activity, final String adUnitId) {
        owner = ref;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
