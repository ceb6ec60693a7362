package app.chat.listeners;

import android.view.View;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.PreviewActivity;

/**
 * Turns the user's own camera preview off, and on again on the next tap.
 */
public class CameraButtonListener implements View.OnClickListener {
    public PreviewActivity activity;
    public boolean cameraOff = false;

    public CameraButtonListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        cameraOff = !cameraOff;
        // camera is null when no camera could be opened: only the view is hidden then.
        if (activity.camera != null) {
            if (cameraOff) {
                activity.camera.stopPreview();
            } else {
                activity.camera.startPreview();
            }
        }
        activity.findViewById(R.id.cPreview).setVisibility(cameraOff ? View.INVISIBLE : View.VISIBLE);
    }
}
