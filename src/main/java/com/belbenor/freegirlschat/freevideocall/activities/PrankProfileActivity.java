/*
 * Shows the saved prank contact's name, number, country and picture from CallSettings preferences,
 * and offers six delay choices for a fake incoming call. Tapping a choice registers a
 * CallReceivers instance for a broadcast whose action is the package name. It then sends that
 * broadcast with the delay in milliseconds under "MyData", shows a toast and finishes. The
 * receiver is unregistered in both onPause and onDestroy, and each swallows the
 * IllegalArgumentException raised when it is not registered.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.util.AdConfig;
import app.chat.util.AdManager;
import app.chat.util.CallSettings;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.receiver.CallReceivers;

public class PrankProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The filter and the outgoing intent both use the package name as their action, which is what
     * lets the receiver match the broadcast.
     */
    public IntentFilter receiverFilter;
    public CallReceivers receiver;
    public CallSettings preferences;

    public TextView txt10sec, txt15min, txt30sec, txt1min, txt5min, txtnow;
    public ImageView imgProfile;
    public TextView txtName, txtNumber, txtCountry;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prank_profile);
        AdManager.loadAd(PrankProfileActivity.this,AdConfig.prankScreen,true);


        preferences= new CallSettings(getApplicationContext());

        txtName = findViewById(R.id.tvName);
        txtNumber = findViewById(R.id.tvNumber);
        txtCountry = findViewById(R.id.tvCountry);
        txt10sec= findViewById(R.id.txt_10sec);
        txt15min= findViewById(R.id.txt_15min);
        txt1min= findViewById(R.id.txt_1min);
        txt30sec= findViewById(R.id.txt_30sec);
        txt5min= findViewById(R.id.txt_5min);
        txtnow= findViewById(R.id.txt_now);
        imgProfile= findViewById(R.id.ivProfile);


        receiverFilter = new IntentFilter(getPackageName());
        receiver = new CallReceivers();

        // Each default is shown when that preference was never saved.
        txtName.setText(preferences.prefs.getString("Name","Name"));
        txtNumber.setText(preferences.prefs.getString("Number","+00 5550100123"));
        txtCountry.setText(preferences.prefs.getString("Country","Country"));
        // The picture is found by drawable name from "image_name"; getIdentifier returns 0 for an
        // unknown name, and getDrawable(0) throws Resources.NotFoundException, so the saved name
        // must match an existing drawable.
        imgProfile.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(preferences.prefs.getString("image_name",""), "drawable", getPackageName())));

        txtnow.setOnClickListener(this);
        txt10sec.setOnClickListener(this);
        txt30sec.setOnClickListener(this);
        txt1min.setOnClickListener(this);
        txt5min.setOnClickListener(this);
        txt15min.setOnClickListener(this);


    }



    public void back(View view) {
        onBackPressed();

    }

    @Override
    public void onClick(View view) {
        // Registered before sending so the receiver is in place when the broadcast goes out; each
        // tap registers again, but the activity finishes right after.
        registerReceiver(receiver,receiverFilter);
        Intent intent = new Intent();
        intent.setAction(getPackageName());
        switch (view.getId()){
            case R.id.txt_10sec:
                // "MyData" is the delay in milliseconds: 10000 is 10 s, then 30000, 60000, 300000
                // and 900000 for the longer choices, and the "now" choice uses 1000, which is 1 s.
                intent.putExtra("MyData", 10000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 10 second.", Toast.LENGTH_SHORT).show();
                break;

            case R.id.txt_30sec:
                intent.putExtra("MyData", 30000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 30 second.", Toast.LENGTH_SHORT).show();

                break;

            case R.id.txt_1min:
                intent.putExtra("MyData", 60000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 1 minute.", Toast.LENGTH_SHORT).show();                break;

            case R.id.txt_5min:
                intent.putExtra("MyData", 300000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 5 minute.", Toast.LENGTH_SHORT).show();                break;

            case R.id.txt_15min:
                intent.putExtra("MyData", 900000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 15 minute.", Toast.LENGTH_SHORT).show();                break;

            case R.id.txt_now:
                intent.putExtra("MyData", 1000);
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "You will receive video call in 1 second.", Toast.LENGTH_SHORT).show();
                break;


        }
        // Every tap finishes the activity, even one with no matching id, which leads to onPause
        // and onDestroy unregistering the receiver.
        finish();
    }

    @Override
    public void onDestroy() {

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example in onDestroy after onPause already removed it, or when no choice was tapped;
        // the exception is only printed.
        try {
            Log.i("Receiver", "Broadcast received: destroy main ");
            unregisterReceiver(receiver);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            Log.i("Receiver", "Broadcast received: destroy main ");
            unregisterReceiver(receiver);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostResume() {
        // Only logs the resume, then defers to the base class.
        Log.i("Receiver", "Broadcast received: resume ");
        super.onPostResume();
    }

}
