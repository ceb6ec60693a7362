package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * b stores the received object in SplashActivity.sharedRewardedAd; a sets it to null. The owner
 * argument is not kept.
 */
public class AdLoadCallback extends c.f.b.c.a.z.b_2 {
    public AdLoadCallback(CallStarter owner) {
    }

    @Override
    public void b(final Object o) {
        SplashActivity.sharedRewardedAd = (c.f.b.c.a.z.a_2) o;
    }

    @Override
    public void a(c.f.b.c.a.n error) {
        SplashActivity.sharedRewardedAd = null;
    }
}
