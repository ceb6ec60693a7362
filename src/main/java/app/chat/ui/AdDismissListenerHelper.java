/*
 * Audience Network interstitial listener that acts only on dismissal: it reloads the stored ad,
 * records the room id and joins "Videocall_" plus that id. The other callbacks do nothing.
 */
package app.chat.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

public class AdDismissListenerHelper implements InterstitialAdListener {
    public final CallStarter owner;
    public final InterstitialAd ad;

    public final void onInterstitialDismissed(final Ad ad) {
        // The parameter shadows the field, so this.ad names the stored ad that is reloaded.
        this.ad.loadAd();
        String roomName = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(roomName, false, false, false, 0);
    }

    public void onInterstitialDisplayed(final Ad ad) {
    }

    public void onError(final Ad ad, final AdError adError) {
    }

    public void onLoggingImpression(final Ad ad) {
    }

    public void onAdLoaded(final Ad ad) {
    }

    public void onAdClicked(final Ad ad) {
    }

    public AdDismissListenerHelper(final CallStarter owner, final InterstitialAd ad) {
        this.owner = owner;
        this.ad = ad;
    }
}
