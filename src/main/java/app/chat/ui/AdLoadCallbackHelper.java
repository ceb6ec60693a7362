package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * b stores the received object in SplashActivity.sharedRewardedAd, and a sets it to null. The
 * constructor argument is not kept.
 */
public class AdLoadCallbackHelper extends c.f.b.c.a.z.b_2 {
    public AdLoadCallbackHelper(final CallStarter ref) {
    }

    @Override
    public final void b(final Object o) {
        SplashActivity.sharedRewardedAd = (c.f.b.c.a.z.a_2) o;
    }

    @Override
    public final void a(final c.f.b.c.a.n error) {
        SplashActivity.sharedRewardedAd = null;
    }
}
