// Stand-in for the in-app review manager: launches the review flow in the Play Store app.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    /** Opens the Play Store app on the app the review info is for. */
    public void launchReviewFlow(Activity activity, ReviewInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        activity.startActivity(intent.setPackage(StoreConnection.STORE_PACKAGE));
    }
}
