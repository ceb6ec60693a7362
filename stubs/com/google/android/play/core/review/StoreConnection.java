// Stand-in for the in-app review service's connection to the Play Store app: runs each request it is given.
package com.google.android.play.core.review;

public class StoreConnection {
    public static final String STORE_PACKAGE = "com.android.vending";

    public void execute(Runnable request) {
        request.run();
    }
}
