/*
 * Handler that ends the call when it receives a message whose what is 1114, by calling disconnect
 * on the fragment's CallControls.
 */
package app.chat.ui;

import android.os.Handler;
import android.os.Message;

public class CallHandler extends Handler {
    public final CallFragment callFragment;

    public CallHandler(CallFragment callFragment) {
        this.callFragment = callFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1114:
                callFragment.callControls.disconnect();
                break;
        }
    }
}
