/*
 * Entry screen that switches to immersive full-screen, starts loading a Google interstitial and
 * requests camera, audio, storage and calendar permissions through Dexter. Four seconds after the
 * permission check, it either fetches the remote configuration with Volley or shows a no-internet
 * dialog. The static interstitial fields are shared with other screens, for example
 * SetNameActivity showing interstitialThree. loadAds fills those four fields, then either shows
 * the instance rewardedAd or moves on to MainActivity.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belbenor.freegirlschat.freevideocall.R;
import app.chat.util.AdConfig;
import com.belbenor.freegirlschat.freevideocall.listeners.DialogOkListener;
import com.belbenor.freegirlschat.freevideocall.listeners.ErrorListener;
import com.belbenor.freegirlschat.freevideocall.listeners.RewardedAdCallback;
import com.belbenor.freegirlschat.freevideocall.listeners.RewardedAdLoadListener;
import com.belbenor.freegirlschat.freevideocall.listeners.SuccessListener;
import com.belbenor.freegirlschat.freevideocall.listeners.SystemUiVisibilityListener;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so that screens started after this one, which finishes itself, can still reach the
     * loaded ads.
     */
    public static InterstitialAd interstitialOne;
    public static InterstitialAd interstitialTwo;
    public static InterstitialAd interstitialThree;
    public static InterstitialAd interstitialFour;
    public static com.google.android.gms.ads.interstitial.InterstitialAd sharedRewardedAd;
    /**
     * Nothing in this class assigns it. loadAds shows it only when it is non-null and
     * SHOW_REWARDED_AD is on.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;

    public static void loadAds(final SplashActivity splashActivity) {
        // Each loadAd call only starts a load, so the four loads run without waiting on one
        // another or on the branch below.
        interstitialOne = new InterstitialAd(splashActivity, AdConfig.INTERSTITIAL_ID_ONE);
        interstitialOne.loadAd();
        interstitialTwo = new InterstitialAd(splashActivity, AdConfig.INTERSTITIAL_ID_TWO);
        interstitialTwo.loadAd();
        interstitialThree = new InterstitialAd(splashActivity, AdConfig.INTERSTITIAL_ID_THREE);
        interstitialThree.loadAd();
        interstitialFour = new InterstitialAd(splashActivity, AdConfig.INTERSTITIAL_ID_FOUR);
        interstitialFour.loadAd();
        if (AdConfig.SHOW_REWARDED_AD) {
            if (splashActivity.rewardedAd != null) {
                splashActivity.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(splashActivity));
                splashActivity.rewardedAd.show(splashActivity);
                // This return means openMainActivity is not called here when the ad is shown.
                return;
            }
        }
        splashActivity.openMainActivity();
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        View decorView = getWindow().getDecorView();
        // The listener gets this activity and the same decor view whose flags were set above.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
        setContentView(R.layout.activity_splash);
        // Started before the permission request, so the ad loads while the permission dialogs are
        // up. The result goes to RewardedAdLoadListener.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.REWARDED_AD_ID, new AdRequest.Builder().build(), new RewardedAdLoadListener(this));
        Dexter.withContext(this).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR").withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Lets the system permission dialogs continue without showing a custom rationale.
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // The report is never inspected, so the flow continues the same way whether
                // permissions are granted or denied.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        // getActiveNetworkInfo returns null when there is no default network,
                        // hence the null check before isConnected.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            // Request the remote configuration
                            Volley.newRequestQueue(SplashActivity.this).add(new StringRequest(Request.Method.GET, "https://backend.example/mobile-api/config.php?v_code=-1", new SuccessListener(SplashActivity.this), new ErrorListener(SplashActivity.this)));
                            return;
                        }
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SplashActivity.this);
                        dialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_no_internet, null));
                        // Back presses and outside touches cannot close the dialog, so the OK
                        // button, handled by DialogOkListener, is the way out.
                        dialogBuilder.setCancelable(false);
                        AlertDialog dialog = dialogBuilder.create();
                        // Transparent, so only the inflated layout's own background shows.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        // The views are looked up after show(), once the dialog has installed the
                        // inflated layout.
                        TextView textView = dialog.findViewById(R.id.tvDescription);
                        Button okButton = dialog.findViewById(R.id.btnOk);
                        ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Ooops!");
                        textView.setText("No internet connection available.");
                        okButton.setOnClickListener(new DialogOkListener(SplashActivity.this, dialog, true, SplashActivity.this));
                    }
                }, 4000);
            }
        }).check();
    }
}
