package app.chat.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

/** A short "loading ad" dialog; when it closes (after about a second) callback.onProceed() runs. */
public class AdCallbacks {
    public final Activity activity;
    /** Set by the caller right after show(). */
    public AdCompletionListener callback;

    public AdCallbacks(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Loading ad...").setCancelable(false).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            callback.onProceed();
        }, 1000);
    }

    public interface AdCompletionListener {
        void onProceed();
    }
}
