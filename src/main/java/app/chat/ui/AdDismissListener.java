/*
 * Listens to an Audience Network interstitial and, when it is dismissed, reloads that same ad
 * object and joins the call room of the owner's call fragment. Every other event is ignored.
 */
package app.chat.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

public class AdDismissListener implements InterstitialAdListener {
    /**
     * This stored ad is the one reloaded on dismissal, not the Ad passed to the callback.
     */
    public final InterstitialAd ad;
    public final CallStarter owner;

    public AdDismissListener(CallStarter callStarter, InterstitialAd interstitialAd) {
        ad = interstitialAd;
        owner = callStarter;
    }


    @Override
    public final void onInterstitialDismissed(Ad ad1) {
        ad.loadAd();
        // For example, roomId "7" gives the room name "Videocall_7", and the bare id goes into the
        // Gettersetter singleton.
        String videoCallRoom = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(videoCallRoom, false, false, false, 0);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
