package app.chat.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.belbenor.freegirlschat.freevideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Interstitials before going on, and banners. */
public class AdManager {
    /** Which of the two interstitial unit ids the live call uses next (0 = the first). */
    public static int adUnitToggle = 0;

    /**
     * Shows the ad when it is loaded and goes on once it is dismissed; without a loaded ad it goes
     * on at once: starts the intent (when not null) and finishes the activity when finish is true.
     * The id and the last flag are not needed: the ad was loaded with its id already.
     */
    public static void showInterstitial(Activity activity, InterstitialAd ad, String id, Intent intent, boolean finish, boolean unused) {
        if (ad == null || !ad.isAdLoaded()) {
            goOn(activity, intent, finish);
            return;
        }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                goOn(activity, intent, finish);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
        ad.show();
    }

    private static void goOn(Activity activity, Intent intent, boolean finish) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finish) {
            activity.finish();
        }
    }

    /** Loads the banner for id and, when show is true, puts it into the screen's bannerContainer. */
    public static void loadAd(Activity activity, String id, boolean show) {
        AdView adView = new AdView(activity, id);
        adView.loadAd();
        if (show) {
            ((LinearLayout) activity.findViewById(R.id.bannerContainer)).addView(adView);
        }
    }
}
