/*
 * Starts a call from the host CallScreen after a permission check and a short countdown. On a tap
 * it asks Dexter for camera, audio and storage permissions. When all are granted it disables the
 * start button, counts down five seconds, then posts a Volley request whose JSON reply supplies
 * the room id stored on the host. It then picks an interstitial ad path, alternating the ad unit
 * id through the shared AdManager.adUnitToggle, and each path passes the response listener on to
 * the ad callbacks. A failed request, or any exception while handling the reply, re-enables the
 * button and clears the status.
 */
package app.chat.ui;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.chat.helpers.AdCallbacks;
import app.chat.util.AdConfig;
import app.chat.util.AdManager;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import java.util.List;

import org.json.JSONObject;

public class StartCallClickListener implements View.OnClickListener {
    /**
     * The screen whose status text, loading view, start button, room id and countdown timer this
     * listener updates.
     */
    public final CallScreen host;

    public StartCallClickListener(CallScreen host) {
        this.host = host;
    }


    @Override
    public void onClick(View v) {
        // All three permissions are requested together, and the combined result arrives in
        // onPermissionsChecked.
        Dexter.withContext(host.getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // When any permission is refused only a toast is shown; the button was
                        // never disabled on that path, so the user can tap again.
                        if (report.areAllPermissionsGranted()) {

                            host.statusText.setVisibility(View.VISIBLE);
                            host.loadingView.setVisibility(View.VISIBLE);
                            // Disabling the button stops a second tap from starting another timer
                            // and request. In this listener only the error paths enable it
                            // again.
                            host.startButton.setEnabled(false);
                            // Counts five seconds in one-second steps; each tick shows the whole
                            // seconds left by integer division, so 3000 ms left reads "Starting in
                            // 3 Second."
                            CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    host.statusText.setText("Starting in " + (millisUntilFinished / 1000) + " Second.");
                                }

                                @Override
                                public void onFinish() {
                                    host.statusText.setText("Connecting...");
                                    // The POST carries no body, and its response listener is a
                                    // CallStarter for the host, overridden here to handle the
                                    // reply.
                                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                                            (Request.Method.POST, "http://rooms.example/roomId.php", null, new CallScreen.Holder.ClickHandler.CallStarter(host) {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    Log.e("response json", response.toString());
                                                    try {
                                                        // The room id is stored on the host before any ad
                                                        // path runs, so it is already set whichever path
                                                        // follows.
                                                        host.roomId = response.getString("roomId");
                                                        // The result is discarded, but getString throws
                                                        // JSONException when success is absent, which sends
                                                        // control to the catch block and resets the page.
                                                        response.getString("success");
                                                        FragmentActivity activity = host.getActivity();
                                                        // The interstitial preloaded by SplashActivity; when
                                                        // it is null or not yet loaded, the fallback paths
                                                        // below are taken instead.
                                                        InterstitialAd ad = SplashActivity.interstitialThree;
                                                        String interstitialPlacementId = AdConfig.facebookInterstitialId;
                                                        AdCallbacks callbacks = new AdCallbacks(activity);
                                                        String unitId;
                                                        // Alternate between the two ad unit ids on each call.
                                                        if (AdManager.adUnitToggle == 0) {
                                                            unitId = AdConfig.interstitialUnitIdOne;
                                                            AdManager.adUnitToggle = 1;
                                                        } else {
                                                            unitId = AdConfig.interstitialUnitIdTwo;
                                                            AdManager.adUnitToggle = 0;
                                                        }
                                                        // With googleAdsFirst the shared Google interstitial
                                                        // is tried first, otherwise the preloaded
                                                        // interstitial is; every path that does not return
                                                        // ends at the show call after this if-else.
                                                        if (AdConfig.googleAdsFirst) {
                                                            com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd = SplashActivity.sharedRewardedAd;
                                                            // With no shared Google ad yet, a load starts with
                                                            // an AdLoadCallback holding this listener, and this
                                                            // branch always returns before the final show.
                                                            if (rewardedAd == null) {
                                                                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new AdLoadCallback(this));

                                                                // A ready preloaded ad is given a dismiss listener
                                                                // holding this response listener, loaded again with
                                                                // that listener, shown, and then the handler
                                                                // returns.
                                                                if (ad != null && ad.isAdLoaded()) {
                                                                    AdDismissListener listener = new AdDismissListener(this, ad);

                                                                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = ad.buildLoadAdConfig().withAdListener(listener).build();
                                                                    ad.loadAd(loadAdConfig);

                                                                    ad.show();
                                                                    return;
                                                                }
                                                                // When neither ad is ready, a new interstitial is
                                                                // created and loaded, the ad callbacks are shown,
                                                                // and a RoomLaunchCallback holding this listener is
                                                                // assigned to them.
                                                                InterstitialAd dynamicAd = new InterstitialAd(activity, interstitialPlacementId);
                                                                dynamicAd.loadAd();
                                                                callbacks.show();
                                                                callbacks.callback = new RoomLaunchCallback(this);
                                                                return;
                                                            }
                                                            // The shared ad exists, so it gets a dismiss
                                                            // callback with this listener, the activity and the
                                                            // chosen unit id, and is shown after the if-else.
                                                            rewardedAd.setFullScreenContentCallback(new AdDismissCallback(this, activity, unitId));
                                                        } else {
                                                            // Reversed order: a ready preloaded ad is handled
                                                            // first, with the helper dismiss listener, and the
                                                            // handler returns.
                                                            if (ad != null && ad.isAdLoaded()) {
                                                                AdDismissListenerHelper listener = new AdDismissListenerHelper(this, ad);

                                                                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = ad.buildLoadAdConfig().withAdListener(listener).build();
                                                                ad.loadAd(loadAdConfig);

                                                                ad.show();
                                                                return;
                                                            }
                                                            // This new interstitial is loaded whether or not the
                                                            // shared Google ad exists.
                                                            InterstitialAd dynamicAd = new InterstitialAd(activity, interstitialPlacementId);
                                                            dynamicAd.loadAd();

                                                            com.google.android.gms.ads.interstitial.InterstitialAd sharedRewardedAd = SplashActivity.sharedRewardedAd;
                                                            // Without a shared Google ad, a load starts with
                                                            // AdLoadCallbackHelper, the ad callbacks are shown
                                                            // with a RoomLaunchCallbackHelper attached, and the
                                                            // handler returns.
                                                            if (sharedRewardedAd == null) {
                                                                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new AdLoadCallbackHelper(this));
                                                                callbacks.show();
                                                                callbacks.callback = new RoomLaunchCallbackHelper(this);
                                                                return;
                                                            }
                                                            sharedRewardedAd.setFullScreenContentCallback(new AdDismissCallbackHelper(this, activity, unitId));
                                                        }

                                                        // Reached only when the shared ad was non-null in
                                                        // the branch taken, since every null case returned
                                                        // above.
                                                        SplashActivity.sharedRewardedAd.show(activity);


                                                    } catch (Exception e) {
                                                        // Any parsing or ad error is printed, and the page
                                                        // is reset as on a failed request so the user can
                                                        // tap start again.
                                                        e.printStackTrace();
                                                        host.loadingView.setVisibility(View.GONE);
                                                        host.statusText.setText("");
                                                        host.startButton.setEnabled(true);
                                                    }


                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // Connectivity is checked only to choose the
                                                    // message: the toast appears when no network is
                                                    // connected, and the page is reset either way.
                                                    ConnectivityManager cm =
                                                            (ConnectivityManager) host.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                                                    boolean isConnected = activeNetwork != null &&
                                                            activeNetwork.isConnected();
                                                    if (!isConnected) {
                                                        Toast.makeText(host.context, "Please Enable Internet", Toast.LENGTH_SHORT).show();
                                                    }
                                                    host.loadingView.setVisibility(View.GONE);
                                                    host.statusText.setText("");
                                                    host.startButton.setEnabled(true);
                                                    Log.e("Error.Response", error.toString());
                                                }
                                            }
                                            );
                                    // A new request queue is created for each request, using the
                                    // host's context.
                                    Volley.newRequestQueue(host.context).add(jsonObjectRequest);
                                }
                            };
                            // The timer is stored on the host before it starts.
                            host.countDownTimer = countDownTimer;
                            countDownTimer.start();

                        } else {
                            Toast.makeText(host.context, "All Permission Necessary!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the permission prompt go ahead without any
                        // rationale shown first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
