/*
 * Click listener for the dialog's report option: it closes the fragment's current more dialog,
 * then clicks the disconnect button, which calls disconnect.
 */
package app.chat.ui;

import android.view.View;

public class DisconnectMoreClickListener implements View.OnClickListener {
    public final CallFragment callFragment;

    public DisconnectMoreClickListener(CallFragment callFragment) {this.callFragment = callFragment;
    }
    @Override
    public void onClick(View v) {
        callFragment.moreDialog.dismiss();
        callFragment.disconnectButton.performClick();
    }
}
