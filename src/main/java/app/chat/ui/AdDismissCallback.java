package app.chat.ui;

import android.app.Activity;
import android.util.Log;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

/**
 * When onAdDismissedFullScreenContent() runs, it logs the dismissal, loads a new ad for adUnitId into
 * SplashActivity.sharedRewardedAd, then joins the call room.
 */
public class AdDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String adUnitId;
    public final CallStarter owner;

    public AdDismissCallback(CallStarter owner, Activity activity, String adUnitId) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // This load finishes later. onAdLoaded stores the ad and onAdFailedToLoad sets it to null.
        // Joining the room below does not wait for it.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                SplashActivity.sharedRewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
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
