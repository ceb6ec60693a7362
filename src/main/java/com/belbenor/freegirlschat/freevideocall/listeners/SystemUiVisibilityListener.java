package com.belbenor.freegirlschat.freevideocall.listeners;

import android.app.Activity;
import android.view.View;

/** Puts the sticky immersive flags (5894) back when the system bars come back. */
public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(Activity activity, View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(5894);
        }
    }
}
