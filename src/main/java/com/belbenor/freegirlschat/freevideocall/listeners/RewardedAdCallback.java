package com.belbenor.freegirlschat.freevideocall.listeners;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

/** Opens MainActivity once the start's rewarded ad is dismissed. */
public class RewardedAdCallback extends c.f.b.c.a.l {
    public final SplashActivity splash;

    public RewardedAdCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        splash.openMainActivity();
    }
}
