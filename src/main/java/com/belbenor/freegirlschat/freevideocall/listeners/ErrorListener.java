/*
 * Volley error callback for the configuration request: whatever the failure, it calls
 * SplashActivity.loadAds with the stored splash, so startup goes on with AdConfig's current
 * values.
 */
package com.belbenor.freegirlschat.freevideocall.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

/** The configuration request failed: goes on with the defaults. */
public class ErrorListener implements Response.ErrorListener {
    public final SplashActivity splash;

    public ErrorListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SplashActivity.loadAds(splash);
    }
}
