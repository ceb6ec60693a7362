package com.belbenor.freegirlschat.freevideocall.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

/** OK on the offline dialog: dismisses it and, when finish is true, finishes the activity. */
public class DialogOkListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final boolean finish;

    public DialogOkListener(Activity activity, Dialog dialog, boolean finish, SplashActivity splash) {
        this.activity = activity;
        this.dialog = dialog;
        this.finish = finish;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (finish) {
            activity.finish();
        }
    }
}
