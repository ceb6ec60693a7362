/*
 * Keeps a window in sticky immersive mode by setting the full group of hide and layout flags on
 * the stored decor view again each time the system reports that full screen was left.
 */
package com.belbenor.freegirlschat.freevideocall.listeners;

import android.app.Activity;
import android.view.View;

/** Puts the sticky immersive full-screen flags back when the system bars come back. */
public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(Activity activity, View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only the FULLSCREEN bit is tested: visibility 0 after the bars reappear restores the
        // flags, while the callback caused by that restore has the bit set and is ignored, so no
        // loop starts.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
