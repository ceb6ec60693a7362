package app.chat.ui;

import android.app.Activity;
import android.util.Log;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * When a() runs, it logs the dismissal, requests a new object for adUnitId into
 * SplashActivity.sharedRewardedAd, then joins the call room.
 */
public class AdDismissCallback extends c.f.b.c.a.l {
    public final Activity activity;
    public final String adUnitId;
    public final CallStarter owner;

    public AdDismissCallback(CallStarter owner, Activity activity, String adUnitId) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // This request finishes later. b stores the result and a sets it to null. Joining the room
        // below does not wait for it.
        c.f.b.c.a.z.a_2.a(activity, adUnitId, new c.f.b.c.a.e_2(new c.f.b.c.a.e_2.a_2()), new c.f.b.c.a.z.b_2() {
            @Override
            public void b(Object obj) {
                SplashActivity.sharedRewardedAd = (c.f.b.c.a.z.a_2) obj;
            }

            @Override
            public void a(c.f.b.c.a.n error) {
                SplashActivity.sharedRewardedAd = null;
            }
        });
        // The room name is "Videocall_" plus roomId; the id is stored in Gettersetter before
        // joinRoom.
        String createdRoom = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(createdRoom, false, false, false, 0);
    }
}
