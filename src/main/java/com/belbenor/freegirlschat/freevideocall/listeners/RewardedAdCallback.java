/*
 * Full-screen callback for the ad shown at startup: only dismissal is overridden, and it hands
 * control to splash.openMainActivity, so the next screen opens once the user closes the ad.
 */
package com.belbenor.freegirlschat.freevideocall.listeners;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Opens MainActivity once the start's rewarded ad is dismissed. */
public class RewardedAdCallback extends FullScreenContentCallback {
    public final SplashActivity splash;

    public RewardedAdCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        splash.openMainActivity();
    }
}
