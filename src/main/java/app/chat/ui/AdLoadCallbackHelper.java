package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * onAdLoaded stores the loaded ad in SplashActivity.sharedRewardedAd, and onAdFailedToLoad sets it
 * to null. The constructor argument is not kept.
 */
public class AdLoadCallbackHelper extends InterstitialAdLoadCallback {
    public AdLoadCallbackHelper(final CallStarter owner) {
    }

    @Override
    public final void onAdLoaded(final InterstitialAd ad) {
        SplashActivity.sharedRewardedAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        SplashActivity.sharedRewardedAd = null;
    }
}
