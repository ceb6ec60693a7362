/*
 * Acts as the full-screen ad callback for starting a call: once the ad closes, it refills the
 * shared ad slot and puts the user into the call room of the owner's call fragment. The owner,
 * activity and ad unit id are fixed at construction, but the room id is read only when the ad is
 * dismissed.
 */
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
 * onAdDismissedFullScreenContent() logs the dismissal, loads a new ad for adUnitId, then joins the
 * call room straight away.
 */
public class AdDismissCallbackHelper extends FullScreenContentCallback {
    /**
     * Gives the path to the call fragment through parent.holder.screen.callFragment, which
     * supplies the room id and joinRoom.
     */
    public final CallStarter owner;
    public final Activity activity;
    public final String adUnitId;

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Finishes later: onAdLoaded stores the ad in SplashActivity.sharedRewardedAd and
        // onAdFailedToLoad sets it to null. The join below does not wait.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(final InterstitialAd ad) {
                SplashActivity.sharedRewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                SplashActivity.sharedRewardedAd = null;
            }
        });
        // The room name is the prefix plus the id, so roomId "42" gives "Videocall_42", while
        // Gettersetter keeps the bare id.
        String roomName = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(roomName, false, false, false, 0);
    }

    public AdDismissCallbackHelper(final CallStarter owner, final Activity activity, final String adUnitId) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
