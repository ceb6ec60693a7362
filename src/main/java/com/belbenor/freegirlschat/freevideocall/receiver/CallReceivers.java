package com.belbenor.freegirlschat.freevideocall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belbenor.freegirlschat.freevideocall.service.CallRingingService;

/**
 * Receives the delay chosen on the prank profile (MyData, in ms) and starts the ringing once it has passed.
 */
public class CallReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context and a main-looper handler outlive the profile screen, which
        // unregisters this receiver as soon as it closes.
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> appContext.startService(new Intent(appContext, CallRingingService.class)),
                intent.getIntExtra("MyData", 0));
    }
}
