/*
 * Click listener that only closes the fragment's current more dialog, without calling any call
 * control.
 */
package app.chat.ui;

import android.view.View;

public class DismissMoreClickListener implements View.OnClickListener {
    public final CallFragment callFragment;

    public DismissMoreClickListener(CallFragment callFragment) {
        this.callFragment = callFragment;
    }
    @Override
    public void onClick(View v) {
        callFragment.moreDialog.dismiss();
    }
}
