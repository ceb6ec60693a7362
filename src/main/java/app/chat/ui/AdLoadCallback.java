package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * onAdLoaded stores the loaded ad in SplashActivity.sharedRewardedAd; onAdFailedToLoad sets it to
 * null. The owner argument is not kept.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    public AdLoadCallback(CallStarter owner) {
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        SplashActivity.sharedRewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        SplashActivity.sharedRewardedAd = null;
    }
}
