// Stand-in for the in-app review service: reachable (connection) only when the Play Store app is installed.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.internal.Logger;

public class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final StoreConnection connection;
    public final String packageName;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        StoreConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo(StoreConnection.STORE_PACKAGE, 0);
            connection = new StoreConnection();
        } catch (PackageManager.NameNotFoundException e) {
            // No store app: the service cannot be reached.
        }
        this.connection = connection;
    }
}
