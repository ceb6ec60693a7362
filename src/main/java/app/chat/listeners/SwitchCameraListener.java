package app.chat.listeners;

import android.view.View;

import com.belbenor.freegirlschat.freevideocall.activities.PreviewActivity;

/**
 * Switches the call screen between the front and back camera.
 */
public class SwitchCameraListener implements View.OnClickListener {
    public PreviewActivity activity;

    public SwitchCameraListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchCamera();
    }
}
