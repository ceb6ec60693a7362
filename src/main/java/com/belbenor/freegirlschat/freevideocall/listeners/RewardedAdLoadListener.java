/*
 * Load callback for an InterstitialAd: a success stores the ad on splash.rewardedAd, where other
 * code can pick it up and show it.
 */
package com.belbenor.freegirlschat.freevideocall.listeners;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The start's rewarded ad: a loaded one goes into splash.rewardedAd, a failure leaves it null. */
public class RewardedAdLoadListener extends InterstitialAdLoadCallback {
    public final SplashActivity splash;

    public RewardedAdLoadListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        splash.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field on failure drops any ad kept from an earlier load, so readers must
        // take null as no ad to show.
        splash.rewardedAd = null;
    }
}
