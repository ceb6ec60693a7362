// Stand-in for the Google Mobile Ads SDK: the full-screen ad callback; the stand-in reports only the
// dismissal.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
