/*
 * Started service that plays the default ringtone on the ring stream in a loop, then opens
 * PreviewActivity in a new task with IsBroadcasted set to true. One MediaPlayer is kept in player,
 * replaced on every start and released in onDestroy, so the ringing lasts until the service is
 * stopped.
 */
package com.belbenor.freegirlschat.freevideocall.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.util.Log;

import com.belbenor.freegirlschat.freevideocall.activities.PreviewActivity;

/**
 * Rings with the default ringtone until stopped and opens the fake call screen.
 */
public class CallRingingService extends Service {
    public MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start releases the old player first, so two ringtones never overlap.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // No default ringtone set: the call screen still opens, silently.
            Log.d("CallRingingService", "Cannot play the ringtone: " + e.getMessage());
        }
        // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        startActivity(new Intent(this, PreviewActivity.class)
                .putExtra("IsBroadcasted", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // If the process is killed, the system does not restart the service, so the ringing does
        // not begin again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
