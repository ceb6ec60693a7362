package com.belbenor.freegirlschat.freevideocall.listeners;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

/** The start's rewarded ad: a loaded one goes into splash.rewardedAd, a failure leaves it null. */
public class RewardedAdLoadListener extends c.f.b.c.a.z.b_2 {
    public final SplashActivity splash;

    public RewardedAdLoadListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void b(Object ad) {
        splash.rewardedAd = (c.f.b.c.a.z.a_2) ad;
    }

    @Override
    public void a(c.f.b.c.a.n error) {
        splash.rewardedAd = null;
    }
}
