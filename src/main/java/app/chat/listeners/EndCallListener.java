/*
 * Click handler for the fake call's end button: it stops CallRingingService before finishing
 * PreviewActivity, so the ringing does not outlive the call screen.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.belbenor.freegirlschat.freevideocall.activities.PreviewActivity;
import com.belbenor.freegirlschat.freevideocall.service.CallRingingService;

/**
 * Ends the fake call: stops the ringing and closes the call screen.
 */
public class EndCallListener implements View.OnClickListener {
    public PreviewActivity activity;

    public EndCallListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stopping a service that is not running does nothing, so a later tap still just closes
        // the screen.
        activity.stopService(new Intent(activity, CallRingingService.class));
        activity.finish();
    }
}
